/*
 * Collects an avatar, nickname, sex and registration source from the user and submits them with
 * the presenter's mulipartInfoUpload call. The avatar comes from a camera shot or an album pick.
 * onActivityResult settles the image's path in mCameraImgPath. upLoadHead then scales that image,
 * rewrites it as a compressed file at a fixed cache path and sends the file with
 * upLoadHeadRequest. The presenter answers through updateHead, which stores the returned avatar
 * name in mAvatar. Permission prompts and choice dialogs report back through Handler messages,
 * whose what or arg1 codes pick the next step.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.utils.ContextUtil;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.http.message.request.MulitipartInfoUpRequest;
import com.garbefen.mmk.keystore.http.message.result.GetUserInfoResult;
import com.garbefen.mmk.keystore.http.message.result.LoginResult;
import com.garbefen.mmk.keystore.http.message.result.QueryUserResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.mvp.cotract.LoginRegisterContact;
import com.garbefen.mmk.keystore.mvp.model.LoginRegisterModel;
import com.garbefen.mmk.keystore.mvp.presenter.LoginRegisterPresenter;
import com.garbefen.mmk.keystore.util.BitmapTools;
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
import java.util.List;

/**
 * Acts as the view side of the login/register contract. Several of the contract's callbacks are
 * left empty, because this screen only needs loading, hiding and head-update results.
 */
public class MultipartInfoUploadActivity extends BaseAbstractActivity<LoginRegisterPresenter, LoginRegisterModel> implements LoginRegisterContact.View {

    @BindView(R.id.img_multipart_upload_head)
    AppCompatImageView imgHead;
    @BindView(R.id.img_multipart_upload_head_state)
    AppCompatImageView imgHeadState;

    @BindView(R.id.et_multipart_load_nimame)
    EditText etNimame;

    @BindView(R.id.img_multipart_load_man)
    AppCompatImageView imgMan;
    @BindView(R.id.img_multipart_load_woman)
    AppCompatImageView imgWoman;

    @BindView(R.id.tv_multipart_load_regeistfrom)
    AppCompatTextView tvRegeistFrom;

    @BindView(R.id.btn_multipart_load_gomain)
    AppCompatButton btnMain;

    @BindView(R.id.ll_multipartinfo_back)
    LinearLayout llBack;

    @BindView(R.id.rl_multipart_load_regeistfrom)
    RelativeLayout rlRegeistFrom;

    /**
     * Kept so the anonymous Handlers below can pass the activity as a Context, since inside them
     * `this` is the Handler.
     */
    private MultipartInfoUploadActivity mContext;

    private static final String TAG = "MultipartInfoUploadActivity";
    /**
     * These two request codes route onActivityResult to the camera branch or the album branch.
     */
    private static final int REQUEST_TAKEPHOTO = 1;
    private static final int REQUEST_BYALBUM = 2;
    private final int CLIP_PHOTO_BY_SELF_REQUEST_CODE = 3;

    /**
     * All four start null. The submit button checks each of them in turn. mAvatar is set only by
     * updateHead. mSex is "1" or "2", and mRegeistFrom is a list index held as a string.
     */
    private String mAvatar,
            mNickName,
            mSex,
            mRegeistFrom;
    /**
     * Holds the fixed cache target for a camera shot or a compressed output. After an album pick
     * it briefly holds the picked image's own path, until upLoadHead resets it.
     */
    private String mCameraImgPath;


