/*
 * Runs the app's five-tab home screen: a pager of five fragments driven by a hand-built bottom bar
 * whose icons and label colors are restyled whenever the page changes, plus a floating
 * consultation button that appears only on the first tab. Bottom-bar clicks, EventBus messages, a
 * fragment callback and new intents all change pages through setCurrentItem. The page-change
 * listener then updates mCurrentPosition, restyles the bar and shows or hides the floating button.
 * On the first tab, dispatchTouchEvent slides the button half off-screen during vertical drags,
 * and a Timer brings it back after the finger lifts. Each onResume re-applies push aliases and
 * tags for the stored user and may act on push-click extras in the current intent.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.constants.Constants;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.http.message.result.GetUserInfoResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.manager.user.CheckVersionOpeation;
import com.garbefen.mmk.keystore.manager.user.UserInfoManager;
import com.garbefen.mmk.keystore.push.TagAliasOperatorHelper;
import com.garbefen.mmk.keystore.push.UmengPushClickUtil;
import com.garbefen.mmk.keystore.ui.adapter.CommonFragmentPagerAdapter;
import com.garbefen.mmk.keystore.ui.fragment.HospitalItemTabFragment;
import com.garbefen.mmk.keystore.ui.fragment.MainTabFragment;
import com.garbefen.mmk.keystore.ui.fragment.MallTabFragment;
import com.garbefen.mmk.keystore.ui.fragment.MineTabFragment;
import com.garbefen.mmk.keystore.ui.fragment.VipPlusFragment;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.DateUtil;
import com.garbefen.mmk.keystore.util.MyActivityManager;
import com.garbefen.mmk.keystore.util.PermissionUtil;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the MineTabFragment listener so that fragment can ask this activity to switch to the
 * VIP tab (index 2).
 */
public class MainActivity extends BaseAbstractActivity implements MineTabFragment.OnFragmentInteractionListener {

    /**
     * All views below are null until ButterKnife.bind runs in onCreate. Several field names do not
     * match their ids: tvHospitalBeautiful is bound to tv_main_store and llIntergralMall to
     * ll_main_beautiful_life.
     */
    @BindView(R.id.ll_main_person_center)
    LinearLayoutCompat llMainPersonCenter;
    @BindView(R.id.viewpager_main)
    NoScrollViewPager mViewPager;
    @BindView(R.id.img_main_mainpager)
    ImageView imgMainMainpager;
    @BindView(R.id.ll_main_mainpager)
    LinearLayoutCompat llMainMainpager;
    @BindView(R.id.tv_main_manipager)
    TextView tvMainManipager;
    @BindView(R.id.ll_main_store)
    LinearLayoutCompat llMainStore;
    @BindView(R.id.tv_main_store)
    TextView tvHospitalBeautiful;
    @BindView(R.id.tv_main_vip_plus)
    TextView tvVipPlus;
    @BindView(R.id.img_main_beautiful_life)
    ImageView imgBeautiful;
    @BindView(R.id.tv_main_beautiful_life)
    TextView tvBeautifulLife;
    @BindView(R.id.img_main_store)
    ImageView imgHospitalBeautiful;
    @BindView(R.id.img_main_vip_plus)
    ImageView imgVipPlus;
    @BindView(R.id.img_main_person_center)
    ImageView imgMainPersonCenter;
    @BindView(R.id.tv_main_person_center)
    TextView tvMainPersonCenter;
    @BindView(R.id.ll_main_vip_plus)
    LinearLayoutCompat llVipPlus;
    @BindView(R.id.ll_main_beautiful_life)
    LinearLayoutCompat llIntergralMall;
    @BindView(R.id.iv_consultaion)
    AppCompatImageView mIvConsultaion;
    /**
     * Each fragment is created once in initFragment and kept here so the EventBus handler and
     * refreshChoiceCity can call into it directly.
     */
    private MallTabFragment mMallTabFragment;
    private MineTabFragment mMineFragment;
    private MainTabFragment mMainTabFragment;
    private HospitalItemTabFragment mHospitalFragment;
    private VipPlusFragment mVipPlusFragment;
    //未选中图片
    private int[] mIconUnselectIds = {
            R.mipmap.icon_main_mainpager_nomal,
            R.mipmap.icon_hospitalitem_nomal,
            R.mipmap.icon_main_vip_plus_nomal,
            R.mipmap.icon_main_tab_mall_nomal,
            R.mipmap.icon_main_personcenter_nomal};
    //选中时图片
    private int[] mIconSelectIds = {
            R.mipmap.icon_main_mainpager_press,
            R.mipmap.icon_hospitalitem_press,
            R.mipmap.icon_main_vip_plus_press,
            R.mipmap.icon_main_tab_mall_pres,
            R.mipmap.icon_main_personcenter_press};

