/*
 * Lists incoming friend requests in a BaseListFragment, paging 20 at a time through
 * presenter.loadFriendRequests. The callback given to the adapter's setItemClickListener wires
 * each row: the button accepts, a long press deletes, and a tap shows the request's message. The
 * View2 callbacks update the adapter and the new_friend_request count in the user service when
 * that service exists. Requests posted on the bus with code 28 are put at the top of the list.
 */
package com.jalnomex.kfx.community.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnomex.kfx.community.CommunityConstants;
import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.community.contract.FriendRequestContract;
import com.jalnomex.kfx.community.databinding.NewFriendRequestItemBinding;
import com.jalnomex.kfx.community.component.DaggerNewFriendRequestComponent;
import com.jalnomex.kfx.community.di.module.model.FriendModelModule;
import com.jalnomex.kfx.community.di.module.view.FriendRequestViewModule;
import com.jalnomex.kfx.community.presenter.FriendRequestPresenter;
import com.jalnomex.kfx.core.app.ServicesKt;
import com.jalnomex.kfx.core.service.IUserInitService;
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.NewFriendRequestEntity;
import com.jalnomex.kfx.core.util.DialogUtils;
import com.jalnomex.kfx.core.util.decoration.ListDividerDecoration;
import com.jalnomex.kfx.core.util.loading.OnProgressListener;
import com.jalnomex.kfx.core.util.loading.RxBus;
import com.jalnomex.kfx.core.view.activity.BaseActivity;
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter;
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters;
import com.jalnomex.kfx.core.view.fragment.BaseListFragment;
import com.jalnomex.kfx.core.view.fragment.dialog.LoadingFragmentDialogV2;
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@Route(path = "/community/new_friend_request_list")
public class NewFriendRequestActivity extends BaseActivity implements FriendRequestContract.View2 {

