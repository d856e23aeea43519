/*
 * Maps VipIDCardImgEntity to a table of three nullable TEXT columns with no primary key.
 * bindValues writes the three getters into statement parameters 1 to 3, and readEntity reads them
 * back from cursor columns offset to offset+2, converting SQL NULL to Java null. With no key
 * column, readKey, getKey and updateKeyAfterInsert return null and hasKey returns false.
 * createTable and dropTable are invoked by AppDaoMaster during creation and upgrade.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.VipIDCardImgEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class VipIDCardImgEntityDao extends AbstractDao<VipIDCardImgEntity, Void> {

    /**
     * createTable and dropTable spell this name as literals, so a rename must be made in all three
     * places.
     */
    public static final String TABLENAME = "VIP_IDCARD_IMG_ENTITY";

    /**
     * Properties of entity VipIDCardImgEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the property ordinal, which matches the cursor column offset in
         * readEntity and is one less than the bind index. The last argument is the SQL column name
         * used by query conditions.
         */
        public final static Property idPositiveImgPath = new Property(0, String.class, "IDPositiveImgPath", false, "IDPOSITIVE_IMG_PATH");
        public final static Property idReverseImgPath = new Property(1, String.class, "IDReverseImgPath", false, "IDREVERSE_IMG_PATH");
        public final static Property idHoldImgPath = new Property(2, String.class, "IDHoldImgPath", false, "IDHOLD_IMG_PATH");
    }


    public VipIDCardImgEntityDao(DaoConfig config) {
        // The DaoConfig comes from the master's registration in daoConfigMap.
        super(config);
    }
    
    public VipIDCardImgEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared as a primary key, so rows are told apart only by SQLite's implicit
        // rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"VIP_IDCARD_IMG_ENTITY\" (" +
                "\"IDPOSITIVE_IMG_PATH\" TEXT," + // 0: idPositiveImgPath
                "\"IDREVERSE_IMG_PATH\" TEXT," + // 1: idReverseImgPath
                "\"IDHOLD_IMG_PATH\" TEXT);"); // 2: idHoldImgPath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIP_IDCARD_IMG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VipIDCardImgEntity entity) {
        // Clearing first makes a null field leave its parameter unbound, so it is stored as NULL.
        // Without this, a reused statement would keep the previous entity's value.
        stmt.clearBindings();
 
        String idPositiveImgPath = entity.getIDPositiveImgPath();
        if (idPositiveImgPath != null) {
            // Statement parameters are 1-based, so column 0 binds at index 1.
            stmt.bindString(1, idPositiveImgPath);
        }
 
        String idReverseImgPath = entity.getIDReverseImgPath();
        if (idReverseImgPath != null) {
            stmt.bindString(2, idReverseImgPath);
        }
 
        String idHoldImgPath = entity.getIDHoldImgPath();
        if (idHoldImgPath != null) {
            stmt.bindString(3, idHoldImgPath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VipIDCardImgEntity entity) {
        // Mirrors the DatabaseStatement overload exactly. Any change to column order or null
        // handling must be made in both.
        stmt.clearBindings();
 
        String idPositiveImgPath = entity.getIDPositiveImgPath();
        if (idPositiveImgPath != null) {
            stmt.bindString(1, idPositiveImgPath);
        }
 
        String idReverseImgPath = entity.getIDReverseImgPath();
        if (idReverseImgPath != null) {
            stmt.bindString(2, idReverseImgPath);
        }
 
        String idHoldImgPath = entity.getIDHoldImgPath();
        if (idHoldImgPath != null) {
            stmt.bindString(3, idHoldImgPath);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the key type is Void and this is always null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public VipIDCardImgEntity readEntity(Cursor cursor, int offset) {
        // The offset lets the entity's columns start partway into a row. With offset 3, columns 3,
        // 4 and 5 are read in the constructor's argument order.
        VipIDCardImgEntity entity = new VipIDCardImgEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // idPositiveImgPath
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // idReverseImgPath
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // idHoldImgPath
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VipIDCardImgEntity entity, int offset) {
        // Overwrites an existing instance in place, using the same column order and null mapping
        // as the constructor-based overload.
        entity.setIDPositiveImgPath(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIDReverseImgPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIDHoldImgPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(VipIDCardImgEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(VipIDCardImgEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(VipIDCardImgEntity entity) {
        // Always false, since the table has no key column to set.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
