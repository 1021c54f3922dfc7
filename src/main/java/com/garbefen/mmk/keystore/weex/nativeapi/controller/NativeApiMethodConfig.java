/*
 * Holds the string names of native API methods, grouped by purpose: page chrome, HTTP, user and
 * device info, notifications, storage, images, sharing, clipboard, and jumps into native modules.
 * The string values carry the meaning wherever they are compared, not the field names. Renaming a
 * field only affects code that refers to it, but changing a value alters the name that is matched.
 */
package com.garbefen.mmk.keystore.weex.nativeapi.controller;

/**
 * Fields declared static final with literal values are compile-time constants that Java inlines
 * into the code using them, so changing one needs its callers recompiled. Fields without final can
 * be reassigned at run time by any code, and that new value is then seen by every later reader.
 */
public class NativeApiMethodConfig {
    public static String METHOD_UPDATE_TITLE = "updateTitle";//设置标题
    public static String METHOD_CREATE_HTTP_REQUEST = "createHttpRequest";//http请求
    public static String METHOD_SET_NAVIGATION_BAR_TINTCOLOR = "setTitleBarColor";//设置标题样式    白色和黑色
    public static String METHOD_SET_NAVIGATION_BAR_GONE = "setTitleBarGone";//设置是否隐藏标题
    /**
     * This field and the next hold the same string, getUserInfo, so they are interchangeable and a
     * comparison against either matches the same name.
     */
    public static String METHOD_GETUSERINFO = "getUserInfo";
    public static String METHOD_GET_USER_INFO = "getUserInfo";
    public static String METHOD_GET_DEVICE_INFO = "getDeviceInfo";
    public static String METHOD_ADD_NOTIFICATION = "addNotification";
    public static String METHOD_POST_NOTIFICATION = "postNotification";
    public static String METHOD_REMOVE_NOTIFICATION = "removeNotification";
    public static String METHOD_OPEN_BANNER_JUMP = "bannerJump";
    public static String METHOD_OPEN_NATIVE_PAGE = "openNativePage";
    //登录
    public static String METHOD_LOGIN = "login";
    //调用登出接口
    public static String METHOD_LOGOUT = "logout";
    //调用获取定位接口
    public static String METHOD_GET_CURRENT_POSITION = "getCurrentPostion";
    //存贮
    public static final String METHOD_DISK_STORAGE = "diskStorage";
    //打开weex页面
    public static final String OPEN_WEEX_PAGE = "openWeexPage";


    /**
     * Two storage names exist, diskStorage above and storage here; they are distinct strings and
     * so name separate methods.
     */
    public static String METHOD_CLOSE = "close";
    //存贮
    public static String METHOD_STORAGE = "storage";
    //创建一个webview
    public static String METHOD_CREATE_WEB_VIEW = "createWebView";
    //设置返回按钮颜色
    public static String METHOD_SET_BACK_COLOR = "setBackColor";
    //显示加载中框
    public static String METHOD_SHOW_LOADING = "showLoading";
    //拨打电话
    public static String METHOD_CALL_PHONE= "callphone";

    /**
     * 图片
     */
    public static String METHOD_PREVIEWIMAGE="previewImage";
    /**
     * Image methods: previewImage above is reassignable, while chooseImage is a compile-time
     * constant.
     */
    public static final String METHOD_CHOOSE_IMAGE = "chooseImage";



    //分享到微信
    public static String METHOD_SHARE_WECAHT = "shareWeixin";
    //分享到朋友圈
    public static String METHOD_SHARE_WECAHT_CICLE = "sharePengyouquan";
    //显示分享弹出框
    public static String METHOD_SHARE_DIALOG = "showShareDialog";
    //下载图片
    public static String METHOD_SHARE_DOWNLOAD_IMG = "downloadimage";

    //获取剪贴板
    public static final String METHOD_GET_CLIPBOARD_DATA ="getClipboardData";
    //复制到剪贴板
    public static String METHOD_COPY_TO_CLIPBOARD = "copyToClipboard";
    //显示Toast
    public static final String METHOD_SHOW_TOAST = "showToast";


    //--------------跳转到各个模块的方法----------------------
    public static final String METHOD_JUMP_APP_MAIN = "appMain";
    /**
     * The remaining constants name native module destinations, grouped by area, starting with app
     * main, message center, contact, scan and keyword search.
     */
    public static final String METHOD_JUMP_MESSAGE_CENTER = "messageCenter";
    public static final String METHOD_JUMP_SERVICE_CONTACT = "serviceContact";
    public static final String METHOD_JUMP_MAIN_SCAN = "scan";
    public static final String METHOD_JUMP_MAINSEARCH_KEYWORD = "mainSearchKeyword";

    /**
     * Hospital and doctor destinations, covering lists, details, search and hospital item pages.
     */
    public static final String METHOD_JUMP_HOSPITALLIST = "hospitalList";
    public static final String METHOD_JUMP_DOCTORLIST = "doctorList";
    public static final String METHOD_JUMP_DOCTORDETAIL = "doctorDetail";
    public static final String METHOD_JUMP_HOSPITAL_DEATAIL = "hospitalDetail";
    public static final String METHOD_JUMP_HOSPITAL_SEARCH = "hospitalSearch";
    public static final String METHOD_JUMP_HOSPITAL_ITEM_COMMODITY = "hospitalItemCommodity";
    public static final String METHOD_JUMP_HOSPITAL_ITEM_DETAIL = "hospitalItemDetail";
    public static final String METHOD_JUMP_HOSPITAL_ITEM_MAIN = "hospitalItemMain";

    /**
     * Reservation, order, payment and mini program destinations.
     */
    public static final String METHOD_JUMP_RESERVA_LIST = "reserveList";
    public static final String METHOD_JUMP_RESERVEDETAIL = "reserveDetail";
    public static final String METHOD_JUMP_ORDER_LIST = "orderList";
    public static final String METHOD_JUMP_ORDER_PAY = "orderPay";
    public static final String METHOD_JUMP_MMKMINI_PROGRAM = "mmkminiProgram";

    /**
     * Mall, bank card, membership, withdrawal, sign-in, discount and expense list destinations.
     */
    public static final String METHOD_JUMP_INTERGRAL_MALL_MAIN = "integralMallMain";
    public static final String METHOD_JUMP_INTERGRAL_MALL_COMMODITY = "integralMallCommodity";
    public static final String METHOD_JUMP_INTERGRAL_MALL_DETAIL = "integralMallDetail";
    public static final String METHOD_JUMP_INTERGRAL_SEARCH = "integralSearch";
    public static final String METHOD_JUMP_BANKCARDLIST = "bankCardList";
    public static final String METHOD_JUMP_PLUS_VIP_MAIN = "plusVipMain";
    public static final String METHOD_JUMP_WITHDRAWAL = "withDrawal";
    public static final String METHOD_JUMP_USERSIGN = "userSign";
    public static final String METHOD_JUMP_DISCOUNTLIST = "discountList";
    public static final String METHOD_JUMP_GOLDEXPENSELIST = "goldExpenseList";
}
