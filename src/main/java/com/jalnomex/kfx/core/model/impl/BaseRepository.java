package com.jalnomex.kfx.core.model.impl;

import android.content.Context;

import com.jalnomex.kfx.core.app.BaseAppKt;
import com.jalnomex.kfx.core.constants.AppConstants;
import com.jalnomex.kfx.core.model.gen.AppDaoMaster;
import com.jalnomex.kfx.core.model.gen.EntityDaoSession;
import com.jalnomex.kfx.core.util.UserSession;

import org.greenrobot.greendao.database.Database;

import retrofit2.Retrofit;

public class BaseRepository {

    protected final Retrofit retrofit;
    protected final AppDaoMaster.UpgradeOpenHelper daoMaster;

    /**
     * Opens the database named after the current user id and uses the app's shared Retrofit.
     */
    public BaseRepository(Context daoMaster) {
        // Each user id gets its own database name, so a repository built for one user never reads
        // another user's rows.
        this(new AppDaoMaster.UpgradeOpenHelper(daoMaster, AppConstants.idPrefix + UserSession.getUserId()), BaseAppKt.getApplication().getRxGsonComponent().getRetrofit());
    }

    public BaseRepository(AppDaoMaster.UpgradeOpenHelper daoMaster, Retrofit retrofit) {
        this.daoMaster = daoMaster;
        this.retrofit = retrofit;
    }

    /**
     * Creates a new session on the writable or readable database.
     */
    protected EntityDaoSession newSession(boolean write) {
        // A new master and session are made on every call, so nothing is cached between calls and
        // each caller gets its own identity scope.
        Database db = write ? daoMaster.getWritableDb() : daoMaster.getReadableDb();
        AppDaoMaster master = new AppDaoMaster(db);
        return master.createSession();
    }
}
