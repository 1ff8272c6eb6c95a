/*
 * Holds the base domain string, shared as a constant URL prefix.
 */
package com.soltario.asba.bean;

public class URL {

    public static final String DOMIAN = "http://buy.example/";

}
