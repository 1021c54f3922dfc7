/*
 * ButterKnife binding for BaseWebActivity that looks up four required views by id and assigns them
 * to the activity's fields. unbind nulls those fields, and a second unbind throws.
 */
package com.garbefen.mmk.keystore.base;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.html5.WiWebView;

public class BaseWebActivity_ViewBinding implements Unbinder {
  private BaseWebActivity target;

  public BaseWebActivity_ViewBinding(BaseWebActivity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BaseWebActivity_ViewBinding(BaseWebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or has another type, so the layout must
    // contain all four views.
    target.mWebviewHtml = Utils.findRequiredViewAsType(source, R.id.webview_baseweb, "field 'mWebviewHtml'", WiWebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_baseweb, "field 'mProgressBar'", ProgressBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_base_web, "field 'mSmartRefreshLayout'", SwipeRefreshLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rl_base_web_root, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BaseWebActivity target = this.target;
    // The target is cleared first, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebviewHtml = null;
    target.mProgressBar = null;
    target.mSmartRefreshLayout = null;
    target.rootView = null;
  }
}
