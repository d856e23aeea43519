/*
 * Bus handler that removes a group from the my-groups list when the event carries a GroupEntity,
 * matching by community id, then redraws the whole list.
 */
package com.jalnomex.kfx.community.view.fragment;

import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.util.loading.RxEvent;

final class RemoveGroupAction implements rx.functions.Action1 {

    private final CommMyGroupListFragment fragment;

    private RemoveGroupAction(CommMyGroupListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CommMyGroupListFragment fragment) {
        return new RemoveGroupAction(fragment);
    }

    @Override
    public void call(Object o) {
        RxEvent event = (RxEvent) o;
        if (event.getPayload() instanceof GroupEntity) {
            GroupEntity group = (GroupEntity) event.getPayload();
            for (GroupEntity entity : fragment.adapter.getItems()) {
                // Only the first match is removed. The break right after remove stops the for-each
                // loop over a list it has just changed. If nothing matches, the list stays as it
                // was.
                if (entity.getCommunityId() == group.getCommunityId()) {
                    fragment.adapter.getItems().remove(entity);
                    fragment.adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
