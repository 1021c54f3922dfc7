/*
 * Shows the coupon codes of one order, using the order id from the launching intent. onCreate
 * binds views, builds the list and its adapter, then asks the presenter for the codes;
 * queryCouponCodeListResult fills the list or shows an empty view. Each row's look depends on its
 * end_status. Tapping the exchange button on a status-1 code that has a non-empty path copies the
 * ticket code to the clipboard and passes the path to WxShareProgramUtli. The loading callbacks
 * forward to the base activity, and the other order callbacks are empty.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.OrderItemInfo;
import com.garbefen.mmk.keystore.http.message.request.IdRequest;
import com.garbefen.mmk.keystore.http.message.result.CouponCodeResult;
import com.garbefen.mmk.keystore.http.message.result.MallOrderDetailResult;
import com.garbefen.mmk.keystore.http.message.result.VerifyPasswordResult;
import com.garbefen.mmk.keystore.mvp.cotract.OrderInfoContact;
import com.garbefen.mmk.keystore.mvp.model.OrderInfoModel;
import com.garbefen.mmk.keystore.mvp.presenter.OrderInfoPresenter;
import com.garbefen.mmk.keystore.util.DateUtil;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.WxShareProgramUtli;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子劵码
 * */
public class ElectronicCouponCodeActivity extends BaseAbstractActivity<OrderInfoPresenter,OrderInfoModel> implements OrderInfoContact.View {
    @Override
    protected int loadLayout() {
        return R.layout.activity_electronic_coupon;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("票券详情");
        return builder;
    }
    @Override
    public void initPresenter() {
        mPresenter.setVM(this,this,mModel);
    }
    /**
     * Refers to this activity; the adapter uses it for image loading and for opening the mini
     * program.
     */
    private ElectronicCouponCodeActivity mContext;
    @BindView(R.id.recyclerview_coupon_code)
    RecyclerView mRecyclerview;
    /**
     * Starting list for the adapter, also passed to replaceData when the result is empty.
     */
    private List<CouponCodeResult> mCodeList = new ArrayList<>();
    private BaseQuickAdapter<CouponCodeResult, BaseViewHolder> mAdapter;
    /**
     * Read from the intent extra "id" in queryCouponCodeList, so it is only set after that call.
     */
    private String mOrderId;
    @Override
    protected void onCreate() {
        // Must run before initRecyclerView, which uses the bound mRecyclerview.
        ButterKnife.bind(this);
        mContext=this;
        initRecyclerView();
        queryCouponCodeList();

    }

    private void initRecyclerView() {
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setItemAnimator(null);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter has to exist before setAdapter on the next line.
        initAdapter();
        mRecyclerview.setAdapter(mAdapter);
    }

    private void queryCouponCodeList() {
        // If the intent has no "id" extra this is null, and the null is sent in the request as it
        // is.
        mOrderId = getIntent().getStringExtra("id");
        IdRequest idRequest = new IdRequest();
        idRequest.setId(mOrderId);
        mPresenter.queryCouponCodeListRequest(idRequest);
    }

    /**
     * 初始化券码列表adapter
     */
    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<CouponCodeResult, BaseViewHolder>(R.layout.item_coupon_code, mCodeList) {

            @Override
            protected void convert(BaseViewHolder helper, CouponCodeResult item) {
                AppCompatImageView mImageView = helper.getView(R.id.iv_ticket_coupon_code);
                // The image location is built by prefixing a fixed host path to the item's image
                // name.
                ImageLoaderUtils.display(mContext, mImageView, "https://img.shop.example/" + item.getImage());
                // The end time goes through DateUtil.shortTimeToSimpleDate before display, and the
                // exchange button is registered so that taps reach the child-click listener.
                helper.setText(R.id.tv_time_coupon_code, "兑换截止日期：" + DateUtil.shortTimeToSimpleDate(item.getEnd_time()))
                        .setText(R.id.tv_ticke_code_coupon_code, item.getTicket_code())
                        .addOnClickListener(R.id.tv_exchange_coupon_code);
                helper.setText(R.id.tv_ticket_type_coupon_code, item.getName());
                // Status 2: the overdue image is hidden and the button shows the exchanged label
                // in the copy background colour; in BaseViewHolder.setGone, true shows a view and
                // false removes it.
                if (item.getEnd_status() == 2) {//已兑换
                    helper.setGone(R.id.iv_overdue_coupon_code, false)
                            .setGone(R.id.tv_exchange_coupon_code, true)
                            .setText(R.id.tv_exchange_coupon_code, "已兑换")
                            .setBackgroundColor(R.id.tv_exchange_coupon_code, getResources().getColor(R.color.copy_textview_bg));
                } else if (item.getEnd_status() == 3) {//已失效
                    // Status 3: the overdue image replaces the exchange button.
                    helper.setGone(R.id.iv_overdue_coupon_code, true)
                            .setGone(R.id.tv_exchange_coupon_code, false);
                } else {//未兑换
                    // Any other status shows the exchange button in the normal coupon colour.
                    helper.setGone(R.id.iv_overdue_coupon_code, false)
                            .setGone(R.id.tv_exchange_coupon_code, true)
                            .setText(R.id.tv_exchange_coupon_code, "立即兑换")
                            .setBackgroundColor(R.id.tv_exchange_coupon_code, getResources().getColor(R.color.coupon_nomal_color));
                }
            }
        };
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CouponCodeResult mCouponBean = (CouponCodeResult) adapter.getData().get(position);
                // The tap does anything only for status 1, which displays the exchange button but
                // no overdue image; the ticket code must be copied before the mini program opens.
                if (mCouponBean != null && mCouponBean.getEnd_status() == 1) {
                    if (!TextUtils.isEmpty(mCouponBean.getPath())) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setPrimaryClip(ClipData.newPlainText("text", mCouponBean.getTicket_code()));
                        WxShareProgramUtli.openMisAkiMiniProgram(mCouponBean.getPath(),mContext);
                        toastNomal("券码已复制", 1000);
                    }
                }
            }
        });
    }


    @Override
    public void queryCouponCodeListResult(List<CouponCodeResult> couponCodeResults) {
        // A non-empty result replaces the rows; otherwise the common no-data layout is shown over
        // the list.
        if (couponCodeResults!=null&&couponCodeResults.size()>0){
            mAdapter.setNewData(couponCodeResults);
        }else {
            mAdapter.setEmptyView(R.layout.layout_common_nodata, mRecyclerview);
            mAdapter.replaceData(mCodeList);
        }
    }

    @Override
    public void queryOrderListResult(List<OrderItemInfo> ordersBean) {

    }

    @Override
    public void queryOrderDetailResult(MallOrderDetailResult mallOrderDetailInfo) {

    }

    @Override
    public void showLoading(String mes) {
        // Forwards to the base activity's loading dialog.
        showLoad(mes);

    }

    @Override
    public void hideLoading() {
        hideLoad();

    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void cancelOrderResult() {

    }

    @Override
    public void submitReceivingResult() {

    }

    @Override
    public void deleteOrderResult() {

    }

    @Override
    public void verifyPasswordResult(VerifyPasswordResult verifyPasswordResult) {

    }
}
