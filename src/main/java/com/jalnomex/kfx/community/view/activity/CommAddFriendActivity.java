/*
 * Shows the add-friend screen: a default layout with its title and a CommunitySearchFragment,
 * created with a null argument, placed in the container.
 */
package com.jalnomex.kfx.community.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.community.view.CommunitySearchFragment;
import com.jalnomex.kfx.core.view.activity.BaseActivity;

/**
 * Registered with ARouter so the screen can be opened by this path as well as by start().
 */
@Route(path = "/community/commaddfriend")
public class CommAddFriendActivity extends BaseActivity {

	public static void start(Context context) {
		context.startActivity(new Intent(context, CommAddFriendActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_default);
		showResTitle(R.string.comm_add_friend, true);
		// Fragments swapped in through BaseActivity go into fragment_container: the search for the
		// user to add.
		setContainerId(R.id.fragment_container);
		replaceFragment(CommunitySearchFragment.newInstance(null));
	}

}
