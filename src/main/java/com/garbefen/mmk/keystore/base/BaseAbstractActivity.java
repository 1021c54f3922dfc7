/*
 * Builds a common activity screen. The subclass layout is wrapped in a StateLayout inside a
 * vertical container, with an optional toolbar above it. The toolbar sits in a white strip padded
 * by the status-bar height, and the StateLayout lets subclasses switch between loading, success
 * and error views. onCreate sets the subclass layout and fills mPresenter and mModel from the
 * class's generic arguments through TUtil. It then runs initPresenter, swaps in the wrapped view
 * tree through initContentView, and ends with the subclass's no-argument onCreate. The presenter
 * is detached in onDestroy, and two helpers draw content under a transparent status bar.
 */
package com.garbefen.mmk.keystore.base;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.util.TUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.StateLayout;

public abstract class BaseAbstractActivity<T extends BasePresenter, E extends BaseModel> extends BaseActivity {

    /**
     * Called twice per creation: its result is first set as the content view, then inflated again
     * into the wrapper that replaces it.
     */
    protected abstract int loadLayout();

    /**
     * Subclass hook run last in onCreate(Bundle), after the presenter, model, toolbar and
     * StateLayout all exist.
     */
    protected abstract void onCreate();
    /**
     * Filled by TUtil.getT with index 0 and 1, in the same order as the type parameters T and E.
     */
    public T mPresenter;
    public E mModel;
    /**
     * Stays null when setToolbar returns null; every toolbar helper below checks for that and then
     * does nothing.
     */
    public BaseToolbar mBaseToolbar;


    //处理弱网的View
    public StateLayout mStateLaout;

    /**
     * Receives a builder already set with the back icon, white background, black 17-size title and
     * a bottom divider of size 1; returning null builds the screen with no toolbar at all.
     */
    protected abstract BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder);

    /**
     * Runs after mPresenter and mModel are set but before initContentView, so any view looked up
     * here belongs to the first layout, which is then replaced.
     */
    public abstract void initPresenter();

    /**
     * Holds the toolbar below the status-bar padding; it is only added to the screen when a
     * toolbar was built.
     */
    private LinearLayout mToolbarLayout = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int resId = loadLayout();
        setContentView(resId);
        // The presenter and model are resolved before initPresenter so that hook can wire them
        // together.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        initPresenter();
        initContentView();
        onCreate();

    }

    /**
     * Has an effect only on API 21 and above: content is laid out under the status bar, which is
     * made transparent.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setImmersive() {
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setImmersiveWhite() {
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
        // On API 23 and above this replaces the flags set just before, so LAYOUT_STABLE is dropped
        // and the light-status-bar flag is set with LAYOUT_FULLSCREEN.
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 初始化主界面布局
     */
    protected void initContentView() {

        // The subclass may change or replace these defaults before the builder is built.
        BaseToolbar.Builder builder = setToolbar(new BaseToolbar.Builder(this).setBackButton(R.mipmap.icon_back_hovel)
                .setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                .setTitleTextColor(ContextCompat.getColor(this, R.color.black))
                .setTitleTextSize(17)
                .setBottomDivider(getResources().getColor(R.color.title_bar_bottom_divider), 1));
        if (builder != null) {
            mBaseToolbar = builder.build();
        }
        LinearLayout layoutContent = new LinearLayout(this);
        layoutContent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layoutContent.setOrientation(LinearLayout.VERTICAL);

        mToolbarLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mToolbarLayout.setLayoutParams(lp);
        mToolbarLayout.setOrientation(LinearLayout.VERTICAL);
        mToolbarLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        // Top padding equal to the status-bar height keeps the toolbar below a status bar that the
        // content is drawn under.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(mContext);
        mToolbarLayout.setPadding(0, statusBarHeight, 0, 0);


        /** 解析主界面布局文件*/
        View mContentView = getLayoutInflater().inflate(loadLayout(), layoutContent, false);
        // Without a toolbar the strip is never added, so the StateLayout starts at the very top
        // with no status-bar padding.
        if (mBaseToolbar != null) {
            mToolbarLayout.addView(mBaseToolbar);
            setSupportActionBar(mBaseToolbar);
            layoutContent.addView(mToolbarLayout);
        }

        /** 主界面加入到baseActivity中 */
        mStateLaout = new StateLayout(this);
        mStateLaout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The inflated subclass layout becomes the StateLayout's success view, which the Show*View
        // methods switch to and from.
        mStateLaout.bindSuccessView(mContentView, true);
        layoutContent.addView(mStateLaout);
        // Runs on every build, after the builder has set its divider.
        hideToolbarBottomDivider();
        // Replaces the plain layout set in onCreate with the wrapped tree.
        setContentView(layoutContent);
    }

    /**
     * 得到Toolbar
     */
    public BaseToolbar getToolbar() {
        return mBaseToolbar;
    }

    /**
     * 设置Toolbar标题
     */
    public void setToolbarTitle(String title) {
        if (mBaseToolbar != null) {
            mBaseToolbar.setTitle(title);
        }
    }

    /**
     * 得到Toolbar的标题
     */
    public String getToolbarTitle() {
        if (mBaseToolbar != null) {
            return mBaseToolbar.getTitle().toString();
        }
        return null;
    }

    /**
     * 设置toolnar左箭头点击
     *
     * @param listner
     */
    public void setToolbarBackListner(View.OnClickListener listner) {
        if (mBaseToolbar != null) {
            // The click listener is set on the toolbar's back button.
            mBaseToolbar.getmBackButton().setOnClickListener(listner);
        }
    }

    /**
     * 隐藏toolbar下面的分割线
     */
    public void hideToolbarBottomDivider() {
        if (mBaseToolbar != null) {
            mBaseToolbar.hideBottomDivider();
        }
    }

    /**
     * 隐藏Toolbar
     */
    public void hideToolbar() {
        if (mBaseToolbar != null) {
            mBaseToolbar.setVisibility(View.GONE);
        }
    }

    //显示等待界面
    public void ShowLoadingView() {
        if (mStateLaout != null) {
            // Does nothing before initContentView has created the StateLayout.
            mStateLaout.showLoadingView(false);
        }
    }

    //显示成功界面
    public void ShowSuccessView() {
        if (mStateLaout != null) {
            mStateLaout.showSuccessView();
        }

    }

    //显示错误界面
    public void ShowErrorView() {
        if (mStateLaout != null) {
            mStateLaout.showErrorView();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the presenter is detached; mModel is left as it is.
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }
}
