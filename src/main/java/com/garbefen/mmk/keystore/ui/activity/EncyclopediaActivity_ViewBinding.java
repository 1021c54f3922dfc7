/*
 * Binds the MagicIndicator and ViewPager of EncyclopediaActivity by finding
 * R.id.indicator_encyclopedia and R.id.viewpager_encyclopedia under a root view. It clears both
 * fields on unbind. With only the activity given, the window's decor view is used as the root.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EncyclopediaActivity_ViewBinding implements Unbinder {
  private EncyclopediaActivity target;

  public EncyclopediaActivity_ViewBinding(EncyclopediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EncyclopediaActivity_ViewBinding(EncyclopediaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not of the
    // given class.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_encyclopedia, "field 'mIndicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_encyclopedia, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EncyclopediaActivity target = this.target;
    // target is cleared first, so calling unbind twice throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewpager = null;
  }
}
