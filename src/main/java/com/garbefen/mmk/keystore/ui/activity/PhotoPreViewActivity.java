/*
 * Shows a list of image URLs taken from the launching intent in a pager, opening at a given index.
 * It keeps an "n/total" counter, and an optional per-image label, in step with the selected page.
 * A long press on a page opens a save dialog. When that dialog sends message 48, album permission
 * is requested. Permission result 1 loads the pressed URL through Glide and saves the drawable
 * with BitmapTools. Result -2 shows a dialog wired to mHandler, which opens this app's system
 * settings page on message 102.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.ui.adapter.ComentPotoAdapter;
import com.garbefen.mmk.keystore.util.BitmapTools;
import com.garbefen.mmk.keystore.util.PermissionUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.CommentViewpager;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.util.List;

public class PhotoPreViewActivity extends BaseAbstractActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so this field and the next two are null before that
     * call.
     */
    @BindView(R.id.viewpager_preview_photoview)
    CommentViewpager mViewPager;

    @BindView(R.id.tv_preview_photoview_count)
    AppCompatTextView mTvImageCount;

    @BindView(R.id.tv_preview_photoview_specname)
    AppCompatTextView mTvSpecName;

    private ComentPotoAdapter mAdapter;
    /**
     * Index of the selected page. It is updated by the page listener and used to pick both the
     * counter text and the label.
     */
    private int mCurrentPosition;
    private List<String> mUrls;
    /**
     * Optional labels, read by the same index as mUrls, so when present they need an entry for
     * each page that can be shown.
     */
    private List<String> mSpecListNames;

    @Override
    protected void onCreate() {
        // Binding must happen before initData, which uses mViewPager and the text views
        // immediately.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_comment_photoview;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder toolbar) {
        return null;
    }

    @Override
    public void initPresenter() {

    }

    private void initData() {
        Intent intent = getIntent();
        // Falls back to the first page when the launching intent carries no index.
        mCurrentPosition = intent.getIntExtra("photo_preview_postion", 0);
        mUrls = intent.getStringArrayListExtra("photo_preview_list");
        mSpecListNames = intent.getStringArrayListExtra("photo_preview_speclist");

        mAdapter = new ComentPotoAdapter(mUrls, this);
        mViewPager.setAdapter(mAdapter);
        // Passing false jumps straight to the start page without a scroll animation.
        mViewPager.setCurrentItem(mCurrentPosition, false);
        // The counter is one-based: index 2 of five URLs shows "3/5".
        mTvImageCount.setText((mCurrentPosition + 1) + "/" + mUrls.size());
        if (mSpecListNames != null) {
            mTvSpecName.setText(mSpecListNames.get(mCurrentPosition));
        }
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mCurrentPosition = position;
                mTvImageCount.setText((mCurrentPosition + 1) + "/" + mUrls.size());
                if (mSpecListNames != null) {
                    mTvSpecName.setText(mSpecListNames.get(mCurrentPosition));
                }
            }
        });
        mAdapter.setOnPagerItemLongClickListener(new ComentPotoAdapter.OnPagerItemLongClickListener() {
            @Override
            public void OnPagerItemLongClick(View v, final int position) {
                // Ignores the press when there are no URLs or the index is past the end of the
                // list.
                if (mUrls == null || position >= mUrls.size())
                    return;
                VDialog.getDialogInstance().showSaveImageDlg(mContext, mViewPager, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // Only message 48 from the save dialog goes on to the permission request;
                        // other replies do nothing.
                        if (msg.what == 48) {
                            PermissionUtil.getAlbumPermission(mContext, new Handler(){
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    if (msg.what == 1) {
                                        // position is the long-pressed index captured in the
                                        // closure, so the saved URL is the one pressed even if the
                                        // page changed meanwhile.
                                        String url = mUrls.get(position);
                                        saveImage(url);
                                    } else if (msg.what == -2) {
                                        // The dialog gets mHandler, so its reply is handled there
                                        // rather than in this nested handler.
                                        VDialog.getDialogInstance().showCommonDialog(mContext, "请求权限", "上传头像需要相机权限和存储权限，请前往设置页面手动授权", "取消", "去设置", mHandler, null);
                                    }
                                }
                            });

                        }
                    }
                });
            }
        });
    }

    private void saveImage(String url) {
        // A url neither containing "https" nor starting with "http://" gets the host prefix. For
        // example, "a/b.jpg" becomes the host followed by "a/b.jpg". An empty url passes through
        // unchanged.
        if (!TextUtils.isEmpty(url) && !url.contains("https") && !url.startsWith("http://")) {
            url = "https://img.photo-cdn.example/" + url;
        }
        // Glide loads asynchronously, and saving happens only in the callback once a drawable is
        // ready.
        Glide.with(mContext).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (resource != null) {
                    BitmapTools.saveBitmap(resource);
                }
            }
        });
    }

    /**
     * Handles replies from the permission dialog; only message 102 acts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 102) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package" URI naming this app makes the settings screen open on this app's own
                // details page.
                intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                startActivity(intent);
            }
        }
    };
}
