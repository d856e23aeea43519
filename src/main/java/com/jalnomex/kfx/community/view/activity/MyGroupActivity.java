package com.jalnomex.kfx.community.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.community.view.fragment.CommMyGroupListFragment;
import com.jalnomex.kfx.core.view.activity.BaseActivity;
import com.jalnomex.kfx.core.widget.ActionPopup;

/**
 * Reachable through the router by this path. Hosts the user's group list fragment in the default
 * layout, under the my-community title.
 */
@Route(path = "/community/mygroup")
public class MyGroupActivity extends BaseActivity {

    private ActionPopup statusView;
    private MenuItem menuItem;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default);
        showResTitle(R.string.my_community, true);
        replaceFragment(CommMyGroupListFragment.newInstance());
    }
}
