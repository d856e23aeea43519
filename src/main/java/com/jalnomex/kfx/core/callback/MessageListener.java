package com.jalnomex.kfx.core.callback;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Declares no methods of its own; its whole contract comes from IProvider.
 */
public interface MessageListener extends IProvider {
}
