/*
 * Pages through a list of image URLs in a ViewPager, inflating one item with a rounded-corner
 * image for each entry. Taps are reported to an ItemClickListener. The adapter also listens for
 * page changes on the same pager to track the selected page, and a tap reports that index.
 */
package com.garbefen.mmk.keystore.weex.componet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.SystemUtil;

import java.util.List;

public class BannerAdapter extends PagerAdapter implements View.OnClickListener,ViewPager.OnPageChangeListener {

	private Context mContext;
	private List<String> mData;
	private ItemClickListener itemClickListener;
	/**
	 * Index of the last page passed to onPageSelected; it stays 0 until the user changes page.
	 */
	private int currentPosition=0;

	public BannerAdapter(Context context, ViewPager viewPager, List<String> data) {
		mContext=context;
		mData=data;
		// Removes every other page change listener on the pager, so this adapter becomes its only
		// one.
		viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(this);
	}

	public void setItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the page view itself as the key, so identity is the match.
		return arg0 == arg1;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_item_viewpager,null);
		ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
		// Loads the URL at this position, with 6 dp converted to pixels for the corner.
		ImageLoaderUtils.displayCorner1(mContext, imageView, mData.get(position), SystemUtil.dip2px(mContext, 6.0F));
		view.setOnClickListener(this);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onClick(View v) {
		if (itemClickListener!=null){
			// Reports the index kept by onPageSelected, not the position this view was created
			// for.
			itemClickListener.onItemClick(currentPosition);
		}
	}

	@Override
	public void onPageSelected(int position) {
		currentPosition=position;
	}

	public interface ItemClickListener {
		void onItemClick(int position);
	}

	public void setdata(List<String> data){
		// Only swaps the list reference; getCount and pages created after this read from the new
		// list.
		mData = data;
	}
}
