/*
 * Holds the two credit log callbacks for Dagger. Each constructor supplies only one of them and
 * leaves the other null. Both @Provides getters fill a null field lazily through
 * ClassInstantiator.instantiate and keep the result for later calls.
 */
package com.jalnomex.kfx.vipcenter.holder;

import com.jalnomex.kfx.core.util.ClassInstantiator;
import com.jalnomex.kfx.vipcenter.component.CreditLogContract;
import dagger.Module;
import dagger.Provides;

@Module
public class CreditLogModule {
    private CreditLogContract.CreditLogCallback config;
    private CreditLogContract.ShareCallback cache;


    /**
     * Sets only cache; config stays null until getConfig() creates it.
     */
    public CreditLogModule(CreditLogContract.ShareCallback cache) {
        this.cache = cache;
    }

    public CreditLogModule(CreditLogContract.CreditLogCallback config) {
        this.config = config;
    }

    @Provides
    public CreditLogContract.ShareCallback getCache() {
        // If instantiate returns null, the field stays null and the next call tries again.
        if (cache == null) {
            cache = ClassInstantiator.instantiate(CreditLogContract.ShareCallback.class);
        }
        return cache;
    }

    @Provides
    public CreditLogContract.CreditLogCallback getConfig() {
        if (config == null) {
            config = ClassInstantiator.instantiate(CreditLogContract.CreditLogCallback.class);
        }
        return config;
    }
}