    /**
     * The list order is the tab index used everywhere: 0 main, 1 hospital item, 2 VIP plus, 3
     * mall, 4 mine. The icon arrays above use the same indexes.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Set only by onNewIntent from the main_pager_jumposition extra; -1 means no jump was
     * requested.
     */
    private int mJumpPositon = 0;
    /**
     * True while the floating button is in its resting spot. hideFloatImage clears it so a drag
     * hides the button only once, and ACTION_UP schedules a re-show only while it is false.
     */
    private boolean isShowFloatImage = true;
    /**
     * Pixels the floating button slides right when hidden. It is computed in the one-shot layout
     * listener and stays 0 until the first layout pass.
     */
    private int mMoveDistance;
    /**
     * Y of the previous touch event on the first tab, used to measure vertical movement between
     * successive move events.
     */
    private float startY;
    /**
     * 浮动点击时间
     */
    private long mUpTime;
    /**
     * Pending one-shot timer that re-shows the floating button. It is cancelled on tab changes, on
     * a quick new touch and in onDestroy.
     */
    private Timer mFloatTimer;
    /**
     * Mirrors the pager's selected page. It decides whether touches drive the floating button and
     * whether its click opens chat.
     */
    private int mCurrentPosition = 0;

    /**
     * Binding must come first because initFragment and initFolatButton touch bound views. The
     * EventBus registration is guarded because registering the same subscriber twice throws.
     */
    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register((this));
        }
        // statusBarDarkFont(false) keeps status bar icons light on this screen.
        ImmersionBar
                .with(this)
                .statusBarDarkFont(false)
                .init();
        initFragment();
        initFolatButton();
        PermissionUtil.getPermission(this);
    }


    /**
     * Called at startup and each time tab 0 is selected. Each call adds a new global layout
     * listener, which removes itself after its first callback, so mMoveDistance is recomputed once
     * per call.
     */
    private void initFolatButton() {
        //如果是首页 则显示悬浮按钮
        if (mCurrentPosition == 0) {
            // 在线咨询
            Glide.with(this).load(R.mipmap.icon_conversation).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(mIvConsultaion);
        }
        // 监听布局完成
        mIvConsultaion.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // The distance is the gap from the button's right edge to the screen edge plus half
            // its width. For example, with a reported screen width of 1080, right 1040 and width
            // 120, the result is 1080 - 1040 + 60 = 100. Sliding by 100 puts the button's center
            // (980) exactly on the right edge, leaving it half visible.
            @Override
            public void onGlobalLayout() {
                //获取view移动的距离
                mMoveDistance = SystemUtil.getScreenW() - mIvConsultaion.getRight() + mIvConsultaion.getWidth() / 2;
                // Removing the listener inside its own callback stops every later relayout from
                // overwriting the distance.
                mIvConsultaion.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * The mall fragment gets an empty Bundle as its arguments.
     */
    private void initFragment() {
        mMainTabFragment = new MainTabFragment();
        mHospitalFragment = new HospitalItemTabFragment();
        mVipPlusFragment = new VipPlusFragment();
        Bundle bundle = new Bundle();
        mMallTabFragment = new MallTabFragment();
        mMallTabFragment.setArguments(bundle);
        mMineFragment = new MineTabFragment();
        mFragmentList.add(mMainTabFragment);
        mFragmentList.add(mHospitalFragment);
        mFragmentList.add(mVipPlusFragment);
        mFragmentList.add(mMallTabFragment);
        mFragmentList.add(mMineFragment);
        mViewPager.setNoScroll(true);
        // An offscreen limit equal to the page count keeps all five pages alive, so the fragments'
        // views stay created while other tabs are shown.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList));
        // ViewPager does not call onPageSelected for its initial page, so the first tab's styling
        // is applied directly after the listener is attached.
        initListener();
        SelectMainPager();
    }


    // 初始化监听
    private void initListener() {
        //VeiwPager切换的监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Each branch restyles the bottom bar for its page. Cases 1–4 also hide the floating
            // button: they clear its fill-after animation, cancel any pending re-show timer so
            // FloatTask cannot bring it back, and set it GONE.
            @Override
            public void onPageSelected(int position) {
                // Stored before the switch so dispatchTouchEvent and the button click see the new
                // page immediately.
                mCurrentPosition = position;
                switch (position) {
                    case 0:
                        SelectMainPager();
                        // Clearing the animation drops any leftover fill-after slide, so the
                        // button reappears at its layout position. The flag is reset to match.
                        if (mIvConsultaion != null) {
                            mIvConsultaion.clearAnimation();
                            mIvConsultaion.invalidate();
                            mIvConsultaion.setVisibility(View.VISIBLE);
                            isShowFloatImage = true;
                        }
                        initFolatButton();
                        break;
                    case 1:
                        SelectHospitalItem();
                        mIvConsultaion.clearAnimation();
                        if (mFloatTimer != null) {
                            mFloatTimer.cancel();
                            mFloatTimer = null;
                        }
                        if (mIvConsultaion != null) {
                            mIvConsultaion.invalidate();
                            mIvConsultaion.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        selectVipPlus();
                        mIvConsultaion.clearAnimation();
                        if (mFloatTimer != null) {
                            mFloatTimer.cancel();
                            mFloatTimer = null;
                        }
                        if (mIvConsultaion != null) {
                            mIvConsultaion.invalidate();
                            mIvConsultaion.setVisibility(View.GONE);
                        }
                        break;
                    case 3:
                        selectBeautifulLife();
                        mIvConsultaion.clearAnimation();
                        if (mFloatTimer != null) {
                            mFloatTimer.cancel();
                            mFloatTimer = null;
                        }
                        if (mIvConsultaion != null) {
                            mIvConsultaion.invalidate();
                            mIvConsultaion.setVisibility(View.GONE);
                        }
                        break;
                    case 4:
                        // The mine tab requires a stored token. Without one, the login screen
                        // opens and the pager jumps to tab 2 instead. The early return skips
                        // restyling for tab 4, because the jump fires its own onPageSelected(2).
                        if (TextUtils.isEmpty(SPUtils.getToken())) {
                            ActivityTools.startActivity(MainActivity.this,LoginActivity.class,false);
                            mViewPager.setCurrentItem(2, false);
                            return;
                        }
                        SelectPersonCenter();
                        mIvConsultaion.clearAnimation();
                        if (mFloatTimer != null) {
                            mFloatTimer.cancel();
                            mFloatTimer = null;
                        }
                        if (mIvConsultaion != null) {
                            mIvConsultaion.invalidate();
                            mIvConsultaion.setVisibility(View.GONE);
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // 设置jpush 别名和标签
    private void setJpushData() {
        // Chooses the JPush alias and tags from the locally stored user. With no user or no id,
        // push is stopped after clearing the alias and tags. Otherwise push is resumed if it was
        // stopped.
        GetUserInfoResult userInfo = UserInfoDaoImpl.queryUserInfo();
        if (userInfo == null || userInfo.getId() == null) {
            // 没有登陆的则设置默认的
            TagAliasOperatorHelper.getInstance().setAlias("");
            TagAliasOperatorHelper.getInstance().setTags(new HashSet<>());
            if (!JPushInterface.isPushStopped(this)) {
                JPushInterface.stopPush(this);
            }
        } else {
            if (JPushInterface.isPushStopped(this)) {
                JPushInterface.resumePush(this);
            }
            // The alias prefix and tag names depend on App.isIsDebug(). In a non-debug build, user
            // id 42 gets the alias mmk_reless_42.
            if (App.isIsDebug()) {
                TagAliasOperatorHelper.getInstance().setAlias("mmk_develop_" + userInfo.getId());
                // Users whose role_id is 2 or higher get a second tag alongside the user tag.
                // Lower roles get only the user tag. The stored user is queried again here for
                // role_id.
                if (UserInfoDaoImpl.queryUserInfo().getRole_id() >= 2) {
                    HashSet<String> set = new HashSet<>();
                    set.add("mmk_develop_tag_server");
                    set.add("mmk_develop_tag_user");
                    TagAliasOperatorHelper.getInstance().setTags(set);
                } else {
                    TagAliasOperatorHelper.getInstance().setTag("mmk_develop_tag_user");
                }
            } else {
                TagAliasOperatorHelper.getInstance().setAlias("mmk_reless_" + userInfo.getId());
                if (UserInfoDaoImpl.queryUserInfo().getRole_id() >= 2) {
                    HashSet<String> set = new HashSet<>();
                    set.add("server");
                    set.add("mmk_reless_tag_user");
                    TagAliasOperatorHelper.getInstance().setTags(set);
                } else {
                    TagAliasOperatorHelper.getInstance().setTag("mmk_reless_tag_user");
                }
            }
        }
    }

    //设置友盟的推送别名
    private void setUPushData() {
        // Re-registers the Umeng alias for the stored user. Each setAlias runs inside the
        // deleteAlias callback, so the set starts only after the delete has answered.
        GetUserInfoResult userInfo = UserInfoDaoImpl.queryUserInfo();
        PushAgent pushAgent = PushAgent.getInstance(mContext);
        if (userInfo == null || userInfo.getId() == null) {
            if (App.isIsDebug()) {
                // With no logged-in user, an empty alias is deleted and set again under the
                // build-specific alias type.
                pushAgent.deleteAlias("", "mmk_develop", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        pushAgent.setAlias("", "mmk_develop", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean b, String s) {
                            }
                        });
                    }
                });
            } else {
                pushAgent.deleteAlias("", "mmk_release", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        pushAgent.setAlias("", "mmk_release", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean b, String s) {
                            }
                        });
                    }
                });
            }
        } else {
            if (App.isIsDebug()) {
                // A logged-in user's alias is user_ plus the id, so id 42 gives user_42. The set
                // result is logged.
                pushAgent.deleteAlias("user_" + userInfo.getId(), "mmk_develop", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        pushAgent.setAlias("user_" + userInfo.getId(), "mmk_develop", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean b, String s) {
                                PLog.i("友盟推送mmk_develop", b + "别名==>" + s);
                            }
                        });
                    }
                });
            } else {
                // In non-debug builds the delete uses the mmk_develop type while the set uses
                // mmk_release.
                pushAgent.deleteAlias("user_" + userInfo.getId(), "mmk_develop", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        pushAgent.setAlias("user_" + userInfo.getId(), "mmk_release", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean b, String s) {
                                PLog.i("友盟推送mmk_release", b + "别名==>" + s);
                            }
                        });
                    }
                });

            }
        }
    }


    /**
     * Each tab has both a container and a label bound, and the two map to the same page. Clicks
     * only change the page; restyling happens in onPageSelected.
     */
    @OnClick({R.id.ll_main_person_center, R.id.tv_main_person_center,
            R.id.ll_main_mainpager, R.id.ll_main_store, R.id.ll_main_vip_plus,
            R.id.tv_main_manipager, R.id.tv_main_store, R.id.ll_main_beautiful_life, R.id.tv_main_beautiful_life,
            R.id.tv_main_vip_plus,R.id.iv_consultaion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_main_person_center:
            case R.id.tv_main_person_center:
                // UserInfoManager.CheckLogin decides whether the mine tab may open; a false result
                // leaves the current page unchanged.
                if (!UserInfoManager.CheckLogin(this))
                    return;
                mViewPager.setCurrentItem(4, false);
                // On API 23 and above, the mine tab lays out behind the status bar. These flags
                // are not reset when leaving that tab.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //布局延伸到状态栏
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
                break;
            case R.id.ll_main_mainpager:
            case R.id.tv_main_manipager:
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.ll_main_store:
            case R.id.tv_main_store:
                mViewPager.setCurrentItem(1, false);
                break;
            case R.id.ll_main_vip_plus:
            case R.id.tv_main_vip_plus:
                mViewPager.setCurrentItem(2, false);
                break;
            case R.id.ll_main_beautiful_life:
            case R.id.tv_main_beautiful_life:
                mViewPager.setCurrentItem(3, false);
                break;
            //悬浮按钮点击
            case R.id.iv_consultaion:
                // The floating button acts only while tab 0 is selected.
                if (mCurrentPosition==0){
                    //在线咨询
                    UserInfoManager.ChatService();
                }
                break;
        }
    }

    /**
     * Each select method sets every tab's label color and icon, not just the new one, so the
     * result does not depend on which tab was selected before.
     */
    private void SelectMainPager() {
        tvMainManipager.setTextColor(getResources().getColor(R.color.main_tab_select_color));
        imgMainMainpager.setImageResource(mIconSelectIds[0]);

        tvHospitalBeautiful.setTextColor(getResources().getColor(R.color.gray_nomal));
        imgHospitalBeautiful.setImageResource(mIconUnselectIds[1]);

        tvVipPlus.setTextColor(getResources().getColor(R.color.gray_nomal));
        imgVipPlus.setImageResource(mIconUnselectIds[2]);
        // Clearing the VIP icon's animation undoes the fill-after enlargement left by
        // selectVipPlus.
        imgVipPlus.clearAnimation();
        tvBeautifulLife.setTextColor(getResources().getColor(R.color.gray_nomal));
        imgBeautiful.setImageResource(mIconUnselectIds[3]);

        tvMainPersonCenter.setTextColor(getResources().getColor(R.color.gray_nomal));
        imgMainPersonCenter.setImageResource(mIconUnselectIds[4]);
    }

    private void SelectHospitalItem() {
        tvMainManipager.setTextColor(getResources().getColor(R.color.gray_nomal));
        imgMainMainpager.setImageResource(mIconUnselectIds[0]);

        tvHospitalBeautiful.setTextColor(getResources().getColor(R.color.main_tab_select_color));
        imgHospitalBeautiful.setImageResource(mIconSelectIds[1]);

        tvVipPlus.setTextColor(getResources().getColor(R.color.gray_nomal));
        imgVipPlus.setImageResource(mIconUnselectIds[2]);
        imgVipPlus.clearAnimation();

        tvBeautifulLife.setTextColor(getResources().getColor(R.color.gray_nomal));
        imgBeautiful.setImageResource(mIconUnselectIds[3]);
        tvMainPersonCenter.setTextColor(getResources().getColor(R.color.gray_nomal));
        imgMainPersonCenter.setImageResource(mIconUnselectIds[4]);
    }

    /**
     * Uses its own highlight color, unlike the other tabs, and enlarges the icon.
     */
    private void selectVipPlus() {
        tvMainManipager.setTextColor(getResources().getColor(R.color.gray_nomal));
        imgMainMainpager.setImageResource(mIconUnselectIds[0]);

        tvHospitalBeautiful.setTextColor(getResources().getColor(R.color.gray_nomal));
        imgHospitalBeautiful.setImageResource(mIconUnselectIds[1]);

        tvVipPlus.setTextColor(getResources().getColor(R.color.main_tab_vip_select_color));
        imgVipPlus.setImageResource(mIconSelectIds[2]);

        tvBeautifulLife.setTextColor(getResources().getColor(R.color.gray_nomal));
        imgBeautiful.setImageResource(mIconUnselectIds[3]);
        tvMainPersonCenter.setTextColor(getResources().getColor(R.color.gray_nomal));
        imgMainPersonCenter.setImageResource(mIconUnselectIds[4]);

        //设置会员放大效果
        imgVipPlus.post(new Runnable() {
            // Posted so the icon has been measured. The pivot is bottom-center, so the icon grows
            // upward from 1.0 to 1.8 times its size over 150 ms.
            @Override
            public void run() {
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.8f, 1.0f, 1.8f,
                        imgVipPlus.getWidth() / 2f, imgVipPlus.getHeight());
                // Fill-after keeps the icon enlarged until another select method clears it.
                scaleAnimation.setFillAfter(true);
                scaleAnimation.setDuration(150);
                imgVipPlus.startAnimation(scaleAnimation);
            }
        });

    }

    /**
     * 选中美丽生活的选项卡
     */
    private void selectBeautifulLife() {
        // Highlights tab 3, the mall page, and resets the rest.
        tvMainManipager.setTextColor(getResources().getColor(R.color.gray_nomal));
        imgMainMainpager.setImageResource(mIconUnselectIds[0]);

        tvHospitalBeautiful.setTextColor(getResources().getColor(R.color.gray_nomal));
        imgHospitalBeautiful.setImageResource(mIconUnselectIds[1]);

        tvVipPlus.setTextColor(getResources().getColor(R.color.gray_nomal));
        imgVipPlus.setImageResource(mIconUnselectIds[2]);
        imgVipPlus.clearAnimation();

        tvBeautifulLife.setTextColor(getResources().getColor(R.color.main_tab_select_color));
        imgBeautiful.setImageResource(mIconSelectIds[3]);

        tvMainPersonCenter.setTextColor(getResources().getColor(R.color.gray_nomal));
        imgMainPersonCenter.setImageResource(mIconUnselectIds[4]);

    }

    /**
     * Highlights tab 4; reached only after the token check in onPageSelected passes.
     */
    private void SelectPersonCenter() {
        tvMainManipager.setTextColor(getResources().getColor(R.color.gray_nomal));
        imgMainMainpager.setImageResource(mIconUnselectIds[0]);

        tvHospitalBeautiful.setTextColor(getResources().getColor(R.color.gray_nomal));
        imgHospitalBeautiful.setImageResource(mIconUnselectIds[1]);

        tvVipPlus.setTextColor(getResources().getColor(R.color.gray_nomal));
        imgVipPlus.setImageResource(mIconUnselectIds[2]);
        imgVipPlus.clearAnimation();

        tvBeautifulLife.setTextColor(getResources().getColor(R.color.gray_nomal));
        imgBeautiful.setImageResource(mIconUnselectIds[3]);
        tvMainPersonCenter.setTextColor(getResources().getColor(R.color.main_tab_select_color));
        imgMainPersonCenter.setImageResource(mIconSelectIds[4]);
    }

    /**
     * This screen supplies no toolbar builder.
     */
    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Back is always consumed here, so the default back handling never finishes this activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 双击退出程序
     */
    private void exit() {
        // The first press only shows a toast. A second press that DateUtil.isFastDoubleClick
        // reports as quick pops every activity through MyActivityManager.
        if (!DateUtil.isFastDoubleClick()) {
            toast("再按一次退出程序");
        } else {
            MyActivityManager.getActivityManager().popAllActivity();
        }
    }

    /**
     * Push registration is refreshed on every resume, so login or logout on another screen is
     * picked up when the user returns here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 设置极光推送
        setJpushData();
        //设置友盟消息推送
        setUPushData();
        // Extras are read from getIntent(), which onNewIntent updates, so a notification tapped
        // while this activity is alive is handled here.
        if (Constants.PUSH_CLICK_STATUS) {
            //点击友盟状态栏跳转
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                UmengPushClickUtil.jumpWithBundle(this, extras);
            }

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the new intent's extras visible to the onResume that follows.
        setIntent(intent);
        // A missing extra yields -1 and leaves the page unchanged.
        mJumpPositon = intent.getIntExtra("main_pager_jumposition", -1);
        if (mJumpPositon >= 0) {
            mViewPager.setCurrentItem(mJumpPositon, false);
        }
    }

    @Override
    public void onFragmentInteraction() {
        //跳转到vip会员
        mViewPager.setCurrentItem(2, false);
    }


    /**
     * 接收头消息产生的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusMessage(MessageEvent messageEvent) {
        // Runs on the main thread because every branch changes views or fragments.
        switch (messageEvent.getType()) {
            case 10://跳转到首页
                if (mMainTabFragment != null) {
                    mViewPager.setCurrentItem(0, false);
                }
                break;
            case 11://刷新消息提示
                // Assumes the fragments from initFragment exist; type 11 refreshes the message
                // indicator on three of them.
                mMainTabFragment.setMessagePoion();
                mHospitalFragment.setMessagePoion();
                mMallTabFragment.setMessagePoion();
                break;
            case 21:
                //城市切换成功
                refreshChoiceCity(3);
                break;
            default:
                break;
        }
    }

    /**
     * Cancelling the timer stops a pending FloatTask from posting work to a destroyed activity.
     * Unregistering matches the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mFloatTimer != null) {
            mFloatTimer.cancel();
            mFloatTimer = null;
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Always passes the event on to super, so children receive every touch; this method only
     * watches touches to move the floating button.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On tabs 1–4 the button is gone, so any pending re-show is cancelled.
        if (mCurrentPosition == 1 || mCurrentPosition == 2 || mCurrentPosition == 3 || mCurrentPosition == 4) {
            if (mFloatTimer != null) {
                mFloatTimer.cancel();
            }
            return super.dispatchTouchEvent(event);
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A new touch within 1.5 s of the last lift cancels the re-show. If the timer
                    // already fired at 0.5 s, the cancel has no effect.
                    if (System.currentTimeMillis() - mUpTime < 1500 && mFloatTimer != null) {
                        //  1.5秒内再次按下 取消重新展示的timer
                        mFloatTimer.cancel();
                    }
                    startY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    //获取移动的距离 以此判断是否隐藏悬浮按钮
                    float endY = event.getY();
                    // startY is updated on every move, so the 10-pixel threshold applies to the
                    // change between two move events, not to the whole drag. A slow drag can
                    // therefore leave the button shown.
                    if (Math.abs(startY - endY) > 10 && isShowFloatImage) {
                        hideFloatImage(mMoveDistance);
                    }
                    startY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // Only a hidden button gets a re-show; the lift time is recorded for the 1.5 s
                    // check in ACTION_DOWN.
                    if (!isShowFloatImage) {
                        // 抬起0.5秒后重新展示之前的浮动按钮
                        mUpTime = System.currentTimeMillis();
                        // A fresh Timer is created for each lift, replacing the previous
                        // reference.
                        mFloatTimer = new Timer();
                        mFloatTimer.schedule(new FloatTask(), 500);
                    }
                    break;
            }
            return super.dispatchTouchEvent(event);

        }
    }


    /**
     * Runs on the Timer's background thread, so it hands the animation to the UI thread.
     */
    class FloatTask extends TimerTask {

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showFloatImage(mMoveDistance);
                }
            });
        }
    }

    /**
     * Reverses hideFloatImage over 300 ms: the button slides from the offset back to 0 while alpha
     * rises from 0.5 to 1.
     */
    private void showFloatImage(int distance) {
        isShowFloatImage = true;
        TranslateAnimation translateAnimation = new TranslateAnimation(distance, 0, 0, 0);
        translateAnimation.setDuration(300);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
        alphaAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        // Fill-after holds the final frame, so the hide state stays on screen until another
        // animation or clearAnimation replaces it.
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        mIvConsultaion.startAnimation(animationSet);
    }


    /**
     * Slides the button right by the given distance and fades it to half opacity over 300 ms. With
     * distance 100 the button ends with its center on the screen edge.
     */
    private void hideFloatImage(int distance) {
        isShowFloatImage = false;
        TranslateAnimation translateAnimation = new TranslateAnimation(0, distance, 0, 0);
        translateAnimation.setDuration(300);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
        alphaAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        mIvConsultaion.startAnimation(animationSet);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 8 starts the install.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8:
                    CheckVersionOpeation.getInstance().startInstall();
                    break;
            }
        }
    }


    /**
     * 数据刷新
     */
    public void refreshChoiceCity(int choice) {
        // Choice 1 refreshes the hospital fragment, 2 refreshes the main fragment's province data,
        // 3 does both, and any other value does nothing. The EventBus handler uses 3.
        switch (choice) {
            case 1:
                //表示切换城市
                mHospitalFragment.upDateData();
                break;
            case 2:
                //表示切换频道
                mMainTabFragment.updateProvinceData();
                break;
            case 3:
                //都切换刷新
                mMainTabFragment.updateProvinceData();
                mHospitalFragment.upDateData();
                break;
            default:
                break;
        }
    }

}
