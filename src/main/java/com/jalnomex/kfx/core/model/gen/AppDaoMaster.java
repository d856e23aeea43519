/*
 * Defines the greenDAO schema for the app's SQLite database. A fixed list of forty DAO classes
 * appears three times in the same order: registered in the constructor, created as tables in
 * createAllTables, and dropped in dropAllTables. openSession opens a writable database through
 * UpgradeOpenHelper. That helper's onCreate builds every table, and its onUpgrade drops them all
 * and rebuilds them, so stored rows are lost whenever the version rises. Sessions come from
 * createSession, which hands the constructor-filled daoConfigMap to a new EntityDaoSession. Adding
 * an entity means editing all three lists.
 */
package com.jalnomex.kfx.core.model.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class AppDaoMaster extends AbstractDaoMaster {
    /**
     * One value is passed both to the open helper and to AbstractDaoMaster. When an installed
     * database records a lower version, for example 11 against 12, SQLiteOpenHelper calls
     * onUpgrade, which wipes and recreates every table. onCreate runs only for a new file, so a
     * new table reaches existing installs only after this number is raised.
     */
    public static final int SCHEMA_VERSION = 12;

    @Override
    public EntityDaoSession newSession() {
        // Delegates to createSession, which uses the Session identity scope.
        return createSession();
    }

    @Override
    public EntityDaoSession newSession(IdentityScopeType type) {
        // Passes the caller's identity scope straight through to createSession.
        return createSession(type);
    }

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, each CREATE TABLE fails if the table already exists. onCreate
        // passes false because it only runs on a freshly created file, where no table exists yet.
        SearchResultDao.createTable(db, ifNotExists);
        AccountEntityDao.createTable(db, ifNotExists);
        AddCommunityEntityDao.createTable(db, ifNotExists);
        AdvertCatalogEntityDao.createTable(db, ifNotExists);
        BigAdvEntityDao.createTable(db, ifNotExists);
        CallcardInfoEntityDao.createTable(db, ifNotExists);
        CallingCardStyleEntityDao.createTable(db, ifNotExists);
        ChatEntityDao.createTable(db, ifNotExists);
        CityShareEntitiyDao.createTable(db, ifNotExists);
        ClassificationEntityDao.createTable(db, ifNotExists);
        CommonFeildEntityDao.createTable(db, ifNotExists);
        ContractComplineEntityDao.createTable(db, ifNotExists);
        ContractDetailEntityDao.createTable(db, ifNotExists);
        ContractPageEntityDao.createTable(db, ifNotExists);
        DirectBdcastingRoomEntityDao.createTable(db, ifNotExists);
        GroupAnnouncementEntityDao.createTable(db, ifNotExists);
        GroupEntityDao.createTable(db, ifNotExists);
        ListAssetsEntityDao.createTable(db, ifNotExists);
        ListTaskContractEntityDao.createTable(db, ifNotExists);
        MemberAssetEntityDao.createTable(db, ifNotExists);
        MyArticleEntityDao.createTable(db, ifNotExists);
        MyCollectArticleEntityDao.createTable(db, ifNotExists);
        MyDraftArticleEntityDao.createTable(db, ifNotExists);
        MyTaskDetailEntityDao.createTable(db, ifNotExists);
        PerformanceEntityDao.createTable(db, ifNotExists);
        PersonInfoEntityDao.createTable(db, ifNotExists);
        PropertyDetailEntityDao.createTable(db, ifNotExists);
        RequestCacheEntityDao.createTable(db, ifNotExists);
        SearchEntityDao.createTable(db, ifNotExists);
        ShareAdvEntityDao.createTable(db, ifNotExists);
        SoftArticleEntityDao.createTable(db, ifNotExists);
        SystemMessageEntityDao.createTable(db, ifNotExists);
        TaskModularListEntityDao.createTable(db, ifNotExists);
        UserAddressEntityDao.createTable(db, ifNotExists);
        UserContractEntityDao.createTable(db, ifNotExists);
        UserEntityDao.createTable(db, ifNotExists);
        UserKbEntityDao.createTable(db, ifNotExists);
        UserUpCommunityInfoEntityDao.createTable(db, ifNotExists);
        VideoAdvEntityDao.createTable(db, ifNotExists);
        VipIDCardImgEntityDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a drop does not fail when a table is missing, such as one never
        // created under an older schema. onUpgrade passes true for that reason.
        SearchResultDao.dropTable(db, ifExists);
        AccountEntityDao.dropTable(db, ifExists);
        AddCommunityEntityDao.dropTable(db, ifExists);
        AdvertCatalogEntityDao.dropTable(db, ifExists);
        BigAdvEntityDao.dropTable(db, ifExists);
        CallcardInfoEntityDao.dropTable(db, ifExists);
        CallingCardStyleEntityDao.dropTable(db, ifExists);
        ChatEntityDao.dropTable(db, ifExists);
        CityShareEntitiyDao.dropTable(db, ifExists);
        ClassificationEntityDao.dropTable(db, ifExists);
        CommonFeildEntityDao.dropTable(db, ifExists);
        ContractComplineEntityDao.dropTable(db, ifExists);
        ContractDetailEntityDao.dropTable(db, ifExists);
        ContractPageEntityDao.dropTable(db, ifExists);
        DirectBdcastingRoomEntityDao.dropTable(db, ifExists);
        GroupAnnouncementEntityDao.dropTable(db, ifExists);
        GroupEntityDao.dropTable(db, ifExists);
        ListAssetsEntityDao.dropTable(db, ifExists);
        ListTaskContractEntityDao.dropTable(db, ifExists);
        MemberAssetEntityDao.dropTable(db, ifExists);
        MyArticleEntityDao.dropTable(db, ifExists);
        MyCollectArticleEntityDao.dropTable(db, ifExists);
        MyDraftArticleEntityDao.dropTable(db, ifExists);
        MyTaskDetailEntityDao.dropTable(db, ifExists);
        PerformanceEntityDao.dropTable(db, ifExists);
        PersonInfoEntityDao.dropTable(db, ifExists);
        PropertyDetailEntityDao.dropTable(db, ifExists);
        RequestCacheEntityDao.dropTable(db, ifExists);
        SearchEntityDao.dropTable(db, ifExists);
        ShareAdvEntityDao.dropTable(db, ifExists);
        SoftArticleEntityDao.dropTable(db, ifExists);
        SystemMessageEntityDao.dropTable(db, ifExists);
        TaskModularListEntityDao.dropTable(db, ifExists);
        UserAddressEntityDao.dropTable(db, ifExists);
        UserContractEntityDao.dropTable(db, ifExists);
        UserEntityDao.dropTable(db, ifExists);
        UserKbEntityDao.dropTable(db, ifExists);
        UserUpCommunityInfoEntityDao.dropTable(db, ifExists);
        VideoAdvEntityDao.dropTable(db, ifExists);
        VipIDCardImgEntityDao.dropTable(db, ifExists);
    }
    
    /**
     * Drops all tables on upgrade.
     * Convenience method using a {@link UpgradeOpenHelper}.
     */
    public static EntityDaoSession openSession(Context context, String name) {
        // getWritableDb opens or creates the file, running onCreate or onUpgrade first, so the
        // tables match SCHEMA_VERSION before the master is built.
        Database db = new UpgradeOpenHelper(context, name).getWritableDb();
        // Builds a new master and its DAO registrations on every call. The returned session uses
        // the Session identity scope.
        return new AppDaoMaster(db).createSession();
    }

    /**
     * Calls {@link AppDaoMaster#createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class SchemaOpenHelper extends DatabaseOpenHelper {
        /**
         * Both constructors pin the helper to SCHEMA_VERSION, so the version check always compares
         * against this class's constant.
         */
        public SchemaOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public SchemaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false: this callback only runs for a new database, so a table that already
            // exists here is an error worth surfacing.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade. */
    public static class UpgradeOpenHelper extends SchemaOpenHelper {
        public UpgradeOpenHelper(Context context, String name) {
            // The helper's only behaviour beyond SchemaOpenHelper is its destructive onUpgrade.
            super(context, name);
        }

        public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping must come first. onCreate issues plain CREATE TABLE statements, which would
            // fail on tables that still exist. Every table is removed whatever the old version
            // was, so no data survives an upgrade.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public AppDaoMaster(SQLiteDatabase db) {
        // Wraps the platform SQLiteDatabase in greenDAO's StandardDatabase adapter, so both
        // constructors end in the same Database-based setup.
        this(new StandardDatabase(db));
    }

    public AppDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // registerDaoClass builds a DaoConfig for each DAO class and stores it in daoConfigMap.
        // Sessions read their DAO configuration from that map, so every entity must be registered
        // here before any session is created.
        registerDaoClass(SearchResultDao.class);
        registerDaoClass(AccountEntityDao.class);
        registerDaoClass(AddCommunityEntityDao.class);
        registerDaoClass(AdvertCatalogEntityDao.class);
        registerDaoClass(BigAdvEntityDao.class);
        registerDaoClass(CallcardInfoEntityDao.class);
        registerDaoClass(CallingCardStyleEntityDao.class);
        registerDaoClass(ChatEntityDao.class);
        registerDaoClass(CityShareEntitiyDao.class);
        registerDaoClass(ClassificationEntityDao.class);
        registerDaoClass(CommonFeildEntityDao.class);
        registerDaoClass(ContractComplineEntityDao.class);
        registerDaoClass(ContractDetailEntityDao.class);
        registerDaoClass(ContractPageEntityDao.class);
        registerDaoClass(DirectBdcastingRoomEntityDao.class);
        registerDaoClass(GroupAnnouncementEntityDao.class);
        registerDaoClass(GroupEntityDao.class);
        registerDaoClass(ListAssetsEntityDao.class);
        registerDaoClass(ListTaskContractEntityDao.class);
        registerDaoClass(MemberAssetEntityDao.class);
        registerDaoClass(MyArticleEntityDao.class);
        registerDaoClass(MyCollectArticleEntityDao.class);
        registerDaoClass(MyDraftArticleEntityDao.class);
        registerDaoClass(MyTaskDetailEntityDao.class);
        registerDaoClass(PerformanceEntityDao.class);
        registerDaoClass(PersonInfoEntityDao.class);
        registerDaoClass(PropertyDetailEntityDao.class);
        registerDaoClass(RequestCacheEntityDao.class);
        registerDaoClass(SearchEntityDao.class);
        registerDaoClass(ShareAdvEntityDao.class);
        registerDaoClass(SoftArticleEntityDao.class);
        registerDaoClass(SystemMessageEntityDao.class);
        registerDaoClass(TaskModularListEntityDao.class);
        registerDaoClass(UserAddressEntityDao.class);
        registerDaoClass(UserContractEntityDao.class);
        registerDaoClass(UserEntityDao.class);
        registerDaoClass(UserKbEntityDao.class);
        registerDaoClass(UserUpCommunityInfoEntityDao.class);
        registerDaoClass(VideoAdvEntityDao.class);
        registerDaoClass(VipIDCardImgEntityDao.class);
    }
    
    public EntityDaoSession createSession() {
        // Session scope lets the session cache loaded entities and reuse them across queries
        // within that session.
        return new EntityDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public EntityDaoSession createSession(IdentityScopeType type) {
        // The caller picks the identity scope. IdentityScopeType.None, for example, turns off the
        // per-session entity cache.
        return new EntityDaoSession(db, type, daoConfigMap);
    }
    
}