    @Override
    protected void onCreate() {
        PermissionUtil.getPermission(this);
        mContext = this;
        // Binding must happen before any bound view field or click handler is used.
        ButterKnife.bind(this);
        setImmersive();

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    /**
     * Clicks from every bound clickable view arrive here, routed by the binding class, and the
     * view id chooses the branch.
     */
    @OnClick({R.id.ll_multipartinfo_back, R.id.img_multipart_load_man, R.id.img_multipart_load_woman, R.id.btn_multipart_load_gomain, R.id.img_multipart_upload_head, R.id.ll_multipartinfo_address, R.id.rl_multipart_load_regeistfrom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_multipartinfo_back:
                finish();
                break;
            case R.id.img_multipart_upload_head:
                showSelectTakePhotoDialog();
                break;
            case R.id.img_multipart_load_man:
                // Swapping both icons on each tap keeps only one sex shown as selected, and the
                // later tap wins.
                imgMan.setImageResource(R.mipmap.icon_personal_information_selected_male);
                imgWoman.setImageResource(R.mipmap.icon_personal_information_female);
                mSex = "1";
                break;
            case R.id.img_multipart_load_woman:
                imgWoman.setImageResource(R.mipmap.icon_personal_information_selected_female);
                imgMan.setImageResource(R.mipmap.icon_personal_information_male);
                mSex = "2";
                break;
            case R.id.btn_multipart_load_gomain:

                // The nickname is read only at submit time. The checks run in the order avatar,
                // nickname, sex, source, and the first missing value shows a toast and returns, so
                // one tap shows at most one toast.
                mNickName = etNimame.getText().toString();
                if (TextUtils.isEmpty(mAvatar)) {
                    toast("请上传头像");
                    return;
                }
                if (TextUtils.isEmpty(mNickName)) {
                    toast("请填写昵称");
                    return;
                }
                if (TextUtils.isEmpty(mSex)) {
                    toast("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(mRegeistFrom)) {
                    toast("请选择注册来源");
                    return;
                }

                MulitipartInfoUpRequest mulitipartInfoUpRequest = new MulitipartInfoUpRequest();
                mulitipartInfoUpRequest.setAvatar(mAvatar);
                mulitipartInfoUpRequest.setNickname(mNickName);
                mulitipartInfoUpRequest.setSex(mSex);
                mulitipartInfoUpRequest.setSource(mRegeistFrom);

                mPresenter.mulipartInfoUpload(mulitipartInfoUpRequest);

                break;
            case R.id.ll_multipartinfo_address:
                VDialog.getDialogInstance().showAreaSelectDialog(mContext, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                    }
                });
                break;
            case R.id.rl_multipart_load_regeistfrom:
                // The list is rebuilt from the string array on each tap and captured by the
                // handler below, so the chosen text can be looked up there.
                List<String> lisRegeistFrom = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.regeist_from)));
                VDialog.getDialogInstance().showPersonSetting(this,tvRegeistFrom, lisRegeistFrom, "请选择注册来源", new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // Only message code 25 is handled, the same code passed as the last
                        // argument to showPersonSetting. For example, with entries [A, B, C],
                        // choosing C sets mRegeistFrom to "2". The loop does not break, so with
                        // duplicate entries the last matching index wins.
                        if (msg.what == 25) {
                            tvRegeistFrom.setText(msg.obj.toString());

                            // the source is stored as the index of the chosen entry
                            for (int i=0;i<lisRegeistFrom.size();i++){
                                if (lisRegeistFrom.get(i).equals(msg.obj.toString())){
                                    mRegeistFrom=String.valueOf(i);
                                }
                            }
                        }
                    }
                }, 25);
                break;
        }
    }

    /**
     * 选择拍照或者从相册
     */
    private void showSelectTakePhotoDialog() {
        VDialog.getDialogInstance().showSelectTakePhotoDlg(mContext, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // arg1 values other than 1 and 2 are ignored.
                switch (msg.arg1) {
                    case 1:// 拍照
                        PermissionUtil.getTakePhotoPermission(mContext, new Handler() {
                            @Override
                            public void handleMessage(Message msg0) {
                                super.handleMessage(msg0);
                                // A what of 1 goes on to the camera. A what of -2 opens a dialog
                                // wired to the activity's handler field, whose code 102 opens the
                                // app settings page. Other codes do nothing.
                                if (msg0.what == 1) {
                                    takePhoto();
                                } else if (msg0.what == -2) {
                                    VDialog.getDialogInstance().showCommonDialog(
                                            mContext,
                                            "请求权限",
                                            "上传头像需要相机权限和存储权限，请前往设置页面手动授权",
                                            "取消",
                                            "去设置",
                                            handler,
                                            null);
                                }
                            }
                        });
                        break;
                    case 2:// 从相册
                        PermissionUtil.getAlbumPermission(mContext, new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                if (msg.what == 1) {
                                    getAlbum();
                                } else if (msg.what == -2) {
                                    VDialog.getDialogInstance().showCommonDialog(
                                            mContext,
                                            "请求权限",
                                            "上传头像需要相机权限和存储权限，请前往设置页面手动授权",
                                            "取消",
                                            "去设置",
                                            handler,
                                            null);
                                }
                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored, and mCameraImgPath keeps its current value.
        if (RESULT_OK == resultCode) {

            switch (requestCode) {
                case REQUEST_TAKEPHOTO:
                    // 拍照
                    if (!TextUtils.isEmpty(mCameraImgPath)) {
                        upLoadHead();
                    }
                    break;
                case REQUEST_BYALBUM:
                    // 从相册中选择图片
                    String imgPath = null;
                    if (Build.VERSION.SDK_INT >= 19) {
                        // 4.4及以上系统使用这个方法处理图片
                        imgPath = handleImageOnKitKat(data);
                    } else {
                        // 4.4以下系统使用这个方法处理图片
                        imgPath = handleImageBeforeKitKat(data);
                    }

                    // A null path means the URI could not be resolved to a file, so nothing is
                    // uploaded and the user gets no message.
                    if (!TextUtils.isEmpty(imgPath)) {
                        // upLoadHead reads the picked image's own path and writes its compressed
                        // copy to the cache file.
                        mCameraImgPath = imgPath;
                        upLoadHead();
                    }
                    break;
            }
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        Intent takePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle image capture, the tap silently does nothing.
        if (takePhoto.resolveActivity(getPackageManager()) != null) {

            // 将用于拍照的文件路径传递给照相机
            setImgTakePath();

            // The target name is fixed, so the previous capture is removed before the camera
            // writes a new one.
            if (FileUtil.exited(mCameraImgPath)) {
                FileUtil.delFile(mCameraImgPath);
            }

            File file = new File(mCameraImgPath);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                PLog.e(TAG, "--->> Build.VERSION.SDK_INT >= Build.VERSION_CODES.N");
                Uri uri = FileProvider.getUriForFile(this, "com.garbefen.mmk.keystore.fileprovider", file);
                takePhoto.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                takePhoto.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {

                Uri uri = Uri.fromFile(file);
                takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
            startActivityForResult(takePhoto, REQUEST_TAKEPHOTO);
        }
    }

    /**
     * 从相册中选取图片
     */
    private void getAlbum() {
        setImgTakePath();
        Intent intent = new Intent("android.intent.action.PICK",
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_BYALBUM);
    }

    /**
     * A single fixed file name means each capture and each compressed output overwrites the same
     * cache file.
     */
    private void setImgTakePath() {
        // 创建File对象，用于存储拍照后的图片
        // 将用于拍照的文件路径传递给照相机
        String fileName = String.format("%s.png", "mmk_head_infoupload");
        mCameraImgPath = WiCacheTools.getCacheRootPath() + fileName;
    }

    /**
     * 4.4及以上系统处理图片的方法
     */
    @TargetApi(19)
    private String handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        // Document URIs carry a document id rather than a path. For media documents the id has the
        // form "type:id": "image:42" gives the selection "_id=42" against the external images
        // table.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Here the whole document id is parsed as a number; a non-numeric id makes
                // Long.valueOf throw NumberFormatException, which leaves the path null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://download/public_downloads"),
                            Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // 如果是file类型的Uri，直接获取图片路径即可
            imagePath = uri.getPath();
        }
        // An unmatched authority or scheme leaves the result null, which onActivityResult treats
        // as no image.
        return imagePath;
    }

    /**
     * 4.4以下系统处理图片的方法
     */
    private String handleImageBeforeKitKat(Intent data) {
        // Before KitKat the picker returns a plain content URI, so it is queried directly.
        Uri uri = data.getData();
        String imagePath = getImagePath(uri, null);
        return imagePath;
    }

    @SuppressLint("Range")
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // 通过Uri和selection来获取真实的图片路径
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
     * Serves the permission-denied dialogs. Code 102 opens this app's details page in system
     * settings, and every message, whatever its code, then closes the popup through closePw.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.obj != null) {
                String str = msg.obj.toString();
            }

            if (msg.what == 102) {
                // 去设置界面
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                startActivity(intent);
            }
            VDialog.getDialogInstance().closePw();
        }
    };

    /**
     * This and the other empty overrides below are contract callbacks that this screen does not
     * act on.
     */
    @Override
    public void showErrorTip() {

    }

    @Override
    public void shareLoginBindMobile(GetUserInfoResult getUserInfoResult) {

    }

    /**
     * Loading and hiding are delegated to the base activity's showLoad and hideLoad.
     */
    @Override
    public void showLoading(String title) {
        showLoad(title);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }

    @Override
    public void getVerifyCodeSuccess() {

    }

    @Override
    public void loginByVerifyCode(LoginResult loginResult) {

    }

    @Override
    public void queryUserByPhoneResult(QueryUserResult queryUserResult) {

    }

    @Override
    public void loginSucess() {

    }

    @Override
    public void updateHead(String avatar) {
        // The bare name from the server is what gets submitted in mAvatar. Only the displayed
        // image uses it prefixed with the fixed image host, so "a.png" loads from that host plus
        // "a.png".
        String strAvatar = "https://img.cdn.example/" + avatar;
        mAvatar = avatar;
        ImageLoaderUtils.displayHeadRound(this, imgHead, strAvatar);
        imgHeadState.setImageResource(R.mipmap.icon_multipart_selecthead_bottom_bg);
    }

    /**
     * Called after either source has set mCameraImgPath. The thumbnail is decoded at screen width
     * from that path before setImgTakePath resets it.
     */
    protected void upLoadHead() {
        // The bitmap is saved to the cache file, which becomes mCameraImgPath before that path is
        // uploaded, so the upload sends whatever this save wrote.
        Bitmap bm_user_photo = BitmapTools.getThumbnailFromLocalImageWithWidth(mCameraImgPath, SystemUtil.getScreenW(), 0);
        setImgTakePath();
        // If decoding fails, nothing is saved or uploaded. mCameraImgPath has already been reset
        // to the cache path.
        if (bm_user_photo == null) {
            return;
        }
        BitmapTools.saveCompressBitmap(bm_user_photo, mCameraImgPath);

        File imageFile = null;
        try {
            imageFile = new File(mCameraImgPath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only a file that exists after the save is uploaded. The presenter's reply comes back
        // through updateHead.
        if (imageFile != null && imageFile.exists()) {
            mPresenter.upLoadHeadRequest(imageFile);
        }

    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_multipartinfo_load;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return null;
    }
}
