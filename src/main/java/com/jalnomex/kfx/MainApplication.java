package com.jalnomex.kfx;

import com.jalnomex.kfx.core.app.BaseApplication;

/**
 * @desc Application入口
 */
public class MainApplication extends BaseApplication {

}
