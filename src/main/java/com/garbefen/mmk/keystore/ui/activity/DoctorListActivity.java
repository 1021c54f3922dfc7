/*
 * Shows a paged list of doctors that can be filtered and supports pull-to-refresh and load-more;
 * tapping a row opens that doctor's details. onCreate builds the list view in code, asks the
 * presenter for job titles and for keyword tags, and starts the first doctor query. The job-title
 * result builds the dropdown menu with region, title and rating panels, and the list view becomes
 * the menu's content. The region, job id, rating order, selected keyword ids and page number live
 * in fields that queryDoctorList copies into every request, and each filter change reloads from
 * page 1 through autoRequest. queryDoctorListResult replaces the rows for page 1 and appends them
 * for later pages.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.CategoryBean;
import com.garbefen.mmk.keystore.bean.Doctor;
import com.garbefen.mmk.keystore.bean.ProjectBean;
import com.garbefen.mmk.keystore.bean.ProvinceBean;
import com.garbefen.mmk.keystore.greendao.ProvinceBeanDaoImpl;
import com.garbefen.mmk.keystore.http.message.request.DoctorListRequest;
import com.garbefen.mmk.keystore.http.message.result.DoctorInfoResult;
import com.garbefen.mmk.keystore.http.message.result.DoctorJobData;
import com.garbefen.mmk.keystore.http.message.result.DoctorListResult;
import com.garbefen.mmk.keystore.http.message.result.DoctorListResultBean;
import com.garbefen.mmk.keystore.http.message.result.DoctorRecommondProjectListResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalDeilResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalListResult;
import com.garbefen.mmk.keystore.mvp.cotract.HospitalContact;
import com.garbefen.mmk.keystore.mvp.model.HospitalModel;
import com.garbefen.mmk.keystore.mvp.presenter.HospitalPresenter;
import com.garbefen.mmk.keystore.ui.adapter.DoctorListAdapter2;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.CustomLoadMoreView;
import com.garbefen.mmk.keystore.widget.dropdownmenu.DropDownMenu;
import com.garbefen.mmk.keystore.widget.RecycleViewDivider;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Serves as the presenter's view for the shared hospital contract, so the callbacks this screen
 * does not use are left empty; it is also the swipe-refresh listener registered in
 * initRecyclerView.
 */
