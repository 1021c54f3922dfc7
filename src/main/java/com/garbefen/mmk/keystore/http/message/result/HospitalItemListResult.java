/*
 * Holds a list of HospitalItem entries, a string bcName, one banner entry under getAds and a list
 * of ProjectBean entries.
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.garbefen.mmk.keystore.bean.HospitalItem;
import com.garbefen.mmk.keystore.bean.ProjectBean;

import java.util.List;

public class HospitalItemListResult {

    private List<HospitalItem>data;

    private String bcName;

    /**
     * A single MainBannerResult, not a list; its accessors are named getGetAds and setGetAds.
     */
    private MainBannerResult getAds;

    private List<ProjectBean>projectData;

    public List<HospitalItem> getData() {
        return data;
    }

    public void setData(List<HospitalItem> data) {
        this.data = data;
    }

    public String getBcName() {
        return bcName;
    }

    public void setBcName(String bcName) {
        this.bcName = bcName;
    }

    public List<ProjectBean> getProjectData() {
        return projectData;
    }

    public void setProjectData(List<ProjectBean> projectData) {
        this.projectData = projectData;
    }

    public MainBannerResult getGetAds() {
        return getAds;
    }

    public void setGetAds(MainBannerResult getAds) {
        this.getAds = getAds;
    }

    /**
     * Prints only projectData and bcName; data and getAds never appear in the output.
     */
    @Override
    public String toString() {
        return "HospitalItemListResult{" +
                "projectData=" + projectData +
                ", bcName='" + bcName + '\'' +
                '}';
    }
}
