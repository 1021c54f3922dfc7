/*
 * A hospital row as a plain holder: each field has one getter and one setter that just read or
 * assign it, with no checks. Counts and status codes are ints that read 0 when unset. star and
 * examScore are strings, so a caller that compares or sorts by them parses the text first and
 * handles null.
 */
package com.garbefen.mmk.keystore.bean;

/**
 * A hospital in a hospital list. isChoosed is the row's selection while the list is edited.
 */
public class HospitalListBean {
    /**
     * id is an int here, unlike the String id of HospitalItemCommodity.
     */
    private int id;
    private String name;
    private String logo;
    private String address;
    private int reservationNumber;
    private int caseNumber;
    /**
     * tag, label and tagName are three separate strings; nothing in this class links them.
     */
    private String tag;
    private String label;
    private String tagName;
    /**
     * examStatus, goldStatus, top and status are int codes, and this class gives no meaning to
     * their values.
     */
    private int examStatus;
    private String examScore;
    private int goldStatus;
    private int top;
    private int status;
    private String star;
    private int beautyProjectCount;
    /**
     * Defaults to false, so each row starts unselected until setChoosed(true) is called; toggling
     * a row means writing back the negation of isChoosed().
     */
    private boolean isChoosed;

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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(int examStatus) {
        this.examStatus = examStatus;
    }

    public String getExamScore() {
        return examScore;
    }

    public void setExamScore(String examScore) {
        this.examScore = examScore;
    }

    public int getGoldStatus() {
        return goldStatus;
    }

    public void setGoldStatus(int goldStatus) {
        this.goldStatus = goldStatus;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public int getBeautyProjectCount() {
        return beautyProjectCount;
    }

    public void setBeautyProjectCount(int beautyProjectCount) {
        this.beautyProjectCount = beautyProjectCount;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean isChoosed) {
        this.isChoosed = isChoosed;
    }
}
