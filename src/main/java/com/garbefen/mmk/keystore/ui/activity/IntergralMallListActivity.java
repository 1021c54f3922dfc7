/*
 * Shows the mall home screen: a header with banners, mall categories and bottom ads sits above a
 * pager of list fragments, one for each tab category the server returns. onCreate binds the views,
 * registers for EventBus and sends four presenter requests through queryAllData. Results come back
 * through the view callbacks, which stop the refresh spinner and fill the header, while
 * queryTabCategoryListResult rebuilds both the tab indicator and the fragment pager from
 * mTabCategoryList. Pull-to-refresh resends the same four requests and is enabled only while the
 * header is scrolled to its top. A single onViewClicked handler dispatches the back, search, scan
 * and message taps.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.base.BaseFragmentAdapter;
import com.garbefen.mmk.keystore.base.BaseHeaderViewPagerFragment;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.http.message.request.AllBinnerRequest;
import com.garbefen.mmk.keystore.http.message.request.IntergralMallItemListRequest;
import com.garbefen.mmk.keystore.http.message.request.TabCategoryRequest;
import com.garbefen.mmk.keystore.http.message.result.GoodsCategoryResult;
import com.garbefen.mmk.keystore.http.message.result.IntergralMallItemListResult;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.http.message.result.TabCategoryResult;
import com.garbefen.mmk.keystore.manager.user.UserInfoManager;
import com.garbefen.mmk.keystore.mvp.cotract.IntergralMallContact;
import com.garbefen.mmk.keystore.mvp.model.IntergralMallModel;
import com.garbefen.mmk.keystore.mvp.presenter.IntergralMallPresenter;
import com.garbefen.mmk.keystore.ui.fragment.IntegralMallListFragment;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.PermissionUtil;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.MySwipeRefreshLayout;
import com.garbefen.mmk.keystore.widget.VDialog;
import com.garbefen.mmk.keystore.widget.head.IntergralMallTabHead;
import com.garbefen.mmk.keystore.widget.header_viewpager.HeaderViewPager;

import java.util.ArrayList;
import java.util.Collections;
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

/**
 * Acts as the MVP view for IntergralMallPresenter. initPresenter hands the presenter this
 * activity, the context and the model, and the presenter replies through the View callbacks below.
 */
