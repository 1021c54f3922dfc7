/*
 * Every display method builds a Glide RequestOptions and passes it to the private load, so the
 * variants differ only in placeholder, crop, rounding, circle or blur settings. The placeholder
 * helper supplies the shared loading picture. displayLlBackground and displayDownLoadImage use
 * custom targets instead, one to set a view background and one to hand a bitmap to a callback.
 * BlurTransformation is a Glide bitmap transformation whose equality, hash and disk-cache key all
 * come from one fixed ID.
 */
package com.garbefen.mmk.keystore.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garbefen.mmk.keystore.R;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Image loading with Glide. Unless a name says otherwise an image is centre-cropped and shows the
 * loading picture until it arrives; radii are in pixels. A null context loads nothing.
 */
public class ImageLoaderUtils {

    /**
     * Used as both placeholder and error drawable, so a failed load keeps showing the loading
     * picture.
     */
    private static final int PLACEHOLDER = R.drawable.icon_image_loading;

    public interface ImageDownSuccessCallBack {
        void downLoadSuccess(BitmapDrawable drawable);
    }

    /**
     * Glide.with(context) ties the request to that context's lifecycle, and into(imageView)
     * replaces any earlier request on the same view.
     */
    private static void load(Context context, ImageView imageView, Object model, RequestOptions options) {
        if (context == null || imageView == null) {
            return;
        }
        Glide.with(context).load(model).apply(options).into(imageView);
    }

    /**
     * A new instance on each call, so a crop or transform one caller chains on does not carry over
     * to another, since RequestOptions is changed in place by chaining.
     */
    private static RequestOptions placeholder() {
        return new RequestOptions().placeholder(PLACEHOLDER).error(PLACEHOLDER);
    }

    public static void display(Context context, ImageView imageView, String url) {
        load(context, imageView, url, placeholder().centerCrop());
    }

    /**
     * Both ids are supplied by the caller instead of the shared loading picture.
     */
    public static void display(Context context, ImageView imageView, String url, int placeholder, int error) {
        load(context, imageView, url, new RequestOptions().placeholder(placeholder).error(error).centerCrop());
    }

    public static void displayNoPlaceholder(Context context, ImageView imageView, String url) {
        load(context, imageView, url, new RequestOptions().centerCrop());
    }

    public static void displayNoCenterCrop(Context context, ImageView imageView, String url) {
        load(context, imageView, url, placeholder());
    }

    public static void displayNoPlaceholderNoCenterCrop(Context context, ImageView imageView, String url) {
        load(context, imageView, url, new RequestOptions());
    }

    /** A drawable or mipmap resource of the app. */
    public static void displayLocalNoPlaceholderNoCenterCrop(Context context, ImageView imageView, int resId) {
        load(context, imageView, resId, new RequestOptions());
    }

    public static void displayCorner(Context context, ImageView imageView, String url, int radius) {
        // RoundedCorners needs a radius above 0, so 0 or a negative radius becomes 1 pixel.
        // CenterCrop runs first so the corners are rounded on the cropped image that fills the
        // view.
        load(context, imageView, url, placeholder().transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius))));
    }

    /** Rounded and centre-cropped, without the loading picture. */
    public static void displayCorner1(Context context, ImageView imageView, String url, int radius) {
        load(context, imageView, url, new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius))));
    }

    /** Rounded at the two top corners only. */
    public static void displayTopCorner(Context context, ImageView imageView, String url, int radius) {
        // The arguments run top-left, top-right, bottom-right, bottom-left; here radius is not
        // clamped, so 0 gives square corners.
        load(context, imageView, url, placeholder().transform(new CenterCrop(),
                new GranularRoundedCorners(radius, radius, 0, 0)));
    }

    /** Rounded without cropping or the loading picture. */
    public static void displayNoPlaceholderNoCenterCropCorner(Context context, ImageView imageView, String url, int radius) {
        load(context, imageView, url, new RequestOptions().transform(new RoundedCorners(Math.max(1, radius))));
    }

    /** A round picture, e.g. an avatar or a logo. */
    public static void displayHeadRound(Context context, ImageView imageView, String url) {
        // CircleCrop already crops to a centred circle, so no centerCrop is added.
        load(context, imageView, url, placeholder().transform(new CircleCrop()));
    }

    /** A whole document photo (licence, certificate), fitted inside the view. */
    public static void displayHospitalPhoto(Context context, ImageView imageView, String url) {
        // fitCenter keeps the whole image visible, where centerCrop would cut its edges.
        load(context, imageView, url, placeholder().fitCenter());
    }

    /**
     * The same options as display.
     */
    public static void displayMallGoodsImage(Context context, ImageView imageView, String url) {
        load(context, imageView, url, placeholder().centerCrop());
    }

    public static void displayMallGoodsListImage(Context context, ImageView imageView, String url) {
        load(context, imageView, url, placeholder().centerCrop());
    }

    public static void displayWithGaussianBlur(Context context, ImageView imageView, String url) {
        // MultiTransformation applies its parts in order, so the blur works on the bitmap already
        // cropped to the view's size.
        Transformation<Bitmap> blur = new MultiTransformation<>(new CenterCrop(), new BlurTransformation());
        load(context, imageView, url, placeholder().transform(blur));
    }

    /** Loads url and sets it as the background of view. */
    public static void displayLlBackground(Context context, View view, String url) {
        if (context == null || view == null) {
            return;
        }
        // A CustomViewTarget takes the request size from the view even though the result goes to
        // setBackground rather than an ImageView.
        Glide.with(context).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setBackground(resource);
            }

            // A failed load leaves the current background as it is.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** Loads url and hands the picture to callBack once it has arrived. */
    public static void displayDownLoadImage(Context context, String url, final ImageDownSuccessCallBack callBack) {
        if (context == null) {
            return;
        }
        // The callback builds its drawable from the application context's resources, so the target
        // keeps that context rather than the one passed in.
        final Context appContext = context.getApplicationContext();
        // A CustomTarget made without a size loads the picture at its original size; onLoadFailed
        // is not overridden, so on failure callBack is not called.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callBack.downLoadSuccess(new BitmapDrawable(appContext.getResources(), resource));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** Blurs by shrinking the picture to an eighth and stretching it back with filtering. */
    private static class BlurTransformation extends BitmapTransformation {
        /**
         * Glide caches by transformation, so equals, hashCode and the disk-cache key all derive
         * from this one string and every instance counts as the same transformation.
         */
        private static final String ID = "com.garbefen.mmk.keystore.util.ImageLoaderUtils.Blur";
        private static final int SCALE = 8;

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // An 800x600 picture shrinks to 100x75; a side under 8 pixels would divide to 0, which
            // createScaledBitmap rejects, so it is held at 1.
            int w = Math.max(1, toTransform.getWidth() / SCALE);
            int h = Math.max(1, toTransform.getHeight() / SCALE);
            Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
            // Stretching back with filtering smooths the lost detail into blur; the result has the
            // input's size, not outWidth by outHeight.
            return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
        }

        @Override
        public boolean equals(Object o) {
            // The transformation has no parameters, so any two instances are equal.
            return o instanceof BlurTransformation;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        }
    }
}
