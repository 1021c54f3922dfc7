/*
 * Holds one project item with camelCase field names. It carries much of the same data as
 * HospitalItem but has no appointment price, origin price or source fields, and bc_id keeps its
 * underscore name. Each field has a get/set pair that reads or writes it directly. The class
 * implements Serializable, which its int, boolean and String fields allow.
 */
package com.garbefen.mmk.keystore.bean;

import java.io.Serializable;

/**
 * 优惠劵中项目信息
 */

public class ProjectBean implements Serializable{
    /**
     * The int ids default to 0 until set, so 0 here can mean either a real value or an unset one.
     */
    private int id;
    private int hospitalId;
    private int bc_id;
    private String name;
    private String descript;
    private String image;
    /**
     * The booking count, discount and distance are Strings with no parsing, so callers must
     * convert them before doing any arithmetic.
     */
    private String appointmentPeoples;
    private String discounts;
    private String distance;
    private String address;
    private String hospitalsName;
    private int activityStatus;

    /**
     * The flags are plain ints; the setters store any value, including ones outside the meanings
     * noted beside them.
     */
    private int insuranceIsSet;//是否有价格保护
    private int isRepair;//保险是否支持修复
    /**
     * deductionCredit is text and deductionMethod is an int code; they are set separately, and
     * nothing here relates them.
     */
    private String deductionCredit;//分期付款数
    private int deductionMethod;//分期方式
    private String projectPrice;//项目金额

    private int status;//项目优惠劵状态
    private String tagName;//项目优惠劵状态 文字

    private String plusTitle;
    /**
     * Defaults to false and changes only through setChoosed.
     */
    private boolean isChoosed;//是否选中

    private int hospitalIsShow;//是否是医院列表
    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getInsuranceIsSet() {
        return insuranceIsSet;
    }

    public void setInsuranceIsSet(int insuranceIsSet) {
        this.insuranceIsSet = insuranceIsSet;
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

    /**
     * Stores the given string as is, with no trimming, parsing or unit handling.
     */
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

    public int getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(int hospitalId) {
        this.hospitalId = hospitalId;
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

    public String getAppointmentPeoples() {
        return appointmentPeoples;
    }

    public void setAppointmentPeoples(String appointmentPeoples) {
        this.appointmentPeoples = appointmentPeoples;
    }

    public String getHospitalsName() {
        return hospitalsName;
    }

    public void setHospitalsName(String hospitalsName) {
        this.hospitalsName = hospitalsName;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public int getIsRepair() {
        return isRepair;
    }

    public void setIsRepair(int isRepair) {
        this.isRepair = isRepair;
    }

    public String getDeductionCredit() {
        return deductionCredit;
    }

    public void setDeductionCredit(String deductionCredit) {
        this.deductionCredit = deductionCredit;
    }

    public String getProjectPrice() {
        return projectPrice;
    }

    public void setProjectPrice(String projectPrice) {
        this.projectPrice = projectPrice;
    }

    public String getPlusTitle() {
        return plusTitle;
    }

    public void setPlusTitle(String plusTitle) {
        this.plusTitle = plusTitle;
    }

    /**
     * Because the accessors are isChoosed() and setChoosed(), bean introspection names this
     * property choosed.
     */
    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public int getDeductionMethod() {
        return deductionMethod;
    }

    public void setDeductionMethod(int deductionMethod) {
        this.deductionMethod = deductionMethod;
    }

    public int getHospitalIsShow() {
        return hospitalIsShow;
    }

    public void setHospitalIsShow(int hospitalIsShow) {
        this.hospitalIsShow = hospitalIsShow;
    }

    /**
     * Lists every field in declaration order. Strings appear in single quotes, and a null one
     * shows as 'null'. For example, id=7 with only name B set gives ProjectBean{id=7,
     * hospitalId=0, bc_id=0, name='B', descript='null', ...}.
     */
    @Override
    public String toString() {
        return "ProjectBean{" +
                "id=" + id +
                ", hospitalId=" + hospitalId +
                ", bc_id=" + bc_id +
                ", name='" + name + '\'' +
                ", descript='" + descript + '\'' +
                ", image='" + image + '\'' +
                ", appointmentPeoples='" + appointmentPeoples + '\'' +
                ", discounts='" + discounts + '\'' +
                ", distance='" + distance + '\'' +
                ", address='" + address + '\'' +
                ", hospitalsName='" + hospitalsName + '\'' +
                ", activityStatus=" + activityStatus +
                ", insuranceIsSet=" + insuranceIsSet +
                ", isRepair=" + isRepair +
                ", deductionCredit='" + deductionCredit + '\'' +
                ", deductionMethod=" + deductionMethod +
                ", projectPrice='" + projectPrice + '\'' +
                ", status=" + status +
                ", tagName='" + tagName + '\'' +
                ", plusTitle='" + plusTitle + '\'' +
                ", isChoosed=" + isChoosed +
                ", hospitalIsShow=" + hospitalIsShow +
                '}';
    }
}
