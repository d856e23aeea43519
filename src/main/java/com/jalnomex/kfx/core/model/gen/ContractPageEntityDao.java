/*
 * Maps ContractPageEntity objects to CONTRACT_PAGE_ENTITY through greenDAO's AbstractDao. The
 * table has no primary key column, so the key type is Void. Rows are written with bindValues and
 * read with readEntity, but every key method returns null or false, so this DAO cannot address a
 * row by key. taskAssets and amount are nullable strings, while contractCycle is a primitive int
 * stored NOT NULL.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.ContractPageEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONTRACT_PAGE_ENTITY", which has no primary key (the key type is Void).
 */
public class ContractPageEntityDao extends AbstractDao<ContractPageEntity, Void> {

    public static final String TABLENAME = "CONTRACT_PAGE_ENTITY";

    /**
     * Properties of entity ContractPageEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property TaskAssets = new Property(0, String.class, "taskAssets", false, "TASK_ASSETS");
        public final static Property Amount = new Property(1, String.class, "amount", false, "AMOUNT");
        /**
         * int.class rather than Integer, so the column is NOT NULL and its value is always bound.
         */
        public final static Property ContractCycle = new Property(2, int.class, "contractCycle", false, "CONTRACT_CYCLE");
    }


    public ContractPageEntityDao(DaoConfig config) {
        super(config);
    }

    public ContractPageEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Without a declared primary key, SQLite still gives each row a hidden rowid, but nothing
        // here reads it.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTRACT_PAGE_ENTITY\" (" +
                "\"TASK_ASSETS\" TEXT," + // 0: taskAssets
                "\"AMOUNT\" TEXT," + // 1: amount
                "\"CONTRACT_CYCLE\" INTEGER NOT NULL );"); // 2: contractCycle
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTRACT_PAGE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContractPageEntity entity) {
        // Clearing first makes a null taskAssets or amount bind NULL instead of a value left from
        // an earlier entity.
        stmt.clearBindings();

        String taskAssets = entity.getTaskAssets();
        if (taskAssets != null) {
            stmt.bindString(1, taskAssets);
        }

        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(2, amount);
        }
        // Bound unconditionally because the value is a primitive int and the column is NOT NULL.
        stmt.bindLong(3, entity.getContractCycle());
    }

    /**
     * Identical bindings for Android's SQLiteStatement; keep the two overloads in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ContractPageEntity entity) {
        stmt.clearBindings();

        String taskAssets = entity.getTaskAssets();
        if (taskAssets != null) {
            stmt.bindString(1, taskAssets);
        }

        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(2, amount);
        }
        stmt.bindLong(3, entity.getContractCycle());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the cursor is not touched.
        return null;
    }

    @Override
    public ContractPageEntity readEntity(Cursor cursor, int offset) {
        // CONTRACT_CYCLE needs no isNull check because the column is NOT NULL; with offset 0, the
        // three fields come from columns 0, 1 and 2.
        ContractPageEntity entity = new ContractPageEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // taskAssets
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // amount
            cursor.getInt(offset + 2) // contractCycle
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ContractPageEntity entity, int offset) {
        entity.setTaskAssets(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAmount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContractCycle(cursor.getInt(offset + 2));
     }

    /**
     * The SQLite row id of the new row is discarded, so the entity keeps no link to the row it was
     * written to.
     */
    @Override
    protected final Void updateKeyAfterInsert(ContractPageEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(ContractPageEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(ContractPageEntity entity) {
        // With no key column, no entity is ever reported as having a key, whatever its field
        // values.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
