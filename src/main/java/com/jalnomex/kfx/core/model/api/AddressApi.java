package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.UserAddressEntity;

import f.g_2;

import java.util.List;

public interface AddressApi {
    g_2<List<UserAddressEntity>> getAddresses();

    //分页获取地址列表
    g_2<CommonListEntity<UserAddressEntity>> getAddressPage(String type, String keyword, int page, int pageSize, String sort);

    void saveAddresses(List<UserAddressEntity> list);

    /**
     * Takes no argument. removeAddresses below takes the entries to drop.
     */
    void clearAddresses();

    void removeAddresses(List<UserAddressEntity> list);
}
