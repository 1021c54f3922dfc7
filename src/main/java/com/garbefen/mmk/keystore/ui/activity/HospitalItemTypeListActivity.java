/*
 * Shows a paged, sortable list of products for one category, with an optional banner image as the
 * list header; the category id arrives in the intent extra "commodity_id". Clicking a sort control
 * updates the three sort fields and restarts from page 1. onRefresh and onLoadMoreRequested set
 * the page and call searchHospitalRequest, which sends the page and sort state through the
 * presenter. The presenter answers in updateHospitalSearchResult, which stops the loading
 * indicators and then either rebuilds the list for page 1 or appends to it. mCurrentPager is the
 * shared state that links each request to its result.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.HospitalItem;
import com.garbefen.mmk.keystore.bean.ProjectBean;
import com.garbefen.mmk.keystore.http.message.request.HospitalItemRequest;
import com.garbefen.mmk.keystore.http.message.result.HospitalItemListResult;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.mvp.cotract.HospitalItemSearchContact;
import com.garbefen.mmk.keystore.mvp.model.HospitalItemSearchModel;
import com.garbefen.mmk.keystore.mvp.presenter.HospitalItemSearchPresenter;
import com.garbefen.mmk.keystore.ui.adapter.ProjectListAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.BannerJumpUtil;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.ProjectLoadMoreView;

import java.util.List;

/**
 * @Description:产品分类列表
 */
