/*
 * Shows one page per item of the given list. instantiateItem inflates dialog_item_viewpager, has
 * ImageLoaderUtils load the item's image path joined to a fixed base address with 6 dp rounded
 * corners, adds the view to the container and returns that view as the page key. isViewFromObject
 * compares by identity and destroyItem removes the same view.
 */
package com.garbefen.mmk.keystore.widget.viewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.http.message.result.PlusVipResult;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.SystemUtil;

import java.util.List;

/**
 * One card per membership right, showing the right's picture.
 */
public class RightsBannerAdapter extends PagerAdapter {

    private final Context mContext;
    /**
     * Kept by reference; getCount follows its size, so a change to it must be followed by
     * notifyDataSetChanged.
     */
    private final List<PlusVipResult.RightsBean> mData;

    public RightsBannerAdapter(Context context, ViewPager viewPager, List<PlusVipResult.RightsBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching; the explicit addView below does that.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_item_viewpager, container, false);
        ImageView imageView = view.findViewById(R.id.imageView);
        ImageLoaderUtils.displayCorner1(mContext, imageView, "https://img.shop.example/" + mData.get(position).getImage(),
                SystemUtil.dip2px(mContext, 6.0F));
        container.addView(view);
        // The view itself is the key that isViewFromObject and destroyItem receive.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
