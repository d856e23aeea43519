/*
 * Holds one Callbacks.ResultCallback given at construction and hands that same object out from
 * provideCache every time it is asked.
 */
package com.jalnomex.kfx.base.provider.module;

import dagger.Module;
import dagger.Provides;

import com.jalnomex.kfx.base.contract.Callbacks;

@Module
public class CacheModule {
    Callbacks.ResultCallback cache;

    public CacheModule(Callbacks.ResultCallback cache) {
        this.cache = cache;
    }

    @Provides
    public Callbacks.ResultCallback provideCache(){
        return cache;
    }
}
