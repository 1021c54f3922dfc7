package com.garbefen.mmk.keystore.http.message.result;

/**
 * 生活美容首页分类，页面只传递列表
 */
public class BeautyCategoryResult {
}
