/*
 * Fragment base for pages in a header view pager. It wraps the subclass layout in a StateLayout
 * inside a vertical LinearLayout, and the StateLayout's reload callback goes to ErrorReLoad. It
 * adds lazy-loading callbacks: setUserVisibleHint and onViewCreated together call
 * onFragmentFirstVisible once and onFragmentVisibleChange as visibility changes. Both wait until
 * the root view exists. These flags live in shared fields that initVariable resets in onCreate and
 * again in onDestroy. onCreateView builds the views and wires the presenter and model, while
 * onViewCreated runs initView and the deferred callbacks. onDestroyView unbinds ButterKnife and
 * unregisters from the default EventBus.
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
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.util.MyActivityManager;
import com.garbefen.mmk.keystore.util.NetStatusUtil;
import com.garbefen.mmk.keystore.util.TUtil;
import com.garbefen.mmk.keystore.util.ToastUitl;
import com.garbefen.mmk.keystore.widget.StateLayout;
import com.garbefen.mmk.keystore.widget.VDialog;
import com.garbefen.mmk.keystore.widget.header_viewpager.HeaderScrollHelper;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseHeaderViewPagerFragment<T extends BasePresenter, E extends BaseModel> extends Fragment implements HeaderScrollHelper.ScrollableContainer {

    /**
     * 懒加载标志位
     *
     * @see #onFragmentFirstVisible()
     * @see #setUserVisibleHint(boolean)
     */
    private boolean isFirstVisible;
    /**
     * Filled by TUtil.getT in onCreateView with index 0 and 1, matching type parameters T and E.
     */
    public T mPresenter;
    public E mModel;
    /**
     * Fragment当前状态是否可见
     *
     * @see #onFragmentVisibleChange(boolean)
     * @see #isFragmentVisible()
     */
    private boolean isFragmentVisible;

    /**
     * 是否已与Activity分离
     */

    protected boolean isDetach=true;
    /**
     * Set to true by initVariable; it only decides which view is passed to super.onViewCreated.
     */
    private boolean isReuseView; // 是否使用 view 的复用
    /**
     * Fragment的View加载完毕的标记
     *
     * @see #onFragmentVisibleChange(boolean)
     */
    private View rootView;

    //-------------------------------<Public method>-------------------------------------------------//

    /**
     * Fragment切换页面时，被回调。
     *
     * @param isVisibleToUser 显示:{@code true}
     *                        隐藏:{@code false}
     */

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        /*setUserVisibleHint()有可能在fragment的生命周期外被调用*/
        if (rootView == null) {
            // A hint that arrives before onViewCreated is dropped here; onViewCreated catches up
            // by reading getUserVisibleHint.
            return;
        }
        // The first-visible hook runs before the visibility-change hook, and only once until
        // initVariable resets the flag.
        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            isFirstVisible = false;
        }
        // Each true hint calls onFragmentVisibleChange(true), even when already visible, while
        // false is reported only after a visible state. For hints true, true, false, false the
        // calls are true, true, false.
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flags are reset here so each created instance starts out not yet visible.
        initVariable();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initView runs on every view creation, before any lazy callback, and sees the views bound
        // in onCreateView.
        initView();
        /*
         * 对于某些Fragment不需要每次都重新加载数据
         * 使用复用view的方式避免出现视图重绘的问题
         * 同时对于很多强Activity相关的控件，不能缓存
         */
        if (rootView == null) {
            // rootView is the wrapper LinearLayout returned by onCreateView. It stays set until
            // onDestroy, so after a view is recreated without onDestroy, the deferred visibility
            // callbacks here are skipped.
            rootView = view;
            /*如果setUserVisibleHint()在rootView创建前调用时，那么就等到rootView创建完后才回调onFragmentVisibleChange(true)*/
            if (getUserVisibleHint()) {
                // Catches up on a visible hint that came before the view existed.
                if (isFirstVisible) {
                    onFragmentFirstVisible();
                    isFirstVisible = false;
                }
                onFragmentVisibleChange(true);
                isFragmentVisible = true;
            }
        }
        // With reuse on, super receives the first stored root view, which after a view recreation
        // is the old one.
        super.onViewCreated(isReuseView ? rootView : view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This wrapper, not the inflated layout, is what onCreateView returns.
        LinearLayout layoutContent = new LinearLayout(getActivity());
        layoutContent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layoutContent.setOrientation(LinearLayout.VERTICAL);
        View view;
        // getLayoutResource is called again for each check and cast: an Integer result is taken
        // from the second call and a View from the third; anything else, including null, throws.
        if (getLayoutResource() instanceof Integer) {
            view = inflater.inflate((int) getLayoutResource(), container, false);
        } else if (getLayoutResource() instanceof View) {
            view = (View) getLayoutResource();
        } else {
            throw new ClassCastException("type of setLayout() must be int or View!");
        }
        mStateLaout = new StateLayout(getActivity());
        // Height wraps its content, unlike the activity version, which fills the parent.
        mStateLaout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mStateLaout.bindSuccessView(view, false);
        // The StateLayout's reload action is routed to ErrorReLoad, which does nothing unless
        // overridden.
        mStateLaout.setOnReloadListener(new StateLayout.OnReloadListener() {
            @Override
            public void onReload() {
                //加载失败重新
                ErrorReLoad();
            }
        });
        layoutContent.addView(mStateLaout);
        // ButterKnife is bound to the inflated layout, not to the wrapper.
        unbinder = ButterKnife.bind(this, view);
        mPresenter = TUtil.getT(BaseHeaderViewPagerFragment.this, 0);
        mModel = TUtil.getT(BaseHeaderViewPagerFragment.this, 1);
        if (mPresenter != null) {
            // The presenter's context is set only when TUtil gave a presenter.
            mPresenter.mContext = getActivity();
        }
        // initPresenter runs here, while initView waits for onViewCreated.
        initPresenter();
        return layoutContent;
    }
    private Unbinder unbinder;

    //返回布局id

    /**
     * @return type of int or View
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
     * 重试
     */
    protected void ErrorReLoad(){}


    //显示等待界面
    public void ShowLoadingView() {
        // The loading view is shown first and is then replaced by the error view at once when
        // NetStatusUtil reports the device offline.
        if (mStateLaout != null) {
            mStateLaout.showLoadingView(false);
        }
        if (mStateLaout != null && !NetStatusUtil.isOnline(getActivity())) {
            mStateLaout.showErrorView();
        }
    }

    //显示成功界面
    public void ShowSuccessView() {
        if (mStateLaout != null) {
            mStateLaout.showSuccessView();
        }
    }
    /**
     * Private here, so subclasses reach it only through the Show*View methods.
     */
    private StateLayout mStateLaout;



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
        // On API 23 and above the flags set are the same as in the API 21 branch, so no
        // light-status-bar flag is added here.
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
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
        // unbinder is cleared so a later onDestroyView does not unbind a second time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Runs each time the view is destroyed, not only when the fragment is.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting here makes a reused instance start lazy loading afresh, with first-visible
        // pending and rootView cleared.
        initVariable();
    }
    private void initVariable() {
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
        // View reuse is on by default.
        isReuseView = true;
    }
    /**
     * 设置是否使用 view 的复用，默认开启
     * 对于某些Fragment不需要每次都重新加载数据
     * 同时对于很多强Activity相关的控件，不能缓存
     *
     * @param isReuse
     */
    protected void reuseView(boolean isReuse) {
        // Takes effect at the next onViewCreated; onCreate calls initVariable, which sets it back
        // to true, so a call made before onCreate is lost.
        isReuseView = isReuse;
    }
    /**
     * 获取Fragment是否可见
     *
     * @return true:可见  false:不可见
     */
    protected boolean isFragmentVisible() {
        // Reflects only what setUserVisibleHint and onViewCreated have reported.
        return isFragmentVisible;
    }
    //-------------------------------<Fragment lazy-loading>----------------------------------------//

    /**
     * Fragment可见状态变化时回调
     * <br>
     * 如果setUserVisibleHint()在rootView创建前调用时，那么就等到rootView创建完后才回调onFragmentVisibleChange(true)。
     * <br><br>
     * 对应生命周期：setUserVisibleHint
     *
     * @param isVisible true:  显示 <br> false: 隐藏
     */
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    /**
     * 在Fragment首次可见时回调，可在这里进行加载数据，保证只在第一次打开Fragment时才会加载该方法
     * <br><br>
     * 对应生命周期：setUserVisibleHint
     */
    protected void onFragmentFirstVisible() {
    }

}
