/*
 * Dagger module that supplies FileUploadModel as a FileUploadModelImpl, built from a database
 * helper named for the logged-in user and the application's shared Retrofit. The module keeps its
 * Context only to create that helper.
 */
package com.jalnomex.kfx.vipcenter.factory

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.FileUploadModel
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.FileUploadModelImpl
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides

@Module
class FileUploadModelModule(private val context: Context) {
    /**
     * With no scope annotation, every injection of FileUploadModel calls this again, creating a
     * separate FileUploadModelImpl and open helper rather than sharing one.
     */
    @Provides
    fun provideFileUploadModel(): FileUploadModel {
        // The name is idPrefix plus UserSession.getUserId() at call time; a null rxGsonComponent throws
        // here.
        return FileUploadModelImpl(
                AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId()),
                getApplication().rxGsonComponent!!.retrofit
        )
    }
}
