/*
 * Contact lookups: by user id, a search that also takes an existing ArrayList of contacts, and a
 * paged query by id and sort.
 */
package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.ContactsInfo;

import rx.Observable;

import java.util.ArrayList;

public interface ContactsApi {
    Observable<ArrayList<ContactsInfo>> getContacts(String userId);

    Observable<ArrayList<ContactsInfo>> searchContacts(String sessionId, String imUserId, ArrayList<ContactsInfo> arrayList);

    //分页获取联系人
    Observable<CommonListEntity<ContactsInfo>> getContactPage(String id, String sort);
}
