/*
 * Maps MemberAssetEntity objects to and from a SQLite table of six long amounts that has no
 * primary key column, so the key type is Void. Every column is NOT NULL and is read and written as
 * a long, so bindValues binds all six unconditionally and readEntity needs no null checks. Each
 * key method returns null or false, so this class never singles out a row by key.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.MemberAssetEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MEMBER_ASSET_ENTITY", which has no primary key (the key type is Void).
 */
public class MemberAssetEntityDao extends AbstractDao<MemberAssetEntity, Void> {

    public static final String TABLENAME = "MEMBER_ASSET_ENTITY";

    /**
     * Properties of entity MemberAssetEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, so bind index 1 and cursor column offset + 0; the other five follow in order,
         * and none is flagged as a primary key.
         */
        public final static Property CashAsset = new Property(0, long.class, "cashAsset", false, "CASH_ASSET");
        public final static Property ConsumableAsset = new Property(1, long.class, "consumableAsset", false, "CONSUMABLE_ASSET");
        public final static Property DataAsset = new Property(2, long.class, "dataAsset", false, "DATA_ASSET");
        public final static Property EducationalAsset = new Property(3, long.class, "educationalAsset", false, "EDUCATIONAL_ASSET");
        public final static Property CreditAsset = new Property(4, long.class, "creditAsset", false, "CREDIT_ASSET");
        public final static Property BuildAsset = new Property(5, long.class, "buildAsset", false, "BUILD_ASSET");
    }


    public MemberAssetEntityDao(DaoConfig config) {
        super(config);
    }

    public MemberAssetEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true turns this into CREATE TABLE IF NOT EXISTS, which does nothing on an
        // existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MEMBER_ASSET_ENTITY\" (" +
                "\"CASH_ASSET\" INTEGER NOT NULL ," + // 0: cashAsset
                "\"CONSUMABLE_ASSET\" INTEGER NOT NULL ," + // 1: consumableAsset
                "\"DATA_ASSET\" INTEGER NOT NULL ," + // 2: dataAsset
                "\"EDUCATIONAL_ASSET\" INTEGER NOT NULL ," + // 3: educationalAsset
                "\"CREDIT_ASSET\" INTEGER NOT NULL ," + // 4: creditAsset
                "\"BUILD_ASSET\" INTEGER NOT NULL );"); // 5: buildAsset
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping an absent table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEMBER_ASSET_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MemberAssetEntity entity) {
        // Clearing drops any values left from an earlier use of the statement; every parameter is
        // rebound anyway, because no column here can be null.
        stmt.clearBindings();
        // Parameters 1 to 6 match ordinals 0 to 5, one higher because SQL bind indices start at 1.
        stmt.bindLong(1, entity.getCashAsset());
        stmt.bindLong(2, entity.getConsumableAsset());
        stmt.bindLong(3, entity.getDataAsset());
        stmt.bindLong(4, entity.getEducationalAsset());
        stmt.bindLong(5, entity.getCreditAsset());
        stmt.bindLong(6, entity.getBuildAsset());
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement; keep both in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MemberAssetEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCashAsset());
        stmt.bindLong(2, entity.getConsumableAsset());
        stmt.bindLong(3, entity.getDataAsset());
        stmt.bindLong(4, entity.getEducationalAsset());
        stmt.bindLong(5, entity.getCreditAsset());
        stmt.bindLong(6, entity.getBuildAsset());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read from the cursor.
        return null;
    }

    @Override
    public MemberAssetEntity readEntity(Cursor cursor, int offset) {
        // Reads the columns in ordinal order from offset; since all are NOT NULL, getLong is used
        // with no isNull check.
        MemberAssetEntity entity = new MemberAssetEntity(
            cursor.getLong(offset + 0), // cashAsset
            cursor.getLong(offset + 1), // consumableAsset
            cursor.getLong(offset + 2), // dataAsset
            cursor.getLong(offset + 3), // educationalAsset
            cursor.getLong(offset + 4), // creditAsset
            cursor.getLong(offset + 5) // buildAsset
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MemberAssetEntity entity, int offset) {
        // Overwrites every field of an existing instance, using the same offsets as the
        // constructor form.
        entity.setCashAsset(cursor.getLong(offset + 0));
        entity.setConsumableAsset(cursor.getLong(offset + 1));
        entity.setDataAsset(cursor.getLong(offset + 2));
        entity.setEducationalAsset(cursor.getLong(offset + 3));
        entity.setCreditAsset(cursor.getLong(offset + 4));
        entity.setBuildAsset(cursor.getLong(offset + 5));
     }

    /**
     * Insert produces a row id, but there is no key field to receive it, so the value is
     * discarded.
     */
    @Override
    protected final Void updateKeyAfterInsert(MemberAssetEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(MemberAssetEntity entity) {
        // Returns null for any entity, including null.
        return null;
    }

    @Override
    public boolean hasKey(MemberAssetEntity entity) {
        // Always false, because no entity of this type carries a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // A constant answer that reports the entity type as updateable to AbstractDao.
        return true;
    }

}
