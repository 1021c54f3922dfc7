/*
 * Fills BaseWebFragment's web view, progress bar and root layout fields from the inflated view by
 * id, and clears them again on unbind. Each lookup fails with an error naming the field if the id
 * is missing or the view has the wrong type.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.html5.WiWebView;

public class BaseWebFragment_ViewBinding implements Unbinder {
  private BaseWebFragment target;

  public BaseWebFragment_ViewBinding(BaseWebFragment target, View source) {
    this.target = target;

    target.mWebviewHtml = Utils.findRequiredViewAsType(source, R.id.webview_baseweb, "field 'mWebviewHtml'", WiWebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_baseweb, "field 'mProgressBar'", ProgressBar.class);
    target.mRelativeLayoutrootView = Utils.findRequiredViewAsType(source, R.id.rl_base_web_root, "field 'mRelativeLayoutrootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BaseWebFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views.
    target.mWebviewHtml = null;
    target.mProgressBar = null;
    target.mRelativeLayoutrootView = null;
  }
}
