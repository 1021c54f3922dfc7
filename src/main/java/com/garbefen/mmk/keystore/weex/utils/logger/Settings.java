package com.garbefen.mmk.keystore.weex.utils.logger;

/**
 * Output settings of a Printer: the default tag and the method count a tag-only t() call keeps.
 */
public final class Settings {

    private static final int DEFAULT_METHOD_COUNT = 2;

    private final String tag;

    Settings(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public int getMethodCount() {
        return DEFAULT_METHOD_COUNT;
    }
}
