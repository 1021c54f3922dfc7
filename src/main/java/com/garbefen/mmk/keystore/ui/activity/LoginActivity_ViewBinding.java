/*
 * Connects LoginActivity to its layout. The constructor finds the pager and label by ID, casts
 * them into the activity's fields, and routes taps on the back icon to onViewClicked. unbind
 * reverses this once: it nulls the fields, removes the listener and refuses a second call.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View ivBackLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_login, "field 'mViewPager'", ViewPager.class);
    target.mTvLoginType = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'mTvLoginType'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_login, "method 'onViewClicked'");
    ivBackLoginView = view;
    // The debouncing listener drops a rapid repeat tap, so finish is not triggered several times
    // by one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvLoginType = null;

    // The back view is kept in its own field only so its listener can be removed here after the
    // target is released.
    ivBackLoginView.setOnClickListener(null);
    ivBackLoginView = null;
  }
}
