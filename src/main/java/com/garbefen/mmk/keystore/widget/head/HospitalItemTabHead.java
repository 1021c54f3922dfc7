/*
 * Builds a header view that inflates its own layout and shows three parts: an image banner with an
 * indicator, a five-column staggered grid of category tiles that collapses to fifteen, and a list
 * of bottom advertisement images. Callers push data through updateBanner,
 * updateHospitalItemCommunity and updateMainBannerBottom. The two list methods build their adapter
 * on the first call and only swap data afterwards. The expand row toggles mIsExpandCommunity,
 * which the grid adapter reads in getItemCount, and tapping a tile opens a category screen chosen
 * by the item's level.
 */
package com.garbefen.mmk.keystore.widget.head;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.CategoryBean;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.ui.activity.AllProjectCategoryActivity;
import com.garbefen.mmk.keystore.ui.activity.SecondaryCategoryActivity;
import com.garbefen.mmk.keystore.ui.activity.ThreeLevelCategoryActivity;
import com.garbefen.mmk.keystore.ui.adapter.QuickAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.BannerJumpUtil;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.widget.SpaceItemDecoration;
import com.garbefen.mmk.keystore.widget.indicator.BannerIndicator;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Both constructors inflate and bind before returning, so the view works the same whether it is
 * created from XML or in code.
 */
public class HospitalItemTabHead extends LinearLayoutCompat {
    @BindView(R.id.banner_main_store)
    Banner mBanner;
    @BindView(R.id.project_tab_indicator)
    BannerIndicator mIndicator;
    @BindView(R.id.recycle_main_mainstore_item_community)
    RecyclerView mRecycleViewCommunity;
    @BindView(R.id.rv_hospital_item_tab_ads_bottom)
    RecyclerView mRecycleViewAdsBottom;
    /**
     * Holds the list most recently passed to updateHospitalItemCommunity. The grid adapter's
     * getItemCount and the tile click handler read this field directly.
     */
    List<CategoryBean> hospitalItemCommodityList = new ArrayList<>();
    private QuickAdapter<CategoryBean> mAdapterHospitalItemCommodity;
    private BaseQuickAdapter mBottomAdsAdapter;
    /**
     * While false, the grid shows at most 15 tiles. Only a tap on the expand row changes it.
     */
    private boolean mIsExpandCommunity = false;
    @BindView(R.id.tv_hospital_store_expand_community)
    AppCompatTextView tvExpandCommunity;
    @BindView(R.id.img_hospital_store_expand_community)
    ImageView imgExpandCommunity;
    @BindView(R.id.ll_hospital_store_expand_community)
    LinearLayoutCompat llExpandCommunity;

    /**
     * Used for image loading and for starting activities. Tile clicks at levels 1 to 3 cast it to
     * Activity, so those clicks need an Activity context.
     */
    private Context mContext;

