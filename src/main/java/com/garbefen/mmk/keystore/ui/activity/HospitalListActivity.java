/*
 * Shows a paged, filterable list of hospitals with pull-to-refresh and load-more, and opens a
 * detail screen for a tapped row. On start it asks for location permission, requests the project
 * categories, builds the list and posts a first refresh. The three drop-down panels (region,
 * project, sort) are built only when the category result arrives. Each panel choice stores a
 * filter in a field and triggers a refresh. queryHospitalList reads mProvince, mCateId,
 * mHospitalTagLebelSort and mCurrentPage to build every request, and the presenter answers through
 * queryHospitalListResult, which uses mCurrentPage to decide whether to replace or append rows.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;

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
import com.garbefen.mmk.keystore.bean.HospitalListBean;
import com.garbefen.mmk.keystore.bean.ProjectBean;
import com.garbefen.mmk.keystore.bean.ProvinceBean;
import com.garbefen.mmk.keystore.greendao.ProvinceBeanDaoImpl;
import com.garbefen.mmk.keystore.http.message.request.HospitalListRequest;
import com.garbefen.mmk.keystore.http.message.request.TypeRequest;
import com.garbefen.mmk.keystore.http.message.result.DoctorInfoResult;
import com.garbefen.mmk.keystore.http.message.result.DoctorJobData;
import com.garbefen.mmk.keystore.http.message.result.DoctorListResult;
import com.garbefen.mmk.keystore.http.message.result.DoctorListResultBean;
import com.garbefen.mmk.keystore.http.message.result.DoctorRecommondProjectListResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalDeilResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalListResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalTagLebelSort;
import com.garbefen.mmk.keystore.mvp.cotract.HospitalContact;
import com.garbefen.mmk.keystore.mvp.model.HospitalModel;
import com.garbefen.mmk.keystore.mvp.presenter.HospitalPresenter;
import com.garbefen.mmk.keystore.ui.adapter.HospitalListAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.PermissionUtil;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.CustomLoadMoreView;
import com.garbefen.mmk.keystore.widget.VDialog;
import com.garbefen.mmk.keystore.widget.dropdownmenu.DropDownMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构列表
 *
 */
