/*
 * Binds the views of a HospitalItemTabHead layout to its fields and wires one click handler. The
 * constructor looks up each view by id inside the source view and fails if one is absent or of the
 * wrong type. unbind later clears every field and the listener, and may run only once.
 */
package com.garbefen.mmk.keystore.widget.head;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.widget.indicator.BannerIndicator;
import com.youth.banner.Banner;

public class HospitalItemTabHead_ViewBinding implements Unbinder {
  private HospitalItemTabHead target;

  private View view7f0a02ec;

  @UiThread
  public HospitalItemTabHead_ViewBinding(HospitalItemTabHead target) {
    // With no separate source, the head itself is searched, so its layout must already be inflated
    // into it.
    this(target, target);
  }

  @UiThread
  public HospitalItemTabHead_ViewBinding(final HospitalItemTabHead target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_main_store, "field 'mBanner'", Banner.class);
    target.mRecycleViewCommunity = Utils.findRequiredViewAsType(source, R.id.recycle_main_mainstore_item_community, "field 'mRecycleViewCommunity'", RecyclerView.class);
    // The expand row is fetched as a plain View first because the same object both fills
    // llExpandCommunity and receives the click handler.
    view = Utils.findRequiredView(source, R.id.ll_hospital_store_expand_community, "field 'llExpandCommunity' and method 'onViewClicked'");
    target.llExpandCommunity = Utils.castView(view, R.id.ll_hospital_store_expand_community, "field 'llExpandCommunity'", LinearLayoutCompat.class);
    // Kept so that unbind can detach the listener after target has been cleared.
    view7f0a02ec = view;
    // The debouncing listener drops a click that follows another too quickly, then forwards the
    // clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvExpandCommunity = Utils.findRequiredViewAsType(source, R.id.tv_hospital_store_expand_community, "field 'tvExpandCommunity'", AppCompatTextView.class);
    target.imgExpandCommunity = Utils.findRequiredViewAsType(source, R.id.img_hospital_store_expand_community, "field 'imgExpandCommunity'", ImageView.class);
    target.mRecycleViewAdsBottom = Utils.findRequiredViewAsType(source, R.id.rv_hospital_item_tab_ads_bottom, "field 'mRecycleViewAdsBottom'", RecyclerView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.project_tab_indicator, "field 'mIndicator'", BannerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalItemTabHead target = this.target;
    // A second call to unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mRecycleViewCommunity = null;
    target.llExpandCommunity = null;
    target.tvExpandCommunity = null;
    target.imgExpandCommunity = null;
    target.mRecycleViewAdsBottom = null;
    target.mIndicator = null;

    // Removing the listener drops the anonymous class's reference to the old target.
    view7f0a02ec.setOnClickListener(null);
    view7f0a02ec = null;
  }
}
