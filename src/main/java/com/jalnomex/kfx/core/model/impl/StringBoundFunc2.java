/*
 * Func1 that keeps a String key and, for each Void emission, returns
 * CommunityRepository.resolveKeyTwo(key, value), carrying a key fixed at creation into a
 * Void-typed stream.
 */
package com.jalnomex.kfx.core.model.impl;

final class StringBoundFunc2 implements rx.functions.Func1 {

    private final String key;

    private StringBoundFunc2(String key) {
        this.key = key;
    }

    public static rx.functions.Func1 create(String key) {
        return new StringBoundFunc2(key);
    }

    @Override
    public Object call(Object noticeMessage) {
        return CommunityRepository.resolveKeyTwo(key, (Void) noticeMessage);
    }
}
