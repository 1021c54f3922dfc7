/*
 * Shows a footprint screen with a goods tab and a project tab, each a fragment in a pager, plus an
 * action menu for one chosen item. showMenu stores the item's id, type and time and makes the menu
 * visible. The collect and delete clicks then send requests through the presenter for that stored
 * item. closeMenuAndClearData then zeroes id and time and hides the menu. When the presenter
 * reports a delete, deleteFootprintResult asks the fragment matching the stored type to refresh.
 * Most of the other contract callbacks here have empty bodies.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.CouponBean;
import com.garbefen.mmk.keystore.http.message.request.CollectFootprintRequest;
import com.garbefen.mmk.keystore.http.message.request.DeleteFootprintRequest;
import com.garbefen.mmk.keystore.http.message.result.AgreementResult;
import com.garbefen.mmk.keystore.http.message.result.CollectionNumberResult;
import com.garbefen.mmk.keystore.http.message.result.FootprintResult;
import com.garbefen.mmk.keystore.http.message.result.GoodsCollectionResult;
import com.garbefen.mmk.keystore.http.message.result.ProjectCollectionResult;
import com.garbefen.mmk.keystore.http.message.result.ProjectFootprintResult;
import com.garbefen.mmk.keystore.mvp.cotract.PersonalCenterContact;
import com.garbefen.mmk.keystore.mvp.model.PersonalCenterModel;
import com.garbefen.mmk.keystore.mvp.presenter.PersonalCenterPresenter;
import com.garbefen.mmk.keystore.ui.adapter.CommonFragmentPagerAdapter;
import com.garbefen.mmk.keystore.ui.fragment.GoodsFootprintFragment;
import com.garbefen.mmk.keystore.ui.fragment.ProjectFootprintFragment;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的足迹页面
 */
public class FootprintActivity extends BaseAbstractActivity<PersonalCenterPresenter, PersonalCenterModel> implements PersonalCenterContact.View {
    /**
     * Compared against mType in deleteFootprintResult to choose which fragment refreshes after a
     * delete.
     */
    public static final int MENU_GOODS = 1;//商品足迹
    public static final int MENU_PROJECT = 2;//项目足迹

    @BindView(R.id.tv_goods_footprint)
    AppCompatTextView mTvGoods;
    @BindView(R.id.tv_project_footprint)
    AppCompatTextView mTvProject;
    @BindView(R.id.viewpager_footprint)
    NoScrollViewPager mViewpager;
    /**
     * List order fixes pager positions: index 0 is goods, index 1 is project, matching
     * setCurrentItem in onViewClicked.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    private GoodsFootprintFragment mGoodsFootprintFragment;
    private ProjectFootprintFragment mProjectFootprintFragment;

    /**
     * Zero means no item is chosen; the collect and delete branches require it to be positive.
     */
    private long mTime;//时间（当作唯一标志）
    private int mId;//商品或者项目id
    /**
     * Not reset by closeMenuAndClearData, so it still names the right tab when
     * deleteFootprintResult arrives after the menu has closed.
     */
    private int mType;//足迹类型（1：商品足迹；2：项目足迹）

