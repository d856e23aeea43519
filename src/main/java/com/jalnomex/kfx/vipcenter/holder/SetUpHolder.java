package com.jalnomex.kfx.vipcenter.holder;

import com.jalnomex.kfx.vipcenter.component.VipCenterSetUpContract;
import dagger.Module;
import dagger.Provides;

/**
 * Provides the View2 passed in; a null value is stored unchecked.
 */
@Module
public class SetUpHolder {
    VipCenterSetUpContract.View2 value;

    public SetUpHolder(VipCenterSetUpContract.View2 value) {
        this.value = value;
    }


    @Provides
    public VipCenterSetUpContract.View2 getValue() {
        return value;
    }
}
