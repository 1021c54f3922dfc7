/*
 * Holds the data for one hospital or project entry: numeric ids, text fields, an image string,
 * prices and counts stored as Strings, several int flags and a boolean selection mark. Each field
 * has a get/set pair that reads or writes it directly, with no validation or conversion. The class
 * implements Serializable, which its int, boolean and String fields allow. toString is the only
 * method that reads all fields together.
 */
package com.garbefen.mmk.keystore.bean;

import java.io.Serializable;

/**
 * 优惠券中医院的信息
 */

public class HospitalItem implements Serializable {
    /**
     * Three separate int identifiers. Each stays 0 until its setter runs, so this class alone
     * cannot tell a real 0 from an unset value.
     */
    private int id;
    private int hospital_id;
    private int bc_id;
    private String name;
    private String descript;
    private String image;
    /**
     * Prices, the booking count, the discount and the distance are Strings that are never parsed
     * here. Any arithmetic or comparison on them needs the caller to convert them and to handle
     * null or non-numeric text.
     */
    private String appointment_price;
    private String origin_price;
    private String appointment_peoples;
    private String discounts;
    private String distance;
    private String address;
    private String hospitals_name;
    /**
     * The flag fields are plain ints with no range check, so each setter stores whatever value it
     * is given.
     */
    private int activity_status;
    private String source;

    private int insurance_is_set;//是否有价格保护
    private int is_repair;//保险是否支持修复
    /**
     * deduction_credit is text while deduction_method is an int code. They are set independently,
     * and nothing here keeps them consistent.
     */
    private String deduction_credit;//分期付款数
    private int deduction_method;//分期方式
    private String project_price;//项目金额

    private int status;//项目优惠劵状态
    private String tag_name;//项目优惠劵状态 文字

    private String plus_title;

    /**
     * Defaults to false and is changed only through setChoosed.
     */
    private boolean isChoosed;//是否选中

    private int hospitalIsShow;//是否是医院列表
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getInsurance_is_set() {
        return insurance_is_set;
    }

    public void setInsurance_is_set(int insurance_is_set) {
        this.insurance_is_set = insurance_is_set;
    }

    public String getDiscounts() {
        return discounts;
    }

    public void setDiscounts(String discounts) {
        this.discounts = discounts;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public int getBc_id() {
        return bc_id;
    }

    public void setBc_id(int bc_id) {
        this.bc_id = bc_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAppointment_price() {
        return appointment_price;
    }

    public void setAppointment_price(String appointment_price) {
        this.appointment_price = appointment_price;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public String getAppointment_peoples() {
        return appointment_peoples;
    }

    public void setAppointment_peoples(String appointment_peoples) {
        this.appointment_peoples = appointment_peoples;
    }

    public String getHospitals_name() {
        return hospitals_name;
    }

    public void setHospitals_name(String hospitals_name) {
        this.hospitals_name = hospitals_name;
    }

    public int getActivity_status() {
        return activity_status;
    }

    public void setActivity_status(int activity_status) {
        this.activity_status = activity_status;
    }

    public int getIs_repair() {
        return is_repair;
    }

    public void setIs_repair(int is_repair) {
        this.is_repair = is_repair;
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

    public String getPlus_title() {
        return plus_title;
    }

    public void setPlus_title(String plus_title) {
        this.plus_title = plus_title;
    }

    public int getDeduction_method() {
        return deduction_method;
    }

    public void setDeduction_method(int deduction_method) {
        this.deduction_method = deduction_method;
    }

    /**
     * The accessors are named isChoosed() and setChoosed(), so JavaBeans introspection sees a
     * property called choosed, not isChoosed.
     */
    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public int getHospitalIsShow() {
        return hospitalIsShow;
    }

    public void setHospitalIsShow(int hospitalIsShow) {
        this.hospitalIsShow = hospitalIsShow;
    }

    /**
     * Builds one line from every field, in an order that differs from the declarations (source
     * comes last). String values are wrapped in single quotes, and a null String prints as null
     * inside them. For example, id=5 and name A with nothing else set gives HospitalItem{id=5,
     * hospital_id=0, bc_id=0, name='A', descript='null', ...}.
     */
    @Override
    public String toString() {
        return "HospitalItem{" +
                "id=" + id +
                ", hospital_id=" + hospital_id +
                ", bc_id=" + bc_id +
                ", name='" + name + '\'' +
                ", descript='" + descript + '\'' +
                ", image='" + image + '\'' +
                ", appointment_price='" + appointment_price + '\'' +
                ", origin_price='" + origin_price + '\'' +
                ", appointment_peoples='" + appointment_peoples + '\'' +
                ", discounts='" + discounts + '\'' +
                ", distance='" + distance + '\'' +
                ", address='" + address + '\'' +
                ", hospitals_name='" + hospitals_name + '\'' +
                ", activity_status=" + activity_status +
                ", insurance_is_set=" + insurance_is_set +
                ", is_repair=" + is_repair +
                ", deduction_credit='" + deduction_credit + '\'' +
                ", deduction_method=" + deduction_method +
                ", project_price='" + project_price + '\'' +
                ", status=" + status +
                ", tag_name='" + tag_name + '\'' +
                ", plus_title='" + plus_title + '\'' +
                ", isChoosed=" + isChoosed +
                ", hospitalIsShow=" + hospitalIsShow +
                ", source='" + source + '\'' +
                '}';
    }
}
