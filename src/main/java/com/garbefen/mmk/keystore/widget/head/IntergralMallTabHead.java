/*
 * Shows the middle header of the points mall: a banner with its indicator, a grid of category
 * cells, and a block of up to six bottom ad images. Both constructors inflate the layout into the
 * view and bind the fields, so the three update methods can be called any time after construction.
 * upDateIntergralMallType keeps the latest category result in fields that the cell click handler
 * reads later. updateBannerBottom shows images and rows according to each banner's ad id. Clicks
 * on cells and ads start other screens through ActivityTools and BannerJumpUtil.
 */
package com.garbefen.mmk.keystore.widget.head;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.CommodityType;
import com.garbefen.mmk.keystore.http.message.result.GoodsCategoryResult;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.ui.activity.IntergralMallCommodityTypeActivity;
import com.garbefen.mmk.keystore.ui.activity.IntergrallMallTypeListActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.BannerJumpUtil;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.widget.indicator.BannerIndicator;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.List;

/**
 * 积分商城中间tabhead
 */
public class IntergralMallTabHead extends LinearLayoutCompat {

    @BindView(R.id.banner_integral_mall_list)
    Banner mBannerInterMall;
    @BindView(R.id.mall_indicator)
    BannerIndicator mIndicator;

    @BindView(R.id.rv_integralmall_type)
    RecyclerView rvMallType;//积分商城的导航栏

    @BindView(R.id.img_intergral_mall_bottom_ads1)
    AppCompatImageView imgAds1;
    @BindView(R.id.img_intergral_mall_bottom_ads2)
    AppCompatImageView imgAds2;
    @BindView(R.id.img_intergral_mall_bottom_ads3)
    AppCompatImageView imgAds3;

    @BindView(R.id.img_intergral_mall_bottom_ads4)
    AppCompatImageView imgAds4;
    @BindView(R.id.img_intergral_mall_bottom_ads5)
    AppCompatImageView imgAds5;
    @BindView(R.id.img_intergral_mall_bottom_ads6)
    AppCompatImageView imgAds6;

    /**
     * Rows holding the two-column and three-column ad images; updateBannerBottom shows or hides
     * each as a whole row.
     */
    @BindView(R.id.ll_intergral_mall_bottom_ads2)
    LinearLayoutCompat llAds2;
    @BindView(R.id.ll_intergral_mall_bottom_ads3)
    LinearLayoutCompat llAds3;


    private MainBannerResult mAllCommodityBanner;
    /**
     * Latest non-empty category list; the adapter's getItemCount reads its size.
     */
    private List<CommodityType> mCommodityTypeList;
    /**
     * Latest accepted result, read when the "more" cell is clicked so its getNew_data() list can
     * be passed on.
     */
    private GoodsCategoryResult mGoodsCategoryResult;
    /**
     * Context given at construction, used to load images, convert dp values and start activities.
     */
    private Context mContext;

    /**
     * Created on the first non-empty category update and reused after that.
     */
    private BaseQuickAdapter mMallTypeAdapter;

