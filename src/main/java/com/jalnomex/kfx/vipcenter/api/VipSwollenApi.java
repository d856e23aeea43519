package com.jalnomex.kfx.vipcenter.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.VipSwollenListEntity;

import f.g_2;

/**
 * Paged list; page, size, sort field and date type go unchanged to the service.
 */
public interface VipSwollenApi {
    g_2<CommonListEntity<VipSwollenListEntity>> listVipSwollen(int page, int size, String orderBy, String typeDate);
}
