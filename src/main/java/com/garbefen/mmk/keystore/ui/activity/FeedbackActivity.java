package com.garbefen.mmk.keystore.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.http.message.request.DeleteImageRequest;
import com.garbefen.mmk.keystore.mvp.cotract.FeedBackContact;
import com.garbefen.mmk.keystore.mvp.model.FeedBackModel;
import com.garbefen.mmk.keystore.mvp.presenter.FeedBackPresenter;
import com.garbefen.mmk.keystore.ui.adapter.FeedBackPhotoAdapter;
import com.garbefen.mmk.keystore.util.BitmapTools;
import com.garbefen.mmk.keystore.util.PermissionUtil;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.util.WiCacheTools;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Feedback from the settings: the text and up to three photos from the album. Each photo is
 * uploaded as soon as it is picked, and the feedback sends the server addresses of the uploads.
 */
public class FeedbackActivity extends BaseAbstractActivity<FeedBackPresenter, FeedBackModel>
        implements FeedBackContact.View {
    private static final int REQUEST_BYALBUM = 2;
    /**
     * Marker entry of the add-photo cell, always last in mPhotoList.
     */
    private static final String LASTPHOTO = "ADD";

    private EditText mEtContent;
    private FeedBackPhotoAdapter mPhotoAdapter;
    /**
     * Local files of the uploaded photos, followed by LASTPHOTO.
     */
    private List<String> mPhotoList = new ArrayList<>();
    /**
     * Server addresses of the uploaded photos, each at its local file's index in mPhotoList.
     */
    private List<String> mPhotoOnLineList = new ArrayList<>();

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("意见反馈");
        return builder;
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected void onCreate() {
        mEtContent = findViewById(R.id.et_content_feedback);
        RecyclerView rvPhoto = findViewById(R.id.recyclerview_photo_feedback);
        mPhotoList.add(LASTPHOTO);
        mPhotoAdapter = new FeedBackPhotoAdapter(R.layout.layout_feedback_item_imgs, mPhotoList);
        mPhotoAdapter.setiShowSelectPhotoCallBack(new FeedBackPhotoAdapter.IShowSelectPhotoCallBack() {
            @Override
            public void showSelectPhoto() {
                PermissionUtil.getAlbumPermission(FeedbackActivity.this, mAlbumHandler);
            }
        });
        mPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // An uploaded photo is also removed from the server.
                if (position < mPhotoOnLineList.size()) {
                    DeleteImageRequest request = new DeleteImageRequest();
                    request.setFile_name(mPhotoOnLineList.remove(position));
                    mPresenter.deleteImageRequest(request);
                }
                mPhotoList.remove(position);
                mPhotoAdapter.setNewData(mPhotoList);
            }
        });
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhoto.setNestedScrollingEnabled(false);
        rvPhoto.setAdapter(mPhotoAdapter);

        findViewById(R.id.tv_submit_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedBack();
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private final Handler mAlbumHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, REQUEST_BYALBUM);
            } else if (msg.what == -2) {
                toast("上传图片需要存储权限，请前往设置页面手动授权");
            }
        }
    };

    private void submitFeedBack() {
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toast("请输入反馈内容");
            return;
        }
        FeedBackRequest request = new FeedBackRequest();
        request.setContent(content);
        request.setImages(StringUtil.listToString(mPhotoOnLineList));
        mPresenter.submitFeedBackRequest(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_BYALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The picked image is written compressed to a file of its own in the cache, and that file
        // is uploaded, then shown.
        String path = WiCacheTools.getCacheRootPath() + "mmk_feedback_" + System.currentTimeMillis() + ".jpg";
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return;
            }
            BitmapTools.saveCompressBitmap(bitmap, path);
        } catch (Exception e) {
            toast("图片读取失败");
            return;
        }
        mPresenter.uploadImageRequest(new File(path));
    }

    @Override
    public void uploadImageResult(File file, String imgUrl) {
        // The photo is shown once its upload has a URL, at the same index in both lists.
        mPhotoList.add(mPhotoList.size() - 1, file.getPath());
        mPhotoOnLineList.add(imgUrl);
        mPhotoAdapter.setNewData(mPhotoList);
    }

    @Override
    public void submitFeedBackResult() {
        toast("提交成功");
        finish();
    }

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
     * Form params of the feedback: the text and the photo addresses joined by StringUtil. Public,
     * because the params are read through its getters by reflection.
     */
    public static class FeedBackRequest {
        private String content;
        private String images;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }
    }
}
