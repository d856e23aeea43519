/*
 * Maps ChatEntity objects to CHAT_ENTITY, a table of eight text columns keyed by the text ID, for
 * greenDAO's AbstractDao. The column order set in Properties is shared by createTable, by the two
 * bindValues overloads, which bind each field at its ordinal plus one, and by the two readEntity
 * methods, which read it at cursor offset plus its ordinal. Every field is a nullable String: null
 * fields are skipped when binding and come back as null when reading. The key is supplied by the
 * entity, so SQLite's row id is never used.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.ChatEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_ENTITY": the conversations of the chat list, keyed by id.
 */
public class ChatEntityDao extends AbstractDao<ChatEntity, String> {

    public static final String TABLENAME = "CHAT_ENTITY";

    /**
     * Properties of entity ChatEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column index, so lastChat at ordinal 7 is bound as parameter 8 and
         * read from cursor column offset plus 7.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ObjectType = new Property(1, String.class, "objectType", false, "OBJECT_TYPE");
        public final static Property ObjectId = new Property(2, String.class, "objectId", false, "OBJECT_ID");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        public final static Property ImGroupId = new Property(4, String.class, "imGroupId", false, "IM_GROUP_ID");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(6, String.class, "icon", false, "ICON");
        public final static Property LastChat = new Property(7, String.class, "lastChat", false, "LAST_CHAT");
    }


    public ChatEntityDao(DaoConfig config) {
        super(config);
    }

    public ChatEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so an existing table is left as is.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only ID is NOT NULL; the other seven columns accept NULL, matching the null checks in
        // bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_ENTITY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"OBJECT_TYPE\" TEXT," + // 1: objectType
                "\"OBJECT_ID\" TEXT," + // 2: objectId
                "\"USER_ID\" TEXT," + // 3: userId
                "\"IM_GROUP_ID\" TEXT," + // 4: imGroupId
                "\"NAME\" TEXT," + // 5: name
                "\"ICON\" TEXT," + // 6: icon
                "\"LAST_CHAT\" TEXT);"); // 7: lastChat
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatEntity entity) {
        // Clearing first makes every parameter NULL, so each null field skipped below is written
        // as NULL rather than as a value left from an earlier entity.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // A null id is skipped too, but its column is NOT NULL, so that insert fails.
            stmt.bindString(1, id);
        }

        String objectType = entity.getObjectType();
        if (objectType != null) {
            stmt.bindString(2, objectType);
        }

        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(3, objectId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }

        String imGroupId = entity.getImGroupId();
        if (imGroupId != null) {
            stmt.bindString(5, imGroupId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(7, icon);
        }

        String lastChat = entity.getLastChat();
        if (lastChat != null) {
            stmt.bindString(8, lastChat);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatEntity entity) {
        // These are the same bindings for Android's SQLiteStatement; the two overloads must stay
        // identical in order and positions.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String objectType = entity.getObjectType();
        if (objectType != null) {
            stmt.bindString(2, objectType);
        }

        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(3, objectId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }

        String imGroupId = entity.getImGroupId();
        if (imGroupId != null) {
            stmt.bindString(5, imGroupId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(7, icon);
        }

        String lastChat = entity.getLastChat();
        if (lastChat != null) {
            stmt.bindString(8, lastChat);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, turning SQL NULL into null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ChatEntity readEntity(Cursor cursor, int offset) {
        // With a nonzero offset, for example 3, the id is read from column 3 and lastChat from
        // column 10.
        ChatEntity entity = new ChatEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // objectType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // objectId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imGroupId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // icon
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // lastChat
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatEntity entity, int offset) {
        // Overwrites all eight fields of an existing entity, in the same order as the constructor
        // call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setObjectType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setObjectId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImGroupId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIcon(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLastChat(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    @Override
    protected final String updateKeyAfterInsert(ChatEntity entity, long rowId) {
        // rowId is ignored, because the key is the text id the entity already holds.
        return entity.getId();
    }

    @Override
    public String getKey(ChatEntity entity) {
        if(entity != null) {
            // Returns null for a null entity instead of throwing.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatEntity entity) {
        // Requires a non-null entity and reports whether its id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True, since the in-place readEntity can reset every field through setters.
        return true;
    }

}
