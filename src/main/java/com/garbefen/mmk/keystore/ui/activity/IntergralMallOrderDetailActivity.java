/*
 * Shows one integral-mall order and carries out the actions allowed for its status. onCreate reads
 * "order_id" from the intent and asks the presenter for the detail. queryOrderDetailResult stores
 * the result in mOrderDetail and calls setOrderDetailData, which fills the header, the totals and
 * the goods list. The click handlers, the dialog handlers and the EventBus subscriber all read
 * mOrderDetail and mOrderId to build presenter requests. The presenter answers through the
 * OrderInfoContact.View callbacks. Those callbacks post MessageEvents, then either reload the
 * detail or close the screen.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.bean.OrderItemInfo;
import com.garbefen.mmk.keystore.http.message.request.IdRequest;
import com.garbefen.mmk.keystore.http.message.request.OrderCancleRequest;
import com.garbefen.mmk.keystore.http.message.request.VerifyPasswordRequest;
import com.garbefen.mmk.keystore.http.message.result.CouponCodeResult;
import com.garbefen.mmk.keystore.http.message.result.MallOrderDetailResult;
import com.garbefen.mmk.keystore.http.message.result.SubmitOrderResult;
import com.garbefen.mmk.keystore.http.message.result.VerifyPasswordResult;
import com.garbefen.mmk.keystore.manager.user.UserInfoManager;
import com.garbefen.mmk.keystore.mvp.cotract.OrderInfoContact;
import com.garbefen.mmk.keystore.mvp.model.OrderInfoModel;
import com.garbefen.mmk.keystore.mvp.presenter.OrderInfoPresenter;
import com.garbefen.mmk.keystore.ui.adapter.QuickAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.DataUtils;
import com.garbefen.mmk.keystore.util.DateUtil;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View side of the order contract. The generic arguments tell the base class which presenter and
 * model to supply as mPresenter and mModel, and the presenter reports back through the callbacks
 * overridden below.
 */
public class IntergralMallOrderDetailActivity extends BaseAbstractActivity<OrderInfoPresenter, OrderInfoModel> implements OrderInfoContact.View {
    @BindView(R.id.tv_logistics_order_detail)
    TextView mTvViewLogistics;
    @BindView(R.id.tv_status_order_detail)
    TextView mTvStatus;
    @BindView(R.id.recycleview_order_detail)
    RecyclerView mRecycleview;
    @BindView(R.id.tv_plus_reduce_order_detail)
    TextView mTvPlusReduce;
    @BindView(R.id.tv_coupon_discount_order_detail)
    TextView mTvCoupon;
    @BindView(R.id.tv_silver_deduct_order_detail)
    TextView mTvSilverCoin;
    @BindView(R.id.tv_gold_deduct_order_detail)
    TextView mTvGoldCoin;
    @BindView(R.id.iv_status_order_detail)
    AppCompatImageView mIvStatus;
    @BindView(R.id.etv_remark_order_detail)
    ExpandableTextView mTvRemark;
    @BindView(R.id.tv_ordersn_order_detail)
    AppCompatTextView mTvOrderSn;
    @BindView(R.id.tv_order_time_order_detail)
    TextView mTvOrderTime;
    @BindView(R.id.tv_pay_amount_order_detail)
    AppCompatTextView mTvPayAmount;
    @BindView(R.id.tv_address_name_order_detail)
    TextView mTvAddressName;
    @BindView(R.id.tv_express_status_order_detail)
    TextView mTvExpressStatus;
    @BindView(R.id.tv_express_time_order_detail)
    TextView mTvExpressTime;
    @BindView(R.id.ll_silver_deduct_order_detail)
    LinearLayoutCompat mLlSilverCoin;
    @BindView(R.id.ll_gold_deduct_order_detail)
    LinearLayoutCompat mLlGoldCoin;
    @BindView(R.id.ll_remark_order_detail)
    LinearLayoutCompat mLlRemark;
    @BindView(R.id.ll_plus_reduce_order_detail)
    LinearLayoutCompat mLlPlusReduce;
    @BindView(R.id.ll_discount_order_detail)
    LinearLayoutCompat mLlCoupon;
    @BindView(R.id.ll_receive_confirm_order)
    LinearLayoutCompat mLlReceiveAddress;
    @BindView(R.id.tv_pay_text_order_detail)
    TextView mTvPayText;
    @BindView(R.id.tv_last_time_order_detail)
    TextView mTvLastTime;
    @BindView(R.id.tv_receive_person_order_detail)
    TextView mTvReceiveName;
    @BindView(R.id.tv_receive_phone_order_detail)
    TextView mTvReceivePhone;
    @BindView(R.id.rl_express)
    RelativeLayout mRlExpress;
    @BindView(R.id.ll_menu_order_detail)
    LinearLayoutCompat mLlMenu;
    @BindView(R.id.tv_pay_order_detail)
    TextView mTvPay;
    @BindView(R.id.tv_cancel_order_detail)
    TextView mTvCancel;
    @BindView(R.id.tv_receive_order_detail)
    TextView mTvReceive;
    @BindView(R.id.tv_comment_order_detail)
    TextView mTvComment;
    @BindView(R.id.tv_delete_order_detail)
    TextView mTvDelete;
    @BindView(R.id.tv_coupon_code_order_detail)
    TextView mTvCouponCode;
    @BindView(R.id.tv_freight_order_detail)
    TextView mTvFreight;
    @BindView(R.id.iv_gold_coin_mall_list_item)
    AppCompatImageView mIvTotalGoldCoin;
    @BindView(R.id.tv_gold_coin_mall_list_item)
    AppCompatTextView mTvTotalGoldCoin;
    @BindView(R.id.iv_silver_coin_mall_list_item)
    AppCompatImageView mIvTotalSilverCoin;
    @BindView(R.id.tv_silver_coin_mall_list_item)
    AppCompatTextView mTvTotalSilverCoin;
    @BindView(R.id.tv_add_mall_list_item)
    AppCompatImageView mTvAddFirst;
    @BindView(R.id.tv_add_two_mall_list_item)
    AppCompatImageView mTvAddSecond;
    @BindView(R.id.tv_rmb_goods_item)
    AppCompatTextView mTvRmb;
    @BindView(R.id.tv_mall_item_price)
    TextView mTvTotalPrice;


