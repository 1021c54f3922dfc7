/*
 * Builds the combined results page of the main search, where each row is a MainSearchResult whose
 * item type picks one section: project, hospital, doctor or points-mall goods. For a section whose
 * list is not null, convert shows a "view all" header with the server's total and wires that
 * header to a MainSearchActivity method that switches to the category's own search. It also fills
 * a nested RecyclerView with at most the first two entries of the list. Tapping a preview entry
 * opens that entry's detail activity. Project entries are first copied into ProjectBean form so
 * ProjectListAdapter can render them.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.DoctorBean;
import com.garbefen.mmk.keystore.bean.HospitalInfo;
import com.garbefen.mmk.keystore.bean.HospitalItem;
import com.garbefen.mmk.keystore.bean.IntegralGoodsBean;
import com.garbefen.mmk.keystore.bean.ProjectBean;
import com.garbefen.mmk.keystore.http.message.result.MainSearchResult;
import com.garbefen.mmk.keystore.ui.activity.DoctorDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.HospitalDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.HospitalItemDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.IntergralMallDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.MainSearchActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页搜索内容适配器
 */

public class MainSearchAllAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * The host activity is kept as a MainSearchActivity so header clicks can call its
     * category-switch methods and the detail screens can be started from it.
     */
    private MainSearchActivity mContext;

    /**
     * The context must be a MainSearchActivity, or the cast throws ClassCastException. Item types
     * map to layouts: 4 is doctor, 3 is hospital, 1 is project and 2 is points mall. Type 2 gets a
     * layout only when is_hide_integral_mall is false.
     */
    public MainSearchAllAdapter(Context context, List data, boolean is_hide_integral_mall) {
        super(data);
        mContext = (MainSearchActivity) context;
        addItemType(4, R.layout.layout_mainsearch_all_doctor_item);
        addItemType(3, R.layout.layout_mainsearch_all_hospital_item);
        addItemType(1, R.layout.layout_mainsearch_all_project_item);
        if (!is_hide_integral_mall) {
            addItemType(2, R.layout.layout_mainsearch_all_intergral_mall_item);
        }
    }

    /**
     * Passes the list straight to the base adapter, which replaces its data and refreshes.
     */
    @Override
    public void setNewData(List data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Every row is cast to MainSearchResult, and its item type selects which section below is
        // bound.
        final MainSearchResult data = (MainSearchResult) item;
        int itemViewType = data.getItemType();
        switch (itemViewType) {
            case 1:  //项目
                final List<HospitalItem> hospitalItemListSub;
                final List<HospitalItem> hospitalItemList = data.getProjects();
                // A null list skips the whole section, so a recycled holder keeps its earlier
                // header text, click listener and nested adapter.
                if (hospitalItemList != null) {
                    // The count comes from the server's total summary, so it can be larger than
                    // the two previewed rows. Without a summary the header keeps the text from the
                    // layout.
                    if (data.getTotal() != null) {
                        helper.setText(R.id.tv_main_search_hospitalitem_num, "查看全部(" + data.getTotal().getProjects_total() + ")");
                    }
                    // The header click is wired even when the total is missing, and it asks the
                    // host activity to switch to the full project search.
                    helper.setOnClickListener(R.id.tv_main_search_hospitalitem_num, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.selectHospitalItemSearch();
                        }
                    });
                    RecyclerView rvProjectList = helper.getView(R.id.rv_main_search_all_hospital_item);
                    // With nested scrolling off, the preview rows move with the outer page instead
                    // of scrolling on their own.
                    rvProjectList.setNestedScrollingEnabled(false);
                    // The preview holds at most two entries. A size of 0 gives a new empty list, 1
                    // gives subList(0, 1), and 5 gives subList(0, 2). subList is a view over the
                    // server list, not a copy.
                    if (hospitalItemList.size() == 0) {
                        hospitalItemListSub = new ArrayList<>();
                    } else if (hospitalItemList.size() == 1) {
                        hospitalItemListSub = hospitalItemList.subList(0, 1);
                    } else {
                        hospitalItemListSub = hospitalItemList.subList(0, 2);
                    }
                    // With no entries no adapter is set, so the nested list shows whatever a
                    // recycled holder bound before, or nothing on a fresh one.
                    if (hospitalItemListSub.size() > 0) {
                        // The converted beans keep the preview list's order and size, so a click
                        // position indexes hospitalItemListSub directly.
                        ProjectListAdapter projectListAdapter = new ProjectListAdapter(hospitalItemToProjectBean(hospitalItemListSub));
                        projectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The position is bounds-checked against the preview list before
                                // get is called.
                                if (hospitalItemListSub.size() > 0 && position < hospitalItemListSub.size()) {
                                    HospitalItem hospitalItem = hospitalItemListSub.get(position);
                                    if (hospitalItem != null) {
                                        Bundle bundle = new Bundle();
                                        // The whole HospitalItem is passed in serialized form,
                                        // keyed by its class's simple name, for the detail screen
                                        // to read back.
                                        bundle.putSerializable(HospitalItem.class.getSimpleName(), hospitalItem);
                                        ActivityTools.startActivityBundle(mContext, HospitalItemDetailActivity.class, bundle, false);
                                    }
                                }
                            }
                        });
                        rvProjectList.setAdapter(projectListAdapter);
                    }
                }
                break;
            case 3:  //医院
                final List<HospitalInfo> hospitalInfoListSub;
                final List<HospitalInfo> hospitalInfoList = data.getHospital();
                // The hospital section follows the same pattern: header total, category switch,
                // and a preview of at most two entries.
                if (hospitalInfoList != null) {
                    if (data.getTotal() != null) {
                        helper.setText(R.id.tv_main_search_all_hospitallist_item_num, "查看全部(" + data.getTotal().getHospital_total() + ")");
                    }
                    helper.setOnClickListener(R.id.tv_main_search_all_hospitallist_item_num, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Asks the host activity to switch to the full hospital search.
                            mContext.selectHospitalListSearch();
                        }
                    });
                    RecyclerView rvHospitalList = helper.getView(R.id.rv_main_search_all_hospitallist_item);
                    rvHospitalList.setNestedScrollingEnabled(false);
                    // Same two-entry cap as the project section: 0 entries give an empty list, 1
                    // gives one row, and more give two.
                    if (hospitalInfoList.size() == 0) {
                        hospitalInfoListSub = new ArrayList<>();
                    } else if (hospitalInfoList.size() == 1) {
                        hospitalInfoListSub = hospitalInfoList.subList(0, 1);
                    } else {
                        hospitalInfoListSub = hospitalInfoList.subList(0, 2);
                    }
                    if (hospitalInfoListSub.size() > 0) {
                        HospitalInfoListAdapter hospitalInfoListAdapter = new HospitalInfoListAdapter(hospitalInfoListSub);
                        hospitalInfoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (hospitalInfoListSub.size() > 0 && position < hospitalInfoListSub.size()) {
                                    // Reads the entry from the nested adapter's data, which is
                                    // this same preview list, and passes only its id under
                                    // hospital_id.
                                    HospitalInfo hospitalInfo = (HospitalInfo) adapter.getData().get(position);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("hospital_id", hospitalInfo.getId());
                                    ActivityTools.startActivity(mContext, HospitalDetailActivity.class, bundle, false);
                                }
                            }
                        });
                        rvHospitalList.setAdapter(hospitalInfoListAdapter);
                    }
                }
                break;
            case 4:  //医生
                final List<DoctorBean> doctorBeanListSub;
                final List<DoctorBean> doctorList = data.getDoctor();
                // The doctor section repeats the pattern, with the doctor total in the header.
                if (doctorList != null) {
                    if (data.getTotal() != null) {
                        helper.setText(R.id.tv_main_search_all_doctorlist_item_num, "查看全部(" + data.getTotal().getDoctor_total() + ")");
                    }
                    helper.setOnClickListener(R.id.tv_main_search_all_doctorlist_item_num, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.selectDoctorListSearch();
                        }
                    });
                    RecyclerView rvDoctorList = helper.getView(R.id.rv_main_search_all_doctorlist_item);
                    rvDoctorList.setNestedScrollingEnabled(false);
                    if (doctorList.size() == 0) {
                        doctorBeanListSub = new ArrayList<>();
                    } else if (doctorList.size() == 1) {
                        doctorBeanListSub = doctorList.subList(0, 1);
                    } else {
                        doctorBeanListSub = doctorList.subList(0, 2);
                    }
                    if (doctorBeanListSub.size() > 0) {
                        DoctorListAdapter doctorListAdapter = new DoctorListAdapter(doctorBeanListSub);
                        // Here the adapter is attached before the listener is set. Either order
                        // works, because the listener is only read when a row is tapped.
                        rvDoctorList.setAdapter(doctorListAdapter);
                        doctorListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (doctorBeanListSub.size() > 0 && position < doctorBeanListSub.size()) {
                                    // Only the doctor's id goes to DoctorDetailActivity, under the
                                    // key doctor_id.
                                    DoctorBean doctorBean = (DoctorBean) adapter.getData().get(position);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("doctor_id", doctorBean.getId());
                                    ActivityTools.startActivity(mContext, DoctorDetailActivity.class, bundle, false);
                                }
                            }
                        });
                    }
                }
                break;
            case 2:  //积分商城
                final List<IntegralGoodsBean> integralGoodsBeanListSub;
                final List<IntegralGoodsBean> integralGoodsBeanList = data.getShops();
                if (integralGoodsBeanList != null) {
                    // The shops total drives this header's count.
                    if (data.getTotal() != null) {
                        helper.setText(R.id.tv_main_search_all_intergral_mall_item_num, "查看全部(" + data.getTotal().getShops_total() + ")");
                    }
                    helper.setOnClickListener(R.id.tv_main_search_all_intergral_mall_item_num, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.selectIntergralMallSearch();
                        }
                    });
                    RecyclerView rvIntegralMallList = helper.getView(R.id.rv_main_search_all_intergral_mall_item);
                    rvIntegralMallList.setNestedScrollingEnabled(false);
                    if (integralGoodsBeanList.size() == 0) {
                        integralGoodsBeanListSub = new ArrayList<>();
                    } else if (integralGoodsBeanList.size() == 1) {
                        integralGoodsBeanListSub = integralGoodsBeanList.subList(0, 1);
                    } else {
                        integralGoodsBeanListSub = integralGoodsBeanList.subList(0, 2);
                    }
                    if (integralGoodsBeanListSub.size() > 0) {
                        // This nested adapter also receives the host activity, besides the preview
                        // list.
                        IntegralMallItemMainSearchAdapter integralMallItemMainSearchAdapter = new IntegralMallItemMainSearchAdapter(mContext, integralGoodsBeanListSub);
                        integralMallItemMainSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
                            if (integralGoodsBeanListSub.size() > 0 && position < integralGoodsBeanListSub.size()) {
                                // The bean is taken from the preview list by position and is
                                // skipped if it is null.
                                IntegralGoodsBean bean = integralGoodsBeanListSub.get(position);
                                if (bean != null) {
                                    Bundle bundle = new Bundle();
                                    // Goods are identified by an int id stored under goods_id.
                                    bundle.putInt("goods_id", bean.getId());
                                    ActivityTools.startActivityBundle(mContext, IntergralMallDetailActivity.class, bundle, false);
                                }
                            }
                        });
                        rvIntegralMallList.setAdapter(integralMallItemMainSearchAdapter);
                    }
                }
            // Item types with no case bind nothing.
            default:

                break;
        }
    }

    /**
     * Copies each HospitalItem field by field into a new ProjectBean, mapping the snake_case
     * getters to camelCase setters, so project previews can reuse ProjectListAdapter. Null input
     * returns null and an empty list returns an empty list. Output order and size always match the
     * input.
     */
    private List<ProjectBean> hospitalItemToProjectBean(List<HospitalItem> data) {
        if (data == null) {
            return null;
        }
        List<ProjectBean> list = new ArrayList<>();
        for (HospitalItem bean : data) {
            ProjectBean tempBean = new ProjectBean();
            tempBean.setId(bean.getId());
            tempBean.setActivityStatus(bean.getActivity_status());
            tempBean.setAddress(bean.getAddress());
            tempBean.setAppointmentPeoples(bean.getAppointment_peoples());
            tempBean.setBc_id(bean.getBc_id());
            tempBean.setDeductionCredit(bean.getDeduction_credit());
            tempBean.setDeductionMethod(bean.getDeduction_method());
            tempBean.setDescript(bean.getDescript());
            tempBean.setDiscounts(bean.getDiscounts());
            tempBean.setDistance(bean.getDistance());
            tempBean.setHospitalId(bean.getHospital_id());
            tempBean.setHospitalsName(bean.getHospitals_name());
            tempBean.setImage(bean.getImage());
            tempBean.setInsuranceIsSet(bean.getInsurance_is_set());
            tempBean.setIsRepair(bean.getIs_repair());
            tempBean.setName(bean.getName());
            tempBean.setPlusTitle(bean.getPlus_title());
            tempBean.setProjectPrice(bean.getProject_price());
            tempBean.setStatus(bean.getStatus());
            tempBean.setTagName(bean.getTag_name());
            tempBean.setHospitalIsShow(bean.getHospitalIsShow());
            list.add(tempBean);
        }
        return list;
    }
}
