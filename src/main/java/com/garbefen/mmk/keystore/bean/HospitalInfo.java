/*
 * Holds one hospital listing: name, location, logo, counts, distance, rating texts and labels,
 * each through a getter and setter, plus a toString for logging.
 */
package com.garbefen.mmk.keystore.bean;

public class HospitalInfo {
    private String name;
    /**
     * Longitude and latitude are strings, so any geometry needs a parse first; a blank or
     * malformed value fails at that parse.
     */
    private String lng;
    private String lat;
    private String address;
    private String logo;
    private String id;
    /**
     * The two counts are ints and read 0 when never set.
     */
    private int beauty_project_count;
    private int doctors_count;
    /**
     * Distance is a ready-to-use double, unlike the string coordinates above.
     */
    private double distance;
    private String tags_name;
    /**
     * The star rating is kept as text, not as a number.
     */
    private String star;
    private String label;
    /**
     * gold_status and top are int codes, 0 when never set.
     */
    private int gold_status;
    private int top;
    /**
     * Both counts are strings and, unlike most fields here, use camelCase names.
     */
    private String reservationNumber;
    private String caseNumber;
    /**
     * The label is an int code while the score is kept as text.
     */
    private int exam_info_label;
    private String exam_info_score;

    /**
     * The accessors below only read and write the matching field, with no checks.
     */
    public int getExam_info_label() {
        return exam_info_label;
    }

    public void setExam_info_label(int exam_info_label) {
        this.exam_info_label = exam_info_label;
    }

    public String getExam_info_score() {
        return exam_info_score;
    }

    public void setExam_info_score(String exam_info_score) {
        this.exam_info_score = exam_info_score;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public String getReservationNumber() {
        return reservationNumber;
    }

    public void setReservationNumber(String reservationNumber) {
        this.reservationNumber = reservationNumber;
    }

    public String getCaseNumber() {
        return caseNumber;
    }

    public void setCaseNumber(String caseNumber) {
        this.caseNumber = caseNumber;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getTags_name() {
        return tags_name;
    }

    public void setTags_name(String tags_name) {
        this.tags_name = tags_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getBeauty_project_count() {
        return beauty_project_count;
    }

    public void setBeauty_project_count(int beauty_project_count) {
        this.beauty_project_count = beauty_project_count;
    }

    public int getDoctors_count() {
        return doctors_count;
    }

    public void setDoctors_count(int doctors_count) {
        this.doctors_count = doctors_count;
    }

    /**
     * Returns the stored double unchanged; no unit conversion happens here.
     */
    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getGold_status() {
        return gold_status;
    }

    public void setGold_status(int gold_status) {
        this.gold_status = gold_status;
    }

    /**
     * Prints every field except exam_info_label and exam_info_score, so those two never show up in
     * logs built from it.
     */
    @Override
    public String toString() {
        // Strings are quoted, so a null prints as 'null' inside the quotes.
        return "HospitalInfo{" +
                "name='" + name + '\'' +
                ", lng='" + lng + '\'' +
                ", lat='" + lat + '\'' +
                ", address='" + address + '\'' +
                ", logo='" + logo + '\'' +
                ", id='" + id + '\'' +
                ", beauty_project_count=" + beauty_project_count +
                ", doctors_count=" + doctors_count +
                ", distance=" + distance +
                ", tags_name='" + tags_name + '\'' +
                ", star='" + star + '\'' +
                ", label='" + label + '\'' +
                ", gold_status=" + gold_status +
                ", top=" + top +
                ", reservationNumber='" + reservationNumber + '\'' +
                ", caseNumber='" + caseNumber + '\'' +
                '}';
    }
}
