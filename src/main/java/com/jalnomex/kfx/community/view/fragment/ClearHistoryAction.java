/*
 * Runs after the user agrees to delete a group's message history. It looks up the chat message
 * service by route path, passes it the group's IM group id with true, then posts bus code 9.
 */
package com.jalnomex.kfx.community.view.fragment;

import com.jalnomex.kfx.core.callback.ImCallback;
import com.jalnomex.kfx.core.util.loading.RxBus;

final class ClearHistoryAction implements rx.functions.Action0 {

    private final GroupInfoFragment fragment;

    private ClearHistoryAction(GroupInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action0 create(GroupInfoFragment fragment) {
        return new ClearHistoryAction(fragment);
    }

    @Override
    public void call() {
        ImCallback service =  (ImCallback)
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/chat/chat_message").navigation();
        // The route lookup may return null; in that case only the bus code is posted.
        if (service != null) {
            service.onContactChanged(fragment.group.getImGroupId(), true);
        }
        RxBus.getInstance().postCode(9);
    }
}
