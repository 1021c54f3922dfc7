package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  private View orderMsgView;
  private View infoMsgView;
  private View subsidyMsgView;
  private View systemMsgView;

  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;
    
    View view;
    target.mTvNumOrderMsg = Utils.findRequiredViewAsType(source, R.id.tv_num_no_read_order_msg, "field 'mTvNumOrderMsg'", AppCompatTextView.class);
    target.mTvLastOrderMsg = Utils.findRequiredViewAsType(source, R.id.tv_last_order_msg, "field 'mTvLastOrderMsg'", AppCompatTextView.class);
    target.mTvNumInfoMsg = Utils.findRequiredViewAsType(source, R.id.tv_num_no_read_info_msg, "field 'mTvNumInfoMsg'", AppCompatTextView.class);
    target.mTvLastInfoMsg = Utils.findRequiredViewAsType(source, R.id.tv_last_info_msg, "field 'mTvLastInfoMsg'", AppCompatTextView.class);
    target.mTvNumSubsidyMsg = Utils.findRequiredViewAsType(source, R.id.tv_num_no_read_subsidy_msg, "field 'mTvNumSubsidyMsg'", AppCompatTextView.class);
    target.mTvLastSubsidyMsg = Utils.findRequiredViewAsType(source, R.id.tv_last_subsidy_msg, "field 'mTvLastSubsidyMsg'", AppCompatTextView.class);
    target.mTvNumSystemMsg = Utils.findRequiredViewAsType(source, R.id.tv_num_no_read_system_msg, "field 'mTvNumSystemMsg'", AppCompatTextView.class);
    target.mTvLastSystemMsg = Utils.findRequiredViewAsType(source, R.id.tv_last_system_msg, "field 'mTvLastSystemMsg'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_msg, "method 'onViewClicked'");
    orderMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info_msg, "method 'onViewClicked'");
    infoMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subsidy_msg, "method 'onViewClicked'");
    subsidyMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_system_msg, "method 'onViewClicked'");
    systemMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNumOrderMsg = null;
    target.mTvLastOrderMsg = null;
    target.mTvNumInfoMsg = null;
    target.mTvLastInfoMsg = null;
    target.mTvNumSubsidyMsg = null;
    target.mTvLastSubsidyMsg = null;
    target.mTvNumSystemMsg = null;
    target.mTvLastSystemMsg = null;

    orderMsgView.setOnClickListener(null);
    orderMsgView = null;
    infoMsgView.setOnClickListener(null);
    infoMsgView = null;
    subsidyMsgView.setOnClickListener(null);
    subsidyMsgView = null;
    systemMsgView.setOnClickListener(null);
    systemMsgView = null;
  }
}
