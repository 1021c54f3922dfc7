package com.garbefen.mmk.keystore.weex.base;

import com.garbefen.mmk.keystore.base.BaseActivity;

/**
 * Base of the screens that show a Weex page. A page builds its own content view (the bridge view)
 * and needs the activity stack that BaseActivity keeps, since the bridge reads the current activity.
 */
public abstract class BaseWeexActivity extends BaseActivity {
}
