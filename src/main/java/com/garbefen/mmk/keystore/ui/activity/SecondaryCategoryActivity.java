/*
 * Loads the second-level categories under one parent and shows them as swipeable
 * SecondaryCategoryFragment tabs. onCreate reads "parent_id" and "cate_id" and asks the presenter
 * for the list. When querySecondaryCategoryListResult receives a non-empty list, it builds the tab
 * bar, builds one page per category with that category's id as "cate_id", and then moves to the
 * tab whose id matches cate_id. A null or empty list builds nothing and leaves the pager empty.
 * The other contract callbacks are empty on this screen.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.CategoryBean;
import com.garbefen.mmk.keystore.http.message.request.SubCategoryRequest;
import com.garbefen.mmk.keystore.http.message.result.SecondaryCategoryDataResult;
import com.garbefen.mmk.keystore.http.message.result.ThreeLevelCategoryDataResult;
import com.garbefen.mmk.keystore.mvp.cotract.ProjectCategoryContact;
import com.garbefen.mmk.keystore.mvp.model.ProjectCategoryModel;
import com.garbefen.mmk.keystore.mvp.presenter.ProjectCategoryPresenter;
import com.garbefen.mmk.keystore.ui.fragment.SecondaryCategoryFragment;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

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

/**
 * Second-level categories of the first-level category "parent_id", one SecondaryCategoryFragment
 * tab each. The optional "cate_id" picks the tab that opens first.
 */
public class SecondaryCategoryActivity extends BaseAbstractActivity<ProjectCategoryPresenter, ProjectCategoryModel>
        implements ProjectCategoryContact.View {

    private MagicIndicator mIndicator;
    private ViewPager mViewpager;
    /**
     * Both ids are read once in onCreate; a missing extra reads as 0.
     */
    private int mParentId;
    private int mCateId;
    private List<CategoryBean> mCategoryList = new ArrayList<>();
    /**
     * One page per entry of mCategoryList, in the same order, so tab i and page i show the same
     * category.
     */
    private List<SecondaryCategoryFragment> mFragmentList = new ArrayList<>();

    @Override
    protected int loadLayout() {
        return R.layout.activity_secondary_category;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("项目分类");
        return builder;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected void onCreate() {
        mIndicator = findViewById(R.id.indicator_secondary_category);
        mViewpager = findViewById(R.id.viewpager_secondary_category);
        mParentId = getIntent().getIntExtra("parent_id", 0);
        // When cate_id matches none of the returned ids, the loop in the result callback finds
        // nothing and the first tab stays selected.
        mCateId = getIntent().getIntExtra("cate_id", 0);
        SubCategoryRequest request = new SubCategoryRequest();
        request.setId(mParentId);
        mPresenter.querySecondaryCategoryListRequest(request);
    }

    @Override
    public void querySecondaryCategoryListResult(List<CategoryBean> categoryList) {
        if (categoryList == null || categoryList.size() == 0) {
            return;
        }
        // The list is kept by reference, and both adapters read it live, so changing it later
        // without rebuilding leaves the tabs and pages out of step.
        mCategoryList = categoryList;
        // The tab bar is set up before the pager gets its adapter, and the tab is selected only
        // after both exist.
        initMagicIndicator();
        initFragmentList();
        // The search stops at the first match: for ids [5, 8, 12] and cate_id 8, tab 1 is
        // selected.
        for (int i = 0; i < mCategoryList.size(); i++) {
            if (mCategoryList.get(i).getId() == mCateId) {
                mViewpager.setCurrentItem(i);
                break;
            }
        }
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode is off, so each title keeps its own width and the bar scrolls when there are
        // more titles than fit.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mCategoryList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.gray_nomal));
                titleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
                titleView.setText(mCategoryList.get(index).getName());
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewpager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A radius of 1.5 dp on a 3 dp line rounds its ends into half circles.
                // MODE_WRAP_CONTENT makes the line as wide as the title text.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(SystemUtil.dip2px(context, 3));
                indicator.setRoundRadius(SystemUtil.dip2px(context, 1.5f));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewpager);
    }

    private void initFragmentList() {
        // Clearing first means a repeated result replaces the pages instead of adding a second set
        // after the first.
        mFragmentList.clear();
        for (CategoryBean category : mCategoryList) {
            SecondaryCategoryFragment fragment = new SecondaryCategoryFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("cate_id", category.getId());
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
        }
        // A new adapter is set on each call. getItem returns the fragments built above instead of
        // creating new ones.
        mViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragmentList.get(i);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            // Pages are kept once made, so a tab swiped far away keeps its loaded data.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });
    }

    @Override
    public void showLoading(String tip) {
        showLoad(tip);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }

    @Override
    public void showErrorTip() {
    }

    @Override
    public void querySecondaryCategoryDataResult(SecondaryCategoryDataResult result) {
    }

    @Override
    public void queryThreeLevelCategoryDataResult(ThreeLevelCategoryDataResult result) {
    }

    @Override
    public void queryFirstCategoryResult(List<CategoryBean> result) {
    }

    @Override
    public void querySubCategoryResult(List<CategoryBean> result) {
    }
}
