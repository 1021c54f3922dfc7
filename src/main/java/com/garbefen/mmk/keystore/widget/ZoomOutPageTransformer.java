/*
 * A ViewPager transformer that shrinks and fades pages as they move off centre, down to 0.8 scale
 * and 0.5 alpha one page away.
 */
package com.garbefen.mmk.keystore.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

        //设置其左右page的显示比例
        private static final float MIN_SCALE = 0.8f;
        private static final float MAX_SCALE = 1f;
        //设置其左右page的最小透明度
        private static final float MAX_ALPHA = 0.5f;

        @Override
        public void transformPage(View page, float position) {
            if (position >= -1 && position <= 1) {
                // Scale falls linearly from 1 at position 0 to 0.8 at ±1, e.g. position 0.5 gives
                // 0.8 + 0.5 × 0.2 = 0.9.
                float scale = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
                page.setScaleX(scale);
                if (position > 0) {
                    page.setTranslationX(-scale * 2);
                } else if (position < 0) {
                    page.setTranslationX(scale * 2);
                }
                page.setScaleY(scale);
                // Alpha falls from 1 at the centre to 0.5 at ±1, e.g. position -0.5 gives 0.5 +
                // 0.5 × 0.5 = 0.75.
                if (position <= 0) {
                    //透明度随位置渐变
                    page.setAlpha( MAX_ALPHA + (position + 1) * MAX_ALPHA);
                } else {
                    page.setAlpha(MAX_ALPHA + (1 - position) * MAX_ALPHA);
                }
            } else { // [-Infinity,-1) or (1,+Infinity]
                page.setScaleX(MIN_SCALE);
                page.setScaleY(MIN_SCALE);
                page.setAlpha(MAX_ALPHA);
            }
        }

}
