/*
 * Shows a booking confirmation screen for a hospital item. On create it reads the goods id and
 * item id from the launching Intent and asks the presenter for the item's detail. When
 * getHospitalItemOrderDetailResult calls back, it fills the views and sets the address id,
 * hospital id and date picker range. These fields are read later by the submit click to build the
 * order request. A zero order price ends in the reservation tab and any other price opens the
 * payment screen. Back presses show a cancel dialog whose handler message finishes the screen, and
 * an event of type 1 reloads the detail.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.AddressBean;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.bean.UserAddressBean;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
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
import com.garbefen.mmk.keystore.util.ToastUitl;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 医院项目预约
 */
public class HospitalItemActiveOrderConfirmActivity extends BaseAbstractActivity<HospitalItemOrderPayPresenter, HospitalItemOrderPayModel>  implements HospitalItemOrderPayContact.View {

    @BindView(R.id.tv_order_confirm_total)
    AppCompatTextView tvTotal;
    @BindView(R.id.tv_order_confirm_topay)
    AppCompatTextView tvOrderPay;
    @BindView(R.id.iv_order_confirm_photo)
    AppCompatImageView ivPhoto;
    @BindView(R.id.tv_order_confirm_project_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_order_confirm_ordertype)
    AppCompatTextView tvOderStatu;
    @BindView(R.id.tv_order_confirm_price)
    AppCompatTextView tvPrice;

    @BindView(R.id.tv_hospital_order_confirm_order_price)
    AppCompatTextView tvOrderPrice;

    @BindView(R.id.tv_order_confirm_time)
    AppCompatTextView tvTime;
    @BindView(R.id.et_order_confirm_choice_service)
    AppCompatEditText etChoiceServicePhont;
    @BindView(R.id.et_order_confirm_wechat)
    AppCompatEditText etUserWechat;

    @BindView(R.id.tv_order_confirm_hospital_name)
    AppCompatTextView tvHospitalName;

    @BindView(R.id.tv_receive_name_confirm_order)
    AppCompatTextView mTvReceiveName;
    @BindView(R.id.tv_receive_mobile_confirm_order)
    AppCompatTextView mTvReceiveMobile;
    @BindView(R.id.tv_receive_address_confirm_order)
    AppCompatTextView mTvReceiveAddress;
    @BindView(R.id.rl_receive_confirm_order)
    RelativeLayout mRlReceive;
    @BindView(R.id.tv_chooce_receive_order_confirm)
    AppCompatTextView mTvChooceReceive;
    @BindView(R.id.img_receive_name_confirm_order)
    AppCompatImageView mImgAddress;

