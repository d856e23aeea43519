/*
 * Declares the Dagger component that fills the injected members of CommAddHotCommunityActivity
 * using CommAddHotCommunityViewModule and GroupListModelModule.
 */
package com.jalnomex.kfx.community.component;

import com.jalnomex.kfx.community.di.module.model.GroupListModelModule;
import com.jalnomex.kfx.community.di.module.view.CommAddHotCommunityViewModule;
import com.jalnomex.kfx.community.view.activity.CommAddHotCommunityActivity;

import dagger.Component;

@Component(modules = {CommAddHotCommunityViewModule.class, GroupListModelModule.class})
public interface CommAddHotCommunityComponent {
    void inject(CommAddHotCommunityActivity activity);
}
