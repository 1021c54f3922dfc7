/*
 * Shows encyclopedia categories as swipeable pages under a tab strip. onCreate binds the views and
 * asks the presenter for categories. The presenter's callback, queryEncyclopediaCategoryResult,
 * then builds the tab navigator, one fragment per category and the pager adapter, in that order,
 * and attaches the adapter. mCategoryList feeds the tab titles, the fragment arguments and the
 * page titles, so tab i and page i always refer to the same category. The detail and info
 * callbacks of the shared contract do nothing here.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.http.message.result.EncyclopediaCategory;
import com.garbefen.mmk.keystore.http.message.result.EncyclopediaDetailResult;
import com.garbefen.mmk.keystore.http.message.result.EncyclopediaInfo;
import com.garbefen.mmk.keystore.mvp.cotract.EncyclopediaContact;
import com.garbefen.mmk.keystore.mvp.model.EncyclopediaModel;
import com.garbefen.mmk.keystore.mvp.presenter.EncyclopediaPresenter;
import com.garbefen.mmk.keystore.ui.fragment.EncyclopediaCategoryFragment;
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

public class EncyclopediaActivity extends BaseAbstractActivity<EncyclopediaPresenter, EncyclopediaModel> implements EncyclopediaContact.View {

    @BindView(R.id.indicator_encyclopedia)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager_encyclopedia)
    ViewPager mViewpager;

    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    /**
     * Starts empty and is replaced only by a non-empty result; tab count, fragments and page
     * titles are all derived from it.
     */
    private List<EncyclopediaCategory> mCategoryList = new ArrayList<>();
    private FragmentPagerAdapter mAdapter;

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("医美百科")
                .build();
        return builder;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected void onCreate() {
        // Views are bound before the request because the result callback uses mIndicator and
        // mViewpager.
        ButterKnife.bind(this);
        mPresenter.queryEncyclopediaCategoryRequest();
    }

    @Override
    public void showLoading(String msg) {
        showLoad(msg);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }

    @Override
    public void showErrorTip() {

    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_encyclopedia;
    }

    @Override
    public void queryEncyclopediaCategoryResult(List<EncyclopediaCategory> list) {
        // A null or empty list keeps the current list (empty at first), so the indicator and pager
        // are still set up, with zero tabs and zero pages.
        if (list != null && list.size() > 0) {
            mCategoryList = list;
        }
        // initData must fill mFragmentList before the adapter is set, because the pager reads
        // getCount and getItem from it. With three categories this yields three tabs, three
        // fragments and three pages.
        initMagicIndicator();
        initData();
        initAdapter();
        mViewpager.setAdapter(mAdapter);

    }

    @Override
    public void queryEncyclopediaDetailResult(EncyclopediaDetailResult result) {

    }

    @Override
    public void queryEncyclopediaInfoResult(List<EncyclopediaInfo> list) {

    }

    private void initMagicIndicator() {
        mIndicator.setBackgroundColor(Color.WHITE);
        // The navigator asks its adapter for the tab count, one title view per tab and the
        // underline indicator; all counts and texts come from mCategoryList.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mCategoryList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.gray_nomal));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
                colorTransitionPagerTitleView.setText(mCategoryList.get(index).getName());
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewpager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(3f);
                // MODE_WRAP_CONTENT sizes the 3-pixel underline to the title text width rather
                // than to the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page selection to the indicator, so the highlighted tab
        // follows swipes as well as taps.
        ViewPagerHelper.bind(mIndicator, mViewpager);
    }



    private void initData() {
        // Each category gets one fragment whose arguments carry its id under the key "id";
        // fragments are appended in list order, so page i belongs to category i.
        for (EncyclopediaCategory encyclopediaCategory : mCategoryList) {
            EncyclopediaCategoryFragment fragment = new EncyclopediaCategoryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", encyclopediaCategory.getId());
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
        }
    }

    private void initAdapter() {
        // getItem returns the fragments prebuilt by initData instead of creating new ones, so
        // initData has to run before the adapter is used.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragmentList.get(i);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Reads the title from mCategoryList at the same position, which relies on it
                // having the same length and order as mFragmentList.
                return mCategoryList.get(position).getName();
            }

            // Pages are kept alive instead of being destroyed
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }
        };
    }


}
