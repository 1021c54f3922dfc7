package com.garbefen.mmk.keystore.log;

/**
 * The logging entry point the app calls (PLog.d/e/i/v/print); every level is handled by PLogBase.
 */
public class PLog extends PLogBase {
}
