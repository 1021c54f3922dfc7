/*
 * Shows first-level project categories as swipeable tabs, with one CategoryListFragment page per
 * category. onCreate binds views and asks the presenter for the first-level list. The presenter
 * answers through queryFirstCategoryResult, which stores a non-empty list and builds both the tab
 * strip and the pages from it, so each tab index matches its page index. When a page is selected,
 * its fragment's scroll distance goes to setTopHeight, which slides the mViewBg background up or
 * down by 44dp once that distance crosses 100. The other contract callbacks are left empty.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.CategoryBean;
import com.garbefen.mmk.keystore.http.message.result.SecondaryCategoryDataResult;
import com.garbefen.mmk.keystore.http.message.result.ThreeLevelCategoryDataResult;
import com.garbefen.mmk.keystore.mvp.cotract.ProjectCategoryContact;
import com.garbefen.mmk.keystore.mvp.model.ProjectCategoryModel;
import com.garbefen.mmk.keystore.mvp.presenter.ProjectCategoryPresenter;
import com.garbefen.mmk.keystore.ui.fragment.CategoryListFragment;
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
 * @desc
 * 一级分类列表
 */
public class AllProjectCategoryActivity extends BaseAbstractActivity<ProjectCategoryPresenter, ProjectCategoryModel>
        implements ProjectCategoryContact.View {


    @BindView(R.id.indicator_category)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager_category)
    ViewPager mViewpager;
    @BindView(R.id.ll_top_bg_category)
    LinearLayoutCompat mLlTopBg;
    @BindView(R.id.view_bg_category)
    View mViewBg;
    /**
     * Holds this Activity as the Context for the indicator navigator and for the dp conversions in
     * setTopHeight.
     */
    private AllProjectCategoryActivity mContext;


    /**
     * canUp and canDown gate the background slide. At rest exactly one is true, both are false
     * while a slide plays, and each is set again only in onAnimationEnd, so the view alternates
     * between its rest position and 44dp above it.
     */
    private boolean canUp = true;
    private boolean canDown = false;

    /**
     * Replaced, not copied into, by queryFirstCategoryResult; the navigator adapter reads this
     * field live for its count and titles.
     */
    private List<CategoryBean> mCategoryList = new ArrayList<>();
    /**
     * Parallel to mCategoryList: page i carries the id of category i as its parent_id.
     */
    private List<CategoryListFragment> mFragmentList = new ArrayList<>();

    @Override
    protected int loadLayout() {
        return R.layout.activity_all_project_category;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        setImmersiveWhite();
        mContext = this;
        // The answer arrives in queryFirstCategoryResult; until then the indicator and the pager
        // have no adapter.
        mPresenter.queryFirstCategoryRequest();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        // Returns null instead of a builder; leaving the screen is handled by the iv_back_category
        // click in onViewClicked.
        return null;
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


    /**
     * 初始化 一级分类
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mCategoryList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Normal and selected colours are both white, so the selected tab is marked by the
                // line indicator rather than by text colour.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                // 设置标题
                simplePagerTitleView.setText(mCategoryList.get(index).getName());
                // Tapping a tab moves the pager to the same index, and ViewPagerHelper.bind below
                // moves the indicator when the pager is swiped.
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
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(SystemUtil.dip2px(context, 4));
                indicator.setRoundRadius(SystemUtil.dip2px(context, 2));
                // MODE_WRAP_CONTENT sizes the 4dp line to the width of the title text rather than
                // the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.white));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewpager);
    }

    private void initFragmentList() {
        // Clearing first keeps one fragment per category when results arrive again, so page
        // positions stay aligned with mCategoryList.
        if (mFragmentList.size() > 0) {
            mFragmentList.clear();
        }
        for (CategoryBean data : mCategoryList) {
            CategoryListFragment fragment = new CategoryListFragment();
            Bundle bundle = new Bundle();
            // Each page learns its category only through this parent_id argument.
            bundle.putInt("parent_id", data.getId());
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
        }

        mViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragmentList.get(i);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            // 不销毁页面，保留已创建的Fragment
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Stays 0 when the index is out of range, and 0 slides the background back down if
                // it was up.
                int distance = 0;
                if (mFragmentList.size() > i) {
                    CategoryListFragment fragment = mFragmentList.get(i);
                    if (fragment != null) {
                        distance = fragment.getCurrentDistance();
                    }
                }
                // Re-applies the scroll distance of the page now shown. For example, switching
                // from a page scrolled 300 to an unscrolled one passes 0, which slides the
                // background down.
                setTopHeight(distance);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void setTopHeight(int currentDistance) {
        // Returns when the views are not bound.
        if (mLlTopBg == null) return;
        //滚动距离阈值
        int maxHeight = 100;
        if (currentDistance > maxHeight && canUp) {
            // Cleared before animating because translationYBy is relative: further calls during
            // the slide would otherwise add more 44dp moves.
            canUp = false;
            mViewBg.animate()
                    .translationYBy(-SystemUtil.dip2px(mContext, 44))
                    .setDuration(300)
                    .setInterpolator(new AccelerateInterpolator())
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The slide back is allowed only after this one finishes, so the two
                            // relative moves never overlap.
                            canDown = true;
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
        } else if (currentDistance < maxHeight && canDown) {
            canDown = false;
            mViewBg.animate()
                    .translationYBy(SystemUtil.dip2px(mContext, 44))
                    .setDuration(300)
                    .setInterpolator(new AccelerateInterpolator())
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Allows the upward slide again once the background is back at rest.
                            canUp = true;
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
        }
    }


    @Override
    public void querySecondaryCategoryListResult(List<CategoryBean> categoryList) {

    }

    @Override
    public void querySecondaryCategoryDataResult(SecondaryCategoryDataResult dataResult) {

    }

    @Override
    public void queryThreeLevelCategoryDataResult(ThreeLevelCategoryDataResult dataResult) {

    }

    @Override
    public void queryFirstCategoryResult(List<CategoryBean> categoryBeans) {
        // A null or empty list is ignored, leaving any earlier tabs and pages in place.
        if (null != categoryBeans && categoryBeans.size() > 0) {
            this.mCategoryList = categoryBeans;
            initMagicIndicator();
            initFragmentList();
        }
    }

    @Override
    public void querySubCategoryResult(List<CategoryBean> categoryBeans) {

    }

    /**
     * Bound to iv_back_category; closes the screen.
     */
    @OnClick(R.id.iv_back_category)
    public void onViewClicked() {
        finish();
    }
}
