/*
 * Describes one card coupon by id, price, consume code, detail text and a transferable flag, plus
 * a list of ButlerProjectBean entries. Each entry is one project on the card, with its own id,
 * tid, type, project name, status and two times.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.util.List;

/**
 * 卡券详情
 */
public class CardDetailResult {

    private String id;
    /**
     * price is a string, so its decimal form is kept as given.
     */
    private String price;
    private String code; //消费码
    private String detail;
    /**
     * is_give_card is an int. Per the comment, 1 marks the card as transferable; other values,
     * including 0 when unset, have no listed meaning.
     */
    private int is_give_card; //1可转赠
    /**
     * butler_project is null until set, so a missing list and an empty list are two different
     * cases for a reader.
     */
    private List<ButlerProjectBean> butler_project;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getIs_give_card() {
        return is_give_card;
    }

    public void setIs_give_card(int is_give_card) {
        this.is_give_card = is_give_card;
    }

    public List<ButlerProjectBean> getButler_project() {
        return butler_project;
    }

    public void setButler_project(List<ButlerProjectBean> butler_project) {
        this.butler_project = butler_project;
    }

    public static class ButlerProjectBean {

        private String id;
        /**
         * Each project carries both an id and a tid, as two separate strings.
         */
        private String tid;
        /**
         * Per the comment, type 0 is an at-hospital reservation project. It is also what an unset
         * type reads, and no other value is listed.
         */
        private int type; //0到院预约项目
        private String project;
        /**
         * project_status is an int, and this class lists no codes for it.
         */
        private int project_status;
        /**
         * project_expirce_time and last_time are longs that read 0 when unset. Their unit is not
         * fixed here.
         */
        private long project_expirce_time;
        private long last_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getProject() {
            return project;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public int getProject_status() {
            return project_status;
        }

        public void setProject_status(int project_status) {
            this.project_status = project_status;
        }

        public long getProject_expirce_time() {
            return project_expirce_time;
        }

        public void setProject_expirce_time(long project_expirce_time) {
            this.project_expirce_time = project_expirce_time;
        }

        public long getLast_time() {
            return last_time;
        }

        public void setLast_time(long last_time) {
            this.last_time = last_time;
        }
    }
}
