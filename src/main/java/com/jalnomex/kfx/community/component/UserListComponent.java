/*
 * Declares the injection graph for the user list activity from a person info view module, a group
 * info module and a friend model module, all three required before build().
 */
package com.jalnomex.kfx.community.component;

import com.jalnomex.kfx.community.di.module.view.PersonInfoViewModule;
import com.jalnomex.kfx.community.di.module.model.FriendModelModule;
import com.jalnomex.kfx.community.di.module.model.GroupInfoModelModule;
import com.jalnomex.kfx.community.view.activity.UserListActivity;

import dagger.Component;

@Component(modules = {
    PersonInfoViewModule.class,
    GroupInfoModelModule.class,
    FriendModelModule.class
})
public interface UserListComponent {
  /**
   * Injects dependencies into the activity.
   *
   * @param target activity to inject.
   */
  void inject(UserListActivity target);
}
