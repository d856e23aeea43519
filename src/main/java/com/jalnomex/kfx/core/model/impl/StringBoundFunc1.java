package com.jalnomex.kfx.core.model.impl;

final class StringBoundFunc1 implements f.d.p {

    private final String key;

    private StringBoundFunc1(String key) {
        this.key = key;
    }

    public static f.d.p create(String key) {
        return new StringBoundFunc1(key);
    }

    /**
     * A non-null argument throws ClassCastException, because no Void instance exists; only null
     * passes.
     */
    @Override
    public Object a(Object noticeMessage) {
        return CommunityRepository.resolveKeyOne(key, (Void) noticeMessage);
    }
}
