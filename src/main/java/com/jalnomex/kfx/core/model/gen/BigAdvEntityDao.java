/*
 * Stores BigAdvEntity objects in BIG_ADV_ENTITY through greenDAO's AbstractDao callbacks; the
 * table has a single text column, which is also its primary key. bindValues writes the id as
 * statement parameter 1, and the readers take it from cursor column offset plus 0. Since the key
 * comes from the entity, the database row id plays no part.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.BigAdvEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BIG_ADV_ENTITY", keyed by id.
 */
public class BigAdvEntityDao extends AbstractDao<BigAdvEntity, String> {

    public static final String TABLENAME = "BIG_ADV_ENTITY";

    /**
     * Properties of entity BigAdvEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
    }


    public BigAdvEntityDao(DaoConfig config) {
        super(config);
    }

    public BigAdvEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is TEXT PRIMARY KEY NOT NULL, so each id appears at most once and a row without one
        // is refused.
        db.execSQL("CREATE TABLE " + constraint + "\"BIG_ADV_ENTITY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL );"); // 0: id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BIG_ADV_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BigAdvEntity entity) {
        // Clearing first leaves parameter 1 NULL when the id is null, so such an insert fails the
        // NOT NULL constraint instead of reusing the previous entity's id.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BigAdvEntity entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL column yields null instead of a string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public BigAdvEntity readEntity(Cursor cursor, int offset) {
        BigAdvEntity entity = new BigAdvEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BigAdvEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }

    @Override
    protected final String updateKeyAfterInsert(BigAdvEntity entity, long rowId) {
        // The key is the entity's own text id, so the numeric rowId from SQLite is ignored and the
        // id is returned unchanged.
        return entity.getId();
    }

    @Override
    public String getKey(BigAdvEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BigAdvEntity entity) {
        // True only when the entity carries an id; the entity itself must be non-null here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
