/*
 * Maps ShareAdvEntity objects to the SHARE_ADV_ENTITY table for greenDAO's AbstractDao, using
 * deliveryId as the primary key. The key is a primitive long, so it is bound on every insert and
 * read without null checks, and hasKey refuses to answer. The isEnd boolean is stored as INTEGER 1
 * or 0 and read back as nonzero. The Properties ordinals set each field's cursor column and, plus
 * one, its bind parameter, so they and the CREATE TABLE order must stay aligned.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.ShareAdvEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SHARE_ADV_ENTITY": share adverts, keyed by deliveryId and filtered by attention and isEnd.
 */
public class ShareAdvEntityDao extends AbstractDao<ShareAdvEntity, Long> {

    public static final String TABLENAME = "SHARE_ADV_ENTITY";

    /**
     * Properties of entity ShareAdvEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property is the primitive long deliveryId stored in _id; it cannot be null, so
         * an unset value stores as 0.
         */
        public final static Property deliveryId = new Property(0, long.class, "deliveryId", true, "_id");
        public final static Property limitClickCount = new Property(1, int.class, "limitClickCount", false, "LIMIT_CLICK_COUNT");
        public final static Property icon = new Property(2, String.class, "icon", false, "ICON");
        /**
         * clikCount is used as spelled; both the field name and the CLIK_COUNT column depend on
         * it.
         */
        public final static Property clikCount = new Property(3, int.class, "clikCount", false, "CLIK_COUNT");
        public final static Property clickPrice = new Property(4, int.class, "clickPrice", false, "CLICK_PRICE");
        public final static Property title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property type = new Property(6, String.class, "type", false, "TYPE");
        /**
         * isEnd is a boolean kept in an INTEGER column as 1 for true and 0 for false.
         */
        public final static Property isEnd = new Property(7, boolean.class, "isEnd", false, "IS_END");
        public final static Property createDate = new Property(8, String.class, "createDate", false, "CREATE_DATE");
        public final static Property attention = new Property(9, int.class, "attention", false, "ATTENTION");
    }


    public ShareAdvEntityDao(DaoConfig config) {
        super(config);
    }

    public ShareAdvEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column backed by a Java primitive is declared NOT NULL, including _id, because
        // bindValues always supplies those values.
        db.execSQL("CREATE TABLE " + constraint + "\"SHARE_ADV_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: deliveryId
                "\"LIMIT_CLICK_COUNT\" INTEGER NOT NULL ," + // 1: limitClickCount
                "\"ICON\" TEXT," + // 2: icon
                "\"CLIK_COUNT\" INTEGER NOT NULL ," + // 3: clikCount
                "\"CLICK_PRICE\" INTEGER NOT NULL ," + // 4: clickPrice
                "\"TITLE\" TEXT," + // 5: title
                "\"TYPE\" TEXT," + // 6: type
                "\"IS_END\" INTEGER NOT NULL ," + // 7: isEnd
                "\"CREATE_DATE\" TEXT," + // 8: createDate
                "\"ATTENTION\" INTEGER NOT NULL );"); // 9: attention
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHARE_ADV_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShareAdvEntity entity) {
        // Clearing resets all parameters to NULL, so a null icon, title, type or createDate stores
        // NULL instead of an earlier value.
        stmt.clearBindings();
        // deliveryId is always bound, so the row takes the entity's own key rather than a
        // SQLite-chosen rowid; inserting two entities with the same deliveryId hits the primary
        // key constraint unless the insert replaces rows.
        stmt.bindLong(1, entity.getDeliveryId());
        stmt.bindLong(2, entity.getLimitClickCount());

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
        stmt.bindLong(4, entity.getClikCount());
        stmt.bindLong(5, entity.getClickPrice());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
        // true binds 1 and false binds 0.
        stmt.bindLong(8, entity.getIsEnd() ? 1L: 0L);

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(9, createDate);
        }
        stmt.bindLong(10, entity.getAttention());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShareAdvEntity entity) {
        // Must match the DatabaseStatement overload parameter for parameter, since either may be
        // used for the same insert or update.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDeliveryId());
        stmt.bindLong(2, entity.getLimitClickCount());

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
        stmt.bindLong(4, entity.getClikCount());
        stmt.bindLong(5, entity.getClickPrice());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
        stmt.bindLong(8, entity.getIsEnd() ? 1L: 0L);

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(9, createDate);
        }
        stmt.bindLong(10, entity.getAttention());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // There is no isNull check because the key column is NOT NULL and the key type is
        // primitive.
        return cursor.getLong(offset + 0);
    }

    @Override
    public ShareAdvEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinals 0 through 9; isEnd becomes true for any nonzero stored value,
        // so 1 reads as true and 0 as false.
        ShareAdvEntity entity = new ShareAdvEntity(
            cursor.getLong(offset + 0), // deliveryId
            cursor.getInt(offset + 1), // limitClickCount
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // icon
            cursor.getInt(offset + 3), // clikCount
            cursor.getInt(offset + 4), // clickPrice
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // type
            cursor.getShort(offset + 7) != 0, // isEnd
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // createDate
            cursor.getInt(offset + 9) // attention
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ShareAdvEntity entity, int offset) {
        // Refreshes an existing instance with the same mapping, which greenDAO allows because
        // isEntityUpdateable returns true.
        entity.setDeliveryId(cursor.getLong(offset + 0));
        entity.setLimitClickCount(cursor.getInt(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClikCount(cursor.getInt(offset + 3));
        entity.setClickPrice(cursor.getInt(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsEnd(cursor.getShort(offset + 7) != 0);
        entity.setCreateDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAttention(cursor.getInt(offset + 9));
     }

    @Override
    protected final Long updateKeyAfterInsert(ShareAdvEntity entity, long rowId) {
        // Since _id aliases the rowid and deliveryId was bound explicitly, rowId is the same value
        // the entity already held.
        entity.setDeliveryId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShareAdvEntity entity) {
        if(entity != null) {
            // The primitive is autoboxed, so only a null entity yields null.
            return entity.getDeliveryId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShareAdvEntity entity) {
        // Throws on every call. greenDAO's save() asks hasKey to choose between insert and update,
        // so save cannot be used with this DAO; the other insert and update methods remain
        // available.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Permits in-place updates and refreshes of entity instances.
        return true;
    }

}
