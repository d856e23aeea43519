/*
 * Loads a contact list for a selection screen and hands it to the view. One request uses a group
 * id and the other the current user's access token. Each method asks for page 1 with a size of 20
 * and maps the response into an array. The array holds the response entity and the section index
 * from PinyinSortUtils.sortAndIndex. The stream is passed through RxUtils.schedule and
 * RxUtils.bindToView with the view. Its subscriber unpacks the array by position and calls
 * view.showUserList, or view.showUserListFailed on error.
 */
package com.jalnomex.kfx.community.presenter

import android.util.SparseIntArray
import com.jalnomex.kfx.community.contract.SelectorLinkManContract
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity
import com.jalnomex.kfx.core.model.api.FriendModel
import com.jalnomex.kfx.core.model.api.GroupChatApi
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.PinyinSortUtils
import com.jalnomex.kfx.core.util.RxUtils
import com.jalnomex.kfx.core.util.UserSession
import javax.inject.Inject
import rx.Subscriber

/**
 * Keeps no state beyond the injected view and the two APIs, so each call builds a new stream and a
 * new subscriber.
 */
class SelecterLinkManPresenter @Inject constructor(
        private val view: SelectorLinkManContract.View,
        private val model: GroupChatApi,
        private val friendModel: FriendModel
) : BasePresenter(),
        SelectorLinkManContract.presenter {

    override fun getGoodFriendList(groupId: String) {
        // Page and size are fixed at 1 and 20, so this method only ever requests the first page.
        RxUtils.bindToView(
                model.getGoodfriendlist(1, 20, groupId)
                        .map { personInfoEntityCommonListEntity ->
                            // Sorts the list and builds the section index; slot 2 stays empty
                            val urs = PinyinSortUtils.sortAndIndex(personInfoEntityCommonListEntity.list,
                                    { entity: PersonInfoEntity -> entity.nickName ?: entity.userName ?: "" },
                                    { s: String ->
                                        PersonInfoEntity().apply {
                                            // Header rows are PersonInfoEntity objects with
                                            // isTitle set, so headers and people share one type
                                            // and are told apart by that flag.
                                            itemTitle = s
                                            isTitle = true
                                        }
                                    })
                            // onNext reads slot 0 as the CommonListEntity and slot 1 as the
                            // SparseIntArray, so swapping these two would fail with a
                            // ClassCastException there.
                            arrayOf<Any?>(personInfoEntityCommonListEntity, urs, null)
                        }
                        .let(RxUtils::schedule), view)
                .subscribe(object : Subscriber<Array<Any?>>() {
                    override fun onCompleted() {
                    }

                    override fun onNext(objects: Array<Any?>?) {
                        val list = objects!![0] as CommonListEntity<PersonInfoEntity>
                        val index = objects!![1] as SparseIntArray
                        view.showUserList(list, index)
                    }

                    override fun onError(e: Throwable?) {
                        view.showUserListFailed(1, true, false, e!!)
                    }
                })
    }

    override fun getMyFriendList(loadLocalData: Boolean) {
        // The token is read once, before the stream is built, and is sent with the friend list
        // request.
        val accessToken = UserSession.getAccessToken()
        // Entries sort by nickName, then userName, then an empty string, so an entry with neither
        // name still gets a sort key.
        RxUtils.bindToView(
                friendModel.getFriendList(1, 20, accessToken)
                        .map { personInfoEntityCommonListEntity ->
                            // Sorts the list and builds the section index; slot 2 stays empty
                            val urs = PinyinSortUtils.sortAndIndex(personInfoEntityCommonListEntity.list,
                                    { entity: PersonInfoEntity -> entity.nickName ?: entity.userName ?: "" },
                                    { s: String ->
                                        PersonInfoEntity().apply {
                                            itemTitle = s
                                            isTitle = true
                                        }
                                    })
                            arrayOf<Any?>(personInfoEntityCommonListEntity, urs, null)
                        }
                        .let(RxUtils::schedule), view)
                .subscribe(object : Subscriber<Array<Any?>>() {
                    override fun onCompleted() {
                    }

                    override fun onNext(objects: Array<Any?>?) {
                        val list = objects!![0] as CommonListEntity<PersonInfoEntity>
                        val index = objects!![1] as SparseIntArray
                        view.showUserList(list, index)
                    }

                    override fun onError(e: Throwable?) {
                        // Both methods pass the same arguments here, so the call alone does not
                        // show which request failed.
                        view.showUserListFailed(1, true, false, e!!)
                    }
                })
    }
}
