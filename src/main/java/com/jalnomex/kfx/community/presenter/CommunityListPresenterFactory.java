/*
 * Builds CommentDetailPresenter instances for Dagger. It holds one provider per constructor
 * argument and calls each provider for every new presenter. It then runs the members injector on
 * the new object so its injected members are filled as well. The static create method is the only
 * route that wraps construction, and get and createPresenter both produce a fresh object.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.CommentDetailContract;
import com.jalnomex.kfx.core.model.api.ActivityModel;
import com.jalnomex.kfx.core.model.api.ChatApi;
import com.jalnomex.kfx.core.model.event.SomethingNewModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommunityListPresenterFactory implements Factory<CommentDetailPresenter> {
  /**
   * Applied after construction, so members injected by field or method are set on an object whose
   * constructor has already run.
   */
  private final MembersInjector<CommentDetailPresenter> membersInjector;

  private final Provider<ActivityModel> userInfoProvider;

  private final Provider<SomethingNewModel> contractRepositoryProvider;

  private final Provider<ChatApi> groupRepositoryProvider;

  private final Provider<CommentDetailContract.ReadItemView> contractViewProviderOne;

  private final Provider<CommentDetailContract.DetailView> contractViewProviderTwo;

  private final Provider<CommentDetailContract.CommentView> contractViewProviderThree;

  /**
   * The asserts only take effect when Java assertions are enabled. Otherwise a null provider is
   * stored here and causes a NullPointerException at the first get().
   */
  public CommunityListPresenterFactory(
      MembersInjector<CommentDetailPresenter> membersInjector,
      Provider<ActivityModel> userInfoProvider,
      Provider<SomethingNewModel> contractRepositoryProvider,
      Provider<ChatApi> groupRepositoryProvider,
      Provider<CommentDetailContract.ReadItemView> contractViewProviderOne,
      Provider<CommentDetailContract.DetailView> contractViewProviderTwo,
      Provider<CommentDetailContract.CommentView> contractViewProviderThree) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
    assert contractRepositoryProvider != null;
    this.contractRepositoryProvider = contractRepositoryProvider;
    assert groupRepositoryProvider != null;
    this.groupRepositoryProvider = groupRepositoryProvider;
    assert contractViewProviderOne != null;
    this.contractViewProviderOne = contractViewProviderOne;
    assert contractViewProviderTwo != null;
    this.contractViewProviderTwo = contractViewProviderTwo;
    assert contractViewProviderThree != null;
    this.contractViewProviderThree = contractViewProviderThree;
  }

  /**
   * Unscoped: every call constructs a new presenter and asks each of the six providers once.
   */
  @Override
  public CommentDetailPresenter get() {
    return createPresenter();
  }

  public CommentDetailPresenter createPresenter() {
    // Argument order must match the CommentDetailPresenter constructor: ActivityModel,
    // SomethingNewModel, ChatApi, then the ReadItemView, DetailView and CommentView views.
    return MembersInjectors.injectMembers(membersInjector, new CommentDetailPresenter(
        userInfoProvider.get(),
        contractRepositoryProvider.get(),
        groupRepositoryProvider.get(),
        contractViewProviderOne.get(),
        contractViewProviderTwo.get(),
        contractViewProviderThree.get()));
  }

  /**
   * Returns the factory typed as the Dagger Factory interface, which is how the component wiring
   * obtains it.
   */
  public static Factory<CommentDetailPresenter> create(
      MembersInjector<CommentDetailPresenter> membersInjector,
      Provider<ActivityModel> userInfoProvider,
      Provider<SomethingNewModel> contractRepositoryProvider,
      Provider<ChatApi> groupRepositoryProvider,
      Provider<CommentDetailContract.ReadItemView> contractViewProviderOne,
      Provider<CommentDetailContract.DetailView> contractViewProviderTwo,
      Provider<CommentDetailContract.CommentView> contractViewProviderThree) {
    return new CommunityListPresenterFactory(membersInjector, userInfoProvider, contractRepositoryProvider, groupRepositoryProvider, contractViewProviderOne, contractViewProviderTwo, contractViewProviderThree);
  }
}
