/*
 * Receives IM server connect and disconnect events; extending IProvider lets ARouter supply
 * implementations.
 */
package com.jalnomex.kfx.core.callback;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ConnectionCallback extends IProvider {

    /**
     * 环信im连接服务器成功
     */
    void onConnected();

    /**
     * 环信im服务器断开连接
     */
    void onDisconnected();
}
