/*
 * Drops the first nine characters of the scanned string and returns the rest Base64-decoded; input
 * of nine characters or fewer is decoded as empty input.
 */
package com.garbefen.mmk.keystore.util;

import android.util.Base64;

public class Tools {

    public static String decode_ticket_code(String decodeWechatQrcode){
        String subStringAfterMarkCode = "";
        if (decodeWechatQrcode.length() > 9) {
            subStringAfterMarkCode = decodeWechatQrcode.substring(9);
        }
        String base64Code = new String(Base64.decode(subStringAfterMarkCode.getBytes(), Base64.DEFAULT));
        return base64Code;
    }
}
