/*
 * Every public level method funnels into log(), which picks the tag, appends any throwable's stack
 * trace and prints at the level's priority. The printer holds two pieces of mutable state: the
 * current Settings, which init() and resetSettings() replace, and a one-shot tag that t() sets and
 * the next log() call consumes.
 */
package com.garbefen.mmk.keystore.weex.utils.logger;

import android.util.Log;

import com.garbefen.mmk.keystore.weex.utils.JsonUtils;

/**
 * The Printer LoggerTool starts with: writes to android.util.Log under the settings' tag, or under
 * the tag given to t() for the next line only. Messages with arguments are String.format patterns.
 */
class LoggerPrinter implements Printer {

    private static final String DEFAULT_TAG = "printf-log";

    /**
     * Starts with the default tag so logging works before any init(); init() swaps in a new object
     * rather than changing this one.
     */
    private Settings settings = new Settings(DEFAULT_TAG);
    /**
     * Cleared by the very next log() call, whatever tag that call uses, so it never lasts past one
     * line.
     */
    private String oneTimeTag;

    @Override
    public Settings init(String tag) {
        settings = new Settings(tag);
        return settings;
    }

    @Override
    public Settings getSettings() {
        return settings;
    }

    @Override
    public void v(String tag, String msg) {
        // The explicit tag wins over both the one-shot tag and the settings' tag, and the message
        // is printed as given, with no formatting.
        log(LogLevel.VERBOSE, tag, msg, null);
    }

    @Override
    public void d(String tag, String msg) {
        log(LogLevel.DEBUG, tag, msg, null);
    }

    @Override
    public void w(String tag, String msg) {
        log(LogLevel.WARN, tag, msg, null);
    }

    @Override
    public void e(String tag, String msg) {
        log(LogLevel.ERROR, tag, msg, null);
    }

    @Override
    public void i(String tag, String msg) {
        log(LogLevel.INFO, tag, msg, null);
    }

    @Override
    public void v(String message, Object... args) {
        // Goes through format(), so a message with no arguments keeps any % signs as they are.
        log(LogLevel.VERBOSE, null, format(message, args), null);
    }

    @Override
    public void d(String message, Object... args) {
        log(LogLevel.DEBUG, null, format(message, args), null);
    }

    @Override
    public void d(Object object) {
        // String.valueOf turns a null object into the text "null".
        log(LogLevel.DEBUG, null, String.valueOf(object), null);
    }

    @Override
    public void i(String message, Object... args) {
        log(LogLevel.INFO, null, format(message, args), null);
    }

    @Override
    public void w(String message, Object... args) {
        log(LogLevel.WARN, null, format(message, args), null);
    }

    @Override
    public void e(String message, Object... args) {
        log(LogLevel.ERROR, null, format(message, args), null);
    }

    @Override
    public void e(Throwable throwable, String message, Object... args) {
        // The throwable's stack trace follows the formatted message after a newline.
        log(LogLevel.ERROR, null, format(message, args), throwable);
    }

    @Override
    public void json(String json) {
        log(LogLevel.DEBUG, null, JsonUtils.formatJson(json), null);
    }

    @Override
    public void xml(String xml) {
        // The XML is logged unchanged at DEBUG.
        log(LogLevel.DEBUG, null, xml, null);
    }

    @Override
    public Printer t(String tag, int methodCount) {
        // Returns this so a call can be chained: t("Net", 0).d("x") logs "x" under "Net", and the
        // call after that falls back to the settings' tag.
        oneTimeTag = tag;
        return this;
    }

    @Override
    public void resetSettings() {
        settings = new Settings(DEFAULT_TAG);
        // A pending one-shot tag is dropped too, so it cannot leak into the next line.
        oneTimeTag = null;
    }

    @Override
    public synchronized void log(LogLevel height, String tag, String message, Throwable throwable) {
        // Tag precedence: explicit tag, then the one-shot tag, then the settings' tag; with only
        // init("App") done, d("x") logs under "App".
        String logTag = tag != null ? tag : oneTimeTag != null ? oneTimeTag : settings.getTag();
        // Cleared before printing, even when an explicit tag won, so a t() tag is spent on exactly
        // one call.
        oneTimeTag = null;
        String text = throwable == null ? message : message + "\n" + Log.getStackTraceString(throwable);
        // A null text is printed as the word "null".
        Log.println(height.getPriority(), logTag, text == null ? "null" : text);
    }

    private static String format(String message, Object... args) {
        // format("id=%d", 5) gives "id=5"; format("50%") has no arguments, so it is returned
        // untouched instead of being parsed as a pattern.
        return args == null || args.length == 0 ? message : String.format(message, args);
    }
}
