/*
 * Builds an InviteFriendPresenter from an InviteFriendContract.View instance and
 * InviteFriendModelModule, and both are required. The view provider returns the given instance
 * every time. The model provider calls provideRequestFriendActivityModel on every get and throws
 * on null. getPresenter delegates to the composed provider built from the two.
 */
package com.jalnomex.kfx.base.contract;

import com.jalnomex.kfx.base.di.module.model.InviteFriendModelModule;
import com.jalnomex.kfx.base.presenter.InviteFriendPresenter;
import com.jalnomex.kfx.base.presenter.PairComposedFactory;
import com.jalnomex.kfx.core.model.api.InviteFriendModel;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingsComponent implements InviteFriendPresenterComponent {
  private Provider<InviteFriendContract.View> moduleProvider;
  
  private Provider<InviteFriendModel> settingsProvider;
  
  private Provider<InviteFriendPresenter> viewModelProvider;
  
  private DaggerSettingsComponent(SettingsComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  public static SettingsComponentBuilder builder() {  
    return new SettingsComponentBuilder();
  }
  
  @SuppressWarnings("unchecked")
  private void initialize(final SettingsComponentBuilder builder) {  
    // settingsModule is the view object itself, not a module.
    this.moduleProvider = InstanceFactory.create(builder.settingsModule);

    this.settingsProvider = new Factory<InviteFriendModel>() {
          // The module is captured when initialize runs, so later builder changes do not reach
          // this factory.
          private final InviteFriendModelModule dataModule = builder.dataModule;
          
          @Override
          public InviteFriendModel get() {  
            return Preconditions.checkNotNull(dataModule.provideRequestFriendActivityModel(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // noOp skips member injection, and the view provider goes before the model provider.
    this.viewModelProvider = PairComposedFactory.create(MembersInjectors.noOp(), moduleProvider, settingsProvider);
  }
  
  @Override
  public com.jalnomex.kfx.base.presenter.InviteFriendPresenter getPresenter() {  
    return this.viewModelProvider.get();
  }
  
  public static final class SettingsComponentBuilder {
    private InviteFriendContract.View settingsModule;
    
    private InviteFriendModelModule dataModule;
    
    private SettingsComponentBuilder() {}
    
    /**
     * Checks the view first and then the module, throwing IllegalStateException naming the first
     * one missing. No default module is made.
     */
    public InviteFriendPresenterComponent build() {  
      if (settingsModule == null) {
        throw new IllegalStateException(InviteFriendContract.View.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        throw new IllegalStateException(InviteFriendModelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsComponent(this);
    }
    
    /**
     * Both setters reject null at once and return the builder for chaining.
     */
    public SettingsComponentBuilder setSettingsModule(InviteFriendContract.View settingsModule) {  
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }
    
    public SettingsComponentBuilder setDataModule(InviteFriendModelModule dataModule) {  
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }
}
