/*
 * Supplies drawables for images in HTML shown by a TextView. For each image source it returns an
 * empty level-list drawable at once, while Glide fetches the image in the background. When the
 * image arrives, it is placed in that drawable at level 1 and scaled to the TextView's width. The
 * text is then set again so the layout uses the real size. An optional callback is told after each
 * image is placed.
 */
package com.garbefen.mmk.keystore.html5.htmlparse;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garbefen.mmk.keystore.R;

/**
 * 描述: 异步加载HTML图片类
 */
public class MImageGetter implements Html.ImageGetter {

    private TextView container;
    private Context mContext;
    /**
     * Null when built with the two-argument constructor; then no one is notified.
     */
    private ImageGeetterCallBack mImageGeetterCallBack;

    public interface ImageGeetterCallBack {
        void processImageSuccess();
    }

    public MImageGetter(TextView container, Context mContext) {
        this.mContext = mContext;
        this.container = container;
    }

    public MImageGetter(TextView container, Context context, ImageGeetterCallBack imageGeetterCallBack) {
        this.mContext = context;
        this.container = container;
        this.mImageGeetterCallBack = imageGeetterCallBack;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Returned at once as a holder; it has no content and no bounds until Glide delivers the
        // image.
        final LevelListDrawable levelListDrawable = new LevelListDrawable();
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.icon_image_loading)
                .error(R.drawable.icon_image_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(mContext)
                .load(source)
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (resource == null) {
                            return;
                        }
                        // A GifDrawable is not a BitmapDrawable, so at most one branch runs; other
                        // drawable types leave the holder empty.
                        if (resource instanceof GifDrawable) {
                            GifDrawable gifDrawable = (GifDrawable) resource;
                            float scale = getScale(gifDrawable);
                            // Adding and selecting level 1 makes the holder draw the image, and
                            // its bounds set the space the text layout reserves.
                            levelListDrawable.addLevel(1, 1, gifDrawable);
                            levelListDrawable.setBounds(0, 0, (int) (gifDrawable.getIntrinsicWidth() * scale),
                                    (int) (gifDrawable.getIntrinsicHeight() * scale));
                            levelListDrawable.setLevel(1);
                            container.invalidate();
                            // Setting the same text again makes the TextView measure the image
                            // spans with their new bounds; invalidate alone would only redraw.
                            container.setText(container.getText());
                            if (MImageGetter.this.mImageGeetterCallBack != null) {
                                MImageGetter.this.mImageGeetterCallBack.processImageSuccess();
                            }
                        }
                        if (resource instanceof BitmapDrawable) {
                            BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                            float scale = getScale(bitmapDrawable);
                            levelListDrawable.addLevel(1, 1, bitmapDrawable);
                            levelListDrawable.setBounds(0, 0, (int) (bitmapDrawable.getIntrinsicWidth() * scale),
                                    (int) (bitmapDrawable.getIntrinsicHeight() * scale));
                            levelListDrawable.setLevel(1);
                            container.invalidate();
                            container.setText(container.getText());
                            if (MImageGetter.this.mImageGeetterCallBack != null) {
                                MImageGetter.this.mImageGeetterCallBack.processImageSuccess();
                            }
                        }
                    }
                });
        return levelListDrawable;
    }

    /**
     * Gives the ratio of the container's width to the image's natural width, which keeps the
     * aspect ratio. For example, a 720-pixel view and a 360 by 200 image give 2.0 and bounds of
     * 720 by 400. A view not yet laid out has width 0, which makes the bounds 0 by 0.
     */
    private float getScale(Drawable drawable) {
        return ((float) container.getWidth() / (float) drawable.getIntrinsicWidth());
    }

}
