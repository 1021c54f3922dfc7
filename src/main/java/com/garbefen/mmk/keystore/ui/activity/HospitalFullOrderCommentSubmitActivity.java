/*
 * Collects a review for a hospital full order: three star ratings, a text of at least 15
 * characters after trimming, an anonymous flag and photos. A photo comes from the camera or the
 * album. It is scaled, rotated and saved under mCameraImgPath, then uploaded through the
 * presenter. The local path joins the grid list, and the server URL joins the parallel online
 * list, only when uploadImageResult is called back. Deleting a photo removes both entries at the
 * same index and asks the presenter to delete the server copy. Submitting sends the online URLs
 * with the ratings; on success it posts MessageEvent(20) on EventBus and finishes.
 */
package com.garbefen.mmk.keystore.ui.activity;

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
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.utils.ContextUtil;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.bean.ToCommentGoodsInfo;
import com.garbefen.mmk.keystore.http.message.request.DeleteImageRequest;
import com.garbefen.mmk.keystore.http.message.request.SubmitFullOrderCommentRequest;
import com.garbefen.mmk.keystore.http.message.result.CommentResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.mvp.cotract.SubmitOrderCommentContact;
import com.garbefen.mmk.keystore.mvp.model.SubmitOrderCommentModel;
import com.garbefen.mmk.keystore.mvp.presenter.SubmitOrderCommentPresenter;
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
 * The screen is the View side of SubmitOrderCommentContact; the presenter calls back
 * uploadImageResult and submitFullOrderCommentResult, and this screen uses no other callbacks.
 */
public class HospitalFullOrderCommentSubmitActivity extends BaseAbstractActivity<SubmitOrderCommentPresenter, SubmitOrderCommentModel> implements SubmitOrderCommentContact.View {
    /**
     * Request codes that onActivityResult uses to tell a camera result from an album result.
     */
    private static final int REQUEST_TAKEPHOTO = 1;
    private static final int REQUEST_BYALBUM = 2;
    @BindView(R.id.et_comment_hospital_fullorder)
    AppCompatEditText etCommentContent;
    @BindView(R.id.checkbox_mall_full_order_comment_anonymous)
    CheckBox mCheckBoxAnonyMous;
    @BindView(R.id.rv_mall_full_order_comment_photo)
    RecyclerView rvCommentPhoto;
    @BindView(R.id.rb_hospital_fullorder_comment_surgical_effect_star)
    RatingBar rbSurgical_EffectCommentStar;
    @BindView(R.id.rb_hospital_fullorder_comment_hospital_environment_star)
    RatingBar rbhospital_EnvironmentCommentStar;
    @BindView(R.id.rb_hospital_fullorder_comment_butler_service_star)
    RatingBar rbbutler_ServiceCommentStar;

