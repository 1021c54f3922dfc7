/*
 * Shows a screen for confirming a VIP card item appointment, in one of two modes chosen by the
 * status extra read in onCreate. At status 0, the presenter loads the province and city list,
 * which fills a two-level area picker. Picking a city asks the presenter for that city's
 * hospitals, and the user then picks a date and a hospital and submits the booking. At status 1,
 * every input is locked and the stored booking is fetched and shown. Presenter callbacks write the
 * shared lists and choices that the click handler later reads, so an area must be picked and its
 * hospitals loaded before a hospital can be chosen or the booking submitted.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.Context;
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
 * @Description: VIP卡项目预约确认界面
 * tip:两种显示模式，信息不完整时可选择预约信息并提交，信息完整时只展示已有的预约信息
 */


public class VipCardItemOrderConfirmActivity extends BaseAbstractActivity<VipCardFastBespeakPresent, VipCardFastBespeakModel> implements VipCardFastBespeakContact.View {

    @BindView(R.id.ll_vip_card_item_order_confirm_choose_area)
    LinearLayoutCompat llAreaSelect;
    @BindView(R.id.tv_vip_card_item_order_confirm_choose_area)
    AppCompatTextView tvAreaSelect;
    @BindView(R.id.img_vip_card_item_order_confirm_choose_area_right)
    AppCompatImageView imgChooseAreaRight;
    @BindView(R.id.ll_vip_card_item_order_confirm_choose_time)
    LinearLayoutCompat llAppointTime;
    @BindView(R.id.tv_vip_card_item_order_confirm_time)
    AppCompatTextView tvAppointTime;
    @BindView(R.id.img_vip_card_item_order_confirm_time_right)
    AppCompatImageView imgConfirmTimeRight;
    @BindView(R.id.ll_vip_card_item_order_confirm_choose_hospital)
    LinearLayoutCompat llChoiseHospital;
    @BindView(R.id.tv_vip_card_item_order_confirm_choose_hospital)
    AppCompatTextView tvChoiseHospital;
    @BindView(R.id.img_vip_card_item_order_confirm_choose_hospital_right)
    AppCompatImageView imgChooseHospitalRight;
    @BindView(R.id.ll_vip_card_item_order_confirm_wechat)
    LinearLayoutCompat llWechat;
    @BindView(R.id.line_vip_card_item_order_confirm_wechat)
    View lineWechat;
    @BindView(R.id.et_vip_card_item_order_confirm_wechat)
    AppCompatEditText etWechat;
    @BindView(R.id.ll_vip_card_item_order_confirm_service_phone)
    LinearLayoutCompat llServicePhone;
    @BindView(R.id.line_vip_card_item_order_confirm_service_phone)
    View lineServicePhone;
    @BindView(R.id.et_vip_card_item_order_confirm_service_phone)
    AppCompatEditText etServicePhone;
    @BindView(R.id.tv_vip_card_item_order_confirm_submit)
    AppCompatTextView tvSubmit;

    private Context mContext;
    private String mTid;
    /**
     * Province entries for the area picker. The area callback reads ids from this list and from
     * mSearchAppointCityResultList using the same picker position.
     */
    private ArrayList<ProvincePickBean> mProvinceBeans = new ArrayList<>();
    private ArrayList<ArrayList<String>> mCityBeans = new ArrayList<>();        //各省的城市列表
    private OptionsPickerView mAreaPickerView;
    private TimePickerView mDatePicker;
    /**
     * Hospital names for the chosen area, rebuilt on each hospital result. Both the hospital
     * dialog and the submit check read it, and both refuse to go on while it is empty.
     */
    private List<String> mHospitalList = new ArrayList<>();
    private String mHospitalName;  //选择的医院名字
    /**
     * The full hospital results of the last city query, kept so that a chosen name can be turned
     * back into an id when the booking is submitted.
     */
    private List<QueryHospitalByCityResult> mQueryHospitalByCityResults;
    String mAppointmentTime;  //选择的预约日期
    private String mVipCodeId; //vip卡id
    private String mProjectId; //当前地区vip服务id
    private int mVipCardStatus; //当前购卡的vip状态(信息不完整0，信息完整1)
    private List<SearchAppointCityResult> mSearchAppointCityResultList;
    /**
     * This value is in seconds, and it sets the last day the date picker allows.
     */
    private long mLastAppointTime;  //最晚可预约时间（秒）

