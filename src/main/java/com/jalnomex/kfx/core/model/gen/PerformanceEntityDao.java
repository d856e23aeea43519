/*
 * Maps PerformanceEntity objects to an eleven-column SQLite table through greenDAO's AbstractDao,
 * which calls these overrides to create and drop the table, bind entity fields for inserts and
 * updates, and rebuild entities from query rows. The primary key is the long id, placed third in
 * the column list. It is therefore cursor column offset + 2 and statement parameter 3. The shared
 * contract is positional: each property ordinal n is cursor column offset + n and statement
 * parameter n + 1, so the schema, both binders and both readers must keep the same order.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.PerformanceEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PERFORMANCE_ENTITY", keyed by id.
 */
public class PerformanceEntityDao extends AbstractDao<PerformanceEntity, Long> {

    /**
     * Same name as the literal in createTable and dropTable, which do not refer to this constant,
     * so all three change together.
     */
    public static final String TABLENAME = "PERFORMANCE_ENTITY";

    /**
     * Properties of entity PerformanceEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals follow the CREATE TABLE column order, not the key position; the key sits at
         * ordinal 2 between ordinary columns, and every positional read or bind below depends on
         * that.
         */
        public final static Property IsTitle = new Property(0, boolean.class, "isTitle", false, "IS_TITLE");
        public final static Property ItemTitle = new Property(1, String.class, "itemTitle", false, "ITEM_TITLE");
        public final static Property Id = new Property(2, long.class, "id", true, "_id");
        public final static Property Income = new Property(3, int.class, "income", false, "INCOME");
        /**
         * shareCount and viewCount are strings stored as TEXT, while income, shareId and
         * createDateMills are numeric NOT NULL columns; changing a Java type here must be mirrored
         * in the schema, both binders and both readers.
         */
        public final static Property ShareCount = new Property(4, String.class, "shareCount", false, "SHARE_COUNT");
        public final static Property ShareId = new Property(5, long.class, "shareId", false, "SHARE_ID");
        public final static Property ViewCount = new Property(6, String.class, "viewCount", false, "VIEW_COUNT");
        public final static Property Title = new Property(7, String.class, "title", false, "TITLE");
        public final static Property CreateDate = new Property(8, String.class, "createDate", false, "CREATE_DATE");
        public final static Property CreateDateMills = new Property(9, long.class, "createDateMills", false, "CREATE_DATE_MILLS");
        public final static Property AdvertType = new Property(10, String.class, "advertType", false, "ADVERT_TYPE");
    }


    public PerformanceEntityDao(DaoConfig config) {
        super(config);
    }

    public PerformanceEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The primitive Java fields isTitle, id, income, shareId and createDateMills become NOT
        // NULL columns, and every String field may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PERFORMANCE_ENTITY\" (" +
                "\"IS_TITLE\" INTEGER NOT NULL ," + // 0: isTitle
                "\"ITEM_TITLE\" TEXT," + // 1: itemTitle
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 2: id
                "\"INCOME\" INTEGER NOT NULL ," + // 3: income
                "\"SHARE_COUNT\" TEXT," + // 4: shareCount
                "\"SHARE_ID\" INTEGER NOT NULL ," + // 5: shareId
                "\"VIEW_COUNT\" TEXT," + // 6: viewCount
                "\"TITLE\" TEXT," + // 7: title
                "\"CREATE_DATE\" TEXT," + // 8: createDate
                "\"CREATE_DATE_MILLS\" INTEGER NOT NULL ," + // 9: createDateMills
                "\"ADVERT_TYPE\" TEXT);"); // 10: advertType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PERFORMANCE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PerformanceEntity entity) {
        // Clearing first matters because null strings are skipped; a skipped parameter is NULL
        // only when no earlier entity's value remains bound to it.
        stmt.clearBindings();
        // isTitle, ordinal 0, is parameter 1 and is stored as 1 for true and 0 for false.
        stmt.bindLong(1, entity.getIsTitle() ? 1L: 0L);

        String itemTitle = entity.getItemTitle();
        if (itemTitle != null) {
            stmt.bindString(2, itemTitle);
        }
        // The id is always bound at parameter 3 (ordinal 2 plus one), so SQLite keeps this value
        // as the row id instead of assigning one.
        stmt.bindLong(3, entity.getId());
        stmt.bindLong(4, entity.getIncome());

        String shareCount = entity.getShareCount();
        if (shareCount != null) {
            stmt.bindString(5, shareCount);
        }
        stmt.bindLong(6, entity.getShareId());

        String viewCount = entity.getViewCount();
        if (viewCount != null) {
            stmt.bindString(7, viewCount);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(9, createDate);
        }
        // createDateMills is bound as a plain long with no null check, matching its NOT NULL
        // column.
        stmt.bindLong(10, entity.getCreateDateMills());

        String advertType = entity.getAdvertType();
        if (advertType != null) {
            stmt.bindString(11, advertType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PerformanceEntity entity) {
        // Must stay identical to the DatabaseStatement binder above, parameter for parameter.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getIsTitle() ? 1L: 0L);

        String itemTitle = entity.getItemTitle();
        if (itemTitle != null) {
            stmt.bindString(2, itemTitle);
        }
        stmt.bindLong(3, entity.getId());
        stmt.bindLong(4, entity.getIncome());

        String shareCount = entity.getShareCount();
        if (shareCount != null) {
            stmt.bindString(5, shareCount);
        }
        stmt.bindLong(6, entity.getShareId());

        String viewCount = entity.getViewCount();
        if (viewCount != null) {
            stmt.bindString(7, viewCount);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(9, createDate);
        }
        stmt.bindLong(10, entity.getCreateDateMills());

        String advertType = entity.getAdvertType();
        if (advertType != null) {
            stmt.bindString(11, advertType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from offset + 2, where the id column sits; no null check is needed because
        // the column is NOT NULL.
        return cursor.getLong(offset + 2);
    }

    @Override
    public PerformanceEntity readEntity(Cursor cursor, int offset) {
        // Nullable TEXT columns go through isNull so a stored NULL becomes Java null, NOT NULL
        // integers are read directly, and isTitle is true for any non-zero stored value.
        PerformanceEntity entity = new PerformanceEntity(
            cursor.getShort(offset + 0) != 0, // isTitle
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // itemTitle
            cursor.getLong(offset + 2), // id
            cursor.getInt(offset + 3), // income
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shareCount
            cursor.getLong(offset + 5), // shareId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // viewCount
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // title
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // createDate
            cursor.getLong(offset + 9), // createDateMills
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // advertType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PerformanceEntity entity, int offset) {
        // Overwrites every field of the given entity from the same positions the constructor call
        // uses.
        entity.setIsTitle(cursor.getShort(offset + 0) != 0);
        entity.setItemTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.getLong(offset + 2));
        entity.setIncome(cursor.getInt(offset + 3));
        entity.setShareCount(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShareId(cursor.getLong(offset + 5));
        entity.setViewCount(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreateDateMills(cursor.getLong(offset + 9));
        entity.setAdvertType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }

    @Override
    protected final Long updateKeyAfterInsert(PerformanceEntity entity, long rowId) {
        // rowId equals the bound id because "_id" is SQLite's row id alias, and storing it back
        // keeps the object consistent; for example, an entity bound with id 7 gets 7 set and
        // returned.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PerformanceEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PerformanceEntity entity) {
        // Every call throws regardless of the entity, so callers choose insert or update
        // themselves rather than asking whether a key is present.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO modify entity objects, as updateKeyAfterInsert does
        // when it sets the id.
        return true;
    }

}
