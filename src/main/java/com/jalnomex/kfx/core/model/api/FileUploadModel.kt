package com.jalnomex.kfx.core.model.api

import android.graphics.Bitmap
import android.net.Uri
import rx.Observable
import rx.functions.Action1
import rx.functions.Action2
import java.io.File

/**
 * 七牛上传: an upload token comes from the server, the file then goes straight to the cloud under
 * key. onCompleteAction gets whether the upload succeeded; onProgressAction gets the key and the
 * fraction done.
 */
interface FileUploadModel {

    /**
     * 获取上传凭证
     */
    fun getQiniuUploadToken(bucket: String, key: String): Observable<String>

    fun uploadBitmapToQiniu(image: Bitmap, key: String, token: String, onCompleteAction: Action1<Boolean>?, onProgressAction: Action2<String, Double>?)

    fun uploadFileToQiniu(file: File?, key: String, token: String, onCompleteAction: Action1<Boolean>?, onProgressAction: Action2<String, Double>?)

    fun uploadUriToQiniu(imageUri: Uri, key: String, token: String, onCompleteAction: Action1<Boolean>?, onProgressAction: Action2<String, Double>?)

    /**
     * 取消上传 of the given key
     */
    fun cancelUpload(key: String)
}
