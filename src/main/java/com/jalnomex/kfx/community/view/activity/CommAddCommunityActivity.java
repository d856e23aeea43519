/*
 * Entry screen for adding a community. One row opens the hot community list, and the search bar
 * opens a search dialog anchored to it. A search in the dialog asks the server for the first 20
 * matching communities. The results are kept in foundGroups by community id and turned into
 * SearchResult rows for the dialog. Clicking a row looks the community up again by id and opens
 * its page, so the search response and the click handler share that map. The dialog is built on
 * the first open and reused after that.
 */
package com.jalnomex.kfx.community.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.community.di.module.model.GroupListModelModule;
import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.model.api.GroupStore;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.model.entity.param.SearchResult;
import com.jalnomex.kfx.core.util.ToastUtils;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.core.util.loading.RxTransformers;
import com.jalnomex.kfx.core.view.activity.BaseActivity;
import com.jalnomex.kfx.core.view.fragment.dialog.SearchFragmentDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under this path, so it can be opened by route as well as through
 * start().
 */
@Route(path = "/community/commaddcomm")
public class CommAddCommunityActivity extends BaseActivity {
  private LinearLayout searchBarLayout;
  private RelativeLayout addHotCommunityLayout;
  private SearchFragmentDialog searchDialog;
  /**
   * Built from the model module in onCreate rather than injected. It is used only by searchGroups.
   */
  private GroupStore groupStore;
  /** The communities the last search found, by id, in the server's order. */
  private final Map<Long, GroupEntity> foundGroups = new LinkedHashMap<>();

  public static void start(Context context) {
    context.startActivity(new Intent(context, CommAddCommunityActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_comm_add_ccommunity);
    showResTitle(R.string.comm_add_new, true);
    // Must be set before the search bar listener is bound, since any search goes through it.
    groupStore = new GroupListModelModule(this).provideHotGroupListModelModel();
    initViews();
    bindListeners();
  }

  private void initViews() {
    addHotCommunityLayout = (RelativeLayout) findViewById(R.id.add_new_hot_community);
    searchBarLayout = (LinearLayout) findViewById(R.id.search_bar);
  }

  private void bindListeners() {
    addHotCommunityLayout.setOnClickListener(
        view -> startActivity(new Intent(this, CommAddHotCommunityActivity.class)));
    searchBarLayout.setOnClickListener(CommAddCommunityClickListener.create(this));
  }

  /**
   * The search bar opens the search dialog over the communities the last search found.
   */
  static void onSearchClick(CommAddCommunityActivity activity, View v) {
    // foundGroups is filled only by a search made from the dialog, so the first open shows an
    // empty list.
    activity.showSearchResults(activity.foundResults());
  }

  /**
   * A found community matches the typed text when its name contains it, whatever the case; an
   * empty text keeps every one.
   */
  static boolean fuzzySearchGroup(SearchResult result, String filter) {
    // A null or missing title never matches. A null filter matches everything, and so does an
    // empty one, since every string contains "". For example, title "Hiking Club" with filter "
    // club " trims and lowercases to "club" and matches.
    if (result == null || result.getTitle() == null) {
      return false;
    }
    return filter == null || result.getTitle().toLowerCase().contains(filter.trim().toLowerCase());
  }

  /**
   * Keeps the map's insertion order and uses the community id as the result id, which is what
   * onResultClick looks up.
   */
  private List<SearchResult> foundResults() {
    List<SearchResult> results = new ArrayList<>();
    for (GroupEntity group : foundGroups.values()) {
      results.add(new SearchResult(group.getCommunityId(), group.getName(), 0L));
    }
    return results;
  }

  /**
   * Asks the server for the communities whose name contains the text and shows them in the dialog.
   */
  void searchGroups(String queryText) {
    // Asks for page 1 with 20 items only, so matches beyond the first 20 are never shown.
    groupStore.searchAllGroups(queryText, 1, 20, UserSession.getAccessToken())
        .compose(RxTransformers.<CommonListEntity<GroupEntity>>ioMain())
        .compose(RxTransformers.<CommonListEntity<GroupEntity>>bindUntilDestroy(this))
        .subscribe(page -> {
          // The old results are cleared first so a click cannot open a community from an earlier
          // search. A repeated id keeps its first position but takes the later entity.
          foundGroups.clear();
          for (GroupEntity group : page.getList()) {
            foundGroups.put(group.getCommunityId(), group);
          }
          List<SearchResult> results = foundResults();
          // searchDialog is non-null here because this method is only reached from the dialog's
          // own callback.
          searchDialog.setSearchSource(results);
          searchDialog.showResults(results);
        }, e -> ToastUtils.showError(this, e));
  }

  /**
   * The dialog and its callback are built on the first call. A search asks the server; a found
   * community opens its page.
   */
  public void showSearchResults(final List<SearchResult> results) {
    if (searchDialog == null) {
      SearchFragmentDialog.SearchDialogCallback callback =
          new SearchFragmentDialog.SearchDialogCallback() {
            @Override public void onShow() {

            }

            @Override public void onDismiss() {

            }

            @Override public void onCancel() {

            }

            @Override public void onSearch(String queryText) {
              searchGroups(queryText);
            }

            @Override public void onQueryChanged(String queryText) {

            }

            @Override public void onResultClick(SearchResult result) {
              // A result whose id is no longer in the map does nothing.
              GroupEntity group = foundGroups.get(result.getId());
              if (group != null) {
                AppNavigator.openCommunity(self(), group);
              }
            }
          };
      // Built once per activity. Later calls reuse this dialog and callback.
      searchDialog = new SearchFragmentDialog.SearchDialogBuilder(self()).setEnterDuration(300)
          .setExitDuration(300)
          .setAnchorView(searchBarLayout)
          .setFilter(CommAddCommunitySearchFilter.getInstance())
          .setCallback(callback)
          .build();
    }
    // Runs on every call, so a reused dialog shows the list passed now, not the one from when it
    // was built.
    searchDialog.setSearchSource(results);
    searchDialog.showResults(results);
    searchDialog.show();
  }
}
