/*
 * Keeps user addresses in the local UserAddressEntity table. Reads use a readable session and fall
 * back to an empty list when the load fails. Writes use a writable session and drop every
 * exception silently.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.api.AddressApi;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.UserAddressEntity;
import com.jalnomex.kfx.core.model.gen.AppDaoMaster;

import java.util.List;

import retrofit2.Retrofit;
import rx.Observable;

public class UserAddressRepository extends BaseRepository implements AddressApi {

    public UserAddressRepository(AppDaoMaster.UpgradeOpenHelper dbHelper, Retrofit retrofit) {
        super(dbHelper, retrofit);
    }

    @Override
    public Observable<CommonListEntity<UserAddressEntity>> getAddressPage(String queryState, String queryAddress, int pageNum, int pageSize, String token) {
        return null;
    }

    @Override
    public Observable<List<UserAddressEntity>> getAddresses() {
        // loadAll emits every row. onErrorReturn swaps any error for an empty list, so a
        // subscriber cannot tell a failed read from an empty table.
        return newSession(false)
                .getUserAddressEntityDao()
                .rx()
                .loadAll()
                .onErrorReturn(EmptyListOnErrorFunc.<UserAddressEntity>instance());
    }

    @Override
    public void saveAddresses(List<UserAddressEntity> addresses) {
        try {
            // Rows with an existing key are overwritten in one transaction. The empty catch means
            // a failure leaves no trace.
            newSession(true)
                    .getUserAddressEntityDao()
                    .insertOrReplaceInTx(addresses);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void removeAddresses(List<UserAddressEntity> addresses) {
        try {
            newSession(true)
                    .getUserAddressEntityDao()
                    .deleteInTx(addresses);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void clearAddresses() {
        try {
            newSession(true)
                    .getUserAddressEntityDao()
                    .deleteAll();
        } catch (Exception ignore) {
        }
    }
}
