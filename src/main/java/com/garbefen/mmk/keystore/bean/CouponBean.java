/*
 * Holds one coupon record: ids, amounts, send times, status codes and display names, each through
 * a getter and setter, with no other logic. Unlike the card and banner beans, it does not
 * implement Serializable.
 */
package com.garbefen.mmk.keystore.bean;

public class CouponBean {

    /**
     * id : 339
     * source : 7
     * content : 支付成功分享
     * type_money : 80
     * type_min_money : 0
     * type_name : 抵用劵
     * send_start_time : 1555603200
     * send_end_time : 1555732800
     * condtion : 0
     * jump_link : order/success
     * dedicated_status : 0
     * ticket_status : 0
     * url:#ffffff
     */

    private String id;
    /**
     * A numeric code, while source_name below holds text.
     */
    private int source;
    private String content;
    /**
     * Amounts are strings, though the sample shows 80 and 0, so arithmetic needs a parse first; a
     * malformed value fails at that parse, not here.
     */
    private String type_money;
    private String type_min_money;
    private String type_name;
    /**
     * Both send times are int, so they cannot exceed 2147483647; the sample values fit.
     */
    private int send_start_time;
    private int send_end_time;
    /**
     * Like the two status fields, it reads 0 when never set, so 0 cannot be told apart from
     * "absent".
     */
    private int condtion;
    private String jump_link;
    private int dedicated_status;
    private int ticket_status;
    /**
     * Kept as free text; nothing checks its format.
     */
    private String url;
    /**
     * A separate string from id, so a coupon carries two distinct identifiers.
     */
    private String ticket_id;
    private String source_name;
    private String condtion_name;

    /**
     * The getters and setters below only read and write the matching field, with no validation or
     * conversion.
     */
    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public String getSource_name() {
        return source_name;
    }

    public void setSource_name(String source_name) {
        this.source_name = source_name;
    }

    public String getCondtion_name() {
        return condtion_name;
    }

    public void setCondtion_name(String condtion_name) {
        this.condtion_name = condtion_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType_money() {
        return type_money;
    }

    public void setType_money(String type_money) {
        this.type_money = type_money;
    }

    public String getType_min_money() {
        return type_min_money;
    }

    public void setType_min_money(String type_min_money) {
        this.type_min_money = type_min_money;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getSend_start_time() {
        return send_start_time;
    }

    public void setSend_start_time(int send_start_time) {
        this.send_start_time = send_start_time;
    }

    public int getSend_end_time() {
        return send_end_time;
    }

    public void setSend_end_time(int send_end_time) {
        this.send_end_time = send_end_time;
    }

    public int getCondtion() {
        return condtion;
    }

    public void setCondtion(int condtion) {
        this.condtion = condtion;
    }

    public String getJump_link() {
        return jump_link;
    }

    public void setJump_link(String jump_link) {
        this.jump_link = jump_link;
    }

    public int getDedicated_status() {
        return dedicated_status;
    }

    public void setDedicated_status(int dedicated_status) {
        this.dedicated_status = dedicated_status;
    }

    public int getTicket_status() {
        return ticket_status;
    }

    public void setTicket_status(int ticket_status) {
        this.ticket_status = ticket_status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
