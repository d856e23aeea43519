/*
 * Connects CityShareEntitiy objects to the CITY_SHARE_ENTITIY table for greenDAO; the table has
 * one text column, ID, which is its primary key. bindValues puts the id in parameter 1 for
 * inserts, and readKey and readEntity take it from cursor column offset plus 0. Because the key is
 * the entity's own string, the insert's row id is discarded.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.CityShareEntitiy;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CITY_SHARE_ENTITIY", keyed by id.
 */
public class CityShareEntitiyDao extends AbstractDao<CityShareEntitiy, String> {

    public static final String TABLENAME = "CITY_SHARE_ENTITIY";

    /**
     * Properties of entity CityShareEntitiy.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
    }


    public CityShareEntitiyDao(DaoConfig config) {
        super(config);
    }

    public CityShareEntitiyDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The key is TEXT PRIMARY KEY NOT NULL, so SQLite refuses an insert of an id that already
        // exists or of a null id.
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_SHARE_ENTITIY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL );"); // 0: id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_SHARE_ENTITIY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityShareEntitiy entity) {
        // clearBindings resets parameter 1 to NULL before the null check, so a skipped id cannot
        // inherit one bound for an earlier entity.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CityShareEntitiy entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL key column is returned as null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public CityShareEntitiy readEntity(Cursor cursor, int offset) {
        CityShareEntitiy entity = new CityShareEntitiy(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CityShareEntitiy entity, int offset) {
        // Refreshes an existing entity from the current cursor row rather than creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }

    @Override
    protected final String updateKeyAfterInsert(CityShareEntitiy entity, long rowId) {
        // The id the entity already has is the key, so rowId is not needed.
        return entity.getId();
    }

    @Override
    public String getKey(CityShareEntitiy entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CityShareEntitiy entity) {
        // Returns false only when the id is null; the entity argument itself must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
