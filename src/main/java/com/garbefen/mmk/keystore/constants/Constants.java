/*
 * Gathers the app's shared keys and codes as static members of one class: String keys for passing
 * values between screens or into storage, int tab, request and result codes, order-type and
 * order-status numbers, payment outcome codes and two action names. Every member is final except
 * PUSH_CLICK_STATUS, which is the only mutable state and is shared by all code in the process.
 * Lookups match these values by equality, so two keys or codes used in the same lookup must stay
 * distinct.
 */
package com.garbefen.mmk.keystore.constants;

public class Constants {

    /*
     * 推送点击状态
     */
    public static boolean PUSH_CLICK_STATUS = false;

    public static final String HOSPITALITEM_ID = "hospitalitem_id";//项目详情跳转标记ID

    public static final String FIRST_OPEN = "first_open_new";//是否第一次打开app

    public static final String CITY = "city";//省市

    public static final String ORDER_SN = "order_sn";

    public static final String SHARE_TITLE = "share_title";//分享到朋友时的标题

    public static final String SHARE_LOGO_URL = "share_logo_url";//分享到朋友时的logo

    public static final String SHARE_DESCRIBE = "share_describe";//分享到朋友时的描述

    public static final String VIPCARD_CODE_ID = "vipcard_code_id";//会员卡code

    public static final String VIPCARD_T_ID = "vipcard_t_id";//会员卡T_id

    public static final String VIPCARD_STATUS = "vipcard_status";//会员卡状态

    public static final String VIPCARD_LAST_APPOINT_TIME = "vipcard_last_appoint_time";//最新预约时间

    public static final String WEB_URL = "web_url";//跳转通用h5

    public static final String FROM = "from";//进入详情从我的预约页面跳进来

    public static final String GOODS_ID = "goods_id";//产品ID

    public static final String ID = "id";

    public static final String TYPE = "type";

    public static final String MESSAGE = "message";

    public static final String GOODS_TYPE = "goods_type";
    public static final String MAIN_PAGER_JUMPOSITION = "main_pager_jumposition";

    public static final String  AGREEMENT_URL = "agreement_url";


    /**
     * Written in hex, the tab values are just 0 to 4 in steps of one, so they can index a
     * zero-based array of five entries directly.
     */
    public static final int TAB_ZERO = 0x000;

    public static final int TAB_ONE = 0x001;

    public static final int TAB_TWO = 0x002;

    public static final int TAB_THREE = 0x003;

    public static final int TAB_FOUR = 0x004;

    public static final String TAB_NUM = "tab_num";

    public static final String IS_FROM_HOSPITTAL_TAB = "is_from_hospittal_tab";//是否关闭后进入医院TAB

    public static final String PROVINCE_ID = "province_id";
    public static final String PROVINCE_NAME = "province_name";

    public static final String PHOTO_URL_LIST = "photo_url_list";
    public static final String PHOTO_PREVIEW_POSTION = "photo_preview_postion";
    public static final String PHOTO_PREVIEW_LIST = "photo_preview_list";
    public static final String PHOTO_PREVIEW_SPECLIST = "photo_preview_speclist";

    public static final String KEY_WORD = "key_word";
    public static final String CATE_ID = "cate_id";
    public static final String CATE_NAME = "cate_name";

    public static final String DOCTOR_ID = "doctor_id";
    public static final String HOSPITAL_ID = "hospital_id";
    public static final String BAIKE_CONTENT = "baike_content";

    public static final String COMMODITY_ID = "commodity_id";
    public static final String COMMODITY_TYPE = "commodity_type";

    /**
     * The hex literals carry no extra meaning: these are 1, 8, 7 and 2 in decimal.
     */
    public static final int REQUEST_CHOICECITY = 0x001;
    public static final int REQUEST_INSTALL_PERMISS_CODE = 0x008;
    public static final int REQUEST_SERVICE_PROVIDER_PHONE = 0x007;
    public static final int RESULT_CHOICECITY = 0x002;
    /**
     * Failure is -1, cancel is -2 and success is 100, so a test of code > 0 picks out success and
     * leaves the two negative outcomes.
     */
    public static final int FAILURE_PAY = -1;
    public static final int RESULT_ORDEING = 0x002;//查看预约结果-下预约单结果
    public static final int CANCEL_PAY = -2;
    public static final int SUCCESS_PAY = 100;
    public static final String RESULT_ALIPAY = "result_alipay";
    public static final String RESULT_WXPAY = "result_wxpay";
    /**
     * The two action strings differ only in their middle segment, so a filter that matches one
     * never matches the other.
     */
    public static final String ACTION_RECHARGE_ALIPAY = "com.action.alipay.recharge";

