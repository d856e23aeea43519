/*
 * Wraps the community endpoints of CommunityApi as RxJava observables for the GroupMemberStore
 * interface. Each call that goes through updateCommunity builds a fresh map holding communityId
 * plus the fields being changed and authorizes with the token held by UserSession. All of them
 * except setNotifyEnabled then map the empty reply to the value that was sent, so the caller can
 * update its view from the emission. The detail, paging and membership calls forward their
 * arguments to one CommunityApi method each and emit whatever the result transformer emits.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.api.GroupMemberStore;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity;
import com.jalnomex.kfx.core.model.gen.AppDaoMaster;
import com.jalnomex.kfx.core.model.network.api.CommunityApi;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.core.util.loading.RxTransformers;

import rx.Observable;

import java.util.HashMap;

import retrofit2.Retrofit;

public class CommunityRepository extends BaseRepository implements GroupMemberStore {

    private CommunityApi api;

    public CommunityRepository(AppDaoMaster.UpgradeOpenHelper daoMaster, Retrofit retrofit) {
        super(daoMaster, retrofit);
        // Retrofit builds the CommunityApi implementation once per repository, and every method
        // below shares it.
        api = retrofit.create(CommunityApi.class);
    }

    @Override
    public Observable<GroupEntity> getGroup(String groupId, String accessToken) {
        return api.getCommunityDetail(groupId, accessToken)
                .compose(RxTransformers.<GroupEntity>handleHttpResult());
    }

    /**
     * Sends the new icon as the icon field; the emitted String is the icon argument itself, not a
     * value read from the reply.
     */
    @Override
    public Observable<String> getMemberInfo(String groupId, String icon, String accessToken) {
        HashMap<String, String> params = new HashMap<>();
        params.put("communityId", groupId);
        params.put("icon", icon);
        // The token is read from UserSession when this method is called, not when the returned
        // observable is subscribed.
        String token = UserSession.getAccessToken();
        return api.updateCommunity(params, token)
                .compose(RxTransformers.<Void>handleHttpResult())
                .map(CommunityIconResultMapper.of(icon));
    }

    /**
     * Sends groupName as the name field and emits groupName once the reply passes the result
     * transformer.
     */
    @Override
    public Observable<String> getMemberRole(String groupId, String groupName, String accessToken) {
        HashMap<String, String> params = new HashMap<>();
        params.put("communityId", groupId);
        params.put("name", groupName);
        String token = UserSession.getAccessToken();
        return api.updateCommunity(params, token)
                .compose(RxTransformers.<Void>handleHttpResult())
                .map(CommunityNameResultMapper.of(groupName));
    }

    /**
     * This settings call changes two fields: areaId gets addr and areaName gets addrName, and only
     * addrName is emitted.
     */
    @Override
    public Observable<String> updateMember(String groupId, String addr, String addrName, String accessToken) {
        HashMap<String, String> params = new HashMap<>();
        params.put("communityId", groupId);
        params.put("areaId", addr);
        params.put("areaName", addrName);
        String token = UserSession.getAccessToken();
        return api.updateCommunity(params, token)
                .compose(RxTransformers.<Void>handleHttpResult())
                .map(CommunityAreaResultMapper.of(addrName));
    }

    /**
     * Sends category as the commType field and maps the reply through StringBoundFunc1 bound to
     * category.
     */
    @Override
    public Observable<String> getGroupNotice(String groupId, String category, String accessToken) {
        HashMap<String, String> params = new HashMap<>();
        params.put("communityId", groupId);
        params.put("commType", category);
        String token = UserSession.getAccessToken();
        return api.updateCommunity(params, token)
                .compose(RxTransformers.<Void>handleHttpResult())
                .map(StringBoundFunc1.create(category));
    }

    /**
     * Sends desc as the describe field and maps the reply through StringBoundFunc2 bound to desc.
     */
    @Override
    public Observable<String> getQrCode(String groupId, String desc, String accessToken) {
        HashMap<String, String> params = new HashMap<>();
        params.put("communityId", groupId);
        params.put("describe", desc);
        String token = UserSession.getAccessToken();
        return api.updateCommunity(params, token)
                .compose(RxTransformers.<Void>handleHttpResult())
                .map(StringBoundFunc2.create(desc));
    }

    @Override
    public Observable<Boolean> setMuteStatus(String groupId, boolean mute, String accessToken) {
        HashMap<String, String> params = new HashMap<>();
        params.put("communityId", groupId);
        // The flag goes over the wire as text: mute true sends ownerPassAuth=1, and false sends 0.
        params.put("ownerPassAuth", mute ? "1" : "0");
        String token = UserSession.getAccessToken();
        return api.updateCommunity(params, token)
                .compose(RxTransformers.<Void>handleHttpResult())
                .map(BooleanBoundFunc1.create(mute));
    }

    @Override
    public Observable<Boolean> setAdminStatus(String groupId, boolean limit, String accessToken) {
        HashMap<String, String> params = new HashMap<>();
        params.put("communityId", groupId);
        // Same 1/0 encoding as ownerPassAuth: limit true sends memberInviteAuth=1.
        params.put("memberInviteAuth", limit ? "1" : "0");
        String token = UserSession.getAccessToken();
        return api.updateCommunity(params, token)
                .compose(RxTransformers.<Void>handleHttpResult())
                .map(BooleanBoundFunc2.create(limit));
    }

    /**
     * Paging is done by the server; page and count are passed through unchanged.
     */
    @Override
    public Observable<CommonListEntity<PersonInfoEntity>> getMemberPage(String groupId, int page, int count, String accessToken) {
        return api.listMembers(groupId, page, count, accessToken)
                .compose(RxTransformers.<CommonListEntity<PersonInfoEntity>>handleHttpResult());
    }

    /**
     * Forwards to CommunityApi.addMember with the arguments in the same order, transferId last.
     */
    @Override
    public Observable<Void> removeMember(String accessToken, String memberId, String groupId, String transferId) {
        return api.addMember(accessToken, memberId, groupId, transferId)
                .compose(RxTransformers.<Void>handleHttpResult());
    }

    @Override
    public Observable<Void> quitGroup(String accessToken, String memberId, String groupId) {
        // Forwards to CommunityApi.deleteMember with accessToken, memberId and groupId in that
        // order.
        return api.deleteMember(accessToken, memberId, groupId)
                .compose(RxTransformers.<Void>handleHttpResult());
    }

    @Override
    public Observable<Void> dismissGroup(String accessToken, String memberId, String groupId) {
        // Forwards to CommunityApi.inviteFriendIntoCommunity with accessToken, memberId and
        // groupId in that order.
        return api.inviteFriendIntoCommunity(accessToken, memberId, groupId)
                .compose(RxTransformers.<Void>handleHttpResult());
    }

    @Override
    public Observable<Void> setNotifyEnabled(String groupId, boolean enabled, String accessToken) {
        HashMap<String, String> params = new HashMap<>();
        params.put("communityId", groupId);
        // Unlike the 1/0 flags above, this field is written by String.valueOf, so enabled true
        // sends MsgNoJam=true and false sends false.
        params.put("MsgNoJam", String.valueOf(enabled));
        String token = UserSession.getAccessToken();
        // There is no map step, so subscribers receive the transformer's Void emission rather than
        // the flag that was sent.
        return api.updateCommunity(params, token)
                .compose(RxTransformers.<Void>handleHttpResult());
    }

    /*
     * The settings calls emit the value that was sent once the (empty) reply has passed the check;
     * BooleanBoundFunc1/2 and StringBoundFunc1/2 map through these.
     */

    static Boolean resolveFlagOne(boolean flag, Void reply) {
        // A Void reply can only be null, so the flag passed in is the whole result.
        return flag;
    }

    static Boolean resolveFlagTwo(boolean flag, Void reply) {
        return flag;
    }

    static String resolveKeyOne(String key, Void reply) {
        return key;
    }

    static String resolveKeyTwo(String key, Void reply) {
        return key;
    }

}
