/*
 * Fragment base that builds its view from getLayoutResource, which may be a layout id or a ready
 * View. It binds ButterKnife to that view and fills mPresenter and mModel from the generic
 * arguments through TUtil, giving the presenter the host activity as its mContext. It then runs
 * initPresenter and initView, in that order. isDetach follows onAttach and onDetach, onDestroyView
 * unbinds ButterKnife and onDestroy detaches the presenter. Toast, loading-dialog, keyboard and
 * status-bar helpers round it out.
 */
package com.garbefen.mmk.keystore.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.util.MyActivityManager;
import com.garbefen.mmk.keystore.util.TUtil;
import com.garbefen.mmk.keystore.util.ToastUitl;
import com.garbefen.mmk.keystore.widget.VDialog;

public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {

    /**
     * 布局文件，type of int or View
     *
     * @return
     */
    protected abstract Object getLayoutResource();

    /**
     * P层绑定等初始化
     */
    public abstract void initPresenter();

    /**
     * 数据拉取 / 事件绑定 / View监听
     */
    protected abstract void initView();

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * True until onAttach runs, and true again once onDetach runs.
     */
    protected boolean isDetach=true;
    public T mPresenter;
    public E mModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        // getLayoutResource is called again for each check and cast: an Integer result is taken
        // from the second call and a View from the third.
        if (getLayoutResource() instanceof Integer) {
            view = inflater.inflate((int) getLayoutResource(), container, false);
        } else if (getLayoutResource() instanceof View) {
            view = (View) getLayoutResource();
        } else {
            // Any other result, including null, ends the view creation with this exception.
            throw new ClassCastException("type of setLayout() must be int or View!");
        }
        // Binding happens before initView so bound fields are ready there.
        unbinder = ButterKnife.bind(this, view);
        mPresenter = TUtil.getT(BaseFragment.this, 0);
        mModel = TUtil.getT(BaseFragment.this, 1);
        if (mPresenter != null) {
            // The presenter's context is set only when TUtil gave a presenter.
            mPresenter.mContext = getActivity();
        }
        // initPresenter runs before initView, so view setup can use a wired presenter.
        initPresenter();
        initView();
        return view;
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setImmersive() {
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getActivity().getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setImmersiveWhiteTitle() {
        // Uses the activity at the top of MyActivityManager's stack rather than getActivity.
        Activity activity = MyActivityManager.getActivityManager().currentActivity();
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = activity.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
        // On API 23 and above this replaces the flags set just before with the light-status-bar
        // flag plus LAYOUT_FULLSCREEN.
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
    public void showLoad(String message){
        VDialog.getDialogInstance().showLoadingDialog(message,true);
    }
    public void hideLoad(){
        VDialog.getDialogInstance().hideLoadingDialog();
    }
    public void closeInputMethod(Activity activity) {
        if (activity == null)
            return;
        // Unlike the activity version, the input service comes from the given activity.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //判断是否唤起软键盘
        if (imm == null)
            return;
        if (imm.isActive() && imm != null) {
            if (activity.getCurrentFocus() == null)
                return;
            //隐藏软键盘
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
        }
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        PLog.e("BaseFragment","BaseFragment onAttach"+this);
        isDetach = false;
    }
    @Override
    public void onDetach() {
        PLog.e("BaseFragment","BaseFragment onDetach"+this);
        isDetach = true;
        super.onDetach();
    }

    /**
     * 显示短toast
     *
     * @param msg
     */
    public void showShortToast(String msg) {
        ToastUitl.showShort(msg);
    }

    public void showShortToast(int strResId) {
        ToastUitl.showShort(strResId);
    }

    /**
     * 显示长toast
     *
     * @param strResId
     */
    public void showLongToast(int strResId) {
        ToastUitl.showLong(strResId);
    }
    /**
     * 显示长toast
     *
     * @param msg
     */
    public void showLongToast(String msg) {
        ToastUitl.showLong(msg);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Assumes onCreateView ran and set unbinder.
        unbinder.unbind();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the presenter is detached; the model is left untouched.
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }
}
