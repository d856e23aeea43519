package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.UserRequestInfoEntity;

import rx.Observable;

/**
 * 邀请好友: the user's referrer code and link, the members they brought in, and their rank.
 */
public interface InviteFriendModel {

    //推荐码
    Observable<String> getReferrerCode();

    //推荐链接
    Observable<String> getReferrerUrl();

    //我推荐的会员
    Observable<CommonListEntity<UserRequestInfoEntity>> getMyBranchMemberList();

    //会员等级
    Observable<String> getMemberRankType();
}
