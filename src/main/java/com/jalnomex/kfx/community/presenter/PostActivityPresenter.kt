/*
 * Handles the two actions of the post-activity screen: submitting a new activity and loading the
 * activity type map. Submission needs an address, uploads any images through the upload delegate,
 * then posts with the uploaded image parameter and reports the outcome to the view. Type loading
 * emits the cached map first and then the network map, which is written back to the cache, so the
 * view can be updated twice.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.PostActivityContract
import com.jalnomex.kfx.core.model.entity.UserAddressEntity
import com.jalnomex.kfx.core.model.api.ActivityModel
import com.jalnomex.kfx.core.model.api.CacheModel
import com.jalnomex.kfx.core.model.api.FileUploadModel
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.presenter.delegate.FileUploadDelegate
import com.jalnomex.kfx.core.util.RxUtils
import com.jalnomex.kfx.core.util.StringUtils2
import com.jalnomex.kfx.core.util.getJsonStr
import com.jalnomex.kfx.core.util.list2Param
import com.jalnomex.kfx.core.util.parseJson
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import rx.Observable
import java.util.LinkedHashMap
import javax.inject.Inject

/**
 * "发表活动" 界面的presenter
 *
 */

class PostActivityPresenter @Inject constructor(
        val view: PostActivityContract.View,
        val model: ActivityModel,
        fileUploadModel: FileUploadModel,
        val cacheModel: CacheModel
) : PostActivityContract.Presenter, BasePresenter() {

    val uploadDelegate = FileUploadDelegate.getDelegate(fileUploadModel)

    override fun postActivity(addressEntity: UserAddressEntity?, activityTitle: String?, content: String?, imageList: List<String>?, activityType: String?, startTime: String?, endTime: String?, buildingId: String?, onProgressListener: OnProgressListener?) {
        onProgressListener?.onStart()
        if (addressEntity == null) {
            // With no address, the call waits 500 ms and then finishes with an area-name error, so
            // the progress that was started still gets a matching finish.
            RxUtils.delay(500, complete = {
                onProgressListener?.onFinish(false, StringUtils2.getString(R.string.contract_area_name_cannot_be_null))
            })
        } else {

            // Takes the uploaded image parameter, which is null when there are no images, and
            // sends the post; null text fields are sent as empty strings.
            val saveAddress: (String?) -> Unit = {
                val addressEntity = addressEntity
                RxUtils.subscribe(dst = RxUtils.bindView(dst = RxUtils.applySchedulers(model.postActivity(addressEntity.longitude,
                        addressEntity.latitude, activityTitle ?: "", content
                        ?: "", it ?: "",
                        addressEntity.province.let { prov ->
                            addressEntity.city.let {
                                // Province "A" with city "A" gives "A", while "A" with "B" gives
                                // "AB", so the province is never repeated.
                                if (prov == it) prov else prov + it
                            }
                        }, addressEntity.formatAddress,
                        activityType ?: "", startTime
                        ?: "", endTime ?: "", buildingId ?: "")),
                        consume = view), progress = onProgressListener, success = {
                    view.showPostActivityNewResult(true)
                }, error = {
                    view.showPostActivityNewResult(false, it)
                })
            }

            if (imageList == null || imageList.isEmpty()) {
                saveAddress(null)
            } else {
                // Images are uploaded before posting; the callback joins the returned list into
                // one parameter through list2Param.
                uploadDelegate.uploadImage(imageList, onProgressListener) saveAddress@{
                    saveAddress(it.list2Param { it })
                }
            }
        }
    }

    override fun getActivityTypeMap(onProgressListener: OnProgressListener?) {
        // A missing cache entry or a read error becomes an empty map, which the filter below
        // drops, so a cache miss never reaches the view.
        val cacheSource = cacheModel.getCache("getActivityTypeMap", emptyMap()).map {
            @Suppress("UNCHECKED_CAST")
            it?.response?.parseJson<MutableMap<String, String>>() ?: LinkedHashMap<String, String>()
        }.onErrorReturn {
            LinkedHashMap<String, String>()
        }
        RxUtils.subscribe(dst = RxUtils.bindView(dst = RxUtils.applySchedulers(dst = Observable.concat(cacheSource
                , model.getActivityTypeMap().doOnNext {
            // Each network result is cached under the same key before filtering, so an empty
            // result is cached too.
            cacheModel.cacheRequest("getActivityTypeMap", emptyMap(), it.getJsonStr())
        }).filter {
            it.isNotEmpty()
        }), consume = view), progress = onProgressListener, success = {
            view.showActivityTypes(it, true)
        }, error = {
            view.showActivityTypes(null, true, it)
        })
    }
}
