/*
 * Shows one reservation's details and lets the user act on it. onCreate reads the reservation id
 * from the intent, asks the presenter for details and shows a loading view;
 * queryReservationDetailResult then fills the project, hospital, reservation, doctor and button
 * sections. The result is kept in mReservationDetail, which the click handlers, the date picker
 * and modifyReservationTime read, so they depend on a detail load having arrived first. Changing
 * the time or booking again goes through a confirm dialog, then a date picker bounded by the
 * order's expiry, then an update request whose callback reloads the details. Deleting goes through
 * a confirm dialog and mHandler to a delete request, whose callback posts an EventBus event and
 * finishes; a type 12 event received while registered reloads the page.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.contrarywind.view.WheelView;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.DoctorBean;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.http.message.request.ModifyReservationTimeRequest;
import com.garbefen.mmk.keystore.http.message.request.ReservationSubsidyDetailRequest;
import com.garbefen.mmk.keystore.http.message.result.CommentResult;
import com.garbefen.mmk.keystore.http.message.result.QuestionnaireSurveyListResult;
import com.garbefen.mmk.keystore.http.message.result.ReservationDetailResult;
import com.garbefen.mmk.keystore.http.message.result.ReservationListResult;
import com.garbefen.mmk.keystore.http.message.result.ReservationProjectResult;
import com.garbefen.mmk.keystore.http.message.result.SubsidyCommentDetailResult;
import com.garbefen.mmk.keystore.http.message.result.SubsidyConsumeDetailResult;
import com.garbefen.mmk.keystore.http.message.result.SubsidyDetailResult;
import com.garbefen.mmk.keystore.http.message.result.SubsidyListResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.manager.user.UserInfoManager;
import com.garbefen.mmk.keystore.mvp.cotract.ReservationContact;
import com.garbefen.mmk.keystore.mvp.model.ReservationModel;
import com.garbefen.mmk.keystore.mvp.presenter.ReservationPresenter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.DataUtils;
import com.garbefen.mmk.keystore.util.DateUtil;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预约详情
 */
public class ReservationDetailActivity extends BaseAbstractActivity<ReservationPresenter, ReservationModel> implements ReservationContact.View {
    /**
     * Same object as this; kept as a field so the anonymous listeners, handlers and adapter can
     * pass the activity as a Context without qualifying this.
     */
    private ReservationDetailActivity mContext;

    @BindView(R.id.tv_reservation_detail_num)
    AppCompatTextView tvNum;                     //订单编号
    @BindView(R.id.tv_reservation_detail_projectname)
    AppCompatTextView tvProjectname;             //项目名称
    @BindView(R.id.tv_reservation_detail_price)
    AppCompatTextView tvPrice;                   //项目价格
    @BindView(R.id.img_reservation_detail_projecticon)
    AppCompatImageView imgProjectIcon;           //项目图标
    @BindView(R.id.tv_reservation_detail_service_tel)
    AppCompatTextView tvServiceTel;              //项目负责人电话
    @BindView(R.id.tv_reservation_detail_service_name)
    AppCompatTextView mTvServiceName;            //项目负责人

