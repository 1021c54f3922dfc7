/*
 * Feeds a ViewPager with one inflated page per MainBannerResult. Each page's image is resized to
 * two thirds of the screen width and loaded with rounded corners. The pager matches pages to keys
 * by identity, because instantiateItem returns the view it adds to the container and destroyItem
 * removes that same object.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.widget.sku.utils.ScreenUtils;

import java.util.List;

public class ShareImageAdapter extends PagerAdapter {
    private Context mContext;
    private List<MainBannerResult> mData;

    public ShareImageAdapter(Context context, ViewPager viewPager, List<MainBannerResult> dataViews) {
        mContext = context;
        mData = dataViews;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_share_banner_test, null);
        ImageView tvShareImage = (ImageView) view.findViewById(R.id.tvShareImage);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and the width is then replaced, so only the
        // wrap-content height survives; on a 1080 px wide screen the image gets 1080 * 2 / 3 = 720
        // px.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.width = ScreenUtils.getScreenWidth(mContext) * 2 / 3;
        tvShareImage.setLayoutParams(layoutParams);
        // The corner radius is given as 10 dp and converted to pixels for the current display
        // density before loading.
        ImageLoaderUtils.displayCorner1(mContext, tvShareImage, "https://img.shop.example/" + mData.get(position).getImage(),
                SystemUtil.dip2px(mContext, 10));
        // The page must be attached here and returned as the key, because isViewFromObject accepts
        // a view only when it is that exact object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

}
