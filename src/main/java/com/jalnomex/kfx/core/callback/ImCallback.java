/*
 * Callback for IM events, covering received messages passed as separate string fields and contact
 * block changes; onBlockChanged alone declares the checked HyphenateException, so its callers must
 * catch or rethrow it.
 */
package com.jalnomex.kfx.core.callback;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.hyphenate.exceptions.HyphenateException;

public interface ImCallback extends IProvider {

    /**
     * 消息接收通知
     */
    void onMessageReceived(String userId, String userCode, String groupChat, String contentType,
                           String content, String time, String extend);
    /**
     * 屏蔽或取消屏蔽好友状态
     */
    void onContactChanged(String imUserCode, boolean isBlocked);

    /**
     * 取消屏蔽好友成功或失败
     */
    void onBlockChanged(String imUserCode, boolean isCancel) throws HyphenateException;

}
