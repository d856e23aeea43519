/*
 * A switch listener with no state that forwards each on/off change as a bus event. It uses the
 * block-group-message request code from GroupInfoActivity, with the new checked state as payload.
 */
package com.jalnomex.kfx.community.view.fragment;

import android.widget.CompoundButton;

import com.jalnomex.kfx.community.view.activity.GroupInfoActivity;
import com.jalnomex.kfx.core.util.loading.RxBus;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * A single instance serves every switch because the listener holds no fields.
     */
    private static final CheckedChangeListener INSTANCE = new CheckedChangeListener();

    private CheckedChangeListener() {
    }

    public static CompoundButton.OnCheckedChangeListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        RxBus.getInstance()
                .postWithPayload(
                        GroupInfoActivity.Companion.getREQUEST_BLOCK_GROUP_MESSAGE(), isChecked);
    }
}
