/*
 * Stores ClassificationEntity objects in CLASSIFICATION_ENTITY through greenDAO's AbstractDao
 * callbacks, keyed by the text UNION_PRIMARY_KEY column rather than by ID, which is an ordinary
 * integer column. Properties fixes six column positions that createTable, both bindValues
 * overloads and both readEntity methods follow: fields are bound at their position plus one and
 * read at cursor offset plus their position. The two int fields are always written and read as
 * numbers, while the four text fields may be null. The key comes from the entity, so SQLite's row
 * id is not used.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.ClassificationEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CLASSIFICATION_ENTITY", keyed by unionPrimaryKey.
 */
public class ClassificationEntityDao extends AbstractDao<ClassificationEntity, String> {

    public static final String TABLENAME = "CLASSIFICATION_ENTITY";

    /**
     * Properties of entity ClassificationEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property is flagged true as the key; Id at ordinal 3 is a plain column, so two
         * rows may share an ID when their unionPrimaryKey differs.
         */
        public final static Property UnionPrimaryKey = new Property(0, String.class, "unionPrimaryKey", true, "UNION_PRIMARY_KEY");
        public final static Property OrderNumber = new Property(1, int.class, "orderNumber", false, "ORDER_NUMBER");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Id = new Property(3, int.class, "id", false, "ID");
        public final static Property ClassificationType = new Property(4, String.class, "classificationType", false, "CLASSIFICATION_TYPE");
        public final static Property CreateDate = new Property(5, String.class, "createDate", false, "CREATE_DATE");
    }


    public ClassificationEntityDao(DaoConfig config) {
        super(config);
    }

    public ClassificationEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ORDER_NUMBER and ID are NOT NULL and are always bound from primitive ints; the text
        // columns other than the key accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CLASSIFICATION_ENTITY\" (" +
                "\"UNION_PRIMARY_KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: unionPrimaryKey
                "\"ORDER_NUMBER\" INTEGER NOT NULL ," + // 1: orderNumber
                "\"NAME\" TEXT," + // 2: name
                "\"ID\" INTEGER NOT NULL ," + // 3: id
                "\"CLASSIFICATION_TYPE\" TEXT," + // 4: classificationType
                "\"CREATE_DATE\" TEXT);"); // 5: createDate
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLASSIFICATION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClassificationEntity entity) {
        // Clearing sets all six parameters to NULL, so any null text field skipped below is
        // written as NULL rather than as a value from an earlier entity.
        stmt.clearBindings();

        String unionPrimaryKey = entity.getUnionPrimaryKey();
        if (unionPrimaryKey != null) {
            stmt.bindString(1, unionPrimaryKey);
        }
        // The int orderNumber is widened to long for bindLong; unlike the text fields it has no
        // null case, so it is bound every time.
        stmt.bindLong(2, entity.getOrderNumber());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // id goes to parameter 4 because its ordinal is 3; it is data, not the key.
        stmt.bindLong(4, entity.getId());

        String classificationType = entity.getClassificationType();
        if (classificationType != null) {
            stmt.bindString(5, classificationType);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(6, createDate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ClassificationEntity entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement, so the two must be
        // kept in step.
        stmt.clearBindings();

        String unionPrimaryKey = entity.getUnionPrimaryKey();
        if (unionPrimaryKey != null) {
            stmt.bindString(1, unionPrimaryKey);
        }
        stmt.bindLong(2, entity.getOrderNumber());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getId());

        String classificationType = entity.getClassificationType();
        if (classificationType != null) {
            stmt.bindString(5, classificationType);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(6, createDate);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0, so readKey reads offset plus 0, not the ID column at offset plus 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ClassificationEntity readEntity(Cursor cursor, int offset) {
        // For offset 2, the key comes from column 2, id from column 5 and createDate from column
        // 7.
        ClassificationEntity entity = new ClassificationEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // unionPrimaryKey
            cursor.getInt(offset + 1), // orderNumber
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // classificationType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // createDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ClassificationEntity entity, int offset) {
        entity.setUnionPrimaryKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrderNumber(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Read with getInt to match the int field; the column is NOT NULL, so no null check is
        // made.
        entity.setId(cursor.getInt(offset + 3));
        entity.setClassificationType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final String updateKeyAfterInsert(ClassificationEntity entity, long rowId) {
        // rowId is ignored, and the entity's unionPrimaryKey is returned as the key.
        return entity.getUnionPrimaryKey();
    }

    @Override
    public String getKey(ClassificationEntity entity) {
        if(entity != null) {
            return entity.getUnionPrimaryKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ClassificationEntity entity) {
        // Only a null unionPrimaryKey counts as keyless; a zero id makes no difference.
        return entity.getUnionPrimaryKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