public class DoctorListActivity extends BaseAbstractActivity<HospitalPresenter, HospitalModel> implements HospitalContact.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * 地区、职称  评分
     */
    @BindView(R.id.dropdownmenu_doctor_list_search)
    DropDownMenu mDropdownMenu;
    /**
     * 下拉刷新控件
     */
    @BindView(R.id.refresh_doctor_list)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * 是否是第一次加载数据
     */
    private boolean isFirst = true;

    /**
     * 热词标签
     */
    @BindView(R.id.tag_doctor_list)
    TagFlowLayout mTagFlowLayout;

    /**
     * 选择数据布局
     */
    private List<View> mDropDownMenuViews = new ArrayList<>();
    /**
     * 职称数据
     */
    private List<DoctorJobData> mJobList = new ArrayList<>();
    /**
     * 医生数据
     */
    private List<DoctorListResultBean> mDoctorList = new ArrayList<>();

    /**
     * 地区
     */
    private String mProvince = "0";
    /**
     * 职称
     */
    private String mJob = "0";
    /**
     * 评分排序
     */
    private String mStarOrder = null;

    /**
     * One-based page number. autoRequest and onRefresh set it back to 1, and load-more increments
     * it; queryDoctorListResult checks for 1 to decide between replacing and appending rows.
     */
    private int mPage = 1;
    /**
     * Sent as the page size with every request, so a full page has 10 rows.
     */
    private int mPageSize = 10;
    /**
     * Set in onCreate and used as the context for every view and layout manager built in code.
     */
    private Context mContext;

    /**
     * 医生adapter
     */
    private DoctorListAdapter2 mDoctorListAdapter;
    /**
     * Created in onCreate, not bound from the layout; initDropDownMenu hands it to the dropdown
     * menu as content, and it is also the parent for the empty view and for the not-full-page
     * check.
     */
    RecyclerView mRecyclerView;
    /**
     * Reassigned by each dropdown panel builder; because setStarAdapter runs last in
     * initDropDownMenu, the field ends up holding the rating panel's adapter.
     */
    private BaseQuickAdapter mDropDownItemAdapter;
    /**
     * Comma-joined ids of the selected keyword tags, sent as the label ids. It is null until a tag
     * selection changes and becomes an empty string when every tag is cleared.
     */
    private String mKeyWords;

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        // Sets the title and a right-hand search icon; tapping the icon opens MainSearchActivity.
        builder.setTitle("品质医生")
                .addRightImage(R.mipmap.icon_search_hospital_list, v -> {
                    ActivityTools.startActivity(DoctorListActivity.this, MainSearchActivity.class,false);
                });
        return builder;
    }

    /**
     * The order matters: views are bound first, then the list is built, then the three requests go
     * out.
     */
    @Override
    protected void onCreate() {
        // Must run before initRecyclerView, which calls setRefreshing and setOnRefreshListener on
        // the bound mRefreshLayout.
        ButterKnife.bind(this);
        mContext = this;
        // The list view is created here because initRecyclerView and the later dropdown setup both
        // need it to exist.
        mRecyclerView = new RecyclerView(mContext);
        initRecyclerView();
        // The dropdown menu is only built once this request's result reaches queryJobListResult.
        mPresenter.queryJobListRequest();
        mPresenter.queryDoctorKeyWordListRequest();
        autoRequest();
    }


    /**
     * Posts to the refresh layout's queue so the spinner is started on the UI thread after the
     * layout is attached. Resetting to page 1 makes the result replace the current rows instead of
     * appending to them.
     */
    private void autoRequest() {
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mPage=1;
                mRefreshLayout.setRefreshing(true);
                queryDoctorList();
            }
        });

    }

    /**
     * Builds the region, title and rating panels. mDropDownMenuViews and tabList must line up by
     * index: 0 is region, 1 is title, 2 is rating.
     */
    private void initDropDownMenu() {
        //地区
        RecyclerView mProvinceRecyclerVIew = new RecyclerView(mContext);
        // Region options come from ProvinceBeanDaoImpl, so they do not wait for any network
        // result.
        setDropDownProvinceItemAdapter(ProvinceBeanDaoImpl.getProvinceList(), mProvinceRecyclerVIew);
        //职称
        RecyclerView mJobRecyclerView = new RecyclerView(mContext);
        setDropDownJobItemAdapter(mJobList, mJobRecyclerView);
        //评分
        RecyclerView mStarRecyclerView = new RecyclerView(mContext);
        setStarAdapter(mStarRecyclerView);
        mDropDownMenuViews.add(mProvinceRecyclerVIew);
        mDropDownMenuViews.add(mJobRecyclerView);
        mDropDownMenuViews.add(mStarRecyclerView);
        List<String> tabList = new ArrayList<>();
        tabList.add("地区");
        tabList.add("职称");
        tabList.add("评分");
        // The tab labels, the panel views and the doctor list view are passed together, so the
        // list sits under the tabs as the menu's content.
        mDropdownMenu.setLastNoArrowDropDownMenu(tabList, mDropDownMenuViews, mRecyclerView);
        // A tab click sets descending rating order and reloads from page 1; the region and title
        // filters keep their values.
        mDropdownMenu.addTabClickListener(new DropDownMenu.OnTabClickListener() {
            @Override
            public void onClick() {
                mStarOrder="star-desc";
                autoRequest();
            }
        });
    }

    /**
     * The rating panel's item list starts empty. Clicking an item shows its text on the tab, sets
     * descending rating order, closes the menu and reloads.
     */
    private void setStarAdapter(RecyclerView mStarRecyclerView) {
        List<String> mStarList = new ArrayList<>();
        LinearLayoutManager mStarLayoutManager = new LinearLayoutManager(mContext);
        mStarLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mStarRecyclerView.setLayoutManager(mStarLayoutManager);
        mStarRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        mDropDownItemAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.drop_down_popu_select_item, mStarList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_drop_down_popu_select_value, item);
            }
        };
        mStarRecyclerView.setAdapter(mDropDownItemAdapter);
        mDropDownItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mStarOrder = "star-desc";
                mDropdownMenu.setTabText((String) adapter.getData().get(position));
                mDropdownMenu.closeMenu();
                autoRequest();
            }
        });

    }

    /**
     * The job-title panel. The click handler reads the mJobList parameter, which hides the field
     * of the same name, so it indexes the list that was given when the panel was built.
     */
    private void setDropDownJobItemAdapter(List<DoctorJobData> mJobList, RecyclerView mProvinceRecyclerVIew) {
        LinearLayoutManager mTypeLayoutManager = new LinearLayoutManager(mContext);
        mTypeLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mProvinceRecyclerVIew.setLayoutManager(mTypeLayoutManager);
        mProvinceRecyclerVIew.setBackgroundColor(getResources().getColor(R.color.white));
        mDropDownItemAdapter = new BaseQuickAdapter<DoctorJobData, BaseViewHolder>(R.layout.drop_down_popu_select_item, mJobList) {
            @Override
            protected void convert(BaseViewHolder helper, DoctorJobData item) {
                helper.setText(R.id.tv_drop_down_popu_select_value, item.getNamed());
            }
        };
        mProvinceRecyclerVIew.setAdapter(mDropDownItemAdapter);
        mDropDownItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mDropdownMenu.setTabText(mJobList.get(position).getNamed());
                // Choosing a title clears the rating sort, so the reload returns to the default
                // order.
                mStarOrder = null;
                // The chosen title's id replaces mJob, which queryDoctorList sends as the position
                // id.
                mJob = mJobList.get(position).getId();
                mDropdownMenu.closeMenu();
                autoRequest();
            }
        });

    }

    /**
     * The region panel, built the same way as the title panel; a click stores the region id in
     * mProvince and clears the rating sort.
     */
    private void setDropDownProvinceItemAdapter(List<ProvinceBean> mProvinceList, RecyclerView mProvinceRecyclerVIew) {
        LinearLayoutManager mTypeLayoutManager = new LinearLayoutManager(mContext);
        mTypeLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mProvinceRecyclerVIew.setLayoutManager(mTypeLayoutManager);
        mProvinceRecyclerVIew.setBackgroundColor(getResources().getColor(R.color.white));
        mDropDownItemAdapter = new BaseQuickAdapter<ProvinceBean, BaseViewHolder>(R.layout.drop_down_popu_select_item, mProvinceList) {
            @Override
            protected void convert(BaseViewHolder helper, ProvinceBean item) {
                helper.setText(R.id.tv_drop_down_popu_select_value, item.getName());
            }
        };
        mProvinceRecyclerVIew.setAdapter(mDropDownItemAdapter);
        mDropDownItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click handler indexes the mProvinceList parameter, so positions match the
                // rows this adapter displays.
                mDropdownMenu.setTabText(mProvinceList.get(position).getName());
                mStarOrder = null;
                mProvince = mProvinceList.get(position).getId();
                mDropdownMenu.closeMenu();
                autoRequest();
            }
        });

    }

    /**
     * 请求医生推荐列表数据
     */
    private void queryDoctorList() {
        // Reads every filter field as it stands at call time; a null mStarOrder or mKeyWords is
        // passed into the request unchanged.
        DoctorListRequest request = new DoctorListRequest();
        request.setPageNum(mPage);
        request.setLabelsIds(mKeyWords);
        request.setPageSize(mPageSize);
        request.setProvinceId(mProvince);
        request.setPositionId(mJob);
        request.setOrder(mStarOrder);
        mPresenter.queryDoctorListRequest(request);

    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Turning off item animation means replaced or appended rows appear without animation.
        mRecyclerView.setItemAnimator(null);
        // Adds a 1-pixel vertical divider in the divider colour between rows.
        RecycleViewDivider mViewDivider = new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 1, R.color.divider);
        mRecyclerView.addItemDecoration(mViewDivider);
        // Must come before the next lines, which configure mDoctorListAdapter.
        initAdapter();
        // Asks the adapter to request the next page while 5 rows still remain below the visible
        // area.
        mDoctorListAdapter.setPreLoadNumber(5);
        mDoctorListAdapter.setLoadMoreView(new CustomLoadMoreView());
        mDoctorListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advancing the page before querying makes queryDoctorListResult append the result
                // rather than replace the list.
                mPage++;
                queryDoctorList();
            }
        });
        mRecyclerView.setAdapter(mDoctorListAdapter);
        // The spinner stays off until autoRequest or a swipe turns it on.
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setOnRefreshListener(this);
    }

    private void initAdapter() {
        mDoctorListAdapter =
                new DoctorListAdapter2(mDoctorList);
        mDoctorListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions that fall past the end of the data list.
                if (position < mDoctorListAdapter.getData().size()) {
                    DoctorListResultBean item = (DoctorListResultBean) adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    // The detail screen receives the doctor's id under the key doctor_id.
                    bundle.putString("doctor_id", item.getId());
                    ActivityTools.startActivity(DoctorListActivity.this, DoctorDetailActivity.class, bundle, false);
                }
            }
        });


    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_doctor_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void queryJobListResult(List<DoctorJobData> mJobList) {
        // On a null result the previous list is kept (initially empty), and the menu is still
        // built.
        if (mJobList != null) {
            this.mJobList = mJobList;
        }
        initDropDownMenu();

    }

    @Override
    public void queryDoctorKeyWordListResult(List<DoctorListResultBean.TagListBean> doctorKeywordList) {
        // The tag row is shown only when at least one keyword arrives; otherwise it is removed
        // from the layout.
        if (doctorKeywordList != null && doctorKeywordList.size() > 0) {
            mTagFlowLayout.setVisibility(View.VISIBLE);
            setKeyWordData(doctorKeywordList);
        } else {
            mTagFlowLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void queryDoctorDetailResult(DoctorInfoResult doctorInfoResult) {

    }

    @Override
    public void queryDoctorProjectResult(List<ProjectBean> doctorProjectList) {

    }

    @Override
    public void queryDoctorRecommendProjectResult(DoctorRecommondProjectListResult doctorRecommondProjectListResult) {

    }

    @Override
    public void queryDoctorListResult(DoctorListResult doctorListResult) {
        // Both the refresh spinner and the load-more footer are stopped before the result is
        // checked, so neither stays on after an empty or failed page.
        mRefreshLayout.setRefreshing(false);
        mDoctorListAdapter.loadMoreComplete();
        // Clears isFirst on the first result that carries doctor keywords.
        if (doctorListResult != null && doctorListResult.getDoctor_keywords() != null && doctorListResult.getDoctor_keywords().size() > 0 && isFirst) {
            isFirst = false;
        }
        if (doctorListResult != null && doctorListResult.getList() != null && doctorListResult.getList().size() > 0) {
            // Page 1 means a fresh query after a refresh or filter change, so the old rows are
            // dropped.
            if (mPage == 1) {
                mDoctorListAdapter.setNewData(doctorListResult.getList());
                // If the first page does not fill the screen, load-more is turned off so it does
                // not fire at once.
                mDoctorListAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);

            } else {
                mDoctorListAdapter.addData(doctorListResult.getList());

            }
        } else {
            // An empty first page shows the no-doctor layout and replaces the adapter's rows with
            // the contents of mDoctorList, the list the adapter was created with.
            if (mPage == 1) {
                mDoctorListAdapter.setEmptyView(R.layout.layout_no_doctor, mRecyclerView);
                mDoctorListAdapter.replaceData(mDoctorList);
            } else {
                // An empty later page tells the adapter there are no more pages, which stops
                // further load-more requests.
                mDoctorListAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * Builds the tag row from the keyword list; each selection change rebuilds mKeyWords and
     * reloads from page 1.
     */
    private void setKeyWordData(List<DoctorListResultBean.TagListBean> doctorKeywordList) {
        TagAdapter<DoctorListResultBean.TagListBean> mProjectAdapter = new TagAdapter<DoctorListResultBean.TagListBean>(doctorKeywordList) {
            @Override
            public View getView(FlowLayout parent, int position, DoctorListResultBean.TagListBean item) {
                // Each tag is inflated from its own layout with attachToRoot false, because the
                // flow layout adds the returned view itself.
                AppCompatTextView tv = (AppCompatTextView) getLayoutInflater().inflate(R.layout.layout_doctor_keyword,
                        mTagFlowLayout, false);
                tv.setText(item.getName());
                return tv;

            }
        };
        mTagFlowLayout.setAdapter(mProjectAdapter);
        mTagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                StringBuilder sb = new StringBuilder();
                if (selectPosSet.size() > 0) {
                    for (Integer selectPos : selectPosSet) {
                        // Each selected position adds its id and a comma. For example, picking
                        // tags with ids 7 and 9 gives "7,9,", and the next step trims this to
                        // "7,9". The order follows the set's iteration order.
                        sb.append(doctorKeywordList.get(selectPos).getId()+ ",");
                    }
                    mKeyWords = sb.substring(0, sb.length() - 1);
                } else {
                    // When every tag is cleared, an empty string is sent rather than null.
                    mKeyWords = "";
                }
                // A keyword change also drops the rating sort, just as region and title changes
                // do.
                mStarOrder = null;
                mPage = 1;
                autoRequest();
            }
        });

    }

    @Override
    public void queryHospitalItemListResult(List<ProjectBean> hospitalItemList) {

    }

    @Override
    public void queryHospitalItemCommunityResult(List<CategoryBean> listCommunityResults) {

    }

    @Override
    public void queryHospitalDetailResult(HospitalDeilResult doctor_hospital) {

    }

    @Override
    public void queryHospitalDetailDocotResult(List<Doctor> doctor_hospital) {

    }

    @Override
    public void queryCollnectResult(boolean result) {

    }

    @Override
    public void queryCancleCollnectResult(boolean result) {

    }

    @Override
    public void queryHospitalListResult(HospitalListResult hospitalListResult) {

    }

    /**
     * Does the same as autoRequest but without posting, because the swipe callback already runs on
     * the UI thread.
     */
    @Override
    public void onRefresh() {
        mPage=1;
         mRefreshLayout.setRefreshing(true);
          queryDoctorList();

    }
}
