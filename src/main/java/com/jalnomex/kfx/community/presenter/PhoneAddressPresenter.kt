/*
 * Loads the phone contact list for the invite screen, narrows it by search text and uploads the
 * chosen contacts. loadContacts asks for READ_CONTACTS, reads the stored user's mobile and
 * requests the contact page for that number. The returned rows get pinyin index rows before the
 * view receives them. saveContacts filters a given list by the typed text and indexes it again.
 * addContact and uploadContacts send the selected rows and mark the returned rows as messaged.
 */
package com.jalnomex.kfx.community.presenter

import android.Manifest
import android.os.Build
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.ContactsListContract
import com.jalnomex.kfx.core.app.getCurrentActivity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.ContactsInfo
import com.jalnomex.kfx.core.model.error.DataParseException
import com.jalnomex.kfx.core.model.api.UserApi
import com.jalnomex.kfx.core.model.api.ContactsApi
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.PinyinSortUtils
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.UserInfoSpUtil
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.ioToMain
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.subscribeWithProgress
import com.tbruyelle.rxpermissions.RxPermissions
import rx.Observable
import rx.Subscription
import java.util.ArrayList
import javax.inject.Inject

class PhoneAddressPresenter @Inject constructor(private val view: ContactsListContract.View2, private val model: ContactsApi, private val accountModel: UserApi) : BasePresenter(), ContactsListContract.Presenter {
    override fun loadContacts() {
        // The !! throws when no activity is current, because RxPermissions is built from an
        // activity.
        val activity = getCurrentActivity()!!
        val logicChecker = RxPermissions(activity)
        logicChecker.request(Manifest.permission.READ_CONTACTS)
                .subscribe({ grant ->
                    if (grant!!)
                        // Only a granted permission goes on to the server request. A denial sends
                        // the no-permission error to the view.
                        loadUserMobile()
                    else
                        view.onLoadContactsFailed(DataParseException(R.string.no_address_permission))
                })
    }

    /**
     * Holds the filter pass that is running, so a newer search text can cancel it. It is cleared
     * when a pass delivers.
     */
    private var subscription: Subscription? = null
    override fun saveContacts(list: ArrayList<ContactsInfo>, text: String) {
        // Cancelling first means an earlier text's pass that is still in flight cannot deliver
        // after the newer one.
        subscription?.unsubscribe()
        subscription = Observable.just(list)
                .map {
                    // A new filter is built on each pass from the selector objects:
                    // InviteItemFilter for the type-990 rows, names as primary keys and numbers as
                    // secondary keys.
                    val filter = PinyinSortUtils.FilterBuilder<ContactsInfo>()
                            .addFilters(InviteItemFilter)
                            .addPrimaryExtractors(NameSelector)
                            .addSecondaryExtractors(NumberSelector)
                            .build()
                    val result = filter.filter(text, it)
                    // insertTitleEntity changes result in place, which is why the same reference
                    // is returned afterwards.
                    insertTitleEntity(result)
                    result
                }
                .ioToMain()
                .bindView(view)
                .subscribe({
                    // Clearing the field after delivery leaves nothing for the next call to
                    // unsubscribe.
                    subscription = null
                    val listEntity = CommonListEntity<ContactsInfo>()
                    listEntity.list = it
                    view.onContactsLoaded(listEntity)
                })
    }

    /**
     * A single invite reuses the bulk upload path with a list of one element.
     */
    override fun addContact(userCode: String?, inviteTarget: ContactsInfo, listener: OnProgressListener) {
        uploadContacts(userCode, arrayListOf(inviteTarget), listener)
    }

    override fun uploadContacts(userCode: String?, selectedList: ArrayList<ContactsInfo>, listener: OnProgressListener) {
        val token = UserInfoSpUtil.getCurrentToken()
        model.searchContacts(token, userCode, selectedList)
                .ioToMain()
                .bindView(view)
                .subscribeWithProgress(listener, { list ->
                    list!!.forEach {
                        // Every returned row is flagged as messaged before the view shows it. A
                        // null list fails the !! above.
                        it.hasSendMessage = true
                    }
                    view.showContacts(list)
                }, {
                    view.onUploadContactsFailed(it)
                })
    }

    /**
     * A null user or mobile ends the flow with no view callback at all, so the view gets neither a
     * success nor a failure.
     */
    private fun loadUserMobile() {
        UserInfoSpUtil.getUser()
                .bindView(view)
                .map(MobileSelector)
                .subscribe({
                    if (null != it) {
                        requestServerPhoneList(it)
                    }
                })
    }

    private fun requestServerPhoneList(mobile: String) {
        // The message text also serves as a marker: the error handler compares exception messages
        // against it to tell a permission failure from any other error.
        val permissionError = StringUtils.getString(R.string.no_address_permission)
        model.getContactPage(mobile, UserInfoSpUtil.getCurrentToken())
                .doOnNext {
                    val list = it.list
                    // On versions above API 22, an empty or null list goes to the view unchanged
                    // and gets no index rows.
                    if (list == null || list.size == 0) {
                        // On API 22 and below an empty list is reported as missing contacts permission
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                            // Throwing inside doOnNext turns the emission into an error. The
                            // subscriber's error branch sends it to onLoadContactsFailed because
                            // its message matches.
                            throw DataParseException(permissionError)
                        }
                    } else {
                        insertTitleEntity(list)
                    }
                }
                .ioToMain()
                .bindView(view)
                .subscribe({
                    // The userCode entry is cast with as String?, so a null entry reaches the view
                    // as null.
                    view.onContactsUploaded(it, it.jsonMap["userCode"] as String?)
                }, {exception ->
                    if (permissionError == exception.message) {
                        view.onLoadContactsFailed(exception)
                    } else {
                        view.onAddContactFailed(exception)
                    }
                })
    }

    /**
     * Shared by the load path and the search path. The list is passed to sortAndIndex with the
     * pinyin-initial mapper and the type-990 row factory, and callers then keep using the same
     * list.
     */
    private fun insertTitleEntity(list: ArrayList<ContactsInfo>) {
        PinyinSortUtils.sortAndIndex(list, PinyinInitialMapper, InviteItemFactory)
    }
}
