/*
 * Wires a PropertyDetailPresenter for property detail. It takes two inputs: the view object
 * itself, and a PropertyDetailModelModule that supplies an AssetOverviewApi. build() requires
 * both. The view becomes a provider that always returns that same object. The model provider calls
 * the module on every get() and rejects null. getPresenter() returns what the presenter provider
 * yields, and nothing is cached in this class.
 */
package com.jalnomex.kfx.taskcontract.contract;

import com.jalnomex.kfx.core.model.api.AssetOverviewApi;
import com.jalnomex.kfx.taskcontract.modelmodule.PropertyDetailModelModule;
import com.jalnomex.kfx.taskcontract.presenter.PropertyDetailPresenter;
import com.jalnomex.kfx.taskcontract.presenter.PropertyDetailPresenter_Factory;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a PropertyDetailPresenter. The view is passed in directly as an instance; the asset model
 * comes from the module set on the Builder.
 */
public final class DaggerPropertyDetailPresenterComponent implements
        PropertyDetailPresenterComponent {
    private Provider<PropertyDetailContract.View> viewProvider;
    private Provider<AssetOverviewApi> assetOverviewApiProvider;
    /**
     * Built from viewProvider and assetOverviewApiProvider, so initialize() assigns it last.
     */
    private Provider<PropertyDetailPresenter> delegate;

    private DaggerPropertyDetailPresenterComponent(Builder builder) {
        // build() always passes itself here, so this never fails through the public path; it is
        // evaluated only with assertions enabled.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Wraps the stored view so that every get() returns that same object; build() has already
        // made sure it is not null.
        this.viewProvider = InstanceFactory.create(builder.view);
        this.assetOverviewApiProvider =
                new Factory<AssetOverviewApi>() {
                    // Copies the module out of the Builder now, so later setter calls do not reach
                    // this component.
                    private final PropertyDetailModelModule module = builder.propertyDetailModelModule;

                    @Override
                    public AssetOverviewApi get() {
                        // A null from providePropertyDetailModel() becomes a NullPointerException
                        // with this message instead of a null AssetOverviewApi.
                        return Preconditions.checkNotNull(
                                module.providePropertyDetailModel(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // noOp() means the presenter gets no member injection beyond its two providers.
        this.delegate =
                PropertyDetailPresenter_Factory.create(MembersInjectors.noOp(), viewProvider, assetOverviewApiProvider);
    }

    @Override
    public PropertyDetailPresenter getPresenter() {
        return delegate.get();
    }

    public static final class Builder {
        private PropertyDetailContract.View view;
        private PropertyDetailModelModule propertyDetailModelModule;

        private Builder() {
        }

        /**
         * Every listed module is required; a missing one throws an IllegalStateException that names
         * its class.
         */
        public PropertyDetailPresenterComponent build() {
            // The view is checked before the module, so with nothing set the exception names
            // PropertyDetailContract.View.
            if (view == null) {
                throw new IllegalStateException(PropertyDetailContract.View.class.getCanonicalName() + " must be set");
            }
            if (propertyDetailModelModule == null) {
                throw new IllegalStateException(PropertyDetailModelModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerPropertyDetailPresenterComponent(this);
        }

        public Builder view(PropertyDetailContract.View view) {
            // A null view is refused at once with a NullPointerException; calling again replaces
            // the earlier view.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder propertyDetailModelModule(PropertyDetailModelModule propertyDetailModelModule) {
            // Same rule for the model module: no null, and the last one set wins.
            this.propertyDetailModelModule = Preconditions.checkNotNull(propertyDetailModelModule);
            return this;
        }
    }
}
