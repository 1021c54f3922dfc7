/*
 * Shows the confirmation screen for booking a hospital item and submits the order. onCreate reads
 * the item id from the intent and asks the presenter for the order detail.
 * getHospitalItemOrderDetailResult then stores that detail in mHospitalItemOrderResult and fills
 * in the price, hospital, doctor list, coupon rows and date picker. The coupon handler and
 * submitPayRequest read that stored detail later. The coupon dialog and the cancel dialog reply
 * through the shared `handler` as messages 16 and 18. On submit, a positive point amount first
 * goes through a withdraw-credit query and a confirm dialog; otherwise the order request is sent
 * at once.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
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
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.bean.TicketBean;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.http.message.request.GetWithDrawCreditRequest;
import com.garbefen.mmk.keystore.http.message.request.HospitalItemToOrderingRequest;
import com.garbefen.mmk.keystore.http.message.request.IdRequest;
import com.garbefen.mmk.keystore.http.message.result.HospitalItemOrderResult;
import com.garbefen.mmk.keystore.http.message.result.SubmitOrderResult;
import com.garbefen.mmk.keystore.mvp.cotract.HospitalItemOrderPayContact;
import com.garbefen.mmk.keystore.mvp.model.HospitalItemOrderPayModel;
import com.garbefen.mmk.keystore.mvp.presenter.HospitalItemOrderPayPresenter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.DateUtil;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.MyActivityManager;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.util.ToastUitl;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 医院预约订单确认页面
 */
