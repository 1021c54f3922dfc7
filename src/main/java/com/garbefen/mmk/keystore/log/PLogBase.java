/*
 * Static logging front end: the level methods d, e, i, v and print pass their tag and message to
 * the LogServiceManager singleton, and the one-argument forms supply the fixed TAG text. toSdCard
 * appends timestamped text or raw bytes to a debug file on external storage, and skips silently
 * when storage is not mounted. toCrashFile writes a crash report as a gzip file under a CoreDump
 * folder, raises a crash counter and then forwards the report to the manager's crash handler.
 */
package com.garbefen.mmk.keystore.log;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.util.DateUtil;
import com.garbefen.mmk.keystore.util.FileUtil;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.util.WiCacheTools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PLogBase {
    public static final String SDCARD;
    private static final String TAG = "MeiMeiKa";
    public static final boolean SDK_DEBUG = true;
    public static final boolean APPMODEL_DEBUG = true;
    /**
     * Level codes are numbered 1 for crash through 5 for i, with v ranked 4, ahead of i.
     */
    protected static final int LOG_LEVEL_Crash = 1;
    protected static final int LOG_LEVEL_e = 2;
    protected static final int LOG_LEVEL_d = 3;
    protected static final int LOG_LEVEL_v = 4;
    protected static final int LOG_LEVEL_i = 5;
    /**
     * Set by setContext to the application context rather than the caller's context, so holding it
     * statically does not keep an activity alive.
     */
    protected static Context mAppContext;
    public static final boolean DEBUG = false;
    public static final String SD_LOG;

    public PLogBase() {
    }

    public static void d(String msg) {
        d("MeiMeiKa", msg);
    }

    public static void d(String tag, String msg) {
        LogServiceManager.getInstance().handleLogInfor_d(tag, msg);
    }

    /**
     * Integer overload: the number is logged as its decimal text, so 42 becomes "42".
     */
    public static void d(String tag, int msg) {
        d(tag, String.valueOf(msg));
    }

    public static void print(String msg) {
        LogServiceManager.getInstance().handleLogInfor_print(msg);
    }

    public static void e(String msg) {
        e("MeiMeiKa", msg);
    }

    public static void e(String tag, String msg) {
        LogServiceManager.getInstance().handleLogInfor_e(tag, msg);
    }

    public static void i(String msg) {
        i("MeiMeiKa", msg);
    }

    public static void i(String tag, String msg) {
        LogServiceManager.getInstance().handleLogInfor_i(tag, msg);
    }

    public static void v(String tag, String msg) {
        LogServiceManager.getInstance().handleLogInfor_v(tag, msg);
    }

    /**
     * context must be non-null, because getApplicationContext is called on it directly.
     */
    public static void setContext(Context context) {
        mAppContext = context.getApplicationContext();
    }

    /**
     * Appends one line "<DateUtil.getNow(1)> : <str>" in GB2312 to SD_LOG. Unlike the byte
     * overload it does not create the MeiMeiKa folder, so the write fails silently until that
     * folder exists. Every other exception is swallowed too.
     */
    public static void toSdCard(String str) {
        String dateString;
        // "mounted" is the value of Environment.MEDIA_MOUNTED, meaning storage is present and
        // writable.
        if (Environment.getExternalStorageState().equals("mounted")) {
            FileOutputStream fos = null;
            OutputStreamWriter writer = null;

            try {
                // true opens the file in append mode, so earlier entries are kept.
                fos = new FileOutputStream(SD_LOG, true);
                writer = new OutputStreamWriter(fos, "gb2312");
                dateString = DateUtil.getNow(1);
                writer.write(dateString + " : " + str);
                writer.write("\n");
                writer.flush();
            } catch (Exception ignored) {
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }

                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException ignored) {
                    }
                }

            }

        }
    }

    /**
     * Null or empty arrays are ignored. Otherwise it writes a header line with the byte count,
     * then the bytes unchanged, then a blank line. For example, 3 bytes give "<time> : data length
     * = 3", the three bytes, and two newlines.
     */
    public static void toSdCard(byte[] data) {
        String dateString;
        if (data != null && data.length != 0) {
            if (Environment.getExternalStorageState().equals("mounted")) {
                // The folder and debug.txt are created first; they are the same path that SD_LOG
                // names. If the file cannot be created, the method returns before writing
                // anything.
                File dirFile = new File(SDCARD + "/MeiMeiKa/");
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }

                File file = new File(dirFile, "debug.txt");
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                }

                FileOutputStream fos = null;
                OutputStreamWriter writer = null;
                ByteArrayOutputStream bos = null;

                try {
                    fos = new FileOutputStream(SD_LOG, true);
                    writer = new OutputStreamWriter(fos, "gb2312");
                    dateString = DateUtil.getNow(1);
                    writer.write(dateString + " : data length = " + data.length);
                    writer.write("\n");
                    // This flush is needed before the raw bytes go out: writer buffers its text
                    // while fos is written directly, so without it the header would land after the
                    // data.
                    writer.flush();
                    bos = new ByteArrayOutputStream(data.length);
                    bos.write(data);
                    // The raw bytes are copied straight to fos, bypassing the GB2312 encoder, so
                    // binary data reaches the file unaltered.
                    bos.writeTo(fos);
                    writer.write("\n\n");
                    writer.flush();
                } catch (Exception ignored) {
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }

                    if (bos != null) {
                        try {
                            bos.close();
                        } catch (IOException ignored) {
                        }
                    }

                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException ignored) {
                        }
                    }

                }

            }
        }
    }

    /**
     * Crash entry point. It uses error type 2, so the file name ends in _java and the crash count
     * is raised.
     */
    public static void toCrashFile(String info) {
        toDumpFile(info, 2);
    }

    /**
     * Steps run in order: encode, make the CoreDump folder under the logs root, write a plain
     * .log, compress it into .log.gz, delete the plain copy, count the crash, then notify
     * LogServiceManager. A null info is written as empty text, but the original null is still
     * passed to the crash handler. Any failure to create a file returns early, which skips the
     * count and the notification.
     */
    private static void toDumpFile(String info, int errType) {
        // dateString first holds the logs root path and is reused later for the generated file
        // name. The root is joined directly to "CoreDump/", so it must end in a separator.
        String dateString = WiCacheTools.getLogsRootPath();
        String content = info == null ? "" : info;

        byte[] data = null;

        try {
            data = content.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }

        if (data == null) {
            return;
        }

        String CoreDumpDir = dateString + "CoreDump/";
        File file = new File(CoreDumpDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        dateString = GetCrashFileName(errType);
        String fileName = CoreDumpDir + dateString;
        file = new File(file, dateString + ".log");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }

        // fileName is the full path without an extension; this call writes to the .log path
        // created just above.
        FileUtil.writeLogFile(data, fileName + ".log");
        file = new File(CoreDumpDir, dateString + ".log.gz");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }

        FileUtil.writeZipFile(data, fileName + ".log.gz", dateString + ".log");
        // The plain .log is deleted after compression, so only the .log.gz copy stays in CoreDump.
        new File(fileName + ".log").delete();
        // Type 3 dumps are written but not counted.
        if (errType != 3) {
            FileUtil.increaseCrashCount();
        }

        LogServiceManager.getInstance().handleLogInfor_crash(info);
    }

    /**
     * Builds "MeiMeiKa_<app version>_<model>_<release>_". Types 2 and 3 then add a second
     * underscore, the local time as yyyyMMddHHmmss and a suffix, giving for example
     * "..._<release>__<14 digits>_java". Any other type returns just the prefix with its trailing
     * underscore, so repeated calls give the same name.
     */
    public static String GetCrashFileName(int errType) {
        StringBuilder sb = new StringBuilder(128);
        sb.append("MeiMeiKa");
        sb.append('_');
        sb.append(SystemUtil.getAppVersion(App.getmAppContext()));
        sb.append('_');
        sb.append(StringUtil.replaceUnderline(Build.MODEL));
        sb.append('_');
        sb.append(StringUtil.replaceUnderline(Build.VERSION.RELEASE));
        sb.append('_');
        SimpleDateFormat simpleDateFormat;
        if (errType == 2) {
            sb.append('_');
            simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            sb.append(simpleDateFormat.format(new Date(System.currentTimeMillis())));
            sb.append('_');
            sb.append("java");
            return sb.toString();
        } else if (errType == 3) {
            sb.append('_');
            simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            sb.append(simpleDateFormat.format(new Date(System.currentTimeMillis())));
            sb.append('_');
            sb.append("java_es");
            return sb.toString();
        } else {
            return sb.toString();
        }
    }

    static {
        // Resolved once when the class loads, so later changes to the storage root are not picked
        // up; SD_LOG becomes <root>/MeiMeiKa/debug.txt.
        SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath();
        SD_LOG = SDCARD + "/MeiMeiKa/" + "debug.txt";
    }
}