public class IntergralMallListActivity extends
		BaseAbstractActivity<IntergralMallPresenter, IntergralMallModel>
		implements IntergralMallContact.View, BaseQuickAdapter.RequestLoadMoreListener {

	private Context mContext;

	@BindView(R.id.toolbar_intergral_mall_list)
	Toolbar mToolbarTopTitle;

	@BindView(R.id.img_back_intergral_mall_list)
	AppCompatImageView mImgBack;

	/**
	 * Red dot on the message icon. It is shown by EventBus event type 11, and by showMsgRedPoint
	 * when the unread counts sum to a non-zero value.
	 */
	@BindView(R.id.img_message_point)
	AppCompatImageView imgMessagePoint;

	@BindView(R.id.header_viewpager_intergral_mall_tab)
	HeaderViewPager mHeaderViewPager;

	@BindView(R.id.magic_indicator_intergral_mall_Tab)
	MagicIndicator mIndicator;

	@BindView(R.id.viewpager_intergral_mall)
	ViewPager mViewpager;

	@BindView(R.id.refresh_scanorder_intergral_mall)
	MySwipeRefreshLayout mRefreshLayout;

	@BindView(R.id.tv_search_integralmall)
	AppCompatTextView tvSearchIntergralMall;

	private IntergralMallTabHead mIntergralMallTabHead;

	/**
	 * Sent as cate_id in banner requests: this value for the top banner and
	 * INTERGRAL_MALL_BOTTOM_ADS for the bottom ads.
	 */
	public final static String MAIN_INTERGRAL_MALL = "3";

	public final static String INTERGRAL_MALL_BOTTOM_ADS = "5";

	/**
	 * Page number for the recommended goods list; pull-to-refresh resets it to 1.
	 */
	private int mCurrentPager = 1;

	/**
	 * Holds one fragment per non-null tab category, in the same order as mTabCategoryList, so a
	 * pager position and an indicator index refer to the same tab.
	 */
	private List<BaseHeaderViewPagerFragment> mFragmentList = new ArrayList<>();

	private List<TabCategoryResult> mTabCategoryList = new ArrayList<>();

	/**
	 * Guards ViewPagerHelper.bind so the indicator is bound to the pager only once, even though
	 * initMagicIndicator runs again on every tab-category result. Binding again would add another
	 * page-change listener to the pager.
	 */
	private boolean mIndicatorBound = false;

	@Override
	protected void onCreate() {
		// Views must be bound before the lines below use mRefreshLayout or mHeaderViewPager.
		ButterKnife.bind(this);
		ImmersionBar.with(this).statusBarDarkFont(false).init();
		// Registered here and unregistered in onDestroy. handleEventBusMessage receives the events
		// on the main thread.
		EventBus.getDefault().register(this);
		// The loading view stays until queryTabCategoryListResult calls ShowSuccessView, which is
		// the only place that clears it.
		ShowLoadingView();
		mContext = this;

		mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
		mIntergralMallTabHead = new IntergralMallTabHead(mContext);
		// Inserted at index 0 so the banner header comes before the other children of
		// HeaderViewPager.
		mHeaderViewPager.addView(mIntergralMallTabHead, 0);

		addListener();
		queryAllData();
	}

	@Override
	protected int loadLayout() {
		return R.layout.fragment_intergral_tab;
	}

	@Override
	protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
		return null;
	}

	@Override
	public void initPresenter() {
		mPresenter.setVM(this, mContext, mModel);
	}

	@SuppressLint("ResourceAsColor")
	private void addListener() {
		mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// The header's scroll target must follow the fragment now shown. Because
				// mFragmentList order matches pager positions, position selects the right
				// fragment.
				mHeaderViewPager.setCurrentScrollableContainer(mFragmentList.get(position));
				CommonNavigator commonNavigator = (CommonNavigator) mIndicator.getNavigator();
				// Restyles every title: the selected one becomes bold at 17sp and the rest normal
				// at 15sp. For example, moving from tab 0 to tab 2 makes title 2 bold at 17sp and
				// titles 0 and 1 normal at 15sp. The cast holds because getTitleView always
				// creates a ColorTransitionPagerTitleView.
				for (int i = 0; i < mFragmentList.size(); i++) {
					SimplePagerTitleView childView = (SimplePagerTitleView) commonNavigator.getPagerTitleView(i);
					if (i == position) {
						childView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
						childView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
					} else {
						childView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
						childView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
					}
				}
			}
		});

		//下拉刷新
		mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Resets paging and then fetches all four sources again. The spinner stops when
				// the first of the banner, bottom-ad or tab responses arrives, since each of those
				// calls setRefreshing(false).
				mCurrentPager = 1;
				queryAllData();
			}
		});

		//解决下拉刷新冲突问题
		mHeaderViewPager.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
			@Override
			public void onScroll(int currentY, int maxY) {
				// Refresh is allowed only while the header is at its top, so a downward drag
				// inside a scrolled list scrolls the list instead of starting a refresh.
				if (mHeaderViewPager.isHeadTop()) {
					mRefreshLayout.setEnabled(true);
				} else {
					mRefreshLayout.setEnabled(false);
				}
			}
		});
	}

	/**
	 * Each request answers through its own callback, which updates only its part of the screen, so
	 * no request waits for another.
	 */
	private void queryAllData() {
		queryMainBanner();
		queryIntergralMallTypeRequest();
		getMainBannerBottom();
		queryTabCategoryList();
	}

	/**
	 * 获取标签类型
	 */
	private void queryTabCategoryList() {
		TabCategoryRequest request = new TabCategoryRequest();
		request.setTabNum(3);	//积分商城标签
		mPresenter.queryTabCategoryListRequest(request);
	}

	/**
	 * 获取积分商城的分类
	 */
	private void queryIntergralMallTypeRequest() {
		mPresenter.queryIntergralMallTypeRequest();
	}

	/**
	 * 获取积分商城的banner底部广告
	 */
	private void getMainBannerBottom() {
		AllBinnerRequest request = new AllBinnerRequest();
		request.setCate_id(INTERGRAL_MALL_BOTTOM_ADS);
		// Both banner requests send the stored location province id as a string, so the banners
		// shown depend on the saved location.
		request.setProvince_id(String.valueOf(SPUtils.getLocationProvinceId()));
		mPresenter.getBannerBottomRequest(request);
	}

	/**
	 * 获取积分商城的Banner
	 */
	private void queryMainBanner() {
		AllBinnerRequest request = new AllBinnerRequest();
		request.setCate_id(MAIN_INTERGRAL_MALL);
		request.setProvince_id(String.valueOf(SPUtils.getLocationProvinceId()));
		mPresenter.getAllBinnerRequest(request);
	}

	/**
	 * Called only from onLoadMoreRequested. It asks for recommended goods (recommend_set 1) on the
	 * given page, and the answer arrives in searchGoodsListResult.
	 */
	private void queryIntergralMallList(int currentPage) {
		IntergralMallItemListRequest request = new IntergralMallItemListRequest();
		request.setPage(currentPage);
		request.setRecommend_set(1);
		mPresenter.searchGoodsListRequest(request);
	}

	private void initTabFragment() {
		// Old fragments are removed from the fragment manager before the list is cleared, so
		// rebuilding the tabs on a refresh does not leave the previous pages attached.
		BaseFragmentAdapter.removePages(getSupportFragmentManager(), mFragmentList);
		mFragmentList.clear();
		for (TabCategoryResult result : mTabCategoryList) {
			if (result == null) continue;

			IntegralMallListFragment fragment = new IntegralMallListFragment();
			Bundle bundle = new Bundle();
			// Each fragment receives its tab's value under key_word. This is the same text that
			// initMagicIndicator shows as the tab title.
			bundle.putString("key_word", result.getValue());
			fragment.setArguments(bundle);

			mFragmentList.add(fragment);
		}
		// A new adapter is set on every rebuild so the pager picks up the new fragment list.
		mViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
			@NonNull
			@Override
			public Fragment getItem(int position) {
				return mFragmentList.get(position);
			}

			@Override
			public int getCount() {
				return mFragmentList.size();
			}

			@Override
			public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

			}
		});
		// Sets the header's scroll target directly instead of relying on onPageSelected for the
		// first tab, then puts the pager on tab 0 to match the bold first title.
		mHeaderViewPager.setCurrentScrollableContainer(mFragmentList.get(0));
		mViewpager.setCurrentItem(0);
	}

	private void initMagicIndicator() {
		// Builds a new navigator on each call and reads mTabCategoryList while running, so it must
		// run after that list is replaced.
		CommonNavigator commonNavigator = new CommonNavigator(mContext);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return mTabCategoryList.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
				// Adds 10dp of padding on the left and right, converted to pixels for the current
				// screen density.
				simplePagerTitleView.setPadding(SystemUtil.dip2px(mContext, 10), 0,
						SystemUtil.dip2px(mContext, 10), 0);
				simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black_nomal));
				simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black_nomal));
				simplePagerTitleView.setText(mTabCategoryList.get(index).getValue());

				// Only the first title starts bold and large, because the pager is reset to tab 0
				// after a rebuild. From then on, onPageSelected handles the styling.
				if (index == 0) {
					simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
					simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
				} else {
					simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
				}

				simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Tapping a title switches the pager page, and onPageSelected then
						// restyles the titles.
						mViewpager.setCurrentItem(index);
					}
				});
				return simplePagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator indicator = new LinePagerIndicator(context);
				indicator.setLineHeight(SystemUtil.dip2px(mContext, 5));
				indicator.setRoundRadius(SystemUtil.dip2px(mContext, 1));
				// MODE_WRAP_CONTENT makes the line as wide as the title text rather than the whole
				// tab.
				indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
				indicator.setYOffset(SystemUtil.dip2px(mContext, 11.5f));
				indicator.setColors(getResources().getColor(R.color.hospital_doctor_number_bg_color));
				return indicator;
			}
		});
		mIndicator.setNavigator(commonNavigator);
		if (!mIndicatorBound) {
			ViewPagerHelper.bind(mIndicator, mViewpager);
			mIndicatorBound = true;
		}
	}

	@Override
	public void updateBanner(List<MainBannerResult> list) {
		mRefreshLayout.setRefreshing(false);
		mIntergralMallTabHead.updateBanner(list);
	}

	@Override
	public void updateBannerBottom(List<MainBannerResult> list) {
		mRefreshLayout.setRefreshing(false);
		// An empty bottom-ad list keeps the ads already shown instead of clearing them.
		if (list.size() != 0) {
			mIntergralMallTabHead.updateBannerBottom(list);
		}
	}

	@Override
	public void upDateIntergralMallType(GoodsCategoryResult goodsCategoryResult) {
		if (goodsCategoryResult != null) {
			mIntergralMallTabHead.upDateIntergralMallType(goodsCategoryResult);
		}
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void queryTabCategoryListResult(List<TabCategoryResult> list) {
		ShowSuccessView();
		mRefreshLayout.setRefreshing(false);
		// A null or empty list keeps the current tabs and fragments. Otherwise, nulls are dropped
		// from a copy before both the indicator and the pager are rebuilt from it; for example,
		// [A, null, B] becomes [A, B], giving two titles and two fragments. The indicator is built
		// first, so any onPageSelected fired while the pager is reset finds a navigator.
		if (list != null && list.size() > 0) {
			mTabCategoryList = new ArrayList<>(list);
			mTabCategoryList.removeAll(Collections.singleton(null));

			initMagicIndicator();
			initTabFragment();
		}
	}

	@Override
	public void searchGoodsListResult(IntergralMallItemListResult result) {
	}

	@Override
	public void onLoadMoreRequested() {
		// Increments before requesting, so the first load-more after a refresh asks for page 2.
		mCurrentPager++;
		queryIntergralMallList(mCurrentPager);
	}

	@OnClick({R.id.img_back_intergral_mall_list, R.id.img_message_intergral_mall_list,
			R.id.iv_scan_intergral_mall_list, R.id.tv_search_integralmall})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.img_back_intergral_mall_list:
				finish();
				break;
			case R.id.tv_search_integralmall:
				ActivityTools.startActivity(mContext, IntergralMallItemSearchActivity.class,
						false);
				break;
			case R.id.iv_scan_intergral_mall_list:
				// PermissionUtil reports back through this handler's message code: 1 opens the
				// scanner, and -2 shows a dialog whose button result goes to the activity's
				// handler field.
				PermissionUtil.getTakePhotoPermission(mContext, new Handler() {
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						if (msg.what == 1) {
							ActivityTools.startActivity(mContext, ScanCodeActivity.class,
									false);
						} else if (msg.what == -2) {
							VDialog.getDialogInstance().showCommonDialog((Activity) mContext,
									"\u8bf7\u6c42\u6743\u9650", "\u626b\u63cf\u4e8c\u7ef4\u7801\u9700\u8981\u76f8\u673a\u6743\u9650\uff0c\u8bf7\u524d\u5f80\u8bbe\u7f6e\u9875\u9762\u624b\u52a8\u6388\u6743", "\u53d6\u6d88", "\u53bb\u8bbe\u7f6e", handler, null);
						}
					}
				});

				break;
			case R.id.img_message_intergral_mall_list:
				// Returns without opening the message center when CheckLogin returns false.
				if (!UserInfoManager.CheckLogin(mContext)) {
					return;
				}
				ActivityTools.startActivity(mContext, MessageCenterActivity.class, false);
				break;

			default:
				break;
		}
	}

	/**
	 * 计算消息数量
	 */
	private void showMsgRedPoint() {
		int noReadOrderMsgNumber = SPUtils.getNoReadOrderMsgNumber();
		int noReadInfoMsgNumber = SPUtils.getNoReadInfoMsgNumber();
		int noReadSubsidyMsgNumber = SPUtils.getNoReadSubsidyMsgNumber();
		int noReadSystemMsgNumber = SPUtils.getNoReadSystemMsgNumber();

		// Any non-zero sum of the four unread counts read from SPUtils shows the dot. For example,
		// 0+2+0+0 shows it and 0+0+0+0 hides it.
		if (noReadOrderMsgNumber + noReadInfoMsgNumber + noReadSubsidyMsgNumber +
				noReadSystemMsgNumber == 0) {
			//无消息
			if (imgMessagePoint != null) {
				imgMessagePoint.setVisibility(View.GONE);
			}
		} else {
			if (imgMessagePoint != null) {
				imgMessagePoint.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void showErrorTip() {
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
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEventBusMessage(MessageEvent event) {
		switch (event.getType()) {
			// Type 11 shows the dot directly, without reading the unread counts.
			case 11:
				//有新消息
				imgMessagePoint.setVisibility(View.VISIBLE);
				break;
			case 19:
				if (mHeaderViewPager != null) {
					// After 500 ms, the header view is scrolled to y = 1000000 and redrawn.
					mHeaderViewPager.postDelayed(new Runnable() {
						public void run() {
							mHeaderViewPager.scrollTo(0, 1000000);
							mHeaderViewPager.invalidate();
						}
					}, 500);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Receives the dialog's button result. Message code 102 opens this app's system details page,
	 * found by its package name, and every message closes the dialog.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			if (msg.what == 102) {
				Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				Uri uri = Uri.fromParts("package", App.getmAppContext().getPackageName(), null);
				intent.setData(uri);
				startActivity(intent);
			}

			VDialog.getDialogInstance().closePw();
		}
	};

}
