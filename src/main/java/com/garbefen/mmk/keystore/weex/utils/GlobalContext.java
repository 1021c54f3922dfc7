package com.garbefen.mmk.keystore.weex.utils;

/**
 * App-wide names shared by the Weex pages and the native side.
 */
public class GlobalContext {
    /** The application package; prefixes the intent extra keys of the Weex pages. */
    public static final String PACKAGE_NAME = "com.garbefen.mmk.keystore";
}
