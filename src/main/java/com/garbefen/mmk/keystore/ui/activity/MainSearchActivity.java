/*
 * Runs a keyword search screen that combines stored search history, server-supplied suggestion
 * chips and a pager of result tabs. Keyboard submit, history or suggestion chip taps and tab
 * changes go through autoRequest, which hides the history and suggestion panels and starts
 * onRefresh; pull-to-refresh calls onRefresh directly. onRefresh calls searchFromKeyword, which
 * builds a SearchRequest whose type depends on the current tab. The presenter answers through the
 * updateSearch callbacks, and each one stops the spinner and passes its result to the fragment
 * held in the matching field. When the "is_from_hospittal_tab" extra is true, the suggestion panel
 * is hidden and the goods tab is left out, so four tabs show instead of five.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.http.message.request.SearchRequest;
import com.garbefen.mmk.keystore.http.message.result.DoctorListResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalItemSearchResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalListResult;
import com.garbefen.mmk.keystore.http.message.result.IntergralMallItemListResult;
import com.garbefen.mmk.keystore.http.message.result.MainSearchResult;
import com.garbefen.mmk.keystore.http.message.result.TabCategoryResult;
import com.garbefen.mmk.keystore.mvp.cotract.MainSearchContact;
import com.garbefen.mmk.keystore.mvp.model.MainSearchModel;
import com.garbefen.mmk.keystore.mvp.presenter.MainSearchPresenter;
import com.garbefen.mmk.keystore.ui.fragment.MainSearchAllTabFragment;
import com.garbefen.mmk.keystore.ui.fragment.MainSearchHospitalItemTabFragment;
import com.garbefen.mmk.keystore.ui.fragment.MainSearchMallTabFragment;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.util.SystemUtil;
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

/**
 * 主界面搜索
 */