    public HospitalItemTabHead(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public HospitalItemTabHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as the root attaches the layout and returns the root, so mView
        // is this object itself.
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_hospitalitem_tab_head, this);
        // Fills this object's @BindView fields and wires the @OnClick handler from its own
        // children. The fields stay null until this line runs.
        ButterKnife.bind(mView, this);

    }

    public Banner getBanner() {
        return mBanner;
    }


    /***
     * 更新Banner的图片的数据
     * @param bannerList
     */
    public void updateBanner(List<MainBannerResult> bannerList) {
        BannerJumpUtil.initPlusBanner(mContext, mBanner, bannerList, mIndicator);
    }


    /***
     * 更新 美丽社区
     * @param commodityList
     */
    public void updateHospitalItemCommunity(List<CategoryBean> commodityList) {
        // Stored first so the adapter's count and the click handler see the new list, including on
        // the reuse path. A null list throws at the size check below.
        hospitalItemCommodityList = commodityList;
        // For example, 15 items hide the expand row and all 15 tiles show. With 16 items the row
        // appears and, while collapsed, only the first 15 tiles show.
        if (hospitalItemCommodityList.size() <= 15) {
            llExpandCommunity.setVisibility(GONE);
        } else {
            llExpandCommunity.setVisibility(VISIBLE);
        }
        // Runs on the first call only. Adding the decoration again on every update would stack the
        // spacing.
        if (mAdapterHospitalItemCommodity == null) {
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
            mRecycleViewCommunity.setLayoutManager(layoutManager);
            SpaceItemDecoration decoration = new SpaceItemDecoration(SystemUtil.dip2px(mContext, 10.0F), true, 2);
            mRecycleViewCommunity.addItemDecoration(decoration);
            mRecycleViewCommunity.setHasFixedSize(true);
            mRecycleViewCommunity.setNestedScrollingEnabled(false);
            mAdapterHospitalItemCommodity = new QuickAdapter<CategoryBean>(hospitalItemCommodityList) {
                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.layout_hospital_item_tab_type_item;
                }

                @Override
                public int getItemCount() {
                    // Caps the tile count at 15 while collapsed. With 20 items this returns 15,
                    // and returns 20 once expanded.
                    if (hospitalItemCommodityList.size() > 15 && !mIsExpandCommunity) {
                        return 15;
                    } else {
                        return hospitalItemCommodityList.size();
                    }
                }

                @Override
                public void convert(VH holder, CategoryBean bean, int position) {
                    //列表的配图
                    final AppCompatImageView imgView = holder.getView(R.id.img_main_exercise_item);
                    String url = "https://img.cdn.example/" + bean.getImage();
                    ImageLoaderUtils.displayNoPlaceholderNoCenterCrop(HospitalItemTabHead.this.mContext, imgView, url);
                    holder.setText(R.id.tv_main_exercise_item, bean.getName());
                }
            };

            mRecycleViewCommunity.setAdapter(mAdapterHospitalItemCommodity);
            mAdapterHospitalItemCommodity.setOnItemClickListener(new QuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Skips a position past the end of the current list, for example after the
                    // list is replaced by a shorter one.
                    if (position < hospitalItemCommodityList.size()) {
                        CategoryBean bean = hospitalItemCommodityList.get(position);
                        int type = bean.getProjectCateType(); //分类级别:0全部分类，1--一级，2--二级，3--三级
                        // Level 0 opens the all-categories screen with no extras and uses the
                        // context without a cast. A level other than 0 to 3 matches no case and
                        // starts nothing.
                        if (type == 0) {
                            ActivityTools.startActivity(mContext, AllProjectCategoryActivity.class, false);
                        } else {
                            Bundle bundle = new Bundle();
                            switch (type) {
                                case 1:
                                    bundle.putInt("parent_id", bean.getId());
                                    ActivityTools.startActivity((Activity) mContext, SecondaryCategoryActivity.class, bundle, false);
                                    break;
                                case 2:
                                    // A second-level tile opens the same screen as a first-level
                                    // tile, passing its parent's ID plus its own ID.
                                    bundle.putInt("parent_id", bean.getParentId());
                                    bundle.putInt("cate_id", bean.getId());
                                    ActivityTools.startActivity((Activity) mContext, SecondaryCategoryActivity.class, bundle, false);
                                    break;
                                case 3:
                                    bundle.putString("cate_name", bean.getName());
                                    bundle.putInt("cate_id", bean.getId());
                                    ActivityTools.startActivity((Activity) mContext, ThreeLevelCategoryActivity.class, bundle, false);
                                    break;
                            }
                        }
                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
        } else {
            // Later calls only hand the new list to the existing adapter. The layout manager and
            // decoration stay as they were first set.
            mAdapterHospitalItemCommodity.updateData(hospitalItemCommodityList);
        }
    }

    /***
     * 更新底部广告的图片
     *
     * @param pagerBeanList
     */
    public void updateMainBannerBottom(final List<MainBannerResult> pagerBeanList) {
        // Built on the first call. Later calls only replace the adapter's data, and the click
        // listener reads the adapter's current data.
        if (mBottomAdsAdapter == null) {
            mBottomAdsAdapter = new BaseQuickAdapter<MainBannerResult, BaseViewHolder>(R.layout.layout_hospital_item_bottom_banner_item, pagerBeanList) {
                @Override
                protected void convert(BaseViewHolder holder, MainBannerResult item) {
                    final AppCompatImageView imgView = holder.getView(R.id.img_main_bottom_banner_item);
                    String url = "https://img.cdn.example/" + item.getImage();
                    ImageLoaderUtils.displayNoPlaceholderNoCenterCrop(mContext, imgView, url);
                }
            };
            mBottomAdsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The adapter parameter is a raw type, so the item needs an explicit cast.
                    MainBannerResult bannerBean = (MainBannerResult) adapter.getData().get(position);
                    BannerJumpUtil.handlePagerJumpOperation(bannerBean);
                }
            });
            mRecycleViewAdsBottom.setHasFixedSize(true);
            mRecycleViewAdsBottom.setNestedScrollingEnabled(false);
            mRecycleViewAdsBottom.setAdapter(mBottomAdsAdapter);
        } else {
            mBottomAdsAdapter.setNewData(pagerBeanList);
        }
    }

    /**
     * Only the expand row is wired here; ButterKnife attaches this handler during the bind call in
     * initView.
     */
    @OnClick({R.id.ll_hospital_store_expand_community})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_hospital_store_expand_community: {
                // Flips the flag, the label and the arrow together, so the row always shows the
                // action the next tap will take.
                if (mIsExpandCommunity) {
                    tvExpandCommunity.setText("展开全部");
                    imgExpandCommunity.setImageResource(R.mipmap.icon_down);
                    mIsExpandCommunity = false;
                } else {
                    tvExpandCommunity.setText("收起");
                    imgExpandCommunity.setImageResource(R.mipmap.icon_up);
                    mIsExpandCommunity = true;
                }
                // If no list has been shown yet there is no adapter to refresh. The flag still
                // flips, and the grid built later starts in that state.
                if (mAdapterHospitalItemCommodity != null) {
                    mAdapterHospitalItemCommodity.notifyDataSetChanged();
                }
            }
            break;
        }
    }
}
