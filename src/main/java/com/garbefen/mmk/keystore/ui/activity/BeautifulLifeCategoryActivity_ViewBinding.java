/*
 * Connects the category screen's five clickable views to the activity's single click handler and
 * detaches them again. The constructor looks up each view in a source view and keeps it in a
 * field. It gives each view a debouncing listener that passes the clicked view to onViewClicked,
 * so the activity tells the views apart by id. unbind may be called only once; it drops all five
 * listeners and references.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

/**
 * 分类页面
 */
public final class BeautifulLifeCategoryActivity_ViewBinding implements Unbinder {
    private BeautifulLifeCategoryActivity target;

    private View view7f0a0146;

    private View view7f0a00fd;

    private View view7f0a02ab;

    private View view7f0a02ae;

    private View view7f0a02b1;

    /**
     * Uses the window's decor view as the lookup root, so each bound id may sit anywhere in the
     * activity's whole view tree.
     */
    public BeautifulLifeCategoryActivity_ViewBinding(BeautifulLifeCategoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BeautifulLifeCategoryActivity_ViewBinding(final BeautifulLifeCategoryActivity target,
            View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, so a layout missing any of
        // these five views fails at bind time rather than on the first click.
        view = Utils.findRequiredView(source, R.id.img_back_beautiful_life_category, "method 'onViewClicked'");
        view7f0a0146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search_beautiful_life_category, "method 'onViewClicked'");
        view7f0a00fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_category_beautiful_life_category, "method 'onViewClicked'");
        view7f0a02ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choice_allcity_beautiful_life_category, "method 'onViewClicked'");
        view7f0a02ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choice_sort_beautiful_life_category, "method 'onViewClicked'");
        view7f0a02b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws because target doubles as the bound-or-not flag, which is why it is
        // cleared before the listeners.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops the reference to the activity that the anonymous listener
        // classes captured in the constructor.
        view7f0a0146.setOnClickListener(null);
        view7f0a0146 = null;
        view7f0a00fd.setOnClickListener(null);
        view7f0a00fd = null;
        view7f0a02ab.setOnClickListener(null);
        view7f0a02ab = null;
        view7f0a02ae.setOnClickListener(null);
        view7f0a02ae = null;
        view7f0a02b1.setOnClickListener(null);
        view7f0a02b1 = null;
    }
}
