/*
 * Feeds image URLs to a banner. Each page is a full-size, center-cropped ImageView built in code,
 * and Glide loads the URL into it when the banner binds that position.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garbefen.mmk.keystore.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<String,BannerImageAdapter.Holder> {
    private Context mContext;
    public BannerImageAdapter(Context context, List<String> list){
        super(list);
        mContext=context;
    }

    /**
     * Appends rather than replaces: the inherited mDatas keeps its old URLs, so adding two URLs to
     * a list of three yields five pages.
     */
    public void updateData(List<String> data){
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(imageView);
    }

    @Override
    public void onBindView(Holder holder, final String imageUrl, int position, int size) {
        // The loading drawable serves as both placeholder and error image.
        // DiskCacheStrategy.RESOURCE keeps only the decoded, transformed result on disk.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.icon_image_loading)
                .error(R.drawable.icon_image_loading)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(imageUrl).apply(options).into(holder.imageView);
    }

    /**
     * Casts the page view to ImageView, which only works because onCreateHolder passes an
     * ImageView as the root view.
     */
    class Holder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public Holder(View view) {
            super(view);
            imageView = (ImageView) view;
        }
    }
}
