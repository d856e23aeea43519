package com.jalnomex.kfx.community.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.core.model.entity.param.SearchResult;
import com.jalnomex.kfx.core.view.activity.BaseActivity;
import com.jalnomex.kfx.core.view.fragment.dialog.SearchFragmentDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Routing path; callers that navigate by route depend on this exact string.
 */
@Route(path = "/community/commaddcomm")
public class CommAddCommunityActivity extends BaseActivity {
  private LinearLayout searchBarLayout;
  private RelativeLayout addHotCommunityLayout;
  private SearchFragmentDialog searchDialog;

  public static void start(Context context) {
    context.startActivity(new Intent(context, CommAddCommunityActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_comm_add_ccommunity);
    showResTitle(R.string.comm_add_new, true);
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
    // The search bar always opens the dialog with an empty result list.
    searchBarLayout.setOnClickListener(view -> showSearchResults(new ArrayList<>()));
  }

  /**
   * The dialog and its callback are built only on the first call. The callback keeps the list from
   * that first call, so onSearch shows that list even when a later call passes a different one.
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
              searchDialog.showResults(results);
            }

            @Override public void onQueryChanged(String queryText) {

            }

            @Override public void onResultClick(SearchResult result) {

            }
          };
      // String.contains is case-sensitive. A null query, result or title never matches.
      searchDialog = new SearchFragmentDialog.SearchDialogBuilder(self()).setEnterDuration(300)
          .setExitDuration(300)
          .setAnchorView(searchBarLayout)
          // A result matches when its title contains the query text
          .setFilter((result, queryText) -> queryText != null && result != null
              && result.getTitle() != null && result.getTitle().contains(queryText))
          .setCallback(callback)
          .build();
    }
    // The source is replaced on every call, so filtering runs against the list passed this time.
    searchDialog.setSearchSource(results);
    searchDialog.showResults(results);
    searchDialog.show();
  }
}