public class HospitalItemOrderConfirmActivity extends BaseAbstractActivity<HospitalItemOrderPayPresenter, HospitalItemOrderPayModel>
    implements HospitalItemOrderPayContact.View {

  @BindView(R.id.iv_order_confirm_photo)
  AppCompatImageView ivPhoto;
  @BindView(R.id.tv_order_confirm_project_name)
  AppCompatTextView tvName;
  @BindView(R.id.tv_order_confirm_price)
  AppCompatTextView tvPrice;
  @BindView(R.id.tv_order_confirm_time)
  AppCompatTextView tvTime;
  @BindView(R.id.et_order_confirm_choice_service)
  AppCompatEditText etChoiceServicePhont;
  @BindView(R.id.et_order_confirm_wechat)
  AppCompatEditText etUserWechat;
  @BindView(R.id.tv_order_confirm_ordertype)
  AppCompatTextView tvOderStatu;
  @BindView(R.id.tv_order_confirm_total)
  AppCompatTextView tvTotal;
  @BindView(R.id.tv_order_confirm_topay)
  AppCompatTextView tvOrderPay;
  @BindView(R.id.tv_hospital_order_confirm_order_price)
  AppCompatTextView tvOrderPrice;
  @BindView(R.id.tv_order_confirm_hospital_name)
  AppCompatTextView tvHospitalName;
  @BindView(R.id.tv_hospitalitem_order_confirm_doctors)
  AppCompatTextView mTvDoctors;
  @BindView(R.id.tv_hospital_order_confirm_coupon_price)
  AppCompatTextView tvCouponPrice;
  @BindView(R.id.ll_hospital_order_confirm_coupon_num)
  LinearLayoutCompat llCouponNum;
  @BindView(R.id.ll_vip_discount_project_order_confirm)
  LinearLayoutCompat mLlVipDiscount;
  @BindView(R.id.tv_hospital_order_confirm_coupon_num)
  AppCompatTextView tvCouponNum;
  @BindView(R.id.rv_hospitalitem_order_confirm_doctors)
  RecyclerView mRecyclerViewDoctors;
  @BindView(R.id.tv_vip_discount_project_order_confirm)
  AppCompatTextView mTvVipDiscount;
  @BindView(R.id.rl_coupon_confirm_order)
  RelativeLayout mRlCoupon;
  @BindView(R.id.et_total_canuse_hospitalitem_confirm_order)
  AppCompatEditText mEtUseIntergral;

  @BindView(R.id.tv_usercredit_hospitalitem_confirm_order)
  AppCompatTextView tvUserCredit;
  @BindView(R.id.tv_use_hospitalitem_confirm_order)
  AppCompatTextView tvMaxUseReduceCredit;
  @BindView(R.id.tv_deduction_money_hospitalitem_confirm_order)
  AppCompatTextView tvMaxUseReduceMoney;
  @BindView(R.id.ll_use_hospitalitem_confirm_order)
  LinearLayoutCompat llUseReduceCredit;
  @BindView(R.id.ll_usercredit_hospitalitem_confirm_order)
  LinearLayoutCompat llUserCredit;
  @BindView(R.id.tv_hospital_item_order_confirm_reduce_credit)
  AppCompatTextView tvReduceCredit;

  @BindView(R.id.tv_reducecredit_hospitalitem_confirm_order)
  AppCompatTextView tvCaculateReduceCredit;//计算减积分
  @BindView(R.id.rl_reducecredit_hospitalitem_confirm_order)
  RelativeLayout rlOrderReduceCredit;

  private int mUserCredit;//用户积分
  private int mMaxUseIntergral = 0;//最大可用积分数额
  private int mItemCanUserreduceCredit;//项目最大可抵扣积分
  /**
   * Coupons from the detail response. The list goes to the coupon dialog, and a null or empty list
   * hides both coupon rows.
   */
  List<TicketBean> mTicketUserList;
  private int mOrderReduceCredit;//本次抵用积分

  /**
   * Sent as ticket_id on submit; it stays "0" until a coupon reply (message 16) replaces it.
   */
  private String mTicketUserId = "0";//选择优惠券ID
  private double mTicketReduceMoney = 0;//选择优惠券抵用价格
  /**
   * Assigned only in the activity_status 4 branch of the coupon handler, and read by
   * updateUserCanUseMaxIntergral when it computes the total.
   */
  private double mAllProjectPrice;//总价格
  private String mTelPhone;
  /**
   * Millisecond timestamp of the picked day. It stays 0 until the picker's select callback runs,
   * and submit refuses to continue while it is 0.
   */
  private long mAppointmentTime;
  private TimePickerView mDatePicker;
  private BaseQuickAdapter mProjectDoctorsAdapter;
  private HospitalItemOrderConfirmActivity mContext;
  private int mHospitalItemId;
  /**
   * Starts as an empty result so it exists before the detail response;
   * getHospitalItemOrderDetailResult replaces it.
   */
  private HospitalItemOrderResult mHospitalItemOrderResult = new HospitalItemOrderResult();
  /**
   * Keeps the time text across the credit-confirm round trip, so submitPayRequest can use it once
   * the dialog replies.
   */
  private String mSelectAppointTime;

  @Override protected int loadLayout() {
    return R.layout.activity_hospital_item_order_confirm;
  }

  @Override protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
    builder.setTitle("确认预约");
    return builder;
  }

  @Override public void initPresenter() {
    mPresenter.setVM(this, this, mModel);
  }

  /**
   * Views are bound before anything touches them, and EventBus registration here is matched by the
   * guarded unregister in onDestroy. The detail request is sent last, after the back button is
   * wired.
   */
  @Override protected void onCreate() {
    ButterKnife.bind(this);
    mContext = this;
    ShowLoadingView();
    EventBus.getDefault().register(this);
    // A missing extra gives -1, which is then sent as the id "-1".
    mHospitalItemId = getIntent().getIntExtra("id", -1);
    // The toolbar back button does not finish directly. The cancel dialog replies with message 18,
    // and only that closes the screen.
    getToolbar().getmBackButton().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        VDialog.getDialogInstance().showCancelPayDialog(HospitalItemOrderConfirmActivity.this, handler);
      }
    });
    getHospitalItemOrderDetail();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * Also called from handleEventBusMessage for event type 1, which reloads the whole screen.
   */
  private void getHospitalItemOrderDetail() {
    IdRequest idRequest = new IdRequest();
    idRequest.setId(String.valueOf(mHospitalItemId));
    mPresenter.getHospitalItemOrderDetailRequest(idRequest);
  }

  /**
   * yuyueTime is in seconds and is multiplied by 1000 for Date; for example, 86400 becomes
   * 86400000 ms. The month is reduced by one because Calendar months count from 0. The picker
   * range runs from today (selectedDate) to that booking day (startDate).
   */
  private void updateDatePicker(long yuyueTime) {
    Calendar selectedDate = Calendar.getInstance();
    Calendar startDate = Calendar.getInstance();
    Date dateStart = new Date(yuyueTime * 1000);
    startDate.set(DateUtil.getYear(dateStart), DateUtil.getMonth(dateStart) - 1, DateUtil.getDay(dateStart));
    mDatePicker = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
      @Override public void onTimeSelect(Date date, View v) {
        // The picked date is turned back into a millisecond timestamp from year, month and day
        // only, then shown as formatted text.
        mAppointmentTime = DateUtil.formatTimeStamp(DateUtil.getYear(date) + "", DateUtil.getMonth(date) + "", DateUtil.getDay(date) + "");
        tvTime.setTextColor(getResources().getColor(R.color.gray_nomal));
        tvTime.setText(DateUtil.longTimeToAddChineseDate(mAppointmentTime));
        mDatePicker.dismiss();
      }
    }).setLayoutRes(R.layout.layout_time_picker, new CustomListener() {
      // The custom layout supplies its own OK and cancel buttons. OK calls returnData, which fires
      // the OnTimeSelectListener above. Only year, month and day wheels are shown, and tapping
      // outside does not dismiss the picker.
      @Override public void customLayout(View v) {
        AppCompatTextView mOk = (AppCompatTextView) v.findViewById(R.id.tv_ok_time_picker);
        AppCompatTextView mCancel = (AppCompatTextView) v.findViewById(R.id.tv_cancel_time_picker);
        mOk.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            mDatePicker.returnData();
          }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            mDatePicker.dismiss();
          }
        });
      }
    }).setType(new boolean[] { true, true, true, false, false, false }).setLabel("年", "月", "日", "", "", "")
        .setDividerColor(Color.TRANSPARENT)
        .setDividerType(WheelView.DividerType.FILL)
        .setContentTextSize(17)
        .setDate(selectedDate)
        .setRangDate(selectedDate, startDate)
        .isCenterLabel(false)
        .isDialog(false)
        .setOutSideCancelable(false)
        .build();
  }

  /**
   * 使用积分监听
   */
  private void addUseIntergralEditWather() {
    // Watches the points field. Non-empty input is capped at mMaxUseIntergral and then refreshes
    // the totals.
    mEtUseIntergral.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (!TextUtils.isEmpty(s)) {
          // mMaxUseIntergral stays 0 until a coupon is chosen for activity_status 4, so before
          // that any typed amount is reset to 0.
          // Putting the capped value back fires this listener again with the new text. That nested
          // call does the refresh and stops, because the value no longer exceeds the cap.
          if (new java.math.BigInteger(s.toString()).compareTo(java.math.BigInteger.valueOf(mMaxUseIntergral)) > 0) {
            mEtUseIntergral.setText(String.valueOf(mMaxUseIntergral));
          }
          updateUserCanUseMaxIntergral();
        } else {
          // Empty input resets the two deduction labels to 0 and leaves the total text as it was.
          tvMaxUseReduceCredit.setText(String.format("本次使用%d积分抵扣", 0));
          tvMaxUseReduceMoney.setText(String.valueOf(0));
        }
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
  }

  /**
   * Fills the static parts of the screen from the detail response and builds the date picker.
   */
  private void updateHospitalItemOrderDetail(HospitalItemOrderResult hospitalItemOrderResult) {
    String phone = null;
    String imgUrl = "https://img.cdn-host.example/" + hospitalItemOrderResult.getImage();
    // The user's stored referee phone, when present, is shown in the service phone field and locks
    // it against editing.
    if (UserInfoDaoImpl.queryUserInfo() != null) {
      phone = UserInfoDaoImpl.queryUserInfo().getReferee_phone();
    }
    //用户积分
    mUserCredit = StringUtil.parseInt(hospitalItemOrderResult.getUser_credit());
    tvUserCredit.setText(String.valueOf(mUserCredit));
    Date sysDate = new Date();
    // Today's date at midnight converted to seconds. It is used as the picker bound when the
    // response's last_time is 0.
    long currentDate = DateUtil.formatTimeStamp(String.valueOf(DateUtil.getYear(sysDate)), String.valueOf(DateUtil.getMonth(sysDate)),
        String.valueOf(DateUtil.getDay(sysDate))) / 1000;
    long bookingTime = hospitalItemOrderResult.getLast_time();
    if (bookingTime == 0) bookingTime = currentDate;
    // If building the picker throws, the error is printed and mDatePicker keeps its previous
    // value. The choose-time click checks it for null.
    try {
      updateDatePicker(bookingTime);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (!TextUtils.isEmpty(phone)) {
      etChoiceServicePhont.setEnabled(false);
      etChoiceServicePhont.setText(phone);
    }

    ImageLoaderUtils.display(this, ivPhoto, imgUrl);
    tvName.setText(hospitalItemOrderResult.getName());
    if (!TextUtils.isEmpty(hospitalItemOrderResult.getPlus_title())) {
      mLlVipDiscount.setVisibility(View.VISIBLE);
      mTvVipDiscount.setText(hospitalItemOrderResult.getPlus_title());
    } else {
      mLlVipDiscount.setVisibility(View.GONE);
    }
    // All point-credit rows are hidden here whatever the activity status is.
    llUserCredit.setVisibility(View.GONE);
    llUseReduceCredit.setVisibility(View.GONE);
    rlOrderReduceCredit.setVisibility(View.GONE);
    tvReduceCredit.setVisibility(View.GONE);
    tvOderStatu.setText("预约价");
    // The appointment price string fills the unit price, the total and the order price. Only the
    // coupon handler changes the total later.
    tvPrice.setText(hospitalItemOrderResult.getAppointment_price());
    tvTotal.setText(hospitalItemOrderResult.getAppointment_price());
    tvOrderPrice.setText(hospitalItemOrderResult.getAppointment_price());
    tvHospitalName.setText(hospitalItemOrderResult.getHospitals_name());
  }

  /**
   * 刷新积分抵扣及合计金额显示
   */
  private void updateUserCanUseMaxIntergral() {
    // Each point takes one unit off the price. Example: price 100, coupon 20, points 30 gives
    // 50.00; with 90 points the result would be -10, which is clamped to 0.00.
    int inputIntergal = StringUtil.parseInt(mEtUseIntergral.getText().toString().trim());
    tvMaxUseReduceCredit.setText(String.format("本次使用%d积分抵扣", inputIntergal));
    tvMaxUseReduceMoney.setText(String.valueOf(inputIntergal));
    tvCaculateReduceCredit.setText("-" + inputIntergal);
    // Moves the cursor to the end of the normalized number so typing continues after it.
    mEtUseIntergral.setSelection(String.valueOf(inputIntergal).length());
    double totalMoney = mAllProjectPrice - mTicketReduceMoney - inputIntergal;

    if (totalMoney < 0) totalMoney = 0;
    String totalFormat = String.format("%.2f", totalMoney);
    tvTotal.setText(totalFormat);
  }

  /**
   * 获取最大使用优惠券积分
   */
  private int getCanUseMaxIntergral() {
    // Returns the smaller of the user's points and the item's deduction cap; for example, 500 and
    // 200 give 200.
    if (mUserCredit < mItemCanUserreduceCredit) {
      return mUserCredit;
    }
    return mItemCanUserreduceCredit;
  }

  @OnClick({
      R.id.ll_order_confirm_choose_time, R.id.tv_order_confirm_topay, R.id.tv_add_hospitalitem_confirm_order, R.id.tv_reduce_hospitalitem_confirm_order,
      R.id.ll_hospital_order_confirm_coupon_num
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_order_confirm_choose_time://选择时间
        // Hides the soft keyboard so it does not cover the picker.
        closeInputMethod(this);
        if (mDatePicker != null) {
          mDatePicker.show(true);
        }
        break;
      case R.id.tv_order_confirm_topay:
        String createTime = tvTime.getText().toString();
        // A date must have been picked before any request is sent.
        if (mAppointmentTime == 0) {
          ToastUitl.showShort(getResources().getString(R.string.order_confirm_time_hint));
          return;
        }
        mTelPhone = etChoiceServicePhont.getText().toString();
        int inputIntergal = 0;
        if (!TextUtils.isEmpty(mEtUseIntergral.getText())) {
          inputIntergal = Integer.parseInt(mEtUseIntergral.getText().toString().trim());
        }
        // Positive points first ask the server how many of them are withdrawable. The amount and
        // time text are saved for getWithDrawCreditResult and the confirm dialog.
        if (inputIntergal > 0) {
          mOrderReduceCredit = inputIntergal;
          mSelectAppointTime = createTime;
          GetWithDrawCreditRequest request = new GetWithDrawCreditRequest();
          request.setOrder_credit(inputIntergal);
          mPresenter.getWithDrawCreditRequest(request);
        } else {
          submitPayRequest(createTime);
        }
        break;
      case R.id.ll_hospital_order_confirm_coupon_num://优惠券
        // Opens the coupon dialog with the list, the handler that receives the message-16 reply,
        // and the current selection.
        VDialog.getDialogInstance().showUserCouponGetDialog(mContext, mTicketUserList, handler, mTicketUserId, 1e7);
        break;
      case R.id.tv_reduce_hospitalitem_confirm_order:
        // Steps the points down by one and stops at 0; the total is refreshed after each step.
        int inputReduceIntergal = Integer.parseInt(mEtUseIntergral.getText().toString().trim());
        if (inputReduceIntergal > 0) {
          inputReduceIntergal--;
          mEtUseIntergral.setText(String.valueOf(inputReduceIntergal));
          updateUserCanUseMaxIntergral();
        }
        break;
      case R.id.tv_add_hospitalitem_confirm_order:
        // Steps the points up by one while below mMaxUseIntergral, so the button cannot pass the
        // cap set by the coupon handler.
        int inputEditIntergal = Integer.parseInt(mEtUseIntergral.getText().toString().trim());
        if (inputEditIntergal < mMaxUseIntergral) {
          inputEditIntergal++;
          mEtUseIntergral.setText(String.valueOf(inputEditIntergal));
          updateUserCanUseMaxIntergral();
        }
        break;
    }
  }

  /**
   * Builds the order request from the stored detail and the current inputs. Activity status 2 maps
   * to type 4, statuses 1 and 3 to type 1, and status 4 to type 6. Any other status leaves the
   * type unset.
   */
  private void submitPayRequest(String createTime) {
    HospitalItemToOrderingRequest projectToOrderRequest = new HospitalItemToOrderingRequest();
    if (mHospitalItemOrderResult.getActivity_status() == 2) {
      projectToOrderRequest.setType(4);
    } else if (mHospitalItemOrderResult.getActivity_status() == 1 || mHospitalItemOrderResult.getActivity_status() == 3) {
      projectToOrderRequest.setType(1);
    } else if (mHospitalItemOrderResult.getActivity_status() == 4) {
      projectToOrderRequest.setType(6);
    }

    projectToOrderRequest.setService_phone(mTelPhone);
    projectToOrderRequest.setAppointment_time(createTime);
    projectToOrderRequest.setWechat(etUserWechat.getText().toString());
    projectToOrderRequest.setTicket_id(mTicketUserId);
    if (mHospitalItemOrderResult != null) {
      projectToOrderRequest.setProject_id(String.valueOf(mHospitalItemOrderResult.getId()));
      projectToOrderRequest.setHospital_id(String.valueOf(mHospitalItemOrderResult.getHospital_id()));
    }

    // An empty points field is sent as "0"; otherwise the trimmed text is sent as it is.
    if (TextUtils.isEmpty(mEtUseIntergral.getText())) {
      projectToOrderRequest.setCredit("0");
    } else {
      projectToOrderRequest.setCredit(mEtUseIntergral.getText().toString().trim());
    }
    mPresenter.toOrderingHospitalItemRequest(projectToOrderRequest);
  }

  /**
   * Receives replies from the coupon dialog (16) and the cancel-pay dialog (18) on the main
   * thread.
   */
  Handler handler = new Handler() {
    @Override public void handleMessage(Message msg) {
      switch (msg.what) {
        case 16://选择优惠券
          TicketBean ticket = (TicketBean) msg.obj;
          if (ticket != null) {
            mTicketUserId = ticket.getId();
            mTicketReduceMoney = ticket.getType_money();
            tvCouponNum.setText(ticket.getType_name());
            // For status 4, the point cap becomes the smaller of the user's points and the item
            // cap, then is reduced to the whole amount still owed. Example: price 100, coupon 30,
            // cap 200 gives a cap of 70, which fills the field and makes the total 0.00. A coupon
            // larger than the price makes the cap negative, so it is clamped to 0.
            if (mHospitalItemOrderResult.getActivity_status() == 4) {
              mAllProjectPrice = Double.parseDouble(mHospitalItemOrderResult.getAppointment_price());
              mMaxUseIntergral = getCanUseMaxIntergral();
              if (mAllProjectPrice - mTicketReduceMoney <= mMaxUseIntergral) {
                mMaxUseIntergral = (int) Math.floor(mAllProjectPrice - mTicketReduceMoney);
              }
              if (mMaxUseIntergral < 0) mMaxUseIntergral = 0;
              mEtUseIntergral.setText(String.valueOf(mMaxUseIntergral));
              updateUserCanUseMaxIntergral();
            } else {
              double appointmentPrice = Double.parseDouble(mHospitalItemOrderResult.getAppointment_price());
              // A dedicated coupon (dedicated_status 1) covers the whole appointment price,
              // whatever its own amount is.
              if (ticket.getDedicated_status() == 1) {
                //专用抵扣券
                mTicketReduceMoney = appointmentPrice;
              }
              // The total never shows below 0.00. The coupon line still shows the coupon's full
              // amount.
              if (mTicketReduceMoney > appointmentPrice) {
                tvTotal.setText("0.00");
              } else {
                String mDoubleString = String.format("%.2f", appointmentPrice - mTicketReduceMoney);
                tvTotal.setText(mDoubleString);
              }
            }
            tvCouponPrice.setText(String.format("- ￥ %.2f", mTicketReduceMoney));
          }
          break;
        case 18://取消支付
          // Closes the dialog before finishing, so the popup is not left behind when the activity
          // goes.
          VDialog.getDialogInstance().closePw();
          finish();
          break;
        default:
          break;
      }
    }
  };

  /**
   * The hardware back key is consumed and sent through the same cancel dialog as the toolbar
   * button.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      VDialog.getDialogInstance().showCancelPayDialog(this, handler);
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override public void showLoading(String tag) {
    showLoad(tag);
  }

  @Override public void hideLoading() {
    hideLoad();
  }

  @Override public void showErrorTip() {

  }

  /**
   * Handles the detail response. Statuses 4 and 2 use order wording for the button and title; all
   * others use appointment wording.
   */
  @Override public void getHospitalItemOrderDetailResult(HospitalItemOrderResult hospitalItemOrderResult) {
    ShowSuccessView();
    mHospitalItemOrderResult = hospitalItemOrderResult;
    if (mHospitalItemOrderResult.getActivity_status() == 4 || mHospitalItemOrderResult.getActivity_status() == 2) {
      tvOrderPay.setText("提交订单");
      getToolbar().setTitle("确认订单");
    } else {
      tvOrderPay.setText("提交预约");
      getToolbar().setTitle("确认预约");
    }
    if (mHospitalItemOrderResult != null) {
      updateHospitalItemOrderDetail(mHospitalItemOrderResult);
      List<HospitalItemOrderResult.ProjectDoctor> mDoctors = hospitalItemOrderResult.getProject_doctors();
      if (mDoctors != null && mDoctors.size() > 0) {
        mRecyclerViewDoctors.setVisibility(View.VISIBLE);
        mTvDoctors.setVisibility(View.VISIBLE);
        updateProjectDoctors(mDoctors);
      } else {
        mRecyclerViewDoctors.setVisibility(View.GONE);
        mTvDoctors.setVisibility(View.GONE);
      }
      // When coupons exist, the coupon label shows how many are available until one is chosen.
      mTicketUserList = mHospitalItemOrderResult.getTicket();
      if (mTicketUserList != null && mTicketUserList.size() != 0) {
        llCouponNum.setVisibility(View.VISIBLE);
        mRlCoupon.setVisibility(View.VISIBLE);
        tvCouponNum.setText(mTicketUserList.size() + "张可用");
      } else {
        llCouponNum.setVisibility(View.GONE);
        mRlCoupon.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Builds the confirm message from the saved point amount. A nonzero withdrawable amount is added
   * to it; for example, 30 points with 10 withdrawable names both numbers.
   */
  @Override public void getWithDrawCreditResult(int withdrawCredit) {
    String content = "本次消费将消耗%s积分是否继续?";
    if (withdrawCredit != 0) {
      content = "本次消费将消耗%s积分（含" + withdrawCredit + "可提现积分）是否继续";
    }
    VDialog.getDialogInstance().showIntergralTipDialog(mContext, String.format(content, mOrderReduceCredit), new Handler() {
      @Override public void handleMessage(Message msg) {
        super.handleMessage(msg);
        //确认继续
        if (msg.what == 102) {
          submitPayRequest(mSelectAppointTime);
        }
      }
    }, withdrawCredit);
  }

  /**
   * An order price of 0 needs no payment. It posts MessageEvent(5), opens the reservation tab and
   * removes the item and hospital detail screens from the stack. Otherwise the result is passed to
   * the payment screen with order_type 5.
   */
  @Override public void toOrderingHospitalItemResult(SubmitOrderResult submitOrderResult) {
    if (submitOrderResult.getOrder_price() == 0) {
      EventBus.getDefault().post(new MessageEvent(5));
      ActivityTools.startActivity(this, ReservationTabActivity.class, true);
      MyActivityManager.getActivityManager().removeActivityFromStack(HospitalItemDetailActivity.class);
      MyActivityManager.getActivityManager().removeActivityFromStack(HospitalDetailActivity.class);
    } else {
      Bundle bundle = new Bundle();
      bundle.putInt("order_type", 5);
      bundle.putSerializable(SubmitOrderResult.class.getSimpleName(), submitOrderResult);
      ActivityTools.startActivity(this, OrderPayActivity.class, bundle, false);
    }
  }

  @Override public void toFullOrderingHospitalItemResult(SubmitOrderResult submitOrderResult) {

  }

  /**
   * Shows the doctor list and opens a doctor's detail page on tap.
   */
  private void updateProjectDoctors(final List<HospitalItemOrderResult.ProjectDoctor> doctorsBeans) {
    mRecyclerViewDoctors.setHasFixedSize(true);
    mRecyclerViewDoctors.setNestedScrollingEnabled(false);
    if (mProjectDoctorsAdapter == null) {
      // The adapter is built once; later calls replace its data and attach it again.
      mProjectDoctorsAdapter = new BaseQuickAdapter<HospitalItemOrderResult.ProjectDoctor, BaseViewHolder>(
          R.layout.layout_hospital_orderconfirm_doctor_list_item, doctorsBeans) {
        @Override protected void convert(BaseViewHolder holder, HospitalItemOrderResult.ProjectDoctor doctorsBeans) {
          AppCompatImageView imgDoctor = (AppCompatImageView) holder.getView(R.id.img_hospital_orderconfirm_doctors_logo);
          // Each doctor image path is appended to the image host prefix and loaded as a round head
          // image.
          ImageLoaderUtils.displayHeadRound(mContext, imgDoctor, "https://img.cdn-host.example/" + doctorsBeans.getImage());
          //判断是否V认证医生
          if (doctorsBeans.getIs_v() == 0) {
            holder.setGone(R.id.iv_vip_mark_hospital_orderconfirm, false);
          } else {
            holder.setVisible(R.id.iv_vip_mark_hospital_orderconfirm, true);
          }
          holder.setText(R.id.tv_hospital_orderconfirm_doctors_name, doctorsBeans.getName());
        }
      };
      mProjectDoctorsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          // The position is checked against the adapter data before reading the item.
          if (position < adapter.getData().size()) {
            HospitalItemOrderResult.ProjectDoctor doctorsBean = (HospitalItemOrderResult.ProjectDoctor) adapter.getData().get(position);
            if (doctorsBean != null) {
              String doctorId = String.valueOf(doctorsBean.getId());
              Bundle bundle = new Bundle();
              bundle.putString("doctor_id", doctorId);
              ActivityTools.startActivity(HospitalItemOrderConfirmActivity.this, DoctorDetailActivity.class, bundle, false);
            }
          }
        }
      });
    } else {
      mProjectDoctorsAdapter.setNewData(doctorsBeans);
    }
    mRecyclerViewDoctors.setAdapter(mProjectDoctorsAdapter);
  }

  /**
   * Runs on the main thread. Only event type 1 is handled, and it reloads the order detail.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void handleEventBusMessage(MessageEvent event) {
    if (event.getType() == 1) {
      getHospitalItemOrderDetail();
    }
  }
}
