/*
 * Process-wide key-value cache held in memory. Each call asks MemoryCacheAppRegister for the key's
 * type and then works on one of two maps: registered constant keys go to appCacheConstParam and
 * all others go to appCache. A key therefore lives in one map only, and changing its registered
 * type would hide values already stored under it.
 */
package com.garbefen.mmk.keystore.manager.cache;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MemoryCache implements MemoryCacheAppConfig {
    private static final String TAG = "MemoryCache";

    public static final String QUERY_KEY = "1" ;
    private long limit;
    private static MemoryCache instance;
    private Map<String, Object> appCache;
    private Map<String, Object> appCacheConstParam;
    private long size;

    private MemoryCache() {
        // Both maps are access-ordered LinkedHashMaps (third argument true), so each get moves the
        // entry to the end. They are wrapped in synchronizedMap, so each single call locks the
        // map.
        this.appCache = Collections.synchronizedMap(new LinkedHashMap<String, Object>(20, 1.5F, true));
        this.appCacheConstParam = Collections.synchronizedMap(new LinkedHashMap<String, Object>(20, 1.5F, true));
        this.size = 0L;
        // limit starts at 1000000 but is replaced at once by one eighth of the maximum heap; for
        // example, a 256 MB heap gives 32 MB.
        this.limit = 1000000L;
        this.setLimit(Runtime.getRuntime().maxMemory() / 8L);
    }

    public static synchronized MemoryCache getInstance() {
        if(instance == null) {
            instance = new MemoryCache();
        }

        return instance;
    }

    public void setLimit(long paramNew) {
        this.limit = paramNew;
    }

    /**
     * Returns null both for a missing key and for a key stored with a null value. containsKey and
     * get are separate locked calls.
     */
    public Object getValue(String key) {

        int param = MemoryCacheAppRegister.getAppCacheParamType(key) ;
        if(MemoryCacheAppConfig.MERRYCACHEAPPCONFIG_PARAM_CONST == param) {
            //get const param
            if (!appCacheConstParam.containsKey(key)) {
                return null;
            }
            Object value = appCacheConstParam.get(key);
            return value;
        } else {
            //get noconst param
            if (!appCache.containsKey(key)) {
                return null;
            }

            Object value = appCache.get(key);
            return value;
        }
    }

    /**
     * Overwrites any earlier value for the key in its map.
     */
    public void setValue(String key, Object value) {
        int param = MemoryCacheAppRegister.getAppCacheParamType(key) ;
        if(MemoryCacheAppConfig.MERRYCACHEAPPCONFIG_PARAM_CONST == param) {
            //set const param
            appCacheConstParam.put(key, value);
        } else {
            //set noconst param
            appCache.put(key, value);
        }
    }

    public void removeValue(String key) {
        int param = MemoryCacheAppRegister.getAppCacheParamType(key) ;
        if(MemoryCacheAppConfig.MERRYCACHEAPPCONFIG_PARAM_CONST == param) {
            appCacheConstParam.remove(key);
        } else {
            appCache.remove(key);
        }
    }
}
