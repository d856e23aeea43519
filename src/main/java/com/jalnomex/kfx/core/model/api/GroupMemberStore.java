/*
 * Declares the group membership contract: a paged PersonInfoEntity member list, group lookup,
 * member info, remarks and roles, mute and admin flags, removal, notification setting, QR code,
 * and quitting or dismissing a group. Every method returns an rx Observable and takes userId as
 * its last argument.
 */
package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity;

public interface GroupMemberStore {

    rx.Observable<CommonListEntity<PersonInfoEntity>> getMemberPage(String memberId, int pageNum, int pageSize, String userId);

    rx.Observable<GroupEntity> getGroup(String noticeMessage, String userId);

    rx.Observable<String> getMemberInfo(String id, String noticeMessage, String userId);

    rx.Observable<String> updateMember(String id, String noticeMessage, String remarkContent, String userId);

    /**
     * The flag setters emit a Boolean, so callers receive a value back rather than only
     * completion.
     */
    rx.Observable<Boolean> setMuteStatus(String id, boolean mdFlag, String userId);

    rx.Observable<String> getMemberRole(String id, String rootCommunityId, String userId);

    /**
     * Void observables such as this one, setNotifyEnabled, quitGroup and dismissGroup carry no
     * payload, so callers can react only to completion or error.
     */
    rx.Observable<Void> removeMember(String id, String noticeMessage, String removeMemId, String userId);

    rx.Observable<Boolean> setAdminStatus(String id, boolean mdFlag, String userId);

    rx.Observable<String> getGroupNotice(String id, String remarkContent, String userId);

    rx.Observable<Void> setNotifyEnabled(String id, boolean disturbFlag, String userId);

    rx.Observable<String> getQrCode(String communityId, String personId, String userId);

    rx.Observable<Void> quitGroup(String communityId, String personId, String userId);

    rx.Observable<Void> dismissGroup(String communityId, String personId, String userId);
}
