/*
 * Checks a server version result, offers an update dialog, downloads the new APK through the
 * system DownloadManager and starts its install once the download completes. Both
 * handVersionUpdate methods store the result and, if StringUtil.CompareServerVersion reports it
 * newer, show a dialog whose handler asks for storage permission and then calls startDownload.
 * startDownload derives the file name, enqueues the request and records mApkPath and mDownloadId.
 * The receiver registered by the constructor reacts to completion and calls startInstall, which
 * checks that the file's package name and signers match the installed app before launching the
 * installer. getInstance lazily creates one shared instance, but each constructed instance
 * registers its own receiver.
 */
package com.garbefen.mmk.keystore.manager.user;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.http.message.result.CheckVersionResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.util.FileUtil;
import com.garbefen.mmk.keystore.util.MyActivityManager;
import com.garbefen.mmk.keystore.util.PermissionUtil;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.util.ToastUitl;
import com.garbefen.mmk.keystore.util.WiCacheTools;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class CheckVersionOpeation {
    private static final String TAG = "CheckVersionOpeation";
    /**
     * Created on the first getInstance call and then reused, so the fields below are shared by
     * every caller of getInstance.
     */
    private static CheckVersionOpeation instance;
    /**
     * Milestone values from the server; only UPDATE_FORCE is compared in this class.
     */
    public static final int UPDATE_NOMAL        = 0;
    public static final int UPDATE_FORCE        = 1;

    /**
     * Id returned by enqueue; the receiver overwrites it with the broadcast's id and then sets it
     * to -1 once handled.
     */
    private long mDownloadId;
    private DownloadManager mDownloadManager = null;

    /**
     * Written by startDownload and read by startInstall; while it is empty, startInstall logs and
     * returns without installing.
     */
    private String mApkPath = "";
    /**
     * Set when the result's milestone is UPDATE_FORCE and chooses the forced dialog variant; it
     * stays true until the receiver handles a completion whose query returns a cursor.
     */
    private boolean isForceUpdae = false;

    /**
     * Last result passed to either handVersionUpdate method; startDownload reads its link and
     * version, so one of them must have run with a non-null result first.
     */
    private CheckVersionResult mCheckVersionResult;

    public static CheckVersionOpeation getInstance()
    {
        if (instance == null)
        {
            instance = new CheckVersionOpeation();
        }
        return instance;
    }

    /**
     * Registering here means completion broadcasts are handled from the moment the instance
     * exists.
     */
    public CheckVersionOpeation()
    {
        init();
    }

    /**
     * Fetched lazily from the application context and cached, so isDownloadRunning and the
     * receiver can query even if startDownload has not run.
     */
    private DownloadManager getDownloadManager()
    {
        if (mDownloadManager == null)
        {
            mDownloadManager = (DownloadManager) App.getmAppContext().getSystemService(Context.DOWNLOAD_SERVICE);
        }
        return mDownloadManager;
    }

    /**
     * Registered on the application context so the receiver is not tied to any activity's
     * lifetime.
     */
    private void init()
    {
        PLog.d(TAG,  "[checkAppVersion] -- init registerReceiver ");
        App.getmAppContext().registerReceiver(mDownloadReceiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private String getApkName(String downlink, String version)
    {
        String apkName = "";
        if (!TextUtils.isEmpty(downlink) && downlink.endsWith(".apk"))
        {
            int index = downlink.lastIndexOf("/");
            if (index > -1)
            {
                apkName = downlink.substring(index + 1);
            }
        }

        if (TextUtils.isEmpty(apkName))
        {
            if (!TextUtils.isEmpty(version))
            {
                apkName = "MeiMeiKa" + version + ".apk";
            }
            else
            {
                apkName = "MeiMeiKa.apk";
            }
        }
        return apkName;
    }

    /**
     * True only when PackageManager can parse the file as a package archive; a null result or any
     * exception gives false.
     */
    public boolean getUninatllApkInfo(String filePath){
       // Android获取一个没安装的apk文件的信息
        try {
            PackageManager pm = App.getmAppContext().getPackageManager();
            PackageInfo packageInfo = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES
            );
            if (packageInfo != null) {
                return true;
            }
        }catch (Exception e){

        }
        return false;
    }




    private void startDownload(){
        String linkUrl = mCheckVersionResult.getDownlink();
        String version = mCheckVersionResult.getVersion();
        String apkName = getApkName(linkUrl, version);

        // The name is appended directly to the returned path with no separator inserted.
        String path = WiCacheTools.getAppVersionPath();
        mApkPath = path + apkName;
        PLog.d(TAG, "[startDownload] -- path : " + path + ", apkName: " + apkName + ", mApkPath = " + mApkPath);
        File apkFile = new File(mApkPath);
        // An existing file that does not parse as an APK is taken to be a download still in
        // progress while the tracked download is active, so no second download is queued;
        // otherwise the partial file is removed and downloaded again. A file that parses goes on
        // to be downloaded again.
        if (apkFile.isFile() && apkFile.exists() && !getUninatllApkInfo(mApkPath)) {
            // After the receiver has run, mDownloadId is -1, so this query finds no row and the
            // partial file is deleted.
            if (isDownloadRunning(mDownloadId)) {
                ToastUitl.showShort("安装包正在下载中，请稍候...");
                return;
            }
            apkFile.delete();
        }
        mDownloadManager = getDownloadManager();
        Uri RssDownloadUr = Uri.parse(linkUrl);
        DownloadManager.Request request = new DownloadManager.Request(RssDownloadUr);
        // The MIME type comes from the link's extension; a link with no recognizable extension
        // yields null, which is passed on as is.
        String mimeStrubg = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(linkUrl));
        request.setMimeType(mimeStrubg);
        PLog.d(TAG, "[startdown] -- mimeType = 16842790");
        request.setVisibleInDownloadsUi(false);
        // The destination is the same file that mApkPath names, which is where startInstall looks
        // for it.
        request.setDestinationUri(Uri.fromFile(apkFile));
        request.setTitle("美美咖新版本升级 : "+version);

        // The id is kept so startDownload can tell later whether this download is still active.
        mDownloadId = mDownloadManager.enqueue(request);
    }

    /**
     * True only for pending, running or paused; a null cursor, no matching row or any other status
     * gives false, and the cursor is closed in every case.
     */
    private boolean isDownloadRunning(long id) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        Cursor cursor = getDownloadManager().query(query);
        if (cursor == null) {
            return false;
        }
        try {
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                return status == DownloadManager.STATUS_PENDING
                        || status == DownloadManager.STATUS_RUNNING
                        || status == DownloadManager.STATUS_PAUSED;
            }
            return false;
        } finally {
            cursor.close();
        }
    }

    /**
     * Handles every download-complete broadcast this app receives; the id in the broadcast,
     * defaulting to 0, replaces mDownloadId and is the one queried.
     */
    private BroadcastReceiver mDownloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            PLog.d(TAG, "[CheckVersionOpeation] --->> onReceive mDownloadId = "+mDownloadId);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(mDownloadId);
            Cursor cursor = getDownloadManager().query(query);
            PLog.d(TAG, "[CheckVersionOpeation] --->> cursor = "+cursor);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    PLog.d(TAG, "[CheckVersionOpeation] --->> onReceive  mDownloadId : "+mDownloadId+", status : " + status);
                    // Only success, which installs, and failure, which shows a toast, are acted
                    // on; any other status is ignored.
                    switch (status) {
                        case DownloadManager.STATUS_SUCCESSFUL:
                            startInstall();
                            break;
                        case DownloadManager.STATUS_FAILED://下载失败
                            ToastUitl.showShort("新版本下载失败");
                            break;
                    }
                }
                // Resetting the id and the force flag happens only when the query returned a
                // cursor, whether or not it had a row.
                mDownloadId = -1;
                isForceUpdae =false;
                cursor.close();
            }
        }
    };

    /**
     * Bound to the main looper and passed to the update dialog; message 102 starts the permission
     * request for the current activity.
     */
    private Handler handler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 102:
                    // This reply handler is created inside a main-looper callback, so it binds to
                    // the main thread. Result 1 starts the download; -1 or -2 shows a tip dialog
                    // instead.
                    PermissionUtil.getPermissionStore(MyActivityManager.getActivityManager().currentActivity(), new Handler(){
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            switch (msg.what) {
                                case 1:
                                    startDownload();
                                    break;
                                case -1:
                                case -2:
                                {
                                    Activity activity = MyActivityManager.getActivityManager().currentActivity();
                                    VDialog.getDialogInstance().showTipDialog(activity,"提示",
                                            "您禁止了美美咖访问存储空间，部分服务可能不可用","知道了",null);
                                }
                                break;
                            }
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Install proceeds only when mApkPath is set, the file exists and its package name and signers
     * match the running app; a mismatch also shows a download-failed toast.
     */
    public void startInstall()
    {
        String filePath =mApkPath;
        if (TextUtils.isEmpty(filePath))
        {
            PLog.e(TAG, "[startInstall] -- params error filePath is empty *** ");
            return;
        }

        boolean exists = FileUtil.exited(filePath);
        if (!exists)
        {
            PLog.e(TAG, "[checkAppVersion] -- startInstall apk file is not exist : ");
            return;
        }

        if (!isSignedLikeInstalledApp(filePath))
        {
            PLog.e(TAG, "[checkAppVersion] -- startInstall apk package or signature does not match : ");
            ToastUitl.showShort("新版本下载失败");
            return;
        }

        // 安卓8.0及以上需要先判断应用是否有安装未知来源应用的权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Without this permission, the install is not launched here; the dialog's 102 message
            // only opens the settings screen.
            boolean haveInstallPermission = App.getmAppContext().getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {
                final Activity currentActivity = MyActivityManager.getActivityManager().currentActivity();
                VDialog.getDialogInstance().showCommonDialog(currentActivity, "安装应用需要打开未知来源权限，请去设置中开启权限", "取消", "确定", new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        switch (msg.what) {
                            case 102:
                                startInstallPermissionSettingActivity(currentActivity);
                                break;
                        }
                    }
                }, null);
            } else {
                installApk(App.getmAppContext(), new File(filePath));
            }
        }
        else
        {
            installApk(App.getmAppContext(), new File(filePath));
        }

    }

    /**
     * Both the archive and the installed package must report at least one signature. Signers are
     * compared as sets, so order and duplicates do not matter: archive {A} against installed {A}
     * gives true, {A, B} against {A} gives false. Any exception gives false.
     */
    private boolean isSignedLikeInstalledApp(String filePath) {
        try {
            PackageManager pm = App.getmAppContext().getPackageManager();
            String packageName = App.getmAppContext().getPackageName();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(filePath, PackageManager.GET_SIGNATURES);
            PackageInfo installedInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || installedInfo == null
                    || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            return packageName.equals(archiveInfo.packageName)
                    && new HashSet<>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<>(Arrays.asList(installedInfo.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Opens the per-app "install unknown apps" screen for this package, with request code 8.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity(Activity activity) {
        //注意这个是8.0新API
        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        activity.startActivityForResult(intent,8);
    }

    /**
     * From Android 7.0 the file is exposed through a FileProvider content URI, whose authority
     * must match a provider declared in the manifest; earlier versions use a plain file URI.
     */
    public static void installApk(Context context, File apkFileUri)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data;
        // 判断版本大于等于7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = FileProvider.getUriForFile(context, "com.garbefen.mmk.keystore.fileprovider", apkFileUri);
            // 给目标应用一个临时授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        } else {
            data = Uri.fromFile(apkFileUri);
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive");

        // FLAG_ACTIVITY_NEW_TASK set above is what allows the application-context fallback to
        // start an activity when no activity is current.
        Activity currActy = MyActivityManager.getActivityManager().currentActivity();
        if (currActy != null)
        {
            PLog.e(TAG, "[checkAppVersion] -- startInstall activity currActy != null : ");
            currActy.startActivity(intent);
        }
        else
        {
            PLog.e(TAG, "[checkAppVersion] -- startInstall activity currActy == null : ");
            App.getmAppContext().startActivity(intent);
        }
    }

    /**
     * Returns without any message when the result is null, its version is empty or it is not newer
     * than the installed version.
     */
    public void handVersionUpdate(CheckVersionResult checkVersionMessageResult)
    {
        mCheckVersionResult = checkVersionMessageResult;

        if (mCheckVersionResult == null) {
            return;
        }
        String newsVersion = mCheckVersionResult.getVersion();
        if (TextUtils.isEmpty(newsVersion)) {
            PLog.d(TAG, "[CheckVersionOpeation] -- newsVersion is nulll");
            return;
        }
        PLog.d(TAG, "[CheckVersionOpeation] -- localVersion : 3290 发现新版本 : " + newsVersion);

        if (!StringUtil.CompareServerVersion(newsVersion)) {
            PLog.d(TAG, "[CheckVersionOpeation] -- mCheckVersionReceiver newVersion isnot new ");
            return;
        }

        // The force flag is only ever set here and in handVersionUpdateSetting, never cleared.
        if (mCheckVersionResult.getMilestone() == UPDATE_FORCE) {
            isForceUpdae = true;
        }

        showUpdateDlg(mCheckVersionResult);
    }

    /**
     * Same flow as handVersionUpdate, except that a version that is not newer shows an "already
     * latest" toast, for a check the user started.
     */
    public void handVersionUpdateSetting(CheckVersionResult checkVersionMessageResult) {
        mCheckVersionResult = checkVersionMessageResult;

        if (mCheckVersionResult == null) {
            return;
        }
        String newsVersion = mCheckVersionResult.getVersion();
        if (TextUtils.isEmpty(newsVersion)) {
            PLog.d(TAG, "[CheckVersionOpeation] -- newsVersion is nulll");
            return;
        }
        PLog.d(TAG, "[CheckVersionOpeation] -- localVersion : 3290 发现新版本 : " + newsVersion);

        if (!StringUtil.CompareServerVersion(newsVersion)) {
            PLog.d(TAG, "[CheckVersionOpeation] -- mCheckVersionReceiver newVersion isnot new ");
            ToastUitl.showShort("已是最新版本");
            return;
        }

        if (mCheckVersionResult.getMilestone() == UPDATE_FORCE) {
            isForceUpdae = true;
        }

        showUpdateDlg(mCheckVersionResult);
    }

    /**
     * Shows nothing when there is no current activity or it is finishing; otherwise the force flag
     * picks the dialog variant, and the dialog reports back through handler.
     */
    private void showUpdateDlg(CheckVersionResult result)
    {
        Activity activity = MyActivityManager.getActivityManager().currentActivity();
        if (activity != null && !activity.isFinishing())
        {
            ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
            View mainView = contentView.getChildAt(0);

            if (isForceUpdae)
            {
                VDialog.getDialogInstance().showUpDateVersionDlg(activity, handler, result, true);
            }
            else
            {
                VDialog.getDialogInstance().showUpDateVersionDlg(activity, handler, result, false);
            }
        }
    }
}
