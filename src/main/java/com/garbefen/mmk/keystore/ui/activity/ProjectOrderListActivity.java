/*
 * Shows the project order list as five ProjectOrderTabFragment pages in a ViewPager, with a
 * MagicIndicator tab bar above them. onCreate gives each page its status as the "type" argument.
 * It then builds the tab bar before it sets the pager adapter. ViewPagerHelper.bind keeps the tab
 * bar's highlight in step with swipes, and tapping a title moves the pager to that page. Tab i
 * always pairs TITLES[i] with the page for STATUS[i], so the two arrays must keep the same length
 * and order.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.ui.adapter.CommonFragmentPagerAdapter;
import com.garbefen.mmk.keystore.ui.fragment.ProjectOrderTabFragment;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Project and service orders in five tabs of ProjectOrderTabFragment, one per order status. The
 * "tab_num" extra picks the tab that opens first: 1 unpaid, 2 paid and not yet used.
 */
public class ProjectOrderListActivity extends BaseAbstractActivity {

    /**
     * Titles and the "type" (order status) of each tab, in tab order; 0 lists every status.
     */
    private static final String[] TITLES = {"全部", "待付款", "待使用", "已预约", "待评价"};
    /**
     * The tab bar counts TITLES while the pages are built from STATUS; if the two arrays differ in
     * length, the titles and pages no longer match one to one.
     */
    private static final int[] STATUS = {0, 1, 2, 3, 4};

    private MagicIndicator mIndicator;
    private ViewPager mViewpager;
    /**
     * Filled once in onCreate and handed to CommonFragmentPagerAdapter, so the pages are fixed for
     * the life of the activity.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public void initPresenter() {
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_project_order_list;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("项目订单");
        return builder;
    }

    @Override
    protected void onCreate() {
        mIndicator = findViewById(R.id.indicator_project_order_list);
        mViewpager = findViewById(R.id.viewpager_project_order_list);
        // Without the extra the value is 0 and the "全部" tab opens. ViewPager clamps an index that
        // is too high to the last page, so 9 would open "待评价".
        int tabNum = getIntent().getIntExtra("tab_num", 0);

        // Page i receives the value STATUS[i] under "type"; for example, the third page gets 2 and
        // lists the "待使用" orders.
        for (int status : STATUS) {
            ProjectOrderTabFragment fragment = new ProjectOrderTabFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", status);
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
        }
        initMagicIndicator();
        mViewpager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList));
        // Only after the adapter is set does the pager take the current item.
        mViewpager.setCurrentItem(tabNum);
    }

    private void initMagicIndicator() {
        mIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the five titles evenly across the bar's width instead of letting the
        // bar scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // This title view blends from the normal colour to the selected colour as the
                // pager scrolls between its page and the next.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.gray_nomal));
                titleView.setSelectedColor(getResources().getColor(R.color.main_tab_select_color));
                titleView.setText(TITLES[index]);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so each title's listener opens its own page.
                        mViewpager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn under the tabs, so only the title colour marks the
                // selected tab.
                return null;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the tab bar; without this the
        // highlight would not follow swipes.
        ViewPagerHelper.bind(mIndicator, mViewpager);
    }
}
