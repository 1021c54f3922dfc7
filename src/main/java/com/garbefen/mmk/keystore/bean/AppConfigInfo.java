/*
 * Holds app configuration as one nested object whose inner class carries two int switches, with
 * field names matching the keys in the sample comment below.
 */
package com.garbefen.mmk.keystore.bean;

public class AppConfigInfo {


    /**
     * nativeConfig : {"isShowCheckbox":0,"isShowWeexWallet":1}
     */

    private NativeConfigBean nativeConfig;

    public NativeConfigBean getNativeConfig() {
        return nativeConfig;
    }

    public void setNativeConfig(NativeConfigBean nativeConfig) {
        this.nativeConfig = nativeConfig;
    }

    /**
     * The switches are ints, not booleans, and each reads 0 until a setter changes it.
     */
    public static class NativeConfigBean {
        /**
         * isShowCheckbox : 0
         * isShowWeexWallet : 1
         */

        private int isShowCheckbox;
        private int isShowWeexWallet;

        public int getIsShowCheckbox() {
            return isShowCheckbox;
        }

        public void setIsShowCheckbox(int isShowCheckbox) {
            this.isShowCheckbox = isShowCheckbox;
        }

        public int getIsShowWeexWallet() {
            return isShowWeexWallet;
        }

        public void setIsShowWeexWallet(int isShowWeexWallet) {
            this.isShowWeexWallet = isShowWeexWallet;
        }
    }
}
