/*
 * Dagger module that stores a VipCenterDetailViewModule passed at construction. getValue() returns
 * it unchanged, so a null stored here is caught only by VipCenterDetailFactory.
 */
package com.jalnomex.kfx.vipcenter.holder;

import com.jalnomex.kfx.vipcenter.component.VipInfoHelper;
import dagger.Module;
import dagger.Provides;

@Module
public class VipCenterDetailHolder {
    VipInfoHelper.VipCenterDetailViewModule value;

    public VipCenterDetailHolder(VipInfoHelper.VipCenterDetailViewModule value) {
        this.value = value;
    }


    @Provides
    public VipInfoHelper.VipCenterDetailViewModule getValue() {
        return value;
    }
}
