/*
 * Maps MainBannerResult objects to a thirteen-column table for greenDAO. On insert, bindValues
 * fills the compiled statement from the object's getters, the database assigns the local key when
 * keyId is null, and updateKeyAfterInsert writes that key back into the object. Reads go the other
 * way: readEntity builds a new object through the thirteen-argument constructor or refreshes an
 * existing one through its setters, both reading the columns in the same order from a given
 * offset. The Properties ordinals, the column list, the bind indexes and the read offsets have to
 * change together when a column is added.
 */
package com.garbefen.mmk.keystore.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MAIN_BANNER_RESULT": cached banners, told apart by BANNER_TYPE (the slot the
 * caller stored them under). keyId is the local row key; id is the server's banner id.
 */
public class MainBannerResultDao extends AbstractDao<MainBannerResult, Long> {

    /**
     * Same name as in the SQL of createTable and dropTable, so a rename has to touch all three.
     */
    public static final String TABLENAME = "MAIN_BANNER_RESULT";

    /** Ordinals match the column order of createTable and the bind index minus one. */
    public static class Properties {
        public final static Property KeyId = new Property(0, Long.class, "keyId", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Image = new Property(2, String.class, "image", false, "IMAGE");
        public final static Property Links = new Property(3, String.class, "links", false, "LINKS");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        /**
         * sort, cate_id and banner_type are primitive ints, which is why their columns are NOT
         * NULL and they are bound and read without null checks.
         */
        public final static Property Sort = new Property(5, int.class, "sort", false, "SORT");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        public final static Property Json_data = new Property(7, String.class, "json_data", false, "JSON_DATA");
        public final static Property Ad_image = new Property(8, String.class, "ad_image", false, "AD_IMAGE");
        public final static Property Ad_id = new Property(9, String.class, "ad_id", false, "AD_ID");
        public final static Property Descript = new Property(10, String.class, "descript", false, "DESCRIPT");
        public final static Property Cate_id = new Property(11, int.class, "cate_id", false, "CATE_ID");
        public final static Property Banner_type = new Property(12, int.class, "banner_type", false, "BANNER_TYPE");
    }

    public MainBannerResultDao(DaoConfig config) {
        super(config);
    }

    public MainBannerResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second call on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MAIN_BANNER_RESULT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: keyId
                "\"ID\" TEXT," + // 1: id
                "\"IMAGE\" TEXT," + // 2: image
                "\"LINKS\" TEXT," + // 3: links
                "\"NAME\" TEXT," + // 4: name
                "\"SORT\" INTEGER NOT NULL ," + // 5: sort
                "\"TYPE\" TEXT," + // 6: type
                "\"JSON_DATA\" TEXT," + // 7: json_data
                "\"AD_IMAGE\" TEXT," + // 8: ad_image
                "\"AD_ID\" TEXT," + // 9: ad_id
                "\"DESCRIPT\" TEXT," + // 10: descript
                "\"CATE_ID\" INTEGER NOT NULL ," + // 11: cate_id
                "\"BANNER_TYPE\" INTEGER NOT NULL );"); // 12: banner_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAIN_BANNER_RESULT\"");
    }

    /**
     * Skipping a null leaves that slot unbound, which SQLite stores as NULL, since bindValues
     * clears all bindings first.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MainBannerResult entity) {
        // A statement can be reused for the next entity, so without clearing, a null field would
        // keep the previous entity's value.
        stmt.clearBindings();
        Long keyId = entity.getKeyId();
        // A null keyId leaves slot 1 NULL, so the AUTOINCREMENT column picks the key; e.g. if 41
        // is the highest _id ever used, the new row gets 42.
        if (keyId != null) {
            stmt.bindLong(1, keyId);
        }
        bindString(stmt, 2, entity.getId());
        bindString(stmt, 3, entity.getImage());
        bindString(stmt, 4, entity.getLinks());
        bindString(stmt, 5, entity.getName());
        // Primitive getters cannot return null, so these slots are always bound.
        stmt.bindLong(6, entity.getSort());
        bindString(stmt, 7, entity.getType());
        bindString(stmt, 8, entity.getJson_data());
        bindString(stmt, 9, entity.getAd_image());
        bindString(stmt, 10, entity.getAd_id());
        bindString(stmt, 11, entity.getDescript());
        stmt.bindLong(12, entity.getCate_id());
        stmt.bindLong(13, entity.getBanner_type());
    }

    /** Same binding as above, for a raw Android statement. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MainBannerResult entity) {
        // Wrapping lets both statement types share one binding order, so only the other method
        // needs edits when columns change.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor, 0 for a plain query and higher
        // when the row also holds other columns; each field is read at offset plus its column
        // number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    private static String readString(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    public MainBannerResult readEntity(Cursor cursor, int offset) {
        // Argument order must match the constructor's parameter order, which is the column order;
        // swapping two text columns would still compile and silently mix the fields.
        return new MainBannerResult( //
                readKey(cursor, offset), // keyId
                readString(cursor, offset + 1), // id
                readString(cursor, offset + 2), // image
                readString(cursor, offset + 3), // links
                readString(cursor, offset + 4), // name
                cursor.getInt(offset + 5), // sort
                readString(cursor, offset + 6), // type
                readString(cursor, offset + 7), // json_data
                readString(cursor, offset + 8), // ad_image
                readString(cursor, offset + 9), // ad_id
                readString(cursor, offset + 10), // descript
                cursor.getInt(offset + 11), // cate_id
                cursor.getInt(offset + 12) // banner_type
        );
    }

    @Override
    public void readEntity(Cursor cursor, MainBannerResult entity, int offset) {
        // Refreshes an object in place, as on a greenDAO refresh; it must read the same columns in
        // the same order as the constructor call above.
        entity.setKeyId(readKey(cursor, offset));
        entity.setId(readString(cursor, offset + 1));
        entity.setImage(readString(cursor, offset + 2));
        entity.setLinks(readString(cursor, offset + 3));
        entity.setName(readString(cursor, offset + 4));
        entity.setSort(cursor.getInt(offset + 5));
        entity.setType(readString(cursor, offset + 6));
        entity.setJson_data(readString(cursor, offset + 7));
        entity.setAd_image(readString(cursor, offset + 8));
        entity.setAd_id(readString(cursor, offset + 9));
        entity.setDescript(readString(cursor, offset + 10));
        entity.setCate_id(cursor.getInt(offset + 11));
        entity.setBanner_type(cursor.getInt(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(MainBannerResult entity, long rowId) {
        // rowId is the SQLite rowid of the new row, which for an INTEGER PRIMARY KEY column is the
        // _id itself, so keyId now matches the stored key.
        entity.setKeyId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MainBannerResult entity) {
        // Returns null both for a null entity and for an object not yet inserted.
        return entity != null ? entity.getKeyId() : null;
    }

    @Override
    public boolean hasKey(MainBannerResult entity) {
        return entity.getKeyId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true because the object has setters, so the in-place readEntity and updateKeyAfterInsert
        // can change it.
        return true;
    }
}
