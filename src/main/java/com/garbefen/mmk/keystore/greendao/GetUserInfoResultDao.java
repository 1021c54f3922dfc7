/*
 * Maps GetUserInfoResult objects to rows of the SQLite table GET_USER_INFO_RESULT for greenDAO's
 * AbstractDao, which calls the hooks defined here. Writes go through bindValues, which copies each
 * field into a 1-based statement parameter. Reads go through readKey and the two readEntity
 * methods, which pull the fields back from a cursor starting at a column offset. Properties, the
 * CREATE TABLE text, the bind indexes and the cursor indexes share one column order, so the field
 * with property ordinal n is bound at parameter n + 1 and read at offset + n. Only wallet_data
 * passes through WalletDataConvert, between a WalletData object and the TEXT in the last column.
 */
package com.garbefen.mmk.keystore.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garbefen.mmk.keystore.http.message.result.GetUserInfoResult;
import com.garbefen.mmk.keystore.http.message.result.WalletData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GET_USER_INFO_RESULT".
*/
public class GetUserInfoResultDao extends AbstractDao<GetUserInfoResult, Long> {

    /**
     * The same table name is also written out as a literal in createTable and dropTable rather
     * than taken from this constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "GET_USER_INFO_RESULT";

    /**
     * Properties of entity GetUserInfoResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal must equal the column's position in createTable and the cursor offset
         * used in readEntity. Id is the only primary key and maps to the column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Avatar = new Property(1, String.class, "avatar", false, "AVATAR");
        public final static Property Income = new Property(2, String.class, "income", false, "INCOME");
        /**
         * Properties typed int.class map to NOT NULL INTEGER columns and are always bound, while
         * String.class and Long.class properties map to nullable columns that are left unbound
         * when the field is null.
         */
        public final static Property Marriage = new Property(3, int.class, "marriage", false, "MARRIAGE");
        public final static Property Nickname = new Property(4, String.class, "nickname", false, "NICKNAME");
        public final static Property Sex = new Property(5, int.class, "sex", false, "SEX");
        public final static Property Username = new Property(6, String.class, "username", false, "USERNAME");
        public final static Property Workplace = new Property(7, String.class, "workplace", false, "WORKPLACE");
        public final static Property Birthday = new Property(8, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Area_name = new Property(9, String.class, "area_name", false, "AREA_NAME");
        public final static Property Province_name = new Property(10, String.class, "province_name", false, "PROVINCE_NAME");
        public final static Property City_name = new Property(11, String.class, "city_name", false, "CITY_NAME");
        public final static Property Realname = new Property(12, String.class, "realname", false, "REALNAME");
        public final static Property Area = new Property(13, int.class, "area", false, "AREA");
        public final static Property City = new Property(14, int.class, "city", false, "CITY");
        public final static Property Province = new Property(15, int.class, "province", false, "PROVINCE");
        public final static Property Role_id = new Property(16, Long.class, "role_id", false, "ROLE_ID");
        public final static Property Account_type = new Property(17, String.class, "account_type", false, "ACCOUNT_TYPE");
        public final static Property Role_name = new Property(18, String.class, "role_name", false, "ROLE_NAME");
        public final static Property Referee_uid = new Property(19, int.class, "referee_uid", false, "REFEREE_UID");
        public final static Property Referee_phone = new Property(20, String.class, "referee_phone", false, "REFEREE_PHONE");
        public final static Property Referee_realname = new Property(21, String.class, "referee_realname", false, "REFEREE_REALNAME");
        public final static Property Referee_rolename = new Property(22, String.class, "referee_rolename", false, "REFEREE_ROLENAME");
        public final static Property Has_trade_password = new Property(23, int.class, "has_trade_password", false, "HAS_TRADE_PASSWORD");
        public final static Property Is_plus = new Property(24, int.class, "is_plus", false, "IS_PLUS");
        public final static Property Is_home_plus_entrance = new Property(25, int.class, "is_home_plus_entrance", false, "IS_HOME_PLUS_ENTRANCE");
        public final static Property Is_plus_entrance = new Property(26, int.class, "is_plus_entrance", false, "IS_PLUS_ENTRANCE");
        public final static Property Super_code = new Property(27, String.class, "super_code", false, "SUPER_CODE");
        public final static Property Super_qcode = new Property(28, String.class, "super_qcode", false, "SUPER_QCODE");
        public final static Property Is_consultant = new Property(29, int.class, "is_consultant", false, "IS_CONSULTANT");
        /**
         * Declared as String.class even though the entity field is a WalletData, because the
         * column stores the converter's TEXT form; queries on this property compare against that
         * text.
         */
        public final static Property Wallet_data = new Property(30, String.class, "wallet_data", false, "WALLET_DATA");
    }