    @Override
    public void showErrorTip() {

    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("确认预约");
        return builder;
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_vip_card_item_order_confirm;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        mTid = getIntent().getStringExtra("vipcard_t_id");
        mVipCodeId = getIntent().getStringExtra("vipcard_code_id");
        mProjectId = getIntent().getStringExtra("hospitalitem_id");
        // When the extra is absent this is -1, and then neither mode branch below runs, so only
        // the date picker is built.
        mVipCardStatus = getIntent().getIntExtra("vipcard_status", -1);

        Date date = new Date();
        // Today's date is turned into a timestamp by DateUtil and divided by 1000 to get seconds,
        // the unit of mLastAppointTime. It is the fallback when the extra is missing or 0.
        long initDefaultStartTime = DateUtil.formatTimeStamp(String.valueOf(DateUtil.getYear(date)),
                String.valueOf(DateUtil.getMonth(date)), String.valueOf(DateUtil.getDay(date))) / 1000;

        mLastAppointTime = getIntent().getLongExtra("vipcard_last_appoint_time", initDefaultStartTime);
        if (mLastAppointTime == 0) {  //没有传递有效值就用当前的时间
            mLastAppointTime = initDefaultStartTime;
        }
        mContext = this;
        // If the picker setup throws, the error is only printed and the screen still opens.
        // mDatePicker then stays null, so tapping the time row does nothing.
        try {
            initDatePicker(mLastAppointTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //判断当前订单购买后用户基本信息是否完整
        if (mVipCardStatus == 0) {    //信息不完整，需要展示
            // The city list answer arrives in searchAllppointCityResult, which builds the area
            // picker. Until then the area row does nothing.
            queryAllAppointInfo();  //查询全国列表信息
            GetUserInfoResult getUserInfoResult = UserInfoDaoImpl.queryUserInfo();
            // If the stored user has a referee phone, it fills the service phone field and that
            // field is locked against edits.
            if (getUserInfoResult != null) {
                String referee_phone = getUserInfoResult.getReferee_phone();
                if (!TextUtils.isEmpty(referee_phone)) {
                    etServicePhone.setEnabled(false);
                    etServicePhone.setText(referee_phone);
                }
            }
        } else if (mVipCardStatus == 1) { //信息完整，可以直接查询预约信息即可
            // Read-only mode: inputs and rows are disabled, the arrows and the submit button are
            // hidden, and the fields are then filled by queryAppointInfoResult.
            etWechat.setEnabled(false);
            etServicePhone.setEnabled(false);
            llAreaSelect.setEnabled(false);
            llAppointTime.setEnabled(false);
            llChoiseHospital.setEnabled(false);
            imgChooseAreaRight.setVisibility(View.GONE);
            imgConfirmTimeRight.setVisibility(View.GONE);
            imgChooseHospitalRight.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.GONE);
            queryVipCardAppointInfo();  //查询预约信息
        }
    }

    /**
     * Sends this card's tid to get the province and city list. The presenter answers through
     * searchAllppointCityResult.
     */
    private void queryAllAppointInfo() {
        VipCardTidRequest vipCardTidRequest = new VipCardTidRequest();
        vipCardTidRequest.setTid(mTid);
        mPresenter.searchAllppointCityRequest(vipCardTidRequest);
    }

    /**
     * Asks for the stored booking of this card code and project. The answer is shown by
     * queryAppointInfoResult.
     */
    private void queryVipCardAppointInfo() {
        QueryVipCardAppointInfoRequest queryVipCardAppointInfoRequest = new QueryVipCardAppointInfoRequest();
        queryVipCardAppointInfoRequest.setCode_id(mVipCodeId);
        queryVipCardAppointInfoRequest.setProject_id(mProjectId);
        mPresenter.queryAppointInfoRequest(queryVipCardAppointInfoRequest);
    }


    /**
     * Sends the chosen province and city ids as strings, together with the tid. The results arrive
     * in searchHospitalByCityResult.
     */
    private void queryHospitalByCity(String province_id, String city_id) {
        QueryHospitalByCItyRequest queryHospitalByCItyRequest = new QueryHospitalByCItyRequest();
        queryHospitalByCItyRequest.setTid(mTid);
        queryHospitalByCItyRequest.setProvince(province_id);
        queryHospitalByCItyRequest.setCity(city_id);
        mPresenter.searchHospitalByCityRequest(queryHospitalByCItyRequest);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    /*
     * 初始化时间选择器
     * */
    private void initDatePicker(long lastAppointTime) {
        // startDate is the current moment, so the wheel opens on today and no earlier day can be
        // picked. endDate becomes the last allowed day.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // lastAppointTime is in seconds, so it is multiplied by 1000 for Date; for example,
        // 1,700,000,000 becomes 1,700,000,000,000 ms. The month is lowered by one because Calendar
        // counts months from zero.
        Date date = new Date(lastAppointTime * 1000);
        endDate.set(DateUtil.getYear(date), DateUtil.getMonth(date) - 1, DateUtil.getDay(date));
        mDatePicker = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen day is kept as a Chinese-formatted date string, and this string is
                // what the submit request sends as appointment_time.
                mAppointmentTime = DateUtil.longTimeToAddChineseDate(date.getTime());
                tvAppointTime.setText(mAppointmentTime);
                mDatePicker.dismiss();
            }
        }).setLayoutRes(R.layout.layout_time_picker, new CustomListener() {  //设置自定义布局
            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own confirm and cancel views. Confirm calls
                // returnData, which fires onTimeSelect above, and cancel only closes the picker.
                AppCompatTextView tvOkTimePicker = v.findViewById(R.id.tv_ok_time_picker);
                AppCompatTextView tvCancelTimePicker = v.findViewById(R.id.tv_cancel_time_picker);
                tvOkTimePicker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDatePicker.returnData();
                    }
                });
                tvCancelTimePicker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDatePicker.dismiss();
                    }
                });
            }
        }).
                setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(0)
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
     * 初始化省-市列表选择器
     */
    private void initOptionPicker() {

        mAreaPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (mCityBeans.get(options1).isEmpty()) {
                    toast("请重新选择地区");
                    return;
                }
                // The area label is the province name followed directly by the city name, with no
                // separator.
                String area = mProvinceBeans.get(options1).getPickerViewText() +
                        mCityBeans.get(options1).get(option2);
                tvAreaSelect.setText(area);
                long provinceId = mProvinceBeans.get(options1).getId();
                // mCityBeans holds only names, so the city id is read from the raw result's
                // children at the same positions.
                int cityId = mSearchAppointCityResultList.get(options1).getChildren().get(option2).getId();
                queryHospitalByCity(String.valueOf(provinceId), String.valueOf(cityId));

                // A hospital chosen for an earlier city no longer applies, so its name and label
                // are cleared. The name list itself is replaced only when the new hospital result
                // arrives.
                mHospitalName = null;
                tvChoiseHospital.setText("");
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

        // Province entries form the first wheel, and mCityBeans gives the second wheel's names for
        // each province position.
        mAreaPickerView.setPicker(mProvinceBeans, mCityBeans);//二级选择器
    }

    @OnClick({R.id.ll_vip_card_item_order_confirm_choose_area, R.id.ll_vip_card_item_order_confirm_choose_time,
            R.id.ll_vip_card_item_order_confirm_choose_hospital, R.id.tv_vip_card_item_order_confirm_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_vip_card_item_order_confirm_choose_area:  //选择地区
                // The picker exists only after the city list has loaded.
                if (mAreaPickerView != null) {
                    mAreaPickerView.show();
                }
                break;
            case R.id.ll_vip_card_item_order_confirm_choose_time:  //选择预约时间
                // The keyboard is closed before the date wheel is shown.
                closeInputMethod(this);
                if (mDatePicker != null) {
                    mDatePicker.show(true);
                }
                break;
            case R.id.ll_vip_card_item_order_confirm_choose_hospital://选择医院
                if (mHospitalList != null && mHospitalList.size() > 0) {
                    // The names, handler and the code 40 are passed to the dialog. The handler
                    // below sets the hospital only for messages whose what is 40, matching this
                    // value.
                    VDialog.getDialogInstance().showPersonSetting(this,
                            etWechat, mHospitalList, "", handler, 40);
                } else {
                    toast("请重新选择地区");
                }
                break;
            case R.id.tv_vip_card_item_order_confirm_submit: //预约提交
                //判断当前地区是否有医院
                if (mHospitalList.size() == 0) {
                    toast("请重新选择地区");
                    return;
                }
                //判断预约时间是否为空
                if (TextUtils.isEmpty(mAppointmentTime)) {
                    toast("请先选择预约时间");
                    return;
                }
                //判断预约医院是否为空
                if (TextUtils.isEmpty(mHospitalName)) {
                    toast("请先选择预约医院");
                    return;
                }
                //校验客服电话
                String phone = etServicePhone.getText().toString();
                // If the phone check fails, nothing is submitted.
                if (!CheckUtils.checkRegisterPhoneNotCheckNull(phone)) {
                    return;
                }
                VipCardInfoSubmitRequest vipCardInfoSubmitRequest = new VipCardInfoSubmitRequest();
                vipCardInfoSubmitRequest.setAppointment_time(mAppointmentTime);
                vipCardInfoSubmitRequest.setCode_id(mVipCodeId);
                // The chosen name is mapped back to its id. If no hospital in the last city result
                // has that name, the id is sent as the string "-1".
                vipCardInfoSubmitRequest.setHosipital_id(String.valueOf(proceHospitalIdByName(mHospitalName)));
                vipCardInfoSubmitRequest.setWeixin(etWechat.getText().toString());
                vipCardInfoSubmitRequest.setConsult_phone(etServicePhone.getText().toString());
                vipCardInfoSubmitRequest.setType("0");
                vipCardInfoSubmitRequest.setProject_id(mProjectId);
                mPresenter.submitAppointRequest(vipCardInfoSubmitRequest);
                break;
        }
    }

    /*
     * 通过医院名查找医院id
     * */
    private int proceHospitalIdByName(String hospitalName) {
        // Searches the last city's hospitals in order, skipping null entries. The first exact name
        // match wins, so duplicate names resolve to the earliest one, and -1 comes back when
        // nothing matches.
        for (int i = 0; i < mQueryHospitalByCityResults.size(); i++) {
            QueryHospitalByCityResult queryHospitalByCityResult = mQueryHospitalByCityResults.get(i);
            if (queryHospitalByCityResult != null) {
                if (hospitalName != null && hospitalName.equals(queryHospitalByCityResult.getName())) {
                    return queryHospitalByCityResult.getId();
                }
            }
        }
        return -1;
    }

    @Override
    public void updateMaskAppointResult() {

    }

    @Override
    public void searchAllppointCityResult(List<SearchAppointCityResult> searchAppointCityResultList) {
        // The raw list is kept for the city id lookup in the area callback.
        mSearchAppointCityResultList = searchAppointCityResultList;
        //省级数据
        for (int i = 0; i < searchAppointCityResultList.size(); i++) {
            SearchAppointCityResult searchAppointCityResult = searchAppointCityResultList.get(i);
            if (searchAppointCityResult != null) {
                mProvinceBeans.add(new ProvincePickBean(searchAppointCityResult.getId(), searchAppointCityResult.getName()));
            }
        }
        //城市二级
        for (int i = 0; i < searchAppointCityResultList.size(); i++) {
            ArrayList<String> CityStrList = new ArrayList<>();
            List<SearchAppointCityResult.ChildrenBean> cityList = searchAppointCityResultList.get(i).getChildren();
            if (cityList != null && cityList.size() > 0) {
                for (int j = 0; j < cityList.size(); j++) {
                    SearchAppointCityResult.ChildrenBean city = cityList.get(j);
                    if (city != null) {
                        CityStrList.add(city.getName());
                    }
                }
            }
            mCityBeans.add(CityStrList);
        }
        // The area picker is built only here, after both lists are filled.
        initOptionPicker();
    }

    @Override
    public void searchHospitalByCityResult(List<QueryHospitalByCityResult> queryHospitalByCityResultList) {
        // The old names are cleared first so that results from an earlier city don't mix in. Null
        // entries are skipped, so name positions can differ from mQueryHospitalByCityResults,
        // which is why the id is later found by name and not by position.
        mHospitalList.clear();
        mQueryHospitalByCityResults = queryHospitalByCityResultList;
        for (int i = 0; i < queryHospitalByCityResultList.size(); i++) {
            QueryHospitalByCityResult queryHospitalByCityResult = queryHospitalByCityResultList.get(i);
            if (queryHospitalByCityResult != null) {
                mHospitalList.add(queryHospitalByCityResult.getName());
            }
        }
    }

    @Override
    public void submitAppointResult() {
        // After a successful booking, the screen closes and MessageEvent 16 is posted on the
        // default EventBus for subscribers of that event.
        toast("预约成功");
        finish();
        EventBus.getDefault().post(new MessageEvent(16));
    }

    @Override
    public void queryAppointInfoResult(QueryVipCardAppointResult queryVipCardAppointResult) {
        // A null result leaves the locked fields as they are.
        if (queryVipCardAppointResult != null) {
            // An empty WeChat value hides its row and divider, and the service phone below is
            // handled the same way.
            if (TextUtils.isEmpty(queryVipCardAppointResult.getWeixin())) {
                llWechat.setVisibility(View.GONE);
                lineWechat.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(queryVipCardAppointResult.getConsult_phone())) {
                llServicePhone.setVisibility(View.GONE);
                lineServicePhone.setVisibility(View.GONE);
            }
            tvAreaSelect.setText(queryVipCardAppointResult.getProvince_name() +
                    queryVipCardAppointResult.getCity_name());
            // The appointment time is formatted for display through DateUtil.
            tvAppointTime.setText(DateUtil.timeToAddChineseDate(queryVipCardAppointResult.getAppintment_time()));
            tvChoiseHospital.setText(queryVipCardAppointResult.getName());
            etWechat.setText(queryVipCardAppointResult.getWeixin());
            etServicePhone.setText(queryVipCardAppointResult.getConsult_phone());
        }
    }

    @Override
    public void showLoading(String message) {
        showLoad(message);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }

    /**
     * Receives the pick from the VDialog hospital list. msg.obj is turned into a string, or null
     * when obj is null. Only what 40 updates mHospitalName and the label, but the popup is closed
     * for every message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String des = null;
            if (msg.obj != null) {
                des = msg.obj.toString();
            }
            if (msg.what == 40) {
                mHospitalName = des;
                tvChoiseHospital.setText(des);
            }
            VDialog.getDialogInstance().closePw();
        }
    };
}
