/*
 * Connects MainActivity to its navigation layout. It binds a NoScrollViewPager, five tab icons,
 * five tab labels, their five enclosing layouts, and a consultation icon. The 11 labels, layouts
 * and consultation icon each get a debouncing click listener that calls the single
 * target.onViewClicked(View), passing the tapped view so the activity can branch on its ID. The
 * icons and the pager get no listener. unbind nulls all 17 target fields, then detaches the 11
 * listeners through views kept in this class.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each clickable view is kept here, apart from the target's fields, so unbind can still remove
   * its listener after those fields are nulled.
   */
  private View tvMainManipagerView;

  private View llMainMainpagerView;

  private View tvMainStoreView;

  private View llMainStoreView;

  private View tvVipPlusView;

  private View llVipPlusView;

  private View tvBeautifulLifeView;

  private View llIntergralMallView;

  private View tvMainPersonCenterView;

  private View llMainPersonCenterView;

  private View ivConsultaionView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before binding.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The pager is looked up and cast as NoScrollViewPager, so the layout must use that class for
    // this ID.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_main, "field 'mViewPager'", NoScrollViewPager.class);
    target.imgMainMainpager = Utils.findRequiredViewAsType(source, R.id.img_main_mainpager, "field 'imgMainMainpager'", ImageView.class);
    // A view that is both a field and a click target is found once, cast with castView for the
    // field, and reused for the listener. A missing ID or wrong type fails with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.tv_main_manipager, "field 'tvMainManipager' and method 'onViewClicked'");
    target.tvMainManipager = Utils.castView(view, R.id.tv_main_manipager, "field 'tvMainManipager'", TextView.class);
    tvMainManipagerView = view;
    // Debouncing ignores a second tap that arrives right after the first, so one gesture reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A tab's label and its enclosing layout each carry the same handler, so a tap on either
    // reaches onViewClicked with its own view. The activity must handle both IDs for each tab.
    view = Utils.findRequiredView(source, R.id.ll_main_mainpager, "field 'llMainMainpager' and method 'onViewClicked'");
    target.llMainMainpager = Utils.castView(view, R.id.ll_main_mainpager, "field 'llMainMainpager'", LinearLayoutCompat.class);
    llMainMainpagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding goes by ID, not by field name: imgHospitalBeautiful and tvHospitalBeautiful hold the
    // store tab's views img_main_store and tv_main_store.
    target.imgHospitalBeautiful = Utils.findRequiredViewAsType(source, R.id.img_main_store, "field 'imgHospitalBeautiful'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_main_store, "field 'tvHospitalBeautiful' and method 'onViewClicked'");
    target.tvHospitalBeautiful = Utils.castView(view, R.id.tv_main_store, "field 'tvHospitalBeautiful'", TextView.class);
    tvMainStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_store, "field 'llMainStore' and method 'onViewClicked'");
    target.llMainStore = Utils.castView(view, R.id.ll_main_store, "field 'llMainStore'", LinearLayoutCompat.class);
    llMainStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // VIP plus tab: the icon has no listener, while the label and layout each have one.
    target.imgVipPlus = Utils.findRequiredViewAsType(source, R.id.img_main_vip_plus, "field 'imgVipPlus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_main_vip_plus, "field 'tvVipPlus' and method 'onViewClicked'");
    target.tvVipPlus = Utils.castView(view, R.id.tv_main_vip_plus, "field 'tvVipPlus'", TextView.class);
    tvVipPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_vip_plus, "field 'llVipPlus' and method 'onViewClicked'");
    target.llVipPlus = Utils.castView(view, R.id.ll_main_vip_plus, "field 'llVipPlus'", LinearLayoutCompat.class);
    llVipPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Beautiful-life tab; its icon is bound under the field imgBeautiful.
    target.imgBeautiful = Utils.findRequiredViewAsType(source, R.id.img_main_beautiful_life, "field 'imgBeautiful'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_main_beautiful_life, "field 'tvBeautifulLife' and method 'onViewClicked'");
    target.tvBeautifulLife = Utils.castView(view, R.id.tv_main_beautiful_life, "field 'tvBeautifulLife'", TextView.class);
    tvBeautifulLifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout ll_main_beautiful_life is stored in the field llIntergralMall, so code using that
    // field works on this tab's container.
    view = Utils.findRequiredView(source, R.id.ll_main_beautiful_life, "field 'llIntergralMall' and method 'onViewClicked'");
    target.llIntergralMall = Utils.castView(view, R.id.ll_main_beautiful_life, "field 'llIntergralMall'", LinearLayoutCompat.class);
    llIntergralMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Person-center tab, the last of the five, bound the same way as the others.
    target.imgMainPersonCenter = Utils.findRequiredViewAsType(source, R.id.img_main_person_center, "field 'imgMainPersonCenter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_main_person_center, "field 'tvMainPersonCenter' and method 'onViewClicked'");
    target.tvMainPersonCenter = Utils.castView(view, R.id.tv_main_person_center, "field 'tvMainPersonCenter'", TextView.class);
    tvMainPersonCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_person_center, "field 'llMainPersonCenter' and method 'onViewClicked'");
    target.llMainPersonCenter = Utils.castView(view, R.id.ll_main_person_center, "field 'llMainPersonCenter'", LinearLayoutCompat.class);
    llMainPersonCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The consultation icon is both a field (mIvConsultaion) and a click target, and has no label
    // or layout partner.
    view = Utils.findRequiredView(source, R.id.iv_consultaion, "field 'mIvConsultaion' and method 'onViewClicked'");
    target.mIvConsultaion = Utils.castView(view, R.id.iv_consultaion, "field 'mIvConsultaion'", AppCompatImageView.class);
    ivConsultaionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Target fields are nulled first; the listener removal below works only through the views kept
    // in this class.
    target.mViewPager = null;
    target.imgMainMainpager = null;
    target.tvMainManipager = null;
    target.llMainMainpager = null;
    target.imgHospitalBeautiful = null;
    target.tvHospitalBeautiful = null;
    target.llMainStore = null;
    target.imgVipPlus = null;
    target.tvVipPlus = null;
    target.llVipPlus = null;
    target.imgBeautiful = null;
    target.tvBeautifulLife = null;
    target.llIntergralMall = null;
    target.imgMainPersonCenter = null;
    target.tvMainPersonCenter = null;
    target.llMainPersonCenter = null;
    target.mIvConsultaion = null;

    // Removing each listener drops the view's reference, through the anonymous listener, to the
    // activity.
    tvMainManipagerView.setOnClickListener(null);
    tvMainManipagerView = null;
    llMainMainpagerView.setOnClickListener(null);
    llMainMainpagerView = null;
    tvMainStoreView.setOnClickListener(null);
    tvMainStoreView = null;
    llMainStoreView.setOnClickListener(null);
    llMainStoreView = null;
    tvVipPlusView.setOnClickListener(null);
    tvVipPlusView = null;
    llVipPlusView.setOnClickListener(null);
    llVipPlusView = null;
    tvBeautifulLifeView.setOnClickListener(null);
    tvBeautifulLifeView = null;
    llIntergralMallView.setOnClickListener(null);
    llIntergralMallView = null;
    tvMainPersonCenterView.setOnClickListener(null);
    tvMainPersonCenterView = null;
    llMainPersonCenterView.setOnClickListener(null);
    llMainPersonCenterView = null;
    ivConsultaionView.setOnClickListener(null);
    ivConsultaionView = null;
  }
}
