/*
 * Shows the user's agreements in a list that can be re-sorted ascending or descending. From each
 * row the user can copy the agreement's contract id, call its butler phone, or open its agreement
 * page. onCreate binds views, attaches an adapter backed by mAgreementList, sends the first query
 * with an empty sort value, then wires the item listeners. Every query goes through the presenter,
 * which answers by calling queryAgreementListResult. mSort is the state shared by the sort buttons
 * and queryAgreementList, so a button sets it before the query is sent.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.CouponBean;
import com.garbefen.mmk.keystore.http.message.request.AgreementRequest;
import com.garbefen.mmk.keystore.http.message.result.AgreementResult;
import com.garbefen.mmk.keystore.http.message.result.CollectionNumberResult;
import com.garbefen.mmk.keystore.http.message.result.FootprintResult;
import com.garbefen.mmk.keystore.http.message.result.GoodsCollectionResult;
import com.garbefen.mmk.keystore.http.message.result.ProjectCollectionResult;
import com.garbefen.mmk.keystore.http.message.result.ProjectFootprintResult;
import com.garbefen.mmk.keystore.mvp.cotract.PersonalCenterContact;
import com.garbefen.mmk.keystore.mvp.model.PersonalCenterModel;
import com.garbefen.mmk.keystore.mvp.presenter.PersonalCenterPresenter;
import com.garbefen.mmk.keystore.ui.adapter.AgreementListAdapter;
import com.garbefen.mmk.keystore.ui.webactivity.ProtocolWebActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

import java.util.ArrayList;
import java.util.List;

public class MyAgreementActivity extends BaseAbstractActivity<PersonalCenterPresenter, PersonalCenterModel> implements PersonalCenterContact.View {
    @BindView(R.id.tv_positive_sequence)
    AppCompatTextView mTvPositiveSequence;
    @BindView(R.id.tv_reverse_order)
    AppCompatTextView mTvReverseOrder;
    @BindView(R.id.recyclerview_agreement)
    RecyclerView mRecyclerview;
    @BindView(R.id.ll_sort_menu_agreement)
    LinearLayoutCompat mLlSortMenu;

    /**
     * Backing list handed to the adapter at creation; this class never adds to it, so handing it
     * back to the adapter on an empty response empties the list.
     */
    private List<AgreementResult> mAgreementList=new ArrayList<>();

    private AgreementListAdapter mAdapter;
    /**
     * Sort order sent with each query: empty until a sort button is tapped, then "asc" or "desc".
     */
    private String mSort ="";

    @Override
    protected int loadLayout() {
        return R.layout.activity_my_agreement;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("我的协议");
        return builder;
    }

    @Override
    protected void onCreate() {
        // Views must be bound before initRecyclerView uses mRecyclerview. addListener must run
        // after initRecyclerView because it registers on mAdapter, which is null until then.
        ButterKnife.bind(this);

        initRecyclerView();
        // The first request goes out with mSort still empty, since neither sort button has been
        // tapped yet.
        queryAgreementList();
        addListener();

    }

    /**
     * Builds a fresh request carrying the current mSort on every call; the list does not come back
     * from this method but arrives later through queryAgreementListResult.
     */
    private void queryAgreementList() {

        AgreementRequest  request =new AgreementRequest();
        request.setSort(mSort);
        mPresenter.queryAgreementListRequest(request);
    }

    private void initRecyclerView() {
        mAdapter = new AgreementListAdapter(mAgreementList);
        mRecyclerview.setAdapter(mAdapter);

    }

    private void addListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose item is null are ignored before any field is read.
                AgreementResult resultBean = (AgreementResult) adapter.getItem(position);
                if(resultBean == null ){
                    return ;
                }
                // Child views are told apart by id; only these two ids act, and any other child
                // click does nothing.
                switch (view.getId()){
                    case R.id.tv_copy_agreement_number:

                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Replaces the clipboard's current clip with the contract id as plain
                        // text, then confirms with a toast.
                        cmb.setPrimaryClip(ClipData.newPlainText("text", resultBean.getContract_id()));
                        toast("复制成功");

                        break;
                    case R.id.tv_mobile_housekeeper:

                        // Dialing is attempted only when a butler phone is present; with a null or
                        // empty number the tap is silently ignored.
                        if(!TextUtils.isEmpty(resultBean.getButler_phone())){
                            SystemUtil.jumpTocallPhone(resultBean.getButler_phone(),mContext);
                        }

                        break;
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                AgreementResult resultBean = (AgreementResult) adapter.getItem(position);
                if(resultBean == null ){
                    return ;
                }

                // Rows without an agreement URL do nothing on tap. Otherwise the URL is passed
                // under the "agreement_url" key, which ProtocolWebActivity must read under that
                // same key.
                if (!TextUtils.isEmpty(resultBean.getAgreement_url())){
                    Bundle bundle = new Bundle();
                    bundle.putString("agreement_url",resultBean.getAgreement_url());
                    ActivityTools.startActivityBundle(mContext,ProtocolWebActivity.class,bundle,false);
                }
            }
        });

    }

    @Override
    public void showLoading(String message) {

        showLoad(message);
    }

    @Override
    public void hideLoading() {
        hideLoad();

    }
    @Override
    public void showErrorTip() {

    }

    /**
     * Each button re-queries only when it is not already selected, so repeated taps on the active
     * order send no request. Selecting one clears the other, so at most one shows as selected.
     */
    @OnClick({R.id.tv_positive_sequence, R.id.tv_reverse_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_positive_sequence:

                if(!mTvPositiveSequence.isSelected()){
                    mSort ="asc";
                    mTvPositiveSequence.setSelected(true);
                    mTvReverseOrder.setSelected(false);
                    queryAgreementList();

                }
                break;
            case R.id.tv_reverse_order:

                if(!mTvReverseOrder.isSelected()){
                    mSort ="desc";
                    mTvReverseOrder.setSelected(true);
                    mTvPositiveSequence.setSelected(false);
                    queryAgreementList();
                }
                break;
        }
    }
    @Override
    public void queryAgreementListResult(List<AgreementResult> response) {
        // A non-empty response replaces the adapter's data outright. On null or empty, the sort
        // menu is hidden, the adapter is pointed back at the empty mAgreementList, and the
        // no-agreement layout is shown as the empty view.
        if(response!= null && response.size()>0 ){

            mAdapter.setNewData(response);

        }else {
            mLlSortMenu.setVisibility(View.GONE);
            mAdapter.setNewData(mAgreementList);
            mAdapter.setEmptyView(R.layout.layout_no_agreement, mRecyclerview);
        }

    }
    @Override
    public void deleteFootprintResult() {

    }

    @Override
    public void queryMallGoodsCollectionListResult(GoodsCollectionResult response) {

    }

    @Override
    public void queryProjectCollectionListResult(ProjectCollectionResult response) {

    }

    @Override
    public void queryCollectionNumberResult(CollectionNumberResult response) {

    }

    @Override
    public void deleteCollectionResult() {

    }

    @Override
    public void queryCollectionListResult(Object response) {

    }

    @Override
    public void queryFootprintListResult(List<FootprintResult> response) {

    }

    @Override
    public void queryCouponListResult(List<CouponBean> response) {

    }

    @Override
    public void collectGoodsOrProjectResult() {

    }

    @Override
    public void queryProjectFootprintListResult(List<ProjectFootprintResult> response) {

    }
}
