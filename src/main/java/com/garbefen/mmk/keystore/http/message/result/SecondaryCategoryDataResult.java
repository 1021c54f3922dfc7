/*
 * Groups four lists in one object: CategoryBean entries in cates, HospitalListBean entries in
 * hospitals, ProjectBean entries in projectData and Doctor entries in doctors. The getters and
 * setters pass list references through with no copy or null check, so an unset list reads null and
 * callers must guard against that before iterating.
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.garbefen.mmk.keystore.bean.CategoryBean;
import com.garbefen.mmk.keystore.bean.Doctor;
import com.garbefen.mmk.keystore.bean.HospitalListBean;
import com.garbefen.mmk.keystore.bean.ProjectBean;

import java.util.List;

public class SecondaryCategoryDataResult {

    private List<CategoryBean> cates;
    /**
     * hospital_id : 2
     * hospital_type : 1
     * city_name : 广州
     * hospital_level : 二级
     * attr_id : 1
     * star : five
     */
    private List<HospitalListBean> hospitals;
    /**
     * id : 204
     * name : 下颌角
     * price : 450.00
     * cost_price : 400.00
     * hospital_id : 2
     * hospital_type : 1
     */
    private List<ProjectBean> projectData;
    /**
     * doctor_id : 1
     * hospital_type : 1
     * hospital_id : 1
     * price : 1200
     */

    private List<Doctor> doctors;

    public List<CategoryBean> getCates() {
        return cates;
    }

    public void setCates(List<CategoryBean> cates) {
        this.cates = cates;
    }

    public List<ProjectBean> getProjectData() {
        return projectData;
    }

    public void setProjectData(List<ProjectBean> projectData) {
        this.projectData = projectData;
    }

    public List<HospitalListBean> getHospitals() {
        return hospitals;
    }

    public void setHospitals(List<HospitalListBean> hospitals) {
        this.hospitals = hospitals;
    }

    /**
     * Doctor is a different type from the DoctorBean used by ReservationDetailResult, so these two
     * doctor lists cannot be assigned to each other.
     */
    public List<Doctor> getDoctors() {
        return doctors;
    }

    public void setDoctors(List<Doctor> doctors) {
        this.doctors = doctors;
    }

}
