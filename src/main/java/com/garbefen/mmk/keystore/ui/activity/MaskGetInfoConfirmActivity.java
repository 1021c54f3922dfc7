/*
 * Collects or shows the pickup details for a card appointment (area, date, pickup place and
 * phone), then submits a new booking or updates an existing one through the presenter. onCreate
 * reads the card status from the intent and picks a mode. Status 0 loads bookable areas for a
 * fresh booking, status 4 loads areas plus the saved booking so it can be rescheduled, and status
 * 5 loads the saved booking into disabled, read-only views. Presenter callbacks fill shared fields
 * in a chain: the area list builds the province/city picker, choosing a city requests its
 * hospitals, and the hospital dialog reports the chosen name through the handler. Submit maps the
 * chosen hospital name back to an id, sends the request, and on success closes the screen and
 * posts an event.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.bean.ProvincePickBean;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.http.message.request.QueryHospitalByCItyRequest;
import com.garbefen.mmk.keystore.http.message.request.QueryVipCardAppointInfoRequest;
import com.garbefen.mmk.keystore.http.message.request.VipCardInfoSubmitRequest;
import com.garbefen.mmk.keystore.http.message.request.VipCardInfoUpdateRequest;
import com.garbefen.mmk.keystore.http.message.request.VipCardTidRequest;
import com.garbefen.mmk.keystore.http.message.result.GetUserInfoResult;
import com.garbefen.mmk.keystore.http.message.result.QueryHospitalByCityResult;
import com.garbefen.mmk.keystore.http.message.result.QueryVipCardAppointResult;
import com.garbefen.mmk.keystore.http.message.result.SearchAppointCityResult;
import com.garbefen.mmk.keystore.mvp.cotract.VipCardFastBespeakContact;
import com.garbefen.mmk.keystore.mvp.model.VipCardFastBespeakModel;
import com.garbefen.mmk.keystore.mvp.presenter.VipCardFastBespeakPresent;
import com.garbefen.mmk.keystore.util.CheckUtils;
import com.garbefen.mmk.keystore.util.DateUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the contract's View, so the presenter wired in initPresenter calls the result methods
 * below, and each result method relies on fields filled by earlier requests or user choices.
 */
public class MaskGetInfoConfirmActivity extends BaseAbstractActivity<VipCardFastBespeakPresent, VipCardFastBespeakModel> implements VipCardFastBespeakContact.View {


    /**
     * 预约区域地址
     */
    @BindView(R.id.tv_vip_card_item_order_confirm_select_area)
    AppCompatTextView tvAppointArea;
    /**
     * 预约时间
     */
    @BindView(R.id.tv_vip_card_item_order_confirm_select_time)
    AppCompatTextView tvAppointTime;
    /**
     * 领取地点
     */
    @BindView(R.id.tv_vip_card_item_order_confirm_select_place)
    AppCompatTextView tvAppointPlace;
    /**
     * 填写的手机号码
     */
    @BindView(R.id.et_vip_card_item_order_confirm_tel)
    AppCompatEditText etTel;

    @BindView(R.id.tv_vip_card_item_order_confirm_nickname)
    AppCompatTextView tvNickname;
    /**
     * 提交预约订单
     */
    @BindView(R.id.tv_vip_card_item_mask_confirm_submit)
    AppCompatTextView tvSubmit;

    @BindView(R.id.ll_vip_card_item_order_confirm_select_area)
    LinearLayoutCompat llAppointArea;
    @BindView(R.id.ll_vip_card_item_order_confirm_select_time)
    LinearLayoutCompat llAppointTime;
    @BindView(R.id.ll_vip_card_item_order_confirm_select_place)
    LinearLayoutCompat llAppointPlace;

    @BindView(R.id.img_vip_card_item_order_confirm_select_area_right)
    AppCompatImageView imgChooseAreaRight;
    @BindView(R.id.img_vip_card_item_order_confirm_select_time_right)
    AppCompatImageView imgConfirmTimeRight;
    @BindView(R.id.img_vip_card_item_order_confirm_select_place_right)
    AppCompatImageView imgChooseHospitalRight;

    /**
     * 所有城市数据
     */
    private List<SearchAppointCityResult> mSearchAppointCityResultList;

    /**
     * 选择城市
     */
    private OptionsPickerView mAreaPickerView;
    /**
     * 时间选择器
     */
    private TimePickerView mDatePicker;
    /**
     * Used by queryAppointInfoResult to resolve colours; assigned in onCreate before any request
     * is sent.
     */
    private Context mContext;


