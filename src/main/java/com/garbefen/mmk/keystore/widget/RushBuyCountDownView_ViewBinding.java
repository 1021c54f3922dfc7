/*
 * Fills RushBuyCountDownView's five text-view fields, including the day label, by looking up ids
 * under a source view, and sets them back to null on unbind. The one-argument constructor uses the
 * view itself as the source.
 */
package com.garbefen.mmk.keystore.widget;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class RushBuyCountDownView_ViewBinding implements Unbinder {
  private RushBuyCountDownView target;

  public RushBuyCountDownView_ViewBinding(RushBuyCountDownView target) {
    this(target, target);
  }

  public RushBuyCountDownView_ViewBinding(RushBuyCountDownView target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent under source or the view found is not an
    // AppCompatTextView.
    target.tvDayNum = Utils.findRequiredViewAsType(source, R.id.tv_rush_countdown_day_num, "field 'tvDayNum'", AppCompatTextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_rush_countdown_day, "field 'tvDay'", AppCompatTextView.class);
    target.tvHourNum = Utils.findRequiredViewAsType(source, R.id.tv_rush_countdown_hour, "field 'tvHourNum'", AppCompatTextView.class);
    target.tvMinNum = Utils.findRequiredViewAsType(source, R.id.tv_rush_countdown_min, "field 'tvMinNum'", AppCompatTextView.class);
    target.tvSecondNum = Utils.findRequiredViewAsType(source, R.id.tv_rush_countdown_second, "field 'tvSecondNum'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RushBuyCountDownView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above instead of
    // running twice.
    this.target = null;

    target.tvDayNum = null;
    target.tvDay = null;
    target.tvHourNum = null;
    target.tvMinNum = null;
    target.tvSecondNum = null;
  }
}
