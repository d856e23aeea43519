/*
 * Stores VideoAdvEntity objects in a one-column SQLite table whose only column, ID, is the text
 * primary key, using greenDAO's AbstractDao. On writes, bindValues puts the entity's id into
 * statement slot 1. On reads, readEntity and readKey take the column at the cursor offset. The key
 * is the entity's own string id, not a row id, so updateKeyAfterInsert returns that id and hasKey
 * only checks it for null.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.VideoAdvEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_ADV_ENTITY", keyed by id.
 */
public class VideoAdvEntityDao extends AbstractDao<VideoAdvEntity, String> {

    public static final String TABLENAME = "VIDEO_ADV_ENTITY";

    /**
     * Properties of entity VideoAdvEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, Java type String, property "id", primary key true, column "ID"; QueryBuilder
         * conditions on the id go through this object.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
    }


    public VideoAdvEntityDao(DaoConfig config) {
        super(config);
    }

    public VideoAdvEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_ADV_ENTITY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL );"); // 0: id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_ADV_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoAdvEntity entity) {
        // Clearing first stops a reused statement from keeping the previous entity's id. When the
        // id is null, slot 1 stays unbound and so NULL, which the NOT NULL key column refuses.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    /**
     * This is the Android SQLiteStatement twin of the method above; the two must bind the same
     * slots.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoAdvEntity entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor, so it is non-zero when
        // the row also holds other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public VideoAdvEntity readEntity(Cursor cursor, int offset) {
        VideoAdvEntity entity = new VideoAdvEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoAdvEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }

    /**
     * The rowId is ignored because the key is the string id the entity already carries.
     */
    @Override
    protected final String updateKeyAfterInsert(VideoAdvEntity entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(VideoAdvEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoAdvEntity entity) {
        // Unlike getKey, there is no null check here, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
