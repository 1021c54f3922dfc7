/*
 * Base fragment for ViewPager pages. It wraps each subclass layout in a StateLayout that can show
 * loading, error or content. It also turns raw setUserVisibleHint calls into two hooks,
 * onFragmentFirstVisible and onFragmentVisibleChange, that fire only once a view exists.
 * onCreateView builds the views, binds ButterKnife, fills mPresenter and mModel and calls
 * initPresenter. onViewCreated then calls initView and replays any visibility that arrived before
 * the view. The callbacks share isFirstVisible, isFragmentVisible, rootView and isReuseView, which
 * initVariable resets in onCreate and onDestroy.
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
import android.widget.LinearLayout;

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

/**
 * ViewPager 中使用的懒加载 Fragment 基类
 */

public abstract class ViewPagerFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {
    //fragment是否可见
    private boolean isFragmentVisible;
    //是否它第一次可见
    private boolean isFirstVisible;
    //fragment是否初始化
    private View rootView;
    //是否是重用view
    private boolean isReuseView;
    /**
     * Starts true, turns false in onAttach and back to true in onDetach, so subclasses can check
     * whether the fragment is attached.
     */
    protected boolean isDetach = true;
    /**
     * Null until onCreateView runs, which is why every Show*View method checks it first.
     */
    private StateLayout mStateLaout;
    private Unbinder unbinder;
    /**
     * Filled from the first type argument in onCreateView, and its mContext is set to the host
     * activity before initPresenter runs.
     */
    public T mPresenter;
    /**
     * Filled from the second type argument; unlike the presenter, no context is set on it.
     */
    public E mModel;

    /**
     * 设置Fragment要显示的布局
     *
     * @return 布局的layoutID 或 View
     */
    protected abstract Object getLayoutResource();

    /***
     * 控件对应变量的初始化
     */
    protected abstract void initView();

    /***
     * 在 P 和 M 通过泛型反射赋值之后调用
     */
    public abstract void initPresenter();

    /**
     * A true hint fires onFragmentFirstVisible once, until onDestroy resets the flag, and then
     * onFragmentVisibleChange(true) on every true hint. A false hint fires
     * onFragmentVisibleChange(false) only if the page was marked visible. The true callback runs
     * before the flag is set and the false one after it is cleared, so isFragmentVisible() reads
     * false inside either callback on this path.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //如果setUserVisibleHint()在rootView创建前调用时，那么
        //就等待rootView创建完后，再手动完成一次可见
        if (rootView == null) {
            // No view yet: super has stored the hint, and onViewCreated replays it through
            // getUserVisibleHint().
            return;
        }
        //首次可见
        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            // Clearing the flag after the call keeps later true hints from repeating the
            // first-visible work.
            isFirstVisible = false;
        }
        //可见
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            // Returning here keeps a true hint away from the hidden branch below.
            return;
        }
        //可见切换到不可见
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the flags so a new instance starts as not yet seen, with view reuse on.
        initVariable();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initView runs here, after onCreateView has already bound views and called initPresenter.
        initView();
        //如果setUserVisibleHint()在rootView创建前调用时，那么
        //就等到rootView创建完后才回调onFragmentVisibleChange(true)
        //保证onFragmentVisibleChange()的回调发生在rootView创建完成之后，以便支持ui操作
        if (null == rootView) {
            rootView = view;
            if (getUserVisibleHint()) {
                if (isFirstVisible) {
                    onFragmentFirstVisible();
                    isFirstVisible = false;
                }
                onFragmentVisibleChange(true);
                isFragmentVisible = true;
            }
        }
        // With reuse on, the default from initVariable, super receives the first captured view;
        // after reuseView(false) it receives the current one.
        super.onViewCreated(isReuseView ? rootView : view, savedInstanceState);
    }

    /**
     * 做一些初始化操作
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Vertical outer container filling the parent; the StateLayout is the only child
            // added, and this container is what the method returns.
            LinearLayout mContainer = new LinearLayout(getActivity());
        mContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mContainer.setOrientation(LinearLayout.VERTICAL);
        View mView;
        //返回布局资源 id 时自动充气，返回 View 时直接使用
        if (getLayoutResource() instanceof Integer) {
            mView = inflater.inflate((Integer) getLayoutResource(), container, false);
        } else if (getLayoutResource() instanceof View) {
            mView = (View) getLayoutResource();
        } else {
            throw new ClassCastException("type of setLayout() must be int or View!");
        }
        mStateLaout = new StateLayout(getActivity());
        mStateLaout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The content becomes the StateLayout's success view, so the Show*View methods switch what
        // the page displays.
        mStateLaout.bindSuccessView(mView, false);
        // The error view's reload action goes to ErrorReLoad, which does nothing unless a subclass
        // overrides it.
        mStateLaout.setOnReloadListener(new StateLayout.OnReloadListener() {
            @Override
            public void onReload() {
                ErrorReLoad();
            }
        });
        mContainer.addView(mStateLaout);
        // Binding targets the content view, not the container, so bound ids resolve within the
        // subclass layout; onDestroyView releases the Unbinder.
        unbinder = ButterKnife.bind(this, mView);
        // Indexes 0 and 1 follow the order of the type parameters T and E.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        // If no presenter comes back, only the context step is skipped; initPresenter still runs.
        if (mPresenter != null) {
            mPresenter.mContext = this.getActivity();
        }
        //在初始化之前给MVP赋值
        this.initPresenter();

        return mContainer;
    }

    // 错误重新加载 需要子类重写
    protected void ErrorReLoad() {
    }

    /**
     * Shows loading, then switches straight to the error view if NetStatusUtil reports the device
     * offline. Both steps do nothing before onCreateView has built the StateLayout.
     */
    public void ShowLoadingView() {
        if (mStateLaout != null) {
            mStateLaout.showLoadingView(false);
        }
        if (mStateLaout != null && !NetStatusUtil.isOnline(this.getActivity())) {
            mStateLaout.showErrorView();
        }
    }

