/*
 * Dagger module that holds a SubmitCallback from its constructor and provides it through
 * getValue(); nothing here rejects null.
 */
package com.jalnomex.kfx.vipcenter.holder;

import com.jalnomex.kfx.vipcenter.component.SubmitContract;
import dagger.Module;
import dagger.Provides;

@Module
public class SubmitHolder {
    SubmitContract.SubmitCallback value;

    public SubmitHolder(SubmitContract.SubmitCallback value) {
        this.value = value;
    }


    @Provides
    public SubmitContract.SubmitCallback getValue() {
        return value;
    }
}