    public static final String ACTION_RECHARGE_WXPAY = "com.action.wxpay.recharge";

    public static final String RESERVATION_ORDERID = "reservationorderid";//逛街盲盒提交预约

    public static final String ORDER_TYPE = "order_type";
    public static final String ORDER_PRICE = "order_price";
    public static final String ORDER_ID = "order_id";

    /**
     * Order types 1 to 9 each appear once, but they are declared out of numeric order. Before
     * adding a type, read the whole list to find a free number rather than taking the one after
     * the last line.
     */
    public static final int ORDER_TYPE_SHOP_CAR = 1;//购物车
    public static final int ORDER_TYPE_SIGN_MASK = 2;//签单购买
    public static final int ORDER_TYPE_SING_PURCHASE = 3;//签单购买
    public static final int ORDER_TYPE_LIFEBEAUTY_BUY = 8;//生活美学活动价购买
    public static final int ORDER_TYPE_QUEEN_CARD_BUY = 9;//皇后卡活动价购买
    public static final int ORDER_TYPE_PLUS_BUY = 7;//超级vip卡
    public static final int ORDER_TYPE_FULL_BEAUTY = 6;//完美美丽卡
    public static final int ORDER_TYPE_BEAUTY = 5;//逛街美丽卡
    public static final int ORDER_TYPE_GOODS_BUY = 4;//福利商城商品支付

    public static final String ORDER_PAY_TYPE = "pay_type";
    public static final String COMMODITY_LIST = "commodity_list";
    public static final String ORDER_NUM = "order_num";

    public static final String PASSWORD = "password";


    public static final int TYPE_INTEGRAL = 0x002;//积分

    public static final String BANKCARD = "bankcard";

    public static final String DOCTOR_LICENCE = "doctor_licence";
    public static final String DOCTOR_QUALIFICATION_CERTIFICATE = "doctor_qualification_certificate";
    public static final String DOCTOR_MAIN_QUALIFICATION = "doctor_main_qualification";

    public static final String ORDER_CONFIRM_RESULT = "order_confirm_result";

    public static final String SELECT_RECEIVE_PLACE = "select_receive_place";

    public static final String SUBSIDY_APPLY_NUMBER = "subsidy_apply_number";

    public static final String SUBSIDY_ORDERID = "subsidy_orderid";

    public static final String SUBSIDY_COMMENT_STATUS = "subsidy_comment_status";

    public static final String HOSPITAL_BANNER = "hospital_banner";

    public static final String WITHDRAWAL_RULES = "withdrawal_rules";

    public static final int CODE_WALLET_WITHDRAW = 2;

    public static final int CODE_UPDATE_PAY_PASSWORD = 3;

    public static final String PARENT_ID = "parent_id";

    public static final String START_TIME = "start_time";

    public static final String END_TIME = "end_time";

    /**
     * Keeps the default code in both lower and upper case, so either spelling can be matched with
     * a plain equals and no case folding.
     */
    public static final String DEFAULT_CODE_MMK_LOWER_CASE = "aaaaaa";//默认招募码

    public static final String DEFAULT_CODE_MMK_CAPITAL = "AAAAAA";//默认招募码

    //商城订单状态  0 全部 1待支付 2待发货 3待评价 5待收货
    public static final int ORDER_ALL = 0;
    /**
     * Status 4 has no constant. These values are matched as exact numbers, so renumbering
     * ORDER_TO_RECEIVE to close the gap would change what it matches.
     */
    public static final int ORDER_TO_PAY = 1;
    public static final int ORDER_TO_DELIVER = 2;
    public static final int ORDER_TO_COMMENT = 3;
    public static final int ORDER_TO_RECEIVE = 5;

    public static final String CUSTOMER_SERVICE_PHONE = "400-555-0100";

    //完美弹窗分为三种
    public static final int XBAPIUSERSIGN_SUCCESS = 0;//不弹窗
    public static final int XBAPIUSERSIGN_NOT_CARD = 6001;//未开卡弹窗
    public static final int XBAPIUSERSIGN_NOT_SIGNED = 6002;//签署合同

    public static final String SERVICE_PROVIDER_PHONE = "service_provider_phone";
    /**
     * The result code here is 6 while REQUEST_SERVICE_PROVIDER_PHONE is 7, so a check on the
     * request and a check on the result must each use its own constant.
     */
    public static final int RESULT_SERVICE_PROVIDER_PHONE = 0x006;//服务提供商电话号码
}