    @BindView(R.id.tv_reservation_detail_status)
    AppCompatTextView tvStatus;                  //订单状态
    @BindView(R.id.rl_service_provider_mobile)
    RelativeLayout mRlServiceProviderMobile;     //项目负责人电话布局
    @BindView(R.id.rl_service_provider_name)
    RelativeLayout mRlServiceProviderName;       //项目负责人布局
    @BindView(R.id.tv_reservation_detail_submit_date)
    AppCompatTextView tvSubmitDate;              //提交时间
    @BindView(R.id.tv_reservation_detail_person_name)
    AppCompatTextView tvPersonName;              //预约人
    @BindView(R.id.tv_reservation_detail_reservation_date)
    AppCompatTextView tveservationDate;          //预约时间
    @BindView(R.id.ll_coupon_reservation_detail)
    LinearLayoutCompat mLlCoupon;                //优惠券布局
    @BindView(R.id.ll_deduction_integral_reservation_detail)
    LinearLayoutCompat mLlDeductionIntegral;     //积分抵扣布局
    @BindView(R.id.ll_plus_discount_reservation_detail)
    LinearLayoutCompat mLlPlusDiscount;          //PLUS会员优惠划算布局
    @BindView(R.id.tv_total_account_reservation_detail)
    AppCompatTextView mTvTotal;                  //总计
    @BindView(R.id.tv_price_reservation_detail)
    AppCompatTextView mTvPrice;                  //预约价
    @BindView(R.id.tv_discount_reservation_detail)
    AppCompatTextView mTvDiscount;               //优惠券
    @BindView(R.id.tv_deduction_type_reservation_detail)
    AppCompatTextView mTvDeductionType;          //积分抵扣类型
    @BindView(R.id.tv_deduction_coin_reservation_detail)
    AppCompatTextView mTvDeductionIntegral;      //积分抵扣金额
    @BindView(R.id.tv_reservation_detail_deleteorder)
    AppCompatTextView tvDeleteOrder;             //取消订单
    @BindView(R.id.tv_reservation_detail_refund)
    AppCompatTextView mTvRefundBtn;              //申请退款
    @BindView(R.id.tv_refund_reservation_detail)
    AppCompatTextView mTvRefund;                 //退款
    @BindView(R.id.tv_read_order_reservation_detail)
    AppCompatTextView mTvReadOrder;              //订单详情
    @BindView(R.id.tv_comment_reservation_detail)
    AppCompatTextView mTvComment;                //填写评价
    @BindView(R.id.tv_reservation_detail_more)
    AppCompatTextView mTvMore;                   //更多
    @BindView(R.id.tv_modify_time_reservation_detail)
    AppCompatTextView mTvModifyTime;             //修改时间
    @BindView(R.id.tv_book_reservation_detail)
    AppCompatTextView mTvBook;                   //再次预约
    @BindView(R.id.tv_hospital_name_reservation_detail)
    AppCompatTextView tvHospitalname;            //医院名称
    @BindView(R.id.iv_hospital_reservation_detail)
    AppCompatImageView imgHospitalIcon;          //医院图标
    @BindView(R.id.tv_hospital_address_reservation_detail)
    AppCompatTextView tvHospitalLocation;        //医院位置
    @BindView(R.id.tv_hospital_tag_reservation_detail)
    AppCompatTextView mTvHospitalTag;            //医院标签
    @BindView(R.id.rl_hospital_tag_reservation_detail)
    RelativeLayout mRlHospitalTag;               //医院标签布局
    @BindView(R.id.tv_title_doctor_list_reservation_detail)
    AppCompatTextView mTvTitleDoctorList;        //医生列表
    @BindView(R.id.recyclerview_doctor_reservation_detail)
    RecyclerView mRecyclerViewDoctor;            //医生列表
    @BindView(R.id.iv_avatar_consult_doctor_reservation_detail)
    AppCompatImageView mIvAvatarConsultDoctor;   //咨询医生头像
    @BindView(R.id.tv_name_consult_doctor_reservation_detail)
    AppCompatTextView mTvNameConsultDoctor;      //咨询医生名字
    @BindView(R.id.layout_consult_doctor_reservation_detail)
    ConstraintLayout mLayoutConsultDoctor;       //咨询医生详情
    @BindView(R.id.tv_first_text_price_reservation_detail)
    AppCompatTextView mTvFirstText;              //预约价
    @BindView(R.id.tv_second_text_price_reservation_detail)
    AppCompatTextView mTvSecondText;             //订单总价
    @BindView(R.id.tv_plus_discount_reservation_detail)
    AppCompatTextView mTvPlusDiscount;           //PLUS会员优惠划算
    @BindView(R.id.tv_project_deduction_reservation_detail)
    AppCompatTextView tvProjectDeduction;        //项目积分抵扣

    /**
     * Latest detail result: null until the first queryReservationDetailResult, replaced on each
     * reload, and read by the click handlers, setDoctorData and modifyReservationTime.
     */
    private ReservationDetailResult mReservationDetail;
    /**
     * Doctor list adapter, built on the first list-mode setDoctorData call; after that it only
     * receives new data.
     */
    private BaseQuickAdapter mDoctorAdapter;
    /**
     * Reservation id used for every detail, delete and reload request; it starts as the intent
     * extra and is replaced by reservationProjectResult.
     */
    private String mOrderId;
    /**
     * Built by initDatePicker only when a loaded reservation's expiry is still ahead; until then
     * it is null, and both confirm handlers skip showing it when it is null.
     */
    private TimePickerView mDatePicker;

