/*
 * Credit-asset screen at route /vipcenter/credit_asset: a collapsing header shows rank and credit
 * score above a paged, pull-to-refresh list of credit log entries. onCreate inflates the list's
 * ViewStub so that CreditAssetInflateListener sets listBinding, then builds the presenter through
 * Dagger, sets up the adapter and decorations, and asks for the first load. Results come back
 * through onLoaded, onPageLoaded and onFailed. Refresh, load-more and retry all call the presenter
 * again, and currentPage records the last page reported.
 */
package com.jalnomex.kfx.vipcenter.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.config.UrlConfig;
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding;
import com.jalnomex.kfx.core.di.model.MemberAssetModelModule;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.CreditLogEntity;
import com.jalnomex.kfx.core.util.decoration.DecorationFactory;
import com.jalnomex.kfx.core.util.decoration.divider.DecorationBuilder;
import com.jalnomex.kfx.core.view.activity.BaseActivity;
import com.jalnomex.kfx.core.view.adapter.MultiItemAdapter;
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters;
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils;
import com.jalnomex.kfx.vipcenter.R;
import com.jalnomex.kfx.vipcenter.BR;
import com.jalnomex.kfx.vipcenter.component.CreditLogContract;
import com.jalnomex.kfx.vipcenter.databinding.VipCreditAssetBinding;
import com.jalnomex.kfx.vipcenter.di.component.impl.DaggerVipCreditAssetComponent;
import com.jalnomex.kfx.vipcenter.holder.CreditLogModule;
import com.jalnomex.kfx.vipcenter.di.module.model.VipShareAssetModelModule;
import com.jalnomex.kfx.vipcenter.presenter.CreditLogPresenter;

import java.util.ArrayList;

@Route(path = "/vipcenter/credit_asset")
public class VipCreditAssetActivity extends BaseActivity implements CreditLogContract.CreditLogCallback {

    VipCreditAssetBinding binding;
    LayoutDefaultSwipeBinding listBinding;

    private CreditLogPresenter presenter;

