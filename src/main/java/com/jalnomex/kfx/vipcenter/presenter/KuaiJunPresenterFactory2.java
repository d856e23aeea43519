/*
 * Builds KuaiJunPresenter through its @Inject constructor. createInstance takes one KbCallback and
 * one KuaiJunApi from the providers, builds the presenter with the view first and the repository
 * second, then applies member injection before returning it.
 */
package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.vipcenter.component.KbContract;
import com.jalnomex.kfx.vipcenter.api.KuaiJunApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KuaiJunPresenterFactory2 implements Factory<KuaiJunPresenter> {
  /**
   * Member injection happens after construction, so fields it sets are unavailable inside the
   * KuaiJunPresenter constructor.
   */
  private final MembersInjector<KuaiJunPresenter> membersInjector;

  private final Provider<KbContract.KbCallback> viewProvider;

  private final Provider<KuaiJunApi> repositoryProvider;

  @Override
  public KuaiJunPresenter get() {
    return createInstance();
  }

  public KuaiJunPresenterFactory2(

      MembersInjector<KuaiJunPresenter> membersInjector,
      Provider<KbContract.KbCallback> viewProvider,
      Provider<KuaiJunApi> repositoryProvider) {
    // Enforced only when assertions are enabled; otherwise a null provider surfaces later as a
    // NullPointerException in createInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public KuaiJunPresenter createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new KuaiJunPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<KuaiJunPresenter> newInstance(
      MembersInjector<KuaiJunPresenter> membersInjector,
      Provider<KbContract.KbCallback> viewProvider,
      Provider<KuaiJunApi> repositoryProvider) {
    return new KuaiJunPresenterFactory2(membersInjector, viewProvider, repositoryProvider);
  }
}
