/*
 * Holds one doctor with plain getters and setters, plus two nested lists for tags and skills. Each
 * list item is a small holder with its own getter and setter. The setters store the list reference
 * as given, so getDoctors_tags returns the same list object that was set, and changes to it show
 * through both.
 */
package com.garbefen.mmk.keystore.bean;

import java.util.List;

/**
 * A doctor as listed in search results and on a reservation.
 */
public class DoctorBean {
    /**
     * id and star are strings here, so numeric use needs parsing, and a missing value reads null
     * rather than 0.
     */
    private String id;
    private String name;
    private String image;
    private String post;
    private String hospitals_name;
    private String star;
    /**
     * reservationNumber, caseNumber and is_v are ints that read 0 when never set.
     */
    private int reservationNumber;
    private int caseNumber;
    private int is_v;
    /**
     * Both lists are null until their setters run, so iteration must check for null as well as for
     * an empty list.
     */
    private List<DoctorTagsBean> doctors_tags;
    private List<DoctorSkillBean> doctors_skill;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getHospitals_name() {
        return hospitals_name;
    }

    public void setHospitals_name(String hospitals_name) {
        this.hospitals_name = hospitals_name;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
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

    public int getIs_v() {
        return is_v;
    }

    public void setIs_v(int is_v) {
        this.is_v = is_v;
    }

    public List<DoctorTagsBean> getDoctors_tags() {
        return doctors_tags;
    }

    public void setDoctors_tags(List<DoctorTagsBean> doctors_tags) {
        this.doctors_tags = doctors_tags;
    }

    public List<DoctorSkillBean> getDoctors_skill() {
        return doctors_skill;
    }

    public void setDoctors_skill(List<DoctorSkillBean> doctors_skill) {
        this.doctors_skill = doctors_skill;
    }

    /**
     * A tag of the doctor; color 1 is shown purple, others blue.
     */
    public static class DoctorTagsBean {
        private String name;
        /**
         * Stored as an int code, not as a color value; this class does no mapping from code to
         * color.
         */
        private int color;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }

    /**
     * A skill of the doctor.
     */
    public static class DoctorSkillBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
