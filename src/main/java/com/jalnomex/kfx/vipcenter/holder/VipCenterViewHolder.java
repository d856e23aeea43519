/*
 * Dagger module whose getValue() returns the VipCenterView handed to the constructor, with no null
 * check; code in the same package can reassign the field.
 */
package com.jalnomex.kfx.vipcenter.holder;

import com.jalnomex.kfx.vipcenter.component.VipCenterContract;
import dagger.Module;
import dagger.Provides;

@Module
public class VipCenterViewHolder {
    VipCenterContract.VipCenterView value;

    public VipCenterViewHolder(VipCenterContract.VipCenterView value) {
        this.value = value;
    }


    @Provides
    public VipCenterContract.VipCenterView getValue() {
        return value;
    }
}
