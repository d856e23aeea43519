/*
 * Drives the merchant enrolment screen: it loads the current user's merchant data and submits an
 * application, handing each result back to the injected view. Submission splits the given image
 * paths into network URLs and local files. Local files go through a lazily created upload
 * delegate, and the entity is posted only once that upload's callback runs. Both requests are
 * bound to the view through RxUtils and report progress through the caller's listener.
 */
package com.jalnomex.kfx.vipcenter.presenter

import android.webkit.URLUtil
import com.jalnomex.kfx.core.R
import com.jalnomex.kfx.core.model.entity.MerchantEntity
import com.jalnomex.kfx.core.model.api.FileUploadModel
import com.jalnomex.kfx.core.model.api.VipCenterV2Model
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.presenter.delegate.FileUploadDelegate
import com.jalnomex.kfx.core.util.JsonMapUtils
import com.jalnomex.kfx.core.util.RxUtils
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.withProgress
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.UserInfoSpUtil
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.vipcenter.component.MerchantEnterContract
import javax.inject.Inject

/**
 * 商户入驻
 */
class MerchantEnterPresenter @Inject
constructor(private val view: MerchantEnterContract.View2, private val model: VipCenterV2Model, private val fileUploadModel: FileUploadModel) :
        BasePresenter(), MerchantEnterContract.Presenter {

    // Built from the injected upload model on first use, so a submission without local images
    // never creates it.
    private val delegate: FileUploadDelegate.IFileUploadDelegate by lazy {
        FileUploadDelegate.getDelegate(fileUploadModel)
    }

    /**
     * 获取商户信息
     */
    override fun getMerchantList(uploadListener: OnProgressListener?) {
        val accessToken = UserInfoSpUtil.getCurrentToken()
        RxUtils.bindView(model.getMerchantList(accessToken).applySchedulers(), view)
                .withProgress(uploadListener)
                .subscribe({ o -> view.showMerchantMessageSuccess(o) },
                        { e -> view.showMerchantMessageFail(e) })
    }

    /**
     * 提交商户入驻申请：先上传本地图片，再提交商户信息
     */
    override fun submitMerchantInfo(entity: MerchantEntity, imgList: List<String>?, uploadListener: OnProgressListener) {
        val localList = ArrayList<String>()
        val networkList = ArrayList<String>()

        // A null list leaves both lists empty, so submission goes straight to the post without any
        // upload.
        imgList?.forEach {
            if (URLUtil.isNetworkUrl(it)) {
                networkList.add(it)
            } else {
                localList.add(it)
            }
        }

        if (localList.isNotEmpty()) {
            delegate.uploadImage(localList, uploadListener) {
                networkList.addAll(it)
                uploadListener.showProgress(StringUtils.getString(R.string.commiting))
                // The first entry of the list the delegate returns becomes the business photo;
                // with two local images, for example, only the first returned value is stored on
                // the entity.
                entity.businessPhoto = it[0]
                updataMerchantInfo(entity, uploadListener)
            }
        } else {
            updataMerchantInfo(entity, uploadListener)
        }
    }

    // Flattens the entity into a map with JsonMapUtils and posts it; on success the view receives
    // the same entity object rather than the server response.
    fun updataMerchantInfo(entity: MerchantEntity, uploadListener: OnProgressListener) {
        val params = JsonMapUtils.toMap(entity)
        RxUtils.bindView(model.submitMerchantInfo(params).applySchedulers(), view)
                .withProgress(uploadListener)
                .subscribe({ o -> view.submitMerchantInfoSuccess(entity) }, { e -> view.submitMerchantInfoFail(e) })
    }
}
