/*
 * Declares presenter, view and model types with no members beyond BasePresenter, BaseView and
 * BaseModel.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;

public interface EmptyContract {
    abstract class  Present extends BasePresenter<View,Model>{ }
    interface View extends BaseView{ }
    interface Model extends BaseModel{ }
}
