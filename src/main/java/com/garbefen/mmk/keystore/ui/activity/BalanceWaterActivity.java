/*
 * Shows a coin-detail screen built from four IntegralDetailFragment pages in a ViewPager, each
 * created with a "type" argument from 0 to 3, with four tabs above the pager. Tapping a tab moves
 * the pager to the matching index. Any page change, from a tap or a swipe, reaches onPageSelected,
 * which restyles the tabs so only the current one is highlighted. The list order in initData, the
 * indices in onViewClicked and the cases in onPageSelected must stay aligned.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.ui.fragment.IntegralDetailFragment;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

import java.util.ArrayList;
import java.util.List;

public class BalanceWaterActivity extends BaseAbstractActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tv_all_integral_detail)
    AppCompatTextView mTvAll;
    @BindView(R.id.tv_seven_day_integral_detail)
    AppCompatTextView mTvSevenDay;
    @BindView(R.id.tv_thirty_day_integral_detail)
    AppCompatTextView mTvThirtyDay;
    @BindView(R.id.tv_three_month_integral_detail)
    AppCompatTextView mTvThreeMonth;
    @BindView(R.id.viewpager_integral_detail)
    ViewPager mViewpager;

    private FragmentPagerAdapter mAdapter;
    /**
     * Filled once in initData; the adapter reads it by position, so list order equals page and tab
     * order.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder
                .setTitle("金银币明细");
        return builder;
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_balance_water;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // initAdapter must run before setAdapter, or a null adapter would be passed to the pager.
        initData();
        initAdapter();
        mViewpager.setAdapter(mAdapter);
        // The listener is added after setAdapter, so it hears only later page changes; nothing
        // here styles the tabs for the starting page 0.
        mViewpager.addOnPageChangeListener(this);
    }

    /**
     * Creates one fragment per period, with "type" values 0–3 matching their pager positions.
     */
    private void initData(){
        IntegralDetailFragment allFragment = new IntegralDetailFragment();
        Bundle bundleAll = new Bundle();
        bundleAll.putInt("type",0);
        allFragment.setArguments(bundleAll);

        IntegralDetailFragment seveDayFragment = new IntegralDetailFragment();
        Bundle bundleSevenDay = new Bundle();
        bundleSevenDay.putInt("type",1);
        seveDayFragment.setArguments(bundleSevenDay);

        IntegralDetailFragment thirtyFragment = new IntegralDetailFragment();
        Bundle bundleThirty = new Bundle();
        bundleThirty.putInt("type",2);
        thirtyFragment.setArguments(bundleThirty);

        IntegralDetailFragment threeMonthFragment = new IntegralDetailFragment();
        Bundle bundleThreeMonth = new Bundle();
        bundleThreeMonth.putInt("type",3);
        threeMonthFragment.setArguments(bundleThreeMonth);

        mFragmentList.add(allFragment);
        mFragmentList.add(seveDayFragment);
        mFragmentList.add(thirtyFragment);
        mFragmentList.add(threeMonthFragment);

    }
    private void initAdapter() {
        // getItem returns the stored instance rather than creating a new fragment on each call.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // keep pages alive instead of destroying them
            }
        };
    }
    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.tv_all_integral_detail, R.id.tv_seven_day_integral_detail, R.id.tv_thirty_day_integral_detail, R.id.tv_three_month_integral_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_integral_detail:
                mViewpager.setCurrentItem(0);
                break;
            case R.id.tv_seven_day_integral_detail:
                mViewpager.setCurrentItem(1);
                break;
            case R.id.tv_thirty_day_integral_detail:
                mViewpager.setCurrentItem(2);
                break;
            case R.id.tv_three_month_integral_detail:
                mViewpager.setCurrentItem(3);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position){
            case 0:
                mTvAll.setBackgroundResource(R.drawable.integral_detail_gray_round_checked_bg);
                mTvAll.setTextColor(getResources().getColor(R.color.colorPrimary));
                mTvSevenDay.setBackgroundResource(R.drawable.integral_detail_gray_round_unchecked_bg);
                mTvSevenDay.setTextColor(getResources().getColor(R.color.gray_nomal));
                mTvThirtyDay.setBackgroundResource(R.drawable.integral_detail_gray_round_unchecked_bg);
                mTvThirtyDay.setTextColor(getResources().getColor(R.color.gray_nomal));
                mTvThreeMonth.setBackgroundResource(R.drawable.integral_detail_gray_round_unchecked_bg);
                mTvThreeMonth.setTextColor(getResources().getColor(R.color.gray_nomal));
                break;
            case 1:
                mTvAll.setBackgroundResource(R.drawable.integral_detail_gray_round_unchecked_bg);
                mTvAll.setTextColor(getResources().getColor(R.color.gray_nomal));
                mTvSevenDay.setBackgroundResource(R.drawable.integral_detail_gray_round_checked_bg);
                mTvSevenDay.setTextColor(getResources().getColor(R.color.colorPrimary));
                mTvThirtyDay.setBackgroundResource(R.drawable.integral_detail_gray_round_unchecked_bg);
                mTvThirtyDay.setTextColor(getResources().getColor(R.color.gray_nomal));
                mTvThreeMonth.setBackgroundResource(R.drawable.integral_detail_gray_round_unchecked_bg);
                mTvThreeMonth.setTextColor(getResources().getColor(R.color.gray_nomal));
                break;
            case 2:
                mTvAll.setBackgroundResource(R.drawable.integral_detail_gray_round_unchecked_bg);
                mTvAll.setTextColor(getResources().getColor(R.color.gray_nomal));
                mTvSevenDay.setBackgroundResource(R.drawable.integral_detail_gray_round_unchecked_bg);
                mTvSevenDay.setTextColor(getResources().getColor(R.color.gray_nomal));
                mTvThirtyDay.setBackgroundResource(R.drawable.integral_detail_gray_round_checked_bg);
                mTvThirtyDay.setTextColor(getResources().getColor(R.color.colorPrimary));
                mTvThreeMonth.setBackgroundResource(R.drawable.integral_detail_gray_round_unchecked_bg);
                mTvThreeMonth.setTextColor(getResources().getColor(R.color.gray_nomal));
                break;
            case 3:
                mTvAll.setBackgroundResource(R.drawable.integral_detail_gray_round_unchecked_bg);
                mTvAll.setTextColor(getResources().getColor(R.color.gray_nomal));
                mTvSevenDay.setBackgroundResource(R.drawable.integral_detail_gray_round_unchecked_bg);
                mTvSevenDay.setTextColor(getResources().getColor(R.color.gray_nomal));
                mTvThirtyDay.setBackgroundResource(R.drawable.integral_detail_gray_round_unchecked_bg);
                mTvThirtyDay.setTextColor(getResources().getColor(R.color.gray_nomal));
                mTvThreeMonth.setBackgroundResource(R.drawable.integral_detail_gray_round_checked_bg);
                mTvThreeMonth.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
