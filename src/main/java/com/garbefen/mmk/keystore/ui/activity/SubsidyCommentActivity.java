/*
 * Lets the user star-rate and comment on a subsidy order, or view and delete a saved comment when
 * the intent's "subsidy_comment_status" extra is 2. In submit mode each photo from the camera or
 * gallery is scaled, saved to a cache file and uploaded through ReservationPresenter.
 * uploadImageResult then adds the photo's local path and server name to two index-aligned lists.
 * submitComment packs the three star groups, three texts and the server names into one
 * SubsidyCommentSubmitRequest. In view mode querySubsidyCommentDetail loads the comment, and
 * updateSubsidyCommentResult fills the widgets and keeps the id used by delete. A successful
 * submit or delete posts MessageEvent 13 on EventBus and finishes the screen.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.utils.ContextUtil;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.http.message.request.DeleteImageRequest;
import com.garbefen.mmk.keystore.http.message.request.DeteleSubsidyCommentRequest;
import com.garbefen.mmk.keystore.http.message.request.SubsidyCommentDetailQueryRequest;
import com.garbefen.mmk.keystore.http.message.request.SubsidyCommentSubmitRequest;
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
import com.garbefen.mmk.keystore.mvp.cotract.ReservationContact;
import com.garbefen.mmk.keystore.mvp.model.ReservationModel;
import com.garbefen.mmk.keystore.mvp.presenter.ReservationPresenter;
import com.garbefen.mmk.keystore.ui.adapter.CommentPhotoSubmitAdapter;
import com.garbefen.mmk.keystore.ui.adapter.FeedBackPhotoAdapter;
import com.garbefen.mmk.keystore.util.BitmapTools;
import com.garbefen.mmk.keystore.util.FileUtil;
import com.garbefen.mmk.keystore.util.ImageUtil;
import com.garbefen.mmk.keystore.util.PermissionUtil;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.util.WiCacheTools;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.RatingBar;
import com.garbefen.mmk.keystore.widget.VDialog;
import com.garbefen.mmk.keystore.wxapi.PayWxUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description：提交补贴评论界面
 */
