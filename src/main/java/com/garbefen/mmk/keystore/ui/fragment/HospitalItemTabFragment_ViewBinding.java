/*
 * Binds the hospital item tab's layout to HospitalItemTabFragment with ButterKnife. The
 * constructor looks up seven views by resource id into the fragment's fields. It then attaches
 * debounced click listeners to four views, each of which forwards to the single
 * target.onViewClicked(View). unbind() undoes both steps. The binding keeps its own references to
 * the clicked views so it can still remove their listeners after the fragment's fields are nulled,
 * and the target field doubles as the flag that says whether the bindings are still live.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.widget.MySwipeRefreshLayout;
import com.garbefen.mmk.keystore.widget.header_viewpager.HeaderViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class HospitalItemTabFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). Null means the bindings have already been
   * released, which unbind() checks before doing anything.
   */
  private HospitalItemTabFragment target;

  /**
   * Kept only so unbind() can detach the listener. The city text view held here is the same view
   * as target.tvLocationProvince, looked up a second time under the same id; the search view below
   * is likewise target.tvTopSarch.
   */
  private View tvHospitalItemTabTopCityView;
  private View ivScanHospitalItemTabView;
  private View imgHospitalItemTabMessageView;
  private View tvHospitalItemTopSarchView;

  /**
   * Each lookup throws IllegalStateException, naming the field or method from its description
   * string, when the id is absent from source or the view has another class. A layout that drops
   * one of these ids therefore fails here at bind time, with the fields before it already
   * assigned.
   */
  public HospitalItemTabFragment_ViewBinding(final HospitalItemTabFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_hospital_item, "field 'mViewPager'", ViewPager.class);
    target.mHeaderViewPager = Utils.findRequiredViewAsType(source, R.id.header_vp_hospital_item, "field 'mHeaderViewPager'", HeaderViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_hospital_item, "field 'mIndicator'", MagicIndicator.class);
    target.tvLocationProvince = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_tab_top_city, "field 'tvLocationProvince'", AppCompatTextView.class);
    target.tvTopSarch = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_top_sarch, "field 'tvTopSarch'", AppCompatTextView.class);
    target.imgMessagePoint = Utils.findRequiredViewAsType(source, R.id.img_hospital_item_tab_top_message_point, "field 'imgMessagePoint'", AppCompatImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_main_store, "field 'mRefreshLayout'", MySwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_hospital_item_tab_top_city, "method 'onViewClicked'");
    tvHospitalItemTabTopCityView = view;
    // Every listener passes the clicked view on unchanged, so onViewClicked must tell the four
    // sources apart by the view's id. The debouncing base ignores clicks on any debounced view
    // until the re-enable it posts after the first click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_hospital_item_tab, "method 'onViewClicked'");
    ivScanHospitalItemTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_hospital_item_tab_message, "method 'onViewClicked'");
    imgHospitalItemTabMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hospital_item_top_sarch, "method 'onViewClicked'");
    tvHospitalItemTopSarchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local and clears the field first, so a second call fails with
    // IllegalStateException instead of running against a released fragment.
    HospitalItemTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so it no longer references views from a destroyed layout.
    target.mViewPager = null;
    target.mHeaderViewPager = null;
    target.mIndicator = null;
    target.tvLocationProvince = null;
    target.tvTopSarch = null;
    target.imgMessagePoint = null;
    target.mRefreshLayout = null;

    // Removing each listener drops the anonymous instance that captured the fragment, so the views
    // cannot keep it reachable.
    tvHospitalItemTabTopCityView.setOnClickListener(null);
    tvHospitalItemTabTopCityView = null;
    ivScanHospitalItemTabView.setOnClickListener(null);
    ivScanHospitalItemTabView = null;
    imgHospitalItemTabMessageView.setOnClickListener(null);
    imgHospitalItemTabMessageView = null;
    tvHospitalItemTopSarchView.setOnClickListener(null);
    tvHospitalItemTopSarchView = null;
  }
}
