/*
 * Binds the views of IntergralMallDetailActivity and wires its click handling. The two-argument
 * constructor looks up each required view under source, assigns it to a field on the target, and
 * attaches a debounced click listener to each clickable view; every listener forwards to
 * target.onViewClicked. The seven View fields keep those clickable views so that unbind can detach
 * their listeners later. unbind clears the target's view fields and listeners, and it can run only
 * once, because a second call finds target null and throws IllegalStateException.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IntergralMallDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses this field's nullness to detect a repeated
   * call.
   */
  private IntergralMallDetailActivity target;

  /**
   * Holds the collect image only so unbind can remove its listener; the six View fields below do
   * the same for their own clickable views.
   */
  private View view7f0a0179;

  private View view7f0a02ff;

  private View view7f0a02fa;

  private View view7f0a02fd;

  private View view7f0a06d8;

  private View view7f0a06d7;

  private View view7f0a02fc;

  public IntergralMallDetailActivity_ViewBinding(IntergralMallDetailActivity target) {
    // Searches the activity's whole decor view, so the content view must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public IntergralMallDetailActivity_ViewBinding(final IntergralMallDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws with the quoted description if the id is missing under source,
    // so the layout must contain every id used here.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.title_tabs_intargral_mall_detail, "field 'mIndicator'", MagicIndicator.class);
    target.tvDetailtitelIntargral = Utils.findRequiredViewAsType(source, R.id.tv_detailtitel_intargral_mall_detail, "field 'tvDetailtitelIntargral'", AppCompatTextView.class);
    target.viewpagerIntargral = Utils.findRequiredViewAsType(source, R.id.viewpager_intargral_mall_detail, "field 'viewpagerIntargral'", NoScrollViewPager.class);
    target.mRlTitleTop = Utils.findRequiredViewAsType(source, R.id.rl_intergral_mall_detail_top, "field 'mRlTitleTop'", RelativeLayout.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_intergral_mall_detail_back, "field 'mImgBack'", ImageView.class);
    // The collect image is both a field and a click target, so it is found once, cast for the
    // field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.img_intergral_mall_detail_collect, "field 'mImgCollect' and method 'onViewClicked'");
    target.mImgCollect = Utils.castView(view, R.id.img_intergral_mall_detail_collect, "field 'mImgCollect'", AppCompatImageView.class);
    view7f0a0179 = view;
    // DebouncingOnClickListener drops rapid repeat clicks; doClick passes the clicked view on so
    // onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHelper = Utils.findRequiredViewAsType(source, R.id.tv_intergral_mall_info_helper, "field 'mTvHelper'", AppCompatTextView.class);
    target.tvShopCarGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_intergral_mall_shopcart_number, "field 'tvShopCarGoodsNum'", AppCompatTextView.class);
    // This view and the ones after it are bound only for clicks, so the activity holds no field
    // for them.
    view = Utils.findRequiredView(source, R.id.ll_intergral_mall_detail_top_back, "method 'onViewClicked'");
    view7f0a02ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_intergral_mall_detail_consultation, "method 'onViewClicked'");
    view7f0a02fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_intergral_mall_detail_shop_car, "method 'onViewClicked'");
    view7f0a02fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intergral_mall_detail_shopcar_buy, "method 'onViewClicked'");
    view7f0a06d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intergral_mall_detail_now_buy, "method 'onViewClicked'");
    view7f0a06d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_intergral_mall_detail_share, "method 'onViewClicked'");
    view7f0a02fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntergralMallDetailActivity target = this.target;
    // Triggered by a second unbind, because target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding references into the released view
    // hierarchy.
    target.mIndicator = null;
    target.tvDetailtitelIntargral = null;
    target.viewpagerIntargral = null;
    target.mRlTitleTop = null;
    target.mImgBack = null;
    target.mImgCollect = null;
    target.mTvHelper = null;
    target.tvShopCarGoodsNum = null;

    // Each anonymous listener captures target, so removing the listeners also ends those views'
    // hold on the activity.
    view7f0a0179.setOnClickListener(null);
    view7f0a0179 = null;
    view7f0a02ff.setOnClickListener(null);
    view7f0a02ff = null;
    view7f0a02fa.setOnClickListener(null);
    view7f0a02fa = null;
    view7f0a02fd.setOnClickListener(null);
    view7f0a02fd = null;
    view7f0a06d8.setOnClickListener(null);
    view7f0a06d8 = null;
    view7f0a06d7.setOnClickListener(null);
    view7f0a06d7 = null;
    view7f0a02fc.setOnClickListener(null);
    view7f0a02fc = null;
  }
}
