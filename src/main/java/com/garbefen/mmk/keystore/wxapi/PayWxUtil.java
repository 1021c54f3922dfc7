package com.garbefen.mmk.keystore.wxapi;

import java.util.UUID;

/**
 * Helpers around WeChat payment.
 */
public class PayWxUtil {

    /** A random 32-character hex string, as WeChat uses for nonces; also names uploaded files. */
    public static String genNonceStr() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
