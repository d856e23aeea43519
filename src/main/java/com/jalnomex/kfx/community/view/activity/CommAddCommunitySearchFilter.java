/*
 * Search-dialog filter that decides whether a search result matches the typed text by passing both
 * to CommAddCommunityActivity.fuzzySearchGroup. It holds no state, so one shared instance serves
 * every dialog.
 */
package com.jalnomex.kfx.community.view.activity;

import com.jalnomex.kfx.core.model.entity.param.SearchResult;
import com.jalnomex.kfx.core.view.fragment.dialog.SearchFragmentDialog;

/**
 * 搜索对话框 搜索过滤
 */
final class CommAddCommunitySearchFilter implements SearchFragmentDialog.SearchDialogListener
{

	private static final CommAddCommunitySearchFilter instance = new CommAddCommunitySearchFilter();

	private CommAddCommunitySearchFilter()
	{
		//cannot be instantiated
	}

	public static SearchFragmentDialog.SearchDialogListener getInstance()
	{

		return instance;
	}

	@Override
	public boolean matches(SearchResult result, String filter)
	{
		// The match rule lives entirely in the activity's static method, so any change to how
		// groups are matched belongs there.
		return CommAddCommunityActivity.fuzzySearchGroup(result, filter);
	}
}
