package com.garbefen.mmk.keystore.http.message.result;

/**
 * 提交评论结果，页面只用到请求是否成功
 */
public class CommentResult {
}
