/*
 * Maps UserKbEntity objects to USER_KB_ENTITY, a single-column table whose only field, total, is
 * nullable TEXT. The table has no primary key, so each key method returns null or false and no row
 * is identified by key. Entities are written and read purely by column position.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.UserKbEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_KB_ENTITY", which has no primary key (the key type is Void).
 */
public class UserKbEntityDao extends AbstractDao<UserKbEntity, Void> {

    public static final String TABLENAME = "USER_KB_ENTITY";

    /**
     * Properties of entity UserKbEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Total = new Property(0, String.class, "total", false, "TOTAL");
    }


    public UserKbEntityDao(DaoConfig config) {
        super(config);
    }

    public UserKbEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No PRIMARY KEY column is declared, so SQLite's implicit rowid is the only row
        // identifier, and nothing here reads it.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_KB_ENTITY\" (" +
                "\"TOTAL\" TEXT);"); // 0: total
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_KB_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds total at parameter 1 after clearing, so a null total is stored as NULL rather than a
     * value left from a previous entity. The SQLiteStatement overload below must match it.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserKbEntity entity) {
        stmt.clearBindings();

        String total = entity.getTotal();
        if (total != null) {
            stmt.bindString(1, total);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserKbEntity entity) {
        stmt.clearBindings();

        String total = entity.getTotal();
        if (total != null) {
            stmt.bindString(1, total);
        }
    }

    /**
     * With Void keys there is nothing to read, so null is returned without touching the cursor.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * Reads total from the cursor column at offset, giving null if that column is NULL.
     */
    @Override
    public UserKbEntity readEntity(Cursor cursor, int offset) {
        UserKbEntity entity = new UserKbEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // total
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserKbEntity entity, int offset) {
        entity.setTotal(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }

    /**
     * The rowId from the insert is discarded because the Void key type cannot hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(UserKbEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(UserKbEntity entity) {
        return null;
    }

    /**
     * Returns false for every entity, consistent with getKey returning null.
     */
    @Override
    public boolean hasKey(UserKbEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
