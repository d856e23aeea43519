package com.jalnomex.kfx.core.callback;

import com.alibaba.android.arouter.d.f.e_2;

/**
 * Declares no methods of its own; its whole contract comes from e_2.
 */
public interface MessageListener extends e_2 {
}
