/*
 * Downloads the full city tree, flattens it into a list of AllCityData rows, stores them through
 * the model and hands the province list to the view. The network call, the flattening, the save
 * and the province lookup all run inside one flatMap on a new thread. Only the view callbacks run
 * on the Android main thread. mListCitys is shared between getAllAreaCityRequest and
 * ConvertTreeNode, which fills it recursively.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.bean.AllCityData;
import com.garbefen.mmk.keystore.bean.CityNode;
import com.garbefen.mmk.keystore.greendao.AllCityDaoImpl;
import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.GetCityResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.AreaSelectContact;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AreaSelectPresent extends AreaSelectContact.Present {

    /**
     * Flat output of ConvertTreeNode for the current download; null until the first response is
     * processed.
     */
    private List<AllCityData> mListCitys = null;
    private List<AllCityData> listProvinces = null;

    @Override
    public void getAllAreaCityRequest() {
        if(mModel==null)
            return;
        mModel.getAllCity().flatMap(new Function<WiResponse, ObservableSource<List<AllCityData>>>() {
            @Override
            public ObservableSource<List<AllCityData>> apply(WiResponse response) throws Exception {
                GetCityResult result = json2Bean(parseResponse(response),GetCityResult.class);
                List<CityNode> list = result.getData();
                // A fresh list for each response, so a repeated request does not append to rows
                // from an earlier one.
                mListCitys = new ArrayList<>();
                ConvertTreeNode(list);
                // The save runs before AllCityDaoImpl.getProvinces is called, both on the same
                // background thread.
                mModel.saveAllCityData(mListCitys);

                listProvinces = AllCityDaoImpl.getProvinces();
                return Observable.just(listProvinces);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<AllCityData>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading(null);
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    // The list emitted by the flatMap arrives here on the main thread and goes to
                    // initProvinces after a cast of mView to AreaSelectContact.View.
                    @Override
                    public void onNext(List<AllCityData> value) {
                        super.onNext(value);
                        mView.hideLoading();
                        ((AreaSelectContact.View) mView).initProvinces(value);
                    }
                });
    }

    /**
     * Depth-first copy of the tree in which each node is added before its children, so A with
     * children B (which has child D) and C yields A, B, D, C. A null children list ends that
     * branch, and pid keeps each row's link to its parent.
     */
    private void ConvertTreeNode(List<CityNode> list)
    {
        for(CityNode node : list)
        {
            AllCityData data = new AllCityData();
            data.setId(node.getId());
            data.setPid(node.getPid());
            data.setName(node.getName());
            mListCitys.add(data);
            if(node.getChildren()!=null)
                ConvertTreeNode(node.getChildren());
        }
    }
}