public class HospitalItemTypeListActivity extends BaseAbstractActivity<HospitalItemSearchPresenter, HospitalItemSearchModel> implements HospitalItemSearchContact.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tv_hospital_item_type_list_salesort)
    AppCompatTextView tvSalesort;
    @BindView(R.id.tv_hospital_item_type_list_popularitysort)
    AppCompatTextView tvPopularitysort;
    @BindView(R.id.img_hospital_item_type_list_pricesort)
    AppCompatImageView imgPricesort;
    @BindView(R.id.ll_hospital_item_type_list_pricesort)
    LinearLayoutCompat llPricesort;
    @BindView(R.id.rv_hospital_item_type_list)
    RecyclerView mRecycleHospitalItem;
    @BindView(R.id.refreshLayout_hospital_item_type_list)
    SwipeRefreshLayout mSmartRefreshLayout;
    /**
     * Created on the first page-1 result and null until then; updateHospitalSearchResult checks
     * for that.
     */
    ProjectListAdapter mHospitalAdapter;
    /**
     * The page requested next; onRefresh resets it to 1 and onLoadMoreRequested increments it.
     */
    private int mCurrentPager = 1;
    //销量排序，0为未选中
    private int mSaleSort = 0;
    //人气排序，0为未选中
    private int mPopularitySort = 0;
    //价格排序，0为未选中，选中后在1和2之间切换
    private int mPriceSort = 0;
    //产品分类ID
    private String mHospitalItemTypeId;

    @Override
    protected int loadLayout() {
        return R.layout.activity_hospital_item_type_list;
    }

    @Override
    protected void onCreate() {
        // The views stay null until bound, so binding must come before the refresh listener is set
        // below.
        ButterKnife.bind(this);
        mSmartRefreshLayout.setOnRefreshListener(this);
        // A missing or empty id makes autoRequest do nothing, which leaves the list unfilled.
        mHospitalItemTypeId = getIntent().getStringExtra("commodity_id");
        autoRequest();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    public void showErrorTip() {
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return builder;
    }


    @OnClick({R.id.ll_hospital_item_type_list_pricesort, R.id.tv_hospital_item_type_list_popularitysort, R.id.tv_hospital_item_type_list_salesort})
    public void onViewClicked(View view) {
        // After any branch at most one of the three sort fields is nonzero, because each branch
        // zeroes the other two.
        switch (view.getId()) {
            case R.id.ll_hospital_item_type_list_pricesort:
                // Price sort cycles 0, 1, 2, 1, 2 and never returns to 0 from this control; for
                // example, three taps on a fresh screen give 1, 2, 1 with the up, down, up icons.
                // Only the other two controls reset it to 0 and restore the neutral icon.
                if (mPriceSort == 0) {
                    mPriceSort = 1;
                    imgPricesort.setImageResource(R.mipmap.icon_mainstore_spinner_pulldown_up);
                } else if (mPriceSort == 1) {
                    mPriceSort = 2;
                    imgPricesort.setImageResource(R.mipmap.icon_mainstore_spinner_pulldown_down);
                } else if (mPriceSort == 2) {
                    mPriceSort = 1;
                    imgPricesort.setImageResource(R.mipmap.icon_mainstore_spinner_pulldown_up);
                }
                tvPopularitysort.setTextColor(getResources().getColor(R.color.black_nomal));
                tvSalesort.setTextColor(getResources().getColor(R.color.black_nomal));
                mSaleSort = 0;
                mPopularitySort = 0;
                break;
            case R.id.tv_hospital_item_type_list_popularitysort:
                mPopularitySort = 1;
                mSaleSort = 0;
                mPriceSort = 0;
                tvPopularitysort.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvSalesort.setTextColor(getResources().getColor(R.color.black_nomal));
                //设置价格默认图标
                imgPricesort.setImageResource(R.mipmap.icon_mainstore_spinner_pulldown);
                break;
            case R.id.tv_hospital_item_type_list_salesort:
                mSaleSort = 1;
                mPopularitySort = 0;
                mPriceSort = 0;
                tvSalesort.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvPopularitysort.setTextColor(getResources().getColor(R.color.black_nomal));
                //设置价格默认图标
                imgPricesort.setImageResource(R.mipmap.icon_mainstore_spinner_pulldown);
                break;
        }
        // Every click refetches from page 1 with the new sort.
        autoRequest();
    }

    private void autoRequest() {
        if (!TextUtils.isEmpty(mHospitalItemTypeId)) {
            // Posting defers showing the spinner and the fetch to the refresh layout's message
            // queue rather than running them inside the current call.
            mSmartRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSmartRefreshLayout.setRefreshing(true);
                    onRefresh();
                }
            });
        }
    }

    //获取产品分类列表项
    private void searchHospitalRequest() {
        // A new request is built for each page; page, category and sort come from this activity,
        // while province and coordinates are read from SPUtils.
        HospitalItemRequest hospitalItemRequest = new HospitalItemRequest();
        hospitalItemRequest.setPageNum(mCurrentPager);
        hospitalItemRequest.setPbcId(mHospitalItemTypeId);
        hospitalItemRequest.setSalesSort(mSaleSort);
        hospitalItemRequest.setPriceSort(mPriceSort);
        hospitalItemRequest.setCollectSort(mPopularitySort);
        hospitalItemRequest.setProvinceId(SPUtils.getLocationProvinceId());
        // Concatenating with an empty string turns the stored coordinate into the text form the
        // request takes.
        hospitalItemRequest.setLng(SPUtils.getLocationCityLog() + "");
        hospitalItemRequest.setLat(SPUtils.getLocationCityLat() + "");
        mPresenter.getHospitalSearchRequest(hospitalItemRequest);
    }

    @Override
    public void updateHospitalSearchResult(HospitalItemListResult hospitalItemListResult) {
        // The toolbar title is set from every result, including appended pages.
        getToolbar().setTitle(hospitalItemListResult.getBcName());
        mSmartRefreshLayout.setRefreshing(false);
        if (mHospitalAdapter != null) {
            // Ends the adapter's load-more state so another load-more can be triggered; this is
            // skipped before the adapter exists.
            mHospitalAdapter.loadMoreComplete();
        }
        updateHospitalItems(hospitalItemListResult);
    }

    private void updateHospitalItems(HospitalItemListResult hospitalItemListResult) {
        List<ProjectBean> projectBeans = hospitalItemListResult.getProjectData();
        MainBannerResult bannerResults = hospitalItemListResult.getGetAds();
        // Page 1 replaces both the content and the header; later pages only append.
        if (mCurrentPager == 1) {
            if (mHospitalAdapter == null) {
                mHospitalAdapter = new ProjectListAdapter(projectBeans);
                // Asks for the next page once the list is scrolled to within two items of its end.
                mHospitalAdapter.setPreLoadNumber(2);
                mHospitalAdapter.setLoadMoreView(new ProjectLoadMoreView());
                mHospitalAdapter.setOnLoadMoreListener(this);
                // Shown in place of rows when the data list is empty, inside the recycler view's
                // parent.
                mHospitalAdapter.setEmptyView(R.layout.layout_common_nodata, (ViewGroup) mRecycleHospitalItem.getParent());
                mHospitalAdapter.bindToRecyclerView(mRecycleHospitalItem);
                addHead(bannerResults);
                mHospitalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // getItem can return null for a position outside the data, hence the
                        // check.
                        ProjectBean projectAll = (ProjectBean) adapter.getItem(position);
                        if (projectAll != null) {
                            // Only the id is copied into the new HospitalItem, which is passed
                            // with the class's simple name as the bundle key.
                            HospitalItem hospitalItem = new HospitalItem();
                            hospitalItem.setId(projectAll.getId());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(HospitalItem.class.getSimpleName(), hospitalItem);
                            ActivityTools.startActivityBundle(HospitalItemTypeListActivity.this, HospitalItemDetailActivity.class, bundle, false);
                        }
                    }
                });
            } else {
                addHead(bannerResults);
                mHospitalAdapter.setNewData(projectBeans);
            }
            // Turns load-more off when the first page does not fill the screen, so a short list
            // does not keep asking for pages.
            mHospitalAdapter.disableLoadMoreIfNotFullPage();
        } else {
            // A null page adds nothing; a null or empty page ends paging through loadMoreEnd, so
            // no further page is requested until a refresh.
            if (projectBeans != null) {
                mHospitalAdapter.addData(projectBeans);
            }
            if (projectBeans == null || projectBeans.size() == 0) {
                mHospitalAdapter.loadMoreEnd();
            }
        }
    }


    private void addHead(MainBannerResult bannerResults) {
        if (bannerResults != null) {
            // A full-width image with content height, loaded without a placeholder or center crop.
            AppCompatImageView mImgTop = new AppCompatImageView(this);
            mImgTop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageLoaderUtils.displayNoPlaceholderNoCenterCrop(this, mImgTop, "https://img.cdn.example/" + bannerResults.getImage());
            // Tapping the banner passes it to BannerJumpUtil, which decides where to go.
            mImgTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BannerJumpUtil.handlePagerJumpOperation(bannerResults);
                }
            });
            // Setting the header on each page-1 result replaces the earlier banner instead of
            // stacking another one.
            mHospitalAdapter.setHeaderView(mImgTop);
        } else {
            // When a result has no banner, any header left from an earlier refresh is removed.
            mHospitalAdapter.removeAllHeaderView();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        mCurrentPager++;
        searchHospitalRequest();
    }

    @Override
    public void onRefresh() {
        mCurrentPager = 1;
        searchHospitalRequest();
    }
}
