package com.garbefen.mmk.keystore;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Entry of the start command (README): runs ScreenDump and exits with its outcome. */
public final class ScreenDumpMain {

    private ScreenDumpMain() {
    }

    public static void main(String[] args) {
        // The app logs every HTTP exchange in full; the start command prints the screens only.
        Logger.getLogger("okhttp3.OkHttpClient").setLevel(Level.WARNING);
        Result result = JUnitCore.runClasses(ScreenDump.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