    /**
     * Server URLs of the shown photos: each is added together with its photo's local path when
     * the upload succeeds, so an index here matches the same index in photoUrlList.
     */
    private List<String> photoUrlOnLineList;//上传到服务器得到的连接
    /**
     * This activity itself, passed to the dialogs and permission helpers that need a context.
     */
    private HospitalFullOrderCommentSubmitActivity mContext;
    /**
     * Besides photo paths, holds the "ADD" marker that initView puts in first and
     * uploadImageResult keeps at the end by inserting before it.
     */
    private List<String> photoUrlList;//评论的图片的本地路径(通过图册选择的或者拍照得到图片)
    /**
     * Read from the "order_id" intent extra and sent as the request id; it stays null if the extra
     * is absent.
     */
    private String mOrderId;
    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle( R.string.comments_bar_title );
        return builder;
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_hospital_fullorder_comment_submit;
    }

    @Override
    protected void onCreate() {
        // Binding must come before initView, which touches the bound views.
        ButterKnife.bind(this);
        mContext = this;
        mOrderId = getIntent().getStringExtra("order_id");
        initView();
    }

    private void initView() {
        photoUrlOnLineList = new ArrayList<>();
        photoUrlList = new ArrayList<>();
        // With only the marker in the list, the grid shows just the add-photo slot.
        photoUrlList.add(LASTPHOTO);
        initCommentPhoto(photoUrlList);
        // Lets the text box scroll inside a scrolling parent: the parent may not intercept touches
        // until ACTION_UP, and returning false leaves normal editing to the text box.
        etCommentContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });


    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, both of which its requests and callbacks
        // rely on.
        mPresenter.setVM(this, this, mModel);
    }

 /**
  * Checks run in order, empty first and then length, so "good" (4 characters) gets the under-15
  * toast; "1" marks the review anonymous and "0" public.
  */
 @OnClick(R.id.tv_mall_full_order_comment_submit)
    public void onViewClicked() {
        //提交
     String effetStar = String.valueOf(rbSurgical_EffectCommentStar.getStar());
     String hospitalStar = String.valueOf(rbhospital_EnvironmentCommentStar.getStar());
     String serveStar = String.valueOf(rbbutler_ServiceCommentStar.getStar());
     String content = etCommentContent.getText().toString().trim();
     // Built only from URLs already returned by uploads, so a photo whose upload has not come back
     // is not sent; with no photos the list is empty.
     String imgsStr = StringUtil.listToString(photoUrlOnLineList);
     if (TextUtils.isEmpty(content)) {
         toast("评论不能为空");
         return;
     }
     // length() counts UTF-16 units, so 15 Chinese characters are enough.
     if (content.length() < 15) {
         toast("评论少于15字");
         return;
     }
     SubmitFullOrderCommentRequest submitFullOrderCommentRequest=new SubmitFullOrderCommentRequest();
     submitFullOrderCommentRequest.setId(mOrderId);
     submitFullOrderCommentRequest.setEffect_star(effetStar);
     submitFullOrderCommentRequest.setHospital_star(hospitalStar);
     submitFullOrderCommentRequest.setServe_star(serveStar);
     submitFullOrderCommentRequest.setContents(content);
     submitFullOrderCommentRequest.setImages(imgsStr);
     submitFullOrderCommentRequest.setIs_anonymous(mCheckBoxAnonyMous.isChecked()?"1":"0");
     mPresenter.submitFullOrderCommentRequet(submitFullOrderCommentRequest);

     }

    /**
     * Created once, on the first initCommentPhoto call.
     */
    private CommentPhotoSubmitAdapter commentPhotoAdapter;
    /**
     * The target file for both sources: the camera writes here, and the processed album image is
     * saved here before upload.
     */
    private String mCameraImgPath;//相机拍照图片路径
    /**
     * Marker entry in photoUrlList that the adapter shows as the add-photo slot.
     */
    private final String LASTPHOTO = "ADD";

    /**
     * The first call builds the adapter, its listeners and a 3-column grid; later calls only hand
     * the same list back to the adapter.
     */
    private void initCommentPhoto(List<String> photoUrlList) {
        if(commentPhotoAdapter==null){
          commentPhotoAdapter = new CommentPhotoSubmitAdapter(R.layout.layout_feedback_item_imgs, photoUrlList,false);
            commentPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Each shown photo has its online URL at the same position, so the server copy
                    // is deleted with it.
                    if(position<photoUrlOnLineList.size()){
                        DeleteImageRequest deleteRequest=new DeleteImageRequest();
                        deleteRequest.setFile_name(photoUrlOnLineList.get(position));
                        mPresenter.deleteImage(deleteRequest);
                    }
                    // Only positions below the URL count have a URL, so deleting at a later
                    // position removes the local entry and leaves the URL list alone.
                    photoUrlList.remove(position);
                    if(position<photoUrlOnLineList.size()){
                        photoUrlOnLineList.remove(position);
                    }
                    commentPhotoAdapter.setNewData(photoUrlList);
                }
            });
            // Tapping the add slot opens the camera-or-album choice.
            commentPhotoAdapter.setiShowSelectPhotoCallBack(new FeedBackPhotoAdapter.IShowSelectPhotoCallBack() {
                @Override
                public void showSelectPhoto() {
                    showSelectDialog();
                }
            });
            // Three photos per row; with nested scrolling off, the grid moves with the page
            // instead of scrolling itself.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            gridLayoutManager.setAutoMeasureEnabled(true);
            gridLayoutManager.setSmoothScrollbarEnabled(true);
            rvCommentPhoto.setLayoutManager(gridLayoutManager);
            rvCommentPhoto.setHasFixedSize(true);
            rvCommentPhoto.setNestedScrollingEnabled(false);
            rvCommentPhoto.setLayoutManager(gridLayoutManager);
            rvCommentPhoto.setAdapter(commentPhotoAdapter);
        }else{
            commentPhotoAdapter.setNewData(photoUrlList);
        }
    }

    /**
     * arg1 1 means camera and 2 means album; each path asks for its permission first, where what 1
     * means granted and -2 shows a dialog pointing to the settings page through handler.
     */
    private void showSelectDialog() {
        VDialog.getDialogInstance().showSelectTakePhotoDlg(mContext, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.arg1) {
                    case 1:
                        //拍照
                        PermissionUtil.getTakePhotoPermission(mContext, new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                if (msg.what == 1) {
                                    takePhoto();
                                } else if (msg.what == -2) {
                                    VDialog.getDialogInstance().showCommonDialog(mContext, "请求权限", "上传图片需要相机权限和存储权限，请前往设置页面手动授权", "取消", "去设置", handler, null);
                                }
                            }
                        });
                        break;
                    case 2:
                        //从相册选择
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
     * On message 102 from the permission dialog, opens this app's details page in system settings
     * so the user can grant access there.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message message) {
            if (message.what == 102) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS); //直接进入应用的详情界面
                intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                startActivity(intent);// 根据意图跳转
            }
        }
    };

    /**
     * Does nothing if no app handles image capture. It picks a new file path and deletes any file
     * already there, so the camera writes its full-size image to that path.
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            setImgTakePath();
            if (FileUtil.exited(mCameraImgPath)) {
                FileUtil.delFile(mCameraImgPath);
            }
            File cameraFile = new File(mCameraImgPath);
            Uri imgUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                PLog.e("MultipartInfoUploadActivity", "--->> Build.VERSION.SDK_INT >= Build.VERSION_CODES.N");
                imgUri = FileProvider.getUriForFile(this, "com.garbefen.mmk.keystore.fileprovider", cameraFile);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                imgUri = Uri.fromFile(cameraFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
            startActivityForResult(intent, REQUEST_TAKEPHOTO);
        }
    }

    /**
     * 打开系统相册
     */
    private void getAlbum() {
        // The album result is saved to this path, so it must be set before the picker starts.
        setImgTakePath();
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_BYALBUM);
    }

    /**
     * 设置路径
     */
    private void setImgTakePath() {
        // The name is a fixed prefix plus PayWxUtil.genNonceStr(), under the cache root from
        // WiCacheTools.
        String fileName = "mmk_fullorder_comment_" + PayWxUtil.genNonceStr() + ".jpg";
        mCameraImgPath = WiCacheTools.getCacheRootPath() + fileName;
    }

    /**
     * 处理相册选择的照片（4.4以上的系统）
     */
    private String handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if (uri != null && "com.android.providers.media.documents".equals(uri.getAuthority())) {
                // For a document id "image:42" this gives "42", which becomes the selection
                // "_id=42".
                String id = docId.split(":")[1];//解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if (uri != null && "com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A "raw:" document id carries the file path itself. Otherwise a numeric id is
                // looked up, and any other id leaves the path null.
                if (docId.startsWith("raw:")) {
                    // "raw:/storage/pic.jpg" becomes "/storage/pic.jpg".
                    imagePath = docId.substring(4);
                } else {
                    try {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://download/public_downloads"), Long.valueOf(docId));
                        imagePath = getImagePath(contentUri, null);
                    } catch (NumberFormatException e) {
                        imagePath = null;
                    }
                }
            }

        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // 如果是file类型的Uri，直接获取图片路径即可
            imagePath = uri.getPath();
        }
        return imagePath;
    }


    /**
     * 处理相册选择的照片(4.4以下的系统)
     **/
    private String handleImageBeforeKitKat(Intent data) {
        // On older systems the picked URI is queried directly for its file path.
        Uri uri = data.getData();
        String imagePath = getImagePath(uri, null);
        return imagePath;
    }


    /**
     * Returns the DATA column of the first row. It gives null when the query returns no cursor,
     * the cursor has no rows or the column is missing, and it closes the cursor whenever there is
     * one.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TAKEPHOTO:
                    Bitmap bitmap = BitmapTools.getThumbnailFromLocalImageWithWidth(mCameraImgPath, SystemUtil.getScreenW(), 0);
                    bitmap = ImageUtil.rotaingImageView(mCameraImgPath, bitmap);
                    BitmapTools.saveCompressBitmap(bitmap, mCameraImgPath);
                    break;
                case REQUEST_BYALBUM:
                    String filePath = null;
                    //android4.4以后平台系统大于19，选中图片不再返回真实的URL，可能是一个content://开头的虚拟URL
                    if (Build.VERSION.SDK_INT >= 19) {
                        //大于4.4的手机
                        filePath = handleImageOnKitKat(data);
                    } else {
                        //小于4.4的手机
                        filePath = handleImageBeforeKitKat(data);
                    }
                    Bitmap bm = BitmapTools.getThumbnailFromLocalImageWithWidth(filePath, SystemUtil.getScreenW() / 2 - 20, 0);
                    bm = ImageUtil.rotaingImageView(filePath, bm);
                    BitmapTools.saveCompressBitmap(bm, mCameraImgPath);
                    break;
            }
            // mCameraImgPath is set before either request starts, so it is empty only if neither
            // has run.
            if (!TextUtils.isEmpty(mCameraImgPath)) {
                File file = new File(mCameraImgPath);
                // The photo joins the grid only when the upload returns a URL, in uploadImageResult.
                mPresenter.uploadImageRequet(file);
            }

        }
    }

    @Override
    public void showLoading(String msg) {
      // Loading and hide both pass straight to the base activity's indicator.
      showLoad(msg);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }

    @Override
    public void showErrorTip() {

    }

    //获取上传图片后在临时文件服务器中的URL地址,填充到发布评论的photoUrlOnLineList集合中
    @Override
    public void uploadImageResult(File file, String url) {
        // Inserts before the trailing "ADD" entry: ["a","ADD"] becomes ["a",new,"ADD"]; the URL
        // goes in at the same index.
        photoUrlList.add(photoUrlList.size() - 1, file.getPath());
        photoUrlOnLineList.add(url);
        // Redraws the grid with the new entry.
        initCommentPhoto(photoUrlList);
    }

    /**
     * This callback and the next are not used by this screen and do nothing.
     */
    @Override
    public void submitCommentResult(CommentResult commentResult) {
    }

    @Override
    public void queryToCommentListResult(List<ToCommentGoodsInfo> toCommentGoodsInfoList) {
    }

    /**
     * Event code 20 tells other subscribers a review was submitted; finishing returns to the
     * previous screen.
     */
    @Override
    public void submitFullOrderCommentResult() {
        toast("评论成功");
        EventBus.getDefault().post(new MessageEvent(20));
        finish();
    }


}
