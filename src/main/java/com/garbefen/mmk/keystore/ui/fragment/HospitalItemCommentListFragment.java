/*
 * Shows a hospital item's comments in three swipeable pages, each a
 * HospitalItemCommentsTabFragment, with three text views above them acting as tab buttons.
 * initView shows the loading view, takes the item id from the arguments and starts listening for
 * page changes. The pages are built only in onFragmentFirstVisible, which also switches to the
 * success view. Tapping a tab text moves the pager, and onPageSelected restyles the three texts so
 * only the selected one is highlighted.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.ViewPagerFragment;
import com.garbefen.mmk.keystore.bean.HospitalItem;

/**
 * 医院医疗项目评论列表的fragment
 */

public class HospitalItemCommentListFragment extends ViewPagerFragment implements ViewPager.OnPageChangeListener{
    @BindView(R.id.tv_new_hospital_item_comment)
    AppCompatTextView mTvNew;
    @BindView(R.id.tv_good_hospital_item_comment)
    AppCompatTextView mTvGood;
    @BindView(R.id.tv_with_image_hospital_item_comment)
    AppCompatTextView mTvWithImage;
    @BindView(R.id.viewpager_hospital_item_comment_list)
    ViewPager vpComments;
    private FragmentPagerItemAdapter mAdapter;
    /**
     * Item id as a string, read from the HospitalItem argument; it stays null when the arguments
     * or the item are missing, and is then passed on as null to every page.
     */
    private String mHospitalItemId;

    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_hospital_item_comment_list;
    }


    @Override
    protected void initView() {
        ShowLoadingView();
        Bundle bundle = getArguments();
        if (bundle!=null){
            // The item is read under its class's simple name, so whoever creates this fragment
            // must store it with the key "HospitalItem".
            HospitalItem item = (HospitalItem) bundle.getSerializable(HospitalItem.class.getSimpleName());
            if (item!=null){
                mHospitalItemId = String.valueOf(item.getId());
            }

        }
        // The listener is added here, before any adapter exists, so it also receives page
        // selections once the pager is filled.
        vpComments.addOnPageChangeListener(this);
    }

    @Override
    protected void onFragmentFirstVisible() {
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getActivity());
        // Each page gets a tab_num one higher than its pager position (positions 0, 1 and 2 carry
        // 1, 2 and 3) and the same hospitalitem_id.
        creator.add(R.string.comments_new, HospitalItemCommentsTabFragment.class, new Bundler()
                .putInt("tab_num",1)
                .putString("hospitalitem_id",mHospitalItemId)
                .get());
        creator.add(R.string.comments_good, HospitalItemCommentsTabFragment.class, new Bundler()
                .putInt("tab_num",2)
                .putString("hospitalitem_id",mHospitalItemId)
                .get());
        creator.add(R.string.comments_has_img, HospitalItemCommentsTabFragment.class, new Bundler()
                .putInt("tab_num",3)
                .putString("hospitalitem_id",mHospitalItemId)
                .get());

        mAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), creator.create());
        // The offscreen limit equals the page count, 3 here, so every page is kept alive and none
        // is recreated when the user switches between them.
        vpComments.setOffscreenPageLimit(mAdapter.getCount());
        vpComments.setAdapter(mAdapter);
        vpComments.setCurrentItem(0);
        ShowSuccessView();
    }

    @Override
    protected void ErrorReLoad() {
        // Retrying rebuilds the whole set of pages with a new adapter and reports success again.
        onFragmentFirstVisible();
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.tv_new_hospital_item_comment, R.id.tv_good_hospital_item_comment, R.id.tv_with_image_hospital_item_comment})
    public void onViewClicked(View view) {
        // Tab texts map to pager positions 0, 1 and 2, in the same order the pages were added;
        // onPageSelected does the restyling.
        switch (view.getId()) {
            case R.id.tv_new_hospital_item_comment:
                vpComments.setCurrentItem(0);
                break;
            case R.id.tv_good_hospital_item_comment:
                vpComments.setCurrentItem(1);
                break;
            case R.id.tv_with_image_hospital_item_comment:
                vpComments.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Each case highlights one text with the primary colour and checked background and resets
        // the other two, so exactly one tab looks selected; positions beyond 2 change nothing.
        switch (position) {
            case 0:
                mTvNew.setTextColor(getResources().getColor(R.color.colorPrimary));
                mTvNew.setBackgroundResource(R.drawable.integral_detail_gray_round_checked_bg);
                mTvGood.setTextColor(getResources().getColor(R.color.gray_nomal));
                mTvGood.setBackgroundResource(R.drawable.integral_detail_gray_round_unchecked_bg);
                mTvWithImage.setTextColor(getResources().getColor(R.color.gray_nomal));
                mTvWithImage.setBackgroundResource(R.drawable.integral_detail_gray_round_unchecked_bg);
                break;
            case 1:
                mTvNew.setTextColor(getResources().getColor(R.color.gray_nomal));
                mTvNew.setBackgroundResource(R.drawable.integral_detail_gray_round_unchecked_bg);
                mTvGood.setTextColor(getResources().getColor(R.color.colorPrimary));
                mTvGood.setBackgroundResource(R.drawable.integral_detail_gray_round_checked_bg);
                mTvWithImage.setTextColor(getResources().getColor(R.color.gray_nomal));
                mTvWithImage.setBackgroundResource(R.drawable.integral_detail_gray_round_unchecked_bg);
                break;
            case 2:
                mTvNew.setTextColor(getResources().getColor(R.color.gray_nomal));
                mTvNew.setBackgroundResource(R.drawable.integral_detail_gray_round_unchecked_bg);
                mTvGood.setTextColor(getResources().getColor(R.color.gray_nomal));
                mTvGood.setBackgroundResource(R.drawable.integral_detail_gray_round_unchecked_bg);
                mTvWithImage.setTextColor(getResources().getColor(R.color.colorPrimary));
                mTvWithImage.setBackgroundResource(R.drawable.integral_detail_gray_round_checked_bg);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
