/*
 * Maps PropertyDetailEntity objects to a six-column SQLite table that has no primary key, through
 * the overrides greenDAO's AbstractDao calls for schema setup, binding and reading. Property
 * ordinal n is cursor column offset + n and statement parameter n + 1 throughout. Unlike the other
 * fields, amount is a boxed Integer, so it is the one numeric column that may be NULL. bindValues
 * skips it when it is null, and the readers check isNull before getInt. The key methods return
 * null or false for every entity.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.PropertyDetailEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROPERTY_DETAIL_ENTITY", which has no primary key (the key type is Void).
 */
public class PropertyDetailEntityDao extends AbstractDao<PropertyDetailEntity, Void> {

    /**
     * Same name as the literal in createTable and dropTable, which do not use this constant.
     */
    public static final String TABLENAME = "PROPERTY_DETAIL_ENTITY";

    /**
     * Properties of entity PropertyDetailEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * isTitle is a primitive boolean and amount an Integer; that difference decides which
         * column is NOT NULL and which reads need an isNull check.
         */
        public final static Property IsTitle = new Property(0, boolean.class, "isTitle", false, "IS_TITLE");
        public final static Property ItemTitle = new Property(1, String.class, "itemTitle", false, "ITEM_TITLE");
        public final static Property DepositType = new Property(2, String.class, "depositType", false, "DEPOSIT_TYPE");
        public final static Property CreateDate = new Property(3, String.class, "createDate", false, "CREATE_DATE");
        public final static Property Amount = new Property(4, Integer.class, "amount", false, "AMOUNT");
        public final static Property TypeName = new Property(5, String.class, "typeName", false, "TYPE_NAME");
    }


    public PropertyDetailEntityDao(DaoConfig config) {
        super(config);
    }

    public PropertyDetailEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on a database that already has the
        // table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only IS_TITLE is NOT NULL; AMOUNT is a nullable INTEGER matching the boxed Integer
        // property, and no column is a key.
        db.execSQL("CREATE TABLE " + constraint + "\"PROPERTY_DETAIL_ENTITY\" (" +
                "\"IS_TITLE\" INTEGER NOT NULL ," + // 0: isTitle
                "\"ITEM_TITLE\" TEXT," + // 1: itemTitle
                "\"DEPOSIT_TYPE\" TEXT," + // 2: depositType
                "\"CREATE_DATE\" TEXT," + // 3: createDate
                "\"AMOUNT\" INTEGER," + // 4: amount
                "\"TYPE_NAME\" TEXT);"); // 5: typeName
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROPERTY_DETAIL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PropertyDetailEntity entity) {
        // Clearing first makes every skipped null parameter NULL instead of a value left from an
        // earlier entity on the same statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getIsTitle() ? 1L: 0L);

        String itemTitle = entity.getItemTitle();
        if (itemTitle != null) {
            stmt.bindString(2, itemTitle);
        }

        String depositType = entity.getDepositType();
        if (depositType != null) {
            stmt.bindString(3, depositType);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(4, createDate);
        }

        // A null amount leaves parameter 5 NULL, while a non-null one is unboxed and widened to
        // long; for example, 250 binds as 250L.
        Integer amount = entity.getAmount();
        if (amount != null) {
            stmt.bindLong(5, amount);
        }

        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(6, typeName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PropertyDetailEntity entity) {
        // Mirror of the DatabaseStatement binder; indices and null checks must match it.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getIsTitle() ? 1L: 0L);

        String itemTitle = entity.getItemTitle();
        if (itemTitle != null) {
            stmt.bindString(2, itemTitle);
        }

        String depositType = entity.getDepositType();
        if (depositType != null) {
            stmt.bindString(3, depositType);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(4, createDate);
        }

        Integer amount = entity.getAmount();
        if (amount != null) {
            stmt.bindLong(5, amount);
        }

        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(6, typeName);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Always null, since the table has no key column.
        return null;
    }

    @Override
    public PropertyDetailEntity readEntity(Cursor cursor, int offset) {
        // amount is null when column offset + 4 is NULL and otherwise the boxed result of getInt;
        // isTitle is true for any non-zero stored value.
        PropertyDetailEntity entity = new PropertyDetailEntity(
            cursor.getShort(offset + 0) != 0, // isTitle
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // itemTitle
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // depositType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // createDate
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // amount
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // typeName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PropertyDetailEntity entity, int offset) {
        // Overwrites each field of the given entity from the same positions the constructor call
        // reads.
        entity.setIsTitle(cursor.getShort(offset + 0) != 0);
        entity.setItemTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDepositType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAmount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTypeName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    /**
     * rowId is dropped because the entity has no key field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(PropertyDetailEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(PropertyDetailEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(PropertyDetailEntity entity) {
        // False for every entity, so none is ever reported as having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True for every entity, as in the keyed DAOs.
        return true;
    }

}
