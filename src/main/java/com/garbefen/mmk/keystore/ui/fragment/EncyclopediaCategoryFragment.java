/*
 * Shows the encyclopedia entries under one top-level category as a vertical list of groups, each
 * group a heading plus a wrapping chip list of its children. initView reads the category id from
 * the arguments, asks the presenter for that category's entries, and builds the outer adapter. The
 * presenter later calls queryEncyclopediaInfoResult, which feeds the list into that adapter.
 * Binding each group creates a fresh inner adapter for its children, and tapping a child opens
 * EncyclopediaDetailActivity with that child's name and id.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseFragment;
import com.garbefen.mmk.keystore.http.message.request.EncyclopediaInfoRequest;
import com.garbefen.mmk.keystore.http.message.result.EncyclopediaCategory;
import com.garbefen.mmk.keystore.http.message.result.EncyclopediaDetailResult;
import com.garbefen.mmk.keystore.http.message.result.EncyclopediaInfo;
import com.garbefen.mmk.keystore.mvp.cotract.EncyclopediaContact;
import com.garbefen.mmk.keystore.mvp.model.EncyclopediaModel;
import com.garbefen.mmk.keystore.mvp.presenter.EncyclopediaPresenter;
import com.garbefen.mmk.keystore.ui.activity.EncyclopediaDetailActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 百科的类别的Fragment
 */
public class EncyclopediaCategoryFragment extends BaseFragment<EncyclopediaPresenter, EncyclopediaModel> implements EncyclopediaContact.View {

    @BindView(R.id.recyclerview_encyclopedia)
    RecyclerView mRecyclerview;
    /**
     * Outer adapter over the group list; it is created once in initAdapter and refilled by
     * queryEncyclopediaInfoResult.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Holds only the inner adapter of the most recently bound group, since every outer bind
     * replaces it; each group's RecyclerView keeps its own adapter instance.
     */
    private BaseQuickAdapter mItemAdapter;// item的adapter
    private List<EncyclopediaInfo> mEncyclopediaList = new ArrayList<>();// 百科的列表信息
    private String mId;// 一级分类的id


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, getActivity(), mModel);
    }

    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_encyclopedia_category;
    }

    @Override
    protected void initView() {
        // 获取到传值过来的id
        mId = getArguments().getString("id");
        // The fragment must be created with arguments holding an "id" string; the request carries
        // it as the pid so the presenter queries that category's entries.
        EncyclopediaInfoRequest request = new EncyclopediaInfoRequest();
        // 传值一级分类id
        request.setPid(mId);
        mPresenter.queryEncyclopediaInfoRequest(request);

        // The outer adapter is created here, after the request has been sent, and it starts over
        // the still-empty mEncyclopediaList.
        initData();
    }


    /**
     * 分类的数据
     */
    private void initData() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setNestedScrollingEnabled(false);
        initAdapter();
        mRecyclerview.setAdapter(mAdapter);
    }

    /**
     * 设置adapter的
     */
    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<EncyclopediaInfo, BaseViewHolder>(R.layout.item_encyclopedia, mEncyclopediaList) {

            @Override
            protected void convert(BaseViewHolder holder, EncyclopediaInfo bean) {
                // 百科的类型

                holder.setText(R.id.tv_encyclopedia_category, bean.getName());

                // item的数据
                RecyclerView item_recyclerview = holder.getView(R.id.recyclerview_encyclopedia_item);
                // The chip list is kept from taking focus, so focus stays with the outer list
                // while rows bind.
                item_recyclerview.setFocusable(false);
                // Chips wrap onto new lines and scrolling is disabled, so the inner list is meant
                // to show every child in place rather than scroll inside the row.
                item_recyclerview.setLayoutManager(ChipsLayoutManager.newBuilder(getActivity())
                        .setScrollingEnabled(false)
                        .build());
                // Rows are recycled, so a group without children must clear the adapter left by a
                // previous group; otherwise that group's chips would show here.
                if (bean.getChild() != null) {
                    initItemAdapter(bean.getChild());
                    item_recyclerview.setAdapter(mItemAdapter);
                } else {
                    item_recyclerview.setAdapter(null);
                }
            }
        };
    }

    /**
     * 设置分类下的item的adapter
     */
    private void initItemAdapter(List<EncyclopediaInfo> encyclopediaDetailList) {

        // The list passed in is the one this adapter shows, so positions in the click listener
        // index into it directly; for example, tapping the third chip reads
        // encyclopediaDetailList.get(2).
        mItemAdapter = new BaseQuickAdapter<EncyclopediaInfo, BaseViewHolder>(R.layout.item_encyclopedia_detail, encyclopediaDetailList) {

            @Override
            protected void convert(BaseViewHolder holder, EncyclopediaInfo bean) {
                // 百科item类型
                holder.setText(R.id.tv_encyclopedia_item, bean.getName());
            }
        };

        mItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The detail screen receives the child's name under "share_title" and its id under
                // "id".
                bundle.putString("share_title", encyclopediaDetailList.get(position).getName());
                bundle.putString("id", encyclopediaDetailList.get(position).getId());
                ActivityTools.startActivityBundle(getActivity(), EncyclopediaDetailActivity.class, bundle, false);
            }
        });
    }

    // --------------------- 获取百科一级、二级、item信息  ---------------------

    @Override
    public void queryEncyclopediaInfoResult(List<EncyclopediaInfo> mEncyclopediaList) {
        // A null or empty result is ignored, so the list keeps whatever it showed before, which is
        // nothing on the first load.
        if (mEncyclopediaList != null && mEncyclopediaList.size() > 0) {
            // The parameter shadows the field; this line repoints the field to the received list
            // before the adapter is given it.
            this.mEncyclopediaList = mEncyclopediaList;
            mAdapter.replaceData(this.mEncyclopediaList);
        }
    }

    @Override
    public void queryEncyclopediaCategoryResult(List<EncyclopediaCategory> encyclopediaCategoryList) {

    }

    @Override
    public void queryEncyclopediaDetailResult(EncyclopediaDetailResult model) {

    }

    // --------------------- 获取百科一级、二级、item信息  ---------------------


    @Override
    public void showLoading(String title) {
        // Loading display is delegated to the base fragment's showLoad and hideLoad.
        showLoad(title);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }

    @Override
    public void showErrorTip() {

    }


}
