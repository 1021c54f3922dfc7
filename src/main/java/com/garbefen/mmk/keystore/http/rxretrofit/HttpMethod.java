package com.garbefen.mmk.keystore.http.rxretrofit;

/**
 * function 请求类式
 */

enum HttpMethod {
    /**
     * Get请求
     *
     */
    GET,

    /**
     * POST 表单
     *
     */
    POST,
    /**
     * POST  JSON
     *
     */
    POST_JSON,
    /**
     * POST 原生数据
     *
     */
    POST_RAW,
    /**
     * PUT 表单
     *
     */
    PUT,
    /**
     * PUT 原生数据
     *
     */
    PUT_RAW,
    /**
     * DELETE
     *
     */
    DELETE,
    /**
     * UPLOAD
     *
     */
    UPLOAD
}
