/*
 * Shows one hospital item on three swipeable pages (info, detail, feedback) under a tab indicator,
 * with a title bar that public setters switch between a transparent top look, a partly faded
 * scrolling look and an opaque end look. The HospitalItem arrives as a serializable intent extra
 * keyed by the class's simple name, and the info and comment-list pages receive it as arguments.
 * The info page holds the loaded detail result, the share items and the collect request, and the
 * activity reads these when the user shares, collects or reserves. Sharing opens a three-option
 * dialog that posts back to handler, and image sharing opens ShareImageDialog, which posts back to
 * handlerShare. Back moves to the first page before the activity finishes.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.HospitalItem;
import com.garbefen.mmk.keystore.bean.ShareQrcodeItem;
import com.garbefen.mmk.keystore.constants.WebUrlConstants;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.http.message.result.HospitalItemDetailResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.manager.user.UserInfoManager;
import com.garbefen.mmk.keystore.ui.adapter.CommonFragmentPagerAdapter;
import com.garbefen.mmk.keystore.ui.fragment.HospitalItemCommentListFragment;
import com.garbefen.mmk.keystore.ui.fragment.HospitalItemDetailFragment;
import com.garbefen.mmk.keystore.ui.fragment.HospitalItemInfoFragment;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.BitmapTools;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.util.WxShareProgramUtli;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.NoScrollViewPager;
import com.garbefen.mmk.keystore.widget.ShareImageDialog;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HospitalItemDetailActivity extends BaseAbstractActivity {

    @BindView(R.id.img_hospital_item_detail_back)
    ImageView mImgBack;
    @BindView(R.id.tv_detailtitel_hospital_item_detail)
    AppCompatTextView tvDetailtitle;
    @BindView(R.id.img_hospital_item_detail_collect)
    AppCompatImageView mImgCollect;
    @BindView(R.id.img_hospital_item_detail_share)
    AppCompatImageView mImgShare;
    @BindView(R.id.ll_bottom_menu)
    LinearLayoutCompat mLlBottomMenu;
    @BindView(R.id.tv_hospital_item_detail_to_reserve)
    AppCompatTextView mTvSubmit;
    @BindView(R.id.rl_hospital_item_detail_top)
    RelativeLayout mRlTitleTop;
    @BindView(R.id.title_tabs_hospital_item_detail)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager_hospital_item_detail)
    NoScrollViewPager mViewpager;

    /**
     * Pages in adapter order: index 0 info, 1 detail, 2 comment list. selectComment and
     * onBackPressed rely on this order, and onPageSelected loops over its size to restyle the tab
     * titles.
     */
    private List<Fragment> mFragmentArrayList = new ArrayList<>();

    /**
     * Created here but swapped in initViewPager for the instances the fragment manager restores
     * after recreation, so these fields are only reliable after onCreate has run.
     */
    private HospitalItemInfoFragment mHospitalItemInfoFragment = new HospitalItemInfoFragment();
    private HospitalItemDetailFragment mHospitalItemDetailFragment = new HospitalItemDetailFragment();
    private HospitalItemCommentListFragment mHospitalItemCommentListFragment = new HospitalItemCommentListFragment();

    /**
     * The navigator's page count comes from this array, and onPageSelected looks up title views by
     * fragment index, so its length must match the fragment list.
     */
    private String[] titles = new String[]{"项目", "详情", "反馈"};
    private int mCurrentPosition = 0;//记住当前选中的是哪个fragment
    /**
     * Only setStartTitle sets this to true, and setScrollTitle and setEndTitle clear it. It
     * decides which collect icon processCollect uses and whether onPageSelected restores the top
     * look.
     */
    private boolean isTitleTop;//当前标题是否处于顶端(顶端时背景透明)
    private boolean mIsCollect = false;
    /**
     * Last alpha given to setScrollTitle, kept so onPageSelected can reapply it. It is cast to int
     * as a colour alpha, so 127.6 becomes 127, and values from 0 to 255 map to the background
     * opacity.
     */
    private float mAlpha;
    public boolean mHaveComment = false;

    private Context mContext;

    private HospitalItem mHospitalItem;

    /**
     * Built on the first image-share request and reused for later ones.
     */
    private ShareImageDialog mShareImageDialog;
    /**
     * 分享小程序和二维码
     */
    Handler handler = new Handler() {
        // Runs the option chosen in the three-option share dialog. The share path and fields are
        // rebuilt on every message, even for codes that don't use them.
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                HospitalItemDetailResult hospitalItemDetailResult = mHospitalItemInfoFragment.getHospitalItemDetailResult();
                String path = "/pages/package_main/entry/main";
                String imageUrl = null;
                String title = null;
                String description = null;
                String webPage = null;
                /**
                 * 分享参数
                 */
                String paramShare = "?t=2&sid=" + (UserInfoDaoImpl.queryUserInfo() != null ? UserInfoDaoImpl.queryUserInfo().getId() : 0) + "&tg=" + mHospitalItem.getId();
                path = path + paramShare;
                // Until the info page has loaded its detail result, imageUrl, title, description
                // and webPage stay null and are passed to the share call as null.
                if (hospitalItemDetailResult != null) {
                    imageUrl = hospitalItemDetailResult.getImage();
                    title = hospitalItemDetailResult.getName();
                    description = hospitalItemDetailResult.getDescript();
                    webPage = WebUrlConstants.HOSPITAL_SHARE_URL + ":" + hospitalItemDetailResult.getId();
                }
                // Code 100 closes the dialog popup, 52 shares the built path and fields, 53 opens
                // the image-share dialog, and any other code is ignored.
                switch (msg.what) {
                    case 100:
                        VDialog.getDialogInstance().closePw();
                        break;
                    case 52:
                        WxShareProgramUtli.shareWxMiniProgram(path, HospitalItemDetailActivity.this, imageUrl, webPage, title, description);
                        break;
                    case 53:
                        setShareData();
                        break;
                    default:
                        break;
                }
            }
        }

    };

    /**
     * 保存/分享图片
     */
    Handler handlerShare = new Handler() {
        // msg.obj must be the View that ShareImageDialog wants captured. The bitmap is rendered
        // before the switch, so it is also rendered for codes that are ignored.
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                View view = (View) msg.obj;
                Bitmap bitmap = BitmapTools.loadBitmapFromView(view);
                switch (msg.what) {
                    // Code 55 saves the bitmap and then drops the view's drawing cache. Code 56
                    // compresses the bitmap to a file and shares that file to SHARE_MEDIA.WEIXIN,
                    // leaving the cache in place.
                    case 55:
                        BitmapTools.saveBitmap(bitmap);
                        view.destroyDrawingCache();
                        break;
                    case 56:
                        WxShareProgramUtli.toShareWeChatImage(HospitalItemDetailActivity.this, SHARE_MEDIA.WEIXIN, BitmapTools.compressBitmapToFile(bitmap));
                        break;
                    default:
                        break;
                }
            }
        }
    };


    @Override
    protected int loadLayout() {
        return R.layout.activity_hospital_item_detail;
    }

    @Override
    protected void onCreate() {
        // Binding has to happen first because everything after it in this method uses the bound
        // views.
        ButterKnife.bind(this);
        mContext = this;
        // There is no null check, so a missing extra throws at getSource on the next line.
        mHospitalItem = (HospitalItem) getIntent().getSerializableExtra(HospitalItem.class.getSimpleName());
        // A source of "buyDisable" hides the whole bottom menu, including the reserve button.
        if (TextUtils.equals(mHospitalItem.getSource(), "buyDisable")) {
            mLlBottomMenu.setVisibility(View.GONE);
        }
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        // The pager gets its adapter and listener before the indicator is built and bound to it.
        // onPageSelected casts the navigator that initMagicIndicator installs.
        initViewPager();
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The normal and selected colours are the same, so the only mark of the selected
                // tab is the bold typeface that onPageSelected moves.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black_nomal));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black_nomal));
                simplePagerTitleView.setText(titles[index]);
                // Tab 0 starts bold to match the initial mCurrentPosition of 0.
                if (index == 0) {
                    simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineHeight(6);
                // In wrap-content mode the underline width follows the width of the title text,
                // not the whole tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.colorPrimary));
                return linePagerIndicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scrolls and selections to the indicator so the underline follows
        // swipes.
        ViewPagerHelper.bind(mIndicator, mViewpager);

    }

    private void initViewPager() {
        // After a recreation the fragment manager has restored the pages; they replace the new,
        // never attached ones.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HospitalItemInfoFragment) {
                mHospitalItemInfoFragment = (HospitalItemInfoFragment) fragment;
            } else if (fragment instanceof HospitalItemDetailFragment) {
                mHospitalItemDetailFragment = (HospitalItemDetailFragment) fragment;
            } else if (fragment instanceof HospitalItemCommentListFragment) {
                mHospitalItemCommentListFragment = (HospitalItemCommentListFragment) fragment;
            }
        }
        // Both the info page and the comment-list page get the same Bundle instance. The detail
        // page gets no arguments.
        Bundle bundle = new Bundle();
        bundle.putSerializable(HospitalItem.class.getSimpleName(), mHospitalItem);
        mHospitalItemInfoFragment.setArguments(bundle);
        mHospitalItemCommentListFragment.setArguments(bundle);
        mFragmentArrayList.add(mHospitalItemInfoFragment);
        mFragmentArrayList.add(mHospitalItemDetailFragment);
        mFragmentArrayList.add(mHospitalItemCommentListFragment);
        // The adapter takes the list as filled above, so the order of these adds fixes the page
        // indices.
        mViewpager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), mFragmentArrayList));
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                CommonNavigator navigator = (CommonNavigator) mIndicator.getNavigator();

                for (int i = 0; i < mFragmentArrayList.size(); i++) {
                    // The cast holds because getTitleView only creates
                    // ColorTransitionPagerTitleView, which is a SimplePagerTitleView.
                    SimplePagerTitleView titleView = (SimplePagerTitleView) navigator.getPagerTitleView(i);
                    if (i == position) {
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }

                // While the title bar is in the top state, returning to page 0 reapplies the
                // transparent look with the indicator hidden. On other pages the indicator is
                // shown but the background is left as it is. Outside the top state, the scroll
                // look is reapplied with the saved alpha.
                if (isTitleTop) {
                    if (position == 0) {
                        setStartTitle(mIsCollect);
                    } else {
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

    /**
     * Delegates to the info page. Code in this class null-checks the result before using it.
     */
    public HospitalItemDetailResult getHospitalItemDetail() {
        return mHospitalItemInfoFragment.getHospitalItemDetailResult();
    }


    public void selectComment() {
        // Index 2 is the comment list because of the order in mFragmentArrayList.
        mViewpager.setCurrentItem(2);
    }

    /**
     * 项目是否收藏
     *
     * @param isCollect
     */
    public void processCollect(boolean isCollect) {
        // Stores the flag so the later title-bar setters redraw the icon consistently, then picks
        // the top or bottom icon variant from isTitleTop.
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
     * 设置顶部
     */
    public void setStartTitle(boolean isCollect) {
        isTitleTop = true;
        mIsCollect = isCollect;
        // Alpha 0 makes the white background fully transparent, and the indicator is hidden in
        // this state.
        mRlTitleTop.setBackgroundColor(Color.argb(0, 255, 255, 255));
        mIndicator.setVisibility(View.GONE);
        mImgBack.setImageResource(R.mipmap.icon_hospital_detail_back_top);
        if (mIsCollect) {
            mImgCollect.setImageResource(R.mipmap.icon_hospital_detail_iscollect_top);
        } else {
            mImgCollect.setImageResource(R.mipmap.icon_hospital_detail_nocollect_top);
        }
        mImgShare.setImageResource(R.mipmap.icon_hospital_detail_share_top);

    }

    /**
     * 设置滚动中标题
     */
    public void setScrollTitle(boolean isCollect, float alpha) {
        isTitleTop = false;
        mIsCollect = isCollect;
        mAlpha = alpha;
        // Example: an alpha of 128.0 gives a roughly half-opaque white bar. The icons stay in
        // their top variants.
        mRlTitleTop.setBackgroundColor(Color.argb((int) mAlpha, 255, 255, 255));
        mIndicator.setVisibility(View.VISIBLE);
        mImgBack.setImageResource(R.mipmap.icon_hospital_detail_back_top);
        if (mIsCollect) {
            mImgCollect.setImageResource(R.mipmap.icon_hospital_detail_iscollect_top);
        } else {
            mImgCollect.setImageResource(R.mipmap.icon_hospital_detail_nocollect_top);
        }
        mImgShare.setImageResource(R.mipmap.icon_hospital_detail_share_top);
    }

    /**
     * 设置底部
     */
    public void setEndTitle(boolean isCollect) {
        mIsCollect = isCollect;
        isTitleTop = false;
        // Full opacity with the bottom icon set. Indicator visibility is left unchanged.
        mRlTitleTop.setBackgroundColor(Color.argb(255, 255, 255, 255));
        mImgBack.setImageResource(R.mipmap.icon_hospital_detail_back_bottom);
        if (mIsCollect) {
            mImgCollect.setImageResource(R.mipmap.icon_hospital_detail_iscollect_bottom);
        } else {
            mImgCollect.setImageResource(R.mipmap.icon_hospital_detail_nocollect_bottom);
        }
        mImgShare.setImageResource(R.mipmap.icon_hospital_detail_share_bottom);
    }


    public void setIfFadeUp(boolean isFadeUp) {
        // When isFadeUp is false, swiping between pages is turned off and the plain title replaces
        // the tabs. When it is true, swiping is allowed and the tabs are shown.
        mViewpager.setNoScroll(!isFadeUp);
        if (isFadeUp) {
            mIndicator.setVisibility(View.VISIBLE);
            tvDetailtitle.setVisibility(View.GONE);
        } else {
            mIndicator.setVisibility(View.GONE);
            tvDetailtitle.setVisibility(View.VISIBLE);
        }
    }

    public void setIndicatorGone() {
        // The null check covers calls made before the views are bound.
        if (mIndicator != null) {
            mIndicator.setVisibility(View.GONE);
        }
    }
    @Override
    public void initPresenter() {
    }

    @OnClick({R.id.ll_hospital_item_detail_top_back, R.id.img_hospital_item_detail_collect, R.id.img_hospital_item_detail_share, R.id.ll_hospital_item_detail_share, R.id.ll_hospital_item_detail_consultation, R.id.tv_hospital_item_detail_to_reserve, R.id.ll_hospital_item_detail_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_hospital_item_detail_top_back:
                onBackPressed();
                break;

            case R.id.img_hospital_item_detail_collect:
                // An empty stored token counts as logged out, so the login screen opens instead of
                // sending the collect request.
                if(TextUtils.isEmpty(SPUtils.getToken())){
                    ActivityTools.startActivity(HospitalItemDetailActivity.this, LoginActivity.class, false);
                }else{
                    mHospitalItemInfoFragment.collectRequest();
                }

                break;
            case R.id.ll_hospital_item_detail_call:
                // The call starts only when the confirm dialog reports code 102. Any other code
                // does nothing.
                VDialog.getDialogInstance().showOkDialog((Activity) mContext, "确定拨打电话咨询客服", new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        switch (msg.what) {
                            case 102:
                                SystemUtil.callPhone("4000000000", mContext);
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            // The icon and the bottom share entry both open the same three-option dialog, which
            // reports back through handler.
            case R.id.img_hospital_item_detail_share:
            case R.id.ll_hospital_item_detail_share:
                VDialog.getDialogInstance().showThreeDialog(this, handler);
                break;
            case R.id.ll_hospital_item_detail_consultation:
                UserInfoManager.ChatService();
                break;

            case R.id.tv_hospital_item_detail_to_reserve:
                // If CheckLogin returns false, the method returns with no navigation.
                if(!UserInfoManager.CheckLogin(mContext)){
                    return;
                }
                if (mHospitalItem != null) {
                    Bundle bundle = new Bundle();
                    HospitalItemDetailResult hospitalItemDetailResult = mHospitalItemInfoFragment.getHospitalItemDetailResult();
                    // If the detail result has not loaded yet, tapping the button does nothing.
                    // Otherwise the item id is always put under "id".
                    if (hospitalItemDetailResult != null) {
                        bundle.putSerializable("id", hospitalItemDetailResult.getId());
                        // The order screen is chosen in this order: an activity project array
                        // leads to the active-order screen with its goods_id, then project_type 1
                        // or a non-null activity project leads to the full-order screen, and
                        // anything else leads to the plain order screen.
                        if (hospitalItemDetailResult.getActivity_project_arr() != null) {
                            bundle.putString("goods_id", hospitalItemDetailResult.getActivity_project_arr().getGoods_id());
                            ActivityTools.startActivityBundle(mContext, HospitalItemActiveOrderConfirmActivity.class, bundle, false);
                        } else {
                            if (hospitalItemDetailResult.getProject_type() == 1 || hospitalItemDetailResult.getActivity_project() != null) {
                                ActivityTools.startActivityBundle(mContext, HospitalItemFullOrderConfirmActivity.class, bundle, false);
                            } else {
                                ActivityTools.startActivityBundle(mContext, HospitalItemOrderConfirmActivity.class, bundle, false);
                            }
                        }
                    }
                } else {
                    PLog.i("HospitalItemDetailActivity", "mHospitalItem  is null ");
                }

                break;
            default:
                break;

        }
    }

    /**
     * 设置分享数据源
     */
    private void setShareData() {
        // Share items 1 to 6 are fetched from the info page in a fixed order, and each item's plus
        // title becomes the dialog label at the same position. If the info page returns a null
        // item, getPlusTitle throws.
        List<ShareQrcodeItem> listShare = new ArrayList<>();
        List<String> temp = new ArrayList<>();
        ShareQrcodeItem shareFriendQrcode = mHospitalItemInfoFragment.getShareItem(1);
        ShareQrcodeItem shareProgramFriendQrcode = mHospitalItemInfoFragment.getShareItem(2);
        ShareQrcodeItem shareProgramBrowseRetQrcode = mHospitalItemInfoFragment.getShareItem(3);

        ShareQrcodeItem shareFriendPrice = mHospitalItemInfoFragment.getShareItem(4);
        ShareQrcodeItem shareBrowseRetPrice = mHospitalItemInfoFragment.getShareItem(5);
        ShareQrcodeItem sharePriceInfo = mHospitalItemInfoFragment.getShareItem(6);

        listShare.add(shareFriendQrcode);
        listShare.add(shareProgramFriendQrcode);
        listShare.add(shareProgramBrowseRetQrcode);

        listShare.add(shareFriendPrice);
        listShare.add(shareBrowseRetPrice);
        listShare.add(sharePriceInfo);

        for (int i = 0; i < listShare.size(); i++) {
            temp.add(listShare.get(i).getPlusTitle());
        }

        if (mShareImageDialog == null) {
            mShareImageDialog = new ShareImageDialog(this);
        }
        // The ArrayList casts hold because both lists are created as ArrayList above. The dialog
        // posts its save or share requests to handlerShare.
        mShareImageDialog.setData((ArrayList<ShareQrcodeItem>) listShare).setIndicator((ArrayList<String>) temp).setHandler(handlerShare).show();
    }

    public void setTvSubmit(boolean seckill_activity) {
        // true shows the buy-now label on the bottom button, and false shows the reserve label.
        if (seckill_activity) {
            mTvSubmit.setText("立即购买");
        }else{
            mTvSubmit.setText("立即预约");
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Hides any loading dialog whenever the activity returns to the foreground, for example
        // after an order-confirm screen closes.
        VDialog.getDialogInstance().hideLoadingDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {

        // On page 1 or 2, back returns to page 0 instead of leaving. The top-bar back button calls
        // this method too, so it follows the same rule.
        if (mCurrentPosition == 0) {
            finish();
        } else {
            mViewpager.setCurrentItem(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return null;
    }

    public boolean isHaveComment() {
        // The flag is only stored and returned here. setHaveComment and the public field both
        // write it.
        return mHaveComment;
    }

    public void setHaveComment(boolean haveComment) {
        this.mHaveComment = haveComment;
    }
}