public class HospitalListActivity extends BaseAbstractActivity<HospitalPresenter, HospitalModel> implements HospitalContact.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * 下拉刷新控件
     */
    @BindView(R.id.refresh_hospital_list)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * 机构推荐列表
     */
    RecyclerView mRecyclerView;
    /**
     * 机构列表数据
     */
    private List<HospitalListBean> mHospitalList = new ArrayList<>();
    /**
     * 机构列表适配器
     */
    private HospitalListAdapter mHospitalInfoListAdapter;
    /**
     * 机构排序标签
     */
    private HospitalTagLebelSort mHospitalTagLebelSort = null;
    /**
     * 下拉Dropdwon标题
     */
    @BindView(R.id.dropdownmenu_hospital_list_search)
    DropDownMenu mDropDownMenu;

    // 当前页码
    private int mCurrentPage = 1;
    // 每页加载个数
    private int mPageSize = 10;
    /**
     * Holds this activity, used as context for views and for the permission dialog; it is assigned
     * in onCreate before anything reads it.
     */
    private HospitalListActivity mContext;
    /**
     * Panel views handed to DropDownMenu in tab order (region, project, sort), matching the order
     * of the titles list in initDropDownMenu.
     */
    private List<View> mDropDownMenuViews = new ArrayList<>();

    //地区对象
    private String mProvince;
    //项目对象
    private String mCateId;

    /**
     * Points at whichever drop-down adapter was built last. Each panel's click listener is
     * attached right after its own adapter is created, so reassigning this field does not detach
     * earlier listeners.
     */
    private BaseQuickAdapter mDropDownItemAdapter;
    /**
     * Project categories from the server; it starts empty and is replaced only by a non-null
     * result.
     */
    private List<CategoryBean> mHospitalItemCommodityList = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    /**
     * Titles the screen and adds a right-side search icon that opens MainSearchActivity.
     */
    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("严选机构")
                .addRightImage(R.mipmap.icon_search_hospital_list,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //去往搜索页面
                                ActivityTools.startActivity(HospitalListActivity.this, MainSearchActivity.class, false);
                            }
                        });
        return builder;
    }


    @Override
    protected void onCreate() {
        // Views must be bound before mRefreshLayout and mDropDownMenu are used below.
        ButterKnife.bind(this);
        // Set before the permission request, because the handler's dialog case reads mContext.
        mContext = this;
        // Permission outcomes arrive as messages on handler, which is handled at the bottom of
        // this class.
        PermissionUtil.getLocationPermission(this, handler);
        //获取所有项目
        getHospitalItemCommodity();
        // The list is created in code rather than bound; initDropDownMenu later passes it to the
        // drop-down menu together with the panels.
        mRecyclerView = new RecyclerView(mContext);
        initRecyclerView();
        // Posting defers the spinner and the first load until the layout is attached, so
        // setRefreshing(true) takes effect; onRefresh then loads page 1.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });

    }

    /**
     * 自动刷新
     */
    private void autoRequest() {
        // Same posted refresh as in onCreate. Every drop-down choice calls this, and onRefresh
        // resets to page 1, so a new filter never appends to the old results.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    /**
     * 获取机构项目大类
     */
    private void getHospitalItemCommodity() {
        TypeRequest typeRequest = new TypeRequest();
        // The value 3 is sent as given; the answer arrives in queryHospitalItemCommunityResult,
        // which then builds the drop-down menu.
        typeRequest.setType(3);
        mPresenter.getHospitalItemAllTypeRequest(typeRequest);
    }

    /**
     * 机构列表请求
     */
    private void queryHospitalList() {
        // mCateId and mProvince stay null until the user picks a project or region, so those
        // filters are sent unset at first.
        HospitalListRequest hospitalListRequest = new HospitalListRequest();
        hospitalListRequest.setFirstCategories(mCateId);
        hospitalListRequest.setProvince(mProvince);
        hospitalListRequest.setPageNum(mCurrentPage);
        hospitalListRequest.setPageSize(mPageSize);
        //处理机构请求排序规则
        if (mHospitalTagLebelSort != null) {
            switch (mHospitalTagLebelSort.getType()) {
                case 0:
                    hospitalListRequest.setOrderByTagsId(mHospitalTagLebelSort.getId());
                    break;
                case 1:
                    hospitalListRequest.setOrderByLabelsId(mHospitalTagLebelSort.getId());
                    break;
                default:
                    break;
            }

        }
        mPresenter.queryHospitalListRequest(hospitalListRequest);
    }

    /**
     * 初始机构推荐列表
     */
    private void initRecyclerView() {
        mRecyclerView.setItemAnimator(null);
        // A fixed size lets the list skip re-measuring itself when its rows change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setPadding(0, SystemUtil.dip2px(this, 5), 0, 0);
        initAdapter();
        // Load-more fires when the user scrolls within 5 rows of the end, and the request goes
        // through onLoadMoreRequested.
        mHospitalInfoListAdapter.setPreLoadNumber(5);
        mHospitalInfoListAdapter.setLoadMoreView(new CustomLoadMoreView());
        mHospitalInfoListAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mHospitalInfoListAdapter);
        mRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * 初始adapter
     */
    private void initAdapter() {
        mHospitalInfoListAdapter = new HospitalListAdapter(mHospitalList);
        mHospitalInfoListAdapter.setOnItemClickListener((adapter1, view2, position2) -> {
            // Positions at or past the end of the adapter's data are ignored.
            if (position2 < mHospitalInfoListAdapter.getData().size()) {
                HospitalListBean hospitalInfo = (HospitalListBean) adapter1.getData().get(position2);
                Bundle bundle = new Bundle();
                // The hospital id is passed as a string under the key hospital_id.
                bundle.putString("hospital_id", String.valueOf(hospitalInfo.getId()));
                ActivityTools.startActivity(this, HospitalDetailActivity.class, bundle, false);
            }
        });
    }

    /**
     * 初始化Dropdown列表
     */
    private void initDropDownMenu() {
        // Panels must be added in the same order as the titles: region, project, sort.
        RecyclerView recyclerViewOne = new RecyclerView(mContext);
        // 地区
        setDropDownProvinceItemAdapter(ProvinceBeanDaoImpl.getProvinceList(), recyclerViewOne);
        // 项目
        RecyclerView recyclerViewTwo = new RecyclerView(mContext);
        setDropDownProjectItemAdapter(mHospitalItemCommodityList, recyclerViewTwo);
        // 排序
        RecyclerView recyclerViewThree = new RecyclerView(mContext);
        setHospitalSortAdapter(recyclerViewThree);
        mDropDownMenuViews.add(recyclerViewOne);
        mDropDownMenuViews.add(recyclerViewTwo);
        mDropDownMenuViews.add(recyclerViewThree);
        List<String> titles = new ArrayList<>();
        titles.add("地区");
        titles.add("项目");
        titles.add("智能排序");
        // Because this runs only from queryHospitalItemCommunityResult, the menu and its content
        // list are set up only after the category request has answered.
        mDropDownMenu.setDropDownMenu(titles, mDropDownMenuViews, mRecyclerView);
    }

    /**
     * 地区列表
     *
     * @param provinceList
     */
    private void setDropDownProvinceItemAdapter(List<ProvinceBean> provinceList, RecyclerView provinceRecyclerView) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        provinceRecyclerView.setLayoutManager(manager);
        provinceRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        mDropDownItemAdapter = new BaseQuickAdapter<ProvinceBean, BaseViewHolder>(R.layout.drop_down_popu_select_item, provinceList) {
            @Override
            protected void convert(BaseViewHolder helper, ProvinceBean item) {
                helper.setText(R.id.tv_drop_down_popu_select_value, item.getName());
            }
        };
        provinceRecyclerView.setAdapter(mDropDownItemAdapter);
        mDropDownItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a region shows its name on the tab, stores its id as the region filter
                // and reloads from page 1.
                mDropDownMenu.setTabText(provinceList.get(position).getName());
                mProvince = provinceList.get(position).getId();
                mDropDownMenu.closeMenu();
                autoRequest();
            }
        });
    }

    /**
     * 改变项目二级分类
     *
     * @param projectCategoryList
     */
    private void setDropDownProjectItemAdapter(List<CategoryBean> projectCategoryList, RecyclerView projectItemRecyclerView) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        projectItemRecyclerView.setLayoutManager(manager);
        projectItemRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        mDropDownItemAdapter = new BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.drop_down_popu_select_item, projectCategoryList) {
            @Override
            protected void convert(BaseViewHolder helper, CategoryBean item) {
                helper.setText(R.id.tv_drop_down_popu_select_value, item.getName());
            }
        };
        projectItemRecyclerView.setAdapter(mDropDownItemAdapter);
        mDropDownItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mDropDownMenu.setTabText(projectCategoryList.get(position).getName());
                // The numeric id is turned into a string for the request's category filter.
                mCateId = projectCategoryList.get(position).getId() + "";
                mDropDownMenu.closeMenu();
                autoRequest();
            }
        });
    }

    /**
     * 智能排序
     *
     * @param recyclerView
     */
    private void setHospitalSortAdapter(RecyclerView recyclerView) {
        // Sort options come from saved preferences. If none are stored, the panel keeps its layout
        // but gets no adapter and shows no entries.
        List<HospitalTagLebelSort> arrayList = SPUtils.getHospitalSortResult();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        if (arrayList == null) return;
        mDropDownItemAdapter = new BaseQuickAdapter<HospitalTagLebelSort, BaseViewHolder>(R.layout.drop_down_popu_select_item, arrayList) {
            @Override
            protected void convert(BaseViewHolder helper, HospitalTagLebelSort item) {
                helper.setText(R.id.tv_drop_down_popu_select_value, item.getName());
            }
        };
        recyclerView.setAdapter(mDropDownItemAdapter);
        mDropDownItemAdapter.setOnItemClickListener((adapter1, view1, position1) -> {
            // The whole chosen entry is kept, because queryHospitalList needs both its type and
            // its id.
            mHospitalTagLebelSort = (HospitalTagLebelSort) adapter1.getData().get(position1);
            mDropDownMenu.setTabText(mHospitalTagLebelSort.getName());
            mDropDownMenu.closeMenu();
            autoRequest();
        });
    }

    @Override
    public void queryHospitalListResult(HospitalListResult hospitalInfoListResult) {
        // Both indicators are cleared first, whatever the result, so neither spinner stays on.
        mRefreshLayout.setRefreshing(false);
        mHospitalInfoListAdapter.loadMoreComplete();
        if (hospitalInfoListResult != null && hospitalInfoListResult.getList() != null && hospitalInfoListResult.getList().size() > 0) {
            // Page 1 replaces the rows and later pages append. disableLoadMoreIfNotFullPage turns
            // load-more off when the first page's rows do not fill the list, so a short result
            // such as 3 rows does not set off a second request.
            if (mCurrentPage == 1) {
                mHospitalInfoListAdapter.setNewData(hospitalInfoListResult.getList());
                mHospitalInfoListAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
            } else {
                mHospitalInfoListAdapter.addData(hospitalInfoListResult.getList());
            }
        } else if (mCurrentPage == 1) {
            mHospitalInfoListAdapter.setEmptyView(R.layout.layout_no_doctor, mRecyclerView);
            mHospitalInfoListAdapter.replaceData(mHospitalList);
        } else {
            // An empty later page, for example page 3 with no rows, marks the end, so no further
            // load-more is requested.
            mHospitalInfoListAdapter.loadMoreEnd();
        }
    }

    /**
     * 项目大类数据
     *
     * @param hospitalItemCommodityList
     */
    @Override
    public void queryHospitalItemCommunityResult(List<CategoryBean> hospitalItemCommodityList) {
        // A null result keeps the current list, but the menu is still built so the region and sort
        // panels work.
        if (hospitalItemCommodityList != null) {
            mHospitalItemCommodityList = hospitalItemCommodityList;
        }
        initDropDownMenu();
    }


    @Override
    public void hideLoading() {
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so queryHospitalListResult sees a value above 1
        // and appends.
        mCurrentPage++;
        queryHospitalList();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes queryHospitalListResult replace the rows rather than append.
        mCurrentPage = 1;
        queryHospitalList();
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_hospital_list;
    }

    /**
     * The contract callbacks from here on have no use on this list and are left empty, so results
     * of those kinds are ignored.
     */
    @Override
    public void queryCancleCollnectResult(boolean collected) {
    }

    @Override
    public void queryCollnectResult(boolean collected) {
    }

    @Override
    public void queryDoctorDetailResult(DoctorInfoResult doctorInfoResult) {

    }

    @Override
    public void queryDoctorKeyWordListResult(List<DoctorListResultBean.TagListBean> hospitalTagLabelItem) {

    }

    @Override
    public void queryDoctorListResult(DoctorListResult doctorInfoListResult) {

    }

    @Override
    public void queryDoctorProjectResult(List<ProjectBean> projectResult) {

    }

    @Override
    public void queryDoctorRecommendProjectResult(DoctorRecommondProjectListResult doctorRecommondProjectListResult) {

    }

    @Override
    public void queryHospitalDetailDocotResult(List<Doctor> doctors) {

    }

    @Override
    public void queryHospitalDetailResult(HospitalDeilResult hospitalDeilResult) {

    }

    @Override
    public void queryHospitalItemListResult(List<ProjectBean> projectResult) {

    }

    @Override
    public void queryJobListResult(List<DoctorJobData> hospitalResult) {

    }

    @Override
    public void showErrorTip() {
    }

    @Override
    public void showLoading(String message) {

    }

    /********************** 定位权限返回监听 *********************************/
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only -2 and 102 act; -1 and 1 are accepted and ignored.
            switch (msg.what) {
                case -1:
                case 1:
                    break;
                // Opens the system app-details settings page for this package, where permissions
                // can be changed.
                case 102:
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                    break;
                case -2:
                    // Shows an explanation dialog with cancel and go-to-settings buttons, and
                    // passes this same handler to it.
                    VDialog.getDialogInstance().showCommonDialog(mContext, "请求权限", "本页面需要定位权限，请前往设置页面手动授权", "取消", "去设置", handler, null);
                    break;
            }

        }
    };


}
