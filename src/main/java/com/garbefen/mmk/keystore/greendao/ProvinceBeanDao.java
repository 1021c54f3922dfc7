/*
 * Maps ProvinceBean objects to a two-column table for greenDAO: bindValues writes an object's
 * fields into a compiled insert or update statement, and readKey plus the two readEntity methods
 * read a cursor row back from a column offset. The primary key is the text id the object already
 * carries, so an insert needs the id set beforehand and no key is generated. Both readEntity paths
 * share one mapping, because the new-object version creates an empty bean and fills it through the
 * in-place one.
 */
package com.garbefen.mmk.keystore.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garbefen.mmk.keystore.bean.ProvinceBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROVINCE_BEAN": the open provinces, keyed by the server's province id (text).
 * Rows come back in the order they were inserted.
 */
public class ProvinceBeanDao extends AbstractDao<ProvinceBean, String> {

    public static final String TABLENAME = "PROVINCE_BEAN";

    /**
     * Id is flagged as the primary key and maps to column ID; Name maps to NAME.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public ProvinceBeanDao(DaoConfig config) {
        super(config);
    }

    public ProvinceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PROVINCE_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROVINCE_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProvinceBean entity) {
        // A statement can be reused, so without clearing, a null name would keep the previous
        // bean's value in slot 2 instead of NULL.
        stmt.clearBindings();
        String id = entity.getId();
        // A null id leaves slot 1 NULL, which the NOT NULL key column rejects, so that insert
        // fails.
        if (id != null) {
            stmt.bindString(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProvinceBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor, 0 for a plain query; the name
        // is then read at offset + 1.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ProvinceBean readEntity(Cursor cursor, int offset) {
        ProvinceBean entity = new ProvinceBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ProvinceBean entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /** The key is the province id itself, so the row id is not written back. */
    @Override
    protected final String updateKeyAfterInsert(ProvinceBean entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(ProvinceBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ProvinceBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
