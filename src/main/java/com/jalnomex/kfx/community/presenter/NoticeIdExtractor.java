package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity;
import com.jalnomex.kfx.core.util.StringUtils;

/**
 * Has no state, so one shared instance serves every call.
 */
final class NoticeIdExtractor implements StringUtils.Converter2 {
  private static final NoticeIdExtractor INSTANCE = new NoticeIdExtractor();

  private NoticeIdExtractor() {
  }

  public static StringUtils.Converter2 getInstance() {
    return INSTANCE;
  }

  @Override
  public String convert(Object o) {
    // Notice id 7 yields "7". Input that is not an entity fails the cast.
    GroupAnnouncementEntity e = (GroupAnnouncementEntity) o;
    return String.valueOf(e.getNoticeId());
  }
}
