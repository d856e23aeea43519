package com.jalnomex.kfx.core.presenter.delegate

import com.jalnomex.kfx.core.R
import com.jalnomex.kfx.core.model.api.FileUploadModel
import com.jalnomex.kfx.core.model.network.result.ErrorFunction1
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import java.io.File
import java.util.UUID

/**
 * Uploads local images one after another through the model: a token per key from the server,
 * then the file to the storage. The keys are what the server later stores for the images.
 */
internal class FileUploadDelegateImpl(private val fileUploadModel: FileUploadModel) : FileUploadDelegate.IFileUploadDelegate {

    /**
     * Each path gets a new key (a random name keeping the file's extension); the keys come back in
     * the order of the paths.
     */
    override fun uploadImage(imgList: List<String>?, onProgressListener: OnProgressListener?, onCompleteAction: ((List<String>) -> Unit)?) {
        val keyFilePathMap = LinkedHashMap<String, String>()
        imgList?.forEach { keyFilePathMap[newKey(it)] = it }
        uploadImage(keyFilePathMap, onProgressListener, onCompleteAction)
    }

    /**
     * onCompleteAction gets the keys, in the map's order, once every file is up. A failure ends
     * the progress with its message and onCompleteAction is not called; on success the progress is
     * left open for the caller's next request.
     */
    override fun uploadImage(keyFilePathMap: Map<String, String>?, onProgressListener: OnProgressListener?, onCompleteAction: ((List<String>) -> Unit)?) {
        val entries = keyFilePathMap?.entries?.toList() ?: emptyList()
        uploadNext(entries, 0, ArrayList(), onProgressListener, onCompleteAction)
    }

    private fun uploadNext(entries: List<Map.Entry<String, String>>, index: Int, uploadedKeys: ArrayList<String>,
                           onProgressListener: OnProgressListener?, onCompleteAction: ((List<String>) -> Unit)?) {
        if (index >= entries.size) {
            onCompleteAction?.invoke(uploadedKeys)
            return
        }
        val key = entries[index].key
        val file = File(entries[index].value)
        fileUploadModel.getQiniuUploadToken(BUCKET, key)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ token ->
                    fileUploadModel.uploadFileToQiniu(file, key, token, Action1 { isOk ->
                        if (isOk) {
                            uploadedKeys.add(key)
                            uploadNext(entries, index + 1, uploadedKeys, onProgressListener, onCompleteAction)
                        } else {
                            onProgressListener?.onFinish(false, StringUtils.getString(R.string.upload_failed))
                        }
                    }, null)
                }, { throwable ->
                    onProgressListener?.onFinish(false, ErrorFunction1.transThrowable(throwable).message)
                })
    }

    private fun newKey(path: String): String {
        val extension = File(path).extension
        val name = UUID.randomUUID().toString().replace("-", "")
        return if (extension.isEmpty()) name else "$name.$extension"
    }

    companion object {
        /**
         * The storage bucket the app's images go to; the code names no other.
         */
        private const val BUCKET = "image"
    }
}
