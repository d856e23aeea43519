/*
 * Sends a new or edited demand to the server and loads what the edit screen needs. submitDemand
 * and updateDemand start the listener, then call uploadImages. Its callback builds the model
 * request from the joined image string and subscribes through RxUtils bound to the view, so each
 * result ends in a view callback. loadDemand fetches one demand's detail. bindLoading shows demand
 * types from the cache first and then from the server, refreshing the cache as it goes.
 */
package com.jalnomex.kfx.taskcontract.presenter

import com.jalnomex.kfx.core.model.api.AddTaskContractModel
import com.jalnomex.kfx.core.model.api.CacheModel
import com.jalnomex.kfx.core.model.api.DemandModel
import com.jalnomex.kfx.core.model.api.FileUploadModel
import com.jalnomex.kfx.core.model.entity.UserAddressEntity
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.presenter.delegate.FileUploadDelegate
import com.jalnomex.kfx.core.util.RxUtils
import com.jalnomex.kfx.core.util.getJsonStr
import com.jalnomex.kfx.core.util.list2Param
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.parseJson
import com.jalnomex.kfx.taskcontract.contract.ContractSubstanceContract
import rx.Observable
import java.util.LinkedHashMap
import javax.inject.Inject

/**
 * 发布/修改需求的P层: uploads the local images first, then sends the demand with the image keys.
 */
class ContractSubstancePresenter @Inject constructor(
        val view: ContractSubstanceContract.View,
        val model: AddTaskContractModel,
        fileUploadModel: FileUploadModel,
        val cacheModel: CacheModel,
        val demandModel: DemandModel
) : BasePresenter() {

    /**
     * Built once per presenter from the injected upload model; uploadImages sends every local file
     * through it.
     */
    val uploadDelegate = FileUploadDelegate.getDelegate(fileUploadModel)

    fun submitDemand(content: String?, requireDay: String?, imageList: List<String>?, reward: String?,
                     keyWord: List<String>?, demandType: String?, neighboursId: String?,
                     address: UserAddressEntity?, onProgressListener: OnProgressListener?) {
        // Started before the upload, so one listener spans both the image upload and the request.
        // subscribe then receives the same listener as progress.
        onProgressListener?.onStart()
        // The request is created inside the callback, so it is never sent before every local image
        // has a key.
        uploadImages(imageList, onProgressListener) { images ->
            RxUtils.subscribe(dst = RxUtils.bindView(dst = model.submitDemand(content, requireDay, images, reward,
                    keyWord, demandType, neighboursId, address), consume = view),
                    progress = onProgressListener, success = {
                view.submitDemandSuccess(it)
            }, error = {
                view.submitDemandFailed(it)
            })
        }
    }

    fun updateDemand(id: String?, content: String?, requireDay: String?, imageList: List<String>?, reward: String?,
                     keyWord: List<String>?, demandType: String?, neighboursId: String?,
                     address: UserAddressEntity?, onProgressListener: OnProgressListener?) {
        onProgressListener?.onStart()
        // A null id is sent as an empty string. Success reports no value, while submitDemand
        // passes its reply on.
        uploadImages(imageList, onProgressListener) { images ->
            RxUtils.subscribe(dst = RxUtils.bindView(dst = model.updateDemand(id ?: "", content, requireDay, images,
                    reward, keyWord, demandType, neighboursId, address), consume = view),
                    progress = onProgressListener, success = {
                view.updateDemandSuccess()
            }, error = {
                view.updateDemandFailed(it)
            })
        }
    }

    /**
     * Loads the demand being edited.
     */
    fun loadDemand(id: String, onProgressListener: OnProgressListener?) {
        // Unlike the submit paths, onStart is not called here; the listener is only handed to
        // subscribe.
        RxUtils.subscribe(dst = RxUtils.bindView(dst = demandModel.getDemandDetail(id), consume = view),
                progress = onProgressListener, success = {
            view.showDetail(it)
        }, error = {
            view.showDetailFailed(it)
        })
    }

    /**
     * Loads the demand types (first the cached ones, then the server's), reporting to the listener.
     */
    fun bindLoading(onProgressListener: OnProgressListener?) {
        // Reads the types cached under the key getDemandTypeMap with no parameters. A missing
        // entry or a null response becomes an empty map, and onErrorReturn turns a read or parse
        // failure into an empty map too, so concat still moves on to the server.
        val cacheSource = cacheModel.getCache("getDemandTypeMap", emptyMap()).map {
            @Suppress("UNCHECKED_CAST")
            it?.response?.parseJson<MutableMap<String, String>>() ?: LinkedHashMap<String, String>()
        }.onErrorReturn {
            LinkedHashMap<String, String>()
        }
        // concat emits the cache before the server. Each server map is stored under the same key
        // before it passes on, and the filter drops empty maps. If the cache holds 3 types and the
        // server returns 4, the view gets 3 and then 4. If the cache is empty, the view gets only
        // the server's map. A server error ends in showDemandTypes with false.
        RxUtils.subscribe(dst = RxUtils.bindView(dst = RxUtils.applySchedulers(dst = Observable.concat(cacheSource,
                demandModel.demandTypes.doOnNext {
                    cacheModel.cacheRequest("getDemandTypeMap", emptyMap(), it.getJsonStr())
                }).filter {
            it.isNotEmpty()
        }), consume = view), progress = onProgressListener, success = {
            view.showDemandTypes(it, true)
        }, error = {
            view.showDemandTypes(null, false, it)
        })
    }

    /**
     * Images already on the server (http addresses) are kept; local files are uploaded and replaced
     * by their keys. The action gets them joined by commas, in their order, or null for none.
     */
    private fun uploadImages(imageList: List<String>?, onProgressListener: OnProgressListener?, action: (String?) -> Unit) {
        // Any entry not starting with http is a local path. For [h1, p2, h3, p4], where h marks
        // http entries, localImages is [p2, p4].
        val localImages = imageList?.filter { !it.startsWith("http") } ?: emptyList()
        if (imageList == null || imageList.isEmpty()) {
            action(null)
        } else if (localImages.isEmpty()) {
            action(imageList.list2Param { it })
        } else {
            // Keys are used in order through one iterator, so there must be one key per local
            // image, in their order. Each non-http slot takes the next key: [h1, p2, h3, p4] with
            // keys [k2, k4] gives h1,k2,h3,k4. Fewer keys would make next() throw.
            uploadDelegate.uploadImage(localImages, onProgressListener) { keys ->
                val uploaded = keys.iterator()
                action(imageList.map { if (it.startsWith("http")) it else uploaded.next() }.list2Param { it })
            }
        }
    }
}
