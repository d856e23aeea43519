/*
 * Maps ListAssetsEntity objects to the LIST_ASSETS_ENTITY table, whose three nullable TEXT columns
 * include no primary key, so the DAO's key type is Void. createTable and dropTable manage the
 * table. The two bindValues overloads write the fields at parameters 1 to 3, and the readEntity
 * methods read them back from cursor columns offset to offset plus 2. The key methods answer with
 * null, or false for hasKey, for every entity.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.ListAssetsEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ListAssetsEntityDao extends AbstractDao<ListAssetsEntity, Void> {

    public static final String TABLENAME = "LIST_ASSETS_ENTITY";

    /**
     * Properties of entity ListAssetsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property TaskAssets = new Property(0, String.class, "taskAssets", false, "TASK_ASSETS");
        public final static Property ContractMoney = new Property(1, String.class, "contractMoney", false, "CONTRACT_MONEY");
        public final static Property AuditType = new Property(2, String.class, "auditType", false, "AUDIT_TYPE");
    }


    public ListAssetsEntityDao(DaoConfig config) {
        super(config);
    }

    public ListAssetsEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column is NOT NULL or PRIMARY KEY, so identical rows can be stored more than once and
        // are told apart only by SQLite's hidden rowid, which this DAO never reads.
        db.execSQL("CREATE TABLE " + constraint + "\"LIST_ASSETS_ENTITY\" (" +
                "\"TASK_ASSETS\" TEXT," + // 0: taskAssets
                "\"CONTRACT_MONEY\" TEXT," + // 1: contractMoney
                "\"AUDIT_TYPE\" TEXT);"); // 2: auditType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIST_ASSETS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ListAssetsEntity entity) {
        // Resets parameters to NULL first because each field is bound only when non-null;
        // otherwise a reused statement would carry the previous entity's strings into the next
        // row.
        stmt.clearBindings();

        String taskAssets = entity.getTaskAssets();
        if (taskAssets != null) {
            stmt.bindString(1, taskAssets);
        }

        String contractMoney = entity.getContractMoney();
        if (contractMoney != null) {
            stmt.bindString(2, contractMoney);
        }

        String auditType = entity.getAuditType();
        if (auditType != null) {
            stmt.bindString(3, auditType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ListAssetsEntity entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement; both must keep the
        // same parameter order.
        stmt.clearBindings();

        String taskAssets = entity.getTaskAssets();
        if (taskAssets != null) {
            stmt.bindString(1, taskAssets);
        }

        String contractMoney = entity.getContractMoney();
        if (contractMoney != null) {
            stmt.bindString(2, contractMoney);
        }

        String auditType = entity.getAuditType();
        if (auditType != null) {
            stmt.bindString(3, auditType);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key is read and every row yields null.
        return null;
    }

    @Override
    public ListAssetsEntity readEntity(Cursor cursor, int offset) {
        // Argument order must match the entity's three-argument constructor; isNull checks map SQL
        // NULL to Java null.
        ListAssetsEntity entity = new ListAssetsEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // taskAssets
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // contractMoney
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // auditType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ListAssetsEntity entity, int offset) {
        // Refills an existing entity from the same three columns, offset plus 0 to 2, as the
        // constructor form.
        entity.setTaskAssets(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setContractMoney(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuditType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Void updateKeyAfterInsert(ListAssetsEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(ListAssetsEntity entity) {
        // Returns null even for a non-null entity, since the entity carries no id field.
        return null;
    }

    @Override
    public boolean hasKey(ListAssetsEntity entity) {
        // Returns false for every entity, matching getKey, which never returns a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
