package com.garbefen.mmk.keystore.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garbefen.mmk.keystore.base.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers: download through Glide, scale local photos, compress to files, draw views and
 * save pictures to the gallery.
 */
public class BitmapTools {

    public interface BitmapCallback {
        void complete(Bitmap bitmap);
    }

    public interface GlideLoadBitmapCallback {
        /** Called with the loaded bitmap, or with null when loading failed. */
        void getBitmapCallback(Bitmap bitmap);
    }

    /** Loads url as a bitmap; the callback runs only when it loaded. */
    public static void asynDlownloadFile(Context context, String url, final BitmapCallback callback) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.complete(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** Loads url as a bitmap; the callback gets null when loading failed. */
    public static void asynDlownloadFile(Context context, String url, final GlideLoadBitmapCallback callback) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.getBitmapCallback(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.getBitmapCallback(null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Writes image as JPEG to outPath, lowering the quality until it is at most maxSizeKb
     * kilobytes (or the quality reaches 10). A null image writes nothing.
     */
    public static void compressAndGenImage(Bitmap image, String outPath, int maxSizeKb) throws IOException {
        if (image == null) {
            return;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, os);
        while (os.size() / 1024 > maxSizeKb && quality > 10) {
            os.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
        FileOutputStream fos = new FileOutputStream(outPath);
        try {
            fos.write(os.toByteArray());
            fos.flush();
        } finally {
            fos.close();
        }
    }

    /** Writes bitmap as a JPEG file in the cache directory and returns it (null on failure). */
    public static File compressBitmapToFile(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(WiCacheTools.getCacheRootPath(), "share_" + System.currentTimeMillis() + ".jpg");
        return writeJpeg(bitmap, file, 90) ? file : null;
    }

    /** Overwrites path with bitmap as a JPEG of quality 80. A null bitmap writes nothing. */
    public static void saveCompressBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return;
        }
        writeJpeg(bitmap, new File(path), 80);
    }

    private static boolean writeJpeg(Bitmap bitmap, File file, int quality) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Decodes the image at path scaled to width pixels wide. A height of 0 keeps the aspect ratio;
     * otherwise the image is scaled to width x height. Null when it cannot be decoded.
     */
    public static Bitmap getThumbnailFromLocalImageWithWidth(String path, int width, int height) {
        if (TextUtils.isEmpty(path) || width <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) {
            return null;
        }
        int targetHeight = height > 0 ? height
                : Math.max(1, Math.round((float) decoded.getHeight() * width / decoded.getWidth()));
        if (decoded.getWidth() == width && decoded.getHeight() == targetHeight) {
            return decoded;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, width, targetHeight, true);
        if (scaled != decoded) {
            decoded.recycle();
        }
        return scaled;
    }

    /** Draws the view as it is laid out (measuring it first if it has no size yet). */
    public static Bitmap loadBitmapFromView(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Saves the picture to the gallery and tells the user whether it worked. */
    public static void saveBitmap(Bitmap bitmap) {
        String uri = null;
        if (bitmap != null) {
            uri = MediaStore.Images.Media.insertImage(App.getmAppContext().getContentResolver(), bitmap,
                    "mmk_" + System.currentTimeMillis(), null);
        }
        ToastUitl.showShort(uri != null ? "图片已保存到相册" : "图片保存失败");
    }

    public static void saveBitmap(Drawable drawable) {
        saveBitmap(drawableToBitmap(drawable));
    }

    private static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
