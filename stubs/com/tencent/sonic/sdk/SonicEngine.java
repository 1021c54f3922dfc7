// Stand-in for VasSonic's SonicEngine: hands out sessions for page urls; keeps no cache.
package com.tencent.sonic.sdk;

public class SonicEngine {
    private static SonicEngine sInstance;

    private final SonicRuntime runtime;

    private SonicEngine(SonicRuntime runtime) {
        this.runtime = runtime;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (sInstance == null || sInstance.runtime == null) {
            sInstance = new SonicEngine(runtime);
        }
        return sInstance;
    }

    /** The engine made by createInstance, or one without a runtime if none was made. */
    public static synchronized SonicEngine getInstance() {
        if (sInstance == null) {
            sInstance = new SonicEngine(null);
        }
        return sInstance;
    }

    /** A new session for url, or null where the runtime says url is not a Sonic url. */
    public synchronized SonicSession createSession(String url, SonicSessionConfig sessionConfig) {
        if (url == null || (runtime != null && !runtime.isSonicUrl(url))) {
            return null;
        }
        return new SonicSession(url);
    }
}
