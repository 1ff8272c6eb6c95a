/*
 * Holds payment-info request URLs; callers append order ids after the trailing ordersids
 * parameter.
 */
package com.soltario.asba;

public class Constant {


    /*支付宝支付*/
    public static String getAliPayConfigs ="http://shop.example/mall/api/pay/getPayInfo?type=1&ordersids=";

    /*微信支付*/
    public static String getWeChatPayConfigs ="http://shop.example/mall/api/pay/getPayInfo?type=3&ordersids=";
}
