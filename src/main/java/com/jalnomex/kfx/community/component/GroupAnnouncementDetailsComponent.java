/*
 * Declares the Dagger component that injects GroupAnnouncementDetailsActivity using
 * AnnouncementViewModule and GroupAnnouncementModelModule.
 */
package com.jalnomex.kfx.community.component;

import com.jalnomex.kfx.community.di.module.model.GroupAnnouncementModelModule;
import com.jalnomex.kfx.community.di.module.view.AnnouncementViewModule;
import com.jalnomex.kfx.community.view.activity.GroupAnnouncementDetailsActivity;

import dagger.Component;

@Component(modules = {AnnouncementViewModule.class, GroupAnnouncementModelModule.class})
public interface GroupAnnouncementDetailsComponent {
    void inject(GroupAnnouncementDetailsActivity activity);
}
