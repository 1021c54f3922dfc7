/*
 * Base fragment that builds its view from either a layout id or a ready View, binds views with
 * ButterKnife and creates its presenter and model through TUtil.getT. It runs lazyLoad only once
 * two flags agree: isPrepared, set in onViewCreated after initView, and isVisible, set from
 * setUserVisibleHint. Both events call loadData, so lazyLoad runs from whichever comes second, and
 * again on each later visible hint. onDestroyView releases the bindings and detaches the
 * presenter.
 */
package com.garbefen.mmk.keystore.base;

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

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.util.MyActivityManager;
import com.garbefen.mmk.keystore.util.TUtil;
import com.garbefen.mmk.keystore.util.ToastUitl;
import com.garbefen.mmk.keystore.widget.StateLayout;
import com.garbefen.mmk.keystore.widget.VDialog;

/**
 * 懒加载的fragment
 */

public abstract class BaseLazyFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {
    /**
     * Attachment flag: starts true, is set false in onAttach and is set back to true in onDetach.
     */
    protected boolean isDetach = true;
    /**
     * Mirrors getUserVisibleHint as last reported through setUserVisibleHint.
     */
    private boolean isVisible;
    public StateLayout mStateLaout;
    private Unbinder unbinder;
    /**
     * Set only after initView has run, so lazyLoad cannot reach views that are not set up yet.
     */
    private boolean isPrepared;
    public T mPresenter;
    public E mModel;

    /**
     * Must return an Integer layout id or a View; anything else makes onCreateView throw
     * ClassCastException.
     */
    protected abstract Object getLayoutResource();

    public abstract void initPresenter();

    protected abstract void initView();

    /**
     * Empty hook, called from loadData only when the view is prepared and the fragment is visible.
     */
    protected void lazyLoad() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //判断是布局文件，还是View
        View view;
        // getLayoutResource is called again in each branch, so it must return the same kind of
        // value on every call.
        if (getLayoutResource() instanceof Integer) {
            view = inflater.inflate((Integer) getLayoutResource(), container, false);
        } else if (getLayoutResource() instanceof View) {
            view = (View) getLayoutResource();
        } else {
            throw new ClassCastException("type of setLayout() must be int or View!");
        }
        // The Unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        // Indices 0 and 1 line up with the T and E type parameters; the null check below covers a
        // missing presenter.
        mPresenter = (T) TUtil.getT(this, 0);
        mModel = (E) TUtil.getT(this, 1);
        if (mPresenter != null) {
            // The context is set before initPresenter so that subclass wiring already sees it.
            mPresenter.mContext = this.getActivity();
        }
        initPresenter();
        return view;
    }

    /**
     * Fragment数据的懒加载
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before isPrepared is set, and loadData then covers a fragment that was
        // already visible before its view existed.
        initView();
        isPrepared = true;
        loadData();
    }
    /**
     * Styles the activity from MyActivityManager, not the host fragment's; on API 23+ the last
     * call replaces the flags with fullscreen plus a light status bar, dropping LAYOUT_STABLE.
     */
    public void setImmersiveWhiteTitle(){
        Activity mContext= MyActivityManager.getActivityManager().currentActivity();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mContext.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            mContext.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = mContext.getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
            mContext.getWindow().setAttributes(localLayoutParams);
        }
        if (Build.VERSION.SDK_INT >= 23) {
            mContext.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back through the getter, not the parameter, so the stored flag matches
        // what Fragment reports.
        if (this.getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
        }
    }

    private void onVisible() {
        loadData();
    }

    private void loadData() {
        // Example: a hint of true before onViewCreated returns here; the call at the end of
        // onViewCreated then passes and loads.
        if (!isPrepared || !isVisible) {
            return;
        }
        lazyLoad();
    }

    /**
     * 不可见
     */
    private void onInvisible() {
    }

    /**
     * 设置状态少全透明
     */
    public void setImmersive() {
        // Below API 21 this does nothing.
        if (Build.VERSION.SDK_INT >= 21) {
            this.getActivity().getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            this.getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public void showLoad(String keyNumber) {
        VDialog.getDialogInstance().showLoadingDialog(keyNumber, true);
    }

    public void hideLoad() {
        VDialog.getDialogInstance().hideLoadingDialog();
    }

    public void closeInputMethod(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // With no focused view there is no window token to hide the keyboard from.
        if (imm.isActive() && imm != null) {
            if (activity.getCurrentFocus() == null) {
                return;
            }
            // HIDE_NOT_ALWAYS leaves a keyboard that was forced open.
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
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
     * 显示短时间的Toast
     *
     * @param msg
     */
    public void showShortToast(String msg) {
        ToastUitl.showShort(msg);
    }

    public void showShortToast(int msg) {
        ToastUitl.showShort(msg);
    }

    public void showLongToast(int msg) {
        ToastUitl.showLong(msg);
    }

    public void showLongToast(String msg) {
        ToastUitl.showLong(msg);
    }

    @Override
    public void onDestroyView() {
        // Bindings are released after the superclass teardown, so the bound fields stay valid
        // until then.
        super.onDestroyView();
        //与bind对应  必须
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (mPresenter != null) {
            // Clears the presenter's view, its model and its pending subscriptions.
            mPresenter.detach();
        }
    }
}
