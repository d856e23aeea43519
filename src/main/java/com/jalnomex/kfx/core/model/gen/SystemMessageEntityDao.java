/*
 * Maps system message entities to rows of the SYSTEM_MESSAGE_ENTITY SQLite table for the greenDAO
 * base class. The base class calls bindValues to fill insert and update statements, readKey and
 * readEntity to turn cursor rows back into objects, and updateKeyAfterInsert once a row is
 * written. One column order is shared by four places that must change together: the ordinals in
 * Properties, the column list in createTable, the 1-based bind indices and the cursor offsets. The
 * id is a primitive long stored in the _id column, so every row carries a key.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.SystemMessageEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SYSTEM_MESSAGE_ENTITY": system notices, keyed by id.
 */
public class SystemMessageEntityDao extends AbstractDao<SystemMessageEntity, Long> {

    /**
     * Matches the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "SYSTEM_MESSAGE_ENTITY";

    /**
     * Properties of entity SystemMessageEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the cursor position offset + 0 and bind index 1; the true flag marks
         * the primary key, and _id is the column name used in SQL.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property ReleaseDate = new Property(3, String.class, "releaseDate", false, "RELEASE_DATE");
        public final static Property ReceiveObjectType = new Property(4, String.class, "receiveObjectType", false, "RECEIVE_OBJECT_TYPE");
    }


    public SystemMessageEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the session on to AbstractDao as well as the config; the one-argument form omits it.
     */
    public SystemMessageEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, which SQLite treats as the rowid, so the rowid returned by
        // an insert equals this column.
        db.execSQL("CREATE TABLE " + constraint + "\"SYSTEM_MESSAGE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"CONTENT\" TEXT," + // 2: content
                "\"RELEASE_DATE\" TEXT," + // 3: releaseDate
                "\"RECEIVE_OBJECT_TYPE\" TEXT);"); // 4: receiveObjectType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYSTEM_MESSAGE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SystemMessageEntity entity) {
        // Resets every slot to NULL first, so a string skipped below because it is null does not
        // keep a value bound for an earlier entity.
        stmt.clearBindings();
        // Bind indices are the ordinal plus one because SQLite numbers parameters from 1; for
        // example, title at ordinal 1 goes to slot 2.
        stmt.bindLong(1, entity.getId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String releaseDate = entity.getReleaseDate();
        if (releaseDate != null) {
            stmt.bindString(4, releaseDate);
        }

        String receiveObjectType = entity.getReceiveObjectType();
        if (receiveObjectType != null) {
            stmt.bindString(5, receiveObjectType);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, used with Android's SQLiteStatement
     * directly; both overloads must keep identical indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SystemMessageEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String releaseDate = entity.getReleaseDate();
        if (releaseDate != null) {
            stmt.bindString(4, releaseDate);
        }

        String receiveObjectType = entity.getReceiveObjectType();
        if (receiveObjectType != null) {
            stmt.bindString(5, receiveObjectType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; with offset 3 the id is read
        // from column 3 and title from column 4.
        return cursor.getLong(offset + 0);
    }

    @Override
    public SystemMessageEntity readEntity(Cursor cursor, int offset) {
        // Each text column is checked with isNull first, turning SQL NULL into a Java null; the id
        // is read without a check because its column is NOT NULL.
        SystemMessageEntity entity = new SystemMessageEntity(
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // releaseDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // receiveObjectType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SystemMessageEntity entity, int offset) {
        // Refreshes an existing instance in place from the same column layout, overwriting every
        // field.
        entity.setId(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReleaseDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReceiveObjectType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(SystemMessageEntity entity, long rowId) {
        // Because _id aliases the rowid, the new rowid is the id; writing it back keeps the object
        // matching its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SystemMessageEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SystemMessageEntity entity) {
        // Throws for every entity, whatever its id.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, reporting to the greenDAO base class that this entity is updatable.
        return true;
    }

}
