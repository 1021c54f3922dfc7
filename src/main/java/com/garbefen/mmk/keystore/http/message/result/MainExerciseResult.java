/*
 * Gathers content for a main page: column and doctor entries that reuse MainBannerResult, a list
 * of category commodities, and tags that each hold a single String. Field declarations sit between
 * methods, which Java allows because declaration order inside a class does not affect access.
 * toString prints all four lists through their elements' own toString.
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.garbefen.mmk.keystore.bean.HospitalItemCommodity;

import java.util.List;

public class MainExerciseResult {

    private List<MainBannerResult> columns;//专栏
    private List<MainBannerResult> hospitalDoctors; //优秀医生

    public List<HomeTagBean> getHomeTags() {
        return homeTags;
    }

    public void setHomeTags(List<HomeTagBean> homeTags) {
        this.homeTags = homeTags;
    }

    private List<HospitalItemCommodity> cates;//专栏分类
    private List<HomeTagBean> homeTags;//首页标签
    public List<MainBannerResult> getColumns() {
        return columns;
    }

    public void setColumns(List<MainBannerResult> columns) {
        this.columns = columns;
    }

    public List<HospitalItemCommodity> getCates() {
        return cates;
    }

    public void setCates(List<HospitalItemCommodity> cates) {
        this.cates = cates;
    }

    public List<MainBannerResult> getHospitalDoctors() {
        return hospitalDoctors;
    }

    public void setHospitalDoctors(List<MainBannerResult> hospitalDoctors) {
        this.hospitalDoctors = hospitalDoctors;
    }

    @Override
    public String toString() {
        return "MainExerciseResult{" +
                "columns=" + columns +
                ", hospitalDoctors=" + hospitalDoctors +
                ", cates=" + cates +
                ", homeTags=" + homeTags +
                '}';
    }

    /**
     * Non-static inner class, so each instance keeps a reference to an enclosing
     * MainExerciseResult, and code outside this class must create one as outer.new HomeTagBean().
     * It holds only one String value.
     */
    public class HomeTagBean{

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
