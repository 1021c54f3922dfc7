/*
 * Describes one electronic coupon code by name, image, ticket code, end time, end status and a
 * mini program path.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 电子券码
 */
public class CouponCodeResult {

    private String name;
    private String image;
    private String ticket_code;
    /**
     * end_time is a long that reads 0 when unset. Its unit is not fixed here.
     */
    private long end_time;
    /**
     * An int end_status reads 0 when unset. Since 0 is none of the three listed states, a reader
     * can tell a missing status apart from a real one.
     */
    private int end_status; //1未兑换 2已兑换 3已失效
    private String path; //小程序路径

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTicket_code() {
        return ticket_code;
    }

    public void setTicket_code(String ticket_code) {
        this.ticket_code = ticket_code;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public int getEnd_status() {
        return end_status;
    }

    public void setEnd_status(int end_status) {
        this.end_status = end_status;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