    private MultiItemAdapter<CreditLogEntity> logAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vip_credit_asset);

        showResTitle(R.string.credit_assets, true);

        // Posted so the app-bar setup runs after the first layout, when the heights it reads have
        // been measured.
        binding.getRoot().post(AppBarSetupRunnable.create(this));

        // This listener must be set before inflate(), because it is what assigns listBinding, and
        // the lines below dereference listBinding.
        binding.viewStub.setOnInflateListener(CreditAssetInflateListener.create(this));

        // The guard keeps the stub from being inflated twice.
        if (!binding.viewStub.isInflated()) {
            binding.viewStub.getViewStub().inflate();
        }

        presenter = DaggerVipCreditAssetComponent.builder()
                .vipShareAssetModule(new VipShareAssetModelModule(this))
                .creditLogModule(new CreditLogModule(this))
                .memberAssetModelModule(new MemberAssetModelModule(this))
                .build()
                .creditLogPresenter();

        listBinding.recyclerView.addItemDecoration(new
                DecorationBuilder.DividerDecorationBuilder(427)
                .drawable(R.drawable.divider)
                .showTop(true)
                .showBottom(true)
                .build());

        // There are two item types, each bound through BR.item: title rows use
        // item_credit_log_title and content rows use item_credit_log_content.
        MultiItemAdapter.ItemTypeConfig logTitleConfig = new MultiItemAdapter.ItemTypeConfig(427,
                BR.item,
                R.layout.item_credit_log_title);

        MultiItemAdapter.ItemTypeConfig logContentConfig = new MultiItemAdapter.ItemTypeConfig(596,
                BR.item,
                R.layout.item_credit_log_content);

        logAdapter = new MultiItemAdapter<>(logTitleConfig, logContentConfig);
        // The header type is the same id as the title configuration above.
        logAdapter.setHeaderType(427);

        listBinding.setAdapter(logAdapter);
        listBinding.setItemDecoration(new DecorationFactory.Builder(self())
                .size(-1)
                .color(ContextCompat.getColor(self(), R.color.list_item_divider_color))
                .margin(AutoLayoutUtils.scaleSize(30.0f), 0)
                .build());
        listBinding.setLayoutManager(new LinearLayoutManager(self()));
        listBinding.setLoadMoreEnabled(true);
        listBinding.setOnRefreshListener(CreditAssetRefreshListener.create(this));
        listBinding.setOnLoadMoreListener(CreditAssetLoadMoreListener.create(this));
        // The first load passes true, while refresh() passes false.
        presenter.onFinished(true);

    }

    /**
     * Fades the header out and the toolbar background in while the app bar collapses.
     */
    static void onAppBarOffsetChanged(VipCreditAssetActivity activity, float scrollRange, int primaryColor,
                                      AppBarLayout appBarLayout, int verticalOffset) {
        // ratio is the collapsed fraction of the scroll range. An offset of -225 over 450 gives
        // 0.5: header alpha is 1 − 0.5·2 = 0 (and is clamped at 0 past that), and toolbar alpha
        // reaches 255. At 0.25, header alpha is 0.5 and toolbar alpha is (int) 127.5 = 127.
        float ratio = Math.abs(verticalOffset / scrollRange);
        float headerAlpha = 1.0f - ratio * 2.0f;
        activity.binding.headerLayout.setAlpha(headerAlpha < 0.0f ? 0.0f : headerAlpha);
        int toolbarAlpha = ratio < 0.5 ? (int) (ratio * 2.0f * 255.0f) : 255;
        // Keeps the RGB of primaryColor and replaces only its top alpha byte with toolbarAlpha.
        activity.binding.toolbar.setBackgroundColor(toolbarAlpha << 24 | 0xFFFFFF & primaryColor);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The rule item is always shown on the action bar.
        menu.add(R.string.task_rule).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                .setOnMenuItemClickListener(CreditRuleMenuClickListener.create(this));
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Opens the CREDIT_ASSET_RULE URL with credit_assets_rule as its title and returns true so the
     * menu click counts as handled.
     */
    static boolean onRuleMenuClick(VipCreditAssetActivity activity, MenuItem item) {
        AppNavigator.openUrl(activity.self(), activity.getString(R.string.credit_assets_rule),
                UrlConfig.CREDIT_ASSET_RULE.getUrl(), false, false);
        return true;
    }

    @Override
    public void onLoaded(CommonListEntity<CreditLogEntity> entity) {
        // Stores the page number the response reports, so loadMore asks for the page after it.
        currentPage = entity.getPageInfo().getPageNumber();

        String percentage = entity.getJsonMap().get("percentage");
        // The rank and score strings are passed to the header binding as they come from the
        // entity's json map.
        binding.setRank(percentage);

        String creditAsset = entity.getJsonMap().get("creditAsset");
        binding.setCreditScore(creditAsset);

        ListBindingAdapters.updateListFromEntity(listBinding.swipeLayout, logAdapter, entity);
    }

    /**
     * Starts at 1 and is changed only by onLoaded.
     */
    private int currentPage = 1;

    @Override
    public void onPageLoaded(ArrayList<CreditLogEntity> entities) {
        // Next-page results go to the shared list helper; currentPage is not advanced here.
        ListBindingAdapters
                .updateListIfEmpty(listBinding.swipeLayout, logAdapter, entities);
    }


    @Override
    public void onFailed(int code, boolean isRefresh, boolean isEmpty, Throwable throwable) {
        // The retry action carries isRefresh, so onRetry repeats the same kind of request that
        // failed.
        ListBindingAdapters
                .showLoadErrorWithRetry(listBinding.swipeLayout, isRefresh, isEmpty, throwable,
                        CreditAssetRetryAction.create(this, isRefresh));
    }

    static void onRetry(VipCreditAssetActivity activity, boolean isRefresh) {
        // A failed refresh reloads from the start, while a failed page load asks for the next page
        // again.
        if (isRefresh) {
            activity.refresh();
        } else {
            activity.loadMore();
        }
    }

    public void refresh() {
        presenter.onFinished(false);
    }


    public void loadMore() {
        // Passes the items already shown and the page after the last one reported; for example,
        // currentPage 3 asks for page 4.
        presenter.onPage(logAdapter.getItems(), currentPage + 1);
    }
}
