/*
 * Uploads bitmaps, files and content URIs to Qiniu storage, using an upload token fetched from the
 * app's backend through Retrofit. Callers first get a token from getQiniuUploadToken, then pass it
 * with a key to one of the upload methods. A bitmap is JPEG-compressed before sending, and a URI
 * is first resolved to a file path. All uploads share one UploadManager and one concurrent map of
 * cancel flags keyed by upload key: cancelUpload sets a flag, the SDK reads it through the
 * cancellation signal, and the completion handler removes the entry.
 */
package com.jalnomex.kfx.core.model.impl

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import com.jalnomex.kfx.core.app.getCurrentActivity
import com.jalnomex.kfx.core.model.api.FileUploadModel
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.network.api.FileUploadApi
import com.jalnomex.kfx.core.util.LogUtils
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.applyIo
import com.jalnomex.kfx.core.util.applyIoMain
import com.jalnomex.kfx.core.util.getAsString2
import com.google.gson.JsonObject
import com.blankj.utilcode.util.SPUtils
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCancellationSignal
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import org.json.JSONObject
import retrofit2.Retrofit
import rx.Observable
import rx.functions.Action1
import rx.functions.Action2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

class FileUploadModelImpl(dataBaseHelper: AppDaoMaster.UpgradeOpenHelper,retrofit: Retrofit) : BaseRepository(dataBaseHelper, retrofit), FileUploadModel
{
    // A test server set under "kfx"/"testUrl" (see BaseApplication) takes the uploads at its root;
    // otherwise the SDK finds the bucket's zone itself.
    private val manager = SPUtils.getInstance("kfx").getString("testUrl").takeIf { it.isNotEmpty() }
            ?.let { url ->
                UploadManager(Configuration.Builder().useHttps(false)
                        .zone(FixedZone(arrayOf(Uri.parse(url).authority))).build())
            } ?: UploadManager()

    private val mService = retrofit.create(FileUploadApi::class.java)
    // Maps an upload key to true once cancelUpload has been called for it; a key with no entry
    // counts as not cancelled.
    private val uploadSignMap = ConcurrentHashMap<String, Boolean>()

    // Logs every ResponseInfo at error level, whether or not the upload succeeded, so failures can
    // be told apart by the network, server and cancel flags.
    private val logFun = { info: ResponseInfo ->
        LogUtils.e(("uploadInfo:"
                + "path = " + info.path
                + "; error = " + info.error
                + "; xlog = " + info.xlog
                + "; xvia = " + info.xvia
                + "; hasReqId = " + info.hasReqId()
                + "; isCancelled = " + info.isCancelled
                + "; isNetworkBroken = " + info.isNetworkBroken
                + "; isOK = " + info.isOK
                + "; isServerError = " + info.isServerError
                + "; isNotQiniu = " + info.isNotQiniu))
    }

    override fun getQiniuUploadToken(bucket: String, key: String): Observable<String> {
        // The user's access token goes with the bucket and key; the result is the "uploadTocken"
        // field of the JSON reply, or an empty string when that field is absent.
        return applyIo(mService.getQiniuUploadToken(bucket, key, UserSession.getAccessToken()))
                .map { response: JsonObject -> response.getAsString2("uploadTocken", "") }
    }


