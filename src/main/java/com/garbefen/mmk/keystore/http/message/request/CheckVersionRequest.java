package com.garbefen.mmk.keystore.http.message.request;

/**
 * Asks for the newest app version; sent as form params, to which the user id is added.
 */
public class CheckVersionRequest {
}
