/*
 * Fragment subclass whose factory stores the render URL in the fragment's arguments.
 */
package com.garbefen.mmk.keystore.weex.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garbefen.mmk.keystore.weex.utils.NativeBridgeConstants;
import com.garbefen.mmk.keystore.weex.view.activity.CommonWeexActivity;

public class MainWeexFragment extends WeexFragment {

  @Override protected void initWidget(View root) {
    super.initWidget(root);
  }

  public static MainWeexFragment newInstance(Context context, String renderUrl) {
    // The Intent is only used to build an extras Bundle under the render-URL key. It is never
    // started, and the fragment receives that Bundle as its arguments.
    Intent intent = new Intent(context, CommonWeexActivity.class);
    intent.putExtra(NativeBridgeConstants.INTENT_EXTRA_RENDER_URL, renderUrl);
    MainWeexFragment fragment = new MainWeexFragment();
    fragment.setArguments(intent.getExtras());
    return fragment;
  }
}
