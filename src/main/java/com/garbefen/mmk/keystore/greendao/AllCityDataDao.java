/*
 * Maps AllCityData to the ALL_CITY_DATA table through greenDAO's AbstractDao. The Properties
 * ordinals set a column order that createTable, bindValues and readEntity all share, so changing a
 * column means changing all three together. Writes go from entity to statement in bindValues, and
 * reads go from cursor to entity in readEntity.
 */
package com.garbefen.mmk.keystore.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garbefen.mmk.keystore.bean.AllCityData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ALL_CITY_DATA": the region tree flattened to rows. ID is the region id and the
 * key; PID is the id of the parent region (province for a city, city for an area).
 */
public class AllCityDataDao extends AbstractDao<AllCityData, Long> {

    public static final String TABLENAME = "ALL_CITY_DATA";

    public static class Properties {
        /**
         * The first argument is the column index: bindValues binds it at index plus one and
         * readEntity reads it at offset plus index. Id is marked as the primary key column.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "ID");
        public final static Property Pid = new Property(1, int.class, "pid", false, "PID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    }

    public AllCityDataDao(DaoConfig config) {
        super(config);
    }

    public AllCityDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a table that already exists does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ALL_CITY_DATA\" (" + //
                "\"ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"PID\" INTEGER NOT NULL ," + // 1: pid
                "\"NAME\" TEXT);"); // 2: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALL_CITY_DATA\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AllCityData entity) {
        // Clears values left from the previous entity on the reused statement, so a null name
        // binds as NULL instead of repeating the last name.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getPid());
        String name = entity.getName();
        // When name is null, index 3 stays unbound, and SQLite stores an unbound parameter as
        // NULL.
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AllCityData entity) {
        // Wraps the platform statement so both overloads share the one binding path above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's part of the row, which is why it reads
        // offset + 0.
        return cursor.getLong(offset + 0);
    }

    @Override
    public AllCityData readEntity(Cursor cursor, int offset) {
        AllCityData entity = new AllCityData();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AllCityData entity, int offset) {
        // Reads the id as an int, matching getKey(), which widens entity.getId() to long.
        entity.setId(cursor.getInt(offset + 0));
        entity.setPid(cursor.getInt(offset + 1));
        // NAME may be NULL in the table, so isNull is checked before getString.
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** The key is the region id itself; the row id equals it. */
    @Override
    protected final Long updateKeyAfterInsert(AllCityData entity, long rowId) {
        return rowId;
    }

    @Override
    public Long getKey(AllCityData entity) {
        // Widens the int id to the Long key type; a null entity gives a null key.
        return entity != null ? (long) entity.getId() : null;
    }

    @Override
    public boolean hasKey(AllCityData entity) {
        // Every entity counts as having a key, because the id is a primitive that always holds a
        // value, 0 when unset.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
