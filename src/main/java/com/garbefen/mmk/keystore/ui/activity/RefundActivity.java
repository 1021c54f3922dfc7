/*
 * Refund form screen that lets the user attach photos, either taken with the camera or picked from
 * the gallery. initCommentPhoto shows a list of paths in a three-column grid capped at nine cells;
 * an entry equal to LASTPHOTO draws an add tile that opens the camera/album dialog. takePhoto and
 * getAlbum both call setImgTakePath first, so mCameraImgPath names a fresh cache file before the
 * other app opens. onActivityResult then scales the picture, writes it compressed to that path and
 * inserts the path into photoUrlList. Gallery results are turned into file paths by
 * handleImageOnKitKat or handleImageBeforeKitKat, which query the content resolver through
 * getImagePath.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.utils.ContextUtil;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.ui.adapter.QuickAdapter;
import com.garbefen.mmk.keystore.util.BitmapTools;
import com.garbefen.mmk.keystore.util.FileUtil;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.util.WiCacheTools;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.VDialog;
import com.garbefen.mmk.keystore.wxapi.PayWxUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//退款
public class RefundActivity extends BaseAbstractActivity {

    /**
     * Request codes that let onActivityResult tell a camera result from a gallery result.
     */
    private static final int REQUEST_TAKEPHOTO = 0x01;
    private static final int REQUEST_BYALBUM = 0x02;

    @BindView(R.id.et_tracking_no_refund)
    AppCompatEditText mEtTracking;
    @BindView(R.id.tv_company_refund)
    AppCompatTextView mTvCompany;
    @BindView(R.id.tv_reason_refund)
    AppCompatTextView mTvReason;
    @BindView(R.id.tv_amount_refund)
    AppCompatTextView mTvAmount;
    @BindView(R.id.tv_integral_refund)
    AppCompatTextView mTvIntegral;
    @BindView(R.id.et_describe_refund)
    AppCompatEditText mEtDescribe;
    @BindView(R.id.tv_text_lenth_refund)
    AppCompatTextView mTvTextLenth;
    @BindView(R.id.recyclerview_refund)
    RecyclerView mRecyclerview;
    /**
     * Shared between starting a capture or pick and handling its result; set by setImgTakePath
     * just before either activity is launched.
     */
    private String mCameraImgPath;//拍摄照片路径
    /**
     * Marker entry in a photo list; a cell whose item equals it shows the add icon instead of an
     * image.
     */
    private final String LASTPHOTO = "ADD";

    private QuickAdapter<String> commentPhotoAdapter;
    /**
     * Receives the path of each saved photo in onActivityResult.
     */
    private List<String> photoUrlList = new ArrayList<>();
    private List<String> photoUrlOnLineList = new ArrayList<>();
    /**
     * Passed to the image loader from inside the anonymous adapter.
     */
    private RefundActivity mContext;

    @Override
    protected int loadLayout() {
        return R.layout.activity_refund;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("退款");
        return builder;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        mContext = this;
        addListener();
    }

    private void addListener() {
        mEtDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void initPresenter() {


    }

    @OnClick({R.id.tv_reason_refund, R.id.tv_submit_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reason_refund:
                break;
            case R.id.tv_submit_refund:
                break;
        }
    }

    /**
     * 显示评论图片列表，最多9张
     */
    private void initCommentPhoto(List<String> imgs) {
        // Held in a final local so the adapter's getItemCount can read it; that count reads the
        // list captured on the call that created the adapter.
        final List<String> photoList = imgs;
        // The first call builds the adapter and sets up the grid; later calls only pass the new
        // list to updateData.
        if (commentPhotoAdapter == null) {
            commentPhotoAdapter = new QuickAdapter<String>(photoList) {
                @Override
                public int getItemCount() {
                    // Caps the grid at nine cells: a list of 12 entries shows 9.
                    if (photoList.size() > 9) {
                        return 9;
                    }
                    return photoList.size();
                }

                @Override
                public int getLayoutId(int i) {
                    return R.layout.layout_goods_comments_item_imgs;
                }

                @Override
                public void convert(VH vh, String item, int position) {
                    final String photoUrl = item;
                    AppCompatImageView ivBack = (AppCompatImageView) vh.getView(R.id.iv_comment_list_img);

                    // The add marker shows a fixed icon; any other item is treated as an image
                    // location and loaded into the cell.
                    if (photoUrl.equals(LASTPHOTO)) {
                        ivBack.setImageResource(R.mipmap.icon_comment_photo_add);
                    } else {
                        ImageLoaderUtils.display(mContext, ivBack, photoUrl);
                    }

                    // Also hides any cell at position 9 or beyond, as a second guard on the
                    // nine-cell cap.
                    if (position >= 9) {
                        ivBack.setVisibility(View.GONE);
                    } else {
                        ivBack.setVisibility(View.VISIBLE);
                    }

                    //点击添加图片
                    ivBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only the add tile reacts to taps; tapping a photo does nothing.
                            if (photoUrl.equals(LASTPHOTO)) {
                                showSelectDialog();
                            }
                        }
                    });
                }
            };

            // Three columns, so the nine-cell cap fills at most three rows.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            gridLayoutManager.setAutoMeasureEnabled(true);
            mRecyclerview.setLayoutManager(gridLayoutManager);
            mRecyclerview.setHasFixedSize(true);
            // Nested scrolling is turned off so the grid moves with the enclosing page instead of
            // scrolling on its own.
            mRecyclerview.setNestedScrollingEnabled(false);
            mRecyclerview.setLayoutManager(gridLayoutManager);
            mRecyclerview.setAdapter(commentPhotoAdapter);
        } else {
            commentPhotoAdapter.updateData(photoList);
        }

    }

    /**
     * 拍照和相册
     */
    private void showSelectDialog() {
        // The dialog reports the choice in msg.arg1: 1 opens the camera, 2 the gallery, and any
        // other value does nothing.
        VDialog.getDialogInstance().showSelectTakePhotoDlg(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.arg1) {
                    case 1://拍照
                        takePhoto();
                        break;
                    case 2://相册
                        getAlbum();
                        break;
                }

            }
        });
    }

    //调用系统相机
    private void takePhoto() {
        // android 7.0以上使用FileProvider生成的uri，防止外存出现非法访问异常
        Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = null;
        // Goes on only if some app can handle image capture; otherwise the tap does nothing.
        if (mIntent.resolveActivity(getPackageManager()) != null) {
            setImgTakePath();
            // Any old file at the new path is deleted so the camera writes a fresh file.
            if (FileUtil.exited(mCameraImgPath)) {//删除此图片
                FileUtil.delFile(mCameraImgPath);
            }
            File file = new File(mCameraImgPath);
            // From API 24 the camera gets a content Uri from FileProvider with read and write
            // grants; older builds get a plain file Uri. The authority string has to match the
            // provider the app declares.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                PLog.e("MultipartInfoUploadActivity", "--->> Build.VERSION.SDK_INT >= Build.VERSION_CODES.N");
                uri = FileProvider.getUriForFile(this, "com.garbefen.mmk.keystore.fileprovider", file);//通过FileProvider创建一个content类型的Uri
                mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                mIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            // The camera writes the full image to this Uri, which is why onActivityResult reads
            // mCameraImgPath rather than the returned intent.
            mIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(mIntent, REQUEST_TAKEPHOTO);
        }
    }

    //打开相册
    private void getAlbum() {
        // A new path is set here too, because the picked image is copied there in compressed form
        // rather than used where it is.
        setImgTakePath();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_BYALBUM);
    }

    private void setImgTakePath() {
        // The random nonce in the name gives each capture or pick its own file.
        String imgName = "mmk_comment_" + PayWxUtil.genNonceStr() + ".jpg";
        mCameraImgPath = WiCacheTools.getCacheRootPath() + imgName;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the photo list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TAKEPHOTO:
                    // The camera image is scaled to the screen width and overwrites its own file
                    // at the same path.
                    Bitmap bm = BitmapTools.getThumbnailFromLocalImageWithWidth(mCameraImgPath, SystemUtil.getScreenW(), 0);
                    BitmapTools.saveCompressBitmap(bm, mCameraImgPath);
                    break;
                case REQUEST_BYALBUM:
                    // API 19 and above can return document Uris, which need the longer lookup in
                    // handleImageOnKitKat. The picked image is scaled to half the screen width
                    // minus 20, so a 1080 px screen gives 520 px.
                    if (Build.VERSION.SDK_INT >= 19) {//4.4以上系统
                        Bitmap bitmap = BitmapTools.getThumbnailFromLocalImageWithWidth(handleImageOnKitKat(data), SystemUtil.getScreenW() / 2 - 20, 0);
                        BitmapTools.saveCompressBitmap(bitmap, mCameraImgPath);
                    } else {
                        Bitmap bitmap = BitmapTools.getThumbnailFromLocalImageWithWidth(handleImageBeforeKitKat(data), SystemUtil.getScreenW() / 2 - 20, 0);
                        BitmapTools.saveCompressBitmap(bitmap, mCameraImgPath);
                    }
                    break;
            }
            // The new path goes in before the last entry, so whatever is last, such as the add
            // marker, stays at the end: [a, ADD] becomes [a, new, ADD].
            photoUrlList.add(photoUrlList.size() - 1, mCameraImgPath);
            if (!TextUtils.isEmpty(mCameraImgPath)) {
                File file = new File(mCameraImgPath);
            }
        }

    }

    /**
     * 小于4.4版本获取相册图片路径
     */
    private String handleImageBeforeKitKat(Intent data) {
        // Before API 19 the gallery returns plain content Uris, which are queried directly.
        Uri uri = data.getData();
        String path = getImagePath(uri, null);
        return path;
    }

    /**
     * 直接或者间接获取4.4以上版本的相册图片路径
     */
    private String handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();

        // Document ids from the media provider look like type:number, and the number becomes an
        // _ID selection; for example image:42 gives _id=42.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            //如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if (uri != null) {
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    String id = docId.split(":")[1];//解析出数字格式的id
                    String selection = MediaStore.Images.Media._ID + "=" + id;
                    imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    // A numeric downloads document id is appended to the public downloads uri; a
                    // "raw:" id holds the path and a prefixed id is queried by _ID in the media store.
                    String[] split = docId.split(":");
                    if ("raw".equals(split[0])) {
                        // substring(4) drops the four characters of "raw:", so raw:/storage/a.jpg
                        // yields /storage/a.jpg.
                        imagePath = docId.substring(4);
                    } else if (split.length > 1) {
                        imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=" + split[1]);
                    } else {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://download/public_downloads"), Long.valueOf(docId));
                        imagePath = getImagePath(contentUri, null);
                    }
                }
            }
            //如果不是document类型的Uri，则使用普通方式处理
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = getImagePath(uri, null);

        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            imagePath = uri.getPath();

        }
        return imagePath;
    }

    /**
     * 通过uri和selection查询图片路径
     */
    private String getImagePath(Uri uri, String selection) {
        // Returns the DATA column of the first matching row. The result is null if there is no
        // cursor, no row, or no such column.
        String path = null;
        //通过uri和selection来获取真实的图片路径
        Cursor cursor = ContextUtil.getContext().getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (dataIndex >= 0) {
                    path = cursor.getString(dataIndex);
                }
            }
        }

        // The cursor is closed whether or not a row or column was found.
        if (cursor != null) {
            cursor.close();
        }
        return path;
    }


}