    /**
     * 可预约的最后日期(秒),默认为今天
     */
    private long mLastAppointTime;
    /**
     * Sent as code_id both when loading the saved booking and when submitting a new one.
     */
    private String mVipCodeId;

    /**
     * 0:新申请状态 4已经预约状态 5已领取状态
     */
    private int mVipCardStatus;

    /**
     * 预约时间
     */
    String mAppointmentTime;
    /**
     * 预约地点
     */
    private String mHospitalName;
    /**
     * 预约 如果更新预约 传递的医院id
     */
    private String mHospitalId;

    /**
     * Saved booking from queryAppointInfoResult; its id is what the update request targets, and it
     * stays null if that query returned nothing.
     */
    private QueryVipCardAppointResult mQueryVipCardAppointResult;

    /**
     * Hospital names shown in the place dialog, in the order of mQueryHospitalByCityResults with
     * null entries skipped; it stays empty until a city's hospitals arrive, and submit treats
     * empty as no area chosen.
     */
    private List<String> mHospitalList = new ArrayList<>();
    /**
     * Raw hospital results for the last chosen city, used to map the chosen name back to an id;
     * null until the first hospital search returns.
     */
    private List<QueryHospitalByCityResult> mQueryHospitalByCityResults;

    /**
     * 产品id
     */
    private String mProjectId;

    /**
     * Province entries for the area picker's first column, built from the server area list.
     */
    private ArrayList<ProvincePickBean> mProvinceBeans = new ArrayList<>();
    /**
     * One list of city names per server area entry, in the same order and possibly empty; the
     * picker's second column shows the list at the selected province position.
     */
    private ArrayList<ArrayList<String>> mCityBeans = new ArrayList<>();
    /**
     * Sent with both the area search and the hospital search.
     */
    private String mTid;