    @BindView(R.id.ll_menu_footprint)
    LinearLayoutCompat mLlMenuFootprint;

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("我的足迹");
        return builder;
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_footprint;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected void onCreate() {
        // Binding must come before initData, which uses mViewpager.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Tabs change only through the two title clicks below, which set the page and swap the
        // highlight colors.
        mViewpager.setNoScroll(true);
        mGoodsFootprintFragment = new GoodsFootprintFragment();
        mProjectFootprintFragment = new ProjectFootprintFragment();
        mFragmentList.add(mGoodsFootprintFragment);
        mFragmentList.add(mProjectFootprintFragment);
        mViewpager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList));
    }

    @OnClick({R.id.tv_goods_footprint, R.id.tv_project_footprint, R.id.view_space_footprint, R.id.tv_collect_footprint, R.id.tv_delete_footprint, R.id.tv_cancle_footprint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goods_footprint:
                //商品足迹
                mTvGoods.setTextColor(getResources().getColor(R.color.colorPrimary));
                mTvProject.setTextColor(getResources().getColor(R.color.white_gray));
                mViewpager.setCurrentItem(0);
                break;
            case R.id.tv_project_footprint:
                //项目足迹
                mTvGoods.setTextColor(getResources().getColor(R.color.white_gray));
                mTvProject.setTextColor(getResources().getColor(R.color.colorPrimary));
                mViewpager.setCurrentItem(1);
                break;
            case R.id.view_space_footprint:
                //空白区域
                closeMenuAndClearData();
                break;
            case R.id.tv_collect_footprint:
                //收藏
                if (mId > 0 && mType > 0 && mTime > 0) {
                    collect(mId, mType);
                }
                // The menu closes and id and time are zeroed whether or not a request was sent.
                closeMenuAndClearData();
                break;
            case R.id.tv_delete_footprint:
                //删除
                if (mId > 0 && mType > 0 && mTime > 0) {
                    delete(mId);
                }
                closeMenuAndClearData();
                break;
            case R.id.tv_cancle_footprint:
                //取消
                closeMenuAndClearData();
                break;
        }
    }

    /**
     * 删除足迹
     *
     * @param id
     */
    private void delete(int id) {
        DeleteFootprintRequest deleteFootprintRequest = new DeleteFootprintRequest();
        // Reads the field, not a parameter, so delete must run before closeMenuAndClearData sets
        // mTime to 0, which is the order onViewClicked uses.
        deleteFootprintRequest.setTime(mTime);
        deleteFootprintRequest.setId(String.valueOf(id));
        mPresenter.deleteFootprintRequest(deleteFootprintRequest);
    }

    private void closeMenuAndClearData() {
        // mType is left unchanged so the later delete result can still pick the fragment to
        // refresh.
        mId = 0;
        mTime = 0;
        if (mLlMenuFootprint.getVisibility() == View.VISIBLE) {
            mLlMenuFootprint.setVisibility(View.GONE);
        }
    }

    /**
     * 收藏
     *
     * @param id
     * @param type
     */
    private void collect(int id, int type) {
        CollectFootprintRequest collectFootprintRequest = new CollectFootprintRequest();
        // Both values go out as decimal strings, e.g. type 2 becomes "2".
        collectFootprintRequest.setType(String.valueOf(type));
        collectFootprintRequest.setId(String.valueOf(id));
        mPresenter.collectGoodsOrProjectRequest(collectFootprintRequest);
    }

    @Override
    public void queryFootprintListResult(List<FootprintResult> list) {

    }

    @Override
    public void queryProjectFootprintListResult(List<ProjectFootprintResult> list) {

    }

    @Override
    public void deleteFootprintResult() {
        //删除成功后刷新
        switch (mType) {
            case MENU_GOODS:
                if (mGoodsFootprintFragment != null) {
                    mGoodsFootprintFragment.deleteFootprintResult();
                }
                break;
            case MENU_PROJECT:
                if (mProjectFootprintFragment != null) {
                    mProjectFootprintFragment.deleteFootprintResult();
                }
                break;
        }
    }

    @Override
    public void collectGoodsOrProjectResult() {

    }

    @Override
    public void queryCollectionListResult(Object result) {

    }

    @Override
    public void queryProjectCollectionListResult(ProjectCollectionResult result) {

    }

    @Override
    public void queryMallGoodsCollectionListResult(GoodsCollectionResult result) {

    }

    @Override
    public void deleteCollectionResult() {

    }

    @Override
    public void queryCollectionNumberResult(CollectionNumberResult result) {

    }

    @Override
    public void queryAgreementListResult(List<AgreementResult> agreements) {

    }

    public void showMenu(int id, int type, long time) {
        mTime = time;
        mId = id;
        mType = type;
        // The stored values are set even when the menu view is null; a second call while the menu
        // is open just replaces the chosen item.
        if (mLlMenuFootprint != null && mLlMenuFootprint.getVisibility() == View.GONE) {
            mLlMenuFootprint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void queryCouponListResult(List<CouponBean> list) {

    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
