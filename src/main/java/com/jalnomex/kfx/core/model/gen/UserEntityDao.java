/*
 * Maps UserEntity objects to rows of the USER_ENTITY SQLite table for greenDAO, keyed by the text
 * userId column. Five places describe the same 22 columns in the same order: the Properties
 * ordinals, the column order in createTable, the 1-based bind indexes in both bindValues
 * overloads, and the 0-based cursor offsets in both readEntity methods. A column that is added or
 * moved must change in all five together. Strings may be null and are stored as SQL NULL. The two
 * int fields and four boolean fields live in NOT NULL integer columns, with booleans stored as 1
 * or 0.
 */
package com.jalnomex.kfx.core.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalnomex.kfx.core.model.entity.UserEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_ENTITY": the users loaded, keyed by userId.
 */
public class UserEntityDao extends AbstractDao<UserEntity, String> {

    /**
     * createTable and dropTable use the table name as a quoted literal rather than this constant,
     * so renaming the constant does not rename the table they create or drop.
     */
    public static final String TABLENAME = "USER_ENTITY";

    /**
     * Properties of entity UserEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only UserId has the primary-key flag set to true; its ordinal 0 matches column 0 of the
         * table and the first constructor argument in readEntity.
         */
        public final static Property UserId = new Property(0, String.class, "userId", true, "USER_ID");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static Property UserImage = new Property(3, String.class, "userImage", false, "USER_IMAGE");
        public final static Property Mobile = new Property(4, String.class, "mobile", false, "MOBILE");
        public final static Property Email = new Property(5, String.class, "email", false, "EMAIL");
        /**
         * Sex and Grade have primitive int type, matching their NOT NULL INTEGER columns, so
         * bindValues binds them unconditionally and never skips them as null.
         */
        public final static Property Sex = new Property(6, int.class, "sex", false, "SEX");
        public final static Property Grade = new Property(7, int.class, "grade", false, "GRADE");
        public final static Property Signature = new Property(8, String.class, "signature", false, "SIGNATURE");
        public final static Property Birthday = new Property(9, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Education = new Property(10, String.class, "education", false, "EDUCATION");
        public final static Property Industry = new Property(11, String.class, "industry", false, "INDUSTRY");
        public final static Property Income = new Property(12, String.class, "income", false, "INCOME");
        public final static Property Feeling = new Property(13, String.class, "feeling", false, "FEELING");
        public final static Property SellerState = new Property(14, String.class, "sellerState", false, "SELLER_STATE");
        public final static Property SellerName = new Property(15, String.class, "sellerName", false, "SELLER_NAME");
        public final static Property MerchantName = new Property(16, String.class, "merchantName", false, "MERCHANT_NAME");
        /**
         * The four boolean properties map to NOT NULL INTEGER columns that hold 1 for true and 0
         * for false, as written by bindValues and read back by readEntity.
         */
        public final static Property IsRealName = new Property(17, boolean.class, "isRealName", false, "IS_REAL_NAME");
        public final static Property IsSesameAuth = new Property(18, boolean.class, "isSesameAuth", false, "IS_SESAME_AUTH");
        public final static Property IsSesameVerify = new Property(19, boolean.class, "isSesameVerify", false, "IS_SESAME_VERIFY");
        public final static Property IsAllowed = new Property(20, boolean.class, "isAllowed", false, "IS_ALLOWED");
        /**
         * Unlike the other Is* fields, IsContractUser is a nullable String, so it is stored as
         * TEXT and may be NULL.
         */
        public final static Property IsContractUser = new Property(21, String.class, "isContractUser", false, "IS_CONTRACT_USER");
    }


