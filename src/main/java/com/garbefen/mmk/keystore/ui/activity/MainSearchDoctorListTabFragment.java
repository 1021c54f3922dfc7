/*
 * Shows doctor search results in a paged list inside MainSearchActivity and opens a doctor's
 * detail screen when a row is tapped. The fragment never searches on its own: refresh and
 * load-more ask the activity for a page, and the activity passes the result back through
 * updateSearch. The page number in each result decides whether the list is replaced or extended.
 * mCurrentPager keeps the last page received, and load-more asks for the page after it.
 * updateDoctorListResult assumes initView has already built the adapter.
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
import com.garbefen.mmk.keystore.bean.DoctorBean;
import com.garbefen.mmk.keystore.http.message.result.DoctorListResult;
import com.garbefen.mmk.keystore.ui.adapter.DoctorListAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class MainSearchDoctorListTabFragment extends BaseFragment implements OnRefreshListener ,BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerview_doctor_main_search)
    RecyclerView mRecyclerView;

    /**
     * The host activity, which runs the searches and starts the detail screen.
     */
    private MainSearchActivity mContext;
    private DoctorListAdapter mDoctorListAdapter;
    /**
     * The list given to the adapter when it is built, and given again when a first page comes back
     * empty.
     */
    private List<DoctorBean> mDoctorList = new ArrayList<>();
    /**
     * The page number of the latest result, starting at 1.
     */
    private int mCurrentPager = 1;

    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_main_search_doctor;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // The cast throws ClassCastException if any other activity hosts this fragment.
        mContext = (MainSearchActivity)getActivity();
        initRecyclerView();
        closeKeyboard();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        initAdapter();

        mDoctorListAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more starts enabled; disableLoadMoreIfNotFullPage can switch it off after a first
        // page that does not fill the list.
        mDoctorListAdapter.setEnableLoadMore(true);
        mDoctorListAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mDoctorListAdapter);
    }

    private void initAdapter() {
        mDoctorListAdapter = new DoctorListAdapter(mDoctorList);
        mDoctorListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DoctorBean doctor = (DoctorBean) adapter.getData().get(position);
                // A null entry at the tapped position is ignored. Otherwise the doctor id is
                // passed under the key doctor_id.
                if (doctor != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("doctor_id", doctor.getId());
                    ActivityTools.startActivity(MainSearchDoctorListTabFragment.this.mContext, DoctorDetailActivity.class, bundle, false);
                }
            }
        });
    }

    private void closeKeyboard() {
        // peekDecorView returns null before the window has a decor view, and then there is no
        // window token to hide the keyboard from.
        View view = mContext.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void updateSearch(DoctorListResult doctorListResult) {
        // Ends the load-more footer even for a null result, so the footer does not stay in its
        // loading state.
        if (mDoctorListAdapter != null) {
            mDoctorListAdapter.loadMoreComplete();
        }

        if (doctorListResult != null) {
            updateDoctorListResult(doctorListResult);
        }
    }

    public void updateDoctorListResult(DoctorListResult doctorListResult) {
        // Example: current_page 1 with three doctors replaces the list. current_page 2 with three
        // doctors appends them. current_page 2 with none ends paging, and current_page 1 with none
        // shows the no-data layout.
        mCurrentPager = doctorListResult.getCurrent_page();
        List<DoctorBean> list = doctorListResult.getData();
        if (list != null && list.size()>0) {
            if (mCurrentPager == 1){
                mDoctorListAdapter.setNewData(list);

                mDoctorListAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
            }else {
                mDoctorListAdapter.addData(list);
            }
        }else {
            if (mCurrentPager == 1){
                mDoctorListAdapter.setNewData(mDoctorList);
                mDoctorListAdapter.setEmptyView(R.layout.layout_mainsearch_nodata, mRecyclerView);
            }else {
                mDoctorListAdapter.loadMoreEnd();
            }
        }
    }

    ///刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Asking for page 1 makes the returned result replace the list instead of appending to it.
        mCurrentPager = 1;
        mContext.searchFromKeyword(mCurrentPager);
    }

    @Override
    public void onLoadMoreRequested() {
        // mCurrentPager is not changed here; only a returned result changes it. If a request gets
        // no result, the next load-more asks for the same page again.
        mContext.searchFromKeyword(mCurrentPager + 1);
    }
}
