/*
 * Loads post and activity details and publishes or forwards posts, reporting each outcome to the
 * view. Every request calls onStart on the optional progress listener and checks its id or
 * address. It then passes the model's observable through applySchedulers and bindView, and
 * RxUtils.subscribe sends the success or the error to a matching view callback. A post with images
 * uploads them through the shared upload delegate before it is sent. New posts and forwards both
 * go through one private method that builds the request from the address.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.PostSomethingNewContract
import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.NeighboursEntity
import com.jalnomex.kfx.core.model.entity.UserAddressEntity
import com.jalnomex.kfx.core.model.api.ActivityModel
import com.jalnomex.kfx.core.model.api.FileUploadModel
import com.jalnomex.kfx.core.model.event.SomethingNewModel
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.presenter.delegate.FileUploadDelegate
import com.jalnomex.kfx.core.util.RxUtils
import com.jalnomex.kfx.core.util.StringUtils2
import com.jalnomex.kfx.core.util.list2Param
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import javax.inject.Inject

class PostSomethingNewPresenter @Inject constructor(
    val view: PostSomethingNewContract.View,
    fileUploadModel: FileUploadModel,
    val model: SomethingNewModel,
    val activityModel: ActivityModel) :
    BasePresenter(), PostSomethingNewContract.Presenter {

    /**
     * Built once from fileUploadModel when the presenter is constructed; only postSomethingNew
     * uses it, to upload images.
     */
    val uploadDelegate: FileUploadDelegate.IFileUploadDelegate = FileUploadDelegate.getDelegate(fileUploadModel)

    override fun requestSomethingNewDetail(id: String?, onProgressListener: OnProgressListener?) {
        onProgressListener?.onStart()
        // A null id fails the listener with a parse-error message and sends no request, so
        // showSomethingNewDetail is not called.
        if (id == null) {
            onProgressListener?.onFinish(false, StringUtils2.getString(R.string.data_parse_error))
            return
        }
        RxUtils.subscribe(RxUtils.bindView(RxUtils.applySchedulers(model.getSomethingNewDetail(id)),
                view), onProgressListener, { ss ->
            view.showSomethingNewDetail(true, ss)
        }, { e ->
            view.showSomethingNewDetail(false, null, e)
        })
    }

    override fun getActivityDetail(activityId: String?, onProgressListener: OnProgressListener?) {
        onProgressListener?.onStart()
        if (activityId == null) {
            onProgressListener?.onFinish(false, StringUtils2.getString(R.string.data_parse_error))
            return
        }
        // Same flow as requestSomethingNewDetail, but it uses activityModel and reports to
        // showActivityDetail.
        RxUtils.subscribe(RxUtils.bindView(RxUtils.applySchedulers(activityModel.getActivityDetail(activityId)), view),
                onProgressListener, { ss ->
            view.showActivityDetail(true, ss)
        }, { e ->
            view.showActivityDetail(false, null, e)
        })
    }

    override fun postSomethingNew(addressEntity: UserAddressEntity?, activityEntity: ActivityEntity?, neighboursEntity: NeighboursEntity?, content: String, imageList: List<String>?, onProgressListener: OnProgressListener?) {
        // The closure captures every argument, so the no-image path and the upload callback both
        // end in the same non-forward call; images is null when nothing was uploaded.
        val result: (String?) -> Unit = { images ->
            postSomethingNewImmediately(false, null, addressEntity, activityEntity, neighboursEntity, content, images, onProgressListener)
        }
        // A null or empty list skips the upload and posts at once.
        if (imageList == null || imageList.isEmpty()) {
            result(null)
            return
        }
        // The upload result list is turned into a single images string by list2Param with an
        // identity mapping before the post is sent.
        uploadDelegate.uploadImage(imageList, onProgressListener) {
            result(it.list2Param { it })
        }
    }

    override fun forwardSomethingNew(somethingNewId: String, addressEntity: UserAddressEntity?, neighboursEntity: NeighboursEntity?, content: String, onProgressListener: OnProgressListener?) {
        // A forward sets isForward to true, passes the original post id and sends no activity and
        // no images.
        postSomethingNewImmediately(true, somethingNewId, addressEntity, null, neighboursEntity, content, null, onProgressListener)
    }

    private fun postSomethingNewImmediately(isForward: Boolean, somethingNewId: String?, addressEntity: UserAddressEntity?,
                                            activityEntity: ActivityEntity?, neighboursEntity: NeighboursEntity?,
                                            content: String, images: String?, onProgressListener: OnProgressListener?) {
        onProgressListener?.onStart()
        if (addressEntity == null) {
            // A missing address sends no request; the failure message reaches the listener only
            // after the 500 delay.
            RxUtils.delay(500) {
                onProgressListener?.onFinish(false, StringUtils2.getString(R.string.contract_area_name_cannot_be_null))
            }
            return
        }
        // Example of the region argument: province "Beijing" with city "Beijing" gives "Beijing",
        // while province "Guangdong" with city "Shenzhen" gives "GuangdongShenzhen".
        // somethingNewId is null for new posts.
        RxUtils.subscribe(RxUtils.bindView(RxUtils.applySchedulers(model.postSomethingNewWithAddress(
                addressEntity.longitude, addressEntity.latitude, activityEntity?.id, content, images,
                // the province alone is used when it equals the city
                addressEntity.province.run { if (addressEntity.province == addressEntity.city) this else "${addressEntity.province}${addressEntity.city}" },
                addressEntity.formatAddress, neighboursEntity?.id, somethingNewId)),
                view), onProgressListener, { _ ->
            if (isForward) {
                // The returned value is ignored; isForward alone picks which result callback the
                // view receives.
                view.showForwardSomethingNewResult(true)
            } else {
                view.showPostSomethingNewResult(true)
            }
        }, { e ->
            if (isForward) {
                // Errors go to the callback chosen by the same flag.
                view.showForwardSomethingNewResult(false, e)
            } else {
                view.showPostSomethingNewResult(false, e)
            }
        })
    }
}
