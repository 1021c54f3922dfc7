/*
 * Unchecked exception for an error reported inside a response body; ExceptionEngine copies its
 * code, message and response into a ResponeException.
 */
package com.garbefen.mmk.keystore.http.exception;

import com.garbefen.mmk.keystore.http.message.WiResponse;

public class ServerException extends RuntimeException {
    public  String status_code;
    public  String message;
    public WiResponse wiResponse;

    public ServerException(String status_code,String message,WiResponse wiResponse) {
        super(message);
        this.status_code = status_code;
        this.message = message;
        this.wiResponse = wiResponse;
    }
}
