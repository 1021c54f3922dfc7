/*
 * Models one hospital's detail page: name, logo, address and coordinates, descriptive text, exam
 * data, counts, a collect flag and four string lists for images, environment, licences and refund
 * items. Coordinates are text rather than numbers, and each list stays null when never set.
 * Accessors pass values through unchanged, with no validation or conversion.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.util.List;

/**
 * 医院详情
 */
public class HospitalDeilResult {

    private int id;
    private String name;
    private String logo;
    private String address;
    /**
     * Latitude and longitude are text; they are not validated or parsed in this class, so a caller
     * needing numbers must convert them itself.
     */
    private String lat;
    private String lng;
    /**
     * A single tag string, not a list.
     */
    private String tag;
    private String rangeTreatment; //诊疗范围
    private String content; //医院简介，富文本
    /**
     * Reads 0 when unset, which is not the screened value.
     */
    private int examStatus; //1精心筛选
    /**
     * Exam score as an int, kept apart from the status flag above.
     */
    private int examScore;
    /**
     * Counts are ints here, while the doctor list item keeps its counts as text.
     */
    private int reservationNumber;
    private int caseNumber;
    /**
     * Boolean flag; false when never set.
     */
    private boolean collect;
    /**
     * Each list is stored as given and returned as the same reference; none is copied or
     * null-checked.
     */
    private List<String> images;
    private List<String> environments; //医院环境
    private List<String> institutionLicenseImages; //医院执业证书
    private List<String> supportRefunds; //无理由退款

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getRangeTreatment() {
        return rangeTreatment;
    }

    public void setRangeTreatment(String rangeTreatment) {
        this.rangeTreatment = rangeTreatment;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(int examStatus) {
        this.examStatus = examStatus;
    }

    public int getExamScore() {
        return examScore;
    }

    public void setExamScore(int examScore) {
        this.examScore = examScore;
    }

    public int getReservationNumber() {
        return reservationNumber;
    }

    public void setReservationNumber(int reservationNumber) {
        this.reservationNumber = reservationNumber;
    }

    public int getCaseNumber() {
        return caseNumber;
    }

    public void setCaseNumber(int caseNumber) {
        this.caseNumber = caseNumber;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getEnvironments() {
        return environments;
    }

    public void setEnvironments(List<String> environments) {
        this.environments = environments;
    }

    public List<String> getInstitutionLicenseImages() {
        return institutionLicenseImages;
    }

    public void setInstitutionLicenseImages(List<String> institutionLicenseImages) {
        this.institutionLicenseImages = institutionLicenseImages;
    }

    public List<String> getSupportRefunds() {
        return supportRefunds;
    }

    public void setSupportRefunds(List<String> supportRefunds) {
        this.supportRefunds = supportRefunds;
    }
}