    /**
     * One converter instance per DAO, used in both bindValues overloads for writing and in both
     * readEntity methods for reading, so the stored text and the parsed object always go through
     * the same conversion pair.
     */
    private final WalletDataConvert wallet_dataConverter = new WalletDataConvert();

    public GetUserInfoResultDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor but also hands the DaoSession to the base class.
     */
    public GetUserInfoResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "GET_USER_INFO_RESULT" (...), so calling it on an existing table does nothing; with
        // false an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the cursor positions readEntity uses, so inserting or moving a
        // column requires shifting every later ordinal in Properties and every later bind index
        // and offset below. AUTOINCREMENT on _id means a row inserted with a NULL id receives a
        // new key that is never reused from deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"GET_USER_INFO_RESULT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AVATAR\" TEXT," + // 1: avatar
                "\"INCOME\" TEXT," + // 2: income
                "\"MARRIAGE\" INTEGER NOT NULL ," + // 3: marriage
                "\"NICKNAME\" TEXT," + // 4: nickname
                "\"SEX\" INTEGER NOT NULL ," + // 5: sex
                "\"USERNAME\" TEXT," + // 6: username
                "\"WORKPLACE\" TEXT," + // 7: workplace
                "\"BIRTHDAY\" TEXT," + // 8: birthday
                "\"AREA_NAME\" TEXT," + // 9: area_name
                "\"PROVINCE_NAME\" TEXT," + // 10: province_name
                "\"CITY_NAME\" TEXT," + // 11: city_name
                "\"REALNAME\" TEXT," + // 12: realname
                "\"AREA\" INTEGER NOT NULL ," + // 13: area
                "\"CITY\" INTEGER NOT NULL ," + // 14: city
                "\"PROVINCE\" INTEGER NOT NULL ," + // 15: province
                "\"ROLE_ID\" INTEGER," + // 16: role_id
                "\"ACCOUNT_TYPE\" TEXT," + // 17: account_type
                "\"ROLE_NAME\" TEXT," + // 18: role_name
                "\"REFEREE_UID\" INTEGER NOT NULL ," + // 19: referee_uid
                "\"REFEREE_PHONE\" TEXT," + // 20: referee_phone
                "\"REFEREE_REALNAME\" TEXT," + // 21: referee_realname
                "\"REFEREE_ROLENAME\" TEXT," + // 22: referee_rolename
                "\"HAS_TRADE_PASSWORD\" INTEGER NOT NULL ," + // 23: has_trade_password
                "\"IS_PLUS\" INTEGER NOT NULL ," + // 24: is_plus
                "\"IS_HOME_PLUS_ENTRANCE\" INTEGER NOT NULL ," + // 25: is_home_plus_entrance
                "\"IS_PLUS_ENTRANCE\" INTEGER NOT NULL ," + // 26: is_plus_entrance
                "\"SUPER_CODE\" TEXT," + // 27: super_code
                "\"SUPER_QCODE\" TEXT," + // 28: super_qcode
                "\"IS_CONSULTANT\" INTEGER NOT NULL ," + // 29: is_consultant
                "\"WALLET_DATA\" TEXT);"); // 30: wallet_data
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; with true
        // it is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GET_USER_INFO_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GetUserInfoResult entity) {
        // Statements are reused between inserts, and SQLite keeps earlier bindings until they are
        // cleared; without this call a null field would be skipped below and silently keep the
        // value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id is left unbound, so the insert writes NULL into _id and SQLite assigns the
        // next key, which updateKeyAfterInsert then copies back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(2, avatar);
        }
 
        String income = entity.getIncome();
        if (income != null) {
            stmt.bindString(3, income);
        }
        // Primitive int fields cannot be null, so they are bound unconditionally and satisfy the
        // NOT NULL constraint on their columns; for example marriage, with ordinal 3, goes to
        // parameter 4.
        stmt.bindLong(4, entity.getMarriage());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(5, nickname);
        }
        stmt.bindLong(6, entity.getSex());
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(7, username);
        }
 
        String workplace = entity.getWorkplace();
        if (workplace != null) {
            stmt.bindString(8, workplace);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(9, birthday);
        }
 
        String area_name = entity.getArea_name();
        if (area_name != null) {
            stmt.bindString(10, area_name);
        }
 
        String province_name = entity.getProvince_name();
        if (province_name != null) {
            stmt.bindString(11, province_name);
        }
 
        String city_name = entity.getCity_name();
        if (city_name != null) {
            stmt.bindString(12, city_name);
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(13, realname);
        }
        // Area, city and province are ordinals 13, 14 and 15, hence parameters 14, 15 and 16.
        stmt.bindLong(14, entity.getArea());
        stmt.bindLong(15, entity.getCity());
        stmt.bindLong(16, entity.getProvince());
 
        // role_id is a boxed Long, unlike the other numeric fields, so it is the only nullable
        // integer column besides the key and gets the same null check as the strings.
        Long role_id = entity.getRole_id();
        if (role_id != null) {
            stmt.bindLong(17, role_id);
        }
 
        String account_type = entity.getAccount_type();
        if (account_type != null) {
            stmt.bindString(18, account_type);
        }
 
        String role_name = entity.getRole_name();
        if (role_name != null) {
            stmt.bindString(19, role_name);
        }
        stmt.bindLong(20, entity.getReferee_uid());
 
        String referee_phone = entity.getReferee_phone();
        if (referee_phone != null) {
            stmt.bindString(21, referee_phone);
        }
 
        String referee_realname = entity.getReferee_realname();
        if (referee_realname != null) {
            stmt.bindString(22, referee_realname);
        }
 
        String referee_rolename = entity.getReferee_rolename();
        if (referee_rolename != null) {
            stmt.bindString(23, referee_rolename);
        }
        stmt.bindLong(24, entity.getHas_trade_password());
        stmt.bindLong(25, entity.getIs_plus());
        stmt.bindLong(26, entity.getIs_home_plus_entrance());
        stmt.bindLong(27, entity.getIs_plus_entrance());
 
        String super_code = entity.getSuper_code();
        if (super_code != null) {
            stmt.bindString(28, super_code);
        }
 
        String super_qcode = entity.getSuper_qcode();
        if (super_qcode != null) {
            stmt.bindString(29, super_qcode);
        }
        // is_consultant has ordinal 29, so it is parameter 30, leaving 31 as the final parameter
        // for wallet_data.
        stmt.bindLong(30, entity.getIs_consultant());
 
        // The WalletData object is turned into text by the converter before binding; a null wallet
        // skips the converter entirely and leaves the column NULL.
        WalletData wallet_data = entity.getWallet_data();
        if (wallet_data != null) {
            stmt.bindString(31, wallet_dataConverter.convertToDatabaseValue(wallet_data));
        }
    }

    /**
     * Same binding sequence as the DatabaseStatement overload but on the raw Android
     * SQLiteStatement; the two bodies must be kept identical, or rows written through one path
     * would differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GetUserInfoResult entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(2, avatar);
        }
 
        String income = entity.getIncome();
        if (income != null) {
            stmt.bindString(3, income);
        }
        stmt.bindLong(4, entity.getMarriage());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(5, nickname);
        }
        stmt.bindLong(6, entity.getSex());
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(7, username);
        }
 
        String workplace = entity.getWorkplace();
        if (workplace != null) {
            stmt.bindString(8, workplace);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(9, birthday);
        }
 
        String area_name = entity.getArea_name();
        if (area_name != null) {
            stmt.bindString(10, area_name);
        }
 
        String province_name = entity.getProvince_name();
        if (province_name != null) {
            stmt.bindString(11, province_name);
        }
 
        String city_name = entity.getCity_name();
        if (city_name != null) {
            stmt.bindString(12, city_name);
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(13, realname);
        }
        stmt.bindLong(14, entity.getArea());
        stmt.bindLong(15, entity.getCity());
        stmt.bindLong(16, entity.getProvince());
 
        Long role_id = entity.getRole_id();
        if (role_id != null) {
            stmt.bindLong(17, role_id);
        }
 
        String account_type = entity.getAccount_type();
        if (account_type != null) {
            stmt.bindString(18, account_type);
        }
 
        String role_name = entity.getRole_name();
        if (role_name != null) {
            stmt.bindString(19, role_name);
        }
        stmt.bindLong(20, entity.getReferee_uid());
 
        String referee_phone = entity.getReferee_phone();
        if (referee_phone != null) {
            stmt.bindString(21, referee_phone);
        }
 
        String referee_realname = entity.getReferee_realname();
        if (referee_realname != null) {
            stmt.bindString(22, referee_realname);
        }
 
        String referee_rolename = entity.getReferee_rolename();
        if (referee_rolename != null) {
            stmt.bindString(23, referee_rolename);
        }
        stmt.bindLong(24, entity.getHas_trade_password());
        stmt.bindLong(25, entity.getIs_plus());
        stmt.bindLong(26, entity.getIs_home_plus_entrance());
        stmt.bindLong(27, entity.getIs_plus_entrance());
 
        String super_code = entity.getSuper_code();
        if (super_code != null) {
            stmt.bindString(28, super_code);
        }
 
        String super_qcode = entity.getSuper_qcode();
        if (super_qcode != null) {
            stmt.bindString(29, super_qcode);
        }
        stmt.bindLong(30, entity.getIs_consultant());
 
        WalletData wallet_data = entity.getWallet_data();
        if (wallet_data != null) {
            stmt.bindString(31, wallet_dataConverter.convertToDatabaseValue(wallet_data));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key column so the base class can look up an entity without
        // building it; a NULL _id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GetUserInfoResult readEntity(Cursor cursor, int offset) {
        // Arguments are passed in property-ordinal order and must match the GetUserInfoResult
        // constructor's parameter order exactly, since several adjacent parameters share a type
        // and a swap would compile but scramble fields. With offset 0 the id comes from column 0
        // and wallet_data from column 30; with offset 5, as when this entity's columns follow
        // others in a joined cursor, they come from columns 5 and 35.
        GetUserInfoResult entity = new GetUserInfoResult( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // avatar
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // income
            cursor.getInt(offset + 3), // marriage
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickname
            cursor.getInt(offset + 5), // sex
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // username
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // workplace
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // birthday
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // area_name
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // province_name
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // city_name
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // realname
            cursor.getInt(offset + 13), // area
            cursor.getInt(offset + 14), // city
            cursor.getInt(offset + 15), // province
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // role_id
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // account_type
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // role_name
            cursor.getInt(offset + 19), // referee_uid
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // referee_phone
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // referee_realname
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // referee_rolename
            cursor.getInt(offset + 23), // has_trade_password
            cursor.getInt(offset + 24), // is_plus
            cursor.getInt(offset + 25), // is_home_plus_entrance
            cursor.getInt(offset + 26), // is_plus_entrance
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // super_code
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // super_qcode
            cursor.getInt(offset + 29), // is_consultant
            cursor.isNull(offset + 30) ? null : wallet_dataConverter.convertToEntityProperty(cursor.getString(offset + 30)) // wallet_data
        );
        // A new object is returned on every call; the in-place overload below is the one that
        // fills an existing instance.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GetUserInfoResult entity, int offset) {
        // Overwrites every field of the given entity, the id included, with the row's values,
        // using the same offsets and null handling as the constructor path above, so both readers
        // must change together when a column is added.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAvatar(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIncome(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMarriage(cursor.getInt(offset + 3));
        entity.setNickname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSex(cursor.getInt(offset + 5));
        entity.setUsername(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWorkplace(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBirthday(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setArea_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProvince_name(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCity_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRealname(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setArea(cursor.getInt(offset + 13));
        entity.setCity(cursor.getInt(offset + 14));
        entity.setProvince(cursor.getInt(offset + 15));
        entity.setRole_id(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setAccount_type(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRole_name(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setReferee_uid(cursor.getInt(offset + 19));
        entity.setReferee_phone(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setReferee_realname(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setReferee_rolename(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setHas_trade_password(cursor.getInt(offset + 23));
        entity.setIs_plus(cursor.getInt(offset + 24));
        entity.setIs_home_plus_entrance(cursor.getInt(offset + 25));
        entity.setIs_plus_entrance(cursor.getInt(offset + 26));
        entity.setSuper_code(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setSuper_qcode(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setIs_consultant(cursor.getInt(offset + 29));
        // Each call produces a fresh WalletData from the text, replacing any object the entity
        // held before.
        entity.setWallet_data(cursor.isNull(offset + 30) ? null : wallet_dataConverter.convertToEntityProperty(cursor.getString(offset + 30)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GetUserInfoResult entity, long rowId) {
        // rowId is the value SQLite reports for the inserted row, which for this INTEGER PRIMARY
        // KEY table is the _id itself, so writing it into the entity keeps the object and its row
        // linked for later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GetUserInfoResult entity) {
        // A null entity gives a null key instead of an exception, so callers may pass null here.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GetUserInfoResult entity) {
        // Unlike getKey, this dereferences the entity directly, so it requires a non-null
        // argument; an entity whose id is still null counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true signals to the base class that entities of this type may be changed in
        // place, as updateKeyAfterInsert and the in-place readEntity both do through the setters.
        return true;
    }
    
}