    @Override
    public void initPresenter() {
        // Wires the view and model into the presenter; this must happen before any mPresenter
        // request below.
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_mask_get_info_confirm;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("领取信息");
        return builder;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // These intent extras decide the mode; a missing status gives -1, which matches no branch
        // below, so nothing is queried and submit does nothing.
        mTid = getIntent().getStringExtra("vipcard_t_id");
        mVipCodeId = getIntent().getStringExtra("vipcard_code_id");
        mProjectId = getIntent().getStringExtra("hospitalitem_id");
        mVipCardStatus = getIntent().getIntExtra("vipcard_status", -1);

        Date date = new Date();
        // Default last bookable date: a timestamp built from today's year and day with DateUtil's
        // month plus one, divided by 1000 because the field holds seconds.
        long nextMonthFirstDay = DateUtil.formatTimeStamp(String.valueOf(DateUtil.getYear(date)),
                String.valueOf(DateUtil.getMonth(date) + 1), String.valueOf(DateUtil.getDay(date))) / 1000;

        mLastAppointTime = getIntent().getLongExtra("vipcard_last_appoint_time", nextMonthFirstDay);
        // An explicit 0 from the intent is treated like a missing extra, so the picker always gets
        // a real end date.
        if (mLastAppointTime == 0) {
            mLastAppointTime = nextMonthFirstDay;
        }
        mContext = this;

        // If building the picker throws, mDatePicker stays null and the time row's click is
        // ignored instead of crashing.
        try {
            initDatePicker(mLastAppointTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Status 0 is a fresh booking: only the area list is loaded, and the nickname comes from
        // the locally stored user if one exists.
        if (mVipCardStatus == 0) {
            queryAllAppointInfo();
            GetUserInfoResult userInfo = UserInfoDaoImpl.queryUserInfo();
            if (userInfo != null) {
                tvNickname.setText(userInfo.getNickname());
            }
        } else if (mVipCardStatus == 5) {
            // Status 5 means pickup is done: every input is disabled, the arrows and submit button
            // are hidden, and only the saved booking is displayed.
            etTel.setEnabled(false);
            llAppointArea.setEnabled(false);
            llAppointTime.setEnabled(false);
            llAppointPlace.setEnabled(false);
            imgChooseAreaRight.setVisibility(View.GONE);
            imgConfirmTimeRight.setVisibility(View.GONE);
            imgChooseHospitalRight.setVisibility(View.GONE);

            tvSubmit.setVisibility(View.GONE);

            queryVipCardAppointInfo();
        } else if (mVipCardStatus == 4) {
            // Status 4 is a reschedule: areas are loaded so the user can pick again, and the saved
            // booking pre-fills the form.
            queryAllAppointInfo();
            queryVipCardAppointInfo();
        }
    }

    /**
     * 获取所有可预约的区域
     */
    private void queryAllAppointInfo() {
        VipCardTidRequest request = new VipCardTidRequest();
        request.setTid(mTid);
        // The answer arrives in searchAllppointCityResult, which builds the area picker.
        mPresenter.searchAllppointCityRequest(request);
    }

    /**
     * 查询已有的预约信息
     */
    private void queryVipCardAppointInfo() {
        QueryVipCardAppointInfoRequest request = new QueryVipCardAppointInfoRequest();
        request.setCode_id(mVipCodeId);
        request.setProject_id(mProjectId);

        // The answer arrives in queryAppointInfoResult.
        mPresenter.queryAppointInfoRequest(request);
    }

    /**
     * 通过城市id查询医院信息
     */
    private void queryHospitalByCity(String province, String city) {
        QueryHospitalByCItyRequest request = new QueryHospitalByCItyRequest();
        request.setTid(mTid);
        request.setProvince(province);
        request.setCity(city);
        // The answer arrives in searchHospitalByCityResult, which replaces the hospital list;
        // province and city are numeric ids passed as strings.
        mPresenter.searchHospitalByCityRequest(request);
    }

    /**
     * 初始化时间选择器
     */
    private void initDatePicker(long lastAppointTime) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // lastAppointTime is in seconds, so it is scaled to milliseconds; the month value is
        // lowered by one to fit Calendar's zero-based months.
        Date date = new Date(lastAppointTime * 1000);
        startDate.set(DateUtil.getYear(date), DateUtil.getMonth(date) - 1, DateUtil.getDay(date));
        mDatePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Stores the formatted date that submit checks for emptiness; the colour reset
                // replaces prompt styling such as the overdue hint.
                mAppointmentTime = DateUtil.longTimeToAddChineseDate(date.getTime());
                tvAppointTime.setTextColor(getResources().getColor(R.color.black_nomal));
                tvAppointTime.setText(mAppointmentTime);
                mDatePicker.dismiss();
            }
        }).setLayoutRes(R.layout.layout_time_picker, new CustomListener() {
            @Override
            public void customLayout(View v) {
                AppCompatTextView tvFinish = (AppCompatTextView) v.findViewById(R.id.tv_ok_time_picker);
                AppCompatTextView tvCancel = (AppCompatTextView) v.findViewById(R.id.tv_cancel_time_picker);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the wheels' current date to onTimeSelect above, which
                        // also dismisses the picker.
                        mDatePicker.returnData();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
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
                .setRangDate(selectedDate, startDate)
                .isCenterLabel(false)
                .isDialog(false)
                .setOutSideCancelable(false)
                .build();


    }

    /**
     * 初始化地址选择器
     */
    private void initOptionPicker() {
        // Built only once the area list arrives, so until then mAreaPickerView is null and the
        // area row does nothing.
        mAreaPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (mCityBeans.get(options1).isEmpty()) {
                    toast("请重新选择地区");
                    return;
                }
                // The label joins the names directly, so province "A" with city "B" shows as "AB".
                String tx = mProvinceBeans.get(options1).getPickerViewText()
                        + mCityBeans.get(options1).get(options2);
                tvAppointArea.setText(tx);
                long provinceId = mProvinceBeans.get(options1).getId();

                // The city id is read from the raw server list at the same positions the picker
                // used.
                int cityId = mSearchAppointCityResultList.get(options1).getChildren().get(options2).getId();
                queryHospitalByCity(String.valueOf(provinceId), String.valueOf(cityId));
                // The previous hospital belongs to the old city, so the choice is cleared and must
                // be made again once the new list arrives.
                mHospitalName = null;
                tvAppointPlace.setText("");

            }
        })
                .setContentTextSize(17)
                .setDividerColor(getResources().getColor(R.color.white))
                .setSelectOptions(0, 0)
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setTitleColor(getResources().getColor(R.color.black_nomal))
                .setCancelColor(getResources().getColor(R.color.gray_nomal))
                .setSubCalSize(14)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setTextColorCenter(getResources().getColor(R.color.black_nomal))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0xAD000000)
                .build();
        // Two-level picker: the second column follows the selected province's entry in mCityBeans.
        mAreaPickerView.setPicker(mProvinceBeans, mCityBeans);
    }


    @Override
    public void showLoading(String loginIn) {
        showLoad(loginIn);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }

    @Override
    public void showErrorTip() {
    }

    @OnClick({R.id.ll_vip_card_item_order_confirm_select_area, R.id.ll_vip_card_item_order_confirm_select_time, R.id.ll_vip_card_item_order_confirm_select_place, R.id.tv_vip_card_item_mask_confirm_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_vip_card_item_order_confirm_select_area://选择预约地区
                // Hides the keyboard so it does not cover the bottom picker.
                closeInputMethod(MaskGetInfoConfirmActivity.this);
                if (mAreaPickerView != null) {
                    mAreaPickerView.show();
                }
                break;
            case R.id.ll_vip_card_item_order_confirm_select_time://选择预约时间
                closeInputMethod(MaskGetInfoConfirmActivity.this);
                if (mDatePicker != null) {
                    mDatePicker.show(true);
                }
                break;
            case R.id.ll_vip_card_item_order_confirm_select_place://选择预约地点
                if (mHospitalList != null && mHospitalList.size() > 0) {
                    // The dialog's choice comes back through handler with what set to 40, which
                    // handleMessage checks for.
                    VDialog.getDialogInstance().showPersonSetting(this, etTel, mHospitalList, "", handler, 40);
                } else {
                    toast("请重新选择地区");
                }
                break;
            case R.id.tv_vip_card_item_mask_confirm_submit://提交预约订单
                // New booking: the phone is validated first, then area, time and place in that
                // order, with one prompt for the first failing check.
                if (mVipCardStatus == 0) {
                    if (!CheckUtils.checkRegisterPhone(etTel.getText().toString())) {
                        return;
                    }
                    // An empty hospital list means no city has been chosen, its search has not
                    // returned, or it returned no hospitals.
                    if (mHospitalList.size() == 0) {
                        toast("请重新选择地区");
                    } else if (TextUtils.isEmpty(mAppointmentTime)) {
                        toast("请先选择预约时间");
                    } else {
                        if (TextUtils.isEmpty(mHospitalName)) {
                            toast("请先选择领取地点");
                        } else {
                            VipCardInfoSubmitRequest request = new VipCardInfoSubmitRequest();
                            request.setAppointment_time(mAppointmentTime);
                            request.setCode_id(mVipCodeId);
                            // The name is mapped to an id from the current city's results; for
                            // results [A→3, B→7] and name B, "7" is sent.
                            request.setHosipital_id(String.valueOf(proceHospitalIdByName(mHospitalName)));
                            request.setUser_phone(etTel.getText().toString());
                            // Set only on new bookings; the update request has no type.
                            request.setType("1");
                            request.setProject_id(mProjectId);
                            mPresenter.submitAppointRequest(request);
                        }
                    }
                } else if (mVipCardStatus == 4) {
                    if (TextUtils.isEmpty(mAppointmentTime)) {
                        toast("请先选择预约时间");
                    } else if (TextUtils.isEmpty(mHospitalName)) {
                        toast("请先选择领取地点");
                    } else {
                        VipCardInfoUpdateRequest request = new VipCardInfoUpdateRequest();
                        request.setAppointment_time(mAppointmentTime);
                        // -1 means the name is not in the current city's results, for example when
                        // the user kept the saved hospital without choosing a city, so the saved
                        // hospital id is sent instead.
                        int hospitalId = proceHospitalIdByName(mHospitalName);
                        if (hospitalId < 0) {
                            request.setHosipital_id(mHospitalId);
                        } else {
                            request.setHosipital_id(String.valueOf(hospitalId));
                        }
                        // If the saved booking never loaded, the update is sent without an id.
                        if (mQueryVipCardAppointResult != null) {
                            request.setId(mQueryVipCardAppointResult.getId());
                        }
                        mPresenter.updateMaskAppointRequest(request);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取当前医院名字对应的id,如果找不到就返回-1
     */
    private int proceHospitalIdByName(String mHospitalName) {
        // Scans in list order and returns the first result whose name equals the argument; a null
        // list, a null name or no match falls through to -1.
        if (mQueryHospitalByCityResults != null) {
            for (int i = 0; i < mQueryHospitalByCityResults.size(); i++) {
                QueryHospitalByCityResult mQueryHospitalByCityResult = mQueryHospitalByCityResults.get(i);
                if (mQueryHospitalByCityResult != null && mHospitalName != null) {
                    if (mHospitalName.equals(mQueryHospitalByCityResult.getName())) {
                        return mQueryHospitalByCityResult.getId();
                    }
                }
            }
        }
        return -1;
    }

    @Override
    public void searchAllppointCityResult(List<SearchAppointCityResult> mSearchAppointCityResults) {
        // Kept so the picker callback can look up city ids by position.
        mSearchAppointCityResultList = mSearchAppointCityResults;
        for (int i = 0; i < mSearchAppointCityResults.size(); i++) {
            SearchAppointCityResult searchAppointCityResult = mSearchAppointCityResults.get(i);
            if (searchAppointCityResult != null) {
                mProvinceBeans.add(new ProvincePickBean(searchAppointCityResult.getId(), searchAppointCityResult.getName()));
            }
        }
        // One city list is added per server entry. An entry with no children still adds an empty
        // list, so the picker callback can detect provinces with nothing to choose.
        for (int i = 0; i < mSearchAppointCityResults.size(); i++) {
            ArrayList<String> cities = new ArrayList<>();
            List<SearchAppointCityResult.ChildrenBean> mChildrenBeans =
                    mSearchAppointCityResults.get(i).getChildren();
            if (mChildrenBeans != null && mChildrenBeans.size() > 0) {
                for (int j = 0; j < mChildrenBeans.size(); j++) {
                    SearchAppointCityResult.ChildrenBean childrenBean = mChildrenBeans.get(j);
                    if (null != childrenBean) {
                        cities.add(childrenBean.getName());
                    }
                }
            }

            mCityBeans.add(cities);
        }
        // The picker is created here because it needs the finished province and city lists.
        initOptionPicker();
    }

    @Override
    public void searchHospitalByCityResult(List<QueryHospitalByCityResult> mQueryHospitalByCityResults) {
        // A null response leaves the previous hospital list and results unchanged.
        if (mQueryHospitalByCityResults != null) {
            mHospitalList.clear();
            this.mQueryHospitalByCityResults = mQueryHospitalByCityResults;
            for (int i = 0; i < mQueryHospitalByCityResults.size(); i++) {
                QueryHospitalByCityResult mQueryHospitalByCityResult = mQueryHospitalByCityResults.get(i);
                if (mQueryHospitalByCityResult != null) {
                    mHospitalList.add(mQueryHospitalByCityResult.getName());
                }
            }
        }
    }

    @Override
    public void submitAppointResult() {
        toast("预约成功");
        finish();
        // Code 16 is posted to EventBus subscribers after the screen is finished.
        EventBus.getDefault().post(new MessageEvent(16));

    }

    @Override
    public void updateMaskAppointResult() {
        toast("预约成功");
        finish();
        // A successful reschedule ends the same way as a new booking.
        EventBus.getDefault().post(new MessageEvent(16));
    }

    @Override
    public void queryAppointInfoResult(QueryVipCardAppointResult mQueryVipCardAppointResult) {
        // A null response leaves the form unchanged and mQueryVipCardAppointResult null.
        if (mQueryVipCardAppointResult == null) {
            return;
        }
        this.mQueryVipCardAppointResult = mQueryVipCardAppointResult;
        if (mVipCardStatus == 5) {
            // Status 5 shows the saved time; mAppointmentTime stays empty, which does not matter
            // because submit is hidden.
            tvAppointTime.setText(DateUtil.timeToAddChineseDate(mQueryVipCardAppointResult.getAppintment_time()));
            tvAppointTime.setTextColor(mContext.getResources().getColor(R.color.black_nomal));
        } else if (mVipCardStatus == 4) {
            // Status 4 treats the saved time as expired and does not copy it into
            // mAppointmentTime, so the user must pick a new date before the update can be sent.
            etTel.setEnabled(false);
            tvAppointTime.setText("已逾期请重新选择时间");
            tvAppointTime.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }
        // Pre-filling the hospital name and id lets a reschedule pass the place check without
        // choosing a new hospital.
        mHospitalName = mQueryVipCardAppointResult.getName();
        mHospitalId = mQueryVipCardAppointResult.getHosipital_id();
        tvAppointArea.setText(mQueryVipCardAppointResult.getProvince_name() + mQueryVipCardAppointResult.getCity_name());
        tvAppointPlace.setText(mQueryVipCardAppointResult.getName());
        etTel.setText(mQueryVipCardAppointResult.getUser_phone());
        tvNickname.setText(mQueryVipCardAppointResult.getUser_name());
    }

    /**
     * Created with the no-argument constructor while the activity is constructed, so it runs
     * messages on that thread's looper; it receives the place dialog's choice.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String text = null;
            if (msg.obj != null) {
                text = msg.obj.toString();
            }
            // Only code 40, the code passed to the dialog, updates the chosen place, but every
            // message closes the dialog.
            if (msg.what == 40) {
                mHospitalName = text;
                tvAppointPlace.setText(text);
            }
            VDialog.getDialogInstance().closePw();
        }
    };
}
