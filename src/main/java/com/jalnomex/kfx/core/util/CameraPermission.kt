/*
 * Asks for the camera permission through RxPermissions and hands the result to an optional
 * callback. Below Android M the grant is checked again by opening the camera, and that probe can
 * turn a reported grant into false.
 */
package com.jalnomex.kfx.core.util

import android.Manifest
import android.app.Activity
import android.hardware.Camera
import android.os.Build
import com.jalnomex.kfx.core.util.loading.RxTransformers
import com.tbruyelle.rxpermissions.RxPermissions
import rx.functions.Action1

/**
 * Camera权限申请工具类
 */

/**
 * 申请相机权限
 */
fun Activity.startRequestCameraPremission(action: ((Boolean) -> Unit)?) {
    RxPermissions(this)
        .request(Manifest.permission.CAMERA)
        .compose(RxTransformers.ioMain())
        .subscribe(
        Action1<Boolean> { granted ->
            action?.let { callback ->
                callback.invoke(
                    if (canCameraEnableInLowerVersion()) {
                        // Granted is passed on only when the probe does not rule the camera out.
                        // Otherwise false is reported even if the request said granted.
                        granted
                    } else {
                        false
                    }
                )
            }
        }
    )
}

/**
 *
 * 在低版本系统上额外判断相机是否可用.
 *
 * @return true: 可能已经获得了相机权限, false: 相机权限一定被禁止了.
 */
fun canCameraEnableInLowerVersion(): Boolean {
    // From M onward the runtime result is used as is, so no probe runs.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        return true
    } else {
        var camera: Camera? = null
        try {
            // Opens the camera and reads its private mHasPermission field by reflection. That
            // field's value becomes the result.
            camera = Camera.open()
            val mHasPermission =
                camera!!.javaClass.getDeclaredField("mHasPermission")
            mHasPermission.isAccessible = true
            val has = mHasPermission.get(camera) as Boolean
            camera!!.release()
            return has
        } catch (e: Exception) {
            // If the field can't be read, the fallback reopens the camera and writes its
            // parameters back. Success gives true, any exception gives false, and the camera is
            // released in finally.
            camera?.release()
            return try {
                camera = Camera.open()
                camera!!.parameters = camera.parameters
                true
            } catch (e1: java.lang.Exception) {
                false
            } finally {
                camera?.release()
            }
        } catch (e: Throwable) {
            camera?.release()
            throw e
        }
    }
}
