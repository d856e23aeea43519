package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity;

/**
 * Every method takes the acting userId as its last argument; the Void-typed ones (removeMember,
 * setNotifyEnabled, quitGroup, dismissGroup) return no data.
 */
public interface GroupMemberStore {

    f.g_2<CommonListEntity<PersonInfoEntity>> getMemberPage(String memberId, int pageNum, int pageSize, String userId);

    f.g_2<GroupEntity> getGroup(String noticeMessage, String userId);

    f.g_2<String> getMemberInfo(String id, String noticeMessage, String userId);

    f.g_2<String> updateMember(String id, String noticeMessage, String remarkContent, String userId);

    f.g_2<Boolean> setMuteStatus(String id, boolean mdFlag, String userId);

    f.g_2<String> getMemberRole(String id, String rootCommunityId, String userId);

    f.g_2<Void> removeMember(String id, String noticeMessage, String removeMemId, String userId);

    f.g_2<Boolean> setAdminStatus(String id, boolean mdFlag, String userId);

    f.g_2<String> getGroupNotice(String id, String remarkContent, String userId);

    f.g_2<Void> setNotifyEnabled(String id, boolean disturbFlag, String userId);

    f.g_2<String> getQrCode(String communityId, String personId, String userId);

    f.g_2<Void> quitGroup(String communityId, String personId, String userId);

    f.g_2<Void> dismissGroup(String communityId, String personId, String userId);
}
