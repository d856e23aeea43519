/*
 * Dagger module that wraps one VipCenterSetUpContract.View supplied by the caller; getValue()
 * returns that reference with no null check.
 */
package com.jalnomex.kfx.vipcenter.holder;

import com.jalnomex.kfx.vipcenter.component.VipCenterSetUpContract;
import dagger.Module;
import dagger.Provides;

@Module
public class SetUpHolder {
    VipCenterSetUpContract.View value;

    public SetUpHolder(VipCenterSetUpContract.View value) {
        this.value = value;
    }


    @Provides
    public VipCenterSetUpContract.View getValue() {
        return value;
    }
}
