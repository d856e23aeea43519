/*
 * Dagger module that stores one ProfileCallback at construction and provides it through getValue()
 * without a null check.
 */
package com.jalnomex.kfx.vipcenter.holder;

import com.jalnomex.kfx.vipcenter.component.ProfileContract;
import dagger.Module;
import dagger.Provides;

@Module
public class ProfileCallbackHolder {
    ProfileContract.ProfileCallback value;

    public ProfileCallbackHolder(ProfileContract.ProfileCallback value) {
        this.value = value;
    }


    @Provides
    public ProfileContract.ProfileCallback getValue() {
        return value;
    }
}
