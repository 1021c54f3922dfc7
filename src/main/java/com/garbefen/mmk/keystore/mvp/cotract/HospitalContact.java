/*
 * Declares the contract for hospitals and doctors: hospital lists and details, a hospital's
 * doctors and projects, project categories, doctor lists, details and projects, job titles, doctor
 * keywords, and adding or removing a favourite. Each of the thirteen presenter requests has one
 * model call returning an Observable of WiResponse<Object> and one view method taking the typed
 * data. Names do not always line up: for the project category list the model and view methods are
 * getHospitalItemCommunity and queryHospitalItemCommunityResult, and the model's job-title call is
 * itself named queryJobListRequest.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.bean.CategoryBean;
import com.garbefen.mmk.keystore.bean.Doctor;
import com.garbefen.mmk.keystore.bean.ProjectBean;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.DoctorInfoResult;
import com.garbefen.mmk.keystore.http.message.result.DoctorJobData;
import com.garbefen.mmk.keystore.http.message.result.DoctorListResult;
import com.garbefen.mmk.keystore.http.message.result.DoctorListResultBean;
import com.garbefen.mmk.keystore.http.message.result.DoctorRecommondProjectListResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalDeilResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalListResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * Favourite and unfavourite results reach the view only as a boolean success flag. Job titles and
 * doctor keywords take no request, while every other call takes an untyped Object. Results come in
 * two shapes: hospital lists, doctor lists and recommended projects use wrapper types, while a
 * hospital's doctors, hospital projects, doctor projects, categories, job titles and keywords
 * arrive as plain Lists, the keywords reusing DoctorListResultBean.TagListBean.
 */
public interface HospitalContact {
    //P  接口
    abstract class Present extends BasePresenter<View, Model> {
        //查询医院列表
        public abstract void queryHospitalListRequest(Object req);
        //获取医院详情
        public abstract void queryHospitalDetailRequest(Object req);
        //获取医院详情 医生列表
        public abstract void queryHospitalDetailDoctorRequest(Object req);

        //收藏
        public abstract void queryCollnectRequest(Object req);
        //取消收藏
        public abstract void queryCancleCollnectRequest(Object req);

        //查询医院项目
        public abstract void queryHospitalItemListRequest(Object req);
        //查询医院 项目分类列表
        public abstract void getHospitalItemAllTypeRequest(Object req);

        //查询医生列表
        public abstract void queryDoctorListRequest(Object req);
        //获取医生详情
        public abstract void queryDoctorDetailRequest(Object req);

        //获取医生项目列表
        public abstract void queryDoctorProjectRequest(Object req);
        //获取医生推荐项目列表
        public abstract void queryDoctorRecommendProjectRequest(Object req);
        //职称列表
        public abstract void queryJobListRequest();
        //查询医生关键词列表
        public abstract void queryDoctorKeyWordListRequest();
    }
    //V  接口
    interface View extends BaseView {
        //医院列表
        void queryHospitalListResult(HospitalListResult result);
        //医院详情
        void queryHospitalDetailResult(HospitalDeilResult result);
        //医院详情 医生列表
        void queryHospitalDetailDocotResult(List<Doctor> result);

        //收藏
        void queryCollnectResult(boolean isSuccess);
        //取消收藏
        void queryCancleCollnectResult(boolean isSuccess);

        //医院项目列表
        void queryHospitalItemListResult(List<ProjectBean> result);
        //查询医院 项目分类列表
        void queryHospitalItemCommunityResult(List<CategoryBean> result);

        //医生列表
        void queryDoctorListResult(DoctorListResult result);
        //医生详情
        void queryDoctorDetailResult(DoctorInfoResult result);

        //医生项目列表
        void queryDoctorProjectResult(List<ProjectBean> result);

        //医生推荐项目列表
        void queryDoctorRecommendProjectResult(DoctorRecommondProjectListResult result);

        //职称列表
        void queryJobListResult(List<DoctorJobData> result);

        //查询医生关键词列表
        void queryDoctorKeyWordListResult(List<DoctorListResultBean.TagListBean> result);

    }
    //M  接口
    interface Model extends BaseModel {
        //查询医院列表
        Observable<WiResponse<Object>> queryHospitalList(Object req);
        //获取医院详情
        Observable<WiResponse<Object>> queryHospitalDetail(Object req);
        //获取医院详情医生列表
        Observable<WiResponse<Object>> queryHospitalDetailDoctor(Object req);

        //收藏
        Observable<WiResponse<Object>> queryCollnect(Object req);
        //取消收藏
        Observable<WiResponse<Object>> queryCancleCollnect(Object req);

        //查询医院项目列表
        Observable<WiResponse<Object>> queryHospitalItemList(Object req);
        //查询医院 项目分类列表
        Observable<WiResponse<Object>> getHospitalItemCommunity(Object req);

        //查询医生列表
        Observable<WiResponse<Object>> queryDoctorList(Object req);
        //获取医生详情
        Observable<WiResponse<Object>> queryDoctorDetail(Object req);
        //获取医生项目列表
        Observable<WiResponse<Object>> queryDoctorProject(Object req);
        //获取医生推荐项目列表
        Observable<WiResponse<Object>> queryDoctorRecommendProject(Object req);
        //获取职称列表
        Observable<WiResponse<Object>> queryJobListRequest();
        //查询医生关键词列表
        Observable<WiResponse<Object>> queryDoctorKeyWordList();
    }
}
