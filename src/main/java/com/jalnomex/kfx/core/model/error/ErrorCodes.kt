package com.jalnomex.kfx.core.model.error

/**
 * 权限错误
 */
const val EXCEPTION_PREMISSION_ERROR_LOCATE = 0
