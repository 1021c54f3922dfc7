/*
 * Null check that returns its argument unchanged, or throws IllegalArgumentException with the
 * given name in the message.
 */
package com.garbefen.mmk.keystore.weex.utils;

public class MmkUtils {
    /**
     * 判空
     */
    public static <T> T notNull(T obj, String message) {
        if (obj == null) {
            throw new IllegalArgumentException(message + " should not be null!");
        } else {
            return obj;
        }
    }
}
