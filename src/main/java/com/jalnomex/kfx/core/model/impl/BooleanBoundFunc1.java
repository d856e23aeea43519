package com.jalnomex.kfx.core.model.impl;

final class BooleanBoundFunc1 implements f.d.p {

    private final boolean flag;

    private BooleanBoundFunc1(boolean mdFlag) {
        this.flag = mdFlag;
    }

    public static f.d.p create(boolean mdFlag) {
        return new BooleanBoundFunc1(mdFlag);
    }

    /**
     * A non-null argument throws ClassCastException, because no Void instance exists; only null
     * passes.
     */
    @Override
    public Object a(Object noticeMessage) {
        return CommunityRepository.resolveFlagOne(flag, (Void) noticeMessage);
    }
}
