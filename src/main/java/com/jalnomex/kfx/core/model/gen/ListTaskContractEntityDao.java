/*
 * Maps ListTaskContractEntity objects to and from rows of a SQLite table whose primary key is the
 * text ID column, working through greenDAO's AbstractDao. The Properties ordinals fix one column
 * order that createTable, both bindValues overloads and both readEntity methods follow: ordinal n
 * is bind index n + 1 and cursor column offset + n. Writes go through bindValues and reads through
 * readEntity. The key methods take the id straight from the entity, because the caller supplies
 * the key rather than SQLite.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.ListTaskContractEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LIST_TASK_CONTRACT_ENTITY", keyed by id.
 */
public class ListTaskContractEntityDao extends AbstractDao<ListTaskContractEntity, String> {

    public static final String TABLENAME = "LIST_TASK_CONTRACT_ENTITY";

    /**
     * Properties of entity ListTaskContractEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Stored as INTEGER 1 or 0; any nonzero stored value reads back as true.
         */
        public final static Property IsTitle = new Property(0, boolean.class, "isTitle", false, "IS_TITLE");
        public final static Property ItemTitle = new Property(1, String.class, "itemTitle", false, "ITEM_TITLE");
        /**
         * The true flag marks the primary key; ordinal 2 means bind index 3 and cursor column
         * offset + 2.
         */
        public final static Property Id = new Property(2, String.class, "id", true, "ID");
        public final static Property DepositType = new Property(3, String.class, "depositType", false, "DEPOSIT_TYPE");
        public final static Property CreateDate = new Property(4, String.class, "createDate", false, "CREATE_DATE");
        /**
         * Boxed Integer so that a NULL AMOUNT survives a round trip as null instead of turning
         * into 0.
         */
        public final static Property Amount = new Property(5, Integer.class, "amount", false, "AMOUNT");
        public final static Property TypeName = new Property(6, String.class, "typeName", false, "TYPE_NAME");
    }


    public ListTaskContractEntityDao(DaoConfig config) {
        super(config);
    }

    public ListTaskContractEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists; with false, creating an existing table raises an SQL
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LIST_TASK_CONTRACT_ENTITY\" (" +
                "\"IS_TITLE\" INTEGER NOT NULL ," + // 0: isTitle
                "\"ITEM_TITLE\" TEXT," + // 1: itemTitle
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 2: id
                "\"DEPOSIT_TYPE\" TEXT," + // 3: depositType
                "\"CREATE_DATE\" TEXT," + // 4: createDate
                "\"AMOUNT\" INTEGER," + // 5: amount
                "\"TYPE_NAME\" TEXT);"); // 6: typeName
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true yields DROP TABLE IF EXISTS, so dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIST_TASK_CONTRACT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ListTaskContractEntity entity) {
        // A null field is written by leaving its parameter unbound, so earlier bindings must be
        // cleared first or the value bound for a previous entity would be written again.
        stmt.clearBindings();
        // Bind indices start at 1, one more than the Properties ordinal.
        stmt.bindLong(1, entity.getIsTitle() ? 1L: 0L);

        String itemTitle = entity.getItemTitle();
        if (itemTitle != null) {
            stmt.bindString(2, itemTitle);
        }

        // A null id leaves parameter 3 as NULL, which the NOT NULL primary key rejects, so the id
        // must be set before insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }

        String depositType = entity.getDepositType();
        if (depositType != null) {
            stmt.bindString(4, depositType);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(5, createDate);
        }

        Integer amount = entity.getAmount();
        if (amount != null) {
            stmt.bindLong(6, amount);
        }

        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(7, typeName);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; the two
     * must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ListTaskContractEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getIsTitle() ? 1L: 0L);

        String itemTitle = entity.getItemTitle();
        if (itemTitle != null) {
            stmt.bindString(2, itemTitle);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }

        String depositType = entity.getDepositType();
        if (depositType != null) {
            stmt.bindString(4, depositType);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(5, createDate);
        }

        Integer amount = entity.getAmount();
        if (amount != null) {
            stmt.bindLong(6, amount);
        }

        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(7, typeName);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the ID column at offset + 2 and returns null for a NULL value.
        return cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }

    @Override
    public ListTaskContractEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the columns starting at offset, in the order of the Properties
        // ordinals. The offset is non-zero when these columns follow others in the same row.
        ListTaskContractEntity entity = new ListTaskContractEntity(
            cursor.getShort(offset + 0) != 0, // isTitle
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // itemTitle
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // depositType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createDate
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // amount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // typeName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ListTaskContractEntity entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the constructor
        // form above.
        entity.setIsTitle(cursor.getShort(offset + 0) != 0);
        entity.setItemTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDepositType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAmount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTypeName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    @Override
    protected final String updateKeyAfterInsert(ListTaskContractEntity entity, long rowId) {
        // rowId is ignored because the key is the text id the caller supplied, and insertion does
        // not change it.
        return entity.getId();
    }

    @Override
    public String getKey(ListTaskContractEntity entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ListTaskContractEntity entity) {
        // Unlike getKey, this dereferences the entity directly, so it needs a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // A constant answer that reports the entity type as updateable to AbstractDao, whatever
        // state an instance is in.
        return true;
    }

}
