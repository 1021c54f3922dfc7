/*
 * Builds a 48dp-high bar from one FrameLayout spanning the toolbar. The left and right
 * LinearLayouts hug the start and end, the title is centred on the full width independently of
 * them, and a 1px divider lies on the bottom edge. Builder only records settings. build() creates
 * the view and fills it in a fixed order: colours, title, back button, left images, right items,
 * divider. The toolbar's accessors then reach the views it made.
 */
package com.garbefen.mmk.keystore.widget;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Title bar of the screens: a back button and optional images on the left, a centred title,
 * optional images or texts on the right and a divider along the bottom. Built with {@link Builder}.
 */
public class BaseToolbar extends Toolbar {

    /**
     * Holds the back button first, then the builder's left images in the order they were added.
     */
    private final LinearLayout mLeftLayout;
    /**
     * Right images and right texts share this one list of children, so getRightView counts across
     * both kinds.
     */
    private final LinearLayout mRightLayout;
    private final AppCompatTextView mTitleView;
    private final View mBottomDivider;
    /**
     * Not final because build() assigns it after the constructor has run.
     */
    private AppCompatImageView mBackButton;

    private BaseToolbar(Context context) {
        super(context);
        // Zeroing the insets and padding lets the content frame reach both edges, instead of being
        // pushed inward by any content insets the theme gives Toolbar.
        setContentInsetsRelative(0, 0);
        setContentInsetsAbsolute(0, 0);
        setPadding(0, 0, 0, 0);
        FrameLayout content = new FrameLayout(context);
        // Fixed 48dp height; the side layouts and the title take the full height through
        // MATCH_PARENT.
        addView(content, new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48)));

        mLeftLayout = new LinearLayout(context);
        mLeftLayout.setGravity(Gravity.CENTER_VERTICAL);
        content.addView(mLeftLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));

        mTitleView = new AppCompatTextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        // A single line keeps the title to the bar's height.
        mTitleView.setSingleLine(true);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        content.addView(mTitleView, titleParams);

        mRightLayout = new LinearLayout(context);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        content.addView(mRightLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));

        mBottomDivider = new View(context);
        // Hidden until build() is given a divider height above zero.
        mBottomDivider.setVisibility(GONE);
        content.addView(mBottomDivider, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
    }

    /**
     * The float result is truncated: 44dp at density 2.75 is 121.0, giving 121px; 0.75px would
     * become 0.
     */
    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * The title lives in the centred text view. It is never null, so an action bar built on this
     * toolbar keeps it instead of putting the window title there.
     */
    @Override
    public void setTitle(CharSequence title) {
        // The field is assigned only after super(context) returns, so an override called from the
        // superclass constructor would still see null here.
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    @Override
    public void setTitle(int resId) {
        // Resolves the text and goes through setTitle(CharSequence), so resource titles also land
        // in the centred view.
        setTitle(getContext().getText(resId));
    }

    @Override
    public CharSequence getTitle() {
        return mTitleView == null ? null : mTitleView.getText();
    }

    @Override
    public void setTitleTextColor(int color) {
        if (mTitleView != null) {
            // Changes only the title; right texts already added keep the colours they copied.
            mTitleView.setTextColor(color);
        }
    }

    /**
     * Null when the builder was given no back icon.
     */
    public AppCompatImageView getmBackButton() {
        return mBackButton;
    }

    /**
     * The index-th view added on the right, in the order the builder added them.
     */
    public View getRightView(int index) {
        // ViewGroup.getChildAt gives null for an index outside the children.
        return mRightLayout.getChildAt(index);
    }

    public View getBottomDivider() {
        return mBottomDivider;
    }

    public void hideBottomDivider() {
        // Only hides the divider; the colour and height set by build() stay.
        mBottomDivider.setVisibility(GONE);
    }

    /**
     * Each image sits in a 44dp-wide, full-height slot, and ScaleType.CENTER draws it unscaled in
     * the middle. Used for the back button, left images and right images.
     */
    private AppCompatImageView addImage(LinearLayout parent, int resId, OnClickListener listener) {
        Context context = getContext();
        AppCompatImageView image = new AppCompatImageView(context);
        image.setImageResource(resId);
        image.setScaleType(AppCompatImageView.ScaleType.CENTER);
        image.setOnClickListener(listener);
        parent.addView(image, new LinearLayout.LayoutParams(dp(context, 44), ViewGroup.LayoutParams.MATCH_PARENT));
        return image;
    }

    /**
     * Adds a text button after the views already on the right, in the title's text colour.
     */
    public AppCompatTextView addRightText(CharSequence title, OnClickListener listener) {
        Context context = getContext();
        AppCompatTextView text = new AppCompatTextView(context);
        text.setText(title);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Copies the title's colour list as it is now. build() sets the title colour before adding
        // right items, so builder texts match it.
        text.setTextColor(mTitleView.getTextColors());
        int padding = dp(context, 12);
        text.setPadding(padding, 0, padding, 0);
        text.setOnClickListener(listener);
        mRightLayout.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return text;
    }

    public static class Builder {
        private final Context mContext;
        private int mBackButtonRes;
        /**
         * Integer so that null means "not set", while any colour, including 0, can still be
         * chosen.
         */
        private Integer mBackgroundColor;
        private Integer mTitleTextColor;
        /**
         * 0 means "keep the default size"; build() applies only values above zero.
         */
        private int mTitleTextSize;
        private CharSequence mTitle;
        private int mDividerColor;
        /**
         * A height of 0 means no divider is shown.
         */
        private int mDividerHeight;
        /**
         * Each entry is {drawable resource id, click listener}.
         */
        private final List<Object[]> mLeftImages = new ArrayList<>();
        /**
         * Images ({Integer, listener}) and texts ({CharSequence, listener}) go in one list so
         * their relative order survives into the bar.
         */
        private final List<Object[]> mRightItems = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * 0 hides the back button (it is still there for a screen that sets its listener). The
         * button finishes the activity unless a screen sets its own listener.
         */
        public Builder setBackButton(int resId) {
            mBackButtonRes = resId;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            mBackgroundColor = color;
            return this;
        }

        public Builder setTitleTextColor(int color) {
            mTitleTextColor = color;
            return this;
        }

        /**
         * In sp.
         */
        public Builder setTitleTextSize(int size) {
            mTitleTextSize = size;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setTitle(int resId) {
            // The text is resolved now, through the builder's context.
            mTitle = mContext.getText(resId);
            return this;
        }

        /**
         * A divider of the given colour and height in dp along the bottom edge.
         */
        public Builder setBottomDivider(int color, int height) {
            mDividerColor = color;
            mDividerHeight = height;
            return this;
        }

        public Builder addLeftImage(int resId, View.OnClickListener listener) {
            mLeftImages.add(new Object[]{resId, listener});
            return this;
        }

        public Builder addRightImage(int resId, View.OnClickListener listener) {
            mRightItems.add(new Object[]{resId, listener});
            return this;
        }

        public Builder addRightText(CharSequence text, View.OnClickListener listener) {
            mRightItems.add(new Object[]{text, listener});
            return this;
        }

        public BaseToolbar build() {
            // Settings apply in this order. A builder reused for several builds gives each toolbar
            // the same content.
            final BaseToolbar toolbar = new BaseToolbar(mContext);
            if (mBackgroundColor != null) {
                toolbar.setBackgroundColor(mBackgroundColor);
            }
            if (mTitleTextColor != null) {
                toolbar.mTitleView.setTextColor(mTitleTextColor);
            }
            if (mTitleTextSize > 0) {
                toolbar.mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
            }
            if (mTitle != null) {
                toolbar.setTitle(mTitle);
            }
            // The back button is always created and added first, so it is the leftmost view and
            // getmBackButton returns it. Its default tap finishes the context only when that
            // context is an Activity; otherwise the tap does nothing.
            toolbar.mBackButton = toolbar.addImage(toolbar.mLeftLayout, mBackButtonRes, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContext instanceof Activity) {
                        ((Activity) mContext).finish();
                    }
                }
            });
            // With no icon, the view stays but is GONE, so a screen can still set a listener on it
            // or show it.
            if (mBackButtonRes == 0) {
                toolbar.mBackButton.setVisibility(View.GONE);
            }
            for (Object[] item : mLeftImages) {
                // The casts hold because addLeftImage stores only {Integer, OnClickListener}
                // pairs.
                toolbar.addImage(toolbar.mLeftLayout, (Integer) item[0], (OnClickListener) item[1]);
            }
            for (Object[] item : mRightItems) {
                // An Integer first element marks an image; anything else was stored by
                // addRightText as a CharSequence.
                if (item[0] instanceof Integer) {
                    toolbar.addImage(toolbar.mRightLayout, (Integer) item[0], (OnClickListener) item[1]);
                } else {
                    toolbar.addRightText((CharSequence) item[0], (OnClickListener) item[1]);
                }
            }
            if (mDividerHeight > 0) {
                toolbar.mBottomDivider.setBackgroundColor(mDividerColor);
                // Converted from dp and kept at least 1px: height 1 at density 0.75 gives 0.75,
                // truncated to 0, raised to 1.
                toolbar.mBottomDivider.getLayoutParams().height = Math.max(1, dp(mContext, mDividerHeight));
                toolbar.mBottomDivider.setVisibility(VISIBLE);
            }
            return toolbar;
        }
    }
}
