/*
 * Binds ReservationTabActivity's four view fields from its layout and routes taps on the back
 * image to the no-argument onViewClicked; unbind reverses both steps.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ReservationTabActivity_ViewBinding implements Unbinder {
  private ReservationTabActivity target;

  /**
   * Kept so unbind can detach the back listener after the activity's field has been nulled.
   */
  private View imgBackView;

  public ReservationTabActivity_ViewBinding(ReservationTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a wrong widget type throws an error naming the
   * field.
   */
  public ReservationTabActivity_ViewBinding(final ReservationTabActivity target, View source) {
    this.target = target;

    View view;
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_reservation_tab, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vg_reservation, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_reservation_back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.img_reservation_back, "field 'mImgBack'", AppCompatImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, which finishes the activity. Taps are debounced, so
        // a double tap calls it once.
        target.onViewClicked();
      }
    });
    target.rlRootLayout = Utils.findRequiredViewAsType(source, R.id.rlroot_reservation, "field 'rlRootLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ReservationTabActivity target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
    target.mImgBack = null;
    target.rlRootLayout = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
