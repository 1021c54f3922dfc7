/*
 * Constants for native-to-Weex page navigation: an invalid-params error code and message, plus
 * intent extra keys prefixed with GlobalContext.PACKAGE_NAME.
 */
package com.garbefen.mmk.keystore.weex.utils;

public class NativeBridgeConstants {
    /**
     * 参数不对
     */
    public static class InvalidParams {
        public static int CODE = 1;
        public static String MSG = "invalid params";
    }

    //原生跳转Weex专用参数, options 的key
    public static final String INTENT_EXTRA_OPTIONS = GlobalContext.PACKAGE_NAME + ".BaseWXPageActivity.INTENT_EXTRA_OPTIONS";
    //原生跳转Weex专用参数, renderUrl 的key
    public static final String INTENT_EXTRA_RENDER_URL = GlobalContext.PACKAGE_NAME + ".BaseWXPageActivity.INTENT_EXTRA_RENDER_URL";

}