    @Override
    protected int loadLayout() {
        return R.layout.activity_reservation_deatil;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("预约单详情");
        // The right-hand service icon opens the customer service chat, the same action as the
        // refund button and the more menu's message 39.
        builder.addRightImage(R.mipmap.ic_service, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInfoManager.ChatService();
            }
        });
        return builder;
    }

    @Override
    protected void onCreate() {
        // Binding must come first because every later step, including the presenter callbacks,
        // writes to bound views; the EventBus registration here is paired with the unregister in
        // onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        mContext = this;
        //预约订单Id
        mOrderId = getIntent().getStringExtra("reservationorderid");
        ReservationSubsidyDetailRequest request = new ReservationSubsidyDetailRequest();
        request.setId(mOrderId);
        mPresenter.queryReservationDetailRequest(request);
        // The loading view stays up until queryReservationDetailResult calls ShowSuccessView; a
        // null result returns before that call, so the loading view remains.
        ShowLoadingView();
    }

    @Override
    public void initPresenter() {
        // onCreate already sends a request through mPresenter, so this wiring to the view and
        // model has to have run by then.
        mPresenter.setVM(this, this, mModel);
    }

    @OnClick({R.id.tv_comment_reservation_detail, R.id.layout_consult_doctor_reservation_detail, R.id.tv_reservation_detail_refund,
            R.id.tv_modify_time_reservation_detail, R.id.tv_book_reservation_detail, R.id.tv_read_order_reservation_detail,
            R.id.tv_reservation_detail_more, R.id.tv_reservation_detail_deleteorder, R.id.layout_hospital_reservation_detail})
    public void onViewClicked(View view) {
        // One bundle serves the branches that need it; the hospital branch swaps in a fresh one
        // before filling it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.layout_consult_doctor_reservation_detail:  //咨询医生
                // The card shows the first doctor of the loaded details, so the click opens that
                // doctor's page.
                if (mReservationDetail != null && mReservationDetail.getDoctors() != null && mReservationDetail.getDoctors().size() > 0) {
                    DoctorBean bean = mReservationDetail.getDoctors().get(0);
                    if (bean != null) {
                        String id = bean.getId();
                        Bundle bunde = new Bundle();
                        bunde.putString("doctor_id", id);
                        ActivityTools.startActivity(mContext, DoctorDetailActivity.class, bunde, false);
                    }
                }
                break;
            case R.id.tv_comment_reservation_detail:   //预约订单评论
                bundle.putString("id", mReservationDetail.getId());
                ActivityTools.startActivityBundle(this, ReservationCommentActivity.class, bundle, false);
                break;
            case R.id.tv_reservation_detail_refund:  //申请退款
                // No refund request is sent from here; the button only opens the customer service
                // chat.
                UserInfoManager.ChatService();
                break;
            case R.id.tv_read_order_reservation_detail: //跳转到订单详情
                if (mReservationDetail != null) {
                    // The numeric project order id is turned into a string by concatenation; for a
                    // plain reservation that id is 0.
                    bundle.putString("order_id", mReservationDetail.getProject_order_id() + "");
                    ActivityTools.startActivityBundle(mContext, ProjectOrderDetailActivity.class, bundle, false);
                }
                break;
            case R.id.tv_book_reservation_detail: //再次预约
                if (mReservationDetail != null) {
                    // An edit count of 0 only shows an informational tip and never reaches the
                    // picker.
                    if (mReservationDetail.getEdit_count() == 0) {
                        VDialog.getDialogInstance().showTipDialog(mContext, "", "三次预约机会已用完\n可联系客服进行退款", "我知道了", null);
                    } else {
                        // For a count of 3 the text reads "当前可预约次数剩余 3 次": the nine-character
                        // prefix puts the space at index 9 and the digit at index 10, so the span
                        // from 9 to 11 colours the space and the digit.
                        SpannableString msg = new SpannableString("当前可预约次数剩余 " + mReservationDetail.getEdit_count() + " 次\n是否继续？");
                        msg.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 9, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Uses its own Handler rather than mHandler: a 102 from this dialog opens
                        // the date picker anchored at the rebook button, and the picker's listener
                        // later routes the chosen date by that view's id.
                        VDialog.getDialogInstance().showCommonDialog(mContext, msg, "我再想想", "再次预约", new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                if (msg.what == 102) {
                                    if (mDatePicker != null) {
                                        mDatePicker.show(mTvBook, true);
                                    }
                                }
                            }
                        }, null);
                    }
                }
                break;
            case R.id.tv_reservation_detail_more: //更多按钮
                // The more menu reports the user's choice through mHandler, so its actions are the
                // cases handled there.
                VDialog.getDialogInstance().showMoreDialog(mContext, mTvMore, mHandler);
                break;
            case R.id.tv_modify_time_reservation_detail: //修改时间
                if (mReservationDetail != null) {
                    if (mReservationDetail.getEdit_count() == 0) {
                        VDialog.getDialogInstance().showTipDialog(mContext, "", "当前已无法修改预约时间\n请您按时到院就诊", "我知道了", null);
                    } else {
                        // Here the nine-character prefix "当前可修改预约时间" plus a space puts a
                        // single-digit count at index 10, so the span from 10 to 12 colours that
                        // digit and the space after it.
                        SpannableString msg = new SpannableString("当前可修改预约时间 " + mReservationDetail.getEdit_count() + " 次\n是否继续？");
                        msg.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 10, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Same flow as rebooking, but the picker is anchored at the modify button;
                        // both routes end in modifyReservationTime.
                        VDialog.getDialogInstance().showCommonDialog(mContext, msg, "我再想想", "确认修改", new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                if (msg.what == 102) {
                                    if (mDatePicker != null) {
                                        mDatePicker.show(mTvModifyTime, true);
                                    }
                                }
                            }
                        }, null);

                    }
                }
                break;
            case R.id.tv_reservation_detail_deleteorder: //删除预约单
                // The confirmation answers through mHandler, where message 102 starts
                // deleteReservation.
                VDialog.getDialogInstance().showCommonDialog(this, "确认删除预约单", "取消", "删除", mHandler, null);
                break;
            case R.id.layout_hospital_reservation_detail:  //跳转医院详情
                bundle = new Bundle();
                // The hospital id is taken from the hospital object of the loaded details.
                bundle.putString("hospital_id", mReservationDetail.getHospital().getId());
                ActivityTools.startActivity(mContext, HospitalDetailActivity.class, bundle, false);
                break;
            default:
                break;
        }
    }

    /**
     * Shared handler for the delete dialog, the more menu and the gift dialog. It is created with
     * the activity on the main thread, so its cases run there and may touch views and start
     * activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 41: //查看订单 跳转
                    Bundle bundle = new Bundle();
                    // The order list is opened with tab_num set to 1.
                    bundle.putInt("tab_num", 1);
                    ActivityTools.startActivityBundle(ReservationDetailActivity.this, OrderListActivity.class, bundle, false);
                    break;
                case 100: //关闭dialog
                    VDialog.getDialogInstance().closePw();
                    break;
                // In this handler 102 always means deletion; the rebook and modify dialogs give
                // the same code to their own handlers, where it opens the picker.
                case 102:
                    deleteReservation();
                    break;
                case 39://联系客服
                    UserInfoManager.ChatService();
                    break;
                case 38:  //删除预约单
                    // Shows the same confirmation as the delete button and again passes this
                    // handler, so confirming lands in case 102.
                    VDialog.getDialogInstance().showCommonDialog(ReservationDetailActivity.this, "确认删除预约单", "取消", "删除", mHandler, null);
                    break;
                default:
                    break;
            }
        }
    };

    private void deleteReservation() {
        // Deletes by mOrderId, the id of the reservation being shown; the presenter answers
        // through deleteReservationResult.
        ReservationSubsidyDetailRequest request = new ReservationSubsidyDetailRequest();
        request.setId(mOrderId);
        mPresenter.deleteReservationRequest(request);
    }

    @Override
    public void queryReservationDetailResult(ReservationDetailResult result) {
        if (result == null) {
            // A null result is only logged: the loading view from onCreate stays and no field or
            // view changes.
            PLog.i("ReservationDetailActivity[queryReservationDetailResult]:result is null");
            return;
        }
        ShowSuccessView();
        // Stored before any setter runs, because setDoctorData reads doctors_status from this
        // field rather than from its argument.
        mReservationDetail = result;

        //初始化DatePicker
        long expired_time = result.getExpired_time();
        // expired_time is in seconds and currentTimeMillis in milliseconds, hence the
        // multiplication: an expiry of 2,000 s becomes 2,000,000 ms before the comparison.
        long currentTimeMillis = System.currentTimeMillis();
        if ((expired_time * 1000) > currentTimeMillis) { //当前时间没有过期
            // Rebuilt on every load whose expiry lies ahead, so a reload after a time change picks
            // up the new expiry; an expired reservation leaves the previous picker, or null, in
            // place.
            initDatePicker(result.getExpired_time());
        }

        //设置项目数据
        setProjectData(result);
        //设置医院数据
        setHospitalData(result);
        //设置预约单数据
        setReservationData(result);
        //设置医生数据
        if (result.getDoctors() != null && result.getDoctors().size() > 0) {
            // With no doctors neither the card nor the list is filled, so those views keep
            // whatever the layout or an earlier load left.
            setDoctorData(result.getDoctors());
        }
        //show menu button
        if (result.getProject_order_id() == 0) {//普通预约单
            // A project_order_id of 0 marks a plain reservation; any other value links the
            // reservation to a fully paid project order, which gets the smaller button set.
            setCommonMenuButtonData(result);
        } else { //全款项目预约单
            setFullOrderMenuButtonData(result);
        }
        //领取赠品初始化
        if (result.isProject_give()) {
            // The gift dialog also reports through mHandler, so its choices land in the same cases
            // as the more menu.
            VDialog.getDialogInstance().showReservationGoodsDlg(mContext, mHandler);
        }
    }

    private void setFullOrderMenuButtonData(ReservationDetailResult result) {
        // The read-order button is shown for every full order. is_modify_time 1 with order_status
        // 1 shows modify, and with any other status shows rebook; any is_modify_time other than 1
        // hides both. Comment, more, refund and delete are left as they are.
        mTvReadOrder.setVisibility(View.VISIBLE);
        if (result.getIs_modify_time() == 1) { //可以修改时间
            //根据订单状态显示 修改或者预约按钮
            if (result.getOrder_status() == 1) { // 正在预约
                mTvModifyTime.setVisibility(View.VISIBLE);
                mTvBook.setVisibility(View.GONE);
            } else { //预约关闭
                mTvModifyTime.setVisibility(View.GONE);
                mTvBook.setVisibility(View.VISIBLE);
            }
        } else { //不可以修改时间
            mTvModifyTime.setVisibility(View.GONE);
            mTvBook.setVisibility(View.GONE);
        }

    }

    /**
     * 普通预约单菜单按钮显示
     *
     * @param result
     */
    private void setCommonMenuButtonData(ReservationDetailResult result) {
        //根据评论状态显示或隐藏 评论按钮
        if (result.getComment_status() == 1) { //可评论
            mTvComment.setVisibility(View.VISIBLE);
        } else {
            mTvComment.setVisibility(View.GONE);
        }
        //根据申请退款按钮得到状态显示或隐藏 更多按钮
        if (result.getElse_status() == 1) { //可申请退款 更多按钮显示
            // The checks in this method run in sequence and each may overwrite what an earlier one
            // set, so the last matching rule decides a button. Here else_status 1 shows the
            // comment button even when comment_status is not 1.
            mTvMore.setVisibility(View.VISIBLE);
            mTvRefundBtn.setVisibility(View.GONE);
            mTvComment.setVisibility(View.VISIBLE);
            tvDeleteOrder.setVisibility(View.GONE);
        } else if (result.getElse_status() == 2) { //不可申请退款 更多按钮隐藏
            mTvMore.setVisibility(View.GONE);
        }
        //根据订单状态显示更多中字段的状态根据订单状态
        if (result.getOrder_status() == 1) { //开启状态的订单不可退款 更多 评论
            // Order status is checked after else_status, so an open order hides more, refund,
            // comment and delete even when else_status is 1; only the pay status step below can
            // bring refund back.
            mTvMore.setVisibility(View.GONE);
            mTvRefundBtn.setVisibility(View.GONE);
            mTvComment.setVisibility(View.GONE);
            tvDeleteOrder.setVisibility(View.GONE);
        } else if (result.getOrder_status() == 2) { //关闭状态的订单可以删除
            // Trace: comment_status 0, else_status 1, order_status 2 and pay_status 2 end with
            // comment, more, delete and refund all visible.
            tvDeleteOrder.setVisibility(View.VISIBLE);
        }
        //根据订单支付状态显示退款 按钮
        if (result.getPay_status() == 2) { //已支付
            // Runs last, so pay_status alone decides the refund button: order_status 1 with
            // pay_status 2 still ends with refund visible.
            mTvRefundBtn.setVisibility(View.VISIBLE);
        } else {
            mTvRefundBtn.setVisibility(View.GONE);
        }
    }

    private void setReservationData(ReservationDetailResult result) {
        //提交时间
        long createdTime = Long.valueOf(result.getCreated_at());
        // created_at is turned into a long and formatted by DateUtil.shortTimeToSimpleDate;
        // order_time below goes the same way.
        tvSubmitDate.setText(DateUtil.shortTimeToSimpleDate(createdTime));
        //预约状态
        if (result.getOrder_status() == 1) {
            // Only statuses 1 and 2 set the text; any other value leaves the previous text.
            tvStatus.setText("正在预约");
        } else if (result.getOrder_status() == 2) {
            tvStatus.setText("预约关闭");
        }
        //优惠券使用
        if (result.getTicket_price() == 0) { //没有使用优惠券
            // The coupon row is only ever hidden here and never made visible, so for a nonzero
            // ticket price its visibility comes from the layout or an earlier load.
            mLlCoupon.setVisibility(View.GONE);
        }
        //预约人
        tvPersonName.setText(result.getName());
        //预约时间
        long orderTime = Long.valueOf(result.getOrder_time());
        tveservationDate.setText(DateUtil.shortTimeToSimpleDate(orderTime));
        //项目负责人电话
        if (TextUtils.isEmpty(result.getServer_phone())) {
            // An empty or null phone hides the whole row; otherwise only the text is set, and
            // visibility stays as the layout or an earlier load left it. The name row below
            // follows the same rule.
            mRlServiceProviderMobile.setVisibility(View.GONE);
        } else {
            tvServiceTel.setText(result.getServer_phone());
        }
        //项目负责人
        if (TextUtils.isEmpty(result.getServer_name())) {
            mRlServiceProviderName.setVisibility(View.GONE);
        } else {
            mTvServiceName.setText(result.getServer_name());
        }
        //总计
        mTvTotal.setText(DataUtils.formatPrice(result.getProject_allprice()));
        //预约价
        mTvPrice.setText(DataUtils.formatPrice(result.getProject_price()));
        //优惠券
        if (result.getTicket_price() > 0) {
            // A positive ticket price is shown with a leading minus before the formatted amount,
            // e.g. 20 becomes "-" plus the formatted 20; zero or less shows "0".
            mTvDiscount.setText("-" + DataUtils.formatPrice(result.getTicket_price()));
        } else {
            mTvDiscount.setText("0");
        }
        //退款
        if (result.getPay_status() == 1) {
            // The refunded total is project_allprice concatenated as is, not passed through
            // formatPrice. pay_status 2 and 3 hide this line, and any other value leaves it
            // unchanged.
            mTvRefund.setVisibility(View.VISIBLE);
            mTvRefund.setText("已退款 ¥ " + result.getProject_allprice());
        } else if (result.getPay_status() == 2) {
            mTvRefund.setVisibility(View.GONE);
        } else if (result.getPay_status() == 3) {

            mTvRefund.setVisibility(View.GONE);
        }
        //积分
        if (result.getCredit() == 0) { //积分为0时不显示积分
            // A credit of 0 hides the deduction row. Any other value shows it with the amount, and
            // deduction_method 1 or 2 picks the gold or silver label and icon.
            mLlDeductionIntegral.setVisibility(View.GONE);
        } else {
            mLlDeductionIntegral.setVisibility(View.VISIBLE);
            mTvDeductionIntegral.setText(result.getCredit() + "");
            if (result.getDeduction_method() == 1) { // 1:金币抵扣 2:银币抵扣
                mTvDeductionType.setText("金币抵扣");
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_gold_coin);
                // setCompoundDrawables uses the drawable's bounds as they are, so the bounds are
                // first set to its minimum size; the icon is placed to the right of the amount.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvDeductionIntegral.setCompoundDrawables(null, null, drawable, null);
            } else if (result.getDeduction_method() == 2) {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_silver_coin);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvDeductionType.setText("银币抵扣");
                mTvDeductionIntegral.setCompoundDrawables(null, null, drawable, null);
            }
        }


    }

    private void setHospitalData(ReservationDetailResult result) {
        // Image paths from the result are appended to a fixed host prefix, the same way as for the
        // project and doctor images.
        ImageLoaderUtils.display(this, imgHospitalIcon, "https://img.imagehost.example/" + result.getHospital().getLogo());
        tvHospitalname.setText(result.getHospital().getName());
        tvHospitalLocation.setText(result.getHospital().getAddress());
        if (!TextUtils.isEmpty(result.getHospital().getTags_name())) {
            mRlHospitalTag.setVisibility(View.VISIBLE);
            mTvHospitalTag.setText(result.getHospital().getTags_name());
        } else {
            // INVISIBLE rather than GONE keeps the tag row's space, so the surrounding layout does
            // not shift when there is no tag.
            mRlHospitalTag.setVisibility(View.INVISIBLE);
        }
    }

    private void setProjectData(ReservationDetailResult result) {
        //订单编号
        tvNum.setText(result.getOrder_sn());
        //项目名称
        tvProjectname.setText(result.getProject_name());
        //项目价格
        tvPrice.setText(DataUtils.formatPrice(result.getProject_price()));
        //项目图片
        ImageLoaderUtils.display(this, imgProjectIcon, "https://img.imagehost.example/" + result.getProject_image());
        //根据order_type_status显示不同的view显示 1:显示普通预约单 2:显示全款预约单
        if (result.getOrder_type_status() == 1) {
            // order_type_status 1 gets the plain layout, with both labels reading the reservation
            // price; any other value shows the PLUS discount row and the order total label.
            mTvFirstText.setVisibility(View.VISIBLE);
            mLlPlusDiscount.setVisibility(View.GONE);
            mTvFirstText.setText("预约价");
            mTvSecondText.setText("预约价");
        } else {
            // Full-payment layout: besides the PLUS price, it shows how much of the project the
            // coins of deduction_method can cover.
            mLlPlusDiscount.setVisibility(View.VISIBLE);
            mTvFirstText.setVisibility(View.GONE);
            mTvSecondText.setText("订单总价");
            mTvPlusDiscount.setText("¥" + result.getPlus_price());
            //此项目支持积分转换
            if (result.getDeduction_method() == 1) { //金币抵扣
                tvProjectDeduction.setVisibility(View.VISIBLE);
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_gold_coin);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvProjectDeduction.setCompoundDrawables(drawable, null, null, null);
                // deduction_credit is a string, parsed to a number and compared with
                // project_price: credit "50" against a price of 199 shows the amount, while "199"
                // or more shows the full-coverage text. The silver branch works the same way.
                if (StringUtil.parseDouble(result.getDeduction_credit()) < result.getProject_price()) {
                    tvProjectDeduction.setText("金币可抵" + result.getDeduction_credit());

                } else {
                    tvProjectDeduction.setText("全金币可抵");

                }
            } else if (result.getDeduction_method() == 2) { //银币抵扣
                tvProjectDeduction.setVisibility(View.VISIBLE);
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_silver_coin);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvProjectDeduction.setCompoundDrawables(drawable, null, null, null);
                if (StringUtil.parseDouble(result.getDeduction_credit()) < result.getProject_price()) {
                    tvProjectDeduction.setText("银币可抵" + result.getDeduction_credit());
                } else {
                    tvProjectDeduction.setText("全银币可抵");
                }
            } else { //不支持积分抵扣
                // Any other deduction_method hides the deduction line.
                tvProjectDeduction.setVisibility(View.GONE);
            }
        }
    }


    private void setDoctorData(List<DoctorBean> result) {
        //咨询医生
        if (mReservationDetail.getDoctors_status() == 1) { //1：指定   2：不指定
            // doctors_status comes from mReservationDetail, so that field must already hold this
            // result. Status 1 shows only the first doctor as a card, which is also the doctor the
            // card click opens.
            mLayoutConsultDoctor.setVisibility(View.VISIBLE);
            mTvTitleDoctorList.setVisibility(View.GONE);
            mRecyclerViewDoctor.setVisibility(View.GONE);
            mTvNameConsultDoctor.setText(result.get(0).getName());
            ImageLoaderUtils.displayHeadRound(mContext, mIvAvatarConsultDoctor, "https://img.imagehost.example/" + result.get(0).getImage());
        } else { // 不指定的情况下显示列表数据
            mLayoutConsultDoctor.setVisibility(View.GONE);
            mTvTitleDoctorList.setVisibility(View.VISIBLE);
            mRecyclerViewDoctor.setVisibility(View.VISIBLE);
            // setHasFixedSize tells RecyclerView that item changes do not alter its own size, and
            // disabling nested scrolling keeps it out of a parent's nested scroll.
            mRecyclerViewDoctor.setHasFixedSize(true);
            mRecyclerViewDoctor.setNestedScrollingEnabled(false);
            if (mDoctorAdapter == null) {
                // Created with the first list only; later loads just replace the data, so the row
                // binding and click listener are set up a single time.
                mDoctorAdapter = new BaseQuickAdapter<DoctorBean, BaseViewHolder>(R.layout.layout_hospital_orderconfirm_doctor_list_item, result) {
                    @Override
                    protected void convert(BaseViewHolder helper, DoctorBean item) {
                        AppCompatImageView imgDoctors = (AppCompatImageView) helper.getView(R.id.img_hospital_orderconfirm_doctors_logo);
                        ImageLoaderUtils.displayHeadRound(mContext, imgDoctors, "https://img.imagehost.example/" + item.getImage());
                        // Both branches set the mark's visibility, so a recycled row never keeps
                        // the previous doctor's state; is_v 0 removes the mark with GONE.
                        if (item.getIs_v() == 0) {
                            helper.setGone(R.id.iv_vip_mark_hospital_orderconfirm, false);
                        } else {
                            helper.setVisible(R.id.iv_vip_mark_hospital_orderconfirm, true);
                        }
                        helper.setText(R.id.tv_hospital_orderconfirm_doctors_name, item.getName());
                    }
                };
                mDoctorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        int size = adapter.getData().size();
                        // Positions outside the adapter's current data are ignored.
                        if (position < size) {
                            DoctorBean bean = (DoctorBean) adapter.getData().get(position);
                            if (bean != null) {
                                String id = bean.getId();
                                Bundle bundle = new Bundle();
                                bundle.putString("doctor_id", id);
                                ActivityTools.startActivity(mContext, DoctorDetailActivity.class, bundle, false);
                            }
                        }
                    }
                });
                mRecyclerViewDoctor.setAdapter(mDoctorAdapter);
            } else {
                mDoctorAdapter.setNewData(result);
            }


        }
    }

    private void initDatePicker(long expired_time) {
        /*
        时间选择器
         */
        Calendar selectedDate = Calendar.getInstance();  //默认选中当前时间
        // The range runs from today to the expiry date, and the same Calendar is both the
        // preselected date and the lower bound.
        Calendar endDate = Calendar.getInstance();
        // expired_time is in seconds, and only its year, month and day are copied into endDate.
        // Calendar months count from zero, hence the minus one on DateUtil.getMonth's value.
        Date date = new Date(expired_time * 1000);
        endDate.set(DateUtil.getYear(date), DateUtil.getMonth(date) - 1, DateUtil.getDay(date));
        // Builds an inline, non-dialog picker that shows only the year, month and day wheels and
        // cannot be closed by tapping outside it, so only its own buttons close it. The listeners
        // below use mDatePicker, which is assigned by the time any of them can fire.
        mDatePicker = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The date is turned into a string by DateUtil.dateToAddChineseDate. v is the view
                // passed to show, and either button id leads to the same modification request.
                String time = DateUtil.dateToAddChineseDate(date);
                switch (v.getId()) {
                    case R.id.tv_modify_time_reservation_detail:
                        modifyReservationTime(time);
                        break;
                    case R.id.tv_book_reservation_detail:
                        modifyReservationTime(time);
                        break;
                }
                // Dismissed after handling, whichever view opened the picker.
                mDatePicker.dismiss();
            }
        }).setLayoutRes(R.layout.layout_time_picker, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout replaces the library's own title and buttons, so confirm and
                // cancel are wired here: returnData hands the wheels' date to the
                // OnTimeSelectListener above, and cancel only dismisses.
                AppCompatTextView tvTitle = v.findViewById(R.id.tv_title_picker);
                tvTitle.setText("范围为该订单有效期内");
                final AppCompatTextView tvSubmit = (AppCompatTextView) v.findViewById(R.id.tv_ok_time_picker);
                AppCompatTextView ivCancel = (AppCompatTextView) v.findViewById(R.id.tv_cancel_time_picker);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDatePicker.returnData();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDatePicker.dismiss();
                    }
                });
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.TRANSPARENT)
                .setDividerType(WheelView.DividerType.FILL)
                .setContentTextSize(17)
                .setDate(selectedDate)
                .setRangDate(selectedDate, endDate)
                .isCenterLabel(false)
                .isDialog(false)
                .setOutSideCancelable(false)
                .build();
    }

    /**
     * 修改预约时间
     */
    private void modifyReservationTime(String time) {
        // Fields are filled as named: order_id gets the linked project order id as a string, and
        // project_order_id gets the reservation's own id. The presenter answers through
        // updateReservationTimeResult.
        ModifyReservationTimeRequest request = new ModifyReservationTimeRequest();
        request.setAppointment_time(time); //预约时间
        request.setOrder_id(mReservationDetail.getProject_order_id() + ""); //订单id
        request.setProject_order_id(mReservationDetail.getId()); //预约单id
        mPresenter.updateReservationTimeRequest(request);
    }

    @Override
    public void deleteReservationResult() {
        // Posts an event of type 4 so subscribers elsewhere can react to the deletion, then closes
        // this screen without reloading.
        EventBus.getDefault().post(new MessageEvent(4));
        toast("订单删除成功");
        finish();
    }

    @Override
    public void reservationProjectResult(ReservationProjectResult result) {
        if (result != null) {
            // The returned id replaces mOrderId, so the page and all later delete and reload
            // requests move to that reservation.
            mOrderId = result.getId(); //记录返回的订单id
            //获取预约详情
            ReservationSubsidyDetailRequest request = new ReservationSubsidyDetailRequest();
            request.setId(mOrderId);
            mPresenter.queryReservationDetailRequest(request);
        }
    }

    @Override
    public void updateReservationTimeResult() {
        // Reloads by mOrderId, which rebuilds the picker with the current expiry and refreshes the
        // buttons and the edit count the dialogs read.
        ReservationSubsidyDetailRequest request = new ReservationSubsidyDetailRequest();
        request.setId(mOrderId);
        mPresenter.queryReservationDetailRequest(request);
    }

    @Override
    public void showLoading(String msg) {
        showLoad(msg);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }

    //  预约成功后接收到消息后的数据处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(MessageEvent messageEvent) {
        // Only type 12 triggers a reload; other event types are ignored. ThreadMode.MAIN delivers
        // on the main thread, so the request starts from there.
        if (messageEvent.getType() == 12) {
            ReservationSubsidyDetailRequest request = new ReservationSubsidyDetailRequest();
            request.setId(mOrderId);
            mPresenter.queryReservationDetailRequest(request);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this unregister EventBus would keep a reference to the finished activity and
        // keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * These ReservationContact.View callbacks, showErrorTip and showAuth among them, are left
     * empty here, so such results cause no change on this screen.
     */
    @Override
    public void queryReservaListResult(ReservationListResult result) {

    }

    @Override
    public void queryQuestionnaireSurveyResult(QuestionnaireSurveyListResult result) {

    }

    @Override
    public void submitQuestionnaireResult(String result) {

    }

    @Override
    public void querySubsidyListResult(SubsidyListResult result) {

    }

    @Override
    public void querySubsidyDetailResult(SubsidyDetailResult result) {

    }

    @Override
    public void submitSubsidyCommentResult(CommentResult result) {

    }

    @Override
    public void updateSubsidyCommentResult(SubsidyCommentDetailResult result) {

    }

    @Override
    public void uploadImageResult(File file, String filePath) {

    }

    @Override
    public void uploadPostoperativeImageResult(File file, String filePath) {

    }

    @Override
    public void deleteSubsidyResult() {

    }

    @Override
    public void submitImageResult() {

    }

    @Override
    public void updateDeteleSubsidyCommentResult() {

    }

    @Override
    public void submitReservationCommentResult(CommentResult result) {

    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void showAuth() {

    }

    @Override
    public void querySubsidyConsumeDetailResult(SubsidyConsumeDetailResult result) {

    }
}
