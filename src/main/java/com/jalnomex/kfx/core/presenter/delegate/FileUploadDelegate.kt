/*
 * Hands out upload delegates bound to a FileUploadModel, so callers can upload images from a path
 * list or a key-to-path map, with optional progress and completion callbacks.
 */
package com.jalnomex.kfx.core.presenter.delegate

import com.jalnomex.kfx.core.model.api.FileUploadModel
import com.jalnomex.kfx.core.util.loading.OnProgressListener

object FileUploadDelegate {

    interface IFileUploadDelegate {

        fun uploadImage(imgList: List<String>?, onProgressListener: OnProgressListener?, onCompleteAction: ((List<String>) -> Unit)?)

        fun uploadImage(keyFilePathMap: Map<String, String>?, onProgressListener: OnProgressListener?, onCompleteAction: ((List<String>) -> Unit)?)
    }

    /**
     * Builds a new delegate on every call, so no state is shared between callers.
     */
    fun getDelegate(fileUploadModel: FileUploadModel): IFileUploadDelegate {

        return FileUploadDelegateImpl(fileUploadModel)
    }


}
