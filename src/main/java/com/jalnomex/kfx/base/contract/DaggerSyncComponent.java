/*
 * Wires the QR scan presenter in three steps: the builder gathers its inputs, build checks them,
 * and initialize turns the view into an instance provider and the module into a GroupChatApi
 * provider. getPresenter asks the composed ScanQrPresenterFactory provider on each call.
 */
package com.jalnomex.kfx.base.contract;

import com.jalnomex.kfx.base.presenter.ScanQrPresenter;
import com.jalnomex.kfx.base.presenter.ScanQrPresenterFactory;
import com.jalnomex.kfx.core.di.model.GroupChatModelModule;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds ScanQrPresenter from a ScanQrContract.View instance and GroupChatModelModule. Both are
 * required.
 */
public final class DaggerSyncComponent implements ScanQrPresenterComponent {
  private Provider<ScanQrContract.View> syncProvider;
  
  private Provider<com.jalnomex.kfx.core.model.api.GroupChatApi> userProvider;
  
  private Provider<ScanQrPresenter> repositoryProvider;
  
  private DaggerSyncComponent(SyncComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  public static SyncComponentBuilder builder() {  
    return new SyncComponentBuilder();
  }
  
  @SuppressWarnings("unchecked")
  private void initialize(final SyncComponentBuilder builder) {  
    // syncModule is the view object itself, and every get returns it unchanged.
    this.syncProvider = InstanceFactory.create(builder.syncModule);

    // Calls provideGroupChatModel on every get, with no caching. It throws NullPointerException
    // with the message if the module returns null.
    this.userProvider = new Factory<com.jalnomex.kfx.core.model.api.GroupChatApi>() {
          private final GroupChatModelModule contextModule = builder.contextModule;
          
          @Override
          public com.jalnomex.kfx.core.model.api.GroupChatApi get() {  
            return Preconditions.checkNotNull(contextModule.provideGroupChatModel(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // noOp skips member injection. Providers go in as the view, then the GroupChatApi.
    this.repositoryProvider = ScanQrPresenterFactory.create(MembersInjectors.noOp(), syncProvider, userProvider);
  }
  
  @Override
  public com.jalnomex.kfx.base.presenter.ScanQrPresenter getPresenter() {  
    return this.repositoryProvider.get();
  }
  
  public static final class SyncComponentBuilder {
    private ScanQrContract.View syncModule;
    
    private GroupChatModelModule contextModule;
    
    private SyncComponentBuilder() {}
    
    /**
     * Checks the view, then the module, and throws IllegalStateException naming the first one
     * missing. Neither gets a default.
     */
    public ScanQrPresenterComponent build() {  
      if (syncModule == null) {
        throw new IllegalStateException(ScanQrContract.View.class.getCanonicalName() + " must be set");
      }
      if (contextModule == null) {
        throw new IllegalStateException(GroupChatModelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSyncComponent(this);
    }
    
    /**
     * Setters reject null at once and return the builder for chaining. A second call replaces the
     * first value.
     */
    public SyncComponentBuilder setSyncModule(ScanQrContract.View syncModule) {  
      this.syncModule = Preconditions.checkNotNull(syncModule);
      return this;
    }
    
    public SyncComponentBuilder setContextModule(GroupChatModelModule contextModule) {  
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }
  }
}
