/*
 * Holds the detail of one project order: hospital name, address and coordinates, project name,
 * image and prices, payment and status values, a code and a QR code URL, and deadline times. Each
 * member only stores or returns its field, and nothing is computed, so every figure shown comes
 * from a setter. Most values, including prices, ids and coordinates, are Strings, and the few
 * numeric ones default to 0 when unset.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 团项目订单详情
 */

public class ProjectOrderDetailResult {

    /**
     * id is a String but project_order_id is an int, whereas the list result keeps
     * project_order_id as a String. Converting between them needs Integer.parseInt or
     * String.valueOf.
     */
    private String id;
    private int project_order_id;
    private String hospital_name;
    private String hospital_address;
    private String out_trade_no;
    /**
     * lng and lat are Strings that a caller parses, e.g. Double.parseDouble("121.47") gives
     * 121.47. A null or empty value makes that call throw.
     */
    private String lng;
    private String lat;
    private String project_name;
    private String project_image;
    /**
     * project_price, order_price, member_discount, deduction_integral and order_amount are all
     * Strings. No relation between them is kept here, so no amount is ever derived from the
     * others.
     */
    private String project_price;
    private String order_price;
    private String member_discount;
    private String deduction_integral;
    private String order_amount;
    /**
     * order_status is an int and order_status_name its String label; the two are set separately,
     * and nothing keeps them consistent.
     */
    private int order_status;
    private String order_status_name;
    /**
     * code is a String, unlike the int code of NotificationResult; qr_code_url is stored apart
     * from it.
     */
    private String code;
    private String order_sn;
    /**
     * phone and user_phone are two separate Strings, and nothing here makes them agree.
     */
    private String phone;
    /**
     * created_at and pay_time are Strings here, while last_time and pay_end_time are longs; the
     * long fields read 0 when unset.
     */
    private String created_at;
    private String pay_time;
    private String payment;
    private long last_time;
    private String qr_code_url;
    /**
     * deduction and deduction_credit are two String fields kept side by side; neither is computed
     * from the other.
     */
    private String deduction;
    private String project_id;
    private String hospital_id;
    /**
     * juli is kept as a String and returned unchanged.
     */
    private String juli;
    private String deduction_credit;
    private String user_phone;
    /**
     * pay_end_time is a long stored as given. Comparing it with a clock needs the same unit, which
     * this class does not record.
     */
    private long pay_end_time;
    private String plus_title;
    /**
     * deduction_method is an int with no constants declared. It reads 0 until set, which is the
     * same as any real method coded 0.
     */
    private int  deduction_method;


    public int getDeduction_method() {
        return deduction_method;
    }

    public void setDeduction_method(int deduction_method) {
        this.deduction_method = deduction_method;
    }

    public String getPlus_title() {
        return plus_title;
    }

    public void setPlus_title(String plus_title) {
        this.plus_title = plus_title;
    }

    public long getPay_end_time() {
        return pay_end_time;
    }

    public void setPay_end_time(long pay_end_time) {
        this.pay_end_time = pay_end_time;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public int getProject_order_id() {
        return project_order_id;
    }

    public void setProject_order_id(int project_order_id) {
        this.project_order_id = project_order_id;
    }

    /**
     * Declared among the methods instead of with the other fields, but it is still an ordinary
     * instance field. It is null until set and separate from pay_end_time.
     */
    private String expired_time;

    public String getExpired_time() {
        return expired_time;
    }

    public void setExpired_time(String expired_time) {
        this.expired_time = expired_time;
    }

    public String getDeduction() {
        return deduction;
    }

    public void setDeduction(String deduction) {
        this.deduction = deduction;
    }

    public String getHospital_address() {
        return hospital_address;
    }

    public void setHospital_address(String hospital_address) {
        this.hospital_address = hospital_address;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getLast_time() {
        return last_time;
    }

    public void setLast_time(long last_time) {
        this.last_time = last_time;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getOrder_status_name() {
        return order_status_name;
    }

    public void setOrder_status_name(String order_status_name) {
        this.order_status_name = order_status_name;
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

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getMember_discount() {
        return member_discount;
    }

    public void setMember_discount(String member_discount) {
        this.member_discount = member_discount;
    }

    public String getDeduction_integral() {
        return deduction_integral;
    }

    public void setDeduction_integral(String deduction_integral) {
        this.deduction_integral = deduction_integral;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getQr_code_url() {
        return qr_code_url;
    }

    public void setQr_code_url(String qr_code_url) {
        this.qr_code_url = qr_code_url;
    }

    public String getDeduction_credit() {
        return deduction_credit;
    }

    public void setDeduction_credit(String deduction_credit) {
        this.deduction_credit = deduction_credit;
    }
}
