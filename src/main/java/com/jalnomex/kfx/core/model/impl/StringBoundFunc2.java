package com.jalnomex.kfx.core.model.impl;

final class StringBoundFunc2 implements f.d.p {

    private final String key;

    private StringBoundFunc2(String key) {
        this.key = key;
    }

    public static f.d.p create(String key) {
        return new StringBoundFunc2(key);
    }

    /**
     * A non-null argument throws ClassCastException, because no Void instance exists; only null
     * passes.
     */
    @Override
    public Object a(Object noticeMessage) {
        return CommunityRepository.resolveKeyTwo(key, (Void) noticeMessage);
    }
}
