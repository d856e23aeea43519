// Stand-in for Umeng share (com.umeng.umsdk:share-core, not on Maven Central): SHARE_MEDIA.
package com.umeng.socialize.bean;

/**
 * The places a share can go.
 */
public enum SHARE_MEDIA {
    EMAIL,
    QQ,
    SINA,
    SMS,
    WEIXIN,
    WEIXIN_CIRCLE
}
