/*
 * Connects SettingActivity to its layout views and forwards their clicks to it. The constructor
 * looks up each required view by id and casts it into the activity's field where one exists. It
 * also gives each clickable view a listener that forwards to onViewClicked. Each view given a
 * listener is also kept in a private field of this class so unbind can detach that listener later.
 * unbind undoes all of this once, clearing the activity's fields and the listeners, and it throws
 * if called again.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind. A null value here marks the bindings as
   * already cleared.
   */
  private SettingActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener. Six of them have no
   * matching field in the activity: pay password, login password, service provider, feedback,
   * contact service and referee.
   */
  private View rlAddressView;
  private View rlModifyTelView;
  private View rlCleanCacheView;
  private View rlAboutUsView;
  private View rlNowVersionView;
  private View tvLogoutView;
  private View current_version;
  private View modifyPayPasswordView;
  private View modifyLoginPasswordView;
  private View serviceProviderView;
  private View feedbackView;
  private View contactServiceView;
  private View refereeView;

  /**
   * Uses the window's decor view as the root, so a view id anywhere in the activity's content can
   * be found.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the quoted text names the field
    // and method in that error. castView then checks the type, so a row that is not a
    // RelativeLayout fails here instead of later in the activity.
    view = Utils.findRequiredView(source, R.id.rl_personsetting_my_receiving_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_personsetting_my_receiving_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so a
    // quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personsetting_modify_tel, "field 'rlModifyTel' and method 'onViewClicked'");
    target.rlModifyTel = Utils.castView(view, R.id.rl_personsetting_modify_tel, "field 'rlModifyTel'", RelativeLayout.class);
    rlModifyTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personsetting_clean_cache, "field 'rlCleanCache' and method 'onViewClicked'");
    target.rlCleanCache = Utils.castView(view, R.id.rl_personsetting_clean_cache, "field 'rlCleanCache'", RelativeLayout.class);
    rlCleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display text are looked up and type-checked in one call. They get no
    // listener and no private reference here.
    target.tvCleanCache = Utils.findRequiredViewAsType(source, R.id.tv_personsetting_clean_cache, "field 'tvCleanCache'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_personsetting_about_us, "field 'rlAboutUs' and method 'onViewClicked'");
    target.rlAboutUs = Utils.castView(view, R.id.rl_personsetting_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    rlAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personsetting_now_version, "field 'rlNowVersion' and method 'onViewClicked'");
    target.rlNowVersion = Utils.castView(view, R.id.rl_personsetting_now_version, "field 'rlNowVersion'", RelativeLayout.class);
    rlNowVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNowVersion = Utils.findRequiredViewAsType(source, R.id.tv_personsetting_now_version, "field 'tvNowVersion'", AppCompatTextView.class);
    // tvTelService is only a text field. Taps for contacting service come from
    // rl_personsetting_contact_service, which is bound separately further down.
    target.tvTelService = Utils.findRequiredViewAsType(source, R.id.tv_personsetting_contact_service, "field 'tvTelService'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_personsetting_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_personsetting_logout, "field 'tvLogout'", AppCompatTextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPayPassword = Utils.findRequiredViewAsType(source, R.id.tv_text_pay_password, "field 'mTvPayPassword'", AppCompatTextView.class);
    // The private field current_version shares its name with the activity's field but holds the
    // plain View used for unbinding. The activity's field is reached through target.
    view = Utils.findRequiredView(source, R.id.current_version, "field 'current_version' and method 'onViewClicked'");
    target.current_version = Utils.castView(view, R.id.current_version, "field 'current_version'", TextView.class);
    current_version = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the rows have only a click handler and no activity field. So the description
    // mentions only the method, and no cast is made.
    view = Utils.findRequiredView(source, R.id.rl_modify_pay_password, "method 'onViewClicked'");
    modifyPayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_login_password, "method 'onViewClicked'");
    modifyLoginPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service_provider, "method 'onViewClicked'");
    serviceProviderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personsetting_feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personsetting_contact_service, "method 'onViewClicked'");
    contactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personsetting_referee, "method 'onViewClicked'");
    refereeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the bindings count as cleared even if a later
    // step in this method fails.
    this.target = null;

    // After this, any code in SettingActivity that runs later, such as a dialog Handler callback,
    // finds these fields null.
    target.rlAddress = null;
    target.rlModifyTel = null;
    target.rlCleanCache = null;
    target.tvCleanCache = null;
    target.rlAboutUs = null;
    target.rlNowVersion = null;
    target.tvNowVersion = null;
    target.tvTelService = null;
    target.tvLogout = null;
    target.mTvPayPassword = null;
    target.current_version = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable. The saved references are then dropped too.
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlModifyTelView.setOnClickListener(null);
    rlModifyTelView = null;
    rlCleanCacheView.setOnClickListener(null);
    rlCleanCacheView = null;
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;
    rlNowVersionView.setOnClickListener(null);
    rlNowVersionView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    current_version.setOnClickListener(null);
    current_version = null;
    modifyPayPasswordView.setOnClickListener(null);
    modifyPayPasswordView = null;
    modifyLoginPasswordView.setOnClickListener(null);
    modifyLoginPasswordView = null;
    serviceProviderView.setOnClickListener(null);
    serviceProviderView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    contactServiceView.setOnClickListener(null);
    contactServiceView = null;
    refereeView.setOnClickListener(null);
    refereeView = null;
  }
}
