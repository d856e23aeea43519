/*
 * Dagger module that keeps a RequestListContract.ListCallback given at construction and returns it
 * from getValue(); a null value is stored and returned as is.
 */
package com.jalnomex.kfx.vipcenter.holder;

import com.jalnomex.kfx.vipcenter.component.RequestListContract;
import dagger.Module;
import dagger.Provides;

@Module
public class ProfileHolder {
    RequestListContract.ListCallback value;

    public ProfileHolder(RequestListContract.ListCallback value) {
        this.value = value;
    }


    @Provides
    public RequestListContract.ListCallback getValue() {
        return value;
    }
}
