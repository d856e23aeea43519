/*
 * Dagger factory that hands out the AddTaskContractModel built by
 * AddTaskContractModelModule.provideAddTaskContractModel.
 */
package com.jalnomex.kfx.taskcontract.di.model.module;

import com.jalnomex.kfx.taskcontract.modelmodule.AddTaskContractModelModule;
import com.jalnomex.kfx.core.model.api.AddTaskContractModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddTaskContractModelModule_ProvideAddTaskContractModelFactory
    implements Factory<AddTaskContractModel> {
  private final AddTaskContractModelModule module;

  public AddTaskContractModelModule_ProvideAddTaskContractModelFactory(AddTaskContractModelModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public AddTaskContractModel get() {
    // Each get calls the module again without caching; a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideAddTaskContractModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry for wiring code; returns a new factory bound to the given module.
   */
  public static Factory<AddTaskContractModel> create(AddTaskContractModelModule module) {
    return new AddTaskContractModelModule_ProvideAddTaskContractModelFactory(module);
  }
}
