/*
 * Declares the contract for an encyclopedia with three queries: categories, an info list and one
 * entry's detail. Each presenter request has one model call returning an Observable of
 * WiResponse<Object> and one view method taking the typed data.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.EncyclopediaCategory;
import com.garbefen.mmk.keystore.http.message.result.EncyclopediaDetailResult;
import com.garbefen.mmk.keystore.http.message.result.EncyclopediaInfo;

import io.reactivex.Observable;

import java.util.List;

public interface EncyclopediaContact {
    /**
     * The category query takes no argument while info and detail take an untyped Object;
     * categories and info arrive as lists, detail as one EncyclopediaDetailResult.
     */
    abstract class Present extends BasePresenter<View, Model> {
        // 查询大百科Category信息
        public abstract void queryEncyclopediaCategoryRequest();
        // 查询大百科Info信息
        public abstract void queryEncyclopediaInfoRequest(Object req);
        // 查询大百科Detail信息
        public abstract void queryEncyclopediaDetailRequest(Object req);
    }

    //v 的接口
    interface View extends BaseView {
        // 查询大百科Category信息
        void queryEncyclopediaCategoryResult(List<EncyclopediaCategory> data);
        // 查询大百科Info信息
        void queryEncyclopediaInfoResult(List<EncyclopediaInfo> data);
        // 查询大百科Detail信息
        void queryEncyclopediaDetailResult(EncyclopediaDetailResult data);

    }
    //Mder 的接口
    interface Model extends BaseModel {
        // 查询大百科Category信息
        Observable<WiResponse<Object>> queryEncyclopediaCategory();
        // 查询大百科Info信息
        Observable<WiResponse<Object>> queryEncyclopediaInfo(Object req);
        // 查询大百科Detail信息
        Observable<WiResponse<Object>> queryEncyclopediaDetail(Object req);
    }
}
