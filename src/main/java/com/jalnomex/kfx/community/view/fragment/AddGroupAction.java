/*
 * Handles a bus event for the my-groups list. When the event carries a group, it appends that
 * group to the list fragment's adapter and redraws the whole list.
 */
package com.jalnomex.kfx.community.view.fragment;

import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.util.loading.RxEvent;

final class AddGroupAction implements rx.functions.Action1 {

    private final CommMyGroupListFragment fragment;

    private AddGroupAction(CommMyGroupListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CommMyGroupListFragment fragment) {
        return new AddGroupAction(fragment);
    }

    @Override
    public void call(Object o) {
        RxEvent event = (RxEvent) o;
        // Events whose payload is not a GroupEntity are ignored, but the incoming object must
        // still be an RxEvent for the cast above to succeed.
        if (event.getPayload() instanceof GroupEntity) {
            GroupEntity group = (GroupEntity) event.getPayload();
            fragment.adapter.getItems().add(group);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
