/*
 * Carries one date group of viewed projects: a time value for the group and a list of ListBean
 * rows, each describing one project with its hospital, price, promotion state and coin deduction.
 * The fields are plain and only hold what the setters receive; no method derives or checks any
 * value.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.util.List;

/**
 * 项目足迹，按日期分组
 */
public class ProjectFootprintResult {

    /**
     * Group key shared by every row in list; its unit is not fixed here, and it is stored and
     * returned unchanged.
     */
    private long time;
    /**
     * Null until setList is called, so callers iterating it should check first.
     */
    private List<ListBean> list;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One project row in the group; its ids are ints while its price and credit fields are
     * Strings.
     */
    public static class ListBean {

        private int id;
        private int hospitalId;
        private String name;
        private String image;
        private String hospitalsName;
        /**
         * An int flag, not a boolean: only the value 2 has a documented meaning, so test it with
         * == 2 rather than treating any nonzero value as set.
         */
        private int insuranceIsSet; //2分期保险
        /**
         * Only 1 is documented; a fresh bean holds 0 until setIsRepair is called.
         */
        private int isRepair; //1维权保障
        /**
         * Codes 1 to 4 tell which price state applies; 0, the int default, is outside the
         * documented range and needs its own handling.
         */
        private int activityStatus; //1即将开抢 2抢购中 3优惠 4原价
        private String discounts;
        /**
         * Prices and discounts are Strings, so they keep whatever formatting they arrive with and
         * must be parsed before any arithmetic.
         */
        private String projectPrice;
        /**
         * Pairs with deductionCredit: 1 and 2 say which coin kind that credit amount is counted
         * in.
         */
        private int deductionMethod; //1金币 2银币
        private String deductionCredit;
        private String plusTitle;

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

        public String getHospitalsName() {
            return hospitalsName;
        }

        public void setHospitalsName(String hospitalsName) {
            this.hospitalsName = hospitalsName;
        }

        public int getInsuranceIsSet() {
            return insuranceIsSet;
        }

        public void setInsuranceIsSet(int insuranceIsSet) {
            this.insuranceIsSet = insuranceIsSet;
        }

        public int getIsRepair() {
            return isRepair;
        }

        public void setIsRepair(int isRepair) {
            this.isRepair = isRepair;
        }

        public int getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(int activityStatus) {
            this.activityStatus = activityStatus;
        }

        public String getDiscounts() {
            return discounts;
        }

        public void setDiscounts(String discounts) {
            this.discounts = discounts;
        }

        public String getProjectPrice() {
            return projectPrice;
        }

        public void setProjectPrice(String projectPrice) {
            this.projectPrice = projectPrice;
        }

        public int getDeductionMethod() {
            return deductionMethod;
        }

        public void setDeductionMethod(int deductionMethod) {
            this.deductionMethod = deductionMethod;
        }

        public String getDeductionCredit() {
            return deductionCredit;
        }

        public void setDeductionCredit(String deductionCredit) {
            this.deductionCredit = deductionCredit;
        }

        public String getPlusTitle() {
            return plusTitle;
        }

        public void setPlusTitle(String plusTitle) {
            this.plusTitle = plusTitle;
        }
    }
}
