/*
 * A Dagger factory that produces a SomethingNewPresenter. It holds one members injector and six
 * providers: five for the comment-detail, detail, comment, like and list views, and one for the
 * SomethingNewModel. On each get() it draws a value from every provider, builds a new presenter
 * and passes it through the members injector before returning it.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.SomethingNewContract;
import com.jalnomex.kfx.core.model.event.SomethingNewModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new SomethingNewPresenter from five SomethingNewContract views plus an SomethingNewModel.
 * Despite their names, the model, repository, scheduler and resource providers all supply views.
 */
public final class GroupDetailPresenterFactory implements Factory<SomethingNewPresenter> {
  /**
   * Applied to each new presenter after construction. injectMembers returns that same instance.
   */
  private final MembersInjector<SomethingNewPresenter> somethingNewPresenterMembersInjector;
  private final Provider<SomethingNewContract.CommentDetailView> viewProvider;
  private final Provider<SomethingNewContract.DetailView> modelProvider;
  private final Provider<SomethingNewContract.CommentView> repositoryProvider;
  private final Provider<SomethingNewContract.LikeView> schedulerProvider;
  private final Provider<SomethingNewContract.ListView> resourceProvider;
  /**
   * Supplies the SomethingNewModel, which is passed last to the presenter.
   */
  private final Provider<SomethingNewModel> settingsProvider;

  /**
   * The parameters follow field order. Each assert is skipped unless assertions are enabled, so
   * nulls are not reliably rejected here.
   */
  public GroupDetailPresenterFactory(
      MembersInjector<SomethingNewPresenter> somethingNewPresenterMembersInjector,
      Provider<SomethingNewContract.CommentDetailView> viewProvider,
      Provider<SomethingNewContract.DetailView> modelProvider,
      Provider<SomethingNewContract.CommentView> repositoryProvider,
      Provider<SomethingNewContract.LikeView> schedulerProvider,
      Provider<SomethingNewContract.ListView> resourceProvider,
      Provider<SomethingNewModel> settingsProvider) {
    assert somethingNewPresenterMembersInjector != null;
    this.somethingNewPresenterMembersInjector = somethingNewPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SomethingNewPresenter get() {
    // The presenter receives its arguments in a different order from the fields: list view, like
    // view, detail view, comment view, comment-detail view, then the model. If the presenter
    // constructor's parameter order changes, this call must be changed to match.
    return MembersInjectors.injectMembers(
        somethingNewPresenterMembersInjector,
        new SomethingNewPresenter(
            resourceProvider.get(),
            schedulerProvider.get(),
            modelProvider.get(),
            repositoryProvider.get(),
            viewProvider.get(),
            settingsProvider.get()));
  }

  /**
   * Static equivalent of the constructor. It takes the providers in field order, not in the order
   * the presenter uses.
   */
  public static Factory<SomethingNewPresenter>create(
          MembersInjector<SomethingNewPresenter> somethingNewPresenterMembersInjector,
          Provider<SomethingNewContract.CommentDetailView> viewProvider,
          Provider<SomethingNewContract.DetailView> modelProvider,
          Provider<SomethingNewContract.CommentView> repositoryProvider,
          Provider<SomethingNewContract.LikeView> schedulerProvider,
          Provider<SomethingNewContract.ListView> resourceProvider,
          Provider<SomethingNewModel> settingsProvider) {
    return new GroupDetailPresenterFactory(
        somethingNewPresenterMembersInjector,
        viewProvider,
        modelProvider,
        repositoryProvider,
        schedulerProvider,
        resourceProvider,
        settingsProvider);
  }
}
