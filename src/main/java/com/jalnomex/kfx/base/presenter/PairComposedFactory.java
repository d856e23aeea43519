/*
 * Builds an InviteFriendPresenter on each get() call. An InviteFriendContract.View and an
 * InviteFriendModel are drawn from the two providers and passed to the constructor. The new
 * presenter then goes through the members injector before it is returned.
 */
package com.jalnomex.kfx.base.presenter;

import com.jalnomex.kfx.base.contract.InviteFriendContract;
import com.jalnomex.kfx.core.model.api.InviteFriendModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PairComposedFactory implements Factory<InviteFriendPresenter> {
  private final MembersInjector<InviteFriendPresenter> instances;

  private final Provider<InviteFriendContract.View> firstProvider;
  private final Provider<InviteFriendModel> secondProvider;

  public PairComposedFactory(
      MembersInjector<InviteFriendPresenter> instances,
      Provider<InviteFriendContract.View> firstProvider,
      Provider<InviteFriendModel> secondProvider) {
    // These null checks depend on assertions being enabled; otherwise a null argument fails only
    // at get().
    assert instances != null;
    this.instances = instances;
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
  }

  @Override
  public InviteFriendPresenter get() {
    // Injection runs on the already constructed presenter, so if either provider's get() throws,
    // the injector is never used.
    return MembersInjectors.injectMembers(
        instances, new InviteFriendPresenter(firstProvider.get(), secondProvider.get()));
  }

  public static Factory<InviteFriendPresenter> create(
      MembersInjector<InviteFriendPresenter> instances,
      Provider<InviteFriendContract.View> firstProvider,
      Provider<InviteFriendModel> secondProvider) {
    return new PairComposedFactory(instances, firstProvider, secondProvider);
  }
}
