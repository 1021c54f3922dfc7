/*
 * Pages through a list of photo URLs for full-screen preview. Each page is a zoomable PhotoView
 * created per position and removed when the pager destroys it. Tapping a photo finishes the
 * hosting preview activity, and a long press is forwarded with its position to the listener set
 * through setOnPagerItemLongClickListener.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.garbefen.mmk.keystore.ui.activity.PhotoPreViewActivity;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;

import java.util.List;

public class ComentPotoAdapter extends PagerAdapter {
    private PhotoPreViewActivity mContext;
    private List<String> imageUrls;
    public static final String TAG = ComentPotoAdapter.class.getSimpleName();

    public ComentPotoAdapter(List<String> imageUrls, Context context) {
        this.imageUrls = imageUrls;
        // The context must be a PhotoPreViewActivity; any other context fails this cast with a
        // ClassCastException at construction.
        mContext = (PhotoPreViewActivity)context;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        String url = imageUrls.get(position);
        // Any url neither containing "https" nor starting with "http://" is treated as a relative path
        // and gets the image host prefixed. An empty url is left as it is.
        if (!TextUtils.isEmpty(url) && !url.contains("https") && !url.startsWith("http://")) {
            url = "https://img.example/"+url;
        }

        PhotoView photoView = new PhotoView(mContext);
        ImageLoaderUtils.displayNoPlaceholderNoCenterCrop(mContext, photoView, url);
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                if (mContext != null) {
                    mContext.finish();
                }
            }
        });
        // 设置长按事件
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mItemLongClickListener != null) {
                    mItemLongClickListener.OnPagerItemLongClick(v,position);
                }
                // Returning false leaves the long press unconsumed, so the view's default
                // long-click handling still runs.
                return false;
            }
        });
        container.addView(photoView);
        return photoView;

    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    public interface OnPagerItemLongClickListener {
        void OnPagerItemLongClick(View view, int position);
    }

    private OnPagerItemLongClickListener mItemLongClickListener;
    public void setOnPagerItemLongClickListener(OnPagerItemLongClickListener listener){
        this.mItemLongClickListener = listener;
    }
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every existing page as gone after
        // notifyDataSetChanged, so all pages are rebuilt from the current list.
        return POSITION_NONE;
    }
}
