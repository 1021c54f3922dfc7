/*
 * Lets a user view and edit their profile: avatar, nickname, sex, area, birthday, occupation,
 * income and marital status. onCreate asks the presenter for the profile, which comes back through
 * initUserInfo to fill the views. Edits are made in pickers and dialogs whose callbacks store
 * codes and texts in the m-fields. An avatar comes from the camera or gallery through
 * onActivityResult, is compressed in upLoadHead and uploaded by the presenter, and updateUserHead
 * records the new path. Saving checks the nickname and packs the fields into a
 * ModifyPersonInfoRequest; modifyUserInfoResult then closes the screen.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.umeng.socialize.utils.ContextUtil;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.AllCityBean;
import com.garbefen.mmk.keystore.greendao.AllCityDaoImpl;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.http.message.request.ModifyPersonInfoRequest;
import com.garbefen.mmk.keystore.http.message.result.GetUserInfoResult;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.http.message.result.MineMenuResult;
import com.garbefen.mmk.keystore.http.message.result.OrderInfoResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.mvp.cotract.PersonSettingContact;
import com.garbefen.mmk.keystore.mvp.model.PersonSettingModel;
import com.garbefen.mmk.keystore.mvp.presenter.PersonSettingPresenter;
import com.garbefen.mmk.keystore.util.BitmapTools;
import com.garbefen.mmk.keystore.util.DateUtil;
import com.garbefen.mmk.keystore.util.FileUtil;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.PermissionUtil;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.util.WiCacheTools;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @description:个人信息设置页
 */
public class PersonalDataSettingActivity extends BaseAbstractActivity<PersonSettingPresenter, PersonSettingModel> implements PersonSettingContact.View {

    private static final String TAG = "PersonalDataSettingActivity";

    @BindView(R.id.iv_avatar_personal_setting)
    AppCompatImageView mIvAvatar;
    @BindView(R.id.et_nick_name_personal_setting)
    EditText mEtNickName;
    @BindView(R.id.rb_man_personal_setting)
    RadioButton mRbMan;
    @BindView(R.id.rb_woman_personal_setting)
    RadioButton mRbWoman;
    @BindView(R.id.tv_area_personal_setting)
    AppCompatTextView mTvArea;
    @BindView(R.id.tv_birthday_personal_setting)
    AppCompatTextView mTvBirthday;
    @BindView(R.id.tv_occupation_personal_setting)
    AppCompatTextView mTvOccupation;
    @BindView(R.id.tv_income_personal_setting)
    AppCompatTextView mTvIncome;
    @BindView(R.id.tv_marital_personal_setting)
    AppCompatTextView mTvMarital;

    /**
     * The activity itself, kept so anonymous callbacks can pass it as the context for dialogs,
     * permission requests and the date picker.
     */
    private PersonalDataSettingActivity mContext;

    //请求相机
    private static final int REQUEST_TAKEPHOTO = 1;
    //请求相册
    private static final int REQUEST_BYALBUM = 2;

    /**
     * Path of the image file in play: the camera output target set in takePhoto, or the picked
     * image's path after an album result, then the compressed copy that upLoadHead writes and
     * uploads.
     */
    private String mCameraImgPath;

    /**
     * Built once in initTimePicker during onCreate; the birthday click only shows it, so it must
     * exist before any click.
     */
    private TimePickerView mTimePickerView;

    /**
     * Avatar path as returned by the server, without the image host prefix that is added only for
     * display; sent back unchanged on save.
     */
    private String mAvatarUrl;
    /**
     * "1" for man and "2" for woman, written by the radio listeners; stays null until one of them
     * fires.
     */
    private String mSex;
    private String mBirthDay;
    private String mJob;
    private String mIncome;

    /**
     * Marital code derived from the chosen label in the handler: "1", "2" or "0"; null until a
     * choice is made.
     */
    private String mMarrage;
    /**
     * Province, city and area ids as strings, set only from the area dialog; without a pick they
     * stay null in the save request.
     */
    private String mProvince;
    private String mCity;
    private String mArea;


    /**
     * Loaded profile; null until initUserInfo runs, and while null the area click does nothing.
     */
    private GetUserInfoResult mGetUserInfoResult;

    @Override
    protected int loadLayout() {
        return R.layout.activity_personal_data_setting;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle(getResources().getText(R.string.personalsetting));
        return builder;
    }

