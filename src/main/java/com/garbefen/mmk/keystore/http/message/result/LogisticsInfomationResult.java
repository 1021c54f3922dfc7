/*
 * Holds tracking data for one shipment: carrier name, tracking number, logo and a list of tracking
 * steps, each step a time and a text.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.util.List;

/**
 * 物流信息
 */
public class LogisticsInfomationResult {

    private String name; //物流公司
    private String no; //物流单号
    private String logo;
    /**
     * Null until set; the list order is whatever the setter received, since nothing here sorts it.
     */
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Kept as a String, so ordering steps by time means parsing it first.
         */
        private String time;
        private String content;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
