/*
 * Func1 that keeps a String key and, for each Void emission, returns
 * CommunityRepository.resolveKeyOne(key, value), carrying a key fixed at creation into a
 * Void-typed stream.
 */
package com.jalnomex.kfx.core.model.impl;

final class StringBoundFunc1 implements rx.functions.Func1 {

    private final String key;

    private StringBoundFunc1(String key) {
        this.key = key;
    }

    public static rx.functions.Func1 create(String key) {
        return new StringBoundFunc1(key);
    }

    @Override
    public Object call(Object noticeMessage) {
        return CommunityRepository.resolveKeyOne(key, (Void) noticeMessage);
    }
}
