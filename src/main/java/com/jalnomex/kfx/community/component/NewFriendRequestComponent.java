/*
 * Declares the injection graph for the new friend request activity, pairing a view module with a
 * friend model module; both must be set on the builder before build().
 */
package com.jalnomex.kfx.community.component;

import com.jalnomex.kfx.community.di.module.model.FriendModelModule;
import com.jalnomex.kfx.community.di.module.view.FriendRequestViewModule;
import com.jalnomex.kfx.community.view.activity.NewFriendRequestActivity;

import dagger.Component;

@Component(modules = {
    FriendRequestViewModule.class,
    FriendModelModule.class
})
public interface NewFriendRequestComponent {
  /**
   * Injects dependencies into the activity.
   *
   * @param target activity to inject.
   */
  void inject(NewFriendRequestActivity target);
}
