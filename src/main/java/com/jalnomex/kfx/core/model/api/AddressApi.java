/*
 * Address source mixing Observable fetches, whole-list or paged, with synchronous void calls that
 * save, clear or remove stored addresses.
 */
package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.UserAddressEntity;

import rx.Observable;

import java.util.List;

public interface AddressApi {
    Observable<List<UserAddressEntity>> getAddresses();

    //分页获取地址列表
    Observable<CommonListEntity<UserAddressEntity>> getAddressPage(String type, String keyword, int page, int pageSize, String sort);

    /**
     * Returns void, so callers get no Observable to wait on.
     */
    void saveAddresses(List<UserAddressEntity> list);

    void clearAddresses();

    void removeAddresses(List<UserAddressEntity> list);
}
