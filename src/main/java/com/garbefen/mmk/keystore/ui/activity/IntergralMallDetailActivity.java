/*
 * Shows one goods item as a three-page pager with a tab indicator, a header that public methods
 * switch between three looks, and a bottom bar of collect, buy, cart, consult and share actions.
 * onCreate reads the goods id from the intent, builds the pager from restored or new fragments,
 * then attaches the indicator to that pager. Most actions go to the info fragment, which holds the
 * loaded goods detail and the share items. The header methods and the page listener share
 * mIsCollect, mAlpha and isTitleTop, so the header can be redrawn when the page changes. Sharing
 * runs through two Handlers: one answers the share-choice dialog and the other answers the image
 * dialog.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.ShareQrcodeItem;
import com.garbefen.mmk.keystore.constants.WebUrlConstants;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.http.message.result.IntergralMallGoodsDetailResult;
import com.garbefen.mmk.keystore.manager.user.UserInfoManager;
import com.garbefen.mmk.keystore.ui.adapter.CommonFragmentPagerAdapter;
import com.garbefen.mmk.keystore.ui.fragment.IntergralMallInFoFragment;
import com.garbefen.mmk.keystore.ui.fragment.IntergralgralDetailFragment;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.BitmapTools;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.util.WxShareProgramUtli;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.NoScrollViewPager;
import com.garbefen.mmk.keystore.widget.ShareImageDialog;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class IntergralMallDetailActivity extends BaseAbstractActivity {
    @BindView(R.id.img_intergral_mall_detail_back)
    ImageView mImgBack;
    @BindView(R.id.img_intergral_mall_detail_collect)
    AppCompatImageView mImgCollect;
    @BindView(R.id.rl_intergral_mall_detail_top)
    RelativeLayout mRlTitleTop;
    @BindView(R.id.title_tabs_intargral_mall_detail)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager_intargral_mall_detail)
    NoScrollViewPager viewpagerIntargral;
    @BindView(R.id.tv_intergral_mall_info_helper)
    AppCompatTextView mTvHelper;
    @BindView(R.id.tv_detailtitel_intargral_mall_detail)
    AppCompatTextView tvDetailtitelIntargral;
    @BindView(R.id.tv_intergral_mall_shopcart_number)
    AppCompatTextView tvShopCarGoodsNum;
    private Context mContext;
    private String mIntergralMallItemId;
    private Unbinder mUnbinder;
    private ShareImageDialog mShareImageDialog;
    /**
     * Pager pages in add order: index 0 info, 1 detail, 2 comments. selectComment and
     * onBackPressed rely on this order.
     */
    private List<Fragment> mFragmentArrayList = new ArrayList<>();
    private IntergralMallInFoFragment mIntergralMallInfoFragment = new IntergralMallInFoFragment();
    private IntergralgralDetailFragment mIntergralgralDetailFragment = new IntergralgralDetailFragment();
    private IntergralMallCommentListFragment mIntergralMallCommentListFragment = new IntergralMallCommentListFragment();
    /**
     * Must keep the same length as mFragmentArrayList, because onPageSelected uses one index to
     * walk the fragments and fetch title views from the navigator.
     */
    private String[] titles = {"商品", "详情", "评价"};
    /**
     * Last collect state passed to a header method or processCollect. The page listener reuses it
     * when it redraws the header.
     */
    private boolean mIsCollect;
    /**
     * Header background alpha from the last setScrollTitle call. onPageSelected applies it again
     * when the header is not in its top state.
     */
    private float mAlpha;
    /**
     * Set to true only by setStartTitle and to false by setScrollTitle and setEndTitle. It chooses
     * which icon set and header state are restored on a page change.
     */
    private boolean isTitleTop;
    /**
     * Updated only in onPageSelected. onBackPressed reads it to decide between finishing and going
     * back to page 0.
     */
    private int mCurrentPosition = 0;
    public boolean mHaveComment = false;

    @Override
    protected void onCreate() {
        // Binding must come first, because every later step touches the bound views.
        mUnbinder = ButterKnife.bind(this);
        mContext = this;
        // getIntExtra falls back to -1, so a missing extra becomes the string "-1", while an extra
        // of 42 becomes "42". This string is used in the fragment arguments, the analytics event
        // and the share path.
        mIntergralMallItemId = String.valueOf(getIntent().getIntExtra("goods_id", -1));
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        // The pager is built before the indicator is attached to it. No page change may happen
        // before initMagicIndicator returns, because onPageSelected casts and reads the navigator
        // that method installs.
        initViewPager();
        initMagicIndicator();
        umengCount();
    }

    private void umengCount() {
        // Sends a "goods_access" event to the Umeng analytics SDK, with the goods id as its only
        // parameter.
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", mIntergralMallItemId);
        MobclickAgent.onEvent(this, "goods_access", map);
    }

    /**
     * 初始化indicator
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // The normal and selected colours are the same, so selection shows only through
                // the bold typeface. onPageSelected updates that typeface.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(IntergralMallDetailActivity.this.getResources().getColor(R.color.black_nomal));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black_nomal));
                simplePagerTitleView.setText(titles[index]);
                // Only the first title starts bold, which matches the pager's initial page 0
                // before any selection event fires.
                if (index == 0) {
                    simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a tab moves the pager. ViewPagerHelper then moves the indicator
                        // line, and onPageSelected restyles the titles.
                        viewpagerIntargral.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(6);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Links pager scroll and selection callbacks to the indicator so its line follows the
        // pages.
        ViewPagerHelper.bind(mIndicator, viewpagerIntargral);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // Runs before the list is filled, so the fields point to fragments the fragment manager
        // already holds after recreation instead of to the fresh instances made by the field
        // initialisers.
        restoreFragments();
        // The same Bundle instance goes to the info and comment fragments. The detail fragment
        // gets no arguments here.
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", mIntergralMallItemId);
        mIntergralMallInfoFragment.setArguments(bundle);
        mIntergralMallCommentListFragment.setArguments(bundle);
        mFragmentArrayList.add(mIntergralMallInfoFragment);
        mFragmentArrayList.add(mIntergralgralDetailFragment);
        mFragmentArrayList.add(mIntergralMallCommentListFragment);
        viewpagerIntargral.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), mFragmentArrayList));
        viewpagerIntargral.setOffscreenPageLimit(0);
        viewpagerIntargral.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                CommonNavigator commonNavigator = (CommonNavigator) mIndicator.getNavigator();
                // Makes the selected title bold and every other title normal. This relies on the
                // navigator having one title view per fragment.
                for (int i = 0; i < mFragmentArrayList.size(); i++) {
                    SimplePagerTitleView titleView = (SimplePagerTitleView) commonNavigator.getPagerTitleView(i);
                    if (i == position) {
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
                // In the top state, page 0 brings back the transparent start header, while any
                // other page shows the indicator. Outside the top state, the scroll header is
                // redrawn with the stored alpha and collect flag.
                if (isTitleTop) {
                    if (position == 0) {
                        setStartTitle(mIsCollect);
                        showBuyHelp(true);
                    } else {
                        showBuyHelp(false);
                        mIndicator.setVisibility(View.VISIBLE);
                    }
                } else {
                    setScrollTitle(mIsCollect, mAlpha);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void restoreFragments() {
        // Matches by type, so when the manager holds several fragments of one class, the last one
        // found is used.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IntergralMallInFoFragment) {
                mIntergralMallInfoFragment = (IntergralMallInFoFragment) fragment;
            } else if (fragment instanceof IntergralgralDetailFragment) {
                mIntergralgralDetailFragment = (IntergralgralDetailFragment) fragment;
            } else if (fragment instanceof IntergralMallCommentListFragment) {
                mIntergralMallCommentListFragment = (IntergralMallCommentListFragment) fragment;
            }
        }
    }

    /**
     * 切换到评价页
     */
    public void selectComment() {
        // Index 2 is the comment fragment because of the add order in initViewPager.
        viewpagerIntargral.setCurrentItem(2);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_intergralmall_item_detail;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        // Returns null, so the base class gets no toolbar builder. This layout has its own header
        // views.
        return null;
    }

    /**
     * 设置收藏的图标
     *
     * @param isCollect 是否被收藏
     */
    public void processCollect(boolean isCollect) {
        // The icon set follows the current header state: top icons when isTitleTop is true, bottom
        // icons otherwise.
        mIsCollect = isCollect;
        if (isCollect) {
            if (isTitleTop) {
                mImgCollect.setImageResource(R.mipmap.icon_hospital_detail_iscollect_top);
            } else {
                mImgCollect.setImageResource(R.mipmap.icon_hospital_detail_iscollect_bottom);
            }
        } else {
            if (isTitleTop) {
                mImgCollect.setImageResource(R.mipmap.icon_hospital_detail_nocollect_top);
            } else {
                mImgCollect.setImageResource(R.mipmap.icon_hospital_detail_nocollect_bottom);
            }
        }
    }

    /**
     * 设置初始化头部的悬浮及背景
     */
    public void setStartTitle(boolean isCollect) {
        // The start state has a fully transparent header, a hidden indicator and top-variant
        // icons. Each view is null-checked, so this can run before binding or after unbinding.
        isTitleTop = true;
        mIsCollect = isCollect;
        if (mRlTitleTop != null) {
            mRlTitleTop.setBackgroundColor(Color.argb(0, 255, 255, 255));
        }
        if (mIndicator != null) {
            mIndicator.setVisibility(View.GONE);
        }
        if (mImgBack != null) {
            mImgBack.setImageResource(R.mipmap.icon_hospital_detail_back_top);
        }
        if (mImgCollect != null) {
            if (mIsCollect) {
                mImgCollect.setImageResource(R.mipmap.icon_hospital_detail_iscollect_top);
            } else {
                mImgCollect.setImageResource(R.mipmap.icon_hospital_detail_nocollect_top);
            }
        }

    }

    /**
     * 滚动头部效果
     */
    public void setScrollTitle(boolean isCollect, float alpha) {
        isTitleTop = false;
        mIsCollect = isCollect;
        mAlpha = alpha;
        // Color.argb expects alpha in 0–255. The float is truncated, so 127.8 becomes 127. Unlike
        // setStartTitle, this method does no null checks.
        mRlTitleTop.setBackgroundColor(Color.argb((int) mAlpha, 255, 255, 255));
        mIndicator.setVisibility(View.VISIBLE);
        mImgBack.setImageResource(R.mipmap.icon_hospital_detail_back_top);
        if (mIsCollect) {
            mImgCollect.setImageResource(R.mipmap.icon_hospital_detail_iscollect_top);
        } else {
            mImgCollect.setImageResource(R.mipmap.icon_hospital_detail_nocollect_top);
        }

    }

    /**
     * 滚动到完全悬停
     */
    public void setEndTitle(boolean isCollect) {
        mIsCollect = isCollect;
        isTitleTop = false;
        // The end state is opaque white with bottom-variant icons. It leaves mAlpha and the
        // indicator visibility unchanged.
        mRlTitleTop.setBackgroundColor(Color.argb(255, 255, 255, 255));
        mImgBack.setImageResource(R.mipmap.icon_hospital_detail_back_bottom);
        if (mIsCollect) {
            mImgCollect.setImageResource(R.mipmap.icon_hospital_detail_iscollect_bottom);
        } else {
            mImgCollect.setImageResource(R.mipmap.icon_hospital_detail_nocollect_bottom);
        }
    }

    //设置ViewPager能否滑动及头部显示
    public void setIfFadeUp(boolean isBottom) {
        // With isBottom true the pager can be swiped and the indicator is shown. With isBottom
        // false, swiping is blocked, the indicator is hidden and the detail title text is shown
        // instead.
        viewpagerIntargral.setNoScroll(!isBottom);
        if (isBottom) {
            showBuyHelp(true);
            setIndicatorVisible(true);
            tvDetailtitelIntargral.setVisibility(View.GONE);
        } else {
            showBuyHelp(false);
            setIndicatorVisible(false);
            tvDetailtitelIntargral.setVisibility(View.VISIBLE);
        }
    }

    //设置indicator的显示隐藏
    public void setIndicatorVisible(boolean isVisible) {
        if (isVisible) {
            mIndicator.setVisibility(View.VISIBLE);
        } else {
            mIndicator.setVisibility(View.GONE);
        }
    }

    public IntergralMallGoodsDetailResult getIntergralDetailResult() {
        // Delegates to the info fragment. The result can be null before that fragment has loaded,
        // as the share handler's null check allows.
        return mIntergralMallInfoFragment.getGoodsDetailResult();
    }

    @OnClick({R.id.ll_intergral_mall_detail_share, R.id.ll_intergral_mall_detail_top_back, R.id.img_intergral_mall_detail_collect,
            R.id.tv_intergral_mall_detail_now_buy, R.id.tv_intergral_mall_detail_shopcar_buy,
            R.id.ll_intergral_mall_detail_shop_car, R.id.ll_intergral_mall_detail_consultation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_intergral_mall_detail_top_back:
                onBackPressed();
                break;
            case R.id.img_intergral_mall_detail_collect:
                // Collecting needs a stored token. With an empty token the user is sent to the
                // login screen and no request is made.
                if (TextUtils.isEmpty(SPUtils.getToken())) {
                    ActivityTools.startActivity(this, LoginActivity.class, false);
                } else {
                    mIntergralMallInfoFragment.collectRequest();
                }
                break;
            case R.id.tv_intergral_mall_detail_now_buy:
                // false is passed for buy-now and true for add-to-cart. The info fragment's SKU
                // dialog handles the rest.
                mIntergralMallInfoFragment.showSkuDialog(false);
                break;
            case R.id.tv_intergral_mall_detail_shopcar_buy:
                mIntergralMallInfoFragment.showSkuDialog(true);
                break;
            case R.id.ll_intergral_mall_detail_consultation:
                UserInfoManager.ChatService();
                break;
            case R.id.ll_intergral_mall_detail_share:
                // The dialog reports the chosen action back through handler, using the what codes
                // handled there.
                VDialog.getDialogInstance().showThreeDialog(this, handler);
                break;

            case R.id.ll_intergral_mall_detail_shop_car:
                // The cart screen opens only when UserInfoManager.CheckLogin returns true.
                if (UserInfoManager.CheckLogin(this)) {
                    ActivityTools.startActivity(mContext, ShopCartActivity.class, false);
                }
                break;
        }
    }

    /**
     * 隐藏购买帮助提示（两种情况都隐藏）
     */
    public void showBuyHelp(boolean isShow) {
        if (isShow) {
            mTvHelper.setVisibility(View.GONE);
        } else {
            mTvHelper.setVisibility(View.GONE);
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                IntergralMallGoodsDetailResult result = mIntergralMallInfoFragment.getGoodsDetailResult();
                // userId stays 0 when no user is stored. With user 7 and goods "42", the path
                // becomes "/pages/package_main/entry/main?t=3&sid=7&tg=42".
                long userId = 0;
                if (UserInfoDaoImpl.queryUserInfo() != null) {
                    userId = UserInfoDaoImpl.queryUserInfo().getId();
                }
                String queryUrl = "?t=3&sid=" + userId + "&tg=" + mIntergralMallItemId;
                String miniPath = "/pages/package_main/entry/main" + queryUrl;
                String svg = null;
                String url = null;
                String title = null;
                String desc = null;
                // Without a loaded detail, the image, web URL, title and description stay null and
                // are passed to the share call as null.
                if (result != null) {
                    svg = result.getImages();
                    url = WebUrlConstants.INTERGRAL_SHARE_URL + ":" + result.getId();
                    title = result.getTitle();
                    desc = result.getDescript();
                }
                // The share data above is built for every message, including 100, which only
                // closes the dialog. 52 shares the mini-program path and 53 opens the image share
                // dialog.
                switch (msg.what) {
                    case 100:
                        VDialog.getDialogInstance().closePw();
                        break;
                    case 52:
                        WxShareProgramUtli.shareWxMiniProgram(miniPath, mContext, svg, url, title, desc);
                        break;
                    case 53:
                        setShareData();//全屏分享
                        break;
                }
            }
        }
    };

    private void setShareData() {
        List<ShareQrcodeItem> datas = new ArrayList<>();
        List<String> indicatorList = new ArrayList<>();
        // Takes six share items from the info fragment, for keys 1 to 6. Each item's getPlusTitle
        // becomes one indicator label, in the same order.
        ShareQrcodeItem test1 = mIntergralMallInfoFragment.getShareItem(1);
        ShareQrcodeItem test2 = mIntergralMallInfoFragment.getShareItem(2);
        ShareQrcodeItem test3 = mIntergralMallInfoFragment.getShareItem(3);
        ShareQrcodeItem test4 = mIntergralMallInfoFragment.getShareItem(4);
        ShareQrcodeItem test5 = mIntergralMallInfoFragment.getShareItem(5);
        ShareQrcodeItem test6 = mIntergralMallInfoFragment.getShareItem(6);
        datas.add(test1);
        datas.add(test2);
        datas.add(test3);
        datas.add(test4);
        datas.add(test5);
        datas.add(test6);
        for (int i = 0; i < datas.size(); i++) {
            indicatorList.add(datas.get(i).getPlusTitle());
        }
        // The dialog is created once and reused, and each call resets its data and handler.
        if (mShareImageDialog == null) {
            mShareImageDialog = new ShareImageDialog(this);
        }
        // Both casts hold because both lists were created as ArrayList above.
        mShareImageDialog.setData((ArrayList<ShareQrcodeItem>) datas).
                setIndicator((ArrayList<String>) indicatorList).setHandler(handlerShare).show();
    }

    public void updateShopCarNum(int number) {
        // Zero hides the badge. Any other value, including a negative one, is shown as text.
        if (number == 0) {
            tvShopCarGoodsNum.setVisibility(View.GONE);
        } else {
            tvShopCarGoodsNum.setVisibility(View.VISIBLE);
            tvShopCarGoodsNum.setText(String.valueOf(number));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes a loading dialog that may still be showing when this screen comes back to the
        // front.
        VDialog.getDialogInstance().hideLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinder is cleared after unbinding, so a second onDestroy pass does nothing.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the detail or comment page goes to page 0 first, and only page 0 finishes the
        // activity.
        if (mCurrentPosition == 0) {
            finish();
        } else {
            viewpagerIntargral.setCurrentItem(0);
        }
    }

    /**
     * 描述：自定义分享背景图的Handler.
     */
    Handler handlerShare = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                // msg.obj must be a View. It is turned into a bitmap before the switch, for both
                // 55 (save locally) and 56 (share the compressed image to WeChat).
                Bitmap bitmap = BitmapTools.loadBitmapFromView((View) msg.obj);
                switch (msg.what) {
                    case 55://保存到本地
                        BitmapTools.saveBitmap(bitmap);
                        break;
                    case 56://分享图片到微信
                        // The cast holds because mContext is set to this activity in onCreate.
                        WxShareProgramUtli.toShareWeChatImage((Activity) mContext, SHARE_MEDIA.WEIXIN, BitmapTools.compressBitmapToFile(bitmap));
                        break;
                }

            }
        }
    };


    /**
     * Reports the flag stored by setHaveComment, which starts false.
     */
    public boolean isHaveComment() {
        return mHaveComment;
    }

    public void setHaveComment(boolean havaComment) {
        this.mHaveComment = havaComment;
    }

}
