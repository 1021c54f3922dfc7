/*
 * Models one doctor row in a list, with display text, counts, a rating and int flags, plus a
 * nested tag type. The received fields arrive through setters, while choosed lives only on the
 * client to track selection during collection editing. Each tag carries its own colour code, and
 * the same tag type is read both from an item's tagList and from the keyword list of
 * DoctorListResult.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.util.List;

/**
 * 医生列表项
 */
public class DoctorListResultBean {

    private String id;
    private String name;
    private String image;
    private String position;
    private String hospitalName;
    /**
     * Rating as a float, so fractional values such as 4.5 are kept as they are.
     */
    private float star;
    /**
     * Reservation and case counts are held as text here, unlike the int counts on the hospital
     * detail, so any arithmetic or comparison needs a parse first.
     */
    private String reservationNumber;
    private String caseNumber;
    /**
     * A field that is never set holds 0, which is not the VIP value.
     */
    private int vip; //1显示VIP标识
    /**
     * A field that is never set also reads 0, the normal state.
     */
    private int status; //0正常
    /**
     * Display tags; each TagListBean picks its colour from its own code, independently of the
     * other tags in the list.
     */
    private List<TagListBean> tagList;
    private List<String> labelList; //擅长项目
    /**
     * A freshly built instance starts false, and the value is not part of the received data, so
     * any selection is lost when items are replaced by newly built instances.
     */
    private boolean choosed; //收藏编辑时是否选中，本地使用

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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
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

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagListBean> tagList) {
        this.tagList = tagList;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    /**
     * 医生标签/关键词
     */
    public static class TagListBean {

        private String id;
        private String name;
        /**
         * An unset code reads 0 and so falls into the blue case, as does any value other than 1.
         */
        private int color; //1紫色 其他蓝色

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

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }
}
