/*
 * Shows the user's orders as five swipeable tabs, each an OrderListTabFragment given an int "type"
 * argument, with a MagicIndicator title strip kept in step with the ViewPager. onCreate binds the
 * views, registers on the EventBus, reads the "tab_num" extra, builds the title and fragment
 * lists, then the indicator and pager, and only then selects the starting tab. The titles and
 * fragments are two parallel lists: the indicator reads mTitles and the pager reads mFragmentList,
 * so index i in one must match index i in the other. MessageEvents of type 9 and 7 switch the
 * pager to pages 3 and 4.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.ui.adapter.CommonFragmentPagerAdapter;
import com.garbefen.mmk.keystore.ui.fragment.OrderListTabFragment;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListActivity extends BaseAbstractActivity implements ViewPager.OnPageChangeListener {

    /**
     * Index of the last selected page, kept current by onPageSelected.
     */
    private int mCurrentPosition = 0;
    @BindView(R.id.indicator_order)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager_order)
    ViewPager mViewpager;

    private FragmentPagerAdapter mAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private int mTabNum;


    @Override
    public void initPresenter() {

    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_orders_main;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle(R.string.my_order);
        return builder;
    }

    @Override
    protected void onCreate() {

        // Must run first, since every later step touches mIndicator or mViewpager.
        ButterKnife.bind(this);

        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // With no extra this defaults to 0, the first tab.
        mTabNum = getIntent().getIntExtra("tab_num", 0);

        initData();

        initMagicIndicator();

        initViewPager();

        mViewpager.setCurrentItem(mTabNum);

    }

    private void initData() {
        // The order here is the tab order and must match the order of the fragments added below.
        mTitles.add("待付款");
        mTitles.add("待发货");
        mTitles.add("待收货");
        mTitles.add("待评价");
        mTitles.add("全部");


        // The "type" values do not follow tab position: tabs 0 to 4 get types 1, 2, 5, 3 and 0, so
        // the third tab (index 2) carries type 5 and the last tab carries type 0.
        OrderListTabFragment f1 = new OrderListTabFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 1);
        f1.setArguments(bundle1);
        mFragmentList.add(f1);


        OrderListTabFragment f2 = new OrderListTabFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        f2.setArguments(bundle2);
        mFragmentList.add(f2);

        OrderListTabFragment f5 = new OrderListTabFragment();
        Bundle bundle5 = new Bundle();
        bundle5.putInt("type", 5);
        f5.setArguments(bundle5);
        mFragmentList.add(f5);

        OrderListTabFragment f3 = new OrderListTabFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 3);
        f3.setArguments(bundle3);
        mFragmentList.add(f3);

        OrderListTabFragment f4 = new OrderListTabFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putInt("type", 0);
        f4.setArguments(bundle4);
        mFragmentList.add(f4);
    }

    private void initMagicIndicator() {
        mIndicator.setBackgroundColor(Color.WHITE);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the five titles share the strip's width instead of scrolling.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // This title view blends between the normal and selected colors as the pager
                // scrolls, so color alone marks the current tab.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.gray_nomal));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_tab_select_color));
                colorTransitionPagerTitleView.setText(mTitles.get(index));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so each title's click jumps to its own page.
                        mViewpager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator shape is drawn under the titles.
                return null;
            }
        });

        mIndicator.setNavigator(commonNavigator);

        // Forwards the pager's scroll and selection events to the indicator so the title colors
        // follow swipes as well as taps.
        ViewPagerHelper.bind(mIndicator, mViewpager);
    }

    private void initViewPager() {
        // Registering this activity keeps mCurrentPosition updated through onPageSelected.
        mViewpager.addOnPageChangeListener(this);

        CommonFragmentPagerAdapter commonFragmentPagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);

        mViewpager.setAdapter(commonFragmentPagerAdapter);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * MAIN delivery runs the page switch on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusMessage(MessageEvent event) {
        switch (event.getType()) {
            case 9:
                // The null check skips the switch if the views are not bound.
                if (mViewpager != null) {
                    mViewpager.setCurrentItem(3);
                }
                break;
            case 7:
                if (mViewpager != null) {
                    mViewpager.setCurrentItem(4);
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }
}
