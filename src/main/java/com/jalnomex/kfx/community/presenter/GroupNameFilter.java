/*
 * Func1 for GroupListPresenter.updateGroups that returns a new list of the groups whose name
 * contains the keyword, leaving the input list unchanged.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.core.model.entity.GroupEntity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

final class GroupNameFilter implements Func1 {
    private final String keyword;

    private GroupNameFilter(String keyword){
        this.keyword = keyword;
    }

    public static Func1 create(String keyword){
        return new GroupNameFilter(keyword);
    }

    @Override
    public Object call(Object o) {
        List<GroupEntity> oldList = (List<GroupEntity>)o;
        List<GroupEntity> newList = new ArrayList<GroupEntity>();
        for(GroupEntity g : oldList){
            // Case-sensitive substring match; groups with a null name are skipped instead of
            // causing an exception.
            boolean match = g.getName()!=null && g.getName().contains(keyword);
            if(match) newList.add(g);
        }
        return newList;
    }

}
