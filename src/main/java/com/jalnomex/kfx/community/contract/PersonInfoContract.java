/*
 * Declares the neighbour list. The presenter loads people in ranges, either overall or filtered by
 * a cell code, and can remove a member from a group. View2 gets the loaded page, a plain list, a
 * failure callback and the removed person.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity;

/**
 * 我的邻居列表视图联系接口
 */
public interface PersonInfoContract {
    interface Presenter {

        void loadPersons(boolean isReflash, int start, int end);

        void loadPersonsByCellCode(boolean isReflash, String cellCode, int start, int end);

        /**
         * The group's owner takes the person out of the group.
         */
        void removeMember(String groupId, PersonInfoEntity person, com.jalnomex.kfx.core.util.loading.OnProgressListener listener);
    }
    interface View2{

        void onLoadPersonsFailed(int code, boolean isThrowable, boolean isFail, java.lang.Throwable t);

        void onPersonsLoaded(CommonListEntity<PersonInfoEntity> entity);

        void showPersons(java.util.List<PersonInfoEntity> list);

        void onMemberRemoved(PersonInfoEntity person);
    }
}
