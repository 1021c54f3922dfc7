/*
 * Declares the contract for searching hospital projects by keyword: one request, one model call
 * returning an Observable, and one view method taking the result list.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.HospitalItemListResult;

import io.reactivex.Observable;

/**
 * The request is an untyped Object, so the keyword travels inside whatever object the caller
 * passes.
 */
public interface HospitalItemSearchContact {
    //P  接口
    abstract class Present extends BasePresenter<View, Model> {
        //根据关键字搜索项目
        public abstract void getHospitalSearchRequest(Object req);


    }

    //V  接口
    interface View extends BaseView {
        //更新搜索列表
        void updateHospitalSearchResult(HospitalItemListResult data);


    }

    //M  接口
    interface Model extends BaseModel {
        //根据关键字搜索项目
        Observable<WiResponse<Object>> getHospitalSearch(Object req);


    }
}
