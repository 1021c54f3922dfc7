/*
 * Binds OpenCityChoiseActivity's location text view and province recycler view to views found by
 * id, and nulls them on unbind. The one-argument constructor searches the activity window's decor
 * view. findRequiredViewAsType fails if either view is missing or of the wrong type.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class OpenCityChoiseActivity_ViewBinding implements Unbinder {
  private OpenCityChoiseActivity target;

  public OpenCityChoiseActivity_ViewBinding(OpenCityChoiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenCityChoiseActivity_ViewBinding(OpenCityChoiseActivity target, View source) {
    this.target = target;

    target.tvOpenCityChoiseLocation = Utils.findRequiredViewAsType(source, R.id.tv_open_city_choise_location, "field 'tvOpenCityChoiseLocation'", AppCompatTextView.class);
    target.rvOpencityChoise = Utils.findRequiredViewAsType(source, R.id.rv_opencity_choise, "field 'rvOpencityChoise'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OpenCityChoiseActivity target = this.target;
    // The stored target is cleared after the first unbind, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpenCityChoiseLocation = null;
    target.rvOpencityChoise = null;
  }
}
