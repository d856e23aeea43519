/*
 * Edits a community's settings one field at a time and uploads a new icon image. Each update
 * method picks a GroupMemberStore call and passes it the community id, the new value and the
 * signed-in user's access token. It returns the Observable after the shared request chain and
 * leaves subscribing to the caller. loadProfile works differently: it subscribes itself, first
 * fetching an upload token for a generated key and then uploading the file. It reports every step
 * to View2 callbacks that are tagged with that key.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.community.contract.ProfileContract
import com.jalnomex.kfx.core.model.api.FileUploadModel
import com.jalnomex.kfx.core.model.api.GroupMemberStore
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.withProgress
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Action2
import java.io.File
import java.util.UUID
import javax.inject.Inject

/**
 * 社群设置：每项修改只把社群id和这一项交给服务器（community/updateCommunity），成功时给出提交的值；
 * 调用方订阅返回的请求。图标先上传到存储，上传的进度与结果交给View。
 */
class ContractPresenter @Inject constructor(
        private val view: ProfileContract.View2,
        private val fileUploadModel: FileUploadModel,
        private val model: GroupMemberStore
) : BasePresenter(), ProfileContract.Presenter {

    /**
     * Every update call uses this same order: applySchedulers, then bindView with the view, then
     * withProgress with the caller's listener, which may be null.
     */
    private fun <T> Observable<T>.request(listener: OnProgressListener?): Observable<T> =
            applySchedulers().bindView(view).withProgress(listener)

    /** 社群名称 */
    override fun updateName(communityId: String, nickName: String, listener: OnProgressListener?): Observable<String> =
            model.getMemberRole(communityId, nickName, UserSession.getAccessToken()).request(listener)

    /** 社群地区 */
    override fun updateArea(communityId: String, areaId: String, areaName: String, listener: OnProgressListener?): Observable<String> =
            model.updateMember(communityId, areaId, areaName, UserSession.getAccessToken()).request(listener)

    /** 成员可邀请好友入群 */
    override fun updateVisibility(communityId: String, enabled: Boolean, listener: OnProgressListener?): Observable<Boolean> =
            model.setAdminStatus(communityId, enabled, UserSession.getAccessToken()).request(listener)

    /** 入群需群主同意 */
    override fun updateVerification(communityId: String, enabled: Boolean, listener: OnProgressListener?): Observable<Boolean> =
            model.setMuteStatus(communityId, enabled, UserSession.getAccessToken()).request(listener)

    /** 社群图标：已上传图片的key */
    override fun updateLogo(communityId: String, key: String, listener: OnProgressListener?): Observable<String> =
            model.getMemberInfo(communityId, key, UserSession.getAccessToken()).request(listener)

    /** 社群简介 */
    override fun updateIntroduction(communityId: String, describe: String, listener: OnProgressListener?): Observable<String> =
            model.getQrCode(communityId, describe, UserSession.getAccessToken()).request(listener)

    /** 社群类型 */
    override fun updateNotice(communityId: String, commType: String, listener: OnProgressListener?): Observable<String> =
            model.getGroupNotice(communityId, commType, UserSession.getAccessToken()).request(listener)

    /**
     * 上传本地图片 imagePath：开始时 onProfileUpdated(key)，进度 onLocationLoaded(key, 已完成, 1)，
     * 成功 onAreaUpdated(key, key, key)，失败 onUpdateFailed(key, 错误)。
     */
    override fun loadProfile(imagePath: String) {
        val file = File(imagePath)
        // The key is a random UUID with its hyphens removed, plus the file's extension. For
        // example, "a/photo.jpg" gives 32 hex characters followed by ".jpg", and a file with no
        // extension gets no dot.
        val key = UUID.randomUUID().toString().replace("-", "") +
                if (file.extension.isEmpty()) "" else "." + file.extension
        // The view gets the key before any network call, so it can match the later progress,
        // success and failure callbacks to this upload.
        view.onProfileUpdated(key)
        // The token request is bound to the view. If it fails, onUpdateFailed gets the same key
        // and no upload starts. Progress values from the upload are passed on as given, with 1.0
        // as the total.
        fileUploadModel.getQiniuUploadToken(BUCKET, key)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .bindView(view)
                .subscribe({ token ->
                    fileUploadModel.uploadFileToQiniu(file, key, token, Action1 { isOk ->
                        AndroidSchedulers.mainThread().createWorker().schedule {
                            // The upload result is scheduled onto the Android main thread before
                            // the view is called, because the thread of the isOk callback is
                            // chosen by uploadFileToQiniu.
                            if (isOk) {
                                view.onAreaUpdated(key, key, key)
                            } else {
                                view.onUpdateFailed(key, RuntimeException("upload failed"))
                            }
                        }
                    }, Action2 { _, percent -> view.onLocationLoaded(key, percent, 1.0) })
                }, { view.onUpdateFailed(key, it) })
    }

    /**
     * BUCKET names the storage space the upload token is requested for.
     */
    companion object {
        /** 图片存储空间 */
        private const val BUCKET = "image"
    }
}
