/*
 * Presenter with two requests. onError2 fetches a ShareAssentEntity through getMemberAssetAll
 * using the current token, then hands the result or the error to the ShareCallback view.
 * onFinished loads page 1 with no prior list, and onPage continues from a given list and page;
 * both request 20 entries and report to the CreditLogCallback. Both streams are bound to the
 * ShareCallback view through bindUntilDestroy.
 */
package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.config.AppConfig;
import com.jalnomex.kfx.core.model.api.CreditApi;
import com.jalnomex.kfx.core.model.api.MemberAssetModel;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.CreditLogEntity;
import com.jalnomex.kfx.core.model.entity.ShareAssentEntity;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.core.util.loading.OnProgressListener;
import com.jalnomex.kfx.core.util.loading.RxTransformers;
import com.jalnomex.kfx.vipcenter.component.CreditLogContract;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 信用日志列表Presenter
 *
 */

public class CreditLogPresenter extends AppConfig
        implements CreditLogContract.CreditLogView {

  private CreditApi creditRepo;
  private CreditLogContract.ShareCallback view;
    private CreditLogContract.CreditLogCallback listView;
    private MemberAssetModel shareRepo;
  @Inject
  public CreditLogPresenter(CreditLogContract.ShareCallback view, CreditApi creditRepo, MemberAssetModel shareRepo, CreditLogContract.CreditLogCallback listView) {
    this.view = view;
    this.creditRepo = creditRepo;
      this.listView = listView;
      this.shareRepo = shareRepo;
  }
    @Override
    public void onError2(OnProgressListener listener) {
        String token = UserSession.getAccessToken();
        // This check runs only when assertions are enabled; otherwise a null token reaches
        // getMemberAssetAll.
        assert token != null;
        shareRepo.getMemberAssetAll(token)
                .compose(RxTransformers.bindUntilDestroy(view))
                .compose(RxTransformers.ioMain())
                .compose(RxTransformers.withProgress(listener))
                .subscribe(new rx.Subscriber<ShareAssentEntity>() {
                    @Override
                    public void onNext(ShareAssentEntity rs) {
                        onShared(rs);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors go to the ShareCallback view, not to the list callback.
                        view.onError(throwable);
                    }

                    public void onShared(ShareAssentEntity result) {
                        view.onShared(result);
                    }
                });

}
    @Override
  public void onFinished(boolean allowCache) {
    // On the first load the page is 1 and the prior list is null, so CreditListMerger receives
    // null.
    int page = 1;
      int max = 20;
    requestCreditLogs(null, allowCache, page, max);
  }

  @Override
  public void onPage(ArrayList<CreditLogEntity> list, int page) {
    int max = 20;
    // list holds the entries already loaded; CreditListMerger uses it when it rewrites the new
    // page.
    requestCreditLogs(list, false, page, max);
  }

  /**
   * 请求用户信用变化记录
   *
   */
  private void requestCreditLogs(ArrayList<CreditLogEntity> list, boolean allowCache,
      final int page, int max) {
    final String auth = UserSession.getAccessToken();
    // The merge runs in doOnNext, before ioMain and before the lifetime binding, so
    // listView.onLoaded receives the list as CreditListMerger rewrote it.
    creditRepo.getCreditLogPage(page, max, auth)
        .doOnNext(CreditListMerger.of(list))
            .compose(RxTransformers.ioMain())
        .compose(RxTransformers.bindUntilDestroy(view))
        .subscribe(new rx.Subscriber<CommonListEntity<CreditLogEntity>>() {
          @Override public void onNext(CommonListEntity<CreditLogEntity> rs) {
              onLoaded(rs);
          }

          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable throwable) {
              // The arguments are the page, whether it is the first page, and page != 20: page 1
              // gives (1, true, true) and page 20 gives (20, false, false).
              listView.onFailed(page,(page == 1),page != 20,throwable);
          }

            public void onLoaded(CommonListEntity<CreditLogEntity> result) {
                listView.onLoaded(result);
            }
        });
  }
}
