/*
 * Carries the user's profile values: avatar url, nickname, sex, birthday, province, city, area,
 * workplace, income and marriage. Every field is a String, so values such as the birthday or
 * income are held as the caller formatted them. Getters return exactly what the setters stored,
 * and unset fields stay null.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Changes the personal data of the user.
 */
public class ModifyPersonInfoRequest {
    private String headimgurl;
    private String nickname;
    /**
     * sex is text, not an enum, so any String is accepted, including an empty one; the same holds
     * for income and marriage.
     */
    private String sex;
    /**
     * birthday is not parsed here; it comes back exactly as it was set.
     */
    private String birthday;
    /**
     * province, city and area are three separate Strings with no check that they fit together.
     */
    private String province;
    private String city;
    private String area;
    private String workplace;
    private String income;
    private String marriage;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getWorkplace() {
        return workplace;
    }

    public void setWorkplace(String workplace) {
        this.workplace = workplace;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }
}
