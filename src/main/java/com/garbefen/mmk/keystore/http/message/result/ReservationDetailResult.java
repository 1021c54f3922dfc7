/*
 * Holds one order's details: the order number and id, status codes, project name, image and
 * prices, contact fields, a DoctorBean list and a HospitalInfo, plus deduction and time-edit
 * fields. Every field is private, with a plain getter and setter that store and return values
 * unchanged, and there are no validation or cross-field rules. toString prints a labelled subset
 * of the fields.
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.garbefen.mmk.keystore.bean.DoctorBean;
import com.garbefen.mmk.keystore.bean.HospitalInfo;

import java.util.List;

public class ReservationDetailResult {


        /**
         * order_status : 1
         * project_name : 中文版产品名称:玻尿酸注射  英文版产品名称:Hyaluronic acidInjection
         */
        private String order_sn;
        /**
         * order_status, like every int, long, double and boolean field here, reads 0 or false when
         * never set, so a zero status cannot be told apart from an absent one.
         */
        private int order_status;
        private String project_name;
        /**
         * Amounts come in two forms: project_price, project_allprice and ticket_price are doubles,
         * while deduction_credit and plus_price are Strings. Combining them needs a parse such as
         * Double.parseDouble, which throws NumberFormatException on non-numeric text.
         */
        private double project_price;
        private String id;
        private String server_name;
        private String order_time;
        private String server_phone;
        private String created_at;
        private String project_image;
        private double project_allprice;
        private String name;
        private int comment_status;
        private double ticket_price;
        /**
         * order_type_status, doctors_status and pay_status are bare ints with no constants in this
         * class, so their meaning is not defined here and any int value passes through.
         */
        private int order_type_status;
        private int doctors_status;
        private int pay_status;
        /**
         * doctors is kept by reference: setDoctors stores the caller's list and getDoctors returns
         * that same list, so changes on either side are shared; it reads null when never set.
         */
        private List<DoctorBean> doctors;
        /**
         * credit is an int, unlike the double prices, so it cannot hold a fractional value.
         */
        private int credit;
        private int else_status;
        /**
         * hospital_id:305
         * hospital_type:1
         * is_comments:0
         * city_id:
         * city_address:岭南
         */
        private HospitalInfo hospital;
        private boolean    project_give;// 限流字段
        /**
         * edit_count is a plain int with no limit or decrement logic here; any counting against a
         * cap happens outside this class.
         */
        private int        edit_count;// 修改时间次数
        private int        is_modify_time;// 下单会传，0为第一次下单
        private int        project_order_id;// 项目抵用券ID
        /**
         * expired_time is a long, so it holds values past the int maximum of 2147483647; it reads
         * 0 when never set.
         */
        private long       expired_time; //项目剩余时间
        /**
         * Nothing here restricts deduction_method to the codes listed in its comment, so any other
         * int is stored unchanged.
         */
        private int        deduction_method;   // 抵扣方式存入1为抵扣金，2为定金，3为全款
        private String     deduction_credit;   // 定金
        private String     plus_price; //  补充金额

        public String getPlus_price() {
            return plus_price;
        }

        public void setPlus_price(String plus_price) {
            this.plus_price = plus_price;
        }

        public String getDeduction_credit() {
            return deduction_credit;
        }

        public void setDeduction_credit(String deduction_credit) {
            this.deduction_credit = deduction_credit;
        }

        public int getDeduction_method() {
            return deduction_method;
        }

        public void setDeduction_method(int deduction_method) {
            this.deduction_method = deduction_method;
        }

        public long getExpired_time() {
            return expired_time;
        }

        public void setExpired_time(long expired_time) {
            this.expired_time = expired_time;
        }

        public int getProject_order_id() {
            return project_order_id;
        }

        public void setProject_order_id(int project_order_id) {
            this.project_order_id = project_order_id;
        }

        public int getIs_modify_time() {
            return is_modify_time;
        }

        public void setIs_modify_time(int is_modify_time) {
            this.is_modify_time = is_modify_time;
        }

        public int getEdit_count() {
            return edit_count;
        }

        public void setEdit_count(int edit_count) {
            this.edit_count = edit_count;
        }

        /**
         * project_give is the only boolean field, so its getter uses the is prefix,
         * isProject_give, rather than get.
         */
        public boolean isProject_give() {
            return project_give;
        }

        public void setProject_give(boolean project_give) {
            this.project_give = project_give;
        }

        /**
         * Returns the HospitalInfo exactly as stored, or null when none was set, so callers must
         * check it before reading its members.
         */
        public HospitalInfo getHospital() {
            return hospital;
        }

        public void setHospital(HospitalInfo hospital) {
            this.hospital = hospital;
        }

        public int getElse_status() {
            return else_status;
        }

        public void setElse_status(int else_status) {
            this.else_status = else_status;
        }

        public int getCredit() {
            return credit;
        }

        public void setCredit(int credit) {
            this.credit = credit;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public List<DoctorBean> getDoctors() {
            return doctors;
        }

        public int getDoctors_status() {
            return doctors_status;
        }

        public void setDoctors_status(int doctors_status) {
            this.doctors_status = doctors_status;
        }

        public void setDoctors(List<DoctorBean> doctors) {
            this.doctors = doctors;
        }

        public int getOrder_type_status() {
            return order_type_status;
        }

        public void setOrder_type_status(int order_type_status) {
            this.order_type_status = order_type_status;
        }

        public String getServer_name() {
            return server_name;
        }

        public void setServer_name(String server_name) {
            this.server_name = server_name;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public double getProject_price() {
            return project_price;
        }

        public void setProject_price(double project_price) {
            this.project_price = project_price;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getServer_phone() {
            return server_phone;
        }

        public void setServer_phone(String server_phone) {
            this.server_phone = server_phone;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getProject_image() {
            return project_image;
        }

        public void setProject_image(String project_image) {
            this.project_image = project_image;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getProject_allprice() {
            return project_allprice;
        }

        public void setProject_allprice(double project_allprice) {
            this.project_allprice = project_allprice;
        }

        public int getComment_status() {
            return comment_status;
        }

        public void setComment_status(int comment_status) {
            this.comment_status = comment_status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getTicket_price() {
            return ticket_price;
        }

        public void setTicket_price(double ticket_price) {
            this.ticket_price = ticket_price;
        }

        /**
         * Builds its text from only thirteen fields; doctors, hospital, server_name, pay_status,
         * credit and the deduction and time-edit fields are left out, so two objects that differ
         * only there print the same. String fields, and also project_price, are wrapped in single
         * quotes, and a null String prints as the word null.
         */
        @Override
        public String toString() {
            // Doubles are appended through Double.toString, so a price of 450 appears as 450.0.
            return "ReservationDetailResult{" +
                    "id='" + id + '\'' +
                    ", order_sn='" + order_sn + '\'' +
                    ", order_status=" + order_status +
                    ", project_name='" + project_name + '\'' +
                    ", project_price='" + project_price + '\'' +
                    ", order_time='" + order_time + '\'' +
                    ", server_phone='" + server_phone + '\'' +
                    ", created_at='" + created_at + '\'' +
                    ", project_image='" + project_image + '\'' +
                    ", project_allprice=" + project_allprice +
                    ", comment_status=" + comment_status +
                    ", name='" + name + '\'' +
                    ", ticket_price=" + ticket_price +
                    '}';
        }
}
