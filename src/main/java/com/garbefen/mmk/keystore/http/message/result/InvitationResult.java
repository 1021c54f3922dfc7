package com.garbefen.mmk.keystore.http.message.result;

/**
 * 邀请好友列表，页面只用到请求是否成功
 */
public class InvitationResult {
}
