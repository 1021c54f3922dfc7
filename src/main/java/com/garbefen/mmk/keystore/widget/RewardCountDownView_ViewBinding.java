/*
 * Fills RewardCountDownView's four text-view fields by looking up their ids under a source view,
 * and sets them back to null on unbind. The one-argument constructor uses the view itself as the
 * source, which matches how the view binds itself after inflating its layout.
 */
package com.garbefen.mmk.keystore.widget;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class RewardCountDownView_ViewBinding implements Unbinder {
  private RewardCountDownView target;

  public RewardCountDownView_ViewBinding(RewardCountDownView target) {
    this(target, target);
  }

  public RewardCountDownView_ViewBinding(RewardCountDownView target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent under source or the view found is not an
    // AppCompatTextView.
    target.tvDayNum = Utils.findRequiredViewAsType(source, R.id.tv_rush_countdown_day_num, "field 'tvDayNum'", AppCompatTextView.class);
    target.tvHourNum = Utils.findRequiredViewAsType(source, R.id.tv_rush_countdown_hour, "field 'tvHourNum'", AppCompatTextView.class);
    target.tvMinNum = Utils.findRequiredViewAsType(source, R.id.tv_rush_countdown_min, "field 'tvMinNum'", AppCompatTextView.class);
    target.tvSecondNum = Utils.findRequiredViewAsType(source, R.id.tv_rush_countdown_second, "field 'tvSecondNum'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RewardCountDownView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the check above instead of
    // clearing again.
    this.target = null;

    target.tvDayNum = null;
    target.tvHourNum = null;
    target.tvMinNum = null;
    target.tvSecondNum = null;
  }
}
