/*
 * Describes one doctor for a detail view: name, title, photo, star rating, qualification numbers
 * and certificates, a verified flag, a collected flag, a rich-text profile, the doctor's hospital,
 * and case and reservation counts. Most fields are strings, including both counts. The exceptions
 * are star as a float, isV as an int and collect as a boolean.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 医生详情
 */
public class DoctorInfoResult {

    private String name;
    private String post; //职称
    private String image;
    /**
     * star is a float, so a rating such as 4.5 keeps its half star. It reads 0.0 when unset.
     */
    private float star;
    private String qualificationsNumber; //资质编号
    /**
     * isV is an int flag. Only 1 is listed, as showing the verified mark, and the field reads 0
     * when unset.
     */
    private int isV; //1显示认证标识
    /**
     * collect is a primitive boolean, so an unset value reads false. Its getter is isCollect
     * rather than getCollect.
     */
    private boolean collect;
    /**
     * content holds the whole rich-text profile, markup included, in one string.
     */
    private String content; //医生简介，富文本
    private String licence; //执业证
    private String qualification; //资格证
    /**
     * mainQualification is a third qualification string beside licence and qualification, and this
     * class does not relate the three.
     */
    private String mainQualification;
    /**
     * The hospital fields describe the doctor's hospital as flat fields rather than through a
     * nested object, and hospitalId is a string.
     */
    private String hospitalId;
    private String hospitalName;
    private String hospitalAddress;
    private String hospitalLogo;
    private String hospitalTagName;
    /**
     * caseNumber and reservationNumber are strings, so this class does not sum or compare them as
     * numbers.
     */
    private String caseNumber; //案例量
    private String reservationNumber; //预约量

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public String getQualificationsNumber() {
        return qualificationsNumber;
    }

    public void setQualificationsNumber(String qualificationsNumber) {
        this.qualificationsNumber = qualificationsNumber;
    }

    public int getIsV() {
        return isV;
    }

    public void setIsV(int isV) {
        this.isV = isV;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLicence() {
        return licence;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getMainQualification() {
        return mainQualification;
    }

    public void setMainQualification(String mainQualification) {
        this.mainQualification = mainQualification;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getHospitalAddress() {
        return hospitalAddress;
    }

    public void setHospitalAddress(String hospitalAddress) {
        this.hospitalAddress = hospitalAddress;
    }

    public String getHospitalLogo() {
        return hospitalLogo;
    }

    public void setHospitalLogo(String hospitalLogo) {
        this.hospitalLogo = hospitalLogo;
    }

    public String getHospitalTagName() {
        return hospitalTagName;
    }

    public void setHospitalTagName(String hospitalTagName) {
        this.hospitalTagName = hospitalTagName;
    }

    public String getCaseNumber() {
        return caseNumber;
    }

    public void setCaseNumber(String caseNumber) {
        this.caseNumber = caseNumber;
    }

    public String getReservationNumber() {
        return reservationNumber;
    }

    public void setReservationNumber(String reservationNumber) {
        this.reservationNumber = reservationNumber;
    }
}
