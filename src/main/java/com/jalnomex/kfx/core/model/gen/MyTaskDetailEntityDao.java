/*
 * Maps MyTaskDetailEntity objects to a one-column table whose only column, a TEXT id, is also the
 * primary key. greenDAO's AbstractDao calls the overrides here. bindValues fills parameter 1 from
 * getId, and the readers take cursor column offset + 0. Because a TEXT key is not the SQLite row
 * id, the key after an insert is the id the entity already carries, not the returned row id.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.MyTaskDetailEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MY_TASK_DETAIL_ENTITY", keyed by id.
 */
public class MyTaskDetailEntityDao extends AbstractDao<MyTaskDetailEntity, String> {

    public static final String TABLENAME = "MY_TASK_DETAIL_ENTITY";

    /**
     * Properties of entity MyTaskDetailEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and primary key; every reader and binder here addresses it as cursor position
         * offset + 0 or as parameter 1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
    }


    public MyTaskDetailEntityDao(DaoConfig config) {
        super(config);
    }

    public MyTaskDetailEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MY_TASK_DETAIL_ENTITY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL );"); // 0: id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_TASK_DETAIL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyTaskDetailEntity entity) {
        // Clearing leaves parameter 1 NULL when the id is null, and the NOT NULL primary key then
        // makes SQLite reject the insert instead of storing a keyless row.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MyTaskDetailEntity entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key can come back null only if the column is NULL, which the schema forbids.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public MyTaskDetailEntity readEntity(Cursor cursor, int offset) {
        MyTaskDetailEntity entity = new MyTaskDetailEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MyTaskDetailEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }

    @Override
    protected final String updateKeyAfterInsert(MyTaskDetailEntity entity, long rowId) {
        // rowId is ignored because the TEXT key is separate from the SQLite row id, so the id the
        // entity already holds is the key.
        return entity.getId();
    }

    @Override
    public String getKey(MyTaskDetailEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyTaskDetailEntity entity) {
        // True exactly when the entity carries a non-null id; unlike getKey, a null entity throws
        // a NullPointerException here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
