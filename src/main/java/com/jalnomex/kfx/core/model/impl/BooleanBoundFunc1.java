/*
 * Func1 that keeps a boolean and, for each Void emission, returns
 * CommunityRepository.resolveFlagOne(flag, value), carrying a flag fixed at creation into a
 * Void-typed stream.
 */
package com.jalnomex.kfx.core.model.impl;

final class BooleanBoundFunc1 implements rx.functions.Func1 {

    private final boolean flag;

    private BooleanBoundFunc1(boolean mdFlag) {
        this.flag = mdFlag;
    }

    public static rx.functions.Func1 create(boolean mdFlag) {
        return new BooleanBoundFunc1(mdFlag);
    }

    @Override
    public Object call(Object noticeMessage) {
        return CommunityRepository.resolveFlagOne(flag, (Void) noticeMessage);
    }
}
