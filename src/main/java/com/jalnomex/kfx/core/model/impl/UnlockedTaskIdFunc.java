package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.entity.UnLockedTaskEntity;
import com.jalnomex.kfx.core.util.StringUtils;

/**
 * The function to get the id of an unlocked task as string
 */
final class UnlockedTaskIdFunc implements StringUtils.Converter2<UnLockedTaskEntity> {
    /**
     * Stateless, so one shared instance is reused by every join.
     */
    private static final UnlockedTaskIdFunc INSTANCE = new UnlockedTaskIdFunc();

    private UnlockedTaskIdFunc() {
    }

    public static StringUtils.Converter2<UnLockedTaskEntity> instance() {
        return INSTANCE;
    }

    @Override
    public String convert(UnLockedTaskEntity entity) {
        // Renders the id with String.valueOf, so 42 becomes "42". The result is one element of the
        // joined id string.
        return String.valueOf(entity.getId());
    }
}