    public IntergralMallTabHead(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    public IntergralMallTabHead(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's children to the head and returns the
        // head itself. bind therefore receives the head as both target and source, and its
        // @BindView fields are set before any update method runs.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_intergral_tab_head, this);
        ButterKnife.bind(view, this);
    }

    public Banner getBanner() {
        if (mBannerInterMall != null) {
            return mBannerInterMall;
        }
        return null;
    }

    /**
     * A null or empty category list returns early and keeps whatever the adapter showed before.
     * The adapter and its click listener are created on the first non-empty call only. Later calls
     * swap data and the stored result, so the "more" branch uses the getNew_data() of the latest one.
     */
    public void upDateIntergralMallType(GoodsCategoryResult mallGoodsTypeResult) {
        List<CommodityType> cateData = mallGoodsTypeResult.getCate_data();
        if (cateData == null || cateData.size() == 0) {
            return;
        }
        mCommodityTypeList = cateData;
        mGoodsCategoryResult = mallGoodsTypeResult;
        if (mMallTypeAdapter == null) {
            // Each cell shows the category name and an image loaded from the fixed URL prefix
            // joined with the item's image path, with no placeholder or center crop.
            mMallTypeAdapter = new BaseQuickAdapter<CommodityType, BaseViewHolder>(R.layout.layout_intergral_mall_type_item, mCommodityTypeList) {
                @Override
                protected void convert(BaseViewHolder helper, CommodityType item) {
                    helper.setText(R.id.tv_intergral_mall_type_name, item.getName());
                    AppCompatImageView imgType = helper.getView(R.id.img_intergral_mall_type);
                    String url = "https://img.cdn.example/" + item.getImage();
                    ImageLoaderUtils.displayNoPlaceholderNoCenterCrop(mContext, imgType, url);
                }

                // This reads the field, which each non-empty update points at the new list. With 14
                // categories only the first 10 cells are shown.
                @Override
                public int getItemCount() {
                    //数据大于10只展示前10个
                    if (mCommodityTypeList.size() > 10) {
                        return 10;
                    }
                    return super.getItemCount();
                }
            };
            mMallTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the adapter's own data, which setNewData replaces on later updates, so
                    // the position maps to the list last shown.
                    List<CommodityType> itemList = adapter.getData();
                    // Positions beyond the list are ignored instead of throwing.
                    if (position < itemList.size()) {
                        CommodityType oneOfResults = itemList.get(position);
                        if (oneOfResults == null) {
                            return;
                        }
                        // The "more" cell is recognised only by its name matching the
                        // R.string.more text, not by an id or position. It opens the category
                        // screen with the full getNew_data() list from the latest result, plus
                        // mAllCommodityBanner under the banner class's simple name.
                        if (oneOfResults.getName().equals(getResources().getString(R.string.more))) {
                            //更多
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("commodity_list", (Serializable) mGoodsCategoryResult.getNew_data());
                            bundle.putSerializable(MainBannerResult.class.getSimpleName(), mAllCommodityBanner);
                            ActivityTools.startActivityBundle(mContext, IntergralMallCommodityTypeActivity.class, bundle, false);
                        } else {
                            if (oneOfResults != null) {
                                Bundle bundle = new Bundle();
                                // Any other cell opens the type list screen with its id as a
                                // string and commodity_type set to 1.
                                bundle.putString("commodity_id", String.valueOf(oneOfResults.getId()));
                                bundle.putInt("commodity_type", 1);
                                ActivityTools.startActivityBundle(mContext, IntergrallMallTypeListActivity.class, bundle, false);
                            }
                        }
                    }
                }
            });
            rvMallType.setAdapter(mMallTypeAdapter);
        } else {
            // Later updates swap the data in the existing adapter and keep the click listener
            // created above.
            mMallTypeAdapter.setNewData(mCommodityTypeList);
        }
    }

    public void updateBanner(List<MainBannerResult> banners) {
        // Banner setup, including the indicator, is handed to BannerJumpUtil with this head's
        // context.
        BannerJumpUtil.initPlusBanner(mContext, mBannerInterMall, banners, mIndicator);
    }

    public void updateBannerBottom(List<MainBannerResult> banners) {
        //根据ad_id展示广告：1为单图，2、3为两列，4、5、6为三列
        int ad2Num = 0;
        int ad3Num = 0;
        // An empty list returns before any visibility change, so the ads keep their previous
        // state.
        if (banners.size() == 0) {
            return;
        }
        for (int i = 0; i < banners.size(); i++) {
            MainBannerResult bannerResult = banners.get(i);
            // A null entry ends the method at once and skips the row and imgAds1 visibility steps
            // below; entries before it have already been shown.
            if (bannerResult == null) {
                return;
            }
            // Each id check is separate, so one entry fills at most one image; a later entry with
            // the same id replaces that image and its click target.
            if (StringUtil.parseInt(bannerResult.getAd_id()) == 1) {
                imgAds1.setVisibility(View.VISIBLE);
                String url = "https://img.cdn.example/" + bannerResult.getAd_image();
                ImageLoaderUtils.displayCorner(mContext, imgAds1, url, SystemUtil.dip2px(mContext, 5f));
                // Each listener captures its own bannerResult, so a click passes that entry to
                // handlePagerJumpOperation.
                imgAds1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BannerJumpUtil.handlePagerJumpOperation(bannerResult);
                    }
                });
            }
            if (StringUtil.parseInt(bannerResult.getAd_id()) == 2) {
                ad2Num++;
                imgAds2.setVisibility(View.VISIBLE);
                String url = "https://img.cdn.example/" + bannerResult.getAd_image();
                ImageLoaderUtils.displayCorner(mContext, imgAds2, url, SystemUtil.dip2px(mContext, 5f));
                imgAds2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BannerJumpUtil.handlePagerJumpOperation(bannerResult);
                    }
                });
            }
            if (StringUtil.parseInt(bannerResult.getAd_id()) == 3) {
                ad2Num++;
                imgAds3.setVisibility(View.VISIBLE);
                String url = "https://img.cdn.example/" + bannerResult.getAd_image();
                ImageLoaderUtils.displayCorner(mContext, imgAds3, url, SystemUtil.dip2px(mContext, 5f));
                imgAds3.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BannerJumpUtil.handlePagerJumpOperation(bannerResult);
                    }
                });
            }
            if (StringUtil.parseInt(bannerResult.getAd_id()) == 4) {
                ad3Num++;
                imgAds4.setVisibility(View.VISIBLE);
                String url = "https://img.cdn.example/" + bannerResult.getAd_image();
                ImageLoaderUtils.displayCorner(mContext, imgAds4, url, SystemUtil.dip2px(mContext, 5f));
                imgAds4.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BannerJumpUtil.handlePagerJumpOperation(bannerResult);
                    }
                });
            }
            if (StringUtil.parseInt(bannerResult.getAd_id()) == 5) {
                ad3Num++;
                imgAds5.setVisibility(View.VISIBLE);
                String url = "https://img.cdn.example/" + bannerResult.getAd_image();
                ImageLoaderUtils.displayCorner(mContext, imgAds5, url, SystemUtil.dip2px(mContext, 5f));
                imgAds5.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BannerJumpUtil.handlePagerJumpOperation(bannerResult);
                    }
                });
            }
            if (StringUtil.parseInt(bannerResult.getAd_id()) == 6) {
                ad3Num++;
                imgAds6.setVisibility(View.VISIBLE);
                String url = "https://img.cdn.example/" + bannerResult.getAd_image();
                ImageLoaderUtils.displayCorner(mContext, imgAds6, url, SystemUtil.dip2px(mContext, 5f));
                imgAds6.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BannerJumpUtil.handlePagerJumpOperation(bannerResult);
                    }
                });
            }
        }

        // Whether imgAds1 ends up hidden depends on the first entry alone: ids [2, 3] hide it,
        // while ids [1, 2] leave it visible.
        if (banners.get(0) != null && StringUtil.parseInt(banners.get(0).getAd_id()) != 1) {
            imgAds1.setVisibility(View.GONE);
        }
        // The two-column row appears only when exactly two entries carry id 2 or 3: [2, 3] shows
        // it, while [2] or [2, 2, 3] hides it.
        if (ad2Num == 2) {
            llAds2.setVisibility(View.VISIBLE);
        } else {
            llAds2.setVisibility(View.GONE);
        }

        // Likewise, the three-column row needs exactly three entries with ids 4 to 6: [4, 5, 6]
        // shows it and [4, 5] hides it.
        if (ad3Num == 3) {
            llAds3.setVisibility(View.VISIBLE);
        } else {
            llAds3.setVisibility(View.GONE);
        }


    }
}
