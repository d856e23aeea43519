/*
 * Loads two paged lists for one view: hot communities from the group store and shared contract
 * entries from the contract store. Both entry points work the same way. When asked, they first
 * send the stored list to the view. They then request a page from the server with the current
 * access token and write that page into the store before the view receives it. A failed server
 * page goes to the view's error callback, and a failed stored read is dropped.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.ListCallbacks;
import com.jalnomex.kfx.core.config.AppConfig;
import com.jalnomex.kfx.core.model.api.GroupStore;
import com.jalnomex.kfx.core.model.api.UserContractStore;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.model.entity.UserContractEntity;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.core.util.loading.RxTransformers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the hot community list and the shared contract list, optionally delivering the
 * stored lists first.
 */
public class CommunityListPresenter extends AppConfig implements ListCallbacks.LoadStateListener {

  /**
   * Used for both the stored read and the server page, and written to from doOnNext, so the store
   * always holds what the server last returned.
   */
  final GroupStore groupRepository;

  UserContractStore contractRepository;

  ListCallbacks.ListResultListener view;

  @Inject public CommunityListPresenter(GroupStore groupRepository,
      ListCallbacks.ListResultListener view, UserContractStore contractRepository) {
    this.groupRepository = groupRepository;
    this.view = view;
    this.contractRepository = contractRepository;
  }

  /**
   * With cache true, the stored groups reach the List overload of onGroupsLoaded and the server
   * page reaches the CommonListEntity overload. The two are separate subscriptions, and nothing
   * here orders their deliveries.
   */
  @Override
  public void onLoading(boolean cache, int page, int size) {
    if (cache) {
      groupRepository.getAllGroups()
          .compose(RxTransformers.ioMain())
          .subscribe(new rx.functions.Action1() {
            @Override public void call(Object groupInfoEntities) {
              view.onGroupsLoaded((ArrayList<GroupEntity>) groupInfoEntities);
            }
          }, new rx.functions.Action1<Throwable>() {
            @Override public void call(Throwable e) {
              // A failed stored read is skipped; the network page below still loads.
            }
          });
    }

    // Read on every call, so each page request carries whatever token the session holds at that
    // moment.
    String token = UserSession.getAccessToken();
    groupRepository.searchGroups(null, null, page, size, token)
        .doOnNext(new rx.functions.Action1() {
          @Override
          public void call(Object o) {
            CommonListEntity entity = (CommonListEntity) o;
            if (entity.getPageInfo().isRefresh()) {
              groupRepository.clearGroups();
            }
            groupRepository.saveAllGroups(entity.getList());
          }
        })
        .compose(RxTransformers.ioMain())
        .compose(RxTransformers.bindUntilDestroy(view))
        .subscribe(new rx.Subscriber() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            // Page 1 reports (true, false) and any later page, for example 3, reports (false,
            // true). The view passes these to its list fragment's load state.
            view.onGroupsError(page, page == 1, page != 1, e);
          }

          @Override
          public void onNext(Object groupInfoEntities) {
            onGroupsLoaded((CommonListEntity) groupInfoEntities);
          }

          // Casts the raw page to its typed form so the call binds to the CommonListEntity
          // overload, not the List overload used for stored data.
          private void onGroupsLoaded(CommonListEntity<GroupEntity> groupInfoEntities) {
            view.onGroupsLoaded(groupInfoEntities);
          }
        });
  }

  /**
   * Same two-step flow as onLoading, applied to the contract store and the view's contract
   * callbacks.
   */
  @Override
  public void onLoaded(boolean cache, int page, int size) {
    if (cache) {
      contractRepository.getAllContracts()
          .compose(RxTransformers.ioMain())
          .subscribe(new rx.functions.Action1() {
            @Override public void call(Object contractEntities) {
              view.onContractsLoaded((List<UserContractEntity>) contractEntities);
            }
          }, new rx.functions.Action1<Throwable>() {
            @Override public void call(Throwable e) {
              // A failed stored read is skipped; the network page below still loads.
            }
          });
    }

    String token = UserSession.getAccessToken();
    contractRepository.getContractPage(null, null, page, size, token)
        .doOnNext(new rx.functions.Action1() {
          @Override
          public void call(Object o) {
            CommonListEntity entity = (CommonListEntity) o;
            if (entity.getPageInfo().isRefresh()) {
              contractRepository.clearContracts();
            }
            contractRepository.saveAllContracts(entity.getList());
          }
        })
        .compose(RxTransformers.ioMain())
        .compose(RxTransformers.bindUntilDestroy(view))
        .subscribe(new rx.Subscriber() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            view.onContractsError(page, page == 1, page != 1, e);
          }

          @Override
          public void onNext(Object contractEntities) {
            onContractsLoaded((CommonListEntity) contractEntities);
          }

          private void onContractsLoaded(CommonListEntity<UserContractEntity> contractEntities) {
            view.onContractsLoaded(contractEntities);
          }
        });
  }
}
