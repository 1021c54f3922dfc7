package com.garbefen.mmk.keystore.http.message.request;

/**
 * Comment on an order; sent as form params, to which the user id is added.
 */
public class SubmitCommentRequest {
}
