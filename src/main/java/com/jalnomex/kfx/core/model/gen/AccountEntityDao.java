/*
 * Maps AccountEntity objects to rows of a greenDAO SQLite table keyed by a text id. createTable
 * and dropTable manage the schema. greenDAO calls bindValues to write an entity's five fields into
 * a statement, and readEntity and readKey to rebuild entities and keys from a cursor. Column
 * positions must line up everywhere: property ordinal n is read at cursor column offset + n and
 * bound at statement index n + 1.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.AccountEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ACCOUNT_ENTITY": the accounts signed in on this device, keyed by the user id.
 */
public class AccountEntityDao extends AbstractDao<AccountEntity, String> {

    public static final String TABLENAME = "ACCOUNT_ENTITY";

    /**
     * Properties of entity AccountEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key (fourth argument true), and its ordinal 0
         * matches column 0 in createTable and readEntity.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property Password = new Property(2, String.class, "password", false, "PASSWORD");
        public final static Property IsRemenberPassword = new Property(3, boolean.class, "isRemenberPassword", false, "IS_REMENBER_PASSWORD");
        /**
         * modifyTime is a primitive long, so its column is NOT NULL and it is always bound.
         */
        public final static Property ModifyTime = new Property(4, long.class, "modifyTime", false, "MODIFY_TIME");
    }


    public AccountEntityDao(DaoConfig config) {
        super(config);
    }

    public AccountEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT_ENTITY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"ACCOUNT\" TEXT," + // 1: account
                "\"PASSWORD\" TEXT," + // 2: password
                "\"IS_REMENBER_PASSWORD\" INTEGER NOT NULL ," + // 3: isRemenberPassword
                "\"MODIFY_TIME\" INTEGER NOT NULL );"); // 4: modifyTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AccountEntity entity) {
        // Bindings are cleared first because greenDAO reuses statements. A null string below is
        // skipped, so it stays SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
        // The boolean is stored as 1 or 0 in an INTEGER column, and readEntity turns any non-zero
        // value back into true.
        stmt.bindLong(4, entity.getIsRemenberPassword() ? 1L: 0L);
        stmt.bindLong(5, entity.getModifyTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AccountEntity entity) {
        // Binds the same way as the DatabaseStatement overload, but for the Android statement
        // type, so the two must change together.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
        stmt.bindLong(4, entity.getIsRemenberPassword() ? 1L: 0L);
        stmt.bindLong(5, entity.getModifyTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset, and a NULL id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public AccountEntity readEntity(Cursor cursor, int offset) {
        // Example: with offset 3, password is read from cursor column 5 and modifyTime from column
        // 7.
        AccountEntity entity = new AccountEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // account
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // password
            cursor.getShort(offset + 3) != 0, // isRemenberPassword
            cursor.getLong(offset + 4) // modifyTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AccountEntity entity, int offset) {
        // Refills an existing instance in place instead of creating a new one, setting fields in
        // the same column order as the constructor.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsRemenberPassword(cursor.getShort(offset + 3) != 0);
        entity.setModifyTime(cursor.getLong(offset + 4));
     }

    @Override
    protected final String updateKeyAfterInsert(AccountEntity entity, long rowId) {
        // The text id is chosen by the app rather than generated, so the SQLite rowId is ignored
        // and the entity's own id is returned.
        return entity.getId();
    }

    @Override
    public String getKey(AccountEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AccountEntity entity) {
        // Unlike getKey, this reads entity without a null check, so it needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update rows of this table by their id key.
        return true;
    }

}
