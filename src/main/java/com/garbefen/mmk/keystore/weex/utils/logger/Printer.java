package com.garbefen.mmk.keystore.weex.utils.logger;

/**
 * Defines what a logging backend must supply: init and settings access, tagged per-level output,
 * format-style output with arguments, JSON and XML formatting, per-call tag and method-count
 * selection through t, and a generic log entry taking a level and a throwable.
 */
public interface Printer {

  Settings init(String tag);

  Settings getSettings();

  void v(String tag, String msg);

  void d(String tag, String msg);

  void w(String tag, String msg);

  void e(String tag, String msg);

  void i(String tag, String msg);

  void v(String message, Object... args);

  void d(String message, Object... args);

  void d(Object object);

  void i(String message, Object... args);

  void w(String message, Object... args);

  void e(String message, Object... args);

  void e(Throwable throwable, String message, Object... args);

  /**
   * Formats the given json content and print it
   */
  void json(String json);

  /**
   * Formats the given xml content and print it
   */
  void xml(String xml);

  Printer t(String tag, int methodCount);

  void resetSettings();

  void log(LogLevel height, String tag, String message, Throwable throwable);

}
