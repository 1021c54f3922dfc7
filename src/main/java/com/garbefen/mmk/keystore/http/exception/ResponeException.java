/*
 * Checked exception produced by ExceptionEngine, holding a string status code, a message filled in
 * after construction, and the server response when one exists.
 */
package com.garbefen.mmk.keystore.http.exception;

import com.garbefen.mmk.keystore.http.message.WiResponse;

public class ResponeException extends Exception {
    public String status_code;
    public String message;
    public WiResponse wiResponse;

    public ResponeException(Throwable e, String status_code,WiResponse wiResponse) {
        super(e);
        this.status_code = status_code;
        this.wiResponse = wiResponse;
    }
}
