/*
 * Binds the views of the VIP card item order confirmation screen into the activity's fields and
 * routes clicks from four of them to its single onViewClicked method. The constructor looks up
 * sixteen fields and four click targets, and keeps the click targets in this object's own fields.
 * unbind reverses both steps and may run only once per binder, so the activity must call it once
 * when it no longer needs its views.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garbefen.mmk.keystore.R;

public class VipCardItemOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private VipCardItemOrderConfirmActivity target;

  /**
   * Kept only so that unbind can remove the click listeners; the activity does not see these
   * references.
   */
  private View llVipCardItemOrderConfirmChooseAreaView;
  private View llVipCardItemOrderConfirmChooseTimeView;
  private View llVipCardItemOrderConfirmChooseHospitalView;
  private View tvVipCardItemOrderConfirmSubmitView;

  /**
   * Searches the whole window through its decor view, so every id must be somewhere in the
   * activity's content.
   */
  public VipCardItemOrderConfirmActivity_ViewBinding(VipCardItemOrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below starts from source, so passing a smaller view limits the search to that
   * subtree.
   */
  public VipCardItemOrderConfirmActivity_ViewBinding(final VipCardItemOrderConfirmActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class;
    // the quoted description names the field in that error.
    target.llAreaSelect = Utils.findRequiredViewAsType(source, R.id.ll_vip_card_item_order_confirm_choose_area, "field 'llAreaSelect'", LinearLayoutCompat.class);
    target.tvAreaSelect = Utils.findRequiredViewAsType(source, R.id.tv_vip_card_item_order_confirm_choose_area, "field 'tvAreaSelect'", AppCompatTextView.class);
    target.imgChooseAreaRight = Utils.findRequiredViewAsType(source, R.id.img_vip_card_item_order_confirm_choose_area_right, "field 'imgChooseAreaRight'", AppCompatImageView.class);
    target.llAppointTime = Utils.findRequiredViewAsType(source, R.id.ll_vip_card_item_order_confirm_choose_time, "field 'llAppointTime'", LinearLayoutCompat.class);
    target.tvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_card_item_order_confirm_time, "field 'tvAppointTime'", AppCompatTextView.class);
    target.imgConfirmTimeRight = Utils.findRequiredViewAsType(source, R.id.img_vip_card_item_order_confirm_time_right, "field 'imgConfirmTimeRight'", AppCompatImageView.class);
    target.llChoiseHospital = Utils.findRequiredViewAsType(source, R.id.ll_vip_card_item_order_confirm_choose_hospital, "field 'llChoiseHospital'", LinearLayoutCompat.class);
    target.tvChoiseHospital = Utils.findRequiredViewAsType(source, R.id.tv_vip_card_item_order_confirm_choose_hospital, "field 'tvChoiseHospital'", AppCompatTextView.class);
    target.imgChooseHospitalRight = Utils.findRequiredViewAsType(source, R.id.img_vip_card_item_order_confirm_choose_hospital_right, "field 'imgChooseHospitalRight'", AppCompatImageView.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_vip_card_item_order_confirm_wechat, "field 'llWechat'", LinearLayoutCompat.class);
    // The divider lines are bound as plain View with no cast, so any view type is accepted under
    // those ids.
    target.lineWechat = Utils.findRequiredView(source, R.id.line_vip_card_item_order_confirm_wechat, "field 'lineWechat'");
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_vip_card_item_order_confirm_wechat, "field 'etWechat'", AppCompatEditText.class);
    target.llServicePhone = Utils.findRequiredViewAsType(source, R.id.ll_vip_card_item_order_confirm_service_phone, "field 'llServicePhone'", LinearLayoutCompat.class);
    target.lineServicePhone = Utils.findRequiredView(source, R.id.line_vip_card_item_order_confirm_service_phone, "field 'lineServicePhone'");
    target.etServicePhone = Utils.findRequiredViewAsType(source, R.id.et_vip_card_item_order_confirm_service_phone, "field 'etServicePhone'", AppCompatEditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_vip_card_item_order_confirm_submit, "field 'tvSubmit'", AppCompatTextView.class);
    View view;
    // This is the same view already bound to llAreaSelect, looked up again as a click target; one
    // view may serve as both a field and a click source.
    view = Utils.findRequiredView(source, R.id.ll_vip_card_item_order_confirm_choose_area, "method 'onViewClicked'");
    llVipCardItemOrderConfirmChooseAreaView = view;
    // The debouncing listener ignores further clicks until the main thread has run its re-enable
    // step, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target calls the same method with the clicked view, which carries the id the
        // activity can switch on.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_card_item_order_confirm_choose_time, "method 'onViewClicked'");
    llVipCardItemOrderConfirmChooseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_card_item_order_confirm_choose_hospital, "method 'onViewClicked'");
    llVipCardItemOrderConfirmChooseHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is bound to tvSubmit above as well and is a click target here too.
    view = Utils.findRequiredView(source, R.id.tv_vip_card_item_order_confirm_submit, "method 'onViewClicked'");
    tvVipCardItemOrderConfirmSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipCardItemOrderConfirmActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to views that belong to the old layout.
    target.llAreaSelect = null;
    target.tvAreaSelect = null;
    target.imgChooseAreaRight = null;
    target.llAppointTime = null;
    target.tvAppointTime = null;
    target.imgConfirmTimeRight = null;
    target.llChoiseHospital = null;
    target.tvChoiseHospital = null;
    target.imgChooseHospitalRight = null;
    target.llWechat = null;
    target.lineWechat = null;
    target.etWechat = null;
    target.llServicePhone = null;
    target.lineServicePhone = null;
    target.etServicePhone = null;
    target.tvSubmit = null;

    // Each listener holds the activity, so removing it stops the views from keeping the activity
    // reachable.
    llVipCardItemOrderConfirmChooseAreaView.setOnClickListener(null);
    llVipCardItemOrderConfirmChooseAreaView = null;
    llVipCardItemOrderConfirmChooseTimeView.setOnClickListener(null);
    llVipCardItemOrderConfirmChooseTimeView = null;
    llVipCardItemOrderConfirmChooseHospitalView.setOnClickListener(null);
    llVipCardItemOrderConfirmChooseHospitalView = null;
    tvVipCardItemOrderConfirmSubmitView.setOnClickListener(null);
    tvVipCardItemOrderConfirmSubmitView = null;
  }
}
