/*
 * Collects a real name, an identity document type and front and back photos of that document, and
 * sends them as a second authentication submission through the presenter. Tapping a photo slot
 * records which side is being filled and offers camera or album. Once the relevant permission is
 * granted, the capture or pick starts, and onActivityResult scales and rotates the image, writes
 * it to a path in the app cache and hands the file to the presenter for upload. The presenter
 * reports the uploaded URL back through initUploadImgUrl, which stores it for the matching side.
 * The submit click only sends a request once both URLs and the name are set, and a close icon asks
 * the presenter to delete that side's upload and resets the slot.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.annotation.SuppressLint;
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
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.utils.ContextUtil;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.http.message.request.AutuerSecondRequest;
import com.garbefen.mmk.keystore.http.message.request.DeleteImageRequest;
import com.garbefen.mmk.keystore.http.message.result.AuthenticationStatusResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.mvp.cotract.AutherticationContact;
import com.garbefen.mmk.keystore.mvp.model.AutherModel;
import com.garbefen.mmk.keystore.mvp.presenter.AutherPresenter;
import com.garbefen.mmk.keystore.util.BitmapTools;
import com.garbefen.mmk.keystore.util.FileUtil;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.ImageUtil;
import com.garbefen.mmk.keystore.util.PermissionUtil;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.util.WiCacheTools;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 第二次认证
 */
