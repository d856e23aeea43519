/*
 * Persists CallcardInfoEntity objects in CALLCARD_INFO_ENTITY, whose only column, the text ID, is
 * the primary key. greenDAO calls bindValues to put that id into parameter 1 of insert statements,
 * and readKey or readEntity to pull it back from cursor column offset plus 0. The entity supplies
 * its own key, so nothing depends on SQLite's row id.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.CallcardInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CALLCARD_INFO_ENTITY", keyed by id.
 */
public class CallcardInfoEntityDao extends AbstractDao<CallcardInfoEntity, String> {

    public static final String TABLENAME = "CALLCARD_INFO_ENTITY";

    /**
     * Properties of entity CallcardInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the column index in cursors, and ordinal plus one is the bound parameter;
         * true marks this property as the key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
    }


    public CallcardInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public CallcardInfoEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing ifNotExists true lets a repeat call pass silently when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CALLCARD_INFO_ENTITY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL );"); // 0: id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALLCARD_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CallcardInfoEntity entity) {
        // After clearBindings a null id leaves parameter 1 NULL, which the NOT NULL key column
        // rejects at insert time.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CallcardInfoEntity entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public CallcardInfoEntity readEntity(Cursor cursor, int offset) {
        CallcardInfoEntity entity = new CallcardInfoEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CallcardInfoEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }

    @Override
    protected final String updateKeyAfterInsert(CallcardInfoEntity entity, long rowId) {
        // rowId is unused, because the stored key is the entity's text id, returned as is.
        return entity.getId();
    }

    @Override
    public String getKey(CallcardInfoEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CallcardInfoEntity entity) {
        // Needs a non-null entity, and returns false only when its id is null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True, as the in-place readEntity can overwrite the entity's one field through its
        // setter.
        return true;
    }

}
