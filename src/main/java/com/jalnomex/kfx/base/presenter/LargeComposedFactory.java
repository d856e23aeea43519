/*
 * Builds a HomePagePresenterV2Impl on every get() from eight providers plus a members injector.
 * Each provider is asked for one value at call time. The values are passed to the presenter
 * constructor in the order of the numbered fields, and the finished object is then handed to the
 * injector for member injection. The factory holds only the providers and the injector, so it
 * shares no presenter between calls.
 */
package com.jalnomex.kfx.base.presenter;

import com.jalnomex.kfx.base.contract.HomePageV2Contract.LikeView;
import com.jalnomex.kfx.base.contract.HomePageV2Contract.ThemeActivityView;
import com.jalnomex.kfx.base.contract.HomePageV2Contract.View;
import com.jalnomex.kfx.core.model.api.ActivityModel;
import com.jalnomex.kfx.core.model.api.AdApi;
import com.jalnomex.kfx.core.model.api.DynamicMessageStore;
import com.jalnomex.kfx.core.model.event.SomethingNewModel;
import com.jalnomex.kfx.core.model.api.GroupStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LargeComposedFactory implements Factory<HomePagePresenterV2Impl> {
  /**
   * This injector is applied after construction to fill the presenter's injected members.
   */
  private final MembersInjector<HomePagePresenterV2Impl> instances;

  /**
   * Each provider is read exactly once per get(), so a provider that creates new objects gives
   * every presenter its own.
   */
  private final Provider<View> firstProvider;
  private final Provider<ThemeActivityView> secondProvider;
  private final Provider<LikeView> thirdProvider;
  private final Provider<GroupStore> fourthProvider;
  private final Provider<DynamicMessageStore> fifthProvider;
  private final Provider<ActivityModel> sixthProvider;
  private final Provider<SomethingNewModel> seventhProvider;
  private final Provider<AdApi> eighthProvider;

  /**
   * Parameters follow the presenter constructor order: view, theme-activity view, like view,
   * GroupStore, DynamicMessageStore, ActivityModel, SomethingNewModel, AdApi.
   */
  public LargeComposedFactory(
      MembersInjector<HomePagePresenterV2Impl> instances,
      Provider<View> firstProvider,
      Provider<ThemeActivityView> secondProvider,
      Provider<LikeView> thirdProvider,
      Provider<GroupStore> fourthProvider,
      Provider<DynamicMessageStore> fifthProvider,
      Provider<ActivityModel> sixthProvider,
      Provider<SomethingNewModel> seventhProvider,
      Provider<AdApi> eighthProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is stored and
    // fails with a NullPointerException on the first get().
    assert instances != null;
    this.instances = instances;
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
    assert thirdProvider != null;
    this.thirdProvider = thirdProvider;
    assert fourthProvider != null;
    this.fourthProvider = fourthProvider;
    assert fifthProvider != null;
    this.fifthProvider = fifthProvider;
    assert sixthProvider != null;
    this.sixthProvider = sixthProvider;
    assert seventhProvider != null;
    this.seventhProvider = seventhProvider;
    assert eighthProvider != null;
    this.eighthProvider = eighthProvider;
  }

  @Override
  public HomePagePresenterV2Impl get() {
    // Java evaluates the eight get() calls left to right before the constructor runs, so a failure
    // in any provider aborts creation before the injector is touched.
    return MembersInjectors.injectMembers(
        instances,
        new HomePagePresenterV2Impl(
            firstProvider.get(),
            secondProvider.get(),
            thirdProvider.get(),
            fourthProvider.get(),
            fifthProvider.get(),
            sixthProvider.get(),
            seventhProvider.get(),
            eighthProvider.get()));
  }

  public static Factory<HomePagePresenterV2Impl> create(
      MembersInjector<HomePagePresenterV2Impl> instances,
      Provider<View> firstProvider,
      Provider<ThemeActivityView> secondProvider,
      Provider<LikeView> thirdProvider,
      Provider<GroupStore> fourthProvider,
      Provider<DynamicMessageStore> fifthProvider,
      Provider<ActivityModel> sixthProvider,
      Provider<SomethingNewModel> seventhProvider,
      Provider<AdApi> eighthProvider) {
    // The factory is returned as Factory<HomePagePresenterV2Impl>, so callers depend only on the
    // interface.
    return new LargeComposedFactory(
        instances,
        firstProvider,
        secondProvider,
        thirdProvider,
        fourthProvider,
        fifthProvider,
        sixthProvider,
        seventhProvider,
        eighthProvider);
  }
}
