/*
 * A doctor row as a plain holder, with a getter and setter per field. Its types differ from
 * DoctorBean: here id and isV are ints and star is a float, while DoctorBean keeps id and star as
 * strings. Moving data between the two therefore needs parsing, for example
 * Float.parseFloat("4.5") for star.
 */
package com.garbefen.mmk.keystore.bean;

/**
 * A doctor as listed on a hospital or category page.
 */
public class Doctor {
    private int id;
    private String name;
    private String image;
    private String post;
    private String hospitalsName;
    private float star;
    private int isV;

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

    public String getHospitalsName() {
        return hospitalsName;
    }

    public void setHospitalsName(String hospitalsName) {
        this.hospitalsName = hospitalsName;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public int getIsV() {
        return isV;
    }

    public void setIsV(int isV) {
        this.isV = isV;
    }
}
