/*
 * Shows the details of one project order, fetched by the id in the launching intent, and adapts
 * the screen to the order's status. onCreate binds the views, registers for event-bus messages and
 * calls queryOrderDetai, which sends a request through the presenter. The presenter answers in
 * queryOrderDetailResult. That method stores the order in mOrderInfo, fills the texts, switches
 * rows and buttons by status code, and builds the date picker only while the booking deadline is
 * still ahead. Picking a date calls reservationProject, whose answer arrives in
 * reservationProjectResult. An event of type 20 runs the whole query again.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.HospitalItem;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.http.message.request.ProjectOrdeDetailRequest;
import com.garbefen.mmk.keystore.http.message.request.ReservationProjectRequest;
import com.garbefen.mmk.keystore.http.message.result.ProjectOrderDetailResult;
import com.garbefen.mmk.keystore.http.message.result.ProjectOrderListResult;
import com.garbefen.mmk.keystore.http.message.result.ReservationProjectResult;
import com.garbefen.mmk.keystore.http.message.result.SubmitOrderResult;
import com.garbefen.mmk.keystore.manager.user.UserInfoManager;
import com.garbefen.mmk.keystore.mvp.cotract.ProjectOrderContact;
import com.garbefen.mmk.keystore.mvp.model.ProjectOrderModel;
import com.garbefen.mmk.keystore.mvp.presenter.ProjectOrderPresenter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.DateUtil;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.MyActivityManager;
import com.garbefen.mmk.keystore.util.OpenExternalMapAppUtils;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 项目订单详情
 */
