/*
 * Drives a KbContract view from KuaiJunApi. update sends the given number and rule to
 * updateKuaiJunMoney and reports the UpdataKuaiJunMoneyEntity or the error back to the view. reset
 * fetches a UserKbEntity through getUserKb and reports it through onSaved or onFinishError. Each
 * call opens its own subscription, and the only shared state is the injected view and repository,
 * so overlapping calls report independently.
 */
package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.config.AppConfig;
import com.jalnomex.kfx.core.model.entity.UpdataKuaiJunMoneyEntity;
import com.jalnomex.kfx.core.model.entity.UserKbEntity;
import com.jalnomex.kfx.core.util.loading.RxTransformers;
import com.jalnomex.kfx.vipcenter.component.KbContract;
import com.jalnomex.kfx.vipcenter.api.KuaiJunApi;

import javax.inject.Inject;

public class KuaiJunPresenter extends AppConfig implements KbContract.KbPresenter {

    private KbContract.KbCallback view;

    private KuaiJunApi repository;

    @Inject
    public KuaiJunPresenter(
            KbContract.KbCallback view,
            KuaiJunApi repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void update(String num,int rule) {
        // Each compose wraps the Observable returned by the step before, so ioMain is applied
        // first and bindUntilDestroy(view) wraps that result.
        repository.updateKuaiJunMoney(num,rule)
                .compose(RxTransformers.ioMain())
                .compose(RxTransformers.bindUntilDestroy(view))
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The Subscriber is raw, so values arrive as Object; an emission of any
                        // other type throws ClassCastException at this cast.
                        onUpdated((UpdataKuaiJunMoneyEntity) o);
                    }

                    // A stream that completes without emitting leaves the view with no callback at
                    // all.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // KuaiJunPresenter.this.view is the same outer field that the bare view in
                        // onUpdated resolves to, since the anonymous Subscriber declares no view
                        // of its own.
                        KuaiJunPresenter.this.view.onError(e);
                    }

                    public void onUpdated(UpdataKuaiJunMoneyEntity updata) {
                    view.onUpdated(updata);
                    }
                });
    }

    @Override
    public void load() {
    }

    @Override
    public void reset() {
        repository.getUserKb()
                .compose(RxTransformers.bindUntilDestroy(view))
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        onSaved((UserKbEntity) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reset failures go to onFinishError rather than onError, so the view
                        // receives them on a different callback from update failures.
                        view.onFinishError(e);
                    }

                    public void onSaved(UserKbEntity kb) {
                        view.onSaved(kb);
                    }
                });
    }
}
