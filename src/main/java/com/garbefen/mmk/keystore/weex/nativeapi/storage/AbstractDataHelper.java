/*
 * Helpers for SQLite schema upgrades and bulk statements: adding a column only when it is absent,
 * and running a list of SQL statements in one transaction.
 */
package com.garbefen.mmk.keystore.weex.nativeapi.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public abstract class AbstractDataHelper {

    protected void addColumn(SQLiteDatabase db, String tableName, String column, String columnType) {
        try {
            int index = -1;

            // Reads at most one row, limit 0,1, only to get the table's column names from the
            // cursor.
            Cursor cursor = db.query(tableName, null, null, null, null, null, null,
                    "0,1");
            if (null != cursor) {
                index = cursor.getColumnIndex(column);
                cursor.close();
            }
            // getColumnIndex gives -1 when the column is missing. Any failure, such as an unknown
            // table, is swallowed and nothing is added.
            if (index == -1) {
                db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + column + " " + columnType);
            }
        } catch (Throwable ignored) {
        }
    }

    protected void addColumn(SQLiteDatabase db, String tableName, String column, String columnType,
                             String defaultName) {
        try {
            int index = -1;
            Cursor cursor = db.query(tableName, null, null, null, null, null, null,
                    "0,1");

            if (null != cursor) {
                index = cursor.getColumnIndex(column);
                cursor.close();
            }
            if (index == -1) {
                // The default is wrapped in single quotes, so it is always written as a string
                // literal.
                db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + column + " " + columnType
                        + " DEFAULT " + "'" + defaultName + "'");
            }
        } catch (Throwable ignored) {
        }
    }

    protected void batchExecSql(SQLiteDatabase db, List<String> sqls) {
        if (sqls != null && sqls.size() > 0) {
            try {
                db.beginTransaction();
                for (String sql : sqls) {
                    db.execSQL(sql);
                }
                // Reached only if every statement succeeds; an exception skips it, so
                // endTransaction rolls the whole batch back. A null or empty list opens no
                // transaction.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }
    }
}
