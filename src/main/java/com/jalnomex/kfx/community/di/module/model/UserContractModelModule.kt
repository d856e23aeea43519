/*
 * Dagger module whose provider builds a UserContractRepository on each call from a user-keyed
 * database helper and the application's Retrofit instance.
 */
package com.jalnomex.kfx.community.di.module.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.ContractApi
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.UserContractRepository
import com.jalnomex.kfx.core.util.UserInfoSpUtil
import dagger.Module
import dagger.Provides

/**
 * desc : 用户合同业务逻辑层依赖注入提供对象
 */
@Module
class UserContractModelModule(internal var context: Context) {
    /**
     * The user id is read at each call, so the helper name follows whatever
     * UserInfoSpUtil.getUserId returns then; a null rxGsonComponent makes the !! throw.
     */
    @Provides
    fun provideUserContractModel(): ContractApi =
            UserContractRepository(AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix +
                    UserInfoSpUtil.getUserId()),
                    getApplication().rxGsonComponent!!.retrofit)
}
