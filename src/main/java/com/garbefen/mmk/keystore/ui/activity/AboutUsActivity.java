/*
 * Shows a static about-us screen: it supplies the layout activity_about_us and titles the toolbar
 * 关于我们, with no presenter wiring and no setup in onCreate.
 */
package com.garbefen.mmk.keystore.ui.activity;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

/**
 * 关于我们
 */

public class AboutUsActivity extends BaseAbstractActivity {
    @Override
    protected int loadLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onCreate() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        // The builder is built here and also returned to the base class.
        builder.setTitle("关于我们")
                .build();
        return builder;
    }
}
