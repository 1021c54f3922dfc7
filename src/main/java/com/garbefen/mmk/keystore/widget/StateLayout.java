package com.garbefen.mmk.keystore.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds a screen's content (the success view) together with a loading view and an error view, and
 * shows one of them at a time. A tap on the error view asks the reload listener to load again.
 */
public class StateLayout extends FrameLayout {

    private View mSuccessView;
    private final View mLoadingView;
    private final View mErrorView;
    private OnReloadListener mOnReloadListener;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout loading = column(context);
        loading.addView(new ProgressBar(context));
        loading.addView(text(context, "加载中..."));
        mLoadingView = loading;

        LinearLayout error = column(context);
        error.addView(text(context, "网络不给力，点击屏幕重试"));
        error.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReloadListener != null) {
                    showLoadingView(false);
                    mOnReloadListener.onReload();
                }
            }
        });
        mErrorView = error;
        addView(mLoadingView);
        addView(mErrorView);
        mLoadingView.setVisibility(GONE);
        mErrorView.setVisibility(GONE);
    }

    private static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        layout.setClickable(true);
        layout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.GRAY);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * Puts the content under the state views. With showNow the content is shown at once, otherwise
     * the loading view covers it until showSuccessView.
     */
    public void bindSuccessView(View view, boolean showNow) {
        if (mSuccessView != null) {
            removeView(mSuccessView);
        }
        mSuccessView = view;
        addView(view, 0);
        if (showNow) {
            showSuccessView();
        } else {
            showLoadingView(false);
        }
    }

    /**
     * With keepContent the content stays visible under the loading view; otherwise it is hidden.
     */
    public void showLoadingView(boolean keepContent) {
        show(mLoadingView);
        if (keepContent && mSuccessView != null) {
            mSuccessView.setVisibility(VISIBLE);
        }
    }

    public void showSuccessView() {
        show(mSuccessView);
    }

    public void showErrorView() {
        show(mErrorView);
    }

    private void show(View shown) {
        if (mSuccessView != null) {
            mSuccessView.setVisibility(shown == mSuccessView ? VISIBLE : GONE);
        }
        mLoadingView.setVisibility(shown == mLoadingView ? VISIBLE : GONE);
        mErrorView.setVisibility(shown == mErrorView ? VISIBLE : GONE);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        mOnReloadListener = listener;
    }

    public interface OnReloadListener {
        void onReload();
    }
}
