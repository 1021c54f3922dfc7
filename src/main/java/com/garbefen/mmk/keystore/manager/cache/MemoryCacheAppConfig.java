/*
 * Type codes 1 and 2 are what MemoryCacheAppRegister returns for a key, and the string constants
 * are the key names that MemoryCache stores values under.
 */
package com.garbefen.mmk.keystore.manager.cache;

/**
 * Description: 这里主要是用来配置缓存中的参数的变量名和参数类型
 */
public interface MemoryCacheAppConfig {

    public final static int MERRYCACHEAPPCONFIG_PARAM_CONST = 1 ;
    public final static int MERRYCACHEAPPCONFIG_PARAM_NOCONST = 2 ;

    public static final String SERVERHOST = "ServerHost" ;
    public static final String SERVERPORT = "ServerPort" ;
    public static final String BASEURL = "BaseUrl" ;

    public static final String DEVICESWIDTH = "DevicesWidth" ;
    public static final String DEVICESHIGHT = "DevicesHight" ;
}
