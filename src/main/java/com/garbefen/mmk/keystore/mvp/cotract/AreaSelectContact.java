/*
 * Declares the contract for loading every city: the model fetches the data as an Observable and
 * can also save a list, and the view takes the list as AllCityData items.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.bean.AllCityData;
import com.garbefen.mmk.keystore.http.message.WiResponse;

import io.reactivex.Observable;

import java.util.List;

public interface AreaSelectContact {
    //p 的接口
    abstract class Present extends BasePresenter<View,Model> {
        /**
         * Takes no argument, and the model call it goes with takes none either.
         */
        public abstract void getAllAreaCityRequest();
    }

    //v 的接口
    interface View extends BaseView{
        //初始化所有城市的数据
        void initProvinces(List<AllCityData> data);

    }
    //M 的接口
    interface Model extends BaseModel{
        //获取所有城市的数据
        Observable<WiResponse> getAllCity();
        //保存全部城市的数据
        void saveAllCityData(List<AllCityData> data);
    }
}
