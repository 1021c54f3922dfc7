/*
 * Maps cache key names to their type. The static block registers BaseUrl, DevicesHight and
 * DevicesWidth as constant. Any other key, including the server host and port names, falls through
 * to the non-constant type.
 */
package com.garbefen.mmk.keystore.manager.cache;

import java.util.HashMap;

public class MemoryCacheAppRegister implements MemoryCacheAppConfig {

    /**
     * Holds one key's type code; setParamType changes that key's type for all later lookups.
     */
    static class MerryCacheParam {
        private int paramType ;

        public MerryCacheParam(int paramType) {
            this.paramType = paramType;
        }

        public int getParamType() {
            return paramType;
        }

        public void setParamType(int paramType) {
            this.paramType = paramType;
        }

        @Override
        public String toString() {
            return "MerryCacheParam{" +
                    "paramType=" + paramType +
                    '}';
        }
    }

    private static HashMap<String, MerryCacheParam> paramList = new HashMap<String, MerryCacheParam>();

    static {
        paramList.put(BASEURL, new MerryCacheParam(MemoryCacheAppConfig.MERRYCACHEAPPCONFIG_PARAM_CONST));
        paramList.put(DEVICESHIGHT, new MerryCacheParam(MemoryCacheAppConfig.MERRYCACHEAPPCONFIG_PARAM_CONST));
        paramList.put(DEVICESWIDTH, new MerryCacheParam(MemoryCacheAppConfig.MERRYCACHEAPPCONFIG_PARAM_CONST));
    }

    /**
     * Returns either a registered code or 2. A null key is never registered, so it also yields 2.
     */
    public static int getAppCacheParamType(String key) {
        if (paramList.containsKey(key)) {
            MerryCacheParam merryCacheParam = paramList.get(key);
            return merryCacheParam.getParamType();
        }
        return MemoryCacheAppConfig.MERRYCACHEAPPCONFIG_PARAM_NOCONST;
    }

}
