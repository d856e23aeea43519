/*
 * Declares the presenter and view sides of the contacts list. The presenter loads, adds, uploads
 * and saves contacts. View2 gets load and upload results, failure callbacks and a plain list to
 * show.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.ContactsInfo;
import com.jalnomex.kfx.core.util.loading.OnProgressListener;

import java.util.ArrayList;

/**
 * 通讯录列表视图联系接口
 */
public interface ContactsListContract {
    interface Presenter {
        void loadContacts();

        void addContact(String numId, ContactsInfo contactsInfo, OnProgressListener listener);

        void uploadContacts(String numId, ArrayList<ContactsInfo> arrayList, OnProgressListener listener);

        /**
         * saveContacts takes neither a listener nor an id, and View2 declares no matching success
         * or failure callback for it.
         */
        void saveContacts(ArrayList<ContactsInfo> arrayList, String use);
    }

    interface View2 {
        void onContactsLoaded(CommonListEntity<ContactsInfo> data);

        void onContactsUploaded(CommonListEntity<ContactsInfo> data, String name);

        void onLoadContactsFailed(Throwable t);

        void showContacts(ArrayList<ContactsInfo> arrayList);

        void onAddContactFailed(Throwable t);

        void onUploadContactsFailed(Throwable t);
    }
}
