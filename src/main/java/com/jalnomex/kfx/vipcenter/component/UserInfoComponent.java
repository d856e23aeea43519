/*
 * Builds a MerchantEnterPresenter from three sources: a MerchantEnter view module, a
 * VipCenterV2ModelModule, and a FileUploadModelModule supplying FileUploadModel. build() requires
 * the API and file-upload modules, leaves the view module optional, and then calls the private
 * constructor. initialize() turns each module into an anonymous Factory and passes all three to
 * OrderPresenterFactory2.newInstance(), whose provider getPresenter() reads. Each factory captures
 * its module during initialization and calls it on every get(). A null result becomes a
 * NullPointerException carrying the shown message.
 */
package com.jalnomex.kfx.vipcenter.component;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.jalnomex.kfx.core.di.model.FileUploadModelModule;
import com.jalnomex.kfx.core.model.api.FileUploadModel;
import com.jalnomex.kfx.core.model.api.VipCenterV2Model;
import com.jalnomex.kfx.vipcenter.di.module.model.VipCenterV2ModelModule;
import com.jalnomex.kfx.vipcenter.presenter.MerchantEnterPresenter;
import com.jalnomex.kfx.vipcenter.presenter.OrderPresenterFactory2;

import javax.inject.Provider;

public final class UserInfoComponent implements MerchantEnterPresenterComponent {
    /**
     * Supplies the View2 variant of the MerchantEnter view.
     */
    private Provider<MerchantEnterContract.View2> viewProvider;

    private Provider<VipCenterV2Model> presenterProvider;

    /**
     * Supplies the file-upload model.
     */
    private Provider<FileUploadModel> modelProvider;

    private Provider<MerchantEnterPresenter> serviceProvider;

    /**
     * Called only by build() with this, after the two required modules were checked.
     */
    private UserInfoComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Captures viewModule, which may be null because build() does not check it; it is
        // dereferenced only in provide().
        this.viewProvider =
                new Factory<MerchantEnterContract.View2>() {
                    private final MerchantEnterContractViewModel viewModule = builder.viewModule;

                    @Override
                    public MerchantEnterContract.View2 get() {
                        return provide();
                    }

                    public MerchantEnterContract.View2 provide() {
                        return Preconditions.checkNotNull(
                                viewModule.getView(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.presenterProvider =
                new Factory<VipCenterV2Model>() {
                    private final VipCenterV2ModelModule apiModule = builder.apiModule;

                    @Override
                    public VipCenterV2Model get() {
                        return provide();
                    }

                    public VipCenterV2Model provide() {
                        return Preconditions.checkNotNull(
                                apiModule.provideVipCenterV2ContractModel(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Calls provideFileUploadModel() on every get(); build() guarantees modelModule is set.
        this.modelProvider =
                new Factory<FileUploadModel>() {
                    private final FileUploadModelModule modelModule = builder.modelModule;

                    @Override
                    public FileUploadModel get() {
                        return provide();
                    }

                    public FileUploadModel provide() {
                        return Preconditions.checkNotNull(
                                modelModule.provideFileUploadModel(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The provider order (view, VipCenterV2Model, FileUploadModel) must line up with
        // newInstance()'s parameters.
        this.serviceProvider =
                OrderPresenterFactory2.newInstance(
                        MembersInjectors.noOp(), viewProvider, presenterProvider, modelProvider);
    }

    /**
     * Nothing is cached here, so instance sharing depends on OrderPresenterFactory2's provider.
     */
    @Override
    public MerchantEnterPresenter getPresenter() {
        return serviceProvider.get();
    }

    public static final class Builder {
        private MerchantEnterContractViewModel viewModule;

        private VipCenterV2ModelModule apiModule;

        private FileUploadModelModule modelModule;

        private Builder() {
        }

        /**
         * apiModule is checked before modelModule, so when both are missing the message names
         * VipCenterV2ModelModule.
         */
        public MerchantEnterPresenterComponent build() {
            if (apiModule == null) {
                throw new IllegalStateException(
                        VipCenterV2ModelModule.class.getCanonicalName() + " must be set");
            }
            if (modelModule == null) {
                throw new IllegalStateException(
                        FileUploadModelModule.class.getCanonicalName() + " must be set");
            }
            return new UserInfoComponent(this);
        }

        public Builder setViewModule(MerchantEnterContractViewModel viewModule) {
            this.viewModule = Preconditions.checkNotNull(viewModule);
            return this;
        }

        public Builder setApiModule(VipCenterV2ModelModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        /**
         * Rejects null at once and returns the builder for chaining.
         */
        public Builder setModelModule(FileUploadModelModule modelModule) {
            this.modelModule = Preconditions.checkNotNull(modelModule);
            return this;
        }
    }
}
