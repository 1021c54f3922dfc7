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

public class MaskGetInfoConfirmActivity_ViewBinding implements Unbinder {
  private MaskGetInfoConfirmActivity target;

  private View llAppointTimeView;
  private View llAppointAreaView;
  private View llAppointPlaceView;
  private View tvSubmitView;

  public MaskGetInfoConfirmActivity_ViewBinding(MaskGetInfoConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaskGetInfoConfirmActivity_ViewBinding(final MaskGetInfoConfirmActivity target, View source) {
    this.target = target;
    
    View view;
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_vip_card_item_order_confirm_nickname, "field 'tvNickname'", AppCompatTextView.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_vip_card_item_order_confirm_tel, "field 'etTel'", AppCompatEditText.class);
    target.tvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_card_item_order_confirm_select_time, "field 'tvAppointTime'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip_card_item_order_confirm_select_time, "field 'llAppointTime' and method 'onViewClicked'");
    target.llAppointTime = Utils.castView(view, R.id.ll_vip_card_item_order_confirm_select_time, "field 'llAppointTime'", LinearLayoutCompat.class);
    llAppointTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAppointArea = Utils.findRequiredViewAsType(source, R.id.tv_vip_card_item_order_confirm_select_area, "field 'tvAppointArea'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip_card_item_order_confirm_select_area, "field 'llAppointArea' and method 'onViewClicked'");
    target.llAppointArea = Utils.castView(view, R.id.ll_vip_card_item_order_confirm_select_area, "field 'llAppointArea'", LinearLayoutCompat.class);
    llAppointAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAppointPlace = Utils.findRequiredViewAsType(source, R.id.tv_vip_card_item_order_confirm_select_place, "field 'tvAppointPlace'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip_card_item_order_confirm_select_place, "field 'llAppointPlace' and method 'onViewClicked'");
    target.llAppointPlace = Utils.castView(view, R.id.ll_vip_card_item_order_confirm_select_place, "field 'llAppointPlace'", LinearLayoutCompat.class);
    llAppointPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgChooseAreaRight = Utils.findRequiredViewAsType(source, R.id.img_vip_card_item_order_confirm_select_area_right, "field 'imgChooseAreaRight'", AppCompatImageView.class);
    target.imgConfirmTimeRight = Utils.findRequiredViewAsType(source, R.id.img_vip_card_item_order_confirm_select_time_right, "field 'imgConfirmTimeRight'", AppCompatImageView.class);
    target.imgChooseHospitalRight = Utils.findRequiredViewAsType(source, R.id.img_vip_card_item_order_confirm_select_place_right, "field 'imgChooseHospitalRight'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_vip_card_item_mask_confirm_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_vip_card_item_mask_confirm_submit, "field 'tvSubmit'", AppCompatTextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaskGetInfoConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickname = null;
    target.etTel = null;
    target.tvAppointTime = null;
    target.llAppointTime = null;
    target.tvAppointArea = null;
    target.llAppointArea = null;
    target.tvAppointPlace = null;
    target.llAppointPlace = null;
    target.imgChooseAreaRight = null;
    target.imgConfirmTimeRight = null;
    target.imgChooseHospitalRight = null;
    target.tvSubmit = null;

    llAppointTimeView.setOnClickListener(null);
    llAppointTimeView = null;
    llAppointAreaView.setOnClickListener(null);
    llAppointAreaView = null;
    llAppointPlaceView.setOnClickListener(null);
    llAppointPlaceView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
