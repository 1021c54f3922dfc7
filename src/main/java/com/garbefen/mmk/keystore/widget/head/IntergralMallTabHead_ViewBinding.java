/*
 * Fills the @BindView fields of an IntergralMallTabHead by looking up each id in a source view and
 * casting it to the declared type, failing if a view is missing. unbind nulls all the fields so
 * the head no longer holds its views, and may be called only once. No listeners are attached here.
 */
package com.garbefen.mmk.keystore.widget.head;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.widget.indicator.BannerIndicator;
import com.youth.banner.Banner;

public class IntergralMallTabHead_ViewBinding implements Unbinder {
  private IntergralMallTabHead target;

  @UiThread
  public IntergralMallTabHead_ViewBinding(IntergralMallTabHead target) {
    // This form searches the target's own view tree, which holds views only after the layout has
    // been inflated into it.
    this(target, target);
  }

  @UiThread
  public IntergralMallTabHead_ViewBinding(IntergralMallTabHead target, View source) {
    // target is held until unbind so that it can clear the fields.
    this.target = target;

    // Every lookup uses the same source; an id missing from the inflated layout throws here,
    // before any later field is set.
    target.mBannerInterMall = Utils.findRequiredViewAsType(source, R.id.banner_integral_mall_list, "field 'mBannerInterMall'", Banner.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mall_indicator, "field 'mIndicator'", BannerIndicator.class);
    target.rvMallType = Utils.findRequiredViewAsType(source, R.id.rv_integralmall_type, "field 'rvMallType'", RecyclerView.class);
    target.imgAds1 = Utils.findRequiredViewAsType(source, R.id.img_intergral_mall_bottom_ads1, "field 'imgAds1'", AppCompatImageView.class);
    target.imgAds2 = Utils.findRequiredViewAsType(source, R.id.img_intergral_mall_bottom_ads2, "field 'imgAds2'", AppCompatImageView.class);
    target.imgAds3 = Utils.findRequiredViewAsType(source, R.id.img_intergral_mall_bottom_ads3, "field 'imgAds3'", AppCompatImageView.class);
    target.imgAds4 = Utils.findRequiredViewAsType(source, R.id.img_intergral_mall_bottom_ads4, "field 'imgAds4'", AppCompatImageView.class);
    target.imgAds5 = Utils.findRequiredViewAsType(source, R.id.img_intergral_mall_bottom_ads5, "field 'imgAds5'", AppCompatImageView.class);
    target.imgAds6 = Utils.findRequiredViewAsType(source, R.id.img_intergral_mall_bottom_ads6, "field 'imgAds6'", AppCompatImageView.class);
    target.llAds2 = Utils.findRequiredViewAsType(source, R.id.ll_intergral_mall_bottom_ads2, "field 'llAds2'", LinearLayoutCompat.class);
    target.llAds3 = Utils.findRequiredViewAsType(source, R.id.ll_intergral_mall_bottom_ads3, "field 'llAds3'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntergralMallTabHead target = this.target;
    // Throwing on a repeated call keeps the field clearing from running against a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as spent, even though the fields are nulled
    // afterwards.
    this.target = null;

    target.mBannerInterMall = null;
    target.mIndicator = null;
    target.rvMallType = null;
    target.imgAds1 = null;
    target.imgAds2 = null;
    target.imgAds3 = null;
    target.imgAds4 = null;
    target.imgAds5 = null;
    target.imgAds6 = null;
    target.llAds2 = null;
    target.llAds3 = null;
  }
}