    /**
     * The list fragment's binding, set when the fragment's binding listener runs. The load
     * callbacks below use its swipeLayout.
     */
    LayoutDefaultSwipeBinding binding;
    @Inject
    FriendRequestPresenter presenter;
    DataBindingAdapter<NewFriendRequestEntity> adapter;
    /**
     * Set from each loaded page in onFriendRequestsLoaded. The load-more listener and the retry
     * path send this value to the presenter.
     */
    int pageNumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default);
        String title = getString(R.string.new_friend);
        showTitle(title, true);
        DaggerNewFriendRequestComponent.builder()
                .setRepositoryModule(new FriendModelModule(this))
                .setPresenterModule(new FriendRequestViewModule(this))
                .build()
                .inject(this);
        // One dialog for accepts, showing the committing text and then the added message.
        // removeLoading does the same for deletions with the delete message.
        LoadingFragmentDialogV2 loadingDialog = (LoadingFragmentDialogV2) new LoadingFragmentDialogV2
                .LoadingV2Builder(self())
                .setLoadingMessage(getString(R.string.commiting))
                .setSuccessMessage(getString(R.string.add_success_1))
                .build();
        OnProgressListener removeLoading = DialogUtils.createLoadingDialog(self(), R.string.commiting,
                R.string.delete_success);
        adapter = new DataBindingAdapter<>(CommunityConstants.MY_GROUP_TYPE, R.layout.item_new_friend_request);
        // Inside this callback the row's accept button is throttled, so clicks less than 300 ms
        // after an accepted one are dropped.
        adapter.setItemClickListener((holder, position) -> {
            NewFriendRequestItemBinding itemBinding = (NewFriendRequestItemBinding) holder.getBinding();
            NewFriendRequestEntity entity = adapter.getItem(position);
            RxView.clicks(itemBinding.actionButton)
                    .throttleFirst(300L, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> presenter.acceptFriendRequest(entity, loadingDialog));
            // A long press offers one option, which asks the presenter to ignore this request.
            // onFriendRequestIgnored then removes the row.
            itemBinding.getRoot().setOnLongClickListener(view -> {
                DialogUtils.createSingleSelectListDialog(self())
                        .addButtons(getString(R.string.delete_this_record))
                        .setButtonTextColor(ContextCompat.getColor(self(), R.color.normal_text_color))
                        .setOnButtonClickListener(item -> presenter.ignoreFriendRequest(entity, removeLoading))
                        .build()
                        .show();
                return true;
            });
            // A tap shows the sender's message, or the add-friend hint filled with their nickname
            // when the message is null or empty.
            itemBinding.getRoot().setOnClickListener(view -> DialogUtils.createConfirmDialog(self(),
                    getString(R.string.verification_message),
                    TextUtils.isEmpty(entity.getLeave_word())
                            ? String.format(getString(R.string.add_friend_hint), entity.getNickName())
                            : entity.getLeave_word(), null)
                    .show());
        });
        final BaseListFragment listFragment = BaseListFragment.newInstance(title, adapter);
        // Runs once the fragment's binding exists. Refresh always asks for page 1, and the first
        // load passes true where later loads pass false.
        listFragment.setBindingListener(listBinding -> {
            this.binding = listBinding;
            listBinding.setRefreshEnabled(true);
            listBinding.setOnRefreshListener(() -> presenter.loadFriendRequests(false, 1, 20));
            listBinding.setOnLoadMoreListener(() -> presenter.loadFriendRequests(false, pageNumber, 20));
            // Rows are split by dividers 1 unit high, with 30 and 0 as the margin arguments, all
            // converted through AutoLayoutUtils.
            listBinding.setItemDecoration(new ListDividerDecoration.Builder(self())
                    .setColor(ContextCompat.getColor(self(), R.color.divider_list))
                    .setHeight(AutoLayoutUtils.toPx(1.0F))
                    .setMargin(AutoLayoutUtils.toPx(30.0F), 0)
                    .build());
            presenter.loadFriendRequests(true, 1, 20);
            listBinding.emptyLayout.showLoading();
        });
        replaceFragment(listFragment);
        setFlag(1);
        // a newly arrived request is posted on the bus with code 28
        RxBus.bindLifecycle(this).setEventCode(28)
                .setOnNext(event -> {
                    if (event.getPayload() instanceof NewFriendRequestEntity) {
                        // Inserts at index 0 and notifies only that position, so the rows already
                        // shown keep their state.
                        adapter.getItems().add(0, (NewFriendRequestEntity) event.getPayload());
                        adapter.notifyItemInserted(0);
                    }
                })
                .subscribe();
    }

    @Override
    public void onFriendRequestsLoaded(CommonListEntity<NewFriendRequestEntity> data) {
        // Keeps the page number and stores the total row count under new_friend_request when a
        // user service exists. Then it gives the page to ListBindingAdapters along with the swipe
        // layout.
        pageNumber = data.getPageInfo().getPageNumber();
        IUserInitService lifecycle = ServicesKt.getUserService();
        if (lifecycle != null) {
            lifecycle.setCount("new_friend_request",
                    data.getPageInfo().getTotalRow());
            lifecycle.setCount("new_friend_request",
                    data.getPageInfo().getTotalRow());
        }
        ListBindingAdapters.updateListFromEntity(binding.swipeLayout, adapter, data);
    }

    @Override
    public void showFriendRequests(ArrayList<NewFriendRequestEntity> data) {
        ListBindingAdapters.updateListIfEmpty(binding.swipeLayout, adapter, data);
    }

    @Override
    public void onLoadFriendRequestsFailed(int pageNum, boolean isRefresh, boolean isEmpty, Throwable throwable) {
        // The retry asks for page 1 again after a failed refresh, and otherwise asks for the
        // stored pageNumber.
        ListBindingAdapters.showLoadErrorWithRetry(binding.swipeLayout, isRefresh, isEmpty, throwable,
                () -> {
                    if (isRefresh) {
                        presenter.loadFriendRequests(false, 1, 20);
                    } else {
                        presenter.loadFriendRequests(false, pageNumber, 20);
                    }
                });
    }

    @Override
    public void onFriendRequestIgnored(NewFriendRequestEntity entity) {
        // The removed row does not change the stored new_friend_request count, unlike an accept.
        adapter.removeItem(entity);
    }

    @Override
    public void onIgnoreFriendRequestFailed(Throwable throwable) {

    }

    /**
     * The accepted row is redrawn in place (it now shows the request as added). The stored count
     * drops by 1.
     */
    @Override
    public void onFriendRequestAccepted(NewFriendRequestEntity entity) {
        adapter.refreshItem(entity);
        IUserInitService lifecycle = ServicesKt.getUserService();
        if (lifecycle != null) {
            lifecycle.reduceCount("new_friend_request", 1);
        }
    }

    @Override
    public void onAcceptFriendRequestFailed(Throwable throwable) {

    }
}
