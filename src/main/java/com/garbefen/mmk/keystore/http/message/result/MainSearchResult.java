/*
 * Carries one home-page search response: four result lists (projects, shops, hospitals, doctors)
 * plus a Total of per-category counts, and an item type. The item type is exposed through
 * MultiItemEntity.getItemType, which lets a multi-type adapter from that library choose a layout
 * for each item. The object holds state only, and every getter returns the stored reference
 * itself, so a caller that changes a returned list changes the one held here. Until setItemType is
 * called, getItemType yields 0.
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garbefen.mmk.keystore.bean.DoctorBean;
import com.garbefen.mmk.keystore.bean.HospitalInfo;
import com.garbefen.mmk.keystore.bean.HospitalItem;
import com.garbefen.mmk.keystore.bean.IntegralGoodsBean;

import java.util.List;

/**
 * 首页搜索结果类
 */

public class MainSearchResult implements MultiItemEntity {

    /**
     * Values for itemType, each naming one of the four lists below. No constant is 0, the int
     * default, so an object whose type was never set matches none of them.
     */
    public static final int TYPE_HOSPITALITEM_LIST_ITEM = 1;
    public static final int TYPE_INTERGRAL_MALL_LIST_ITEM = 2;
    public static final int TYPE_HOSPITAL_LIST_ITEM = 3;
    public static final int TYPE_DOCTOR_LIST_ITEM = 4;

    private List<HospitalItem> projects;
    private List<IntegralGoodsBean> shops;
    private List<HospitalInfo> hospital;
    private List<DoctorBean> doctor;
    private Total total;

    /**
     * Not derived from which lists are non-null: nothing here sets it from the data, so it stays
     * whatever setItemType last stored.
     */
    private int itemType;

    public List<HospitalItem> getProjects() {
        return projects;
    }

    public void setProjects(List<HospitalItem> projects) {
        this.projects = projects;
    }

    public List<IntegralGoodsBean> getShops() {
        return shops;
    }

    public void setShops(List<IntegralGoodsBean> shops) {
        this.shops = shops;
    }

    public List<HospitalInfo> getHospital() {
        return hospital;
    }

    public void setHospital(List<HospitalInfo> hospital) {
        this.hospital = hospital;
    }

    public List<DoctorBean> getDoctor() {
        return doctor;
    }

    public void setDoctor(List<DoctorBean> doctor) {
        this.doctor = doctor;
    }

    public Total getTotal() {
        return total;
    }

    public void setTotal(Total total) {
        this.total = total;
    }

    /**
     * 设置item的type类型
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Per-category totals are kept as Strings, and each is null until set. A caller parses them
     * before any arithmetic, e.g. Integer.parseInt("12") gives 12.
     */
    public static class Total {

        private String projects_total;

        private String shops_total;

        private String hospital_total;

        private String doctor_total;

        public String getProjects_total() {
            return projects_total;
        }

        public void setProjects_total(String projects_total) {
            this.projects_total = projects_total;
        }

        public String getShops_total() {
            return shops_total;
        }

        public void setShops_total(String shops_total) {
            this.shops_total = shops_total;
        }

        public String getHospital_total() {
            return hospital_total;
        }

        public void setHospital_total(String hospital_total) {
            this.hospital_total = hospital_total;
        }

        public String getDoctor_total() {
            return doctor_total;
        }

        public void setDoctor_total(String doctor_total) {
            this.doctor_total = doctor_total;
        }
    }
}
