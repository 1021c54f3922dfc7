/*
 * Carries one app message: an int type code taken from the constants below, and an optional Object
 * payload. The constructor sets only the type, so value stays null until setValue is called. A
 * receiver must check the type and cast value itself, because nothing ties a code to a payload
 * class.
 */
package com.garbefen.mmk.keystore.bean;

/**
 * 消息事件
 */

public class MessageEvent {
    /**
     * Not final, so setType can change an event's type after it is created.
     */
    private int type;
    /**
     * Untyped payload; any object, or null, is accepted.
     */
    private Object value;
    //账户登录成功发送
    public static final int REFRESH_DATA_FOR_LOGIN = 1;
    //刷新钱包
    public static final int REFRESH_WALLET = 2;
    //刷新补贴列表
    public static final int REFRESH_SUBSIDY_LIST = 3;
    //刷新预约列表
    public static final int REFRESH_RESERVATION_LIST = 4;
    //去预约进度
    public static final int GO_TO_RESERVATION = 5;
    //刷新商城订单列表
    public static final int REFRESH_MALL_ORDER_LIST = 6;
    //商城订单完成，可以评论了
    public static final int MALL_ORDER_COMMENT_COMPLETE = 7;
    //刷新商城商品详情页面
    public static final int REFRESH_MALL_GOODS_DETAIL = 8;
    //用户点了确认收货
    public static final int MALL_ORDER_CONFIRM_RECEIVE = 9;
    //切换用户退出了登录
    public static final int LOGOOUT_LOGIN_GOMAIN = 10;
    //极光推送显示小红点
    public static final int JPUSH_SHOW_REDPOIONT = 11;
    //医美项目中心的 订单评论成功
    public static final int RESERVATION_COMMENT_SUCESS = 12;
    //享补贴医院详情 订单评论成功
    public static final int SUBSIDY_COMMENT_SUCESS = 13;
    //刷新医院列表详情
    public static final int REFRESH_HOSPITALITEM_DETAIL = 14;
    //刷新 立减券和折扣券列表
    public static final int REFRESH_CARD_COUPON_LIST = 15;
    //刷新 医院详情优惠券列表
    public static final int REFRESH_CARD_DETAIL_LIST = 16;


    //上传图片成功
    public static final int UPLOAD_IMAGE_SUCESS = 17;
    //刷新 银行卡列表
    public static final int REFRESH_BANKCARD_LIST = 18;
    //积分商城滚动到商品列表
    public static final int INTEGRALMALL_SCROLLTO_GOODSLIST = 19;
    //享补贴订单评论完成了
    public static final int FULLHOSPITALITEM_ORDER_COMMENT_COMPLETE = 20;
    //生活商城筛选刷新
    public static final int REFRESH_LIFE_SHOP_SCREEN = 21;
    //选择定位城市
    public static final int EVENT_CHOICE_CITY = 23;
    //更新用户个人信息
    public static final int REFRESH_DATA_FOR_USERINFO = 24;


    /**
     * Only the type is required when an event is created; the payload is attached afterwards
     * through setValue.
     */
    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
