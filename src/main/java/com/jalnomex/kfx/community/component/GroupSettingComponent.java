/*
 * Declares the injection graph for the group settings activity, combining a view module with a
 * file upload module and a group info module.
 */
package com.jalnomex.kfx.community.component;

import com.jalnomex.kfx.community.di.module.model.FileUploadModelModule;
import com.jalnomex.kfx.community.di.module.model.GroupInfoModelModule;
import com.jalnomex.kfx.community.di.module.view.ProfileViewModule;
import com.jalnomex.kfx.community.view.activity.GroupSettingActivity;

import dagger.Component;

/**
 * All three modules must be given to the builder before build() succeeds.
 */
@Component(modules = {
    ProfileViewModule.class,
    FileUploadModelModule.class,
    GroupInfoModelModule.class
})
public interface GroupSettingComponent {
  /**
   * Injects dependencies into the activity.
   *
   * @param target activity to inject.
   */
  void inject(GroupSettingActivity target);
}
