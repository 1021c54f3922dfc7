/*
 * Rebuilds its children on each updateBottomBanner call: one ImageView per result, each with zero
 * width and weight 1 so all share the row equally. Each image is loaded from a fixed image host
 * prefix plus the result's image path.
 */
package com.garbefen.mmk.keystore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.util.BannerJumpUtil;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;

import java.util.List;

/**
 * Strip of ad images at the bottom of the home header, side by side in equal widths. A tap on an
 * ad follows its banner jump.
 */
public class MainBottomAdsLinearLayout extends LinearLayout {

    public MainBottomAdsLinearLayout(Context context) {
        super(context);
    }

    public MainBottomAdsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateBottomBanner(List<MainBannerResult> resultList) {
        // Cleared first, so repeated calls replace the strip; a null or empty list leaves it
        // empty.
        removeAllViews();
        if (resultList == null) {
            return;
        }
        setOrientation(HORIZONTAL);
        for (final MainBannerResult result : resultList) {
            ImageView imageView = new ImageView(getContext());
            // With adjustViewBounds and WRAP_CONTENT height, each image's height follows its
            // aspect ratio at the shared width, and FIT_XY fills that box.
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // result is final per iteration, so each listener keeps its own banner.
                    BannerJumpUtil.handlePagerJumpOperation(result);
                }
            });
            // Zero width with weight 1: four results get a quarter of the width each.
            addView(imageView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            ImageLoaderUtils.display(getContext(), imageView, "https://img.shop.example/" + result.getImage());
        }
    }
}
