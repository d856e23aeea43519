/*
 * Pairs a QR scanning view with a presenter that decodes a QR image from a local path or handles
 * scanned text; failures go to scanFailed.
 */
package com.jalnomex.kfx.base.contract

import com.jalnomex.kfx.core.util.loading.OnProgressListener

interface ScanQrContract {

    interface Presenter {

        /**
         * Overrides keep this null listener default, since Kotlin forbids redeclaring defaults on
         * overriding functions.
         */
        fun parseQRFromLocalPath(
            imagePath: String,
            onProgressListener: OnProgressListener? = null
        )

        /**
         * 处理扫描结果
         */
        fun dealScanResult(
            scanText: String?,
            onProgressListener: OnProgressListener? = null
        ): Boolean
    }

    interface View {

        /**
         * 扫码错误处理
         * @param throwable 错误信息
         */
        fun scanFailed(throwable: Throwable)

    }
}
