/*
 * Shows a dialog whose pager holds one share card per ShareQrcodeItem, and hands the card on
 * screen to the caller's Handler. The caller sets the data, the indicator labels and the handler
 * through the chained setters, then calls show, which builds the cards and the pager adapter from
 * them. The buttons call send, which builds the drawing cache of the current card and posts the
 * card. Data set after show takes effect on the next show.
 */
package com.garbefen.mmk.keystore.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.ShareQrcodeItem;
import com.garbefen.mmk.keystore.ui.adapter.ShareMultipleAdapter;
import com.garbefen.mmk.keystore.widget.indicator.BannerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of share cards (picture, title, price, the user and a QR code), one per item. "Save"
 * sends the handler message 55 and "WeChat" sends 56, each with the current card view as obj.
 */
public class ShareImageDialog extends Dialog {

    /**
     * Message.what values the caller's Handler tells apart; the card sent as obj already has its
     * drawing cache built.
     */
    public static final int SAVE_IMAGE = 55;
    public static final int SHARE_WECHAT = 56;

    /**
     * Replaced, not copied, by setData; show reads it each time it runs.
     */
    private ArrayList<ShareQrcodeItem> mData = new ArrayList<>();
    private ArrayList<String> mIndicator = new ArrayList<>();
    private Handler mHandler;
    /**
     * Card views in pager order, rebuilt on each show; send picks the current card from here by
     * the pager's position.
     */
    private List<View> mPages = new ArrayList<>();

    public ShareImageDialog(Context context) {
        super(context);
        // requestWindowFeature has to come before setContentView; Android throws if a feature is
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own drawing visible; the window
        // is then made to fill the width and wrap its height.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.weex_share_image_dialog);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touches outside do not dismiss the dialog; the close icon and the back key still do.
        setCanceledOnTouchOutside(false);
        // This share icon is hidden, so only the remaining two buttons send anything.
        findViewById(R.id.weex_icon_share_pengyouquan).setVisibility(View.GONE);
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.weex_icon_share_downlaod).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(SAVE_IMAGE);
            }
        });
        findViewById(R.id.weex_icon_share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(SHARE_WECHAT);
            }
        });
    }

    /**
     * Keeps the caller's list itself; an empty list shows no cards, and send then does nothing.
     */
    public ShareImageDialog setData(ArrayList<ShareQrcodeItem> data) {
        mData = data;
        return this;
    }

    public ShareImageDialog setIndicator(ArrayList<String> indicator) {
        mIndicator = indicator;
        return this;
    }

    public ShareImageDialog setHandler(Handler handler) {
        mHandler = handler;
        return this;
    }

    /**
     * Builds the cards from the data given so far, so a dialog kept by the caller shows new data.
     */
    @Override
    public void show() {
        mPages = new ArrayList<>();
        for (ShareQrcodeItem item : mData) {
            // Even view types, 0 included, get a text card and odd ones an image card; a negative
            // odd type gives -1 here and also gets an image card.
            mPages.add(createPage(item.getViewType() % 2 == 0));
        }
        ViewPager viewPager = findViewById(R.id.vpViewpager);
        // Listeners added to the pager on an earlier show are dropped before the indicator is set
        // up again.
        viewPager.clearOnPageChangeListeners();
        viewPager.setAdapter(new ShareMultipleAdapter(getContext(), mPages, mData));
        BannerIndicator indicator = findViewById(R.id.weexbannerIndicator);
        indicator.setUpWidthViewPagerShare(viewPager, mIndicator);
        super.show();
    }

    private void send(int what) {
        ViewPager viewPager = findViewById(R.id.vpViewpager);
        int position = viewPager.getCurrentItem();
        // With no handler, or a pager position past the cards (as with no data), nothing is sent.
        if (mHandler == null || position >= mPages.size()) {
            return;
        }
        // findViewById matches the page root itself, since createPage gives the card that id, so
        // the whole card is sent.
        View card = mPages.get(position).findViewById(R.id.ctContent);
        // The cache is built before posting, so the receiver gets a card whose cache already holds
        // its current image.
        card.setDrawingCacheEnabled(true);
        card.buildDrawingCache();
        // Message.obtain takes a message from the shared pool instead of allocating a new one.
        Message message = Message.obtain();
        message.what = what;
        message.obj = card;
        mHandler.sendMessage(message);
    }

    /**
     * A card with the ids ShareMultipleAdapter fills; text cards show the HTML content in place of
     * the picture.
     */
    private View createPage(boolean textCard) {
        Context context = getContext();
        LinearLayout card = new LinearLayout(context);
        card.setId(R.id.ctContent);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.WHITE);
        int padding = dp(12);
        card.setPadding(padding, padding, padding, padding);
        // Both kinds of card use the tvShareImage id, so the adapter finds the picture slot by the
        // same id either way.
        View picture = textCard ? new AppCompatTextView(context) : new AppCompatImageView(context);
        picture.setId(R.id.tvShareImage);
        if (picture instanceof ImageView) {
            ((ImageView) picture).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The picture slot spans the card and is a fixed 260 dp tall.
        card.addView(picture, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(260)));
        card.addView(text(context, R.id.tvShareTitle, Color.BLACK));
        card.addView(text(context, R.id.tvNewPrice, Color.RED));
        LinearLayout user = new LinearLayout(context);
        user.setGravity(Gravity.CENTER_VERTICAL);
        AppCompatImageView head = new AppCompatImageView(context);
        head.setId(R.id.tvHeadImage);
        user.addView(head, new LinearLayout.LayoutParams(dp(30), dp(30)));
        AppCompatTextView name = text(context, R.id.tvShareName, Color.DKGRAY);
        // Zero width with weight 1 lets the name take the room left between the 30 dp head and the
        // 64 dp QR code.
        user.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        AppCompatImageView qr = new AppCompatImageView(context);
        qr.setId(R.id.ivShareScan);
        user.addView(qr, new LinearLayout.LayoutParams(dp(64), dp(64)));
        card.addView(user);
        return card;
    }

    private static AppCompatTextView text(Context context, int id, int color) {
        AppCompatTextView view = new AppCompatTextView(context);
        view.setId(id);
        view.setTextColor(color);
        // This padding is in raw pixels, not dp.
        view.setPadding(0, 8, 0, 8);
        return view;
    }

    /**
     * Converts dp to px and truncates: 30 dp at a density of 2.75 is 82.5 px, which becomes 82.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }
}
