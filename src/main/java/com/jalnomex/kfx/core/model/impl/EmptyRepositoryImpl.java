/*
 * Repository with no behaviour of its own: it only hands the database helper and Retrofit instance
 * to BaseRepository and declares BaseApi.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.api.BaseApi;
import com.jalnomex.kfx.core.model.gen.AppDaoMaster;

import retrofit2.Retrofit;

public class EmptyRepositoryImpl extends BaseRepository implements BaseApi {
    public EmptyRepositoryImpl(AppDaoMaster.UpgradeOpenHelper helper, Retrofit retrofit) {
        super(helper, retrofit);
    }
}
