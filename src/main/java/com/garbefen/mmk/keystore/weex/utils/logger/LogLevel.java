package com.garbefen.mmk.keystore.weex.utils.logger;

import android.util.Log;

/**
 * Levels a Printer logs at, each with its android.util.Log priority.
 */
public enum LogLevel {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR);

    private final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}
