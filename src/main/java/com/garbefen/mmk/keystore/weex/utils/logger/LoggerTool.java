/*
 * Sends every static logging call to one shared Printer held in a static field, which starts as a
 * LoggerPrinter. Any init overload that takes a Printer replaces it for all later calls. The t
 * methods return whatever the current Printer's t gives for a tag and method count.
 */
package com.garbefen.mmk.keystore.weex.utils.logger;

/**
 * 本地日志管理
 */
public class LoggerTool {

    private static final String DEFAULT_TAG = "printf-log";

    private static Printer printerInstance = new LoggerPrinter();

    private LoggerTool() {
        // no instance
    }

    /**
     * 自定义使用的 Printer 实现类，需要继承Printer 接口
     *
     * @param printer Printer实例
     * @return {@link Settings}用于配置输出
     */
    public static Settings init(Printer printer) {
        printerInstance = printer;
        return init(printerInstance,DEFAULT_TAG);
    }

    /**
     * 使用当前 Printer输出,并使用默认日志TAG名称
     */
    public static Settings init() {
        // Keeps the current Printer but runs its init with the default tag rather than any tag
        // passed to an earlier init.
        return init(printerInstance, DEFAULT_TAG);
    }

    /**
     * 使用自定义Printer接口，并配置日志TAG名称
     *
     * @param printer Printer实例
     * @param tag 日志TAG名称
     */
    public static Settings init(Printer printer, String tag) {
        printerInstance = printer;
        return printerInstance.init(tag);
    }

    public static void resetSettings() {
        printerInstance.resetSettings();
    }

    public static Printer t(String tag) {
        // The method count comes from the current Printer's settings, and getSettings() is
        // dereferenced directly, so it must not return null here.
        return printerInstance.t(tag, printerInstance.getSettings().getMethodCount());
    }

    public static Printer t(int methodCount) {
        // Passes a null tag, leaving the choice of tag to the Printer.
        return printerInstance.t(null, methodCount);
    }

    public static Printer t(String tag, int methodCount) {
        return printerInstance.t(tag, methodCount);
    }

    public static void log(LogLevel height, String tag, String message, Throwable t) {
        printerInstance.log(height, tag, message, t);
    }

    public static void d(String message, Object... args) {
        printerInstance.d(message, args);
    }

    public static void d(Object object) {
        printerInstance.d(object);
    }

    public static void e(String message, Object... args) {
        // The literal null makes this bind to e(Throwable, String, Object...) with no throwable;
        // the two-parameter e overloads cannot take three arguments.
        printerInstance.e(null, message, args);
    }

    public static void e(Throwable throwable, String message, Object... args) {
        printerInstance.e(throwable, message, args);
    }

    public static void i(String message, Object... args) {
        printerInstance.i(message, args);
    }

    public static void e(String tag, String message, Throwable t) {
        // Goes through log at ERROR level, unlike the other e overloads, which call the Printer's
        // e methods directly.
        log(LogLevel.ERROR, tag, message, t);
    }

    public static void v(String message, Object... args) {
        printerInstance.v(message, args);
    }

    public static void w(String message, Object... args) {
        printerInstance.w(message, args);
    }

    /**
     * A call with exactly two strings binds here rather than to d(String, Object...), because Java
     * prefers the non-varargs overload. The first string is therefore a tag, not a format message.
     */
    public static void d(String tag,String message){
        printerInstance.d(tag,message);
    }

    public static void w(String tag,String message){
        printerInstance.w(tag,message);
    }

    public static void i(String tag,String message){
        printerInstance.i(tag,message);
    }

    public static void e(String tag,String message){
        printerInstance.e(tag,message);
    }

    public static void v(String tag,String message){
        printerInstance.v(tag,message);
    }

    public static void json(String json) {
        printerInstance.json(json);
    }

    public static void xml(String xml) {
        printerInstance.xml(xml);
    }

}
