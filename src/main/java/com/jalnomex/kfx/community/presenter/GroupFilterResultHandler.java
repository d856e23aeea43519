/*
 * Last Rx callback of GroupListPresenter.updateGroups: it casts the filtered list it receives and
 * passes it, with the keyword given at creation, to the presenter's view.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.core.model.entity.GroupEntity;

import java.util.List;

import rx.functions.Action1;

final class GroupFilterResultHandler implements Action1 {
    private final String keyword;
    private final GroupListPresenter presenter;

    private GroupFilterResultHandler(GroupListPresenter presenter, String keyword){
        this.presenter = presenter;
        this.keyword = keyword;
    }

    public static Action1 create(GroupListPresenter presenter, String keyword){
        return new GroupFilterResultHandler(presenter, keyword);
    }

    @Override
    public void call(Object o) {
        List<GroupEntity> filteredList = (List<GroupEntity>)o;
        // Works only within this package, because view is package-private in GroupListPresenter.
        presenter.view.onGroupsUpdated(keyword, filteredList);
    }
}
