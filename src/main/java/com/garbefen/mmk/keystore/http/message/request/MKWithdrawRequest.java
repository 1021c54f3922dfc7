package com.garbefen.mmk.keystore.http.message.request;

/**
 * Withdrawal of the team reward.
 */
public class MKWithdrawRequest {
}
