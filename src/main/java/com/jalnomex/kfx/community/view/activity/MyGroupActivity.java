/*
 * Shows the user's communities by putting CommMyGroupListFragment into the default layout. It is
 * reachable through the router path /community/mygroup, and its menu has an action that opens the
 * community home page.
 */
package com.jalnomex.kfx.community.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.community.view.fragment.CommMyGroupListFragment;
import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.view.activity.BaseActivity;
import com.jalnomex.kfx.core.widget.ActionPopup;

@Route(path = "/community/mygroup")
public class MyGroupActivity extends BaseActivity {

    private ActionPopup statusView;
    private MenuItem menuItem;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default);
        showResTitle(R.string.my_community, true);
        // The list itself lives in the fragment; this activity only supplies the title and the
        // menu.
        replaceFragment(CommMyGroupListFragment.newInstance());
    }

    /** The menu's community entry opens the community home page (hot communities, shares, search). */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menuItem = menu.add(R.string.community)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                .setOnMenuItemClickListener(item -> {
                    AppNavigator.openCommunityHomePage(this);
                    // Returns false, so the click is not marked consumed even though navigation
                    // has already started.
                    return false;
                });
        return super.onCreateOptionsMenu(menu);
    }
}
