/*
 * Fetches the paged home dynamics feed and sends per-item actions to
 * HomeDynamicApi.setIgnoreOrShield; the local store methods hold no data. saveMessage and
 * deleteMessage differ only in the type code they pass to fetchByType. fetchByType pulls the user
 * id out of the item's typed payload and hands it to fetchDynamic. fetchDynamic emits the same
 * entity object it was given once the reply passes RxTransformers.handleHttpResult, so callers can
 * act on that item from the emission.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.api.DynamicMessageStore;
import com.jalnomex.kfx.core.model.entity.ActivityEntity;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.CompositeTaskDynamicEntity;
import com.jalnomex.kfx.core.model.entity.DynamicMessageEntity;
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity;
import com.jalnomex.kfx.core.model.entity.UserContractEntity;
import com.jalnomex.kfx.core.model.gen.AppDaoMaster;
import com.jalnomex.kfx.core.model.network.api.HomeDynamicApi;
import com.jalnomex.kfx.core.util.loading.RxTransformers;
import com.google.gson.JsonObject;

import rx.Observable;

import java.util.ArrayList;

import retrofit2.Retrofit;

public class DynamicMessageRepository extends BaseRepository implements DynamicMessageStore {

    private HomeDynamicApi api;

    public DynamicMessageRepository(AppDaoMaster.UpgradeOpenHelper daoMaster, Retrofit retrofit) {
        super(daoMaster, retrofit);
        api = retrofit.create(HomeDynamicApi.class);
    }

    /**
     * Messages are not kept locally (saveAllMessages stores nothing), so the local list is empty.
     */
    @Override
    public Observable<ArrayList<DynamicMessageEntity>> getAllMessages() {
        return Observable.just(new ArrayList<DynamicMessageEntity>());
    }

    @Override
    public void saveAllMessages(ArrayList<DynamicMessageEntity> entities) {

    }

    @Override
    public void deleteAllMessages(ArrayList<DynamicMessageEntity> unreadEntities) {

    }

    @Override
    public void clearMessages() {

    }

    @Override
    public Observable<DynamicMessageEntity> saveMessage(DynamicMessageEntity entity, String accessToken) {
        // Same path as deleteMessage but with type code 1, where deleteMessage passes 2.
        return fetchByType(entity, "1", accessToken);
    }

    @Override
    public Observable<DynamicMessageEntity> deleteMessage(DynamicMessageEntity entity, String accessToken) {
        return fetchByType(entity, "2", accessToken);
    }

    private Observable<DynamicMessageEntity> fetchByType(DynamicMessageEntity entity, String type, String accessToken) {
        String userId = "";

        // the user id lives in a different payload class for each item type
        switch (entity.getItemType()) {
            case 1:
            case 2:
            case 3:
                userId = ((CompositeTaskDynamicEntity) entity.getDynamicEntity()).getUserId();
                break;
            case 4:
                userId = ((UserContractEntity) entity.getDynamicEntity()).getUserId();
                break;
            case 5:
                userId = ((SomethingNewEntity) entity.getDynamicEntity()).getUserId();
                break;
            case 6:
                userId = ((ActivityEntity) entity.getDynamicEntity()).getUserId();
                break;
            default:
                break;
        }

        // The concat id is taken straight from the entity, whatever its item type.
        return fetchDynamic(entity, userId, entity.getConcatId(), type, accessToken);
    }

    private Observable<DynamicMessageEntity> fetchDynamic(final DynamicMessageEntity entity, String userId, String concatId, String type, String accessToken) {
        // The JsonObject reply is discarded by the mapper; only its arrival through the result
        // check matters.
        return api.setIgnoreOrShield(userId, concatId, type, accessToken)
                .compose(RxTransformers.<JsonObject>handleHttpResult())
                .map(DynamicMessageMapper.of(entity));
    }

    @Override
    public Observable<CommonListEntity<DynamicMessageEntity>> getMessagePage(int page, int count, String accessToken) {
        // Page and count go to listHomeDynamics unchanged, and the results are returned as
        // received without being stored.
        return api.listHomeDynamics(page, count, accessToken)
                .compose(RxTransformers.<CommonListEntity<DynamicMessageEntity>>handleHttpResult());
    }
}
