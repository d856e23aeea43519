package com.jalnomex.kfx.core.model.impl;

final class BooleanBoundFunc2 implements f.d.p {

    private final boolean flag;

    private BooleanBoundFunc2(boolean mdFlag) {
        this.flag = mdFlag;
    }

    public static f.d.p create(boolean mdFlag) {
        return new BooleanBoundFunc2(mdFlag);
    }

    /**
     * A non-null argument throws ClassCastException, because no Void instance exists; only null
     * passes.
     */
    @Override
    public Object a(Object noticeMessage) {
        return CommunityRepository.resolveFlagTwo(flag, (Void) noticeMessage);
    }
}
