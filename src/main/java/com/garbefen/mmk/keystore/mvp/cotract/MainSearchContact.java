/*
 * Contract for a search screen: one SearchRequest feeds getAllSearch, and the View has separate
 * callbacks for the combined result and for hospital, doctor, hospital item and mall goods
 * results. With only a single search method in the Model, the presenter has to decide which
 * callback gets each response. A separate discovery request takes no argument and delivers a list
 * of TabCategoryResult.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.request.SearchRequest;
import com.garbefen.mmk.keystore.http.message.result.DoctorListResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalItemSearchResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalListResult;
import com.garbefen.mmk.keystore.http.message.result.IntergralMallItemListResult;
import com.garbefen.mmk.keystore.http.message.result.MainSearchResult;
import com.garbefen.mmk.keystore.http.message.result.TabCategoryResult;

import io.reactivex.Observable;

import java.util.List;

public interface MainSearchContact {
    interface View extends BaseView{
        void updateSearchAll(MainSearchResult mainSearchResult);
        void updateSearchHospital(HospitalListResult hospitalListResult);
        void updateSearchDoctor(DoctorListResult doctorListResult);
        void updateSearchHospitalItem(HospitalItemSearchResult hospitalItemSearchResult);
        void updateSearchMallGoods(IntergralMallItemListResult intergralMallItemListResult);
        void updateDiscovery(List<TabCategoryResult> tabCategoryResults);
    }
    interface Model extends BaseModel{
        Observable<WiResponse<Object>> getAllSearch(SearchRequest searchRequest);
        /**
         * The Model spells this method with a double "y", while the presenter uses
         * getDiscoveryRequest; implementations must use each spelling exactly.
         */
        Observable<WiResponse<Object>> getDiscoveryy();
    }
    abstract  class Present extends BasePresenter<View,Model>{
        public abstract void getAllSearchRequest(SearchRequest searchRequest);
        public abstract void getDiscoveryRequest();
    }
}
