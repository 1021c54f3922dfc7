package com.garbefen.mmk.keystore.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.garbefen.mmk.keystore.base.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * File helpers for caches, photos and log dumps.
 */
public class FileUtil {

    /** Size units of getFileOrFilesSize. */
    private static final int SIZETYPE_B = 1;
    private static final int SIZETYPE_KB = 2;
    private static final int SIZETYPE_MB = 3;
    private static final int SIZETYPE_GB = 4;

    private static final String CRASH_PREFS = "mmk_crash";
    private static final String KEY_CRASH_COUNT = "crash_count";

    public static boolean isSDcardOK() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Makes the directory and its parents; true when it exists afterwards. */
    public static boolean createDir(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** True when a file or directory exists at path. */
    public static boolean exited(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static void delFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    /** Deletes everything inside the directory; the directory itself stays. */
    public static void deleteDirFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File[] children = new File(path).listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteRecursive(child);
        }
    }

    private static void deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }

    /**
     * Size of the file, or of everything in the directory, in the unit sizeType (SIZETYPE_B, _KB,
     * _MB or _GB), rounded to two decimals.
     */
    public static double getFileOrFilesSize(String path, int sizeType) {
        long size = TextUtils.isEmpty(path) ? 0 : sizeOf(new File(path));
        double value;
        switch (sizeType) {
            case SIZETYPE_KB:
                value = size / 1024.0;
                break;
            case SIZETYPE_MB:
                value = size / (1024.0 * 1024);
                break;
            case SIZETYPE_GB:
                value = size / (1024.0 * 1024 * 1024);
                break;
            default:
                value = size;
                break;
        }
        return Math.round(value * 100) / 100.0;
    }

    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /** Writes data to path, replacing what was there. */
    public static void writeLogFile(byte[] data, String path) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            fos.write(data);
            fos.flush();
        } catch (IOException ignored) {
        } finally {
            close(fos);
        }
    }

    /** Writes data as the single entry entryName of a zip archive at path. */
    public static void writeZipFile(byte[] data, String path, String entryName) {
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(path));
            zos.putNextEntry(new ZipEntry(entryName));
            zos.write(data);
            zos.closeEntry();
            zos.finish();
        } catch (IOException ignored) {
        } finally {
            close(zos);
        }
    }

    /** Counts one more crash dump. */
    public static void increaseCrashCount() {
        SharedPreferences sp = App.getmAppContext().getSharedPreferences(CRASH_PREFS, Context.MODE_PRIVATE);
        sp.edit().putInt(KEY_CRASH_COUNT, sp.getInt(KEY_CRASH_COUNT, 0) + 1).apply();
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
