/*
 * Shows commodity categories in two lists. The left list holds the top-level categories passed in
 * the "commodity_list" extra, and the right list shows the children of the selected one, with an
 * optional banner header. onCreate first rewrites the incoming list in processTypelist so its
 * first entry, renamed "全部分类", holds every child from all entries, then binds the views and builds
 * the lists in initView. Selecting a left item reloads the right list and header through
 * updateSecondView, which finds the children by id with getCommodityChild. Tapping a right item
 * opens IntergrallMallTypeListActivity for that subcategory.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.CommodityType;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.ui.adapter.IntergralMallCommodityFirstAdapter;
import com.garbefen.mmk.keystore.ui.adapter.QuickAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.BannerJumpUtil;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 商品分类页面
 */

public class IntergralMallCommodityTypeActivity extends BaseAbstractActivity {
    @BindView(R.id.recycle_commodity_first)
    RecyclerView mRecycleFirst;
    @BindView(R.id.recycle_commodity_second)
    RecyclerView mRecycleSecond;
    /**
     * Left-list adapter, created once in initView; its click position marks the selected category.
     */
    private IntergralMallCommodityFirstAdapter<CommodityType> mAdapterFisrt;
    /**
     * Right-list adapter, created on the first updateSecondView call and afterwards reused with
     * new data.
     */
    private BaseQuickAdapter mAapterSecond;
    private List<CommodityType> mCommodityTypeList;
    private MainBannerResult mCommodityBanners;
    /**
     * Children currently shown in the right list; the right-list click handler indexes into this
     * list.
     */
    private List<CommodityType> mComodifySecondList;

    @Override
    protected int loadLayout() {
        return R.layout.activity_intergral_mall_commodity_type;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("全部分类");
        return builder;
    }

