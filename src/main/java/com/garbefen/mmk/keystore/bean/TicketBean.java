/*
 * Holds one coupon record. It has a String id, an int source and its name, content and a type
 * name, a whole-number money amount and a double minimum, start and end times as longs, a
 * condition code with its name text, a jump link, and int status flags. Accessors read and write
 * fields directly. The class implements Serializable and has no toString.
 */
package com.garbefen.mmk.keystore.bean;

import java.io.Serializable;

public class TicketBean implements Serializable {

    private String id;
    private int source;
    private String content;
    private String type_name;
    /**
     * type_money is an int and type_min_money is a double, so comparing them promotes the int to
     * double.
     */
    private int type_money;
    private double type_min_money;
    /**
     * The two times are raw longs that this class never compares, so an end time earlier than the
     * start is stored as is.
     */
    private long send_start_time;
    private long send_end_time;
    /**
     * Spelled condtion in the field and in both accessors, getCondtion and setCondtion.
     */
    private int condtion;//使用限制
    private String condtion_name;//限定使用医院或者使用医院多个项目名称
    private String jump_link;

    private int dedicated_status;//信用卡专享
    /**
     * Stored unchecked; the setter accepts values outside the listed codes.
     */
    private int ticket_status;//：0-待使用，1-不可使用，2-可使用，3-已使用，4-已过期,5-信用卡立减专选券
    private String source_name;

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

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getType_money() {
        return type_money;
    }

    public void setType_money(int type_money) {
        this.type_money = type_money;
    }

    public double getType_min_money() {
        return type_min_money;
    }

    public void setType_min_money(double type_min_money) {
        this.type_min_money = type_min_money;
    }

    public long getSend_start_time() {
        return send_start_time;
    }

    public void setSend_start_time(long send_start_time) {
        this.send_start_time = send_start_time;
    }

    public long getSend_end_time() {
        return send_end_time;
    }

    public void setSend_end_time(long send_end_time) {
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
}
