/*
 * Shows a product's comments as three swipeable pages, each an IntergralMallCommentsTabFragment
 * built with the same "goods_id" and its own "tab_num", with three text tabs above them. initView
 * reads the id and registers this fragment as the pager's page listener, then
 * onFragmentFirstVisible builds the pages once and switches to the content view. Tapping a tab
 * moves the pager through onViewClicked. Every page change, tapped or swiped, lands in
 * onPageSelected, which restyles the tabs, so page order, tab indices and the styling switch must
 * stay aligned.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.ViewPagerFragment;
import com.garbefen.mmk.keystore.ui.fragment.IntergralMallCommentsTabFragment;

public class IntergralMallCommentListFragment extends ViewPagerFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.vp_intergral_mall_comments)
    ViewPager vpComments;
    @BindView(R.id.tv_new_intergral_mall_comments)
    AppCompatTextView mTvNew;
    @BindView(R.id.tv_good_intergral_mall_comments)
    AppCompatTextView mTvGood;
    @BindView(R.id.tv_with_image_intergral_mall_comments)
    AppCompatTextView mTvWithImage;
    //网络或错误页面重新加载
    @Override
    protected void ErrorReLoad() {
        ShowLoadingView();
        onFragmentFirstVisible();
    }

    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_intergral_mall_comment_list;
    }

    /**
     * Created once in onFragmentFirstVisible and kept for the fragment's life; null means the
     * pages have not been built yet.
     */
    private FragmentPagerItemAdapter mAdapter;
    private String mIntergralMallItemId;
    @Override
    protected void initView() {
        // The loading view stays up until onFragmentFirstVisible calls ShowSuccessView.
        ShowLoadingView();
        Bundle arguments = getArguments();
        // Without arguments the id stays null, and that null is passed on to every tab page.
        if (arguments != null) {
            mIntergralMallItemId = arguments.getString("goods_id");
        }
        // Registered here so onPageSelected fires both for swipes and for tab taps.
        vpComments.addOnPageChangeListener(this);
    }

    @Override
    protected void onFragmentFirstVisible() {
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getActivity());
        // Page order fixes the indices used by onViewClicked and onPageSelected: page 0 gets
        // tab_num 2, page 1 gets tab_num 1 and page 2 gets tab_num 3, all sharing the same
        // goods_id.
        creator.add(R.string.comments_new, IntergralMallCommentsTabFragment.class, new Bundler().putInt("tab_num", 2).putString("goods_id", mIntergralMallItemId).get())
                .add(R.string.comments_good, IntergralMallCommentsTabFragment.class, new Bundler().putInt("tab_num", 1).putString("goods_id", mIntergralMallItemId).get())
                .add(R.string.comments_has_img, IntergralMallCommentsTabFragment.class, new Bundler().putInt("tab_num",3).putString("goods_id",mIntergralMallItemId).get());
        if (mAdapter == null) {
            // Pages are held by this fragment's child manager.
            mAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), creator.create()) {
                // Left empty so a page that leaves the pager keeps its fragment and loaded state
                // when the user returns to it.
                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    // 不销毁fragment
                }
            };
            if (vpComments != null) {
                // The limit equals the page count (3), so every page stays attached and none is
                // rebuilt when another is selected.
                vpComments.setOffscreenPageLimit(mAdapter.getCount());
                vpComments.setAdapter(mAdapter);
                vpComments.setCurrentItem(0);
            }
        }
        ShowSuccessView();
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.tv_good_intergral_mall_comments, R.id.tv_new_intergral_mall_comments, R.id.tv_with_image_intergral_mall_comments})
    public void onViewClicked(View view) {
        // Each tab id selects the page at the same index as its add order in
        // onFragmentFirstVisible; the pager then calls onPageSelected, which restyles the tabs.
        switch (view.getId()) {
            case R.id.tv_new_intergral_mall_comments:
                vpComments.setCurrentItem(0);
                break;
            case R.id.tv_good_intergral_mall_comments:
                vpComments.setCurrentItem(1);
                break;
            case R.id.tv_with_image_intergral_mall_comments:
                vpComments.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Exactly one tab gets colorPrimary text and the checked background, while the other two
        // get gray text and the unchecked background. For example, position 1 highlights mTvGood
        // only. Positions outside 0..2 leave the tabs unchanged.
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