public class SubsidyCommentActivity extends BaseAbstractActivity<ReservationPresenter, ReservationModel> implements
        ReservationContact.View
{
    /**
     * Set to this in onCreate so the anonymous Handler callbacks can pass the activity to dialogs
     * and permission helpers.
     */
    private SubsidyCommentActivity mContext;
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery pick.
     */
    private static final int REQUEST_TAKEPHOTO = 1;
    private static final int REQUEST_BYALBUM = 2;
    @BindView(R.id.scroll_view_subsidy_comment)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.rb_doctor_subsidycoment_effect)
    RatingBar mRbDoctorEffect;
    @BindView(R.id.rb_doctor_subsidycoment_service)
    RatingBar mRbDoctorService;
    @BindView(R.id.rb_doctor_subsidycoment_major)
    RatingBar mRbDoctorMajor;
    @BindView(R.id.et_doctor_comment_subsidycoment_content)
    AppCompatEditText mEtDoctorComment;
    @BindView(R.id.rb_hospital_subsidycoment_service)
    RatingBar mRbHospitalService;
    @BindView(R.id.rb_hospital_subsidycoment_science)
    RatingBar mRbHospitalScience;
    @BindView(R.id.rb_hospital_subsidycoment_care)
    RatingBar mRbHospitalCare;
    @BindView(R.id.et_hospital_comment_subsidycoment_content)
    AppCompatEditText mEtHospitalComment;
    @BindView(R.id.rb_manager_subsidycoment_service)
    RatingBar mRbManagerService;
    @BindView(R.id.rb_manager_subsidycoment_attitude)
    RatingBar mRbManagerAttitude;
    @BindView(R.id.rb_manager_subsidycoment_question)
    RatingBar mRbManagerQuestion;
    @BindView(R.id.et_manager_subsidycoment_content)
    AppCompatEditText mEtManagerComment;
    @BindView(R.id.tv_submit_subsidy_comment)
    AppCompatTextView mTvCommentSub;
    @BindView(R.id.tv_subsidy_detail_comments_detele)
    AppCompatTextView mTvCommentDetele;
    @BindView(R.id.recyclerview_subsidy_comment)
    RecyclerView mRecyclerview;
    @BindView(R.id.ll_subsidy_comment_img)
    LinearLayoutCompat llCommentImg;
    private String mSubsidyOrderId;
    /**
     * Read from the intent with -1 as default; only the value 2 switches the screen to
     * view-and-delete mode, and every other value, including a missing extra, gives submit mode.
     */
    private int mSubsidyCommentStatu;
    private CommentPhotoSubmitAdapter commentPhotoAdapter;
    /**
     * One destination file shared by both photo sources: the camera writes straight to it, and a
     * gallery pick is saved to it as a compressed copy; onActivityResult then uploads this file.
     */
    private String mCameraImgPath;
    private Unbinder mUnbinder;
    /**
     * Adapter data in submit mode: local paths of uploaded photos followed by the LASTPHOTO entry,
     * which is always added last in onCreate and kept last by uploadImageResult.
     */
    private List<String> photoUrlList = new ArrayList<>();
    /**
     * Server file names, each added with its photo's local path when the upload succeeds, so an
     * index here matches the same index in photoUrlList. Only this list is sent with the comment.
     */
    private List<String> photoUrlOnLineList = new ArrayList<>();
    /**
     * Placeholder string added to the end of photoUrlList so the grid has an entry past the real
     * photos.
     */
    private final String LASTPHOTO = "ADD";
    /**
     * Stays 0 until updateSubsidyCommentResult stores the loaded comment's id; the delete request
     * sends whatever value it holds.
     */
    private int mSubsidyCommentId;//评论id

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle(getString(R.string.comments_bar_title)).build();
        return builder;
    }

    /**
     * Binds this activity as the view and mModel as the model, so presenter replies arrive through
     * the ReservationContact.View callbacks further down.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_subsidy_comment;
    }

    @Override
    protected void onCreate() {
        // Binding must come before any @BindView field is touched below.
        mUnbinder = ButterKnife.bind(this);
        mContext = this;
        // Giving focus to the first rating bar and taking it from the RecyclerView keeps the
        // nested list from pulling focus, so the NestedScrollView starts at the top.
        mRbDoctorEffect.setFocusable(true);
        mRecyclerview.setFocusable(false);
        mNestedScrollView.scrollTo(0, 0);
        Intent intent = getIntent();
        mSubsidyCommentStatu = intent.getIntExtra("subsidy_comment_status", -1);//补贴订单状态
        mSubsidyOrderId = intent.getStringExtra("order_id");
        // View mode hides submit and shows delete; the form is filled once the detail query
        // replies.
        if (mSubsidyCommentStatu == 2) {//查看已评论的内容
            mTvCommentSub.setVisibility(View.GONE);
            mTvCommentDetele.setVisibility(View.VISIBLE);
            querySubsidyCommentDetail();
        }else {//提交评论
            mTvCommentSub.setVisibility(View.VISIBLE);
            mTvCommentDetele.setVisibility(View.GONE);
            // Submit mode starts with only the placeholder, so the grid begins as ["ADD"]; canDete
            // is false here.
            photoUrlList.add(LASTPHOTO);
            updateCommentPhoto(photoUrlList,false);
        }
        addListener();
    }

    /**
     * The order id arrives as a string extra and is turned into an int with StringUtil.parseInt
     * for the request's apply id.
     */
    private void querySubsidyCommentDetail() {//查询医院补贴订单评论详情
        SubsidyCommentDetailQueryRequest request = new SubsidyCommentDetailQueryRequest();
        request.setApply_id(StringUtil.parseInt(mSubsidyOrderId));
        mPresenter.querySubsidyCommentDetailRequest(request);
    }

    /**
     * Only the doctor comment box gets this listener; the hospital and manager boxes keep default
     * touch handling.
     */
    private void addListener() {
        //防scrollview嵌套EditText时滚动卡顿
        mEtDoctorComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is down the parent must not intercept, so the EditText can scroll
                // its own text instead of the NestedScrollView taking the drag.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Handle EditText's movement automatically
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    // Released on ACTION_UP so later gestures scroll the page again.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event to the EditText's own handling for cursor and
                // selection.
                return false;
            }
        });
    }

    @OnClick({R.id.tv_submit_subsidy_comment, R.id.tv_subsidy_detail_comments_detele})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit_subsidy_comment:
                submitComment();
                break;
            case R.id.tv_subsidy_detail_comments_detele://删除评论
                // The request goes out only when the dialog's handler gets what == 102; any other
                // message leaves the comment in place.
                VDialog.getDialogInstance().showOkDialog(this, "是否确认删除评论", new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what==102){
                            DeteleSubsidyCommentRequest request = new DeteleSubsidyCommentRequest();
                            request.setComment_id(mSubsidyCommentId);
                            mPresenter.deteleSubsidyCommentDetailRequest(request);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Reads all nine ratings and three trimmed texts, checks the texts, then sends one request
     * whose doctor, hospital and butler parts are each made with bean2Json.
     */
    private void submitComment() {//提交评论，补贴订单评论
        // Each rating is turned into a string by appending getStar() to "", so the star arrays
        // below hold strings.
        String flag_doctor_effect = "" + mRbDoctorEffect.getStar();
        String flag_doctor_service = "" + mRbDoctorService.getStar();
        String flag_doctor_major = "" + mRbDoctorMajor.getStar();
        String doctor_comment = mEtDoctorComment.getText().toString().trim();

        String flag_hospital_service = "" + mRbHospitalService.getStar();
        String flag_hospital_science = "" + mRbHospitalScience.getStar();
        String flag_hospital_care = "" + mRbHospitalCare.getStar();

        String hospital_comment = mEtHospitalComment.getText().toString().trim();

        String flag_manager_service = "" + mRbManagerService.getStar();
        String flag_manager_attitude = "" + mRbManagerAttitude.getStar();
        String flag_manager_question = "" + mRbManagerQuestion.getStar();
        String manager_comment = mEtManagerComment.getText().toString().trim();
        // Only the server names are sent; the local paths in photoUrlList never leave the device.
        String imgs = StringUtil.listToString(photoUrlOnLineList);

        // First check: all three texts empty after trimming stops the submit with a toast.
        if (TextUtils.isEmpty(doctor_comment) && TextUtils.isEmpty(hospital_comment) && TextUtils.isEmpty
                (manager_comment)) {//未输入评论内容
            toast(getString(R.string.tip_comment_no_content));
            return;
        }
        // Second check: at least one text must reach 15 characters. With doctor 20, hospital 3 and
        // manager 0 characters the submit goes ahead; with 14, 14 and 14 it stops.
        if (doctor_comment.length()<15&&hospital_comment.length()<15&&manager_comment.length()<15){//三条评论内容每条内容都小于15字
            toast("请输入至少一条评论大于15字");
            return;
        }
        SubsidyCommentSubmitRequest request = new SubsidyCommentSubmitRequest();
        SubsidyCommentSubmitRequest.CommentStart doctor = new SubsidyCommentSubmitRequest.CommentStart();
        // Star order per group is fixed, for example effect, service, major for the doctor; the
        // hospital and butler arrays follow the same three-slot layout.
        doctor.setStar(new String[]{flag_doctor_effect, flag_doctor_service, flag_doctor_major});
        doctor.setContents(doctor_comment);
        request.setDoctor(bean2Json(doctor));

        SubsidyCommentSubmitRequest.CommentStart hospital = new SubsidyCommentSubmitRequest.CommentStart();
        hospital.setStar(new String[]{flag_hospital_service, flag_hospital_science, flag_hospital_care});
        hospital.setContents(hospital_comment);
        request.setHospital(bean2Json(hospital));

        SubsidyCommentSubmitRequest.CommentStart butler = new SubsidyCommentSubmitRequest.CommentStart();
        butler.setStar(new String[]{flag_manager_service, flag_manager_attitude, flag_manager_question});
        butler.setContents(manager_comment);
        request.setButler(bean2Json(butler));
        // The request id is the raw order id string from the intent, not the parsed int used by
        // the detail query.
        request.setId(mSubsidyOrderId);
        request.setImages(imgs);
        mPresenter.submitSubsidyCommentRequest(request);

    }

    /**
     * Builds the adapter and its listeners once; later calls only swap the data. The first list
     * passed in stays captured by the click listener, which edits that list in place.
     */
    private void updateCommentPhoto(List<String> photos,boolean canDete) {
        if (commentPhotoAdapter == null) {
            commentPhotoAdapter = new CommentPhotoSubmitAdapter(R.layout.layout_feedback_item_imgs, photos,canDete);
            // Item child clicks remove the photo at that position. Example: photos
            // ["a.jpg","b.jpg","ADD"] with server names ["x","y"]; a click at 1 sends a delete for
            // "y", leaving ["a.jpg","ADD"] and ["x"].
            commentPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Server deletion only happens for positions that have an uploaded name; in
                    // view mode photoUrlOnLineList is empty, so removal there is local only.
                    if (position < photoUrlOnLineList.size()) {//删除已上传的图片
                        DeleteImageRequest deleteImageRequest = new DeleteImageRequest();
                        deleteImageRequest.setFile_name(photoUrlOnLineList.get(position));
                        mPresenter.deleteImageRequest(deleteImageRequest);
                    }
                    if (position<photos.size()) {//去除输入的图片
                        photos.remove(position);
                    }
                    // Removing from both lists at the same index keeps local paths and server
                    // names aligned for later submits and deletes.
                    if (position < photoUrlOnLineList.size()) {//添加了网络图片  网络图片的list，索引小于本地图片
                        photoUrlOnLineList.remove(position);
                    }
                    commentPhotoAdapter.setNewData(photos);
                }
            });
            // When the adapter calls showSelectPhoto, the camera-or-gallery chooser opens.
            commentPhotoAdapter.setiShowSelectPhotoCallBack(new FeedBackPhotoAdapter.IShowSelectPhotoCallBack() {
                @Override
                public void showSelectPhoto() {
                    showSelectDialog();
                }
            });
            // Scrolling is disabled on the list because the outer NestedScrollView scrolls the
            // whole form.
            mRecyclerview.setHasFixedSize(true);
            mRecyclerview.setNestedScrollingEnabled(false);
            mRecyclerview.setAdapter(commentPhotoAdapter);
        } else {
            commentPhotoAdapter.setNewData(photos);
        }
    }

    private void showSelectDialog() {
        //取系统图册或拍照
        VDialog.getDialogInstance().showSelectTakePhotoDlg(mContext, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // arg1 picks the source: 1 takes a photo, 2 opens the gallery; each first asks
                // PermissionUtil for the needed permissions.
                switch (msg.arg1) {
                    case 1://拍照
                        PermissionUtil.getTakePhotoPermission(mContext, new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                // what == 1 goes ahead; what == -2 shows a dialog whose confirm
                                // button goes to the handler field below, which opens the app's
                                // settings page.
                                if (msg.what == 1) {
                                    takePhoto();
                                } else if (msg.what == -2) {
                                    VDialog.getDialogInstance().showCommonDialog(mContext, "请求权限", "上传图片需要相机权限和存储权限，请前往设置页面手动授权", "取消", "去设置", handler, null);
                                }
                            }
                        });

                        break;
                    case 2://从相册选择
                        PermissionUtil.getAlbumPermission(mContext, new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                if (msg.what == 1) {
                                    getAlbum();
                                } else if (msg.what == -2) {
                                    VDialog.getDialogInstance().showCommonDialog(mContext, "请求权限", "上传图片需要相机权限和存储权限，请前往设置页面手动授权", "取消", "去设置", handler, null);
                                }
                            }
                        });

                        break;
                }
            }
        });

    }

    /**
     * Shared by both permission dialogs: on what == 102 it opens the system app-details settings
     * page for this package.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 102) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package" URI with this app's package name makes the settings screen open this
                // app's own detail page.
                Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        }
    };

    /**
     * Does nothing when no activity can handle ACTION_IMAGE_CAPTURE.
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            // A new random file name is made for every capture, and any file already at that path
            // is deleted first.
            setImgTakePath();
            if (FileUtil.exited(mCameraImgPath))
                FileUtil.delFile(mCameraImgPath);
            File takeImgFile = new File(mCameraImgPath);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                PLog.e("MultipartInfoUploadActivity", "--->> Build.VERSION.SDK_INT >= Build.VERSION_CODES.N");
                uri = FileProvider.getUriForFile(this, "com.garbefen.mmk.keystore.fileprovider", takeImgFile);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(takeImgFile);
            }
            // With EXTRA_OUTPUT the camera writes the full image to mCameraImgPath, which is why
            // onActivityResult reads that file rather than the result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, REQUEST_TAKEPHOTO);
        }
    }

    private void getAlbum() {
        // Sets the destination path before picking, so onActivityResult has a file to save the
        // compressed copy into.
        setImgTakePath();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_BYALBUM);
    }

    private void setImgTakePath() {
        // The name is "mmk_comment_" plus PayWxUtil.genNonceStr() plus ".jpg", placed under
        // WiCacheTools.getCacheRootPath().
        String name = "mmk_comment_" + PayWxUtil.genNonceStr() + ".jpg";
        mCameraImgPath = WiCacheTools.getCacheRootPath()+name;
    }

    /**
     * Turns the picked URI into a file path. Media-provider document ids are split on ":" and the
     * second part is used as an _ID filter, so "image:42" gives "_id=42".
     */
    private String handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的Uri,则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if (uri != null) {
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    String id = docId.split(":")[1];// 解析出数字格式的id
                    String selection = MediaStore.Images.Media._ID + "=" + id;
                    imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    try {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://download/public_downloads"), Long.valueOf(docId));
                        imagePath = getImagePath(contentUri, null);
                    } catch (NumberFormatException e) {
                        imagePath = null;
                    }
                }
            }

        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // 如果是file类型的Uri,直接获取图片路径即可
            imagePath = uri.getPath();
        }
        // Plain content URIs are queried directly and file URIs give their path; any other URI, or
        // a failed lookup, returns null.
        return imagePath;
    }

    /**
     * Before KitKat the picked URI is queried for its DATA column directly, with no document
     * handling.
     */
    private String handleImageBeforeKitKat(Intent data) {
        Uri uri = data.getData();
        String imagePath = getImagePath(uri, null);
        return imagePath;
    }

    /**
     * Returns the DATA column of the first row, or null if the query returns no cursor, no rows or
     * no such column.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // 通过Uri和selection来获取真实的图片路径
        ContentResolver resolver = ContextUtil.getContext().getContentResolver();
        Cursor cursor = resolver.query(uri, null, selection, null, null);
        if (null != cursor) {
            try {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst() && index >= 0) {
                    path = cursor.getString(index);
                }
            } finally {
                // The cursor is closed in finally so it is released even if reading a column
                // throws.
                cursor.close();
            }
        }
        return path;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so nothing is uploaded.
        if (resultCode == RESULT_OK) {
            Bitmap bitMap = null;
            switch (requestCode) {
                case REQUEST_BYALBUM:
                    String imagePath = null;
                    //判断系统版本
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        imagePath = handleImageOnKitKat(data);
                    } else {
                        imagePath = handleImageBeforeKitKat(data);
                    }
                    // An unresolved gallery path ends the handler, so nothing is uploaded.
                    if (imagePath == null) {
                        return;
                    }

                    // Gallery images are scaled to half the screen width minus 20; on a
                    // 1080-pixel-wide screen that is 1080 / 2 - 20 = 520. The image is then passed
                    // through ImageUtil.rotaingImageView with its source path.
                    bitMap = BitmapTools.getThumbnailFromLocalImageWithWidth(imagePath, SystemUtil.getScreenW() / 2 - 20, 0);
                    bitMap = ImageUtil.rotaingImageView(imagePath, bitMap);

                    // The result goes to mCameraImgPath, so the original gallery file is never
                    // overwritten.
                    BitmapTools.saveCompressBitmap(bitMap, mCameraImgPath);
                    break;
                case REQUEST_TAKEPHOTO:
                    // A null path here, for example if it was not restored, skips the upload.
                    if (mCameraImgPath == null) {
                        return;
                    }
                    // Camera shots are scaled to the full screen width and saved back over the
                    // same file they were read from.
                    bitMap = BitmapTools.getThumbnailFromLocalImageWithWidth(mCameraImgPath, SystemUtil.getScreenW(), 0);
                    bitMap = ImageUtil.rotaingImageView(mCameraImgPath, bitMap);
                    BitmapTools.saveCompressBitmap(bitMap, mCameraImgPath);

                    break;
            }
            if (!TextUtils.isEmpty(mCameraImgPath)) {
                // Both branches end here with the same file; the upload result is handled
                // asynchronously by the presenter.
                File file = new File(mCameraImgPath);
                // The server name comes back in uploadImageResult, which adds the photo and its
                // name to the two lists.
                mPresenter.uploadImageRequet(file);
            }
        }
    }

    /**
     * This screen leaves the reservation, list, questionnaire, error and auth callbacks of the
     * shared contract empty; only the comment, image and loading callbacks act.
     */
    @Override
    public void deleteReservationResult() {

    }

    @Override
    public void deleteSubsidyResult() {

    }

    @Override
    public void querySubsidyListResult(SubsidyListResult result) {

    }

    @Override
    public void querySubsidyDetailResult(SubsidyDetailResult result) {

    }

    @Override
    public void querySubsidyConsumeDetailResult(SubsidyConsumeDetailResult result) {

    }

    @Override
    public void queryQuestionnaireSurveyResult(QuestionnaireSurveyListResult result) {

    }

    @Override
    public void submitQuestionnaireResult(String result) {

    }

    @Override
    public void submitImageResult() {

    }

    @Override
    public void uploadPostoperativeImageResult(File file, String photo) {

    }

    @Override
    public void queryReservaListResult(ReservationListResult result) {

    }

    @Override
    public void queryReservationDetailResult(ReservationDetailResult result) {

    }

    @Override
    public void submitReservationCommentResult(CommentResult result) {

    }

    @Override
    public void updateReservationTimeResult() {

    }

    @Override
    public void reservationProjectResult(ReservationProjectResult result) {

    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void showAuth() {

    }

    @Override
    public void uploadImageResult(File file, String photo) {
        // The grid shows the local paths; the server name is kept only for submit and delete.
        // Inserts before the placeholder: ["ADD"] becomes ["a.jpg", "ADD"].
        photoUrlList.add(photoUrlList.size() - 1, file.getPath());
        // Added at the index just taken by the local path, keeping index i in both lists on the
        // same photo.
        photoUrlOnLineList.add(photo);
        // Passing canDete false keeps submit-mode behaviour; the adapter already exists, so only
        // its data is replaced.
        updateCommentPhoto(photoUrlList,false);
    }

    @Override
    public void updateSubsidyCommentResult(SubsidyCommentDetailResult subsidyCommentDetailResult) {

        if (subsidyCommentDetailResult != null) {
        // Stored for the delete confirm handler in onViewClicked.
        mSubsidyCommentId = subsidyCommentDetailResult.getId();
        //医生评论
        SubsidyCommentDetailResult.DoctorCommentBean doctor_comment = subsidyCommentDetailResult.getDoctor_comment();
            // Each section whose bean is present gets its three stars; an empty text hides that
            // box, a non-empty one is shown and disabled so it cannot be edited.
            if (doctor_comment != null) {
                mRbDoctorEffect.setStar(doctor_comment.getEffect_star());
                mRbDoctorService.setStar(doctor_comment.getServe_star());
                mRbDoctorMajor.setStar(doctor_comment.getProfession_star());
                if (TextUtils.isEmpty(doctor_comment.getContents())) {
                    mEtDoctorComment.setVisibility(View.GONE);
                } else {
                    mEtDoctorComment.setText(doctor_comment.getContents());
                    mEtDoctorComment.setEnabled(false);
                }
            }
        //医院评论
        SubsidyCommentDetailResult.HospitalCommentBean hospital_comment = subsidyCommentDetailResult.getHospital_comment();
            if (hospital_comment != null) {

                mRbHospitalService.setStar(hospital_comment.getServe_star());
                mRbHospitalScience.setStar(hospital_comment.getEnv_star());
                mRbHospitalCare.setStar(hospital_comment.getCare_star());
                if (TextUtils.isEmpty(hospital_comment.getContents())) {
                    mEtHospitalComment.setVisibility(View.GONE);
                } else {
                    mEtHospitalComment.setText(hospital_comment.getContents());
                    mEtHospitalComment.setEnabled(false);
                }
            }
        //管家评论
        SubsidyCommentDetailResult.BulterCommentBean bulter_comment = subsidyCommentDetailResult.getBulter_comment();
            if (bulter_comment != null) {
                mRbManagerService.setStar(bulter_comment.getServe_star());
                mRbManagerAttitude.setStar(bulter_comment.getAttitude_star());
                mRbManagerQuestion.setStar(bulter_comment.getResponse_star());
                if (TextUtils.isEmpty(bulter_comment.getContents())) {
                    mEtManagerComment.setVisibility(View.GONE);
                } else {
                    mEtManagerComment.setText(bulter_comment.getContents());
                    mEtManagerComment.setEnabled(false);
                }
            }
        //图片
        String imgs = subsidyCommentDetailResult.getImages();
        // The image string is split with StringUtil.stringToList; an empty list hides the image
        // area, and a null list leaves the area as it is.
        ArrayList<String> stringArrayList = StringUtil.stringToList(imgs);

        if (stringArrayList!=null&&stringArrayList.size()==0) {
            llCommentImg.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.GONE);
        }else {
            List<String> lists=new ArrayList<>();
            if(stringArrayList!=null) {
                if (stringArrayList.size()>0){
                    String urlbgm="https://img.cdn.example/";

                    // Each stored name gets the fixed base address prepended, so the grid in view
                    // mode loads remote images instead of local files.
                    for (int j = 0; j < stringArrayList.size(); j++) {
                        String url = urlbgm+(stringArrayList.get(j));
                        lists.add(url);
                    }
                    // canDete is true in view mode, and this list becomes the adapter's data
                    // because onCreate did not create the adapter in this mode.
                    updateCommentPhoto(lists,true);
                }
            }
        }
        }
    }

    @Override
    public void updateDeteleSubsidyCommentResult() {
        toast("删除成功");
        // The same event code 13 is posted after a submit, so subscribers see one signal for
        // either change before the screen closes.
        EventBus.getDefault().post(new MessageEvent(13));
        finish();
    }

    @Override
    public void showLoading(String string) {
        showLoad(string);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }

    /**
     * Runs only after the presenter reports success; the confirmation toast, event and finish
     * follow in that order.
     */
    @Override
    public void submitSubsidyCommentResult(CommentResult commentResult) {
        toast("评论成功");
        EventBus.getDefault().post(new MessageEvent(13));
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app can run while this activity is destroyed, so the target path is saved
        // here and restored below for onActivityResult.
        outState.putString("camera_img_path", mCameraImgPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mCameraImgPath = savedInstanceState.getString("camera_img_path");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds ButterKnife views once and clears the reference so a repeated call does not
        // unbind again.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
