/*
 * Connects the activity's view fields to the layout, routes clicks on six of them to
 * onViewClicked, and undoes all of this in unbind. The constructor looks each view up by id and
 * casts it to the field's type. For clickable views it also keeps the view in a field so the
 * listener can be removed later. unbind may run only once: it clears the target reference, nulls
 * every bound field and detaches each stored listener, so the activity must not use those fields
 * afterwards.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class SecondAuthenticationActivity_ViewBinding implements Unbinder{
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
     */
    private SecondAuthenticationActivity target;
    /**
     * Views that hold click listeners, kept only so unbind can detach them.
     */
    private View view2131362325;
    private View view2131363301;
    private View view2131362324;
    private View view2131363262;
    private View view2131362285;
    private View view2131362284;

    @UiThread
    public SecondAuthenticationActivity_ViewBinding(SecondAuthenticationActivity target){
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be in place when binding runs.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public SecondAuthenticationActivity_ViewBinding(final SecondAuthenticationActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw an exception naming the field when the id is absent from the
        // layout, instead of leaving the field null.
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name_foreign_auth, "field 'mEtName'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_font_foreign_auth, "field 'imgFront' and method 'onViewClicked'");
        target.imgFront = Utils.castView(view, R.id.iv_font_foreign_auth, "field 'imgFront'", AppCompatImageView.class);
        view2131362325 = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so rapid taps
        // on a photo or the submit button reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_card_type_foreign_auth, "field 'mTvIdCardType' and method 'onViewClicked'");
        target.mTvIdCardType = Utils.castView(view, R.id.tv_card_type_foreign_auth, "field 'mTvIdCardType'", AppCompatTextView.class);
        view2131363301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_foreign_auth, "field 'imgOpposite' and method 'onViewClicked'");
        target.imgOpposite = Utils.castView(view, R.id.iv_back_foreign_auth, "field 'imgOpposite'", AppCompatImageView.class);
        view2131362285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_auth_foreign_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_auth_foreign_submit, "field 'tvSubmit'", AppCompatTextView.class);
        view2131363262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two views get no listener, so they are only assigned to fields.
        target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text_photo_foreign_auth, "field 'mTvText'", AppCompatTextView.class);
        target.mLlImg = Utils.findRequiredViewAsType(source, R.id.ll_img_foreign_auth, "field 'mLlImg'", LinearLayoutCompat.class);
        view = Utils.findRequiredView(source, R.id.iv_font_close_foreign_auth, "field 'mIvFontClose' and method 'onViewClicked'");
        target.mIvFontClose = Utils.castView(view, R.id.iv_font_close_foreign_auth, "field 'mIvFontClose'", AppCompatImageView.class);
        view2131362324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_close_foreign_auth, "field 'mIvBackClose' and method 'onViewClicked'");
        target.mIvBackClose = Utils.castView(view, R.id.iv_back_close_foreign_auth, "field 'mIvBackClose'", AppCompatImageView.class);
        view2131362284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SecondAuthenticationActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mEtName = null;
        target.imgFront = null;
        target.mTvIdCardType = null;
        target.imgOpposite = null;
        target.tvSubmit = null;
        target.mTvText = null;
        target.mLlImg = null;
        target.mIvFontClose = null;
        target.mIvBackClose = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        view2131362325.setOnClickListener(null);
        view2131362325 = null;
        view2131363301.setOnClickListener(null);
        view2131363301 = null;
        view2131362285.setOnClickListener(null);
        view2131362285 = null;
        view2131363262.setOnClickListener(null);
        view2131363262 = null;
        view2131362324.setOnClickListener(null);
        view2131362324 = null;
        view2131362284.setOnClickListener(null);
        view2131362284 = null;
    }
}
