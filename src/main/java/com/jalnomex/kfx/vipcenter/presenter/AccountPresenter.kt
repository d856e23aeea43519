/*
 * Loads and edits the signed-in user's profile through UserApi. Each call is bound to the view and
 * reports back through the view's success or failure methods. Editing a field sends a one-entry
 * form and, once the server answers, stores the given user object in the local cache. An avatar
 * change uploads the image first, then runs that same edit for userImage.
 */
package com.jalnomex.kfx.vipcenter.presenter

import com.jalnomex.kfx.core.model.api.FileUploadModel
import com.jalnomex.kfx.core.model.api.UserApi
import com.jalnomex.kfx.core.model.entity.UserEntity
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.presenter.delegate.FileUploadDelegate
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.withProgress
import com.jalnomex.kfx.vipcenter.component.VipInfoHelper
import javax.inject.Inject

/**
 * 个人资料：读取、字典、逐项保存到服务端并更新本地缓存
 */
class AccountPresenter @Inject constructor(
        private val view: VipInfoHelper.VipCenterDetailViewModule,
        private val model: UserApi,
        private val uploadModel: FileUploadModel) : BasePresenter(), VipInfoHelper.Presenter {

    override fun loadUserInfo(listener: OnProgressListener?) {
        model.getUserDetail(UserSession.getUserId())
                .applySchedulers()
                .bindView(view)
                .withProgress(listener)
                .subscribe({ view.showUserInfo(it) }, { view.showUserInfoFail(it) })
    }

    override fun loadDictionary() {
        // Failures here go to showUserInfoFail, the same handler that loadUserInfo uses.
        model.userConfig
                .applySchedulers()
                .bindView(view)
                .subscribe({ view.showDictionary(it) }, { view.showUserInfoFail(it) })
    }

    override fun updateUserInfo(user: UserEntity, field: String, value: String, listener: OnProgressListener?) {
        // The caller's user object must already hold the new value, because that object is cached
        // and passed unchanged to updateUserInfoSuccess. Caching runs in doOnNext, so a failed
        // request caches nothing.
        model.submitForm(mapOf(field to value))
                .doOnNext { model.cacheUser(user) }
                .applySchedulers()
                .bindView(view)
                .withProgress(listener)
                .subscribe({ view.updateUserInfoSuccess(user) }, { view.updateUserInfoFail(it) })
    }

    override fun updateAvatar(user: UserEntity, path: String, listener: OnProgressListener?) {
        FileUploadDelegate.getDelegate(uploadModel).uploadImage(listOf(path), listener) { keys ->
            user.userImage = keys[0]
            updateUserInfo(user, "userImage", keys[0], listener)
        }
    }
}
