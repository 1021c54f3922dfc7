/*
 * Builds the app's page addresses, mostly by appending a fixed path to HttpConstans.BASE_WEB_URL
 * or BASE_WEEX_URL; a few are written out in full. Because those base fields are not final, each
 * combined address is computed once, when this class is first initialized, from the base value
 * read at that moment. Reassigning a base afterwards leaves these fields unchanged.
 */
package com.garbefen.mmk.keystore.constants;

public class WebUrlConstants {

    /**
     * Fields built from a base are static final but are not compile-time constants. Callers
     * therefore read them from this class at runtime and do not inline them, and each value
     * depends on what the base held when this class was initialized.
     */
    public static final String INTERGRAL_SHARE_URL = HttpConstans.BASE_WEB_URL + "share2.0_h5/#/commodity_detail"; //积分商品分享链接地址
    public static final String HOSPITAL_SHARE_URL = HttpConstans.BASE_WEB_URL + "share2.0_h5/#/project_detail"; //医院项目分享链接地址
    /**
     * This address and the agreement and rules pages below are full literal addresses, so no
     * change to a base affects them. Some use http and others https.
     */
    public static final String ABOUT_US = "http://h5.sample-clinic.example/aboutUs/index.html";//关于我们
    public static final String SIGN_URL = HttpConstans.BASE_WEB_URL + "sign_in_3.0/index.html";//签到
    public static final String COMMMAND = HttpConstans.BASE_WEB_URL + "app2.1command/command.html";//我的口令
    public static final String HELPBUY = HttpConstans.BASE_WEB_URL + "zhuli";//帮买侧
    public static final String INVITATION = HttpConstans.BASE_WEB_URL + "invite";//好友邀请有礼

    public static final String ENSURE = HttpConstans.BASE_WEB_URL + "insurance/insurance.html";//保险

    public static final String CARD_ACTIVATION = HttpConstans.BASE_WEB_URL + "ticket/index.html";//卡券激活

    public static final String SELECT_PLUS_VIP = HttpConstans.BASE_WEB_URL + "life_beauty/#/selectPlus";//超级购买列表
    public static final String USER_VIP_PLUS = HttpConstans.BASE_WEB_URL + "mmk_member/#/";//我的超级vip页面

    public static final String PLUS_VIP_DETAIL = HttpConstans.BASE_WEB_URL + "life_beauty/#/cardInfor";//超级详情

    public static final String BEAUTY_LIFE_DETAIL = HttpConstans.BASE_WEB_URL + "life_beauty/#/shop";//生活美学详情

    public static final String LIFE_BEAUTY_SERVICE_DETAIL = HttpConstans.BASE_WEB_URL + "life_beauty/#/serviceDetail";//生活美学【服务详情】

    public static final String XINBAO_WIHDRAW_SURE = HttpConstans.BASE_WEB_URL + "Identification/info.html";//星宝提现预约确认

    public static final String AGREEMENT_USER = "https://app.sample-clinic.example/my_user_agreement.html";//用户协议

    public static final String AGREEMENT_WITHDRAW = "https://app.sample-clinic.example/user_agreement.html";//提现协议

    public static final String USER_AGREEMENT = "http://h5.sample-clinic.example/aboutUs/pdf.html?id=3";//用户使用协议

    public static final String PRIVACY_POLICY_AGREEMENT = "http://h5.sample-clinic.example/aboutUs/pdf.html?id=4";//平台隐私协议

    /**
     * The noshare flag is appended with no value and no equals sign.
     */
    public static final String PLUS_QUEEN_ACTIVITE = HttpConstans.BASE_WEB_URL + "life_beauty/#/queenCardActivity?noshare";//皇后卡内测说明页面

    public static final String PLUS_QUEEN_CARD_DETAIL = HttpConstans.BASE_WEB_URL + "life_beauty/#/queencarddetail";//皇后卡详情页面

    public static final String WALLET_WITHDRAWAL_RULES = "https://h5.sample-clinic.example/rule_tixian.html";//钱包提现规则页

    /**
     * Each Weex address names a bundle file and ends its query with showtype=weex; where extra
     * parameters are needed, they follow after an &.
     */
    public static final String PLUS_SUBSIDY_SPEED_UP = HttpConstans.BASE_WEEX_URL + "weex/bundlejs/vipplus/subsidylist.js?showtype=weex";//plus会员加速权益

    /**
     * Ends with hospitalId= so that a caller can append the id directly: appending 12 gives
     * ...&hospitalId=12. Used as is, it carries an empty id.
     */
    public static final String WEEX_URL_CAREFULLY_SELECTED_RESULT = HttpConstans.BASE_WEEX_URL + "weex/bundlejs/hospital/strictscreenresult.js?showtype=weex&hospitalId=";//严选结果

    public static final String WEEX_URL_WALLET = HttpConstans.BASE_WEEX_URL + "weex/bundlejs/wallet/mine_wallet.js?showtype=weex";//钱包

    public static final String WEEX_URL_CARD_COUPON_LIST = HttpConstans.BASE_WEEX_URL + "weex/bundlejs/market/order/card_order_list.js?showtype=weex";//我的卡券订单

    public static final String WEEX_URL_FLEA_MARKET = HttpConstans.BASE_WEEX_URL + "weex/bundlejs/market/market_card_list.js?showtype=weex";//卡券跳蚤市场

    public static final String WEEX_URL_CARD_COUPON_MARKET= HttpConstans.BASE_WEEX_URL+"weex/bundlejs/market/shop/card_coupon_shop_list.js?showtype=weex";//卡券商城

    public static final String WEEX_MINE_CARD = HttpConstans.BASE_WEEX_URL+"weex/bundlejs/market/transfer/mine_card.js?showtype=weex";//我的美丽卡

    public static final String WEEX_MINE_COUPON = HttpConstans.BASE_WEEX_URL+"weex/bundlejs/market/transfer/mine_coupon.js?showtype=weex";//我的医院代金券

    public static final String WEEX_GO_GOLD = HttpConstans.BASE_WEEX_URL+"weex/bundlejs/market/transfer/transfer_gold.js?showtype=weex";//去转金

}
