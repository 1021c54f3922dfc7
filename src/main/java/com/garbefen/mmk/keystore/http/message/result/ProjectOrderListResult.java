/*
 * Holds a page of project orders as a list of DataBean entries. Each entry carries its own status,
 * price, payment and deadline values plus a nested ProjectInfo describing the project and
 * hospital. Data only moves through setters and getters: the outer getter returns the stored list
 * itself, null until setData is called, and each entry's project_detail may likewise be null.
 * Prices, ids and credits are Strings, while status, type and payment kind are ints that read 0
 * when unset.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.util.List;

/**
 * 团项目订单列表
 */

public class ProjectOrderListResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        /**
         * project_order_id is a String here but an int in ProjectOrderDetailResult, so moving a
         * value between the two classes needs a conversion, e.g. Integer.parseInt("42") gives 42.
         */
        private String project_order_id;
        /**
         * order_status_name and order_status_tag are two Strings set apart from the int
         * order_status; nothing keeps the three consistent.
         */
        private String order_status_name;
        private String order_status_tag;
        /**
         * deduction_credit and deduction_integral are separate Strings. ProjectInfo carries its
         * own deduction_credit as well, and the two levels are not linked here.
         */
        private String deduction_credit;
        private String deduction_integral;
        private int order_status;
        private String order_price;
        /**
         * type and pay_type are ints with no named values in this class; an entry never given them
         * reads 0.
         */
        private int type;
        /**
         * Null until set, so check it before reading the project name, image or hospital from it.
         */
        private ProjectInfo project_detail;
        /**
         * last_time and pay_end_time are longs that read 0 when unset, so a 0 cannot be told apart
         * from a real zero timestamp.
         */
        private long last_time;
        private int pay_type;
        private long pay_end_time;

        /**
         * plus_title is a plain String and is null when absent.
         */
        private String plus_title;

        public String getDeduction_integral() {
            return deduction_integral;
        }

        public void setDeduction_integral(String deduction_integral) {
            this.deduction_integral = deduction_integral;
        }

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        /**
         * The getter and setter for project_order_id are split apart by the plus_title pair but
         * still read and write the same field.
         */
        public String getProject_order_id() {
            return project_order_id;
        }

        public String getPlus_title() {
            return plus_title;
        }

        public void setPlus_title(String plus_title) {
            this.plus_title = plus_title;
        }

        public void setProject_order_id(String project_order_id) {
            this.project_order_id = project_order_id;
        }

        public long getPay_end_time() {
            return pay_end_time;
        }

        public void setPay_end_time(long pay_end_time) {
            this.pay_end_time = pay_end_time;
        }

        public String getDeduction_credit() {
            return deduction_credit;
        }

        public void setDeduction_credit(String deduction_credit) {
            this.deduction_credit = deduction_credit;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getOrder_status_tag() {
            return order_status_tag;
        }

        public void setOrder_status_tag(String order_status_tag) {
            this.order_status_tag = order_status_tag;
        }

        public String getOrder_price() {
            return order_price;
        }

        public void setOrder_price(String order_price) {
            this.order_price = order_price;
        }

        public long getLast_time() {
            return last_time;
        }

        public void setLast_time(long last_time) {
            this.last_time = last_time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getOrder_status_name() {
            return order_status_name;
        }

        public void setOrder_status_name(String order_status_name) {
            this.order_status_name = order_status_name;
        }

        public ProjectInfo getProject_detail() {
            return project_detail;
        }

        public void setProject_detail(ProjectInfo project_detail) {
            this.project_detail = project_detail;
        }

        /**
         * Project and hospital facts for one entry. Ids and prices are Strings, deduction_method
         * is an int defaulting to 0, and none of these values are checked.
         */
        public static class ProjectInfo {

            private String id;
            private String order_id;
            private String project_id;
            private String project_name;
            private String hospital_id;
            private String hospital_name;
            private String project_image;
            private String project_price;
            private String deduction_credit;
            /**
             * deduction_method is also an int in ProjectOrderDetailResult, so the value passes
             * between the two classes without conversion.
             */
            private  int  deduction_method;

            public int getDeduction_method() {
                return deduction_method;
            }

            public void setDeduction_method(int deduction_method) {
                this.deduction_method = deduction_method;
            }

            public String getDeduction_credit() {
                return deduction_credit;
            }

            public void setDeduction_credit(String deduction_credit) {
                this.deduction_credit = deduction_credit;
            }

            public String getProject_price() {
                return project_price;
            }

            public void setProject_price(String project_price) {
                this.project_price = project_price;
            }

            public String getProject_id() {
                return project_id;
            }

            public void setProject_id(String project_id) {
                this.project_id = project_id;
            }

            public String getHospital_id() {
                return hospital_id;
            }

            public void setHospital_id(String hospital_id) {
                this.hospital_id = hospital_id;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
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

            public String getProject_name() {
                return project_name;
            }

            public void setProject_name(String project_name) {
                this.project_name = project_name;
            }
        }
    }
}
