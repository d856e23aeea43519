/*
 * Declares the injection graph for the group list fragment; the view module and the model module
 * listed below must both be given to the builder before build() succeeds.
 */
package com.jalnomex.kfx.community.component;

import com.jalnomex.kfx.community.di.module.model.GroupListModelModule;
import com.jalnomex.kfx.community.di.module.view.GroupListViewModule;
import com.jalnomex.kfx.community.view.fragment.CommMyGroupListFragment;

import dagger.Component;

@Component(modules = {
    GroupListViewModule.class,
    GroupListModelModule.class
})
public interface CommMyGroupListComponent {
  /**
   * Injects dependencies into the fragment.
   *
   * @param target fragment to inject.
   */
  void inject(CommMyGroupListFragment target);
}