public class SecondAuthenticationActivity extends BaseAbstractActivity<AutherPresenter, AutherModel>
        implements AutherticationContact.View{

    /**
     * Its text drives the submit button state through the watcher added in addListener.
     */
    @BindView(R.id.et_name_foreign_auth)
    AppCompatEditText mEtName;

    @BindView(R.id.iv_font_foreign_auth)
    AppCompatImageView imgFront;

    @BindView(R.id.tv_card_type_foreign_auth)
    AppCompatTextView mTvIdCardType;

    @BindView(R.id.iv_back_foreign_auth)
    AppCompatImageView imgOpposite;

    @BindView(R.id.tv_auth_foreign_submit)
    AppCompatTextView tvSubmit;
    @BindView(R.id.tv_text_photo_foreign_auth)
    AppCompatTextView mTvText;
    @BindView(R.id.iv_font_close_foreign_auth)
    AppCompatImageView mIvFontClose;
    @BindView(R.id.iv_back_close_foreign_auth)
    AppCompatImageView mIvBackClose;
    @BindView(R.id.ll_img_foreign_auth)
    LinearLayoutCompat mLlImg;

    /**
     * Held so the anonymous Handler subclasses below can pass the activity as a context to the
     * permission helper and dialogs.
     */
    private SecondAuthenticationActivity mContext;
    /**
     * Document type sent as identity_type: 1, 2 or 3, set from positions 0, 1 and 2 of the
     * idcard_type array. It starts at 3, and the close-icon branches restore passport placeholders
     * when it is 3 and the other placeholders otherwise.
     */
    private int mIdCardType = 3;
    /**
     * Which slot the current capture or pick is for. It is set on each photo tap and read both
     * when naming the cache file and when onActivityResult decides which view shows the result and
     * which path field receives it.
     */
    private boolean isClickFrontImg = true;
    /**
     * Local cache paths of the last image prepared for each side; initUploadImgUrl compares the
     * uploaded file's path with mImgFrontPath to tell the sides apart.
     */
    private String mImgFrontPath;
    private String mImgOppsivePath;
    /**
     * Server-side URLs returned by upload. Empty or null means that side has nothing uploaded,
     * which the submit branch rejects and the close branches use to skip the delete request.
     */
    private String mFrontImgUrl;
    private String mOpposiveImgUrl;

    /**
     * Destination for the next prepared image, rebuilt by setImgTakePath before each camera or
     * album request. The camera writes to it directly, and the album flow saves its processed copy
     * there.
     */
    private String mCameraImgPath;

    /**
     * Request codes matched in onActivityResult to choose between the camera and album branches.
     */
    private static final int REQUEST_TAKEPHOTO = 0x01;
    private static final int REQUEST_BYALBUM = 0x02;

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
       builder.setTitle("用户认证");
       return builder;
    }

    @Override
    protected void onCreate() {
        // Views are bound first, since addListener touches mEtName and would find it null
        // otherwise.
        ButterKnife.bind(this);
        mContext = this;
        addListener();
    }

    private void addListener() {
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character enables submit with the primary colour, and an emptied field greys
                // it out. The submit branch still checks the name and both uploads, so an enabled
                // button does not by itself mean a request is sent.
                if(s.length() > 0){
                    tvSubmit.setEnabled(true);
                    tvSubmit.setBackgroundResource(R.color.colorPrimary);
                }else {
                    tvSubmit.setEnabled(false);
                    tvSubmit.setBackgroundResource(R.color.white_gray);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,this,mModel);
    }

    @OnClick({R.id.tv_auth_foreign_submit,R.id.iv_font_foreign_auth,R.id.iv_back_foreign_auth,
            R.id.tv_card_type_foreign_auth,R.id.iv_back_close_foreign_auth,R.id.iv_font_close_foreign_auth})
    public void onViewClicked(View view) {
        // Single click handler for the six views listed in the annotation, dispatching on view id.
        switch (view.getId()){
            case R.id.tv_auth_foreign_submit:
                AutuerSecondRequest request = new AutuerSecondRequest();
                String name = mEtName.getText().toString().trim();
                // Checks run front photo, back photo, then name, so the first missing item is the
                // one reported and nothing reaches the presenter until all three are present.
                if(TextUtils.isEmpty(mFrontImgUrl)){
                    toast("你还没有上传证件正面照片,请重新上传");
                    return;
                }

                if(TextUtils.isEmpty(mOpposiveImgUrl)){
                    toast("你还没有上传证件反面照片,请重新上传");
                    return;
                }

                if(TextUtils.isEmpty(name)){
                    toast("请输入真实姓名");
                    return;
                }
                // mIdCardType is whatever the type picker last chose, or 3 if the picker was never
                // used.
                request.setIdentity_type(mIdCardType);
                request.setRealname(name);
                request.setIdentity_img(mFrontImgUrl);
                request.setIdentity_back_img(mOpposiveImgUrl);
                mPresenter.AuthSecondSubmitRequest(request);
                break;
            // Front and back taps share one branch; the id comparison records which side this
            // capture is for before the chooser opens.
            case R.id.iv_font_foreign_auth:
            //证件反面照片
            case R.id.iv_back_foreign_auth:
                this.isClickFrontImg = view.getId() == R.id.iv_font_foreign_auth;
                VDialog.getDialogInstance().showSelectTakePhotoDlg(this, new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // arg1 carries the chooser choice: 1 goes to the camera, 2 to the album,
                        // and any other value does nothing.
                        switch (msg.arg1){
                            case 1://拍照
                                PermissionUtil.getTakePhotoPermission(mContext, new Handler(){
                                    @Override
                                    public void handleMessage(Message msg) {
                                        super.handleMessage(msg);
                                        // The permission helper reports what 1 to proceed; what -2
                                        // shows a dialog asking the user to grant camera and
                                        // storage permission in settings, whose button is handled
                                        // by the handler field below.
                                        if(msg.what == 1){
                                            takePhoto();
                                        }else if(msg.what == -2){
                                            VDialog.getDialogInstance().showCommonDialog(mContext,"请求权限","上传图片需要相机权限和存储权限，请前往设置页面手动授权",
                                                    "取消","去设置",handler,null);
                                        }
                                    }
                                });
                                break;
                            case 2:
                                PermissionUtil.getAlbumPermission(mContext, new Handler(){
                                    @Override
                                    public void handleMessage(Message msg) {
                                        super.handleMessage(msg);
                                        if(msg.what == 1){
                                            getAlbum();
                                        }else if(msg.what == -2){
                                            VDialog.getDialogInstance().showCommonDialog(mContext,"请求权限","上传图片需要相机权限和存储权限，请前往设置页面手动授权",
                                                    "取消","去设置",handler,null);
                                        }
                                    }
                                });
                                break;
                        }
                    }
                });
                break;
            //证件类型
            case R.id.tv_card_type_foreign_auth:
                // The picker lists the idcard_type array, and its selection is matched back
                // against the same array by position to set the numeric type.
                String[] picItems = getResources().getStringArray(R.array.idcard_type);
                ArrayList<String> mItems = new ArrayList<String>(Arrays
                        .asList(picItems));
                VDialog.getDialogInstance().showPersonSetting(this, mTvIdCardType, mItems,
                        "", new Handler(){
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                String selectStr = null;
                                if(msg.obj != null){
                                    selectStr = msg.obj.toString();
                                }

                                // The dialog answers with what 37, the same code passed as its
                                // last argument. The selected text arrives in obj, and selectStr
                                // stays null if obj is missing, so it then matches no position.
                                switch (msg.what){
                                    case 37:
                                        // For example, choosing the second entry sets the type to
                                        // 2 and shows the pass-check placeholders; only the third
                                        // entry, type 3, switches both slots to the passport
                                        // placeholders.
                                        if (TextUtils.equals(selectStr, getResources().getStringArray(
                                                R.array.idcard_type)[0])){
                                            mIdCardType = 1;
                                            imgFront.setImageResource(R.mipmap.icon_passcheck_font);
                                            imgOpposite.setImageResource(R.mipmap.icon_passcheck_back);
                                        }

                                        if (TextUtils.equals(selectStr, getResources().getStringArray(
                                                R.array.idcard_type)[1])){
                                            mIdCardType = 2;
                                            imgFront.setImageResource(R.mipmap.icon_passcheck_font);
                                            imgOpposite.setImageResource(R.mipmap.icon_passcheck_back);
                                        }

                                        if (TextUtils.equals(selectStr, getResources().getStringArray(
                                                R.array.idcard_type)[2])){
                                            mIdCardType = 3;
                                            imgFront.setImageResource(R.mipmap.icon_passport_font);
                                            imgOpposite.setImageResource(R.mipmap.icon_passport_back);
                                        }
                                        // After any choice the photo hint and image row become
                                        // visible and the chosen text replaces the label, whether
                                        // or not selectStr matched one of the three positions.
                                        mTvText.setVisibility(View.VISIBLE);
                                        mLlImg.setVisibility(View.VISIBLE);
                                        msg.what = 37;
                                        mTvIdCardType.setText(selectStr);
                                        break;
                                }
                            }
                        }, 37);
                break;
            //点击叉号，删除照片
            case R.id.iv_font_close_foreign_auth:
                // A delete request goes out only for a side that has an uploaded URL; the local
                // slot is reset either way.
                if (!TextUtils.isEmpty(mFrontImgUrl)) {
                    DeleteImageRequest request1 = new DeleteImageRequest();
                    request1.setFile_name(mFrontImgUrl);
                    mPresenter.deleteImageRequest(request1);
                }

                mFrontImgUrl = "";
                mIvFontClose.setVisibility(View.GONE);
                // The restored placeholder follows the current card type, so a reset after a type
                // change shows that type's image.
                if (mIdCardType == 3) {
                    imgFront.setImageResource(R.mipmap.icon_passport_font);
                } else {
                    imgFront.setImageResource(R.mipmap.icon_passcheck_font);
                }
                break;
            case R.id.iv_back_close_foreign_auth:
                if (!TextUtils.isEmpty(mOpposiveImgUrl)) {
                    DeleteImageRequest request2 = new DeleteImageRequest();
                    request2.setFile_name(mOpposiveImgUrl);
                    mPresenter.deleteImageRequest(request2);
                }

                mOpposiveImgUrl = "";
                mIvBackClose.setVisibility(View.GONE);
                if (mIdCardType == 3) {
                    imgOpposite.setImageResource(R.mipmap.icon_passport_back);
                } else {
                    imgOpposite.setImageResource(R.mipmap.icon_passcheck_back);
                }
                break;
        }
    }

    /**
     * Shared by both permission dialogs. The 102 branch opens this app's details page in system
     * settings, where the user can grant the permissions by hand.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 102:// 去设置
                    // 获取存储、相机权限：
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                    startActivity(intent);
                    break;
            }
        }
    };

    private void takePhoto() {
        // 选择拍照
        // 判断相机是否可用
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can handle the capture intent, nothing happens and no path is built.
        if ((intent.resolveActivity(getPackageManager())) != null) {
            // 设置图片存放路径
            setImgTakePath();
            // Removes any file already at the freshly built path so the camera output starts from
            // an empty file; the name carries a millisecond timestamp, so a clash is unlikely.
            if (FileUtil.exited(mCameraImgPath)) {
                FileUtil.delFile(mCameraImgPath);
            }
            File imgUri = new File(mCameraImgPath);
            Uri imgUriT = null;
            // From Android 7.0 a file URI handed to another app is rejected, so the path is
            // wrapped in a FileProvider content URI and the camera is granted read and write
            // access to it; earlier versions take the plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 适配安卓7.0
                PLog.e("MultipartInfoUploadActivity", "--->> Build.VERSION.SDK_INT >= Build.VERSION_CODES.N");
                imgUriT = FileProvider.getUriForFile(this, "com.garbefen.mmk.keystore.fileprovider", imgUri);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            } else {
                imgUriT = Uri.fromFile(imgUri);
            }
            // With EXTRA_OUTPUT set, the camera writes the full image to mCameraImgPath, which
            // onActivityResult reads back.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUriT);
            startActivityForResult(intent, REQUEST_TAKEPHOTO);
        }
    }

    /**
     * 打开手机相册
     */
    private void getAlbum() {
        // 设置图片存放路径
        setImgTakePath();
        // 打开相册
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picked image is later saved as a copy at mCameraImgPath, so that path is built
        // before the pick starts; the gallery file itself is only read.
        startActivityForResult(intent, REQUEST_BYALBUM);

    }

    private void setImgTakePath() {
        // 设置图片存放路径
        String takeWay = "";
        // Builds a name like mmk_autuer_front_<millis>.png or mmk_autuer_opposive_<millis>.png
        // under the cache root, so it must run after isClickFrontImg is set for the current tap.
        if(isClickFrontImg){
            takeWay = "front";
        }else {
            takeWay = "opposive";
        }
        UserInfoDaoImpl.queryUserTel();
        String imgName = String.format("mmk_autuer_" + takeWay + "_" + System.currentTimeMillis() + ".png");
        mCameraImgPath = WiCacheTools.getCacheRootPath() + imgName;
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_second_authentication;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result changes nothing: no preview, no path update and no upload.
        super.onActivityResult(requestCode, resultCode, data);
        //请求成功
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 拍照完成
                case REQUEST_TAKEPHOTO:
                    // 将已处理完毕的bitmap存放到指定路径下(拍照时需要修正图片角度)
                    Bitmap bitmap = BitmapTools.getThumbnailFromLocalImageWithWidth(mCameraImgPath,
                            SystemUtil.getScreenW(), 0);
                    bitmap = ImageUtil.rotaingImageView(mCameraImgPath, bitmap);
                    // The camera image is decoded at screen width, rotated, and written back over
                    // the same file, so the upload carries the reduced, rotated version.
                    BitmapTools.saveCompressBitmap(bitmap, mCameraImgPath);
                    break;
                case REQUEST_BYALBUM: // 选择相册图片完成
                    String imagePath = null;
                    // From KitKat the picker may return a document URI, which needs the
                    // document-aware lookup.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // 如果当前SDK是KIKKAT或之上，启用新的图片选择方法
                        imagePath = handleImageOnKitKat(data);
                    } else {
                        // 如果当前SDK低于KIKKAT，启用之前的图片选择方法
                        imagePath = handleImageBeforeKitKat(data);
                    }
                    // An unresolved path ends the method here, before preview or upload, leaving
                    // that side's previous image and URL in place.
                    if (TextUtils.isEmpty(imagePath)) {
                        return;
                    }
                    // 将已处理完毕的bitmap存放到指定路径下
                    Bitmap bitmap2 = BitmapTools.getThumbnailFromLocalImageWithWidth(imagePath,
                            SystemUtil.getScreenW() / 2 - 20, 0);
                    // Album images are decoded at half the screen width minus 20, for example 1080
                    // gives 520. The result is saved into mCameraImgPath rather than over the
                    // source file.
                    bitmap2 = ImageUtil.rotaingImageView(imagePath, bitmap2);
                    BitmapTools.saveCompressBitmap(bitmap2, mCameraImgPath);
                    break;
            }

        // Runs for both sources. The image at mCameraImgPath is shown in the slot chosen by
        // isClickFrontImg, its path is recorded for that side and the file is sent for upload, and
        // the resulting URL comes back through initUploadImgUrl.
        if(isClickFrontImg){
            ImageLoaderUtils.display(this,imgFront,mCameraImgPath);
            mImgFrontPath = mCameraImgPath;
            if(!TextUtils.isEmpty(mImgFrontPath)){
                File file = new File(mImgFrontPath);
                mPresenter.AuthUploadRequet(file);
            }
        }else {
            ImageLoaderUtils.display(this,imgOpposite,mCameraImgPath);
            mImgOppsivePath = mCameraImgPath;
            if(!TextUtils.isEmpty(mImgOppsivePath)){
                File file = new File(mImgOppsivePath);
                mPresenter.AuthUploadRequet(file);
            }
        }
        }
    }

    /**
     * 适配安卓4.4 以上系统处理图片的方法
     * @param data
     * @return
     */
    private String handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            // Media document ids look like image:1234; the part after the colon is the row id,
            // used as an _id selection on the external images table, for example _id=1234.
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1]; // 解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // The downloads document id is expected to be numeric here. Any other id leaves
                // the path null.
                try {
                    // The numeric id is appended to the public downloads content URI, and that
                    // single row is queried without a selection.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://download/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                } catch (NumberFormatException e) {
                    imagePath = null;
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // 如果是file类型的Uri，直接获取图片路径即可
            imagePath = uri.getPath();
        }
        // Null when the URI is none of the handled kinds or the lookup found no path.
        return imagePath;
    }

    /**
     * 适配安卓4.4 以下系统处理图片的方法
     * @param data
     * @return
     */
    private String handleImageBeforeKitKat(Intent data) {
        Uri uri = data.getData();
        // Before KitKat the returned URI is queried directly for its data column.
        String imagePath = getImagePath(uri, null);
        return imagePath;
    }

    /**
     * 通过uri和selection来获取真实的图片路径
     * @param uri
     * @param selection
     * @return
     */
    @SuppressLint("Range")
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // Reads the DATA column of the first row only. The result is null when the query returns
        // no cursor, no rows or no such column, and the cursor is closed whenever one was
        // returned.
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

    @Override
    public void initUploadImgUrl(File file, String imgUrl) {
        // The slot is the one the uploaded file was taken for, whichever image was tapped since.
        if(file.getPath().equals(mImgFrontPath)){
            this.mFrontImgUrl = imgUrl;
            mIvFontClose.setVisibility(View.VISIBLE);
        }else {
            this.mOpposiveImgUrl = imgUrl;
            mIvBackClose.setVisibility(View.VISIBLE);
        }
        // Each successful upload enables submit, whatever the name field holds; the submit branch
        // still rejects an empty name.
        tvSubmit.setEnabled(true);
        tvSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_bottom_btn_bg));
    }

    @Override
    public void queryAuthStatusResult(AuthenticationStatusResult authenticationStatusResult) {
    }

    @Override
    public void showErrorTip() {
    }

    @Override
    public void showLoading(String msg) {
        // Loading display is delegated to the base activity, as is hiding it below.
        showLoad(msg);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }
}
