/*
 * Declares two callback interfaces, implicitly public and static, with no implementation here. One
 * receives group and UserContractEntity results or errors; the other gets loading and loaded
 * notices carrying a refresh flag, request code and load status.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.model.entity.UserContractEntity;

import java.util.List;

public interface ListCallbacks {

    interface ListResultListener {
        /**
         * An implementer must provide both onGroupsLoaded overloads. The one invoked is chosen at
         * compile time from the argument's static type.
         */
        void onGroupsLoaded(CommonListEntity<GroupEntity> result);

        void onGroupsLoaded(List<GroupEntity> result);

        void onGroupsError(int requestCode, boolean refresh, boolean hasCache, Throwable t);

        void onContractsLoaded(CommonListEntity<UserContractEntity> result);

        void onContractsLoaded(List<UserContractEntity> result);

        void onContractsError(int requestCode, boolean refresh, boolean hasCache, Throwable t);
    }

    interface LoadStateListener {

        void onLoading(boolean refresh, int requestCode, int loadStatus);

        void onLoaded(boolean refresh, int requestCode, int loadStatus);

    }
}
