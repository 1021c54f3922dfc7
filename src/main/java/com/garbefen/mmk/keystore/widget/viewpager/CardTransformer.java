package com.garbefen.mmk.keystore.widget.viewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shows the pages as cards: the centre card at full size, its neighbours shrunk to 85%.
 */
public class CardTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float scale = MIN_SCALE + (1 - Math.min(1, Math.abs(position))) * (1 - MIN_SCALE);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
