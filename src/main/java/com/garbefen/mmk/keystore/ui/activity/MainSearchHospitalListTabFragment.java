/*
 * Lists hospital search results page by page inside MainSearchActivity and opens a hospital's
 * detail screen when a row is tapped. Searches run in the host activity: onRefresh and
 * onLoadMoreRequested ask it for a page, and it returns the result through updateSearch.
 * updateHospitalListResult reads current_page from that result to decide between replacing the
 * list, appending, showing an empty view or ending paging. The adapter is built in initView, and
 * updateHospitalListResult relies on that having happened.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseFragment;
import com.garbefen.mmk.keystore.bean.HospitalInfo;
import com.garbefen.mmk.keystore.http.message.result.HospitalListResult;
import com.garbefen.mmk.keystore.ui.adapter.HospitalInfoListAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class MainSearchHospitalListTabFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerview_hospital_list_search)
    RecyclerView mRecyclerViewHospital;

    /**
     * The host activity; it runs the searches, hides the keyboard and starts the detail screen.
     */
    private MainSearchActivity mContext;
    private HospitalInfoListAdapter mHospitalInfoListAdapter;
    /**
     * The list the adapter starts with, passed back to it when the first page has no hospitals.
     */
    private List<HospitalInfo> mHospitalList = new ArrayList<>();
    /**
     * The last page number received, 1 until a result says otherwise.
     */
    private int mCurrentPager = 1;

    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_main_search_hospital;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Throws ClassCastException if the fragment sits in any other activity.
        mContext = (MainSearchActivity) getActivity();
        initRecyclerView();
        closeKeyboard();
    }

    private void initRecyclerView() {

        // The layout manager is set before the adapter is attached, so rows can be laid out as
        // soon as data arrives.
        mRecyclerViewHospital.setLayoutManager(new LinearLayoutManager(mContext));

        initAdapter();

        //上拉加载设置
        mHospitalInfoListAdapter.setLoadMoreView(new CustomLoadMoreView());
        //默认开启，调此条目可以关闭
        mHospitalInfoListAdapter.setEnableLoadMore(true);
        //设置上拉加载的回调接口
        mHospitalInfoListAdapter.setOnLoadMoreListener(this);

        mRecyclerViewHospital.setAdapter(mHospitalInfoListAdapter);
    }

    private void initAdapter() {
        mHospitalInfoListAdapter = new HospitalInfoListAdapter(mHospitalList);

        mHospitalInfoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The hospital's id is sent to HospitalDetailActivity under the key hospital_id.
                HospitalInfo hospitalInfo = (HospitalInfo) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("hospital_id", hospitalInfo.getId());
                ActivityTools.startActivity(MainSearchHospitalListTabFragment.this.mContext, HospitalDetailActivity.class, bundle, false);
            }
        });
    }

    public void updateSearch(HospitalListResult hospitalListResult) {
        // 关闭加载状态
        if (mHospitalInfoListAdapter != null) {
            // Runs even when the result is null, so the loading footer always stops.
            mHospitalInfoListAdapter.loadMoreComplete();
        }

        if (hospitalListResult != null) {
            updateHospitalListResult(hospitalListResult);
        }
    }

    public void updateHospitalListResult(HospitalListResult hospitalListResult) {
        List<HospitalInfo> hospitalList = hospitalListResult.getData();
        // Example: a result with current_page 1 and five hospitals replaces the list and may turn
        // off load-more if the rows do not fill the view. current_page 3 with five hospitals
        // appends them. current_page 3 with none calls loadMoreEnd.
        mCurrentPager = hospitalListResult.getCurrent_page();
        if (hospitalList != null && hospitalList.size() > 0) {
            if (mCurrentPager == 1) {
                mHospitalInfoListAdapter.setNewData(hospitalList);
                mHospitalInfoListAdapter.disableLoadMoreIfNotFullPage(mRecyclerViewHospital);
            } else {
                mHospitalInfoListAdapter.addData(hospitalList);
            }
        } else {
            if (mCurrentPager == 1) {
                //获取空的页面显示
                mHospitalInfoListAdapter.setNewData(mHospitalList);
                // Only an empty first page shows the no-data layout; an empty later page keeps the
                // rows already shown.
                mHospitalInfoListAdapter.setEmptyView(R.layout.layout_mainsearch_nodata, mRecyclerViewHospital);
            } else {
                mHospitalInfoListAdapter.loadMoreEnd();
            }
        }
    }

    private void closeKeyboard() {
        // A null decor view means there is no window token yet, so the keyboard is left alone.
        View view = mContext.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    ///刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Requesting page 1 means the returned result goes down the replace branch and clears what
        // was appended earlier.
        mCurrentPager = 1;
        mContext.searchFromKeyword(mCurrentPager);
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is requested without advancing mCurrentPager; the result then sets
        // mCurrentPager.
        mContext.searchFromKeyword(mCurrentPager + 1);
    }
}
