/*
 * Holds the base addresses that requests and page links are built from, along with the success
 * code the backend returns. BASEURL, BASE_JAVA_URL, BASE_WEEX_URL and BASE_WEB_URL are public and
 * not final: they start at the release addresses and can be reassigned at runtime. The private
 * final addresses never change.
 */
package com.garbefen.mmk.keystore.constants;

public class HttpConstans {

    //正式weex地址
    public static String BASE_WEEX_URL = "https://weex.sample-clinic.example/";
    //正式h5地址
    public static String BASE_WEB_URL = "https://h5.sample-clinic.example/";

    /*域名管理*/
    private static final String BASE_WEEX_DEVELOPURL = "https://weextest.sample-clinic.example/";
    private static final String BASE_WEB_DEVELOPURL = "https://h5s.sample-clinic.example/";

    private static final String BASE_WEEX_RELEASEURL = "https://weex.sample-clinic.example/";
    private static final String BASE_WEB_RELEASEURL = "https://h5.sample-clinic.example/";


    //正式区供图片加载域名
    public static final String BASE_IMG_LOAD_URL = "https://img.sample-clinic.example/";
    //正式区域名
    private static final String RELEASE_URL = "https://app.sample-clinic.example/api/v4_6/";
    private static final String RELEASE_JAVA_URL = "https://openapi.sample-clinic.example/api/";
    private static final String DEVELOP_URL = "https://mp.sample-clinic.example/api/v4_6/";
    private static final String DEVELOP_JAVA_URL = "http://mpingtest.sample-clinic.example/api/";
    public static String BASEURL = RELEASE_URL;
    public static String BASE_JAVA_URL = RELEASE_JAVA_URL;
    private static final String STRING_API_ENV ="release";//环境地址

    /*============================对后台参数相关=============================*/
    public final static String SUCCESS = "0";//接口返回对应成功码

}