    /**
     * Order id taken from the launching intent. It is the id sent in every detail, receipt, delete
     * and cancel request.
     */
    private String mOrderId;
    /**
     * Latest detail returned by the server. It is null until the first query answers, and the
     * rendering code, the adapter callbacks and the click handlers all read it.
     */
    private MallOrderDetailResult mOrderDetail;
    /**
     * Rebuilt by initAdapter on every render, so it always wraps the goods list of the current
     * mOrderDetail.
     */
    private QuickAdapter mGoodsAdapter;
    /**
     * Reference to this activity, used as the Context for dialogs and for the dip-to-pixel
     * conversion inside the adapter.
     */
    private IntergralMallOrderDetailActivity mContext;
    private String value = null;

    @Override
    protected int loadLayout() {
        return R.layout.activity_order_detail;
    }


    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle(R.string.order_detail);
        return builder;
    }

    @Override
    public void initPresenter() {
        // Hands the presenter this activity and the model, so request results come back through
        // the View callbacks of this class.
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected void onCreate() {
        // Binding must come first, because the next lines and every later method touch the
        // @BindView fields.
        ButterKnife.bind(this);
        mContext = this;
        // The guard stops a second registration if onCreate runs again for the same instance.
        // onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Stops the goods list from taking focus when it is laid out inside the page.
        mRecycleview.setFocusable(false);
        // Precondition: the caller must start this screen with extras that contain "order_id". The
        // id is kept for all later requests.
        mOrderId = getIntent().getExtras().getString("order_id");
        queryOrderDetail();
    }

    private void queryOrderDetail() {
        // Sends the detail request, then switches to the loading view. queryOrderDetailResult
        // switches back to the success view when a non-null result arrives. The method also runs
        // again after receipt is confirmed and when a type 7 event arrives.
        IdRequest request = new IdRequest();
        request.setId("" + mOrderId);
        mPresenter.queryOrderDetailRequest(request);
        ShowLoadingView();
    }

    /**
     * Renders mOrderDetail, so it must only run when that field is non-null. Most views are only
     * switched on here and never reset, so a view this pass does not touch keeps its state from
     * the layout or from an earlier run. That matters because the method runs again after receipt
     * is confirmed.
     */
    private void setOrderDetailData() {
        // The deadline label is hidden first, so only an unpaid order (status 1) shows it.
        mTvLastTime.setVisibility(View.GONE);
        // Status codes 1 to 8 are handled. Any other value leaves the status text, the icon and
        // the buttons as the layout or the previous render left them.
        switch (mOrderDetail.getOrder_status()) {
            case 1:  //待付款
                mTvStatus.setText("待付款");
                mIvStatus.setImageResource(R.mipmap.icon_project_order_to_pay);
                mTvCancel.setVisibility(View.VISIBLE);
                mTvPay.setVisibility(View.VISIBLE);
                mTvLastTime.setVisibility(View.VISIBLE);
                // The cancel_time stamp is formatted by DateUtil.stampToTimeStr and shown as the
                // payment deadline next to the pay and cancel buttons.
                long cancel_time = mOrderDetail.getCancel_time();
                mTvLastTime.setText(DateUtil.stampToTimeStr(cancel_time));
                mTvPayText.setText("需付款");
                break;
            case 2: //待发货
                mTvStatus.setText("待发货");
                mIvStatus.setImageResource(R.mipmap.icon_project_order_to_pay);
                // An order waiting for shipment offers no actions, so the whole action menu is
                // hidden.
                mLlMenu.setVisibility(View.GONE);
                break;
            case 3:
                mTvStatus.setText("交易成功");
                mTvReceive.setVisibility(View.GONE);
                mIvStatus.setImageResource(R.mipmap.icon_project_order_to_pay);
                // The express row is shown only when the server sent a logistics object, because
                // setLogisticsState reads that object without a null check.
                if (mOrderDetail.getLogistics() != null) {
                    mRlExpress.setVisibility(View.VISIBLE);
                    setLogisticsState();
                } else {
                    mRlExpress.setVisibility(View.GONE);
                }
                mTvDelete.setVisibility(View.VISIBLE);
                // 0未评价 1已评价
                if (mOrderDetail.getComment_status() == 0) {
                    mTvComment.setVisibility(View.VISIBLE);

                } else {
                    mTvComment.setVisibility(View.GONE);
                }

                // For a virtual order the coupon-code button replaces the express row. This runs
                // after the logistics branch above, so it hides the row even when logistics data
                // exists.
                if (mOrderDetail.getIs_virtual() == 1) {
                    mTvCouponCode.setVisibility(View.VISIBLE);
                    mRlExpress.setVisibility(View.GONE);
                }

                break;
            case 4: //已取消
                mTvStatus.setText("交易关闭（已取消）");
                mIvStatus.setImageResource(R.mipmap.icon_project_order_close);
                mTvDelete.setVisibility(View.VISIBLE);
                break;
            case 5:
                // While an order is waiting for receipt, it offers the logistics link and the
                // confirm-receipt button. Confirming goes through the dialog in onViewClicked.
                mTvViewLogistics.setVisibility(View.VISIBLE);
                mTvStatus.setText("待收货");
                mIvStatus.setImageResource(R.mipmap.icon_project_order_to_pay);
                if (mOrderDetail.getLogistics() != null) {
                    mRlExpress.setVisibility(View.VISIBLE);
                    setLogisticsState();
                } else {
                    mRlExpress.setVisibility(View.GONE);
                }
                mTvReceive.setVisibility(View.VISIBLE);
                break;

            case 6: //已完成
                // A completed order can still be deleted, and a virtual order also gets the
                // coupon-code button, but the comment button is always hidden.
                mIvStatus.setImageResource(R.mipmap.icon_order_comment);
                mTvComment.setVisibility(View.GONE);
                mTvStatus.setText("交易成功");
                mTvDelete.setVisibility(View.VISIBLE);
                if (mOrderDetail.getIs_virtual() == 1) {
                    mTvCouponCode.setVisibility(View.VISIBLE);
                    mRlExpress.setVisibility(View.GONE);
                }

                break;
            case 7:  //交易关闭
                mIvStatus.setImageResource(R.mipmap.icon_order_out_of_time);
                mTvStatus.setText("交易关闭(超时关闭)");
                mTvDelete.setVisibility(View.VISIBLE);
                break;
            case 8: //已退款
                mIvStatus.setImageResource(R.mipmap.icon_order_refund);
                mTvStatus.setText("交易关闭(已退款)");
                mTvDelete.setVisibility(View.VISIBLE);
                break;

        }

        // Each of the three totals (cash, gold and silver) is shown only when it is above zero, so
        // an order paid only in coins shows no cash price.
        if (mOrderDetail.getCash_all() > 0) {
            mTvRmb.setVisibility(View.VISIBLE);
            mTvTotalPrice.setVisibility(View.VISIBLE);
            mTvTotalPrice.setText(DataUtils.formatPrice(mOrderDetail.getCash_all()));
        } else {
            mTvRmb.setVisibility(View.GONE);
            mTvTotalPrice.setVisibility(View.GONE);
        }
        if (mOrderDetail.getGold_all() > 0) {
            mIvTotalGoldCoin.setVisibility(View.VISIBLE);
            mTvTotalGoldCoin.setVisibility(View.VISIBLE);
            mTvTotalGoldCoin.setText(DataUtils.formatPrice(mOrderDetail.getGold_all()));
        } else {
            mIvTotalGoldCoin.setVisibility(View.GONE);
            mTvTotalGoldCoin.setVisibility(View.GONE);
        }
        if (mOrderDetail.getSilver_all() > 0) {
            mIvTotalSilverCoin.setVisibility(View.VISIBLE);
            mTvTotalSilverCoin.setVisibility(View.VISIBLE);
            mTvTotalSilverCoin.setText(DataUtils.formatPrice(mOrderDetail.getSilver_all()));
        } else {
            mIvTotalSilverCoin.setVisibility(View.GONE);
            mTvTotalSilverCoin.setVisibility(View.GONE);
        }
        // The first plus icon joins the cash price to the coin that follows it, and the second
        // joins gold to silver. For example, cash 10, gold 0 and silver 5 takes the third branch:
        // the first plus shows and the second is hidden. A single non-zero total, or all zeros,
        // hides both.
        if (mOrderDetail.getCash_all() > 0 && mOrderDetail.getGold_all() > 0 && mOrderDetail.getSilver_all() > 0) {
            mTvAddFirst.setVisibility(View.VISIBLE);
            mTvAddSecond.setVisibility(View.VISIBLE);
        } else if (mOrderDetail.getCash_all() > 0 && mOrderDetail.getGold_all() > 0 && mOrderDetail.getSilver_all() == 0) {
            mTvAddFirst.setVisibility(View.VISIBLE);
            mTvAddSecond.setVisibility(View.GONE);
        } else if (mOrderDetail.getCash_all() > 0 && mOrderDetail.getGold_all() == 0 && mOrderDetail.getSilver_all() > 0) {
            mTvAddFirst.setVisibility(View.VISIBLE);
            mTvAddSecond.setVisibility(View.GONE);
        } else if (mOrderDetail.getCash_all() == 0 && mOrderDetail.getGold_all() > 0 && mOrderDetail.getSilver_all() > 0) {
            mTvAddFirst.setVisibility(View.GONE);
            mTvAddSecond.setVisibility(View.VISIBLE);
        } else {
            mTvAddFirst.setVisibility(View.GONE);
            mTvAddSecond.setVisibility(View.GONE);
        }


        // The empty-string prefix makes a null receiver field appear as the text "null" instead of
        // failing in setText.
        mTvReceiveName.setText("" + mOrderDetail.getReceiving_name());
        mTvAddressName.setText("" + mOrderDetail.getReceiving_address());
        mTvReceivePhone.setText("" + mOrderDetail.getReceiving_phone());
        mTvFreight.setText(DataUtils.formatPrice(mOrderDetail.getFreight_price()));
        mTvOrderSn.setText(mOrderDetail.getOrder_sn());
        mTvOrderTime.setText("" + DateUtil.timeToDate(mOrderDetail.getCreated_at()));
        // member_discount arrives as a string. It is parsed only to decide visibility, and the raw
        // string is then shown after the ¥ sign without formatting.
        if (StringUtil.parseDouble(mOrderDetail.getMember_discount()) > 0) {
            mLlPlusReduce.setVisibility(View.VISIBLE);
            mTvPlusReduce.setText("¥" + mOrderDetail.getMember_discount());
        } else {
            mLlPlusReduce.setVisibility(View.GONE);
        }

        // A null or empty remark hides its row. Otherwise only the text is set, and the row keeps
        // the visibility given in the layout.
        if (TextUtils.isEmpty(mOrderDetail.getUser_remark())) {
            mLlRemark.setVisibility(View.GONE);
        } else {
            mTvRemark.setText(mOrderDetail.getUser_remark());
        }

        // The coupon row appears only for a positive ticket_money, formatted like the other
        // prices.
        if (mOrderDetail.getTicket_money() > 0) {
            mLlCoupon.setVisibility(View.VISIBLE);
            mTvCoupon.setText(DataUtils.formatPrice(mOrderDetail.getTicket_money()));
        } else {
            mLlCoupon.setVisibility(View.GONE);
        }

        // The gold and silver deduction rows are hidden only at exactly zero. Any other value is
        // shown as its plain string form.
        if (mOrderDetail.getCoin_credit() == 0) {
            mLlGoldCoin.setVisibility(View.GONE);
        } else {
            mTvGoldCoin.setText(mOrderDetail.getCoin_credit() + "");
            mLlGoldCoin.setVisibility(View.VISIBLE);
        }
        if (mOrderDetail.getCredit() == 0) {
            mLlSilverCoin.setVisibility(View.GONE);
        } else {
            mTvSilverCoin.setText(mOrderDetail.getCredit() + "");
            mLlSilverCoin.setVisibility(View.VISIBLE);
        }
        mTvPayAmount.setText(DataUtils.formatPrice(mOrderDetail.getOrder_price()));
        // A new adapter is built from the current goods list on each render. A fixed size and no
        // nested scrolling let the list lay out in full while the surrounding page does the
        // scrolling.
        initAdapter(mOrderDetail.getShop_order_goods());
        mRecycleview.setHasFixedSize(true);
        mRecycleview.setNestedScrollingEnabled(false);
        mRecycleview.setAdapter(mGoodsAdapter);
    }

    /**
     * Precondition: getLogistics() is non-null, which both callers check first. The method shows
     * the last update time and maps the logistics state -1 to 4 to a label, with 0 and 4 sharing
     * the same label. Any other state leaves the previous label in place.
     */
    private void setLogisticsState() {
        mTvExpressTime.setText(DateUtil.timeToDate(mOrderDetail.getLogistics().getLast_time()));
        switch (mOrderDetail.getLogistics().getState()) {
            case -1:
                mTvExpressStatus.setText("快递单号错误");
                break;
            case 0:
                mTvExpressStatus.setText("暂无物流信息");
                break;
            case 1:
                mTvExpressStatus.setText("快递收件");
                break;
            case 2:
                mTvExpressStatus.setText("在途中");
                break;
            case 3:
                mTvExpressStatus.setText("已签收");
                break;
            case 4:
                mTvExpressStatus.setText("暂无物流信息");
                break;
        }
    }

    /**
     * Builds the goods adapter. Every row uses one layout, and convert binds the name, image,
     * spec, quantity, after-sale button and price line of one goods item.
     */
    private void initAdapter(List<MallOrderDetailResult.GoodsBean> arrayList) {
        mGoodsAdapter = new QuickAdapter<MallOrderDetailResult.GoodsBean>(arrayList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_intergral_mall_order_detail_gooditem;
            }

            @Override
            public void convert(VH holder, MallOrderDetailResult.GoodsBean item, int position) {
                holder.setText(R.id.tv_goods_name_order_detail, item.getGoods_name());
                ImageView view1 = holder.getView(R.id.iv_goods_order_detail);
                // The image address is a fixed prefix plus goods_image, drawn with a 6dp corner
                // radius converted to pixels.
                ImageLoaderUtils.displayCorner(IntergralMallOrderDetailActivity.this, view1, "https://img.example/" + item.getGoods_image(), SystemUtil.dip2px(mContext, 6));
                holder.setText(R.id.tv_spec_order_detail, item.getGoods_item_name())
                        .setText(R.id.tv_number_order_detail, "x" + item.getGoods_num());
                // The after-sale label depends on the whole order, not the item, so every row
                // shows the same label. Status 2 or 5 gives a refund button. past_order 1 with
                // status 3 or 6 gives the after-sale label. Status 8 gives the refunded label.
                // Every other case hides the button.
                if (mOrderDetail.getOrder_status() == 2 || mOrderDetail.getOrder_status() == 5) {
                    holder.setVisible(R.id.tv_after_sale_order_detail, View.VISIBLE);
                    holder.setText(R.id.tv_after_sale_order_detail, "退款");

                } else if (mOrderDetail.getPast_order() == 1 && (mOrderDetail.getOrder_status() == 3 || mOrderDetail.getOrder_status() == 6)) {
                    holder.setVisible(R.id.tv_after_sale_order_detail, View.VISIBLE);
                    holder.setText(R.id.tv_after_sale_order_detail, "售后");
                } else if (mOrderDetail.getOrder_status() == 8) {
                    holder.setVisible(R.id.tv_after_sale_order_detail, View.VISIBLE);
                    holder.setText(R.id.tv_after_sale_order_detail, "已退款");
                } else {
                    holder.setVisible(R.id.tv_after_sale_order_detail, View.GONE);
                }

                // Price line rules. Flag 4 shows the deduction in gold and flag 5 shows it in
                // silver, and any other flag shows only the cash price. With flag 4, a deduction
                // of 200 and a price of 9.9, the row shows gold 200, the plus icon and the cash
                // price. With a price of 0 it shows only gold 200. With a deduction of 0 it shows
                // only the cash price.
                final double coin_price = item.getDeduction_credit();
                double goods_price = item.getGoods_price();
                if (item.getGoods_price_flag() == 4) {   //表示优惠积分是金币抵扣的积分
                    holder.setVisible(R.id.tv_gold_coin_mall_list_item, View.VISIBLE)
                            .setVisible(R.id.iv_gold_coin_mall_list_item, View.VISIBLE)
                            .setVisible(R.id.tv_silver_coin_mall_list_item, View.GONE)
                            .setVisible(R.id.iv_silver_coin_mall_list_item, View.GONE)
                            .setText(R.id.tv_gold_coin_mall_list_item, DataUtils.formatPrice(item.getDeduction_credit()));

                    // The coin text was set just above but is hidden again here, because a zero
                    // deduction leaves only the cash price.
                    if (coin_price == 0) {  //价格为0不显示添加
                        holder.setVisible(R.id.tv_add_mall_list_item, View.GONE)
                                .setVisible(R.id.tv_gold_coin_mall_list_item, View.GONE)
                                .setVisible(R.id.iv_gold_coin_mall_list_item, View.GONE)
                                .setVisible(R.id.tv_silver_coin_mall_list_item, View.GONE)
                                .setVisible(R.id.iv_silver_coin_mall_list_item, View.GONE);

                        holder.setVisible(R.id.tv_mall_item_price, View.VISIBLE)
                                .setVisible(R.id.tv_rmb_goods_item, View.VISIBLE)
                                .setText(R.id.tv_mall_item_price, DataUtils.formatPrice(item.getGoods_price()));
                    } else {  //coin_price不等于0
                        // A zero or negative cash price hides both the price and the plus icon, so
                        // only the coin amount remains.
                        if (goods_price <= 0) {   //价格小于或等于0，隐藏人民币
                            holder.setVisible(R.id.tv_add_mall_list_item, View.GONE)
                                    .setVisible(R.id.tv_mall_item_price, View.GONE)
                                    .setVisible(R.id.tv_rmb_goods_item, View.GONE);
                        } else {
                            holder.setVisible(R.id.tv_mall_item_price, View.VISIBLE)
                                    .setVisible(R.id.tv_rmb_goods_item, View.VISIBLE)
                                    .setVisible(R.id.tv_add_mall_list_item, View.VISIBLE)
                                    .setText(R.id.tv_mall_item_price, DataUtils.formatPrice(item.getGoods_price()));
                        }

                    }
                } else if (item.getGoods_price_flag() == 5) {
                    // Same rules as flag 4, but the deduction is drawn with the silver views.
                    holder.setVisible(R.id.tv_gold_coin_mall_list_item, View.GONE)
                            .setVisible(R.id.iv_gold_coin_mall_list_item, View.GONE)
                            .setVisible(R.id.tv_silver_coin_mall_list_item, View.VISIBLE)
                            .setVisible(R.id.iv_silver_coin_mall_list_item, View.VISIBLE)
                            .setText(R.id.tv_silver_coin_mall_list_item, DataUtils.formatPrice(item.getDeduction_credit()));
                    if (coin_price == 0) {  //价格为0不显示添加
                        holder.setVisible(R.id.tv_add_mall_list_item, View.GONE)
                                .setVisible(R.id.tv_gold_coin_mall_list_item, View.GONE)
                                .setVisible(R.id.iv_gold_coin_mall_list_item, View.GONE)
                                .setVisible(R.id.tv_silver_coin_mall_list_item, View.GONE)
                                .setVisible(R.id.iv_silver_coin_mall_list_item, View.GONE);

                        holder.setVisible(R.id.tv_mall_item_price, View.VISIBLE)
                                .setVisible(R.id.tv_rmb_goods_item, View.VISIBLE)
                                .setText(R.id.tv_mall_item_price, DataUtils.formatPrice(item.getGoods_price()));
                    } else {  //coin_price不等于0
                        if (goods_price <= 0) {   //价格小于或等于0，隐藏人民币
                            holder.setVisible(R.id.tv_add_mall_list_item, View.GONE)
                                    .setVisible(R.id.tv_mall_item_price, View.GONE)
                                    .setVisible(R.id.tv_rmb_goods_item, View.GONE);
                        } else {
                            holder.setVisible(R.id.tv_mall_item_price, View.VISIBLE)
                                    .setVisible(R.id.tv_rmb_goods_item, View.VISIBLE)
                                    .setVisible(R.id.tv_add_mall_list_item, View.VISIBLE)
                                    .setText(R.id.tv_mall_item_price, DataUtils.formatPrice(item.getGoods_price()));
                        }
                    }
                } else {
                    // Any other flag hides both coins and the plus icon and shows only the cash
                    // price.
                    holder.setVisible(R.id.tv_add_mall_list_item, View.GONE)
                            .setVisible(R.id.tv_gold_coin_mall_list_item, View.GONE)
                            .setVisible(R.id.iv_gold_coin_mall_list_item, View.GONE)
                            .setVisible(R.id.tv_silver_coin_mall_list_item, View.GONE)
                            .setVisible(R.id.iv_silver_coin_mall_list_item, View.GONE);
                    holder.setVisible(R.id.tv_mall_item_price, View.VISIBLE)
                            .setText(R.id.tv_mall_item_price, DataUtils.formatPrice(item.getGoods_price()))
                            .setVisible(R.id.tv_rmb_goods_item, View.VISIBLE);
                }

                // Every after-sale label, whatever its text, opens the chat service. The listener
                // is set even when the button is hidden.
                TextView tv_after_sale = holder.getView(R.id.tv_after_sale_order_detail);
                tv_after_sale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserInfoManager.ChatService();
                    }
                });
            }
        };
        // A row tap opens the goods page only when order_type is 1. The goods_id string is parsed
        // with Integer.parseInt, so a non-numeric id throws NumberFormatException.
        mGoodsAdapter.setOnItemClickListener(new QuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mOrderDetail.getOrder_type() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("goods_id", Integer.parseInt(mOrderDetail.getShop_order_goods().get(position).getGoods_id()));
                    ActivityTools.startActivity(IntergralMallOrderDetailActivity.this, IntergralMallDetailActivity.class, bundle, false);
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * The result is stored even when it is null, which replaces the earlier detail. A null result
     * does not redraw the page and does not switch away from the loading view.
     */
    @Override
    public void queryOrderDetailResult(MallOrderDetailResult result) {
        this.mOrderDetail = result;
        if (result != null) {
            setOrderDetailData();
            ShowSuccessView();
        }
    }

    @Override
    public void submitReceivingResult() {
        toast("确认收货成功");
        EventBus.getDefault().post(new MessageEvent(9));
        queryOrderDetail();
        mTvReceive.setVisibility(View.GONE);
    }

    @Override
    public void deleteOrderResult() {
        toast("删除成功");
        EventBus.getDefault().post(new MessageEvent(6));
        finish();
    }

    @Override
    public void cancelOrderResult() {
        toast("取消订单成功");
        EventBus.getDefault().post(new MessageEvent(6));
        finish();
    }

    /**
     * Reply to verifyPassword. A true status submits the receipt for mOrderId, the same request
     * the receipt dialog sends. A false status only shows an error toast, and a null result is
     * ignored.
     */
    @Override
    public void verifyPasswordResult(VerifyPasswordResult result) {
        if (result == null) {
            return;
        }
        if (result.isStatus()) {
            IdRequest request = new IdRequest();
            request.setId(mOrderId);
            mPresenter.submitReceivingRequest(request);
        } else {
            toast("密码输入错误");
        }
    }

    /**
     * Click dispatcher for the bound buttons. Every branch except cancel reads mOrderDetail, which
     * is set once the first detail result has arrived.
     */
    @OnClick({R.id.tv_cancel_order_detail, R.id.tv_comment_order_detail, R.id.tv_copy_ordersn_order_detail, R.id.tv_delete_order_detail,
            R.id.tv_pay_order_detail, R.id.tv_receive_order_detail, R.id.tv_coupon_code_order_detail, R.id.rl_express, R.id.tv_logistics_order_detail})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_express:
            case R.id.tv_logistics_order_detail:
                // The logistics page is keyed by the order number (order_sn), not by the order id.
                bundle.putString("order_num", mOrderDetail.getOrder_sn());
                ActivityTools.startActivityBundle(IntergralMallOrderDetailActivity.this, LogisticsInformationActivity.class, bundle, false);
                break;
            case R.id.tv_cancel_order_detail:
                // The cancel reasons come from a string array resource. The dialog gets the
                // handler field and tag 36, and the chosen text comes back as msg.obj in that
                // handler.
                ArrayList<String> cancalReason = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.order_cancle_reason)));
                VDialog.getDialogInstance().showPersonSetting(mContext, mTvStatus, cancalReason, "", handler, 36);
                break;
            case R.id.tv_comment_order_detail:
                // With exactly one goods item, the comment page opens for that item directly. With
                // several items, a list opens so each item can be commented on.
                if (mOrderDetail.getShop_order_goods().size() == 1) {   //一个商品跳去订单评论页
                    bundle.putString("goods_id", mOrderDetail.getShop_order_goods().get(0).getGoods_id());
                    bundle.putString("order_id", mOrderDetail.getId());
                    ActivityTools.startActivityBundle(IntergralMallOrderDetailActivity.this, com.garbefen.mmk.keystore.ui.activity.MallOrderCommentSubmitActivity.class, bundle, false);
                } else {   //多个商品去评论列表
                    bundle.putString("order_id", mOrderDetail.getId());
                    ActivityTools.startActivityBundle(IntergralMallOrderDetailActivity.this, com.garbefen.mmk.keystore.ui.activity.IntegralMallToCommentListActivity.class, bundle, false);
                }

                break;
            case R.id.tv_copy_ordersn_order_detail:
                // Puts the order number on the system clipboard as plain text labelled "text".
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("text", mOrderDetail.getOrder_sn());
                cm.setPrimaryClip(mClipData);
                toast("复制成功");
                break;
            case R.id.tv_delete_order_detail:
                // A virtual order gets a different confirmation message before deletion. The
                // delete request is sent only when the dialog hands back what 102.
                VDialog.getDialogInstance().showOkDialog(IntergralMallOrderDetailActivity.this, mOrderDetail.getIs_virtual() == 1 ? "请确认订单中的票券已全部使用" : "确认删除订单？", new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 102) {
                            IdRequest request = new IdRequest();
                            request.setId(mOrderId);
                            mPresenter.deleteOrderRequest(request);
                        }
                    }
                });
                break;
            case R.id.tv_pay_order_detail:
                //跳到支付界面
                SubmitOrderResult submitOrderResult = new SubmitOrderResult();
                // The payment title is the first item's name, with a suffix added when there are
                // several items. For example, items "A" and "B" give "A等多件". At least one goods
                // entry is needed, because get(0) is read in both branches.
                if (mOrderDetail.getShop_order_goods().size() > 1) {
                    submitOrderResult.setBody_title(mOrderDetail.getShop_order_goods().get(0).getGoods_name() + "等多件");
                } else {
                    submitOrderResult.setBody_title(mOrderDetail.getShop_order_goods().get(0).getGoods_name());
                }
                submitOrderResult.setId(mOrderId);
                submitOrderResult.setOrder_sn(mOrderDetail.getOrder_sn());
                submitOrderResult.setOrder_price(mOrderDetail.getOrder_price());
                // The payment screen gets the order as a serialized SubmitOrderResult under its
                // simple class name, plus order_type 1.
                bundle.putSerializable(SubmitOrderResult.class.getSimpleName(), submitOrderResult);
                bundle.putInt("order_type", 1);
                ActivityTools.startActivity(IntergralMallOrderDetailActivity.this, OrderPayActivity.class, bundle, false);
                break;
            case R.id.tv_coupon_code_order_detail:
                // The coupon-code page is keyed by the order id.
                bundle.putString("id", mOrderDetail.getId());
                ActivityTools.startActivityBundle(IntergralMallOrderDetailActivity.this, ElectronicCouponCodeActivity.class, bundle, false);
                break;
            case R.id.tv_receive_order_detail:
                // This path submits the receipt as soon as the dialog hands back what 102, with no
                // password check.
                VDialog.getDialogInstance().showOkDialog(IntergralMallOrderDetailActivity.this, "是否确认收货", new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 102) {
                            IdRequest request = new IdRequest();
                            request.setId(mOrderId);
                            mPresenter.submitReceivingRequest(request);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Sends a password for checking. The reply arrives in verifyPasswordResult, which submits the
     * receipt when the password matches.
     */
    private void verifyPassword(String password) {
        VerifyPasswordRequest request = new VerifyPasswordRequest();
        request.setPassword(password);
        mPresenter.verifyPasswordRequest(request);
    }

    /**
     * The presenter's loading hooks pass straight through to the base class's dialog.
     */
    @Override
    public void showLoading(String message) {
        showLoad(message);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }

    /**
     * The contract also covers list and coupon screens, so these callbacks have empty bodies here.
     */
    @Override
    public void showErrorTip() {

    }

    @Override
    public void queryOrderListResult(List<OrderItemInfo> result) {

    }

    @Override
    public void queryCouponCodeListResult(List<CouponCodeResult> result) {

    }

    /**
     * Runs on the main thread because it touches views through queryOrderDetail. Only type 7
     * reloads the detail, and every other type is ignored, including the 6 and 9 this activity
     * posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusMessage(MessageEvent event) {
        switch (event.getType()) {
            case 7:
                queryOrderDetail();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the reason chosen in the cancel dialog and maps its text to a code from "1" to "4".
     * For example, "卖家缺货" maps to "3". Text that matches none of the four entries, including a
     * null obj, falls back to "4". The matching only works while the array resource holds these
     * exact strings.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String content = null;
            if (msg.obj != null) {
                content = msg.obj.toString();
            }
            switch (msg.what) {
                case 36:
                    msg.what = 36;
                    String country = "4";//代表选择的是其他
                    if (TextUtils.equals(content, "不想要了")) {
                        country = "1";
                    } else if (TextUtils.equals(content, "信息填错，重新购买")) {
                        country = "2";
                    } else if (TextUtils.equals(content, "卖家缺货")) {
                        country = "3";
                    } else if (TextUtils.equals(content, "其他")) {
                        country = "4";
                    }
                    OrderCancleRequest request1 = new OrderCancleRequest();
                    request1.setId(mOrderId);
                    request1.setCancel_reason(country);
                    // Sends the cancel request. cancelOrderResult then posts the event and closes
                    // the screen.
                    mPresenter.cancelOrderRequest(request1);
                    break;
            }
        }
    };
}