    private Context mContext;
    /**
     * Stays 0 until a date is picked in the picker, and the submit click refuses to send while it
     * is 0.
     */
    private long mAppointmentTime;
    /**
     * Built only after the detail arrives, so before that it is null and the choose-time click
     * does nothing.
     */
    private TimePickerView mDatePicker;
    /**
     * Set from the detail's address or from the address list result; an empty value blocks submit.
     */
    private String mAddressId;
    private int mHospitalId;
    private String mSelectAppointTime;
    /**
     * Read from the service phone box at the moment submit is clicked.
     */
    private String mTelPhone;
    /**
     * Is -1 when the Intent has no "id" extra; used both as the detail request id and as the
     * project id of the order.
     */
    private int mHospitalItemId;
    private String mGoodsId;

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("确认预约");
        return builder;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected void onCreate() {
        // Binding has to run before any view field is used, including in the detail callback.
        ButterKnife.bind(this);
        mContext=this;
        // The loading view stays up until the detail callback switches to the success view.
        ShowLoadingView();
        // Registration lets handleEventBusMessage receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        mGoodsId=getIntent().getStringExtra("goods_id");
        mHospitalItemId=getIntent().getIntExtra("id",-1);
        // The toolbar back button goes through the same cancel dialog as the device back key
        // instead of closing at once.
        getToolbar().getmBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VDialog.getDialogInstance().showCancelPayDialog(HospitalItemActiveOrderConfirmActivity.this,handler);
            }
        });
        //获取特惠核销预约商品
        getHospitalItemOrderDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when this instance is still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * 获取特惠核销预约商品详情
     */
    private void getHospitalItemOrderDetail() {
        IdRequest request=new IdRequest();
        // The id travels as a string, so a missing Intent extra is sent as "-1".
        request.setId(String.valueOf(mHospitalItemId));
        mPresenter.getHospitalItemActiveOrderDetailRequest(request);
    }
    /**
     * 初始化时间选择
     */
    private void updateDatePicker(long time) {
        // Today's date is both the wheel's initial date and the lower end of the selectable range.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // time is in seconds and Date takes milliseconds, so 1700000000 becomes 1700000000000.
        Date reservationPhoneTime=new Date(time*1000);
        // Calendar months count from 0, so one is taken off DateUtil's month; only year, month and
        // day are set, and the other fields keep the current time's values.
        startDate.set(DateUtil.getYear(reservationPhoneTime), DateUtil.getMonth(reservationPhoneTime) - 1, DateUtil.getDay(reservationPhoneTime));
        mDatePicker = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked day is rebuilt into a timestamp from its year, month and day strings;
                // a non-zero result is what lets submit proceed.
                mAppointmentTime = DateUtil.formatTimeStamp(DateUtil.getYear(date) + "", DateUtil.getMonth(date) + "", DateUtil.getDay(date) + "");
                tvTime.setTextColor(getResources().getColor(R.color.gray_nomal));
                tvTime.setText(DateUtil.longTimeToAddChineseDate(mAppointmentTime));
                mDatePicker.dismiss();
            }
        })
                .setLayoutRes(R.layout.layout_time_picker, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own buttons: OK calls returnData, which
                        // fires onTimeSelect above, and that also dismisses the picker.
                        AppCompatTextView tvReserveSure = v.findViewById(R.id.tv_ok_time_picker);
                        AppCompatTextView tvReserveCancle = v.findViewById(R.id.tv_cancel_time_picker);
                        tvReserveSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDatePicker.returnData();
                            }
                        });
                        tvReserveCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDatePicker.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(0)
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
     * 更新医院商品特惠核销商品详情
     */
    private void updateHospitalItemOrderDetail(HospitalItemOrderResult hospitalItemOrderResult) {
        // The photo address is a fixed host prefix followed by the item's image path.
        String pig="https://img.example/"+hospitalItemOrderResult.getImage();
        String reservationPhoneNumberUser=null;
        // When a stored user has a referee phone, the service phone box is filled with it and
        // locked, so that number is what submit sends; otherwise the user types one.
        if(UserInfoDaoImpl.queryUserInfo()!=null)
        reservationPhoneNumberUser=UserInfoDaoImpl.queryUserInfo().getReferee_phone();
        if(!TextUtils.isEmpty(reservationPhoneNumberUser)) {
            etChoiceServicePhont.setEnabled(false);
            etChoiceServicePhont.setText(reservationPhoneNumberUser);
        }
        // With an address, it is shown and its id kept for submit; without one, the address block
        // is hidden and the choose-address prompt shown.
        if (hospitalItemOrderResult.getAddress() != null) {
            AddressBean addressBean = hospitalItemOrderResult.getAddress();
            mTvReceiveName.setText("收货人：" + addressBean.getReceive_name());
            mTvReceiveMobile.setText(addressBean.getPhone() + "");
            mTvReceiveAddress.setText("收货地址：" + addressBean.getDetail_address()+addressBean.getAddress());
            mAddressId = addressBean.getId();
        } else {
            mRlReceive.setVisibility(View.GONE);
            mImgAddress.setVisibility(View.GONE);
            mTvChooceReceive.setVisibility(View.VISIBLE);
        }
        //商品图片
        ImageLoaderUtils.display(this, ivPhoto, pig);
        //商品名
        tvName.setText(hospitalItemOrderResult.getName());
        tvOderStatu.setText("预约价");
        //商品单价。
        tvPrice.setText(hospitalItemOrderResult.getProject_price() );
        //总价
        tvTotal.setText(hospitalItemOrderResult.getProject_price());
        //总共支付
        tvOrderPrice.setText(hospitalItemOrderResult.getProject_price());
        //医院
        tvHospitalName.setText(hospitalItemOrderResult.getHospitals_name());
        Date nowTime = new Date();
        // Today's timestamp is divided by 1000 to match the seconds unit of last_time, which
        // updateDatePicker multiplies back to milliseconds.
        long nowTimeStamp = DateUtil.formatTimeStamp(String.valueOf(DateUtil.getYear(nowTime)), String.valueOf(DateUtil.getMonth(nowTime)), String.valueOf(DateUtil.getDay(nowTime)));
        long defaultDate = hospitalItemOrderResult.getLast_time() != 0 ? hospitalItemOrderResult.getLast_time() : nowTimeStamp / 1000;
        // Errors while building the picker are printed and not rethrown, so the detail still shows
        // and mDatePicker keeps its previous value, null on first load.
        try {
            updateDatePicker(defaultDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void showLoading(String tip) {
        showLoad(tip);
    }

    @Override
    public void hideLoading() {

        hideLoad();
    }

    @Override
    public void getHospitalItemOrderDetailResult(HospitalItemOrderResult result) {
        // Swaps the loading view for content and resets the button text and title on every detail,
        // including reloads triggered by events.
        ShowSuccessView();
        tvOrderPay.setText("提交预约");
        getToolbar().setTitle("确认预约");
        if(result!=null) {
            updateHospitalItemOrderDetail(result);
            // With a null result nothing is updated, and the hospital id keeps its earlier value,
            // which is 0 before any result.
            mHospitalId=result.getHospital_id();
        }
    }

    @Override
    public void getWithDrawCreditResult(int withDrawScale) {

    }

    @Override
    public void toOrderingHospitalItemResult(SubmitOrderResult order) {
        // An order price of exactly 0 needs no payment. Event type 5 is posted, the reservation
        // tab opens, and the item and hospital detail screens are removed from the stack.
        // Otherwise the order goes to the payment screen as a Serializable keyed by its simple
        // class name, with order_type 5.
        if (order.getOrder_price() == 0d) {
            EventBus.getDefault().post(new MessageEvent(5));
            ActivityTools.startActivity(this, ReservationTabActivity.class, true);
            MyActivityManager.getActivityManager().removeActivityFromStack(HospitalItemDetailActivity.class);
            MyActivityManager.getActivityManager().removeActivityFromStack(HospitalDetailActivity.class);
        } else {
            Bundle mBundle = new Bundle();
            mBundle.putInt("order_type", 5);
            mBundle.putSerializable(SubmitOrderResult.class.getSimpleName(), order);
            ActivityTools.startActivity(HospitalItemActiveOrderConfirmActivity.this, OrderPayActivity.class, mBundle, false);
        }
    }
    @Override
    public void toFullOrderingHospitalItemResult(SubmitOrderResult order) {

    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_hospital_item_aciive_order_confirm;
    }


    /**
     * These three areas receive debounced clicks through the generated ViewBinding class.
     */
    @OnClick({R.id.tv_order_confirm_topay, R.id.ll_receive_confirm_order, R.id.ll_order_confirm_choose_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_receive_confirm_order:
                // Opens the address list in select mode with request code 1; the choice comes back
                // in onActivityResult.
                Intent intent = new Intent(mContext, UserAddressListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("select_receive_place", true);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_order_confirm_topay:
                // The address is checked before the date, so a missing address is reported first.
                if (TextUtils.isEmpty(mAddressId)) {
                    toast("需要填写地址才能收到奖品哦～");
                    return;
                }
                // The appointment time is sent as the text shown in tvTime, not as the stored
                // timestamp.
                String order_time = tvTime.getText().toString();
                if (mAppointmentTime == 0) {
                    ToastUitl.showShort(getResources().getString(R.string.order_confirm_time_hint));
                } else {
                    mTelPhone = etChoiceServicePhont.getText().toString();
                    submitPayRequest(order_time);
                }
                break;
            case R.id.ll_order_confirm_choose_time:
                closeInputMethod(HospitalItemActiveOrderConfirmActivity.this);
                // The picker exists only once the detail has loaded.
                if (mDatePicker != null)
                    mDatePicker.show(true);
                break;
        }
    }

    private void submitPayRequest(String order_time) {
        // Apart from the fixed type, ticket and credit values, every field comes from earlier
        // state: the service phone from the click, the hospital id from the detail, the address id
        // from the detail or address list, and the goods and item ids from the Intent.
        HospitalItemToOrderingRequest request=new HospitalItemToOrderingRequest();
        request.setType(1);
        request.setService_phone(mTelPhone);
        request.setAppointment_time(order_time);
        request.setHospital_id(String.valueOf(mHospitalId));
        request.setWechat(etUserWechat.getText().toString());
        request.setAddress_id(mAddressId);
        request.setTicket_id("0");
        request.setCredit("0");
        request.setGoods_id(mGoodsId);
        //项目ID
        request.setProject_id(String.valueOf(mHospitalItemId));
        mPresenter.toOrderingHospitalItemRequest(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address-list request, code 1, coming back with result code 2 is handled, and
        // data is read without a null check.
        if (requestCode == 1 && resultCode == 2) {
            UserAddressBean addressBean = (UserAddressBean) data.getSerializableExtra(UserAddressBean.class.getSimpleName());
            // A returned address replaces the shown one and its id; a missing one hides the block
            // but leaves mAddressId with any earlier value.
            if (addressBean != null) {
                mRlReceive.setVisibility(View.VISIBLE);
                mTvChooceReceive.setVisibility(View.GONE);
                mTvReceiveName.setText("收货人：" + addressBean.getReceive_name());
                mTvReceiveMobile.setText(addressBean.getPhone() + "");
                mTvReceiveAddress.setText("收货地址：" + addressBean.getDetail_address() + addressBean.getAddress());
                mAddressId = addressBean.getId();
            } else {
                mRlReceive.setVisibility(View.GONE);
                mTvChooceReceive.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * 安卓手机返回键返回键盘事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is consumed here, so the screen closes only through the dialog's
            // handler message.
            case KeyEvent.KEYCODE_BACK:
                VDialog.getDialogInstance().showCancelPayDialog(HospitalItemActiveOrderConfirmActivity.this,handler);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receives messages from the cancel dialog; only what == 18 closes the dialog and finishes,
     * and other messages are ignored.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what== 18){
                VDialog.getDialogInstance().closePw();
                finish();
            }
        }
    };
    /**
     * Runs on the main thread because the reload ends up updating views; only type 1 events
     * re-request the detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusMessage(MessageEvent event) {
        if (event.getType() == 1) {
            getHospitalItemOrderDetail();

        }
    }
}