public class ProjectOrderDetailActivity extends BaseAbstractActivity<ProjectOrderPresenter, ProjectOrderModel>
        implements ProjectOrderContact.View {
    /**
     * ButterKnife.bind in onCreate injects these views, so they are null before that call and
     * nothing may touch them earlier.
     */
    @BindView(R.id.iv_status_project_order_detail)
    AppCompatImageView mIvStatus;
    @BindView(R.id.iv_project_project_order_detail)
    AppCompatImageView mIvProject;
    @BindView(R.id.tv_server_mobile_project_order_detail)
    AppCompatTextView mTvServerMobile;
    @BindView(R.id.tv_title_project_order_detail)
    AppCompatTextView mTvTitle;
    @BindView(R.id.tv_hospital_project_order_detail)
    AppCompatTextView mTvHospital;
    @BindView(R.id.tv_distance_project_order_detail)
    AppCompatTextView mTvDistance;
    @BindView(R.id.tv_project_price_project_order_detail)
    AppCompatTextView mTvPrice;
    @BindView(R.id.tv_order_sn_project_order_detail)
    AppCompatTextView mTvOrderSn;
    @BindView(R.id.tv_status_project_order_detail)
    AppCompatTextView mTvStatus;
    @BindView(R.id.tv_order_price_project_order_detail)
    AppCompatTextView mTvOrderPrice;
    @BindView(R.id.tv_deduction_integral_project_order_detail)
    AppCompatTextView mTvDeductionIntegral;
    @BindView(R.id.ll_deduction_integral_project_order_detail)
    LinearLayoutCompat mLlDeductionIntegral;
    @BindView(R.id.tv_total_price_project_order_detail)
    AppCompatTextView mTvTotalPrice;
    @BindView(R.id.tv_pay_time_project_order_detail)
    AppCompatTextView mTvPayTime;
    @BindView(R.id.ll_validity_period_order_detail)
    LinearLayoutCompat mLlValidityPeriod;
    @BindView(R.id.tv_validity_period_project_order_detail)
    AppCompatTextView mTvValidityPeriod;
    @BindView(R.id.tv_text_time_submit_project_order_detail)
    AppCompatTextView mTvTextTimeSubmit;
    @BindView(R.id.tv_submit_time_project_order_detail)
    AppCompatTextView mTvSubmitTime;
    @BindView(R.id.ll_server_project_order_detail)
    LinearLayoutCompat mLlServer;
    @BindView(R.id.tv_text_pay_project_order_detail)
    AppCompatTextView mTvTextPay;
    @BindView(R.id.tv_pay_project_order_detail)
    AppCompatTextView mTvPay;
    @BindView(R.id.tv_book_project_order_detail)
    AppCompatTextView mTvBook;
    @BindView(R.id.tv_comment_project_order_detail)
    AppCompatTextView mTvComment;
    @BindView(R.id.tv_read_reservation_project_order_detail)
    AppCompatTextView mTvReadReservation;
    @BindView(R.id.ll_bottom_menu_project_order_detail)
    LinearLayoutCompat mLlBottomMenu;
    @BindView(R.id.tv_refund_project_order_detail)
    AppCompatTextView mTvRefund;
    @BindView(R.id.tv_integral_project_order_detail)
    AppCompatTextView mTvIntegral;
    @BindView(R.id.ll_discount_project_order_detail)
    LinearLayoutCompat mLlDiscount;

    @BindView(R.id.tv_discount_project_order_detail)
    TextView mTvDiscount;

    @BindView(R.id.iv_type_deduction_integral_project_order_detail)
    AppCompatImageView mIvTypeDeduction;
    @BindView(R.id.tv_type_deduction_integral_project_order_detail)
    AppCompatTextView mTvTypeDeduction;
    @BindView(R.id.tv_plus_reduce_project_order_detail)
    AppCompatTextView mtvPlusReduce;
    @BindView(R.id.ll_plus_reduce_project_order_detail)
    LinearLayoutCompat mllPlusReduce;
    /**
     * Read again from the intent extra "order_id" on every query, then reused for the reservation
     * request and the payment hand-off.
     */
    private String mOrderId;
    /**
     * Set only by initDatePicker when the deadline lies in the future, so it stays null until a
     * detail result passes that check.
     */
    private TimePickerView mDatePicker;
    private ProjectOrderDetailActivity mContext;
    /**
     * The last detail result received; it is null until the first answer arrives and is replaced
     * on each refresh.
     */
    private ProjectOrderDetailResult mOrderInfo;
    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("订单详情");
        return builder;
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_project_order_detail;
    }

    @Override
    protected void onCreate() {
        // Binding comes first because the query's answer writes to the bound views. The
        // isRegistered check keeps a second registration from throwing, since EventBus rejects
        // registering the same subscriber twice.
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mContext = this;
        getToolbar().hideBottomDivider();
        // The query runs last, after the views, the event subscription and mContext are ready.
        queryOrderDetai();
    }

    /**
     * @desc 查询项目订单详情
     */
    private void queryOrderDetai() {
        // If the extra is absent, mOrderId is null and is sent that way as the order id.
        mOrderId = getIntent().getStringExtra("order_id");
        ProjectOrdeDetailRequest request = new ProjectOrdeDetailRequest();
        // The stored location coordinates go into the request as text, converted with
        // String.valueOf.
        request.setLatitude(String.valueOf(SPUtils.getLocationCityLat()));
        request.setLongitude(String.valueOf(SPUtils.getLocationCityLog()));
        request.setId(mOrderId);
        mPresenter.queryOrderDetailRequest(request);
        // The loading view stays until queryOrderDetailResult calls ShowSuccessView; a null result
        // returns before that call, so the loading view stays up.
        ShowLoadingView();
    }

    /**
     * @desc 初始化时间控件
     */
    private void initDatePicker(long endTime) {
        //起始时间
        Calendar startDate = Calendar.getInstance();
        //结束时间
        Calendar endDate = Calendar.getInstance();
        // endTime is in seconds and is multiplied into milliseconds as a long, for example
        // 1,700,000,000 s becomes 1,700,000,000,000 ms, so the product cannot overflow an int.
        Date end = new Date(endTime * 1000);
        // Calendar months count from zero, so the month from DateUtil is reduced by one; for
        // example, DateUtil month 3 (March) is stored as 2. The time of day is left at the current
        // time.
        endDate.set(DateUtil.getYear(end), DateUtil.getMonth(end) - 1, DateUtil.getDay(end));
        // The picker shows only the year, month and day wheels. It starts at today, and
        // setRangDate limits choices to today through the deadline day. Labels for the hidden
        // hour, minute and second wheels are empty, and tapping outside does not close it.
        mDatePicker = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // The chosen date is formatted by DateUtil and sent as the appointment time; the
                // picker is dismissed only after the request has been dispatched.
                String dateStr = DateUtil.dateToAddChineseDate(date);
                reservationProject(dateStr);
                mDatePicker.dismiss();
            }
        }).setLayoutRes(R.layout.layout_time_picker, v -> {
            // The custom layout supplies the title and both buttons. The confirm button calls
            // returnData, which delivers the selected date to onTimeSelect above; cancel only
            // dismisses.
            AppCompatTextView tvTitle = v.findViewById(R.id.tv_title_picker);
            tvTitle.setText("范围为该订单有效期内");
            AppCompatTextView tvOk = v.findViewById(R.id.tv_ok_time_picker);
            AppCompatTextView tvCancel = v.findViewById(R.id.tv_cancel_time_picker);
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDatePicker.returnData();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDatePicker.dismiss();
                }
            });
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.TRANSPARENT)
                .setDividerType(WheelView.DividerType.FILL)
                .setContentTextSize(17)
                .setDate(startDate)
                .setRangDate(startDate, endDate)
                .isCenterLabel(false)
                .isDialog(false)
                .setOutSideCancelable(false)
                .build();
    }

    /**
     * @desc 预约项目订单
     */
    private void reservationProject(String reseration_time) {
        // The request pairs the picked date with mOrderId; the answer comes back through
        // reservationProjectResult.
        ReservationProjectRequest request = new ReservationProjectRequest();
        request.setAppointment_time(reseration_time);
        request.setOrder_id(mOrderId);
        mPresenter.reservationProjectRequest(request);
    }

    @Override
    public void initPresenter() {
        // Hands the presenter this activity as both its view and context, together with the model,
        // so that request results reach the callbacks below.
        mPresenter.setVM(this, this, mModel);
    }

    @OnClick({R.id.tv_copy_project_order_detail, R.id.tv_refund_project_order_detail, R.id.tv_pay_project_order_detail, R.id.tv_read_reservation_project_order_detail, R.id.tv_comment_project_order_detail, R.id.tv_book_project_order_detail, R.id.layout_project_order_detail, R.id.tv_distance_project_order_detail})
    public void onViewClicked(View view) {
        // A fresh bundle is made for each click, and only the cases that open another screen fill
        // it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_book_project_order_detail:
                // With no picker, because the deadline had passed or no detail has arrived yet,
                // tapping book does nothing.
                if (mDatePicker != null) {
                    mDatePicker.show();
                }
                break;
            case R.id.tv_comment_project_order_detail:
                // Uses the id from the loaded order, not mOrderId, as the comment screen's
                // "order_id".
                bundle.putString("order_id", String.valueOf(mOrderInfo.getId()));
                ActivityTools.startActivityBundle(mContext, HospitalFullOrderCommentSubmitActivity.class, bundle, false);
                break;
            case R.id.tv_copy_project_order_detail:
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The order number goes to the clipboard as plain text labelled "text".
                ClipData clipData = ClipData.newPlainText("text", mOrderInfo.getOrder_sn());
                clipboardManager.setPrimaryClip(clipData);
                toast("复制成功");
                break;
            case R.id.layout_project_order_detail:
                //点击查看项目详情
                if (mOrderInfo != null) {
                    HospitalItem item = new HospitalItem();
                    // The project and hospital ids arrive as strings and are turned into ints by
                    // StringUtil.parseInt. The item travels in the bundle under its class's simple
                    // name.
                    item.setId(StringUtil.parseInt(mOrderInfo.getProject_id()));
                    item.setHospital_id(StringUtil.parseInt(mOrderInfo.getHospital_id()));
                    bundle.putSerializable(HospitalItem.class.getSimpleName(), item);
                    ActivityTools.startActivityBundle(App.getmAppContext(), HospitalItemDetailActivity.class, bundle, false);
                }
                break;
            case R.id.tv_distance_project_order_detail:
                //打开地图导航
                if (mOrderInfo != null) {
                    String lat = mOrderInfo.getLat();
                    String lon = mOrderInfo.getLng();
                    String name = mOrderInfo.getHospital_name();
                    String address = mOrderInfo.getHospital_address();
                    // The helper takes longitude before latitude, so the coordinates are passed in
                    // that order, still as strings.
                    OpenExternalMapAppUtils.openMapMarker(mContext, lon, lat, name, address, "示例应用", true);
                }
                break;
            case R.id.tv_pay_project_order_detail:
                //去支付
                if (mOrderInfo != null) {
                    SubmitOrderResult submitOrderResult = new SubmitOrderResult();
                    // The payment screen is handed a SubmitOrderResult assembled from this order,
                    // with jump type 1, plus order type 6 in the bundle. Double.parseDouble
                    // requires order_amount to be numeric text.
                    submitOrderResult.setJump_type(1);
                    submitOrderResult.setId(mOrderId);
                    submitOrderResult.setOrder_price(Double.parseDouble(mOrderInfo.getOrder_amount()));
                    submitOrderResult.setOrder_sn(mOrderInfo.getOrder_sn());
                    submitOrderResult.setBody_title(mOrderInfo.getProject_name());
                    bundle.putInt("order_type", 6);
                    bundle.putSerializable(SubmitOrderResult.class.getSimpleName(), submitOrderResult);
                    ActivityTools.startActivity(this, OrderPayActivity.class, bundle, false);
                }
                break;
            case R.id.tv_read_reservation_project_order_detail:
                //查看预约
                if (mOrderInfo != null) {
                    // The order's project_order_id is passed as the reservation id under
                    // "reservationorderid", the same key that reservationProjectResult uses.
                    bundle.putString("reservationorderid", String.valueOf(mOrderInfo.getProject_order_id()));
                    ActivityTools.startActivityBundle(mContext, ReservationDetailActivity.class, bundle, false);
                }
                break;
            case R.id.tv_refund_project_order_detail:
                //在线客服
                UserInfoManager.ChatService();
                break;
        }
    }

    @Override
    public void queryOrderListResult(List<ProjectOrderListResult.DataBean> data) {

    }

    @Override
    public void queryOrderDetailResult(ProjectOrderDetailResult result) {
        // A null result changes nothing: the loading view and the earlier contents remain.
        if (result == null) {
            return;
        }
        ShowSuccessView();
        // These defaults are reset on every result. Only status 1 shows the pay time again, and
        // only statuses 7 and 8 hide the bottom menu, so a refresh does not keep the previous
        // status's state.
        mTvPayTime.setVisibility(View.GONE);
        mLlBottomMenu.setVisibility(View.VISIBLE);
        mOrderInfo = result;
        // The project image is drawn with corners of 5 dp, converted to pixels for the loader.
        ImageLoaderUtils.displayCorner(mContext, mIvProject, "https://img.example/" + result.getProject_image(),
                SystemUtil.dip2px(mContext, 5));
        mTvTitle.setText(result.getProject_name());
        mTvHospital.setText(result.getHospital_name());
        mTvDistance.setText(result.getJuli() + "km");

        //判断抵扣方式（1：金币 2：银币）
        if (result.getDeduction_method() == 1) {
            mTvIntegral.setVisibility(View.VISIBLE);
            // setCompoundDrawables draws a drawable with its own bounds, so the bounds are set to
            // a 12 dp square first; otherwise the icon would have no size.
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_gold_coin);
            drawable.setBounds(0, 0, SystemUtil.dip2px(mContext, 12),
                    SystemUtil.dip2px(mContext, 12));
            mTvIntegral.setCompoundDrawables(drawable, null, null, null);
            // If the deduction credit is below the project price, the label shows the amount, for
            // example credit "30" with price "100" gives 金币可抵30. An equal or larger credit, such
            // as 100 against 100, shows the full-deduction text instead.
            if (StringUtil.parseDouble(result.getDeduction_credit()) < StringUtil.parseDouble(result.getProject_price())) {
                mTvIntegral.setText("金币可抵" + result.getDeduction_credit());
            } else {
                mTvIntegral.setText("全金币抵扣");
            }
            mTvIntegral.setTextColor(getResources().getColor(R.color.gold_price_color));
            mTvTypeDeduction.setText("金币抵扣");
            mIvTypeDeduction.setImageResource(R.mipmap.icon_gold_coin);
        } else if (result.getDeduction_method() == 2) {
            mTvIntegral.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_silver_coin);
            drawable.setBounds(0, 0, SystemUtil.dip2px(mContext, 12),
                    SystemUtil.dip2px(mContext, 12));
            mTvIntegral.setCompoundDrawables(drawable, null, null, null);
            // Same comparison as the gold branch, using the silver texts, colour and icon.
            if (StringUtil.parseDouble(result.getDeduction_credit()) < StringUtil.parseDouble(result.getProject_price())) {
                mTvIntegral.setText("银币可抵" + result.getDeduction_credit());
            } else {
                mTvIntegral.setText("全银币抵扣");
            }
            mTvIntegral.setTextColor(getResources().getColor(R.color.silver_price_color));
            mTvTypeDeduction.setText("银币抵扣");
            mIvTypeDeduction.setImageResource(R.mipmap.icon_silver_coin);
        } else {  //不可抵扣
            // Only the tag is hidden here; the deduction-type label and icon keep whatever an
            // earlier result set.
            mTvIntegral.setVisibility(View.GONE);
        }
        // These four texts are copied as the server sent them, with no formatting.
        mTvPrice.setText(result.getProject_price());
        mTvOrderSn.setText(result.getOrder_sn());
        mTvOrderPrice.setText(result.getOrder_price());
        mTvTotalPrice.setText(result.getOrder_amount());
        // A missing or non-numeric value counts as zero. The deduction row appears only when the
        // value is not zero.
        if (StringUtil.parseDouble(result.getDeduction_integral()) == 0) {
            mLlDeductionIntegral.setVisibility(View.GONE);
        } else {
            mLlDeductionIntegral.setVisibility(View.VISIBLE);
            mTvDeductionIntegral.setText(result.getDeduction_integral());
        }

        // The member-discount row appears only for a positive value, prefixed with the yuan sign;
        // for example, "15" is shown as ¥15.
        if (StringUtil.parseDouble(result.getMember_discount()) > 0.0) {
            mllPlusReduce.setVisibility(View.VISIBLE);
            mtvPlusReduce.setText("¥" + result.getMember_discount());
        } else {
            mllPlusReduce.setVisibility(View.GONE);
        }
        //倒计时小于等于0时不可预约
        if (result.getLast_time() * 1000L > System.currentTimeMillis()) {
            initDatePicker(result.getLast_time());
        }
        mTvValidityPeriod.setText(result.getExpired_time());
        // TextUtils.isEmpty is true for both null and "", so the service phone row shows only when
        // a number is present.
        if (!TextUtils.isEmpty(result.getPhone())) {
            mLlServer.setVisibility(View.VISIBLE);
            mTvServerMobile.setText(result.getPhone());
        } else {
            mLlServer.setVisibility(View.GONE);
        }
        // The deduction is parsed as an int, and only a positive value shows the discount row,
        // holding the raw text.
        if (StringUtil.parseInt(result.getDeduction()) > 0) {
            mLlDiscount.setVisibility(View.VISIBLE);
            mTvDiscount.setText(result.getDeduction());
        } else {
            mLlDiscount.setVisibility(View.GONE);
        }
        mTvStatus.setText(result.getOrder_status_name());
        // Statuses 1 to 8 each set the status icon, the action buttons, the validity row and the
        // time label. Any other code leaves the defaults set above, and every other view keeps its
        // earlier state.
        switch (result.getOrder_status()) {
            case 1:
                //待支付
                mTvTextPay.setText("需付款：");
                // The remaining payment time is formatted from pay_end_time by
                // DateUtil.stampToTimeStr2 and shown only for unpaid orders.
                mTvPayTime.setText("剩余支付时间：" + DateUtil.stampToTimeStr2(result.getPay_end_time()));
                mTvPayTime.setVisibility(View.VISIBLE);
                mIvStatus.setImageResource(R.mipmap.icon_project_order_to_pay);
                mTvPay.setVisibility(View.VISIBLE);
                mTvBook.setVisibility(View.GONE);
                mTvReadReservation.setVisibility(View.GONE);
                mTvComment.setVisibility(View.GONE);
                mTvRefund.setVisibility(View.GONE);
                mLlValidityPeriod.setVisibility(View.GONE);
                // Unpaid orders show the submission time and creation date; the paid states below
                // show the payment time instead.
                mTvTextTimeSubmit.setText("提交时间");
                mTvSubmitTime.setText(result.getCreated_at());
                break;
            case 2:
                //待预约
                mIvStatus.setImageResource(R.mipmap.icon_project_order_to_pay);
                mTvPay.setVisibility(View.GONE);
                mTvBook.setVisibility(View.VISIBLE);
                mTvReadReservation.setVisibility(View.GONE);
                mTvComment.setVisibility(View.GONE);
                mTvRefund.setVisibility(View.VISIBLE);
                mLlValidityPeriod.setVisibility(View.VISIBLE);
                mTvTextTimeSubmit.setText("付款时间");
                mTvSubmitTime.setText(result.getPay_time());
                break;
            // Matches status 4 except that no comment button appears. The view-reservation button
            // shows only when the order has a nonzero reservation id.
            case 3:
                mIvStatus.setImageResource(R.mipmap.icon_project_order_to_pay);
                mTvPay.setVisibility(View.GONE);
                mTvBook.setVisibility(View.GONE);
                if (result.getProject_order_id() == 0) {
                    mTvReadReservation.setVisibility(View.GONE);
                } else {
                    mTvReadReservation.setVisibility(View.VISIBLE);
                }
                mTvComment.setVisibility(View.GONE);
                mTvRefund.setVisibility(View.GONE);
                mLlValidityPeriod.setVisibility(View.VISIBLE);
                mTvTextTimeSubmit.setText("付款时间");
                mTvSubmitTime.setText(result.getPay_time());
                break;
            case 4:
                //待评价
                mIvStatus.setImageResource(R.mipmap.icon_project_order_to_pay);
                mTvPay.setVisibility(View.GONE);
                mTvBook.setVisibility(View.GONE);
                if (result.getProject_order_id() == 0) {
                    mTvReadReservation.setVisibility(View.GONE);
                } else {
                    mTvReadReservation.setVisibility(View.VISIBLE);
                }
                mTvComment.setVisibility(View.VISIBLE);
                mTvRefund.setVisibility(View.GONE);
                mLlValidityPeriod.setVisibility(View.VISIBLE);
                mTvTextTimeSubmit.setText("付款时间");
                mTvSubmitTime.setText(result.getPay_time());
                break;
            case 5:
                mIvStatus.setImageResource(R.mipmap.icon_project_order_close);
                mTvPay.setVisibility(View.GONE);
                mTvBook.setVisibility(View.GONE);
                mTvComment.setVisibility(View.GONE);
                // Status 5 shows the refund button, which opens the chat, next to the closed icon.
                mTvRefund.setVisibility(View.VISIBLE);
                if (result.getProject_order_id() == 0) {
                    mTvReadReservation.setVisibility(View.GONE);
                } else {
                    mTvReadReservation.setVisibility(View.VISIBLE);
                }
                mLlValidityPeriod.setVisibility(View.VISIBLE);
                mTvTextTimeSubmit.setText("付款时间");
                mTvSubmitTime.setText(result.getPay_time());
                break;
            case 6:
                mIvStatus.setImageResource(R.mipmap.icon_project_order_to_comment);
                if (result.getProject_order_id() == 0) {
                    mTvReadReservation.setVisibility(View.GONE);
                } else {
                    mTvReadReservation.setVisibility(View.VISIBLE);
                }
                mTvPay.setVisibility(View.GONE);
                mTvBook.setVisibility(View.GONE);
                mTvComment.setVisibility(View.GONE);
                mTvRefund.setVisibility(View.GONE);
                mLlValidityPeriod.setVisibility(View.VISIBLE);
                mTvTextTimeSubmit.setText("付款时间");
                mTvSubmitTime.setText(result.getPay_time());
                break;
            // With no reservation id, the whole bottom menu is hidden. Otherwise only the
            // view-reservation action stays visible.
            case 7:
                mIvStatus.setImageResource(R.mipmap.icon_project_order_close);
                if (result.getProject_order_id() == 0) {
                    mLlBottomMenu.setVisibility(View.GONE);
                } else {
                    mTvReadReservation.setVisibility(View.VISIBLE);
                    mTvPay.setVisibility(View.GONE);
                    mTvBook.setVisibility(View.GONE);
                    mTvComment.setVisibility(View.GONE);
                    mTvRefund.setVisibility(View.GONE);
                }
                mLlValidityPeriod.setVisibility(View.VISIBLE);
                mTvTextTimeSubmit.setText("付款时间");
                mTvSubmitTime.setText(result.getPay_time());
                break;
            // Status 8 hides the menu and the validity row and, like status 1, shows the
            // submission time.
            case 8:
                mIvStatus.setImageResource(R.mipmap.icon_project_order_close);
                mLlBottomMenu.setVisibility(View.GONE);
                mLlValidityPeriod.setVisibility(View.GONE);
                mTvTextTimeSubmit.setText("提交时间");
                mTvSubmitTime.setText(result.getCreated_at());
                break;
        }
    }

    @Override
    public void reservationProjectResult(ReservationProjectResult result) {
        // On success, opens the new reservation's detail screen with the returned id. It then asks
        // MyActivityManager to remove ProjectOrderListActivity from its stack; a null result does
        // nothing.
        if (result != null) {
            Bundle bundle = new Bundle();
            bundle.putString("reservationorderid", result.getId());
            ActivityTools.startActivity(mContext, ReservationDetailActivity.class, bundle, true);
            MyActivityManager.getActivityManager().removeActivityFromStack(ProjectOrderListActivity.class);
        }
    }

    @Override
    public void showErrorTip() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusMessage(MessageEvent event) {
        // Subscribing on the main thread lets the requery's result update the views; only type 20
        // triggers a refresh, and all other types are ignored.
        int type = event.getType();
        if (type == 20) {
            //刷新订单详情
            queryOrderDetai();
        }
    }

    @Override
    public void showLoading(String title) {
        showLoad(title);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }

    @Override
    public void onBackPressed() {
        // Only an unpaid order, status 1, asks for confirmation before leaving. Before any detail
        // arrives, back works normally.
        if (mOrderInfo != null && mOrderInfo.getOrder_status() == 1) {
            showLeaveDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 支付返回弹窗
     */
    @SuppressLint("HandlerLeak")
    private void showLeaveDialog() {
        // The dialog reports the user's choice through this Handler. Message 18 closes the popup
        // and finishes the screen; any other message keeps the user here.
        VDialog.getDialogInstance().showCancelPayDialog(this, new Handler() {
            @SuppressLint("HandlerLeak")
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 18) {
                    //离开支付
                    VDialog.getDialogInstance().closePw();
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Balances the registration in onCreate so the event bus stops delivering refresh events
        // to a destroyed screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