    public void ShowSuccessView() {
        if (mStateLaout != null) {
            mStateLaout.showSuccessView();
        }
    }

    public void ShowErrorView() {
        if (mStateLaout != null) {
            mStateLaout.showErrorView();
        }
    }

    /**
     * Acts on the activity hosting this fragment: content is laid out behind a transparent status
     * bar on API 21 and above, and older versions are left unchanged. getActivity() is not
     * null-checked, so this needs the fragment to be attached.
     */
    public void setImmersive() {
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = this.getActivity().getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            this.getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 给最前端 Activity 设置沉浸式状态栏
     */
    public void setImmersiveWhiteTitle() {
        // Uses whatever activity MyActivityManager reports as current, which is not necessarily
        // this fragment's host.
        Activity mNowActivity = MyActivityManager.getActivityManager().currentActivity();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = mNowActivity.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            mNowActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = mNowActivity.getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }

        // On API 23 and above the decor view is set again to the same two flags, replacing any
        // other system UI flags on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mNowActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 对话框加载,显示
     */
    public void showLoad(String message) {
        // Goes through VDialog.getDialogInstance(), the same accessor hideLoad uses to close it.
        VDialog.getDialogInstance().showLoadingDialog(message, true);

    }

    public void hideLoad() {
        VDialog.getDialogInstance().hideLoadingDialog();
    }

    /**
     * Hides the soft keyboard for the focused view of the given activity. It returns quietly when
     * the activity, the manager or the focused view is null, or when no input method is active.
     */
    public void closeInputMethod(Activity mContext) {
        if (mContext == null) return;
        InputMethodManager mInputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputMethodManager == null) return;
        if (mInputMethodManager.isActive()) {
            if (mInputMethodManager != null) {
                if (mContext.getCurrentFocus() == null) return;
                mInputMethodManager.hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        PLog.e("BaseFragment", "BaseFragment onAttach" + this);
        this.isDetach = false;
    }

    @Override
    public void onDetach() {
        PLog.e("BaseFragment", "BaseFragment onDetach" + this);
        super.onDetach();
        this.isDetach = true;

    }

    /**
     * These toast helpers pass straight through to ToastUitl.
     */
    public void showShortToast(String message) {
        ToastUitl.showShort(message);
    }

    public void showShortToast(int resId) {
        ToastUitl.showShort(resId);
    }

    public void showLongToast(int resId) {
        ToastUitl.showLong(resId);
    }

    public void showLongToast(String message) {
        ToastUitl.showLong(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The Unbinder is nulled after unbinding, so another onDestroyView without a new
        // onCreateView does not unbind twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the flags, rootView included, so if this object runs through its lifecycle again,
        // first-visible is pending once more.
        initVariable();
    }

    /**
     * Called from onCreate and onDestroy; setting rootView to null makes the next onViewCreated
     * capture its view and replay visibility.
     */
    private void initVariable() {
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
        isReuseView = true;

    }

    /**
     * 设置是否使用 view 的复用，默认开启
     * 开启时 super.onViewCreated() 收到的是第一次创建的 view
     */
    protected void reuseView(boolean isReuse) {
        // Takes effect at the next onViewCreated. initVariable sets it back to true on onCreate
        // and onDestroy, so a call made before onCreate is undone.
        isReuseView = isReuse;
    }

    /**
     * 去除setUserVisibleHint()多余的回调场景，保证只有当fragment可见状态发生变化时才回调
     * 回调时机在view创建完后，所以支持ui操作，解决在setUserVisibleHint()里进行ui操作有可能报null异常的问题
     * <p/>
     * 可在该回调方法里进行一些ui显示与隐藏，比如加载框的显示和隐藏
     *
     * @param isVisible true  不可见 -> 可见
     *                  false 可见  -> 不可见
     */
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    /**
     * 在fragment首次可见时回调，可在这里进行加载数据，保证只在第一次打开Fragment时才会加载数据，
     * 这样就可以替代在onCreate()或onCreatedView()时的数据加载逻辑
     */
    protected void onFragmentFirstVisible() {

    }

    /**
     * 判断fragment是否可见
     */
    protected boolean isFragmentVisible() {
        // True after a true hint or a visible replay in onViewCreated; false after a hidden
        // transition or a reset.
        return isFragmentVisible;
    }

}
