/*
 * Binds the views of PersonalDataSettingActivity's layout to the activity's fields and routes
 * clicks from nine views to the single target.onViewClicked method. The constructor looks up each
 * view by id under the given root and assigns the typed fields. It attaches a debouncing listener
 * and keeps each clicked view in its own field. unbind undoes all of this once: it nulls the
 * activity fields, then detaches and drops the listeners. The constructor must run once before
 * unbind, and a second unbind throws.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class PersonalDataSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value marks the binding as already
   * released.
   */
  private PersonalDataSettingActivity target;

  /**
   * Each of these holds a view that carries a click listener, so unbind can remove that listener;
   * the avatar layout and save views have no matching activity field.
   */
  private View rbManView;
  private View rbWomanView;
  private View birthdayView;
  private View areaView;
  private View occupationView;
  private View incomeView;
  private View maritalView;
  private View avatarLayoutView;
  private View saveView;

  @UiThread
  public PersonalDataSettingActivity_ViewBinding(PersonalDataSettingActivity target) {
    // Uses the window's decor view as the search root so ids anywhere in the activity's content
    // are found, which requires the layout to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataSettingActivity_ViewBinding(final PersonalDataSettingActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only labels the failure message.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar_personal_setting, "field 'mIvAvatar'", AppCompatImageView.class);
    target.mEtNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name_personal_setting, "field 'mEtNickName'", EditText.class);
    // Found as a plain View first and then cast, so the same instance serves both the typed field
    // and the click listener below.
    View view = Utils.findRequiredView(source, R.id.rb_man_personal_setting, "field 'mRbMan' and method 'onViewClicked'");
    target.mRbMan = Utils.castView(view, R.id.rb_man_personal_setting, "field 'mRbMan'", RadioButton.class);
    rbManView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until its
    // re-enable runs on the main looper, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same method, so onViewClicked must
        // branch on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_woman_personal_setting, "field 'mRbWoman' and method 'onViewClicked'");
    target.mRbWoman = Utils.castView(view, R.id.rb_woman_personal_setting, "field 'mRbWoman'", RadioButton.class);
    rbWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday_personal_setting, "field 'mTvBirthday' and method 'onViewClicked'");
    target.mTvBirthday = Utils.castView(view, R.id.tv_birthday_personal_setting, "field 'mTvBirthday'", AppCompatTextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_personal_setting, "field 'mTvArea' and method 'onViewClicked'");
    target.mTvArea = Utils.castView(view, R.id.tv_area_personal_setting, "field 'mTvArea'", AppCompatTextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_occupation_personal_setting, "field 'mTvOccupation' and method 'onViewClicked'");
    target.mTvOccupation = Utils.castView(view, R.id.tv_occupation_personal_setting, "field 'mTvOccupation'", AppCompatTextView.class);
    occupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income_personal_setting, "field 'mTvIncome' and method 'onViewClicked'");
    target.mTvIncome = Utils.castView(view, R.id.tv_income_personal_setting, "field 'mTvIncome'", AppCompatTextView.class);
    incomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_marital_personal_setting, "field 'mTvMarital' and method 'onViewClicked'");
    target.mTvMarital = Utils.castView(view, R.id.tv_marital_personal_setting, "field 'mTvMarital'", AppCompatTextView.class);
    maritalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks only; the activity keeps no field for the avatar row or the save view.
    view = Utils.findRequiredView(source, R.id.ll_avatar_personal_setting, "method 'onViewClicked'");
    avatarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_personal_setting, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDataSettingActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the binding from keeping the views reachable through the
    // activity. After unbind, the activity must not read these fields.
    target.mIvAvatar = null;
    target.mEtNickName = null;
    target.mRbMan = null;
    target.mRbWoman = null;
    target.mTvBirthday = null;
    target.mTvArea = null;
    target.mTvOccupation = null;
    target.mTvIncome = null;
    target.mTvMarital = null;

    // The anonymous listeners capture target, so they are removed to keep a view that outlives the
    // binding from holding the activity.
    rbManView.setOnClickListener(null);
    rbManView = null;
    rbWomanView.setOnClickListener(null);
    rbWomanView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    occupationView.setOnClickListener(null);
    occupationView = null;
    incomeView.setOnClickListener(null);
    incomeView = null;
    maritalView.setOnClickListener(null);
    maritalView = null;
    avatarLayoutView.setOnClickListener(null);
    avatarLayoutView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
