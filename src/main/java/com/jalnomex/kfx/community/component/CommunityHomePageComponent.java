/*
 * Declares the Dagger component that injects CommunityHomePageActivity, taking its bindings from
 * the home page view module, the group list model module and the user contract model module.
 */
package com.jalnomex.kfx.community.component;

import com.jalnomex.kfx.community.di.module.model.GroupListModelModule;
import com.jalnomex.kfx.community.di.module.model.GroupUserContractModelModule;
import com.jalnomex.kfx.community.di.module.view.CommunityHomePageViewModule;
import com.jalnomex.kfx.community.view.activity.CommunityHomePageActivity;

import dagger.Component;

@Component(modules = {CommunityHomePageViewModule.class, GroupListModelModule.class, GroupUserContractModelModule.class})
public interface CommunityHomePageComponent {
    void inject(CommunityHomePageActivity activity);
}
