/*
 * Builds a two-page login screen: a verification-code page and a password page in a ViewPager,
 * plus a label and a back icon. onCreate binds views first, since every later step touches
 * mViewPager or mTvLoginType. It then sets the UMeng share config, fills the pager, and attaches
 * two independent page-change listeners. One listener switches the label text. The other copies
 * the phone number from the page being left into the page being entered, so both pages share it
 * without the activity storing it.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.ui.fragment.LoginByPasswordFragment;
import com.garbefen.mmk.keystore.ui.fragment.LoginByVerifyCodeFragment;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseAbstractActivity {

    @BindView(R.id.viewpager_login)
    ViewPager mViewPager;
    @BindView(R.id.tv_login_type)
    AppCompatTextView mTvLoginType;
    /**
     * Insertion order in initData fixes the page indices: index 0 is the verification-code
     * fragment and index 1 the password fragment. Both listeners and setViewPagerPosition rely on
     * these indices.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    protected void onCreate() {
        // Must run before the other calls, because initData and addListener dereference the bound
        // view fields.
        ButterKnife.bind(this);
        initUMShare();
        initData();
        setImmersive();
        addListener();
        SPUtils.clearToken();
    }

    private void addListener() {
        // Registered with addOnPageChangeListener, so it runs alongside the single listener set
        // through setOnPageChangeListener in initData instead of replacing it.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 (verification code) gets the verification-code label; any other index,
                // which here can only be 1, gets the password label.
                if (position == 0) {
                    mTvLoginType.setText("验证码进入");
                } else {
                    mTvLoginType.setText("密码进入");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initUMShare() {
        UMShareConfig config = new UMShareConfig();
        // Asks the UMeng SDK to require authorization before it fetches user info from a
        // third-party platform.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
    }

    private void initData() {
        final LoginByPasswordFragment loginByPasswordFragment = new LoginByPasswordFragment();
        final LoginByVerifyCodeFragment loginByVerifyCodeFragment = new LoginByVerifyCodeFragment();
        mFragmentList.add(loginByVerifyCodeFragment);
        mFragmentList.add(loginByPasswordFragment);
        mViewPager.setAdapter(getAdapter());

        // The listener works on the fragment instances captured as final locals, which are the
        // same objects stored in mFragmentList.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: a number typed on the password page is read with getLoginTel and
                // written into the verification-code page when the user swipes back to page 0. The
                // reverse happens on reaching page 1.
                if (position == 0) {
                    loginByVerifyCodeFragment.setLoginTel(loginByPasswordFragment.getLoginTel());
                } else {
                    loginByPasswordFragment.setLoginTel(loginByVerifyCodeFragment.getLoginTel());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private PagerAdapter getAdapter() {

        return new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the pre-built instance, so each position always maps to the same
                // fragment object created in initData.
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            // Pages are kept alive instead of being destroyed
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        };
    }

    public void setViewPagerPosition(int position) {
        // Guards against calls made before ButterKnife has bound the pager, or after the binding
        // has been cleared.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position);
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean onBack() {
        return super.onBack();
    }

    /**
     * The back icon closes the activity directly.
     */
    @OnClick(R.id.iv_back_login)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMeng, so third-party login or share flows started from this
        // screen receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
