package com.jalnomex.kfx.community.view.fragment;

import com.jalnomex.kfx.core.callback.ImCallback;
import com.jalnomex.kfx.core.util.loading.RxBus;

final class ClearHistoryAction implements f.d.b_2 {

    private final GroupInfoFragment fragment;

    private ClearHistoryAction(GroupInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static f.d.b_2 create(GroupInfoFragment fragment) {
        return new ClearHistoryAction(fragment);
    }

    @Override
    public void a() {
        // Looks up the chat service by route path.
        ImCallback service =  (ImCallback)
                com.alibaba.android.arouter.e.a_2.a()
                .a("/chat/chat_message").j();
        // When the lookup yields null, the contact update is skipped, but code 9 is still posted.
        if (service != null) {
            service.onContactChanged(fragment.group.getImGroupId(), true);
        }
        RxBus.getInstance().postCode(9);
    }
}
