/*
 * Dagger module that carries one KbCallback passed in by the caller and returns it unchanged from
 * getValue(), null included.
 */
package com.jalnomex.kfx.vipcenter.holder;

import com.jalnomex.kfx.vipcenter.component.KbContract;
import dagger.Module;
import dagger.Provides;

@Module
public class KbHolder {
    KbContract.KbCallback value;

    public KbHolder(KbContract.KbCallback value) {
        this.value = value;
    }


    @Provides
    public KbContract.KbCallback getValue() {
        return value;
    }
}
