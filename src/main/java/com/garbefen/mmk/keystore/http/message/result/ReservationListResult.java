/*
 * Wraps a list of booking records, each DataBean giving the order's ids, the project's name and
 * image, the hospital name, its booking and comment state and its creation time. The class only
 * stores and returns these values; no ordering or filtering happens here.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.util.List;

/**
 * 预约列表
 */
public class ReservationListResult {

    /**
     * Null until setData is called, which is a different state from an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * id and order_sn are separate identifiers of the same record, both kept as Strings.
         */
        private String id;
        private String order_sn;
        private String project_name;
        private String project_image;
        private String hospital_name;
        /**
         * Only 1 and 2 are documented; a fresh bean holds 0 until setOrder_status is called.
         */
        private int order_status; //1正在预约 2预约关闭
        /**
         * Only 1 is documented, so checks should compare against 1 instead of treating any nonzero
         * value as commented.
         */
        private int comment_status; //1已评论
        /**
         * Stored as a long and returned unchanged; its unit is not set by this class.
         */
        private long created_at;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getProject_image() {
            return project_image;
        }

        public void setProject_image(String project_image) {
            this.project_image = project_image;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public int getComment_status() {
            return comment_status;
        }

        public void setComment_status(int comment_status) {
            this.comment_status = comment_status;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }
    }
}
