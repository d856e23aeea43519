/*
 * Maps PersonInfoEntity objects to a six-column table of nullable TEXT columns. greenDAO's
 * AbstractDao calls the overrides here. bindValues copies each string into parameters 1 to 6 in
 * property order, and the readers take cursor columns offset + 0 to offset + 5. The key methods
 * return null or false for every entity, so no row can be told apart from another by key.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.PersonInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PERSON_INFO_ENTITY", which has no primary key (the key type is Void).
 */
public class PersonInfoEntityDao extends AbstractDao<PersonInfoEntity, Void> {

    /**
     * Same name as the literal used in createTable and dropTable, which do not refer to this
     * constant.
     */
    public static final String TABLENAME = "PERSON_INFO_ENTITY";

    /**
     * Properties of entity PersonInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Every fourth argument is false, so none of the six string properties serves as key;
         * ordinals 0 to 5 are the column order that binders and readers rely on.
         */
        public final static Property UserId = new Property(0, String.class, "userId", false, "USER_ID");
        public final static Property FriendId = new Property(1, String.class, "friendId", false, "FRIEND_ID");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property UserImage = new Property(4, String.class, "userImage", false, "USER_IMAGE");
        public final static Property Mobile = new Property(5, String.class, "mobile", false, "MOBILE");
    }


    public PersonInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public PersonInfoEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is instead of raising an SQL
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column is nullable TEXT and there is no key or uniqueness constraint, so identical
        // rows can be stored more than once.
        db.execSQL("CREATE TABLE " + constraint + "\"PERSON_INFO_ENTITY\" (" +
                "\"USER_ID\" TEXT," + // 0: userId
                "\"FRIEND_ID\" TEXT," + // 1: friendId
                "\"NICK_NAME\" TEXT," + // 2: nickName
                "\"USER_NAME\" TEXT," + // 3: userName
                "\"USER_IMAGE\" TEXT," + // 4: userImage
                "\"MOBILE\" TEXT);"); // 5: mobile
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PERSON_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PersonInfoEntity entity) {
        // Null strings are skipped, so clearing first is what makes their parameters NULL instead
        // of keeping values from a previous entity. Parameter n + 1 carries property ordinal n;
        // for example, mobile, ordinal 5, is parameter 6.
        stmt.clearBindings();

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }

        String friendId = entity.getFriendId();
        if (friendId != null) {
            stmt.bindString(2, friendId);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }

        String userImage = entity.getUserImage();
        if (userImage != null) {
            stmt.bindString(5, userImage);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PersonInfoEntity entity) {
        // Same six bindings as the DatabaseStatement version; the two must stay identical.
        stmt.clearBindings();

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }

        String friendId = entity.getFriendId();
        if (friendId != null) {
            stmt.bindString(2, friendId);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }

        String userImage = entity.getUserImage();
        if (userImage != null) {
            stmt.bindString(5, userImage);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Always null because there is no key column to read.
        return null;
    }

    @Override
    public PersonInfoEntity readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull so a stored NULL comes back as Java null rather than
        // through getString.
        PersonInfoEntity entity = new PersonInfoEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // friendId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userImage
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // mobile
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PersonInfoEntity entity, int offset) {
        // Refills the given entity from the same positions as the constructor call above.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFriendId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMobile(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    /**
     * rowId is discarded because the entity has no key field to receive it, and null is returned
     * as the key.
     */
    @Override
    protected final Void updateKeyAfterInsert(PersonInfoEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(PersonInfoEntity entity) {
        // Returns null for any entity, including a null one.
        return null;
    }

    @Override
    public boolean hasKey(PersonInfoEntity entity) {
        // Always false, so the base DAO never treats an entity of this type as already keyed.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true for every entity, the same flag the keyed DAOs here return.
        return true;
    }

}
