/*
 * Dagger factory that assembles a ContractPresenter from a ProfileContract.View2, a
 * FileUploadModel and a GroupMemberStore. The providers are only stored at construction. Each get
 * call resolves all three, passes them to the presenter constructor in that order and runs member
 * injection on the result before returning it.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.ProfileContract;
import com.jalnomex.kfx.core.model.api.FileUploadModel;
import com.jalnomex.kfx.core.model.api.GroupMemberStore;

import javax.inject.Provider;

public final class ContractPresenterFactory
    implements dagger.internal.Factory<ContractPresenter> {
  private final dagger.MembersInjector<ContractPresenter> membersInjector;

  private final Provider<ProfileContract.View2> viewProvider;

  private final Provider<FileUploadModel> modelProvider;

  private final Provider<GroupMemberStore> apiProvider;

  public ContractPresenterFactory(
      dagger.MembersInjector<ContractPresenter> membersInjector,
      Provider<ProfileContract.View2> viewProvider,
      Provider<FileUploadModel> modelProvider,
      Provider<GroupMemberStore> apiProvider) {
    // These null checks are plain Java assertions, active only with assertions enabled; otherwise
    // a null provider goes unnoticed until get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ContractPresenter get() {
    // The argument order must match the ContractPresenter constructor: view, file upload model,
    // then group member store.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new ContractPresenter(viewProvider.get(), modelProvider.get(), apiProvider.get()));
  }

  public static dagger.internal.Factory<ContractPresenter> create(
      dagger.MembersInjector<ContractPresenter> membersInjector,
      Provider<ProfileContract.View2> viewProvider,
      Provider<FileUploadModel> modelProvider,
      Provider<GroupMemberStore> apiProvider) {
    return new ContractPresenterFactory(membersInjector, viewProvider, modelProvider, apiProvider);
  }
}
