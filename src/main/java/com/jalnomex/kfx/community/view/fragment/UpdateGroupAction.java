/*
 * Bus handler that replaces one group in the my-groups list with the updated copy carried by the
 * event, keeping the same position and redrawing only that row.
 */
package com.jalnomex.kfx.community.view.fragment;

import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.util.loading.RxEvent;

final class UpdateGroupAction implements rx.functions.Action1 {

    private final CommMyGroupListFragment fragment;

    private UpdateGroupAction(CommMyGroupListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CommMyGroupListFragment fragment) {
        return new UpdateGroupAction(fragment);
    }

    @Override
    public void call(Object o) {
        RxEvent event = (RxEvent) o;
        if (event.getPayload() instanceof GroupEntity) {
            GroupEntity group = (GroupEntity) event.getPayload();
            for (GroupEntity entity : fragment.adapter.getItems()) {
                if (entity.getCommunityId() == group.getCommunityId()) {
                    // The index is read before removal so the update goes back into the same slot.
                    // For example, a match at 3 is removed, the new group is inserted at 3, and
                    // only row 3 is redrawn. The break stops iteration once the list has changed.
                    int index = fragment.adapter.getItems().indexOf(entity);
                    fragment.adapter.getItems().remove(entity);
                    fragment.adapter.getItems().add(index, group);
                    fragment.adapter.notifyItemChanged(index);
                    break;
                }
            }
        }
    }
}
