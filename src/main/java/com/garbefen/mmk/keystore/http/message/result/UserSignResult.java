package com.garbefen.mmk.keystore.http.message.result;

/**
 * 签到信息
 */
public class UserSignResult {
}
