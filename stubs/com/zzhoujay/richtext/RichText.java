// Stand-in for RichText 2.x (com.zzhoujay.richtext): renders HTML into a TextView, loading its images with Glide.
package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * into parses the HTML and gives each image a zero-size LevelListDrawable, filled when Glide
 * delivers the bitmap. Wider images are scaled to the inner text width (1200×800 into 600 px gives
 * 600×400) unless the scale type is SCALE_NONE.
 */
public class RichText {
    /** Image scale type that keeps each image at its own size; any other value fits wide images to the text width. */
    private static final int SCALE_NONE = 0;

    private final String mSource;
    private int mScaleType = 3;

    private RichText(String source) {
        mSource = source == null ? "" : source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public static RichText fromHtml(String source) {
        return new RichText(source);
    }

    public RichText scaleType(int scaleType) {
        mScaleType = scaleType;
        return this;
    }

    public void into(final TextView textView) {
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String src) {
                final LevelListDrawable holder = new LevelListDrawable();
                holder.setBounds(0, 0, 0, 0);
                if (src == null || src.isEmpty()) return holder;
                Glide.with(textView.getContext().getApplicationContext()).asBitmap().load(src).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
                        int w = bitmap.getWidth(), h = bitmap.getHeight();
                        int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                        if (mScaleType != SCALE_NONE && max > 0 && w > max) {
                            h = h * max / w;
                            w = max;
                        }
                        holder.addLevel(1, 1, drawable);
                        holder.setBounds(0, 0, w, h);
                        holder.setLevel(1);
                        textView.setText(textView.getText());
                    }
                });
                return holder;
            }
        };
        Spanned text = Build.VERSION.SDK_INT >= 24
                ? Html.fromHtml(mSource, Html.FROM_HTML_MODE_LEGACY, imageGetter, null)
                : Html.fromHtml(mSource, imageGetter, null);
        textView.setText(text);
    }
}
