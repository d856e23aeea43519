/*
 * Maps ContractDetailEntity objects to the six-column CONTRACT_DETAIL_ENTITY table through
 * greenDAO's AbstractDao. bindValues copies an entity's fields into statement parameters 1 to 6.
 * The readEntity overloads copy cursor columns offset to offset+5 back, either into a new entity
 * or into an existing one. Every column except the string id key is nullable, including the
 * Integer debitDeposit. Nulls survive the round trip because each field is bound only when
 * non-null and read only when its column is not NULL.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.ContractDetailEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONTRACT_DETAIL_ENTITY", keyed by id.
 */
public class ContractDetailEntityDao extends AbstractDao<ContractDetailEntity, String> {

    /**
     * Must equal the quoted table name in the SQL below.
     */
    public static final String TABLENAME = "CONTRACT_DETAIL_ENTITY";

    /**
     * Properties of entity ContractDetailEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property TypeName = new Property(1, String.class, "typeName", false, "TYPE_NAME");
        /**
         * Declared as Integer rather than int, so the column may hold NULL and the entity can tell
         * a missing value from 0.
         */
        public final static Property DebitDeposit = new Property(2, Integer.class, "debitDeposit", false, "DEBIT_DEPOSIT");
        public final static Property StatusName = new Property(3, String.class, "statusName", false, "STATUS_NAME");
        public final static Property PayTypeName = new Property(4, String.class, "payTypeName", false, "PAY_TYPE_NAME");
        public final static Property CreateDate = new Property(5, String.class, "createDate", false, "CREATE_DATE");
    }


    public ContractDetailEntityDao(DaoConfig config) {
        super(config);
    }

    public ContractDetailEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must match the Properties ordinals and the bind indices; for
        // example, CREATE_DATE is ordinal 5, bind index 6 and cursor column offset+5.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTRACT_DETAIL_ENTITY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TYPE_NAME\" TEXT," + // 1: typeName
                "\"DEBIT_DEPOSIT\" INTEGER," + // 2: debitDeposit
                "\"STATUS_NAME\" TEXT," + // 3: statusName
                "\"PAY_TYPE_NAME\" TEXT," + // 4: payTypeName
                "\"CREATE_DATE\" TEXT);"); // 5: createDate
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTRACT_DETAIL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContractDetailEntity entity) {
        // Clearing first matters because unset parameters keep old values when the statement is
        // reused; after the clear, each skipped null field is written as NULL.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(2, typeName);
        }

        // bindLong unboxes the value, so checking for null first avoids a NullPointerException
        // during unboxing.
        Integer debitDeposit = entity.getDebitDeposit();
        if (debitDeposit != null) {
            stmt.bindLong(3, debitDeposit);
        }

        String statusName = entity.getStatusName();
        if (statusName != null) {
            stmt.bindString(4, statusName);
        }

        String payTypeName = entity.getPayTypeName();
        if (payTypeName != null) {
            stmt.bindString(5, payTypeName);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(6, createDate);
        }
    }

    /**
     * Same six bindings as the DatabaseStatement overload, for Android's SQLiteStatement; a change
     * to one must also be made in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ContractDetailEntity entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(2, typeName);
        }

        Integer debitDeposit = entity.getDebitDeposit();
        if (debitDeposit != null) {
            stmt.bindLong(3, debitDeposit);
        }

        String statusName = entity.getStatusName();
        if (statusName != null) {
            stmt.bindString(4, statusName);
        }

        String payTypeName = entity.getPayTypeName();
        if (payTypeName != null) {
            stmt.bindString(5, payTypeName);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(6, createDate);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The id is the entity's first column, so the key is read at offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ContractDetailEntity readEntity(Cursor cursor, int offset) {
        // Trace with offset 0: a row whose DEBIT_DEPOSIT is NULL gives a null debitDeposit,
        // because the isNull test returns null before getInt is reached; a stored 0 stays 0.
        ContractDetailEntity entity = new ContractDetailEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // typeName
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // debitDeposit
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // statusName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // payTypeName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // createDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ContractDetailEntity entity, int offset) {
        // Refills an existing instance; the column-to-setter order must match the constructor call
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTypeName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDebitDeposit(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setStatusName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPayTypeName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final String updateKeyAfterInsert(ContractDetailEntity entity, long rowId) {
        // The string id comes from the caller, so the SQLite row id is not used.
        return entity.getId();
    }

    @Override
    public String getKey(ContractDetailEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContractDetailEntity entity) {
        // Takes a non-null entity; an entity has a key once its id is non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
