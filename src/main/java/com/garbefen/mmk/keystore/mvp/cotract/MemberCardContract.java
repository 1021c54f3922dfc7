/*
 * Contract for loading member cards: queryMemberCardListRequest passes an untyped query to the
 * Model's Observable, and the View receives the result as a list of VipCardBean.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.bean.VipCardBean;
import com.garbefen.mmk.keystore.http.message.WiResponse;

import io.reactivex.Observable;

import java.util.List;

public interface MemberCardContract {
    interface View extends BaseView{
       void queryMemberCardListResult(List<VipCardBean> cards);
    }
    interface Model extends BaseModel{
        Observable<WiResponse<Object>> queryMemberCardList(Object object);
    }
    abstract class Present extends BasePresenter<View,Model>{
        public abstract void queryMemberCardListRequest(Object object);
    }
}
