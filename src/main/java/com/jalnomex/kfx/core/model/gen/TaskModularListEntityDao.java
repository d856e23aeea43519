/*
 * Maps task modular list entities, which hold only a string id, to the single-column
 * TASK_MODULAR_LIST_ENTITY table for greenDAO. The base class writes rows through bindValues and
 * reads them through readKey and readEntity. Because the key is TEXT rather than an integer, the
 * SQLite rowid plays no part, and the entity's own id is the key throughout, including after
 * insert.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.TaskModularListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TASK_MODULAR_LIST_ENTITY", keyed by id.
 */
public class TaskModularListEntityDao extends AbstractDao<TaskModularListEntity, String> {

    public static final String TABLENAME = "TASK_MODULAR_LIST_ENTITY";

    /**
     * Properties of entity TaskModularListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only column: ordinal 0, bound at index 1 and read at cursor position offset + 0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
    }


    public TaskModularListEntityDao(DaoConfig config) {
        super(config);
    }

    public TaskModularListEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is a TEXT primary key declared NOT NULL, so an entity must carry an id before it is
        // inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_MODULAR_LIST_ENTITY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL );"); // 0: id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_MODULAR_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskModularListEntity entity) {
        // Clearing first leaves slot 1 NULL when id is null; such an insert is then rejected by
        // the NOT NULL primary key rather than reusing an id bound for an earlier entity.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskModularListEntity entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key at the entity's offset, giving null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public TaskModularListEntity readEntity(Cursor cursor, int offset) {
        // The constructor takes only the id, read with the same null check as readKey.
        TaskModularListEntity entity = new TaskModularListEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TaskModularListEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }

    @Override
    protected final String updateKeyAfterInsert(TaskModularListEntity entity, long rowId) {
        // The text key is unrelated to the rowid, so rowId is ignored and the id the entity
        // already holds is returned.
        return entity.getId();
    }

    @Override
    public String getKey(TaskModularListEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TaskModularListEntity entity) {
        // True only when an id is set; a null entity here throws a NullPointerException, unlike
        // getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
