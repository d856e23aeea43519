/*
 * Sends contract actions to GroupChatApi, created once from Retrofit: adding and removing
 * attention, creating a share link, and listing a page by type. Each request passes through
 * handleHttpResult. The add and remove calls then replace the Void result with the entity passed
 * in, via UserContractSignFunc and UserContractCancelFunc. No local table is read or written.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.api.ContractApi;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.ShareLinkEntity;
import com.jalnomex.kfx.core.model.entity.UserContractEntity;
import com.jalnomex.kfx.core.model.gen.AppDaoMaster;
import com.jalnomex.kfx.core.model.network.api.GroupChatApi;
import com.jalnomex.kfx.core.util.loading.RxTransformers;

import retrofit2.Retrofit;
import rx.Observable;

public class UserContractRepository extends BaseRepository implements ContractApi {
    private GroupChatApi api;

    public UserContractRepository(AppDaoMaster.UpgradeOpenHelper dbHelper, Retrofit retrofit) {
        super(dbHelper, retrofit);
        api = retrofit.create(GroupChatApi.class);
    }

    @Override
    public Observable<UserContractEntity> updateContract(UserContractEntity userContractEntity, String token) {
        // The id is sent as its decimal string. The emitted entity is the one passed in, unchanged
        // by the response, so any change the server makes must be applied by the caller.
        return api
                .addCommunityAdvertAttention(String.valueOf(userContractEntity.getId()), token)
                .compose(RxTransformers.<Void>handleHttpResult())
                .map(UserContractSignFunc.of(userContractEntity));
    }

    @Override
    public Observable<UserContractEntity> deleteContract(UserContractEntity userContractEntity, String token) {
        return api.deleteCommunityAdvertAttention(String.valueOf(userContractEntity.getId()), token)
                .compose(RxTransformers.<Void>handleHttpResult())
                .map(UserContractCancelFunc.of(userContractEntity));
    }

    @Override
    public Observable<ShareLinkEntity> createContractShareLink(UserContractEntity userContractEntity, String sharePlace, String token) {
        // Only the id, the share place and the token are sent.
        return api.shareContract(String.valueOf(userContractEntity.getId()), sharePlace, token)
                .compose(RxTransformers.<ShareLinkEntity>handleHttpResult());
    }

    @Override
    public Observable<CommonListEntity<UserContractEntity>> getContractPage(String type, int pageNum, int pageSize, String token) {
        // type, pageNum and pageSize are forwarded as given, with no checks here.
        return api.listMyContract(type, pageNum, pageSize, token)
                .compose(RxTransformers.<CommonListEntity<UserContractEntity>>handleHttpResult());
    }
}
