/*
 * Carries everything one banner or jump action needs: target ids, share texts, mini-program and
 * web paths, and order and payment details, each behind a getter and setter. Beyond starting
 * values for the share fields and a toString covering every field, it has no logic.
 */
package com.garbefen.mmk.keystore.bean;

import java.io.Serializable;

/**
 * Serializable, so the whole jump description can be handed on as a single object.
 */
public class BannerJupmBean implements Serializable {

    /**
     * cate_type : 0
     * id : 1
     * hospital_id : 353
     * field : beauty_project_id
     */

    private int id;
    /**
     * Like the other int fields, it reads 0 when never set, so 0 also stands for "no hospital
     * given".
     */
    private int hospital_id;
    /**
     * Holds a field name as text; the sample above shows beauty_project_id.
     */
    private String field;
    //0是默认值 1 是文章类型 2是选择跳转项目类型（次日带hospital_id）， 3跳进小程序页面 4.跳进支付宝小程序 5.全面切换美颜相机
    private int cate_type;
    /**
     * A new instance starts with these two texts and share_type 2 until a setter replaces them.
     * Setting null replaces the default with null, not with the default again.
     */
    private String share_title = "美美咖";
    private String share_descripe = "变美就用美美咖";
    private String share_logo;
    private int share_type = 2;
    /**
     * The path strings are not checked or normalised here; they come back exactly as set.
     */
    private String mini_path;
    private String jump_path;
    //此字段的作用是判定跳转到小程序分公司类还是总公司类型，0 默认为总公司，1：跳转到分公司
    private int mini_type;
    private String bannerJump;
    //项目类型分类1商家整形，2医美，3医疗
    private int project_cate_type;
    private String name;
    private int parent_id;
    private String image;
    private String web_url;

    private String city_name;
    /**
     * Kept as a raw string, so any JSON in it must be parsed by whoever reads it.
     */
    private String share_json;

    //跳转类型(1:美颜相机;2:分公司域名地址)
    private int jump_type;

    //充值金额
    private double order_price;
    /**
     * body_title, order_sn and the other order strings are plain text with no format checks.
     */
    private String body_title;
    /**
     * A long, unlike the other numeric fields here, so values beyond the int range still fit.
     */
    private long cancel_time;
    private String order_sn;

    private int order_type;
    //支付方式  alipay  alipay_app    wecat  wecat_app
    private String pay_type;
    //链接地址
    private String url;
    //渠道下单后返回id
    private String orderId;

    //判断是否有调用广告
    private int close;

    /**
     * Free text with no check on its content.
     */
    private String source;


    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * An int rather than a boolean; 0 when never set.
     */
    public int getClose() {
        return close;
    }

    public void setClose(int close) {
        this.close = close;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getMini_type() {
        return mini_type;
    }

    public void setMini_type(int mini_type) {
        this.mini_type = mini_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(int hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public int getCate_type() {
        return cate_type;
    }

    public void setCate_type(int cate_type) {
        this.cate_type = cate_type;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_descripe() {
        return share_descripe;
    }

    public void setShare_descripe(String share_descripe) {
        this.share_descripe = share_descripe;
    }

    public String getShare_logo() {
        return share_logo;
    }

    public void setShare_logo(String share_logo) {
        this.share_logo = share_logo;
    }

    public int getShare_type() {
        return share_type;
    }

    public void setShare_type(int share_type) {
        this.share_type = share_type;
    }

    public String getMini_path() {
        return mini_path;
    }

    public void setMini_path(String mini_path) {
        this.mini_path = mini_path;
    }

    public String getJump_path() {
        return jump_path;
    }

    public void setJump_path(String jump_path) {
        this.jump_path = jump_path;
    }

    public String getBannerJump() {
        return bannerJump;
    }

    public void setBannerJump(String bannerJump) {
        this.bannerJump = bannerJump;
    }

    public int getProject_cate_type() {
        return project_cate_type;
    }

    public void setProject_cate_type(int project_cate_type) {
        this.project_cate_type = project_cate_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getShare_json() {
        return share_json;
    }

    public void setShare_json(String share_json) {
        this.share_json = share_json;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    /**
     * order_price is a double, so sums can pick up binary rounding; for example 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    public double getOrder_price() {
        return order_price;
    }

    public void setOrder_price(double order_price) {
        this.order_price = order_price;
    }

    public String getBody_title() {
        return body_title;
    }

    public void setBody_title(String body_title) {
        this.body_title = body_title;
    }

    public long getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(long cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    /**
     * pay_type is a string, and any value is accepted; the field comment above lists the values in
     * use.
     */
    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Prints all thirty fields on one line, with strings wrapped in single quotes.
     */
    @Override
    public String toString() {
        // A null string prints as 'null' inside the quotes, so a missing value and the literal
        // text null look the same in the output.
        return "BannerJupmBean{" +
                "id=" + id +
                ", hospital_id=" + hospital_id +
                ", field='" + field + '\'' +
                ", cate_type=" + cate_type +
                ", share_title='" + share_title + '\'' +
                ", share_descripe='" + share_descripe + '\'' +
                ", share_logo='" + share_logo + '\'' +
                ", share_type=" + share_type +
                ", mini_path='" + mini_path + '\'' +
                ", jump_path='" + jump_path + '\'' +
                ", mini_type=" + mini_type +
                ", bannerJump='" + bannerJump + '\'' +
                ", project_cate_type=" + project_cate_type +
                ", name='" + name + '\'' +
                ", parent_id=" + parent_id +
                ", image='" + image + '\'' +
                ", web_url='" + web_url + '\'' +
                ", city_name='" + city_name + '\'' +
                ", share_json='" + share_json + '\'' +
                ", jump_type=" + jump_type +
                ", order_price=" + order_price +
                ", body_title='" + body_title + '\'' +
                ", cancel_time=" + cancel_time +
                ", order_sn='" + order_sn + '\'' +
                ", order_type=" + order_type +
                ", pay_type='" + pay_type + '\'' +
                ", url='" + url + '\'' +
                ", close=" + close +
                ", source='" + source + '\'' +
                ", orderId='" + orderId + '\'' +
                '}';
    }
}
