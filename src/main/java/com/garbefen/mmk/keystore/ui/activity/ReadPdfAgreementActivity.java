/*
 * Downloads the agreement document named by the "agreement_url" extra, saves it under a fixed file
 * name in an app file directory and shows it in SuperFileView. onCreate shows the loading state
 * and starts the download. The Rx observer copies the body to disk and then switches to the
 * success or error view; because of observeOn, that copy runs on the main thread.
 * getAgreementCacheDir and getCacheFile pick the location, so every download with the same
 * extension reuses one file. onDestroy disposes the subscription kept from onSubscribe.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.net.Uri;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.util.FileUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.SuperFileView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class ReadPdfAgreementActivity extends BaseAbstractActivity{
    private String TAG = "ReadPdfAgreementActivity";

    @BindView(R.id.super_fileview)
    SuperFileView mSuperFileview;

    /**
     * It is null if the extra is absent; getFileType then yields an empty extension.
     */
    private String url;//pdf url

    /**
     * It is kept from onSubscribe so that onDestroy can cancel an unfinished download.
     */
    private Disposable mDisposable;

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("补贴协议");
        return builder;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_read_pdf_agreement;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        ShowLoadingView();
        url = getIntent().getStringExtra("agreement_url");
        getFilePathAndShowFile();
    }

    /**
     * 从网络下载文件并展示
     */
    private void getFilePathAndShowFile() {

        // The request runs on the io scheduler, while the observer callbacks, including the
        // stream-to-file copy in onNext, run on the main thread.
        RxRestClient.builder().url(url).build().download().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(ResponseBody body) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = body.byteStream();
                    long total = body.contentLength();

                    //获取缓存目录
                    File cacheDir = getAgreementCacheDir();
                    // The directory is created on first use; FileOutputStream below would fail if
                    // it were missing.
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs();
                        PLog.d(TAG, "创建缓存目录： "+cacheDir.toString());
                    }
                    //根据url创建文件
                    File file = getCacheFile(url);
                    PLog.d(TAG, "创建缓存文件： "+file.toString());
                    // Whether the file is new or left from an earlier download, FileOutputStream
                    // recreates it, so writing always starts from an empty file.
                    if(!file.exists()){
                        file.createNewFile();
                    }else{
                        file.delete();
                    }
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // The progress value is only logged; e.g. 1024 of 4096 bytes gives 25.
                        int progress = (int) (sum * 1.0f / total * 100);
                        PLog.d(TAG, "写入缓存文件"+file.getName()+"进度: " + progress);
                    }
                    // The file is flushed before SuperFileView reads it.
                    fos.flush();
                    // 下载完成
                    PLog.d(TAG, "文件下载成功,准备展示文件。");
                    ShowSuccessView();
                    mSuperFileview.displayFile(file);
                } catch (Exception e) {
                    PLog.d(TAG, "文件下载异常 = " + e.toString());
                    File failedFile = getCacheFile(url);
                    if (failedFile.exists()) {
                        failedFile.delete();
                    }
                    ShowErrorView();
                } finally {
                    // Both streams are closed separately, and close errors are ignored so that one
                    // failure cannot skip the other close.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                PLog.d(TAG, "文件下载失败");
                //如果下载失败删除下载文件
                File file = getCacheFile(url);
                if(file.exists()){
                    PLog.d(TAG, "删除下载失败文件");
                    file.delete();
                }
                ShowErrorView();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取缓存目录
     *
     * @return
     */
    public File getAgreementCacheDir() {
        // Uses the app's external "agreement" directory when the SD card check passes, otherwise
        // the root of internal app storage.
        String cacheDir = null;
        //判断SD卡是否可用
        if (FileUtil.isSDcardOK()) {
            cacheDir = getExternalFilesDir("agreement").getAbsolutePath();
        } else {
            cacheDir = getFilesDir().getAbsolutePath();
        }
        return new File(cacheDir);
    }

    /**
     * 根据url获取pdf 缓存文件
     * @return
     */
    private File getCacheFile(String url){

        // The name does not depend on the rest of the url, e.g. ".../a/contract.pdf" gives
        // "mmk_agreement.pdf", so a new download replaces the previous one.
        String fileName = "mmk_agreement."+getFileType(url);
        File file = new File(getAgreementCacheDir(), fileName);
        return file;
    }

    /**
     * 获取文件类型
     * @return
     */
    private String getFileType(String path){
        // An empty or null path gives an empty extension.
        if(TextUtils.isEmpty(path)){
            return "";
        }
        // The extension is everything after the last dot of the url's last path segment. With no
        // dot, or an empty path, the name becomes "mmk_agreement.".
        String name = Uri.parse(path).getLastPathSegment();
        // Uri returns null here when the url has no path segments, e.g. a bare host.
        if (name == null) {
            return "";
        }
        // Because Uri parsing leaves out the query, "v2.terms.pdf?t=1" gives "pdf".
        int index = name.lastIndexOf('.');
        if(index>-1){
            return name.substring(index+1);
        }
        return "";
    }

    @Override
    protected void onDestroy() {
        // The subscription is disposed before super.onDestroy, so no callback can touch the views
        // after teardown.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
        // The viewer's display is stopped last, and only if the view was bound.
        if (mSuperFileview != null) {
            mSuperFileview.onStopDisplay();
        }
    }
}
