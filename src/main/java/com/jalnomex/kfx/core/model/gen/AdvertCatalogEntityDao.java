/*
 * Maps AdvertCatalogEntity objects to rows of the ADVERT_CATALOG_ENTITY table through greenDAO's
 * AbstractDao callbacks. Properties fixes each field's column position, and createTable lays the
 * columns out in that same order. bindValues writes each field to the statement parameter at its
 * position plus one, and readEntity reads it back from the cursor at offset plus its position. The
 * key is a primitive long held in the last column, "_id", which SQLite treats as the row id, so
 * inserts hand it back through updateKeyAfterInsert.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.AdvertCatalogEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ADVERT_CATALOG_ENTITY", keyed by the catalog id.
 */
public class AdvertCatalogEntityDao extends AbstractDao<AdvertCatalogEntity, Long> {

    public static final String TABLENAME = "ADVERT_CATALOG_ENTITY";

    /**
     * Properties of entity AdvertCatalogEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's index in the table and in cursors, and the fourth argument
         * marks the key; reordering one means changing createTable, bindValues and readEntity to
         * match.
         */
        public final static Property OrderNumber = new Property(0, int.class, "orderNumber", false, "ORDER_NUMBER");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
        public final static Property Id = new Property(3, long.class, "id", true, "_id");
    }


    public AdvertCatalogEntityDao(DaoConfig config) {
        super(config);
    }

    public AdvertCatalogEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this adds IF NOT EXISTS, so a repeat call on an existing table
        // does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADVERT_CATALOG_ENTITY\" (" +
                "\"ORDER_NUMBER\" INTEGER NOT NULL ," + // 0: orderNumber
                "\"NAME\" TEXT," + // 1: name
                "\"ICON\" TEXT," + // 2: icon
                "\"_id\" INTEGER PRIMARY KEY NOT NULL );"); // 3: id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADVERT_CATALOG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdvertCatalogEntity entity) {
        // clearBindings resets every parameter to NULL, so a null name or icon skipped below is
        // stored as NULL rather than as a value left from the previous entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getOrderNumber());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
        // The id is always bound and never left for SQLite to pick, so an entity with id 0 is
        // written with _id 0.
        stmt.bindLong(4, entity.getId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AdvertCatalogEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getOrderNumber());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
        stmt.bindLong(4, entity.getId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 3, so with offset 0 the id comes from cursor column 3.
        return cursor.getLong(offset + 3);
    }

    @Override
    public AdvertCatalogEntity readEntity(Cursor cursor, int offset) {
        AdvertCatalogEntity entity = new AdvertCatalogEntity(
            cursor.getInt(offset + 0), // orderNumber
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // icon
            cursor.getLong(offset + 3) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AdvertCatalogEntity entity, int offset) {
        entity.setOrderNumber(cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setId(cursor.getLong(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(AdvertCatalogEntity entity, long rowId) {
        // Because "_id" is an INTEGER PRIMARY KEY, the rowId returned by the insert equals the
        // stored _id, and this copies it into the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AdvertCatalogEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdvertCatalogEntity entity) {
        // Always throws, because the id is a primitive long that has no null state to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