    /**
     * Builds the DAO from configuration alone, without a session.
     */
    public UserEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also passes the session that owns this DAO to the base class.
     */
    public UserEntityDao(DaoConfig config, EntityDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // USER_ID is TEXT PRIMARY KEY NOT NULL. An entity whose userId is null leaves parameter 1
        // unbound in bindValues, so it binds as NULL and violates this constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ENTITY\" (" +
                "\"USER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: userId
                "\"USER_NAME\" TEXT," + // 1: userName
                "\"NICK_NAME\" TEXT," + // 2: nickName
                "\"USER_IMAGE\" TEXT," + // 3: userImage
                "\"MOBILE\" TEXT," + // 4: mobile
                "\"EMAIL\" TEXT," + // 5: email
                "\"SEX\" INTEGER NOT NULL ," + // 6: sex
                "\"GRADE\" INTEGER NOT NULL ," + // 7: grade
                "\"SIGNATURE\" TEXT," + // 8: signature
                "\"BIRTHDAY\" TEXT," + // 9: birthday
                "\"EDUCATION\" TEXT," + // 10: education
                "\"INDUSTRY\" TEXT," + // 11: industry
                "\"INCOME\" TEXT," + // 12: income
                "\"FEELING\" TEXT," + // 13: feeling
                "\"SELLER_STATE\" TEXT," + // 14: sellerState
                "\"SELLER_NAME\" TEXT," + // 15: sellerName
                "\"MERCHANT_NAME\" TEXT," + // 16: merchantName
                "\"IS_REAL_NAME\" INTEGER NOT NULL ," + // 17: isRealName
                "\"IS_SESAME_AUTH\" INTEGER NOT NULL ," + // 18: isSesameAuth
                "\"IS_SESAME_VERIFY\" INTEGER NOT NULL ," + // 19: isSesameVerify
                "\"IS_ALLOWED\" INTEGER NOT NULL ," + // 20: isAllowed
                "\"IS_CONTRACT_USER\" TEXT);"); // 21: isContractUser
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error; with true it is
        // silent. Either way every stored user row is deleted with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity into a prepared statement through greenDAO's DatabaseStatement wrapper; the
     * SQLiteStatement overload below must stay identical. Each bind index is the column index plus
     * one, e.g. sex is column 6 and is bound at index 7.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserEntity entity) {
        // Statements can be reused across entities, so clearing first stops a previous entity's
        // value from staying on a parameter this entity skips as null; a skipped parameter then
        // binds as NULL.
        stmt.clearBindings();

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }

        String userImage = entity.getUserImage();
        if (userImage != null) {
            stmt.bindString(4, userImage);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(6, email);
        }
        // Primitive ints have no null case, so they are bound as longs without a check.
        stmt.bindLong(7, entity.getSex());
        stmt.bindLong(8, entity.getGrade());

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(9, signature);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(10, birthday);
        }

        String education = entity.getEducation();
        if (education != null) {
            stmt.bindString(11, education);
        }

        String industry = entity.getIndustry();
        if (industry != null) {
            stmt.bindString(12, industry);
        }

        String income = entity.getIncome();
        if (income != null) {
            stmt.bindString(13, income);
        }

        String feeling = entity.getFeeling();
        if (feeling != null) {
            stmt.bindString(14, feeling);
        }

        String sellerState = entity.getSellerState();
        if (sellerState != null) {
            stmt.bindString(15, sellerState);
        }

        String sellerName = entity.getSellerName();
        if (sellerName != null) {
            stmt.bindString(16, sellerName);
        }

        String merchantName = entity.getMerchantName();
        if (merchantName != null) {
            stmt.bindString(17, merchantName);
        }
        // Each boolean becomes 1L or 0L. For example, isRealName true binds 1 at index 18, and
        // readEntity turns it back into true via getShort(offset + 17) != 0.
        stmt.bindLong(18, entity.getIsRealName() ? 1L: 0L);
        stmt.bindLong(19, entity.getIsSesameAuth() ? 1L: 0L);
        stmt.bindLong(20, entity.getIsSesameVerify() ? 1L: 0L);
        stmt.bindLong(21, entity.getIsAllowed() ? 1L: 0L);

        // Index 22 is the last parameter, matching column 21 of the 22-column table.
        String isContractUser = entity.getIsContractUser();
        if (isContractUser != null) {
            stmt.bindString(22, isContractUser);
        }
    }

    /**
     * Same bindings against a raw Android SQLiteStatement; any change to the DatabaseStatement
     * overload must be mirrored here, index for index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserEntity entity) {
        stmt.clearBindings();

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }

        String userImage = entity.getUserImage();
        if (userImage != null) {
            stmt.bindString(4, userImage);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(6, email);
        }
        stmt.bindLong(7, entity.getSex());
        stmt.bindLong(8, entity.getGrade());

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(9, signature);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(10, birthday);
        }

        String education = entity.getEducation();
        if (education != null) {
            stmt.bindString(11, education);
        }

        String industry = entity.getIndustry();
        if (industry != null) {
            stmt.bindString(12, industry);
        }

        String income = entity.getIncome();
        if (income != null) {
            stmt.bindString(13, income);
        }

        String feeling = entity.getFeeling();
        if (feeling != null) {
            stmt.bindString(14, feeling);
        }

        String sellerState = entity.getSellerState();
        if (sellerState != null) {
            stmt.bindString(15, sellerState);
        }

        String sellerName = entity.getSellerName();
        if (sellerName != null) {
            stmt.bindString(16, sellerName);
        }

        String merchantName = entity.getMerchantName();
        if (merchantName != null) {
            stmt.bindString(17, merchantName);
        }
        stmt.bindLong(18, entity.getIsRealName() ? 1L: 0L);
        stmt.bindLong(19, entity.getIsSesameAuth() ? 1L: 0L);
        stmt.bindLong(20, entity.getIsSesameVerify() ? 1L: 0L);
        stmt.bindLong(21, entity.getIsAllowed() ? 1L: 0L);

        String isContractUser = entity.getIsContractUser();
        if (isContractUser != null) {
            stmt.bindString(22, isContractUser);
        }
    }

    /**
     * Reads only the USER_ID column at the row's offset, returning null if it is NULL, without
     * building an entity.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public UserEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this table's columns begin, so with offset 0 userId is
        // column 0 and isContractUser is column 21. The arguments must stay in the UserEntity
        // constructor's parameter order.
        UserEntity entity = new UserEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userImage
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mobile
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // email
            cursor.getInt(offset + 6), // sex
            cursor.getInt(offset + 7), // grade
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // signature
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // birthday
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // education
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // industry
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // income
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // feeling
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // sellerState
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // sellerName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // merchantName
            cursor.getShort(offset + 17) != 0, // isRealName
            cursor.getShort(offset + 18) != 0, // isSesameAuth
            cursor.getShort(offset + 19) != 0, // isSesameVerify
            cursor.getShort(offset + 20) != 0, // isAllowed
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // isContractUser
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing instance from the cursor row instead of creating a new
     * one, using the same offsets and null rules as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, UserEntity entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEmail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Sex and grade are read with getInt and no null check, relying on their NOT NULL columns.
        entity.setSex(cursor.getInt(offset + 6));
        entity.setGrade(cursor.getInt(offset + 7));
        entity.setSignature(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBirthday(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEducation(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIndustry(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIncome(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFeeling(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSellerState(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSellerName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMerchantName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // Any nonzero stored value reads as true, not only 1.
        entity.setIsRealName(cursor.getShort(offset + 17) != 0);
        entity.setIsSesameAuth(cursor.getShort(offset + 18) != 0);
        entity.setIsSesameVerify(cursor.getShort(offset + 19) != 0);
        entity.setIsAllowed(cursor.getShort(offset + 20) != 0);
        entity.setIsContractUser(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }

    /**
     * The key is the text userId held by the entity, not SQLite's rowId, so rowId is ignored and
     * the entity's own userId is returned.
     */
    @Override
    protected final String updateKeyAfterInsert(UserEntity entity, long rowId) {
        return entity.getUserId();
    }

    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public String getKey(UserEntity entity) {
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity without a null check, so callers must pass a
     * non-null entity. It returns true exactly when userId is set.
     */
    @Override
    public boolean hasKey(UserEntity entity) {
        return entity.getUserId() != null;
    }

    /**
     * Reports to greenDAO that entities of this DAO may be updated.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
