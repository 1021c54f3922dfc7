/*
 * Searches the integral mall's goods by keyword and shows them in a paged list that can be
 * refreshed. A search can start from a keyword passed in the intent, from the keyboard's send,
 * done or enter action, or from a tap on a saved history chip. Each of these goes through
 * autoRequest, which posts a refresh that resets to page 1 and asks the presenter for results
 * through searchFromKeyword. Results come back in updateSearchMallGoods, which stops both loading
 * indicators and then either fills the adapter or, on a null result, steps the page counter back.
 * The sort fields are shared between the click handler and searchFromKeyword, and SPUtils keeps
 * the keyword history.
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

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.IntegralGoodsBean;
import com.garbefen.mmk.keystore.http.message.request.SearchRequest;
import com.garbefen.mmk.keystore.http.message.result.DoctorListResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalItemSearchResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalListResult;
import com.garbefen.mmk.keystore.http.message.result.IntergralMallItemListResult;
import com.garbefen.mmk.keystore.http.message.result.MainSearchResult;
import com.garbefen.mmk.keystore.http.message.result.TabCategoryResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.mvp.cotract.MainSearchContact;
import com.garbefen.mmk.keystore.mvp.model.MainSearchModel;
import com.garbefen.mmk.keystore.mvp.presenter.MainSearchPresenter;
import com.garbefen.mmk.keystore.ui.adapter.IntegralMallGoodsAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.ProjectLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class IntergralMallItemSearchActivity extends BaseAbstractActivity<MainSearchPresenter, MainSearchModel> implements
        MainSearchContact.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.et_search_intergral_item_search)
    AppCompatEditText mEtSearch;
    @BindView(R.id.ll_intergral_item_search_root)
    LinearLayoutCompat llRootView;
    @BindView(R.id.ll_intergral_item_search)
    LinearLayoutCompat llSearchView;
    @BindView(R.id.tv_intergral_item_search_list_salesort)
    AppCompatTextView tvSalesort;
    @BindView(R.id.tv_intergral_item_search_list_popularitysort)
    AppCompatTextView tvPopularitysort;
    @BindView(R.id.ll_intergral_item_search_list_pricesort)
    LinearLayoutCompat llPricesort;
    @BindView(R.id.img_intergral_item_search_list_pricesort)
    AppCompatImageView imgPricesort;

    @BindView(R.id.recycle_intergral_item_search_history)
    RecyclerView mRecycleViewSearchHistory;
    @BindView(R.id.ll_intergral_item_search_history)
    LinearLayoutCompat mllViewSearchHistory;
    @BindView(R.id.recyclerview_intergral_item_search)
    RecyclerView mRecycleViewIntergralMall;
    @BindView(R.id.refresh_intergral_item_search)
    SwipeRefreshLayout mSmartRefreshLayout;

    private Context mContext;
    /**
     * Overwritten from the edit box on every request, so the intent value only seeds the first
     * search.
     */
    private String mKeyWord;//搜索关键字
    /**
     * Created on the first page-1 result and reused afterwards; it stays null until then, which
     * updateSearchMallGoods checks for.
     */
    private IntegralMallGoodsAdapter mIntegralMallItemAdapter;
    /**
     * Stays null while no history list is stored; it is built once and later refreshed through
     * setNewData.
     */
    private BaseQuickAdapter mSearchHistoryAdapter;

    /**
     * After any sort tap at most one of the three sort fields is non-zero: a sales or popularity
     * tap zeroes the other two, and a price tap zeroes sales and popularity.
     */
    private int mSaleSort = 0;// 销量排序 非默认排序
    private int mPopularitySort = 0;// 人气排序
    /**
     * Price taps cycle 0 → 2 → 1 → 2 → 1, so only a sales or popularity tap sets this field back
     * to 0.
     */
    private int mPriceSort = 0;// 升序(价格最低优先)  2：降序(价格最高优先)
    /**
     * Sent as the page of each request. onRefresh resets it to 1, load-more raises it by one, and
     * a null result on a later page lowers it again, so that page is asked for once more next
     * time.
     */
    private int mCurrentPager = 1; //当前页数，默认第一页

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_intergral_item_search;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    protected void onCreate() {
        // Must run first, because every @BindView field used below is null until binding.
        ButterKnife.bind(this);
        mContext = this;

        closeKeyboard();
        // A non-empty keyword from the intent fills the box and starts a search straight away;
        // without one the history block stays on screen.
        mKeyWord = getIntent().getStringExtra("key_word");
        if (!TextUtils.isEmpty(mKeyWord)) {
            mEtSearch.setText(mKeyWord);
            autoRequest();
        }
        // The top padding adds the status bar height so the search bar sits below the status bar;
        // the 15, 5 and 8 dp values are converted to pixels for the device density.
        llRootView.setPadding(SystemUtil.dip2px(mContext, 15f),
                ImmersionBar.getStatusBarHeight(this) + SystemUtil.dip2px(mContext, 5f),
                0, SystemUtil.dip2px(mContext, 8f));
        initSearchHistory();
        // Pull-to-refresh goes through the same onRefresh, so it restarts at page 1 with the
        // current text and sort.
        mSmartRefreshLayout.setOnRefreshListener(this);

        //键盘enter监听

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the IME send or done action, or to a hardware Enter key-down; any
                // other action returns without searching.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    //缓存搜索关键词
                    List<String> searchHistoryList = SPUtils.getSearchIntergralItemHistoryList();
                    // The untrimmed text is saved to history, while searchFromKeyword trims the
                    // text before sending it.
                    String credit_num = mEtSearch.getText().toString();
                    // Non-empty text that is not already stored is appended at the end, so history
                    // keeps first-use order without duplicates; empty text is still searched but
                    // never saved.
                    if (null != searchHistoryList) {
                        if (!TextUtils.isEmpty(credit_num) && !searchHistoryList.contains(credit_num)) {
                            searchHistoryList.add(credit_num);
                            SPUtils.setSearchIntergralItemHistoryList(searchHistoryList);
                        }
                    } else {
                        // With no stored list a new one is started; the contains check always
                        // passes on this empty list.
                        List<String> srcHistoryList = new ArrayList<String>();
                        if (!TextUtils.isEmpty(credit_num) && !srcHistoryList.contains(credit_num)) {
                            srcHistoryList.add(credit_num);
                            SPUtils.setSearchIntergralItemHistoryList(srcHistoryList);
                        }
                    }
                    closeKeyboard();//虚拟键盘隐藏
                    autoRequest();
                }
                // Returning false leaves the event to the default handling as well.
                return false;
            }
        });

    }

    /**
     * The callbacks for general, hospital-item, doctor and hospital search, discovery, loading and
     * error tips are left empty; this screen acts only on updateSearchMallGoods.
     */
    @Override
    public void updateSearchAll(MainSearchResult mainSearchResult) {

    }

    @Override
    public void updateSearchHospitalItem(HospitalItemSearchResult mainSearchResult) {

    }

    @Override
    public void updateSearchDoctor(DoctorListResult mainSearchResult) {

    }

    @Override
    public void updateSearchHospital(HospitalListResult mainSearchResult) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void updateDiscovery(List<TabCategoryResult> tabCategoryResults) {

    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void onLoadMoreRequested() {
        // The counter goes up before the request, and updateSearchMallGoods undoes the step if the
        // result is null.
        mCurrentPager++;
        searchFromKeyword();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes updateIntergralMallItems replace the list instead of
        // appending to it.
        mCurrentPager = 1;
        searchFromKeyword();
    }

    @Override
    public void updateSearchMallGoods(IntergralMallItemListResult intergralMallItemListResult) {
        // Both the refresh spinner and the load-more footer are stopped first, even when the
        // result is null, so neither keeps spinning.
        if (null != mSmartRefreshLayout) {
            mSmartRefreshLayout.setRefreshing(false);
        }

        if (null != mIntegralMallItemAdapter) {
            mIntegralMallItemAdapter.loadMoreComplete();
        }
        if (null != intergralMallItemListResult) {
            updateIntergralMallItems(intergralMallItemListResult);
        } else if (mCurrentPager > 1) {
            --mCurrentPager;
        }
    }

    private void initSearchHistory() {
        List<String> searchHistoryList = SPUtils.getSearchIntergralItemHistoryList();
        // A null stored list hides the history block and builds no adapter.
        if (null != searchHistoryList) {
            if (null == mSearchHistoryAdapter) {
                // The adapter is built on the list loaded from SPUtils, and each chip shows one
                // saved keyword.
                mSearchHistoryAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_search_hitory_list_item, searchHistoryList) {
                    @Override
                    protected void convert(BaseViewHolder holder, String item) {
                        holder.setText(R.id.tv_search_history_list_item, item);
                    }
                };
                mSearchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //点击跳转数据
                        if (null != searchHistoryList) {
                            String keyword = searchHistoryList.get(position);
                            // A null entry is ignored; otherwise the keyword replaces the box text
                            // before autoRequest reads it.
                            if (null != keyword) {
                                mEtSearch.setText(keyword);
                                autoRequest();
                            }
                        }

                    }
                });
               // Lays the chips out in wrapping rows, and with scrolling disabled they do not
               // scroll inside the history area.
               ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                        .setScrollingEnabled(false)// 是否可以scroll
                        .build();
               mRecycleViewSearchHistory.setLayoutManager(chipsLayoutManager);
               mRecycleViewSearchHistory.setAdapter(mSearchHistoryAdapter);

            } else {
                // Later calls only swap the data, so the layout manager and click listener from
                // the first build stay in place.
                mSearchHistoryAdapter.setNewData(searchHistoryList);
            }

        } else {
            mllViewSearchHistory.setVisibility(View.GONE);
        }

    }

    private void updateIntergralMallItems(IntergralMallItemListResult intergralMallItemListResult) {
        List<IntegralGoodsBean> resultList = intergralMallItemListResult.getData();
        // The llSearchView block is hidden when getData is null or when page 1 comes back empty;
        // an empty later page leaves it visible.
        if (null == resultList || (resultList.size() == 0 && intergralMallItemListResult.getCurrent_page() == 1)) {
            //无搜索结果
            llSearchView.setVisibility(View.GONE);
        } else {
            llSearchView.setVisibility(View.VISIBLE);
        }

        // Page 1 replaces the list and creates the adapter the first time it arrives; later pages
        // are appended.
        if (mCurrentPager == 1) {
            if (null == mIntegralMallItemAdapter) {
                mIntegralMallItemAdapter = new IntegralMallGoodsAdapter(mContext,resultList);
                // Load-more is asked for when the last two items come into view.
                mIntegralMallItemAdapter.setPreLoadNumber(2);
                mIntegralMallItemAdapter.setLoadMoreView(new ProjectLoadMoreView());
                mIntegralMallItemAdapter.setOnLoadMoreListener(this);
                //设置没数据时的占位符。
                mIntegralMallItemAdapter.setEmptyView(R.layout.layout_common_nodata, (ViewGroup) mRecycleViewIntergralMall.getParent());
                mIntegralMallItemAdapter.bindToRecyclerView(mRecycleViewIntergralMall);
                mIntegralMallItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reads the adapter's current data so the position matches what is shown,
                        // then opens the detail screen with that entry's id under goods_id.
                        final List mDataSet = mIntegralMallItemAdapter.getData();
                        if (null == mDataSet || mDataSet.size() <= 0) {
                            return;
                        }
                        // Taps at a position at or past the data size are ignored.
                        if (position < mDataSet.size()) {
                            IntegralGoodsBean intergralMallItemBean = (IntegralGoodsBean) mDataSet.get(position);
                            if (null != intergralMallItemBean) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("goods_id", intergralMallItemBean.getId());
                                ActivityTools.startActivityBundle(IntergralMallItemSearchActivity.this, IntergralMallDetailActivity.class, bundle, false);
                            } else {
                                PLog.d("catch Exception IntergralMallItemListResult is null ");
                            }
                        }
                    }
                });

            } else {
                mIntegralMallItemAdapter.setNewData(resultList);
            }
            // Turns load-more off when page 1 does not fill the screen, so a short result never
            // asks for page 2.
            mIntegralMallItemAdapter.disableLoadMoreIfNotFullPage();
        } else {
            // A null page adds nothing, and a null or empty page ends load-more, so no further
            // pages are requested.
            if (null != resultList) {
                mIntegralMallItemAdapter.addData(resultList);
            }
            if (null == resultList || resultList.size() == 0) {
                mIntegralMallItemAdapter.loadMoreEnd();
            }
        }
    }


    @OnClick({R.id.tv_cancle_intergral_item_search, R.id.tv_intergral_item_search_list_salesort,
            R.id.tv_intergral_item_search_list_popularitysort, R.id.ll_intergral_item_search_list_pricesort,
            R.id.img_intergral_item_search_history_clear})
    public void onViewClicked(View view) {
        // The sort cases each post a refresh, so the spinner shows and the search restarts at page
        // 1 with the new sort values.
        switch (view.getId()) {
            case R.id.tv_cancle_intergral_item_search:
                finish();
                break;
            case R.id.tv_intergral_item_search_list_salesort:
                //销量 降序 销量最高在优先
                mSaleSort = 1;
                mPopularitySort = 0;
                mPriceSort = 0;
                // The chosen sort label turns colorPrimary and the other label is reset; the price
                // arrow goes back to its neutral icon because price sorting is cleared.
                tvSalesort.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvPopularitysort.setTextColor(getResources().getColor(R.color.black_nomal));
                imgPricesort.setImageResource(R.mipmap.icon_mainstore_spinner_pulldown);
                mSmartRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mSmartRefreshLayout.setRefreshing(true);
                        onRefresh();
                    }
                });
                break;
            case R.id.tv_intergral_item_search_list_popularitysort:
                //人气 降序
                mPopularitySort = 1;
                mSaleSort = 0;
                mPriceSort = 0;
                tvPopularitysort.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvSalesort.setTextColor(getResources().getColor(R.color.black_nomal));
                imgPricesort.setImageResource(R.mipmap.icon_mainstore_spinner_pulldown);
                mSmartRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mSmartRefreshLayout.setRefreshing(true);
                        onRefresh();
                    }
                });
                break;
            case R.id.ll_intergral_item_search_list_pricesort:
                //价格默认降序
                //默认价格最高优先，
                //价格最高优先并点击之后，价格最低
                //价格最低点击后，价格最高
                //价格状态清空之后，再次点击为价格最高优先
                if (mPriceSort == 0) {
                    // From 0 the price sort goes to 2 with the up icon, from 2 it goes to 1 with
                    // the down icon, and from 1 it goes back to 2.
                    mPriceSort = 2;
                    imgPricesort.setImageResource(R.mipmap.icon_mainstore_spinner_pulldown_up);
                } else if (mPriceSort == 2) {
                    mPriceSort = 1;
                    imgPricesort.setImageResource(R.mipmap.icon_mainstore_spinner_pulldown_down);
                } else if (mPriceSort == 1) {
                    mPriceSort = 2;
                    imgPricesort.setImageResource(R.mipmap.icon_mainstore_spinner_pulldown_up);
                }
                tvPopularitysort.setTextColor(getResources().getColor(R.color.black_nomal));
                tvSalesort.setTextColor(getResources().getColor(R.color.black_nomal));
                mSaleSort = 0;
                mPopularitySort = 0;
                mSmartRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mSmartRefreshLayout.setRefreshing(true);
                        onRefresh();
                    }
                });

                break;
            case R.id.img_intergral_item_search_history_clear:
                // Saves an empty list, then reloads the history block from storage.
                SPUtils.setSearchIntergralItemHistoryList(new ArrayList<String>());
                initSearchHistory();
                break;
        }
    }

    private void autoRequest() {
        // Gives the search box the grey-line background that is used once a search has been made.
        mEtSearch.setBackground(getResources().getDrawable(R.drawable.icon_main_top_search_grayline_bg));
        // Posting runs the work after the current call returns, for example after onCreate. It
        // shows the spinner, loads page 1 and replaces the history block with the results list.
        mSmartRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSmartRefreshLayout.setRefreshing(true);
                onRefresh();
                mRecycleViewIntergralMall.setVisibility(View.VISIBLE);
                mllViewSearchHistory.setVisibility(View.GONE);

            }
        });
    }

    /**
     * 刷新数据
     */
    public void searchFromKeyword() {
        // The text is read and trimmed at request time, so load-more and sort taps use whatever is
        // in the box now, which may differ from the last submitted keyword.
        mKeyWord = mEtSearch.getText().toString().trim();
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.setSales_sort(mSaleSort);
        searchRequest.setPrice_sort(mPriceSort);
        searchRequest.setCollect_sort(mPopularitySort);
        searchRequest.setKeyword(mKeyWord);
        searchRequest.setPage(mCurrentPager);
        searchRequest.setType(2);
        mPresenter.getAllSearchRequest(searchRequest);
    }

    /**
     * 关闭键盘
     */
    private void closeKeyboard() {
        //关闭键盘
        View view = getWindow().peekDecorView();
        // peekDecorView returns null when the window has no decor yet, and in that case there is
        // no keyboard to hide.
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
