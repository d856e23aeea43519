/*
 * Wraps FileUploadModelModule so Dagger can obtain its FileUploadModel. One factory holds one
 * module, and every get() delegates to provideFileUploadModel().
 */
package com.jalnomex.kfx.vipcenter.factory;

import com.jalnomex.kfx.core.model.api.FileUploadModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final  class CoreRecordFactory implements Factory<FileUploadModel> {
  private final FileUploadModelModule module;

  public CoreRecordFactory(FileUploadModelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FileUploadModel get() {
    return Preconditions.checkNotNull(
        module.provideFileUploadModel(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor and returns the factory typed as
   * Factory<FileUploadModel>.
   */
  public static Factory<FileUploadModel> create(FileUploadModelModule module) {
    return new CoreRecordFactory(module);
  }
}
