package com.garbefen.mmk.keystore.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Star rating of doctors, hospitals and comments, read and set as a star count. A touch changes
 * the rating while the bar is clickable, which it is unless the layout or setClickable(false)
 * says otherwise.
 */
public class RatingBar extends android.widget.RatingBar {

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "clickable") == null) {
            setClickable(true);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isClickable() && super.onTouchEvent(event);
    }

    public float getStar() {
        return getRating();
    }

    public void setStar(float star) {
        setRating(star);
    }
}