    override fun uploadBitmapToQiniu(image: Bitmap, key: String, token: String, onCompleteAction: Action1<Boolean>?, onProgressAction: Action2<String, Double>?) {
        // Removing the key clears any cancel flag so it does not outlive this upload; the caller
        // learns only whether info.isOK was true.
        val onCompleteAction2 = { key: String?, info: ResponseInfo, result: JSONObject? ->
            key?.let { uploadSignMap.remove(it) }
            onCompleteAction?.call(info.isOK)
            logFun(info)
        }

        // Compression is moved off the calling thread through applyIoMain. The map ignores its
        // argument and compresses the captured image, which is the same object. If compression
        // throws, getBitmapBytes returns null, and that null is what reaches manager.put.
        applyIoMain(Observable.just(image)
                .map { bitmap: Bitmap? -> getBitmapBytes(image) })
                .subscribe(object : Action1<ByteArray?> {
                    override fun call(bs : ByteArray?) {
                        // The UploadOptions arguments are, in order: no custom params, no MIME
                        // type, no CRC check, then the progress handler and the cancel signal.
                        manager.put(bs, key, token, UpCompletionHandler(onCompleteAction2), UploadOptions(null, null, false, object : UpProgressHandler {
                            override fun progress(key: String, percent: Double) {
                                onProgressAction?.call(key, percent)
                            }
                        }, object : UpCancellationSignal {
                            // Returns true only after cancelUpload(key) has stored true for this
                            // same key.
                            override fun isCancelled(): Boolean { return uploadSignMap[key] ?: false }
                        }))
                    }
                })
    }


    override fun uploadFileToQiniu(file: File?, key: String, token: String, onCompleteAction: Action1<Boolean>?, onProgressAction: Action2<String, Double>?) {
        // A missing file is reported as a failure right away. In that case no upload starts and no
        // map entry is created.
        if (file == null || !file.exists()) {
            onCompleteAction?.call(false)
            LogUtils.e("uploadInfo:文件不存在")
            return
        }

        val onCompleteAction2 = { key: String?, info: ResponseInfo, result: JSONObject? ->
            key?.let { uploadSignMap.remove(it) }
            onCompleteAction?.call(info.isOK)
            logFun(info)
        }

        manager.put(file, key, token, UpCompletionHandler(onCompleteAction2), UploadOptions(null, null, false, object : UpProgressHandler {
            override fun progress(key: String, percent: Double) {
                onProgressAction?.call(key, percent)
            }
        }, object : UpCancellationSignal {
            override fun isCancelled(): Boolean { return uploadSignMap[key] ?: false }
        }))
    }


    override fun uploadUriToQiniu(imageUri: Uri, key: String, token: String, onCompleteAction: Action1<Boolean>?, onProgressAction: Action2<String, Double>?) {
        // getRealPathFromURI returns null for an unknown scheme, when there is no current
        // activity, or when the query finds no row. The !! then throws a NullPointerException from
        // this call.
        uploadFileToQiniu(File(getRealPathFromURI(imageUri)!!), key, token, onCompleteAction, onProgressAction)
    }


    override fun cancelUpload(key: String) {
        uploadSignMap[key] = true
    }

    @SuppressLint("Recycle")
    private fun getRealPathFromURI(uri: Uri?): String? {
        return uri?.let {
            // A URI with no scheme is treated as a bare file path. A "file" URI yields its path, a
            // "content" URI yields the DATA column of the first row, and any other scheme, such as
            // http, yields null.
            val scheme = it.scheme ?: return it.path
            if (ContentResolver.SCHEME_FILE == scheme) {
                return it.path
            } else if (ContentResolver.SCHEME_CONTENT == scheme) {
                var path: String? = null
                // If there is no current activity or the query returns null, the cursor is null
                // and path stays null; a missing DATA column (index -1) also leaves it null.
                getCurrentActivity()?.contentResolver?.query(it, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null).let { cursor ->
                    if (cursor?.moveToFirst() == true) {
                        cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA).takeIf { it > -1 }?.let { index -> path = cursor.getString(index) }
                    }
                    cursor?.close()
                }
                path
            } else {
                null
            }
        }
    }

    /**
     * bitmap转为byte数组
     *
     * @param bitmap bitmap对象
     * @return byte数组
     */
    private fun getBitmapBytes(bitmap: Bitmap): ByteArray? {
        val baos = ByteArrayOutputStream()
        var bitmapBytes: ByteArray? = null
        try {
            // The image is compressed as JPEG at quality 80; any exception here leaves bitmapBytes
            // null.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos)
            bitmapBytes = baos.toByteArray()
        } catch (e: Exception) {
            // a failed compression yields null
        } finally {
            try {
                baos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return bitmapBytes
    }

}