public class MainSearchActivity extends
        BaseAbstractActivity<MainSearchPresenter, MainSearchModel> implements ViewPager.OnPageChangeListener, MainSearchContact.View, SwipeRefreshLayout.OnRefreshListener
{

    /**
     * Keyword input. searchFromKeyword sends its trimmed text, while saveHostory stores the text
     * untrimmed.
     */
    @BindView(R.id.et_main_mainpager_search)
    AppCompatEditText mEtSearch;
    /**
     * Search bar container. autoRequest switches its background to the gray drawable once a search
     * starts.
     */
    @BindView(R.id.ll_main_search_top_bg)
    LinearLayoutCompat mllSearch;
    /**
     * Tab strip container. Only updateSearchAll makes it visible, so the tabs appear after the
     * first all-tab result arrives.
     */
    @BindView(R.id.lltab_main_search)
    LinearLayoutCompat mlltab;
    /**
     * History panel. It is hidden when no history is stored and whenever a search starts.
     */
    @BindView(R.id.ll_main_search_history)
    LinearLayoutCompat mllViewSearchHistory;
    @BindView(R.id.recycle_main_search_history)
    RecyclerView mRecycleViewSearchHistory;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.title_tabs_main_search)
    MagicIndicator mIndicator;
    /**
     * Eye button that toggles the suggestion chips. Its icon follows mIsShowDiscovery.
     */
    @BindView(R.id.img_main_search_discovery_clear)
    AppCompatImageView mImgClear;
    /**
     * Text shown in place of the suggestion chips while they are switched off.
     */
    @BindView(R.id.tv_main_search_discovery)
    AppCompatTextView mTvDiscoveryClear;
    @BindView(R.id.recycle_main_search_discovery)
    RecyclerView mRecycleViewSearchDiscovery;
    @BindView(R.id.ll_main_search_discovery)
    LinearLayoutCompat mllViewSearchDiscovery;
    /**
     * Pull-to-refresh container. A pull calls onRefresh, autoRequest turns its spinner on by hand,
     * and each update callback turns it off.
     */
    @BindView(R.id.refreshLayout_main_search)
    SwipeRefreshLayout mSmartRefreshLayout;

    private Context mContext;
    /**
     * Pager pages in tab order: all, doctor, hospital, project, then goods outside hospital mode.
     * instantiateItem overwrites entries with the fragments the adapter really attaches.
     */
    private List<Fragment> mFragmentArrayList = new ArrayList<>();
    /**
     * The activity keeps its own references so search results can be passed to each tab through
     * updateSearch. The fields follow the instances the pager adapter actually shows.
     */
    private MainSearchAllTabFragment mMainSearchAllTabFragment = new MainSearchAllTabFragment();
    private MainSearchHospitalItemTabFragment mMainSearchHospitalItemTabFragment = new MainSearchHospitalItemTabFragment();
    private MainSearchHospitalListTabFragment mMainSearchHospitalListTabFragment = new MainSearchHospitalListTabFragment();
    private MainSearchDoctorListTabFragment mMainSearchDoctorListTabFragment = new MainSearchDoctorListTabFragment();
    private MainSearchMallTabFragment mMainSearchMallTabFragment = new MainSearchMallTabFragment();

    /**
     * Read from the launch intent. It sets the page count in both the pager and the indicator, and
     * it hides the suggestion panel.
     */
    private boolean isSearchHospitalItem;
    /**
     * Whether the suggestion chips are shown. onCreate reads it per user from SPUtils, and the eye
     * button flips and saves it.
     */
    private boolean mIsShowDiscovery;
    /**
     * Optional keyword from the "key_word" extra. When it is not empty, onCreate fills the input
     * and searches at once.
     */
    private String mKeyWord;
    /**
     * Tab titles by index. Their order must match the fragment order in initViewPager and the type
     * mapping in searchFromKeyword, because all three share positions.
     */
    private String[] allTitles = new String[]
            {
                    "全部", "医生", "医院", "项目", "商品"
            };
    /**
     * Same titles without the goods tab, used in hospital mode so the indicator count matches the
     * four pages.
     */
    private String[] allHospitalTitles = new String[]
            {
                    "全部", "医生", "医院", "项目"
            };
    private BaseQuickAdapter mSearchHistoryAdapter;
    private BaseQuickAdapter mSearchDiscoveryAdapter;
    /**
     * User id read once when the activity is constructed. It keys the stored history and the
     * suggestion visibility flag; some methods query the id again instead of using this field.
     */
    String mUserId = UserInfoDaoImpl.queryUserId();

    @Override
    protected int loadLayout()
    {
        return R.layout.activity_main_search;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder)
    {
        return null;
    }

    @Override
    protected void onCreate()
    {
        ButterKnife.bind(this);
        mContext = this;
        // The flag is read before the suggestion request is sent, so updateDiscovery already knows
        // whether to show the chips when the reply arrives.
        mIsShowDiscovery = SPUtils.getIsShowDiscovery(mUserId);
        mPresenter.getDiscoveryRequest();
        // isSearchHospitalItem must be set before initViewPager and initMagicIndicator run,
        // because both size themselves from it.
        isSearchHospitalItem = getIntent().getBooleanExtra("is_from_hospittal_tab", false);
        if(isSearchHospitalItem){
            mllViewSearchDiscovery.setVisibility(View.GONE);
        }else {
            mllViewSearchDiscovery.setVisibility(View.VISIBLE);
        }
        mKeyWord = getIntent().getStringExtra("key_word");
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The pager is built before the indicator because ViewPagerHelper.bind in
        // initMagicIndicator attaches to the pager.
        initViewPager();
        initMagicIndicator();
        initSearchHistory();
        mViewpager.addOnPageChangeListener(this);
        mSmartRefreshLayout.setOnRefreshListener(this);
        // Treats the IME search or done action, or a hardware Enter key-down, as a submit: it
        // closes the keyboard, saves the keyword and searches. Returning false still lets the
        // editor run its default handling.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction()))
                {
                    closeKeyboard();
                    saveHostory();
                    autoRequest();

                }
                return false;
            }
        });

        // Runs last, so the page and refresh listeners are already attached. The cursor goes to
        // the end of the prefilled text.
        if (!TextUtils.isEmpty(mKeyWord)){
            mEtSearch.setText(mKeyWord);
            mEtSearch.setSelection(mKeyWord.length());
            autoRequest();
        }

    }

    /**
     * Page number sent with tab searches. onRefresh resets it to 1, and nothing in this class
     * advances it.
     */
    private int mCurrentPager = 1;

    /*保存搜索记录*/
    private void saveHostory()
    {
        // Adds the keyword to the front of the stored per-user history, but only when it is
        // non-empty and not already stored. Repeats keep their old position. For example, stored
        // [b, a] with "c" becomes [c, b, a], while "a" leaves it unchanged. If nothing is stored
        // yet, a new list holding just the keyword is written.
        List<String> searchMainAllHistoryList = SPUtils.getSearchMainAllHistoryList(mUserId);
        String keyword = mEtSearch.getText().toString();
        if (searchMainAllHistoryList != null) {
            if (TextUtils.isEmpty(keyword))
            {
                return;
            }
            if (!searchMainAllHistoryList.contains(keyword))
            {
                searchMainAllHistoryList.add(0, keyword);
                SPUtils.setSearchMainAllHistoryList(searchMainAllHistoryList,mUserId);
            }
        }
        else {
            List<String> stringList = new ArrayList<String>();
            if (TextUtils.isEmpty(keyword))
            {
                return;
            }
            if (!stringList.contains(keyword))
            {
                stringList.add(0, keyword);
                SPUtils.setSearchMainAllHistoryList(stringList,mUserId);
            }
        }

    }

    /*初始化指示器*/
    private void initMagicIndicator()
    {
        // Adjust mode spreads the titles across the indicator width. Each title shifts color
        // between normal and primary as the pager scrolls, and tapping a title moves the pager to
        // that index.
        CommonNavigator commonNavigator =
                new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter()
        {
            @Override
            public int getCount()
            {
                // This count must equal the pager's page count: 4 in hospital mode, otherwise 5.
                return isSearchHospitalItem?allHospitalTitles.length:allTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index)
            {
                SimplePagerTitleView simplePagerTitleView =
                        new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black_nomal));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
                simplePagerTitleView.setTextSize(14);
                // Adds 20dp of horizontal padding on each side, converted to pixels for this
                // device.
                simplePagerTitleView.setPadding(SystemUtil.dip2px(mContext, 20), 0, SystemUtil.dip2px(mContext,20), 0);
                simplePagerTitleView.setText(isSearchHospitalItem?allHospitalTitles[index]: allTitles[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        mViewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context)
            {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(6);
                // Wrap-content mode makes the underline only as wide as the title text, not the
                // whole tab slot.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the underline and
        // title colors follow swipes.
        ViewPagerHelper.bind(mIndicator, mViewpager);
    }

    /*搜索主页面*/
    private void initViewPager()
    {
        // The all tab receives the hospital-mode flag as an argument before it is added, so the
        // flag is set when the pager creates that fragment.
        Bundle mainSearchAllTabBundle = new Bundle();
        if(isSearchHospitalItem){
            mainSearchAllTabBundle.putBoolean("is_from_hospittal_tab",true);
        }else {
            mainSearchAllTabBundle.putBoolean("is_from_hospittal_tab",false);
        }
        mMainSearchAllTabFragment.setArguments(mainSearchAllTabBundle);
        mFragmentArrayList.add(mMainSearchAllTabFragment);
        mFragmentArrayList.add(mMainSearchDoctorListTabFragment);
        mFragmentArrayList.add(mMainSearchHospitalListTabFragment);
        mFragmentArrayList.add(mMainSearchHospitalItemTabFragment);
        // The goods page is added only outside hospital mode. In hospital mode there are four
        // pages and index 4 does not exist.
        if(!isSearchHospitalItem){
            mFragmentArrayList.add(mMainSearchMallTabFragment);
        }
        // getItem hands out the prebuilt fragments. After recreation, though,
        // FragmentStatePagerAdapter can restore saved fragments without calling getItem, which is
        // why instantiateItem is overridden.
        mViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager())
        {
            @Override
            public Fragment getItem(int position)
            {
                return mFragmentArrayList.get(position);
            }

            @Override
            public int getCount()
            {
                return mFragmentArrayList.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position)
            {
                // super may return a fragment restored by the fragment manager instead of the list
                // entry. The returned object is written back into the list and into the typed
                // field for its position.
                Object item = super.instantiateItem(container, position);
                mFragmentArrayList.set(position, (Fragment) item);
                // Cases follow the add order above: 0 all, 1 doctor, 2 hospital list, 3 hospital
                // item, 4 goods.
                switch (position)
                {
                    case 0:
                        mMainSearchAllTabFragment = (MainSearchAllTabFragment) item;
                        break;
                    case 1:
                        mMainSearchDoctorListTabFragment = (MainSearchDoctorListTabFragment) item;
                        break;
                    case 2:
                        mMainSearchHospitalListTabFragment = (MainSearchHospitalListTabFragment) item;
                        break;
                    case 3:
                        mMainSearchHospitalItemTabFragment = (MainSearchHospitalItemTabFragment) item;
                        break;
                    case 4:
                        mMainSearchMallTabFragment = (MainSearchMallTabFragment) item;
                        break;
                    default:
                        break;
                }
                return item;
            }
        });
    }

    /*获取本地存储的搜索记录*/
    private void initSearchHistory()
    {
        // Reads the history from SPUtils on every call. After a clear it reloads an empty list and
        // therefore hides the panel.
        List<String> searchHistoryList = SPUtils.getSearchMainAllHistoryList(UserInfoDaoImpl.queryUserId());
        if (null != searchHistoryList && searchHistoryList.size() > 0)
        {
            // The adapter and chip layout are created only on the first call. Later calls replace
            // the data with setNewData.
            if (null == mSearchHistoryAdapter)
            {
                mSearchHistoryAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_search_hitory_list_item,
                        searchHistoryList)
                {

                    @Override
                    protected void convert(@NonNull BaseViewHolder helper, String item)
                    {
                        helper.setText(R.id.tv_search_history_list_item, item);
                    }
                };
                mSearchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
                    {
                        // Tapping a chip puts its keyword in the input, moves the cursor to the
                        // end and searches. The keyword is not saved to history again here.
                        if (searchHistoryList != null)
                        {
                            String keyword = searchHistoryList.get(position);
                            if (!TextUtils.isEmpty(keyword)) {
                                mEtSearch.setText(keyword);
                                mEtSearch.setSelection(keyword.length());
                                autoRequest();
                            }
                        }
                    }
                });


                // ChipsLayoutManager wraps the chips into rows like words in text, and the
                // RecyclerView's own scrolling is turned off.
                ChipsLayoutManager chipsLayoutManager =
                        ChipsLayoutManager.newBuilder(this)
                                .setScrollingEnabled(false)
                                .build();
                mRecycleViewSearchHistory.setLayoutManager(chipsLayoutManager);
                mRecycleViewSearchHistory.setAdapter(mSearchHistoryAdapter);
            }
            else
            {
                mSearchHistoryAdapter.setNewData(searchHistoryList);
            }
        }
        else
        {
            // With no stored keywords, the history panel is hidden.
            mllViewSearchHistory.setVisibility(View.GONE);
        }
    }

    private void autoRequest()
    {
        // Blank or whitespace-only input shows a prompt and returns. No request is sent, and the
        // panels keep their current visibility.
        if (TextUtils.isEmpty(mEtSearch.getText().toString().trim()))
        {
            toast("请输入关键字");
            return;
        }
        mllViewSearchHistory.setVisibility(View.GONE);
        mllViewSearchDiscovery.setVisibility(View.GONE);
        mllSearch.setBackground(getResources().getDrawable(R.drawable.icon_main_top_search_gray_bg));
        // Posting waits until the refresh layout has been laid out, so the spinner shows even when
        // this runs from onCreate. onRefresh is called by hand because setRefreshing(true) does
        // not notify the refresh listener.
        mSmartRefreshLayout.post(new Runnable()
        {
            @Override
            public void run()
            {
                mSmartRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    /*各个界面的跳转*/
    public void selectDoctorListSearch()
    {
        // Selecting a different page fires onPageSelected, which reruns the search for that tab.
        mViewpager.setCurrentItem(1);
    }

    public void selectHospitalListSearch()
    {
        mViewpager.setCurrentItem(2);
    }

    public void selectHospitalItemSearch()
    {
        mViewpager.setCurrentItem(3);
    }

    public void selectIntergralMallSearch()
    {
        // Index 4 is the goods tab, which exists only outside hospital mode.
        mViewpager.setCurrentItem(4);
    }

    @Override
    public void initPresenter()
    {
        mPresenter.setVM(this, this, mModel);
    }

    @OnClick({R.id.img_main_search_discovery_clear, R.id.img_main_search_history_clear, R.id.tv_search_cancel})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            // Flips suggestion visibility, saves it per user, and swaps the eye icon and the
            // hidden-notice text. Here the list becomes INVISIBLE, so it keeps its space, while
            // updateDiscovery uses GONE.
            case R.id.img_main_search_discovery_clear:
                String userId = UserInfoDaoImpl.queryUserId();
                if(mIsShowDiscovery){
                    mImgClear.setImageResource(R.mipmap.icon_mainsearch_discovery_eye_close);
                    SPUtils.setIsShowDiscovery(false,userId);
                    mIsShowDiscovery = false;
                    mRecycleViewSearchDiscovery.setVisibility(View.INVISIBLE);
                    mTvDiscoveryClear.setVisibility(View.VISIBLE);
                }else {
                    mImgClear.setImageResource(R.mipmap.icon_mainsearch_discovery_eye_open);
                    SPUtils.setIsShowDiscovery(true,userId);
                    mIsShowDiscovery = true;
                    mRecycleViewSearchDiscovery.setVisibility(View.VISIBLE);
                    mTvDiscoveryClear.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.img_main_search_history_clear:
                // Stores an empty list and then rebuilds the history. Because the list is now
                // empty, initSearchHistory hides the panel.
                SPUtils.setSearchMainAllHistoryList(new ArrayList<String>(),UserInfoDaoImpl.queryUserId());
                initSearchHistory();
                break;
            case R.id.tv_search_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    /*各个界面的搜索*/
    public void searchFromKeyword(int page)
    {
        // Location comes from the stored city coordinates, sent as strings. Tab-to-type mapping:
        // tab 0 gives type 0 with no page, 1 gives 3, 2 gives 4, 3 gives 1 and 4 gives 2. For
        // example, a refresh on the doctor tab sends type 3 with page 1.
        String keyword = mEtSearch.getText().toString().trim();
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.setLat(String.valueOf(SPUtils.getLocationCityLat()));
        searchRequest.setLng(String.valueOf(SPUtils.getLocationCityLog()));
        searchRequest.setKeyword(keyword);
        switch (mViewpager.getCurrentItem())
        {
            // The all tab sends no page number; the other tabs send one.
            case 0:
                searchRequest.setType(0);
                mPresenter.getAllSearchRequest(searchRequest);
                break;
            case 1:
                searchRequest.setPage(page);
                searchRequest.setType(3);
                mPresenter.getAllSearchRequest(searchRequest);
                break;
            case 2:
                searchRequest.setPage(page);
                searchRequest.setType(4);
                mPresenter.getAllSearchRequest(searchRequest);
                break;
            case 3:
                searchRequest.setPage(page);
                searchRequest.setType(1);
                mPresenter.getAllSearchRequest(searchRequest);
                break;
            case 4:
                searchRequest.setPage(page);
                searchRequest.setType(2);
                mPresenter.getAllSearchRequest(searchRequest);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateSearchHospital(HospitalListResult result)
    {
        // Each result callback stops the spinner and passes its result to the fragment field kept
        // current by instantiateItem.
        mSmartRefreshLayout.setRefreshing(false);
        mMainSearchHospitalListTabFragment.updateSearch(result);
    }

    @Override
    public void updateSearchDoctor(DoctorListResult result)
    {
        mSmartRefreshLayout.setRefreshing(false);
        mMainSearchDoctorListTabFragment.updateSearch(result);
    }

    @Override
    public void updateSearchHospitalItem(HospitalItemSearchResult result)
    {
        mSmartRefreshLayout.setRefreshing(false);
        mMainSearchHospitalItemTabFragment.updateSearch(result);
    }

    @Override
    public void updateSearchMallGoods(IntergralMallItemListResult result)
    {
        mSmartRefreshLayout.setRefreshing(false);
        mMainSearchMallTabFragment.updateSearch(result);
    }

    @Override
    public void updateSearchAll(MainSearchResult mainSearchResult)
    {
        // The tab strip first appears here, after a combined result arrives.
        mlltab.setVisibility(View.VISIBLE);
        mSmartRefreshLayout.setRefreshing(false);
        mMainSearchAllTabFragment.updateSearch(mainSearchResult);
    }

    @Override
    public void updateDiscovery(List<TabCategoryResult> discoveryList)
    {
        // Both branches rebuild the chips and differ only in icon and visibility. That lets the
        // eye button show the list later without a new request.
        if(mIsShowDiscovery){
            mImgClear.setImageResource(R.mipmap.icon_mainsearch_discovery_eye_open);
            mTvDiscoveryClear.setVisibility(View.GONE);
            mRecycleViewSearchDiscovery.setVisibility(View.VISIBLE);
            initDiscovery(discoveryList);
        }else {
            mImgClear.setImageResource(R.mipmap.icon_mainsearch_discovery_eye_close);
            mRecycleViewSearchDiscovery.setVisibility(View.GONE);
            mTvDiscoveryClear.setVisibility(View.VISIBLE);
            initDiscovery(discoveryList);
        }
    }

    private void initDiscovery(List<TabCategoryResult> discoveryList )
    {
        // Null entries are skipped. If none remain, the method returns and leaves any earlier
        // chips in place. The list itself must not be null.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < discoveryList.size(); i++)
        {
            TabCategoryResult result = discoveryList.get(i);
            if (null != result)
            {
                titles.add(result.getValue());
            }

        }

        if (titles.size() == 0)
        {
            return;
        }
        // Like the history list, the adapter is built once and later only receives new data.
        if (null == mSearchDiscoveryAdapter)
        {
            mSearchDiscoveryAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_search_hitory_list_item,
                    titles)
            {

                @Override
                protected void convert(@NonNull BaseViewHolder helper, String item)
                {
                    helper.setText(R.id.tv_search_history_list_item, item);
                }
            };
            // Unlike history taps, a suggestion tap saves the keyword to history before searching.
            // The keyword comes from the adapter's current data.
            mSearchDiscoveryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
            {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position)
                {
                    String keyword = (String) adapter.getData().get(position);
                    if (!TextUtils.isEmpty(keyword))
                    {
                        mEtSearch.setText(keyword);
                        mEtSearch.setSelection(keyword.length());
                        saveHostory();
                        autoRequest();
                    }
                }
            });


            ChipsLayoutManager chipsLayoutManager =
                    ChipsLayoutManager.newBuilder(this)
                            .setScrollingEnabled(false)
                            .build();
            mRecycleViewSearchDiscovery.setLayoutManager(chipsLayoutManager);
            mRecycleViewSearchDiscovery.setAdapter(mSearchDiscoveryAdapter);
        }
        else
        {
            mSearchDiscoveryAdapter.setNewData(titles);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // Every tab change reruns the search for the new tab from page 1. With an empty input,
        // this shows the prompt instead.
        autoRequest();
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        // Pull-to-refresh is switched off while a page is dragged, so a sideways swipe is not
        // taken as a pull. It is switched back on when the pager starts settling.
        if(state == ViewPager.SCROLL_STATE_DRAGGING){
            mSmartRefreshLayout.setEnabled(false);
        }
        if(state == ViewPager.SCROLL_STATE_SETTLING){
            mSmartRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void showLoading(String msg)
    {
        showLoad(msg);
    }

    @Override
    public void hideLoading()
    {
        hideLoad();
    }

    @Override
    public void showErrorTip()
    {

    }

    @Override
    public void onRefresh()
    {
        // Both pull-to-refresh and autoRequest end here. The page resets to 1 and the current tab
        // is searched.
        mCurrentPager = 1;
        searchFromKeyword(mCurrentPager);
    }

    private void closeKeyboard() {
        // peekDecorView returns null if the window's decor view does not exist yet, and then
        // nothing is hidden.
        View view = getWindow().peekDecorView();
        if (null != view) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