    /**
     * Binds the views before anything touches them, builds the date picker, asks the presenter for
     * the profile (answered through initUserInfo), then wires the sex buttons.
     */
    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        mContext = this;
        initTimePicker();
        mPresenter.GetUserInfoRequest();

        addListener();
    }

    /**
     * Each checked button unchecks the other and records its code; unchecking events are ignored,
     * so mSex only changes when a button turns on. Because setChecked reports state changes to
     * these listeners, buttons checked in initUserInfo also set mSex once the listeners are in
     * place.
     */
    private void addListener() {
        mRbMan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mRbMan.setChecked(true);
                    mRbWoman.setChecked(false);
                    mSex = "1";
                }
            }
        });
        mRbWoman.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mRbWoman.setChecked(true);
                    mRbMan.setChecked(false);
                    mSex = "2";
                }
            }
        });
    }


    /**
     * Only the year, month and day wheels are shown. The range runs from 1 January 1900 (Calendar
     * months start at 0) to the current moment, which is also the initial selection. The custom
     * layout's own OK and cancel views drive the picker: returnData fires onTimeSelect, and cancel
     * just dismisses.
     */
    private void initTimePicker() {
        //时间选择器 ，自定义布局
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        //设置日期的起始日期
        startDate.set(1900, 0, 1);
        //时间选择器
        mTimePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                long longTime = DateUtil.formatTimeStamp(DateUtil.getYear(date) + "", DateUtil.getMonth(date) + "", DateUtil.getDay(date) + "");
                mBirthDay = DateUtil.longTimeToSimpleDate(longTime);
                mTvBirthday.setText(mBirthDay);
                //取消显示时间
                mTimePickerView.dismiss();
            }
        })
                .setLayoutRes(R.layout.layout_time_picker, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        //自定义布局中的控件初始化及事件处理
                        AppCompatTextView tvOk = (AppCompatTextView) v.findViewById(R.id.tv_ok_time_picker);
                        AppCompatTextView tvCancel = (AppCompatTextView) v.findViewById(R.id.tv_cancel_time_picker);

                        tvOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTimePickerView.returnData();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTimePickerView.dismiss();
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
                //截止日期为当天
                .setRangDate(startDate, selectedDate)
                .isCenterLabel(false)
                .isDialog(false)
                .setOutSideCancelable(false)
                .build();
    }


    /**
     * Connects the presenter to this view and the model; mPresenter and mModel are inherited from
     * the base activity.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    /**
     * Shared handler for the list dialogs and the settings prompt. msg.what selects the field: 9
     * maps the marital label to its code (未婚 "1", 已婚 "2", 保密 "0") and shows it, 7 stores and shows
     * income, 8 stores and shows occupation, and 102 opens the app's details settings page so
     * permissions can be granted by hand. After any message the VDialog popup is closed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The chosen text is taken from msg.obj when one is attached.
            String str = null;
            if (msg.obj != null) {
                str = msg.obj.toString();
            }
            switch (msg.what) {
                case 9: {
                    msg.what = 9;

                    if (str.equals("未婚")) {
                        mMarrage = "1";
                    }
                    if (str.equals("已婚")) {
                        mMarrage = "2";
                    }
                    if (str.equals("保密")) {
                        mMarrage = "0";
                    }
                }

                mTvMarital.setText(str);
                break;
                case 7: {
                    msg.what = 7;


                    mIncome = str;
                }

                mTvIncome.setText(str);
                break;
                case 8: {
                    msg.what = 8;

                    mJob = str;
                }

                mTvOccupation.setText(str);
                break;
                case 102: {
                    //打开应用详情页以便手动授权
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                    startActivity(intent);
                }
                break;
            }
            VDialog.getDialogInstance().closePw();
        }
    };

    /*拍照功能*/
    private void takePhoto() {
        // The capture only proceeds when some camera app can handle the intent. The target file
        // name is fresh on each call, and any file already at that path is removed first.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 确保有摄像头去处理
        if (intent.resolveActivity(this.getPackageManager()) != null) {
            setImgTakePath();
            File ff = null;
            if (FileUtil.exited(mCameraImgPath)) {
                FileUtil.delFile(mCameraImgPath);
            }
            ff = new File(mCameraImgPath);
            Uri uriImg = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                PLog.e("MultipartInfoUploadActivity", "--->> Build.VERSION.SDK_INT >= Build.VERSION_CODES.N");
                uriImg = FileProvider.getUriForFile(this, "com.garbefen.mmk.keystore.fileprovider", ff);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                uriImg = Uri.fromFile(ff);
            }
            // EXTRA_OUTPUT makes the camera write the full image to that file, which is why the
            // camera result case reads mCameraImgPath rather than the returned intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriImg);
            startActivityForResult(intent, REQUEST_TAKEPHOTO);
        }
    }

    /**
     * Opens the gallery picker. The path set here is replaced in onActivityResult by the picked
     * image's own path.
     */
    private void getAlbum() {
        setImgTakePath();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_BYALBUM);
    }

    /**
     * Builds a name of the form mmk_head_<tel>_<millis>.png under the cache root; the millisecond
     * timestamp gives each call a new file name.
     */
    private void setImgTakePath() {
        String path = String.format("mmk_head_" + UserInfoDaoImpl.queryUserTel() + "_" + System.currentTimeMillis() + ".png");
        mCameraImgPath = WiCacheTools.getCacheRootPath() + path;
    }

    /**
     * Cancelled or failed results are ignored. Both success paths end in upLoadHead, and only when
     * a non-empty path is known.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TAKEPHOTO: {
                    //拍照完成后上传头像
                    if (mCameraImgPath != null && mCameraImgPath.length() > 0) {
                        upLoadHead();
                    }
                }
                break;

                case REQUEST_BYALBUM: {

                    //从相册选中图片的路径
                    mCameraImgPath = (Build.VERSION.SDK_INT >= 19) ? handleImageOnKitKat(data) : handleImageBeforeKitKat(data);

                    if (mCameraImgPath != null && mCameraImgPath.length() > 0) {
                        upLoadHead();
                    }
                }
                break;
            }
        }


    }

    /**
     * Turns a picked URI into a file path. Media documents carry ids like "image:42", and the part
     * after the colon becomes the selection "_id=42" against the external images table. Download
     * documents append their numeric id to the public downloads URI. Other content URIs are
     * queried directly, file URIs give their own path, and any other kind returns null.
     */
    private String handleImageOnKitKat(Intent data) {
        String path = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            //如果是document类型的uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];//解析出字符串id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                path = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // For downloads the whole docId must be numeric; any other id leaves the path null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://download/public_downloads"), Long.valueOf(docId));
                    path = getImagePath(contentUri, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的uri则使用普通方式处理
            path = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            //如果是file类型的uri，直接获取图片的路径即可
            path = uri.getPath();
        }

        return path;
    }

    private String handleImageBeforeKitKat(Intent data) {
        //如果是小于kikat的版本使用普通方式处理
        Uri uri = data.getData();
        String imagePath = getImagePath(uri, null);
        return imagePath;
    }

    /**
     * Reads the DATA column of the first row. A null cursor, an empty result or a missing column
     * (index -1) all yield null, and the cursor is closed whenever one was returned.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = ContextUtil.getContext().getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (dataIndex >= 0) {
                    path = cursor.getString(dataIndex);
                }

            }
            cursor.close();
        }

        return path;
    }

    /**
     * Loading display is delegated to the base activity's helpers.
     */
    @Override
    public void showLoading(String msg) {
        showLoad(msg);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }


    @Override
    public void showErrorTip() {

    }

    /**
     * Fills the form from the loaded profile and keeps it for the area check. Sex 1 checks the man
     * button and any other value the woman button. An empty birthday, occupation or income shows
     * 请选择. Marriage 1, 2 and 0 show 未婚, 已婚 and 保密, and any other value leaves the text as it was.
     * Among the request fields only mAvatarUrl is set here, so the others stay null until edited.
     */
    @Override
    public void initUserInfo(GetUserInfoResult getUserInfoResult) {
        mGetUserInfoResult = getUserInfoResult;

        // The avatar is displayed from a fixed image host prefix plus the returned relative path,
        // while mAvatarUrl keeps only the relative part.
        String headImgStr = "https://img.example/" + getUserInfoResult.getAvatar();
        mAvatarUrl = getUserInfoResult.getAvatar();
        ImageLoaderUtils.displayHeadRound(this, mIvAvatar, headImgStr);

        if (getUserInfoResult != null) {
            mEtNickName.setText(getUserInfoResult.getNickname());
            if (getUserInfoResult.getSex() == 1) {
                mRbMan.setChecked(true);
                mRbWoman.setChecked(false);
            } else {
                mRbMan.setChecked(false);
                mRbWoman.setChecked(true);
            }
            if (!TextUtils.isEmpty(getUserInfoResult.getBirthday())) {
                mTvBirthday.setText(getUserInfoResult.getBirthday());
            } else {
                mTvBirthday.setText("请选择");
            }

            if (!TextUtils.isEmpty(getUserInfoResult.getWorkplace())) {
                mTvOccupation.setText(getUserInfoResult.getWorkplace());
            } else {
                mTvOccupation.setText("请选择");
            }
            if (!TextUtils.isEmpty(getUserInfoResult.getIncome())) {
                mTvIncome.setText(getUserInfoResult.getIncome());
            } else {
                mTvIncome.setText("请选择");

            }
            if (getUserInfoResult.getMarriage() == 1) {
                mTvMarital.setText("未婚");
            }
            if (getUserInfoResult.getMarriage() == 2) {
                mTvMarital.setText("已婚");
            }
            if (getUserInfoResult.getMarriage() == 0) {
                mTvMarital.setText("保密");
            }

        }
        // The area reads province, city, "市", then area; names A, B and C give "AB市C".
        mTvArea.setText(String.format("%s%s市%s", getUserInfoResult.getProvince_name(), getUserInfoResult.getCity_name(), getUserInfoResult.getArea_name()));

    }

    @Override
    public void getBannerResult(List<MainBannerResult> result) {

    }

    /**
     * An empty avatar is ignored and the previous one kept; otherwise the new relative path
     * replaces mAvatarUrl for the next save and is shown with the host prefix.
     */
    @Override
    public void updateUserHead(String avatar) {
        if (!TextUtils.isEmpty(avatar)) {
            String headImgStr = "https://img.example/" + avatar;
            mAvatarUrl = avatar;
            ImageLoaderUtils.displayHeadRound(this, mIvAvatar, headImgStr);

        }
    }

    /**
     * A successful save shows a toast and closes the screen.
     */
    @Override
    public void modifyUserInfoResult() {
        toast("个人信息修改成功");
        finish();
    }

    @Override
    public void queryOrderInfoResult(OrderInfoResult orderInfoResult) {

    }

    @Override
    public void queryRecommendResult(List<MineMenuResult> result) {

    }

    final private int CLIP_PHOTO_BY_SELF_REQUEST_CODE = 3;  // 请求客户端裁剪图片


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Handles every clickable row of the form; each picker writes back through its own callback or
     * the shared handler.
     */
    @OnClick({R.id.ll_avatar_personal_setting, R.id.tv_area_personal_setting, R.id.tv_birthday_personal_setting,
            R.id.tv_occupation_personal_setting, R.id.tv_marital_personal_setting, R.id.tv_save_personal_setting,
            R.id.tv_income_personal_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_avatar_personal_setting: {
                showSelectTakePhotoDialog();
            }
            break;
            case R.id.tv_area_personal_setting: {
                // Nothing happens until initUserInfo has stored mGetUserInfoResult. Only role_id 1
                // may change the area.
                if (mGetUserInfoResult == null) {
                    return;
                }
                if (mGetUserInfoResult.getRole_id().longValue() != 1L) {
                    toast("只有用户才能修改地区信息");
                    return;
                }

                // The area dialog hands back an AllCityBean. Each of its three ids is turned into
                // a name with AllCityDaoImpl.getCityNameByPid and joined with 省 and 市, so names X,
                // Y and Z show as "X省Y市Z".
                VDialog.getDialogInstance().showAreaSelectDialog(this, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        AllCityBean allCityBean = (AllCityBean) msg.obj;
                        mProvince = String.valueOf(allCityBean.getProvinceId());
                        mCity = String.valueOf(allCityBean.getCityId());
                        mArea = String.valueOf(allCityBean.getAreaId());

                        if (mProvince != null && mCity != null && mArea != null) {
                            String mProvinceStr = AllCityDaoImpl.getCityNameByPid(Integer.valueOf(mProvince));
                            String mMcityStr = AllCityDaoImpl.getCityNameByPid(Integer.valueOf(mCity));
                            String mAreaStr = AllCityDaoImpl.getCityNameByPid(Integer.valueOf(mArea));

                            mTvArea.setText(mProvinceStr + "省" + mMcityStr + "市" + mAreaStr);

                        } else {
                            PLog.d(TAG + " [selectarea] province or city or area is null ");
                        }
                    }
                });
            }
            break;
            case R.id.tv_birthday_personal_setting: {
                mTimePickerView.show(true);

            }
            break;
            case R.id.tv_income_personal_setting: {
                // Each list dialog gets its string array resource and a code, 7 for income, 8 for
                // occupation and 9 for marital status, which the shared handler uses to route the
                // chosen text.
                ArrayList<String> incomes = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.income)));

                VDialog.getDialogInstance().showPersonSetting(this, mEtNickName, incomes, "请选择收入", handler, 7);
            }

            break;
            case R.id.tv_occupation_personal_setting: {
                ArrayList<String> occupations = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.occupation)));

                VDialog.getDialogInstance().showPersonSetting(this, mEtNickName, occupations, "请选择职业", handler, 8);
            }
            break;
            case R.id.tv_marital_personal_setting: {
                ArrayList<String> marrages = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.marital_status)));

                VDialog.getDialogInstance().showPersonSetting(this, mEtNickName, marrages, "请选择婚姻状况", handler, 9);
            }
            break;
            case R.id.tv_save_personal_setting: {
                updateUserInfo();
            }
            break;
            default:
                break;
        }
    }

    /**
     * The chooser reports its pick in arg1: 1 for camera, 2 for album. Each path first asks
     * PermissionUtil. A reply with what 1 means granted and starts the capture or the picker,
     * while -2 (refused with no further prompts) shows a dialog that reports to the shared
     * handler.
     */
    private void showSelectTakePhotoDialog() {
        VDialog.getDialogInstance().showSelectTakePhotoDlg(mContext, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int what = msg.arg1;
                switch (what) {
                    case 1: {
                        PermissionUtil.getTakePhotoPermission(mContext, new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                if (msg.what == 1) {
                                    takePhoto();
                                } else if (msg.what == -2) {
                                    //权限：用户选择了“不再提示”选型的处理
                                    VDialog.getDialogInstance().showCommonDialog(mContext, "请求权限", "上传头像需要相机权限和存储权限，请前往设置页面手动授权",
                                            "取消", "去设置", handler, null);
                                }
                            }
                        });

                    }
                    break;
                    case 2: {
                        PermissionUtil.getAlbumPermission(mContext, new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                if (msg.what == 1) {
                                    getAlbum();
                                } else if (msg.what == -2) {
                                    //权限：用户选择了“不再提示”选型的处理
                                    VDialog.getDialogInstance().showCommonDialog(mContext, "请求权限", "上传头像需要相机权限和存储权限，请前往设置页面手动授权",
                                            "取消", "去设置", handler, null);
                                }

                            }
                        });
                    }
                    break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The nickname is trimmed and must keep at least two characters, so " a " is rejected as too
     * short. Every other value is sent as it stands in the fields, null for anything not edited or
     * loaded; the presenter answers through modifyUserInfoResult.
     */
    private void updateUserInfo() {
        String nickName = mEtNickName.getText().toString().trim();

        if (TextUtils.isEmpty(nickName)) {
            toast("请输入昵称");
            return;
        }
        if (nickName.length() < 2) {
            toast("昵称长度过短");
            return;
        }


        ModifyPersonInfoRequest request = new ModifyPersonInfoRequest();
        request.setHeadimgurl(mAvatarUrl);
        request.setNickname(nickName);
        request.setSex(mSex);
        request.setBirthday(mBirthDay);
        request.setProvince(mProvince);
        request.setArea(mArea);
        request.setCity(mCity);

        request.setWorkplace(mJob);
        request.setIncome(mIncome);
        request.setMarriage(mMarrage);

        mPresenter.ModifyUserInfoRequest(request);


    }

    /**
     * The source path is copied before setImgTakePath generates a new name, so the compressed copy
     * goes to a separate file and never overwrites the camera or gallery original.
     */
    protected void upLoadHead() {


        //按屏幕宽度压缩后保存到缓存目录
        String srcPath = mCameraImgPath;
        setImgTakePath();
        // The image is scaled to the screen width and saved to the new path; only a file that
        // exists afterwards is passed to the presenter for upload.
        Bitmap bmp = BitmapTools.getThumbnailFromLocalImageWithWidth(srcPath, SystemUtil.getScreenW(), 0);
        BitmapTools.saveCompressBitmap(bmp, mCameraImgPath);

        File imgFile = null;
        try {
            imgFile = new File(mCameraImgPath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (imgFile != null && imgFile.exists()) {
            mPresenter.UpdateUserHeadRequest(imgFile);
        }

    }


}
