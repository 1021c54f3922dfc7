/*
 * Hosts a two-tab screen whose pages are a reservation list and a subsidy list, switched by a
 * ViewPager and mirrored by a MagicIndicator tab strip. onCreate binds the views, registers for
 * EventBus messages and fills the parallel title and fragment lists. It then builds the indicator
 * and pager from those lists and opens the tab given by the launching intent. A main-thread
 * EventBus subscription can jump back to the first tab, and the registration is dropped in
 * onDestroy.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.ui.adapter.ReservationFragmentPagerAdapter;
import com.garbefen.mmk.keystore.ui.fragment.ReservationListFragment;
import com.garbefen.mmk.keystore.ui.fragment.SubsidyListFragment;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReservationTabActivity extends BaseAbstractActivity {
    @BindView(R.id.indicator_reservation_tab)
    MagicIndicator mIndicator;
    @BindView(R.id.vg_reservation)
    ViewPager mViewPager;
    @BindView(R.id.img_reservation_back)
    AppCompatImageView mImgBack;
    @BindView(R.id.rlroot_reservation)
    FrameLayout rlRootLayout;
    private ReservationFragmentPagerAdapter mAdapter;
    /**
     * These are parallel lists: index i of mTitles labels page i of mFragmentList. Both are filled
     * once in initData and read by the indicator adapter and the pager adapter.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    protected void onCreate() {
        // Must run first, since every later step uses the bound fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Pushes the content below the status bar by padding the root view's top with the status
        // bar's height.
        rlRootLayout.setPadding(0, ImmersionBar.getStatusBarHeight(mContext), 0, 0);
        // initData has to run before both init methods, because the navigator's getCount and the
        // pager adapter read mTitles and mFragmentList.
        initData();
        initMagicIndicator();
        initViewPager();

        // Index of the tab to open. It is 0 (reservations) when the intent carries no tab_num
        // extra, and 1 selects subsidies.
        int position = getIntent().getIntExtra("tab_num", 0);

        mViewPager.setCurrentItem(position);
    }

    private void initMagicIndicator() {
        mIndicator.setBackgroundColor(Color.WHITE);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mTitles, so adding a page means adding a title and a
                // fragment at the same index.
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.gray_nomal));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
                simplePagerTitleView.setText(mTitles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(5.0f);
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Links the strip to the pager so that swipes move the indicator. Tab clicks go the other
        // way, through the listener set in getTitleView.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    private void initData() {
        mTitles.add(getString(R.string.reservation_order));
        mTitles.add(getString(R.string.subsidy_order));

        ReservationListFragment firstFragment = new ReservationListFragment();
        SubsidyListFragment lastFragment = new SubsidyListFragment();

        mFragmentList.add(firstFragment);
        mFragmentList.add(lastFragment);
    }

    private void initViewPager() {
        mAdapter = new ReservationFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitles);
        mViewPager.setAdapter(mAdapter);
    }

    @OnClick(R.id.img_reservation_back)
    public void onViewClicked() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusMessage(MessageEvent event){
        // Only events of type 5 are acted on, and they return the pager to index 0, the
        // reservation list. The handler runs on the main thread because it touches the ViewPager.
        if (event.getType() == 5){
            mViewPager.setCurrentItem(0);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to a
        // finished activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void initPresenter() {

    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_reservation_tab;
    }
}