    @Override
    protected void onCreate() {
        // The extra may be missing, and processTypelist then replaces it with an empty list so
        // later steps never see null.
        mCommodityTypeList = (List<CommodityType>) getIntent().getSerializableExtra("commodity_list");
        // Runs before initView so the first left item already carries the merged children when it
        // is shown and loaded.
        processTypelist();
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 处理分类列表，把所有分类的子分类汇总到第一项“全部分类”下
     */
    private void processTypelist() {
        if (mCommodityTypeList == null) {
            mCommodityTypeList = new ArrayList<>();
        }
        if (mCommodityTypeList.isEmpty()) {
            return;
        }
        // Only the first entry is changed. Its own children are included too, because the loop
        // visits index 0 before setChildren replaces them. For example, entry0 with children [a,
        // b] and entry1 with [c] give entry0 the children [a, b, c].
        CommodityType commodityType = mCommodityTypeList.get(0);
        commodityType.setName("全部分类");
        List<CommodityType> list = new ArrayList<>();
        if (mCommodityTypeList != null) {
            for (int i = 0; i < mCommodityTypeList.size(); i++) {
                CommodityType commodityType1 = mCommodityTypeList.get(i);
                // Null entries and null child lists are skipped rather than failing.
                if (commodityType1 != null) {
                    List<CommodityType> children = commodityType1.getChildren();
                    if (children != null) {
                        for (int j = 0; j < children.size(); j++) {
                            list.add(children.get(j));
                        }
                    }
                }
            }
        }
        commodityType.setChildren(list);
    }

    @Override
    public void initPresenter() {

    }

    public void initView() {
        List<CommodityType> commodityFirsts = mCommodityTypeList;
        if (mAdapterFisrt == null) {
            mAdapterFisrt = new IntergralMallCommodityFirstAdapter<CommodityType>(commodityFirsts, this) {
                @Override
                public void convert(VH holder, CommodityType obj, int position) {
                    holder.setText(R.id.tv_intergral_mall_comodity_first_item, obj.getName());
                }

                @Override
                public int getLayoutId(int position) {
                    return R.layout.layout_intergral_mall_commodity_first_item;
                }
            };

            final LinearLayoutManager layoutManager = new LinearLayoutManager(IntergralMallCommodityTypeActivity.this);
            mRecycleFirst.setLayoutManager(layoutManager);
            mRecycleFirst.setAdapter(mAdapterFisrt);
            // Marks the first category as selected, matching the right list loaded just below.
            mAdapterFisrt.setmClickPosition(0);
            mAdapterFisrt.notifyDataSetChanged();
            // With an empty category list, no right-list adapter is created here.
            if (commodityFirsts.size() > 0 && commodityFirsts.get(0) != null) {
                updateSecondView(commodityFirsts.get(0).getId(), commodityFirsts.get(0).getGet_ads());
            }
            mAdapterFisrt.setOnItemClickListener(new QuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A click moves the selection to this item, redraws the left list, and swaps
                    // the right list and banner for that category.
                    if (commodityFirsts.get(position) != null) {
                        Long parent_cate = commodityFirsts.get(position).getId();
                        MainBannerResult get_ads = commodityFirsts.get(position).getGet_ads();
                        mAdapterFisrt.setmClickPosition(position);
                        mAdapterFisrt.notifyDataSetChanged();
                        updateSecondView(parent_cate, get_ads);
                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
        }
    }

    /**
     * 更新商品二级列表
     *
     * @param parent_cate 要查询的分类ID
     */
    private void updateSecondView(Long parent_cate, MainBannerResult mainBannerResult) {
        // May be null when no category has this id.
        mComodifySecondList = getCommodityChild(mCommodityTypeList, parent_cate);
        if (mAapterSecond == null) {
            mAapterSecond = new BaseQuickAdapter<CommodityType, BaseViewHolder>(R.layout.layout_intergral_mall_commodity_second_item, mComodifySecondList) {
                @Override
                protected void convert(BaseViewHolder helper, CommodityType item) {
                    ImageView imgView = helper.getView(R.id.img_intergral_mall_commodity_second);
                    // The item's image path is appended to a fixed base, and the loading drawable
                    // serves as both the placeholder and the error image.
                    ImageLoaderUtils.display(IntergralMallCommodityTypeActivity.this, imgView, "https://img.example/" + item.getImage(), R.drawable.icon_image_loading, R.drawable.icon_image_loading);
                    helper.setText(R.id.tv_intergral_mall_commodity_second, item.getName());
                }
            };
            // A 12dp spacing, converted to pixels for the current screen.
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(SystemUtil.dip2px(IntergralMallCommodityTypeActivity.this, 12), true, 1);
            mRecycleSecond.addItemDecoration(spaceItemDecoration);
            mRecycleSecond.setAdapter(mAapterSecond);
            // addHead runs on both branches, so the header always follows the banner of the
            // category just selected.
            addHead(mainBannerResult);
            mAapterSecond.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position reported by the adapter is used directly as an index into the
                    // current children list.
                    if (mComodifySecondList != null) {
                        CommodityType secondCommodityType = mComodifySecondList.get(position);
                        if (secondCommodityType != null) {
                            Bundle data = new Bundle();
                            data.putString("commodity_id", String.valueOf(secondCommodityType.getId()));
                            // The subcategory id is sent as a string, together with a fixed
                            // commodity_type of 2.
                            data.putInt("commodity_type", 2);
                            ActivityTools.startActivityBundle(IntergralMallCommodityTypeActivity.this, IntergrallMallTypeListActivity.class, data, false);
                        }
                    }
                }
            });

        } else {
            addHead(mainBannerResult);
            mAapterSecond.setNewData(mComodifySecondList);
        }
    }

    private void addHead(final MainBannerResult mainBannerResult) {
        // A banner yields an 88dp-high image header that runs the banner's jump handling on click.
        // Without a banner, all headers are removed, so a category without a banner never shows
        // the previous category's banner.
        if (mainBannerResult != null) {
            AppCompatImageView headView = new AppCompatImageView(this);
            int height = SystemUtil.dip2px(IntergralMallCommodityTypeActivity.this, 88);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            headView.setLayoutParams(layoutParams);
            ImageLoaderUtils.displayNoPlaceholder(this, headView, "https://img.example/" + mainBannerResult.getImage());
            //处理点击事件
            headView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BannerJumpUtil.handlePagerJumpOperation(mainBannerResult);
                }
            });
            mAapterSecond.setHeaderView(headView);
        } else {
            mAapterSecond.removeAllHeaderView();
        }
    }

    /**
     * 本地查询comodityList里主键为parentId的分类的所有子类分类
     */
    private List<CommodityType> getCommodityChild(List<CommodityType> list, Long parentId) {
        // A linear scan that returns the children of the first entry with an equal id.
        // Objects.equals lets a null parentId match an entry whose id is null, and the method
        // returns null when nothing matches.
        for (int i = 0; i < list.size(); i++) {
            CommodityType commodityType = list.get(i);
            if (commodityType != null && Objects.equals(parentId, commodityType.getId())) {
                return commodityType.getChildren();
            }
        }
        return null;
    }

}
