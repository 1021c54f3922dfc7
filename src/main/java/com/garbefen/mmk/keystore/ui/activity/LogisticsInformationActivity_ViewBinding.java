/*
 * Connects LogisticsInformationActivity to its layout. It finds the logo image, the name and
 * number labels and the list by ID, and assigns them into the activity's fields, cast to their
 * declared types. No click handlers are attached, so unbind only nulls those four fields.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class LogisticsInformationActivity_ViewBinding implements Unbinder {
  private LogisticsInformationActivity target;

  public LogisticsInformationActivity_ViewBinding(LogisticsInformationActivity target) {
    // Uses the window's decor view as the search root, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsInformationActivity_ViewBinding(LogisticsInformationActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing ID or a view of another type fails here, and the quoted
    // field name appears in the message.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logistics_infomation_logo, "field 'imgLogo'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_infomation_name, "field 'tvName'", AppCompatTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_logistics_infomation_num, "field 'tvNum'", AppCompatTextView.class);
    target.rvLogisticsInfomation = Utils.findRequiredViewAsType(source, R.id.rv_logistics_infomation, "field 'rvLogisticsInfomation'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LogisticsInformationActivity target = this.target;
    // A second call finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.imgLogo = null;
    target.tvName = null;
    target.tvNum = null;
    target.rvLogisticsInfomation = null;
  }
}
