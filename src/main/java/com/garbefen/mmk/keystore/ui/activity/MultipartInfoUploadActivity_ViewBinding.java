/*
 * Binds the upload activity's views and click handling by resource id, as ButterKnife.bind in the
 * activity's onCreate expects. The constructor looks up each required view and casts it into the
 * matching activity field. For seven clickable views it installs a debouncing listener that
 * forwards the click to onViewClicked. unbind reverses this by nulling the fields and detaching
 * those listeners, and a second call throws.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class MultipartInfoUploadActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind runs, which marks the bindings as cleared.
   */
  private MultipartInfoUploadActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners. addressView has no
   * matching activity field and is bound only for its click.
   */
  private View llBackView;
  private View imgHeadView;
  private View imgManView;
  private View imgWomanView;
  private View btnMainView;
  private View rlRegeistFromView;
  private View addressView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window.
   */
  public MultipartInfoUploadActivity_ViewBinding(MultipartInfoUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MultipartInfoUploadActivity_ViewBinding(final MultipartInfoUploadActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_multipartinfo_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_multipartinfo_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores further clicks until its re-enable post runs, so a quick
    // double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_multipart_upload_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_multipart_upload_head, "field 'imgHead'", AppCompatImageView.class);
    imgHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are only looked up and cast.
    target.imgHeadState = Utils.findRequiredViewAsType(source, R.id.img_multipart_upload_head_state, "field 'imgHeadState'", AppCompatImageView.class);
    target.etNimame = Utils.findRequiredViewAsType(source, R.id.et_multipart_load_nimame, "field 'etNimame'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_multipart_load_man, "field 'imgMan' and method 'onViewClicked'");
    target.imgMan = Utils.castView(view, R.id.img_multipart_load_man, "field 'imgMan'", AppCompatImageView.class);
    imgManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_multipart_load_woman, "field 'imgWoman' and method 'onViewClicked'");
    target.imgWoman = Utils.castView(view, R.id.img_multipart_load_woman, "field 'imgWoman'", AppCompatImageView.class);
    imgWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_multipart_load_gomain, "field 'btnMain' and method 'onViewClicked'");
    target.btnMain = Utils.castView(view, R.id.btn_multipart_load_gomain, "field 'btnMain'", AppCompatButton.class);
    btnMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRegeistFrom = Utils.findRequiredViewAsType(source, R.id.tv_multipart_load_regeistfrom, "field 'tvRegeistFrom'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_multipart_load_regeistfrom, "field 'rlRegeistFrom' and method 'onViewClicked'");
    target.rlRegeistFrom = Utils.castView(view, R.id.rl_multipart_load_regeistfrom, "field 'rlRegeistFrom'", RelativeLayout.class);
    rlRegeistFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_multipartinfo_address, "method 'onViewClicked'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MultipartInfoUploadActivity target = this.target;
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.imgHead = null;
    target.imgHeadState = null;
    target.etNimame = null;
    target.imgMan = null;
    target.imgWoman = null;
    target.btnMain = null;
    target.tvRegeistFrom = null;
    target.rlRegeistFrom = null;

    // Each stored view has its listener removed before the reference is dropped, so the views stop
    // calling into the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    imgManView.setOnClickListener(null);
    imgManView = null;
    imgWomanView.setOnClickListener(null);
    imgWomanView = null;
    btnMainView.setOnClickListener(null);
    btnMainView = null;
    rlRegeistFromView.setOnClickListener(null);
    rlRegeistFromView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
