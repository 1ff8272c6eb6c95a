/*
 * Holds app-wide constants: a shop URL string and a debug log flag.
 */
package com.soltario.asba.helper;

public class AppConfig
{
    public static final String MOBI_SHOP_URL = "";

    /**
     * 用于标记debug测试log
     */
    public static final boolean LOG = true;
}
