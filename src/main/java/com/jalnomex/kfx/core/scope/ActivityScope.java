package com.jalnomex.kfx.core.scope;

import javax.inject.Scope;

/**
 * 表示注解其标注的类型、方法，只在Activity的生命周期内有效（活着）
 *
 */
@Scope
public @interface ActivityScope {
}
