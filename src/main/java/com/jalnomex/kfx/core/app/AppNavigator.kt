package com.jalnomex.kfx.core.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnomex.kfx.core.R
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.DemandEntity
import com.jalnomex.kfx.core.model.entity.GroupEntity
import com.jalnomex.kfx.core.model.entity.IdCardEntity
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity
import com.jalnomex.kfx.core.model.entity.UserContractEntity
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.ToastUtils
import android.os.Bundle
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity
import java.io.File
import java.util.ArrayList

/**
 * Opens the app's screens by their router paths, so that core needs no module's classes. A
 * `start*` call replaces the calling screen: it finishes the activity it was given.
 */
object AppNavigator {

    const val PATH_LOGIN = "/base/login"
    const val PATH_MAIN = "/base/main"
    const val PATH_WEB_VIEW = "/base/webview"
    const val PATH_IMAGE_PICKER = "/imagepicker/image_picker"

    private const val WECHAT_PACKAGE = "com.tencent.mm"

    /** Opens the login page; with [clearTask] every open screen is closed first. */
    @JvmStatic
    fun startLogin(context: Context, clearTask: Boolean) {
        if (clearTask) {
            ActivityManager.instance.clearAllActivity()
        }
        ARouter.getInstance().build(PATH_LOGIN).navigation(context)
        (context as? Activity)?.finish()
    }

    /** Opens the main page and closes the calling screen. */
    @JvmStatic
    fun startMain(context: Context) {
        ARouter.getInstance().build(PATH_MAIN)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context)
        (context as? Activity)?.finish()
    }

    /**
     * Opens a web page in the app's web view; [whiteTitle] gives it the white title bar. The
     * web view offers no share action, so [showShare] changes nothing there.
     */
    @JvmStatic
    fun openUrl(context: Context, title: String?, url: String, whiteTitle: Boolean, showShare: Boolean) {
        ARouter.getInstance().build(PATH_WEB_VIEW)
                .withString("EXTRA_TITLE", title)
                .withString("EXTRA_URL", url)
                .withBoolean("EXTRA_USER_WHITE_TITLE", whiteTitle)
                .navigation(context)
    }

    /** Opens WeChat, or says that it is not installed. */
    @JvmStatic
    fun openWeChat(activity: Activity) {
        val intent = activity.packageManager.getLaunchIntentForPackage(WECHAT_PACKAGE)
        if (intent == null) {
            ToastUtils.showToast(activity, activity.getString(R.string.wechat_not_installed))
        } else {
            activity.startActivity(intent)
        }
    }

    /**
     * Opens the image picker for a result under [requestCode]: at most [limit] images, [selected]
     * already ticked, [preview] the images shown first; [single] 1 picks one image.
     */
    @JvmStatic
    fun startImagePicker(activity: Activity, single: Int, selected: ArrayList<String>?, preview: ArrayList<String>?, limit: Int, requestCode: Int) {
        ARouter.getInstance().build(PATH_IMAGE_PICKER)
                .withInt("EXTRA_SINGLE", single)
                .withSerializable("EXTRA_SELECTED_IMAGES", selected)
                .withSerializable("EXTRA_PREVIEW_IMAGES", preview)
                .withInt("EXTRA_MAX_CHOOSE_COUNT", limit)
                .navigation(activity, requestCode)
    }

    /**
     * Opens the image picker on the phone's gallery (or [dir] when given) for a result under
     * [requestCode]; [takePhoto] adds a camera entry.
     */
    @JvmStatic
    fun startGallery(activity: Activity, dir: File?, single: Int, selected: ArrayList<String>?, takePhoto: Boolean, requestCode: Int) {
        ARouter.getInstance().build(PATH_IMAGE_PICKER)
                .withInt("EXTRA_SINGLE", single)
                .withSerializable("EXTRA_IMAGE_DIR", dir)
                .withSerializable("EXTRA_SELECTED_IMAGES", selected)
                .withBoolean("EXTRA_TAKE_PHOTO", takePhoto)
                .navigation(activity, requestCode)
    }

    // ===== base: navigation members added for the base module's screens =====

    const val PATH_RESET_PASSWORD = "/base/reset_password"

    /** Opens the page of [type]: the reset-password types open the reset-password page. */
    @JvmStatic
    fun openPage(context: Context, @ResetPasswordType type: String) {
        ARouter.getInstance().build(PATH_RESET_PASSWORD).withString("type", type).navigation(context)
    }

    /** Posts a new demand; the route's interceptor first checks how many demands are left today. */
    @JvmStatic
    fun startPostDemand(context: Context) =
            context.handleRetry(true)

    /** Buys a task package. */
    @JvmStatic
    fun startBuyTask(context: Context) {
        ARouter.getInstance().build("/task_contract/purchase_task").navigation(context)
    }

    /** What is new nearby. */
    @JvmStatic
    fun startSomethingNewList(context: Context) {
        ARouter.getInstance().build("/community/something_new_main_list").navigation(context)
    }

    /** The activities nearby. */
    @JvmStatic
    fun startActivityList(context: Context) {
        ARouter.getInstance().build("/community/activity_nearby").navigation(context)
    }

    /** Forwards something new as a new post of mine. */
    @JvmStatic
    fun startForwardSomethingNew(context: Context, somethingNew: SomethingNewEntity) {
        ARouter.getInstance().build("/community/post_something_new")
                .withString("EXTRA_TYPE_POST_SOMETHING_NEW", "SOMETHING_NEW_TYPE_FORWARD_SOMETHING_NEW")
                .withParcelable("EXTRA_SOMETHING_NEW_ENTITY", somethingNew)
                .navigation(context)
    }

    /** Forwards an activity as a new post of mine. */
    @JvmStatic
    fun startForwardActivity(context: Context, activity: ActivityEntity) {
        ARouter.getInstance().build("/community/post_something_new")
                .withString("EXTRA_TYPE_POST_SOMETHING_NEW", "SOMETHING_NEW_TYPE_FORWARD_ACTIVITY")
                .withParcelable("EXTRA_ACTIVITY_ENTITY", activity)
                .navigation(context)
    }

    /** Buys a smart contract (the 5G contract page). */
    @JvmStatic
    fun startBuyContract(context: Context) =
            context.toCoupons()

    /** The details of what sharing earned: the share assets page. */
    @JvmStatic
    fun startShareDetail(context: Context) {
        ARouter.getInstance().build("/vipcenter/shareassent").navigation(context)
    }

    /** The people the user invited. */
    @JvmStatic
    fun startInviteRecord(context: Context) {
        ARouter.getInstance().build("/base/invite_record").navigation(context)
    }

    /** Brings the main page (its home tab) back to the front. */
    @JvmStatic
    fun openHomePage(context: Context) {
        ARouter.getInstance().build(PATH_MAIN)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context)
    }

    /** A user's home page; [fromChat] says it is opened from a chat, which the page does not read. */
    @JvmStatic
    fun openUserProfile(context: Context, userId: String?, @Suppress("UNUSED_PARAMETER") fromChat: Boolean) =
            openUserProfile(context, userId)

    /** The detail of the demand [requireId] as the user [userId] sees it. */
    @JvmStatic
    fun openRequireDetail(context: Context, requireId: String?, userId: String?) {
        ARouter.getInstance().build("/task_contract/task_detail")
                .withString("requireId", requireId)
                .withString("userId", userId)
                .navigation(context)
    }

    /** A user's contract (an advert placed in communities). */
    @JvmStatic
    fun openUserContract(context: Context, contract: UserContractEntity) {
        ARouter.getInstance().build("/mmsystem/share_detail")
                .withParcelable(UserContractEntity::class.java.name, contract)
                .navigation(context)
    }


    // ===== community =====

    // --- community, part 2: group chats, communities, friends, address book, shared items ---

    const val PATH_CHAT = com.jalnomex.kfx.core.app.PATH_CHAT
    const val PATH_GROUP_CHAT_INFO = "/community/group_vteo_set"
    const val PATH_GROUP_QR_CODE = "/community/group_scanqr"
    const val PATH_COMMUNITY_INFO = "/community/groupinfo"
    const val PATH_MY_COMMUNITIES = "/community/mygroup"
    const val PATH_COMMUNITY_HOME_PAGE = "/community/homepage"
    const val PATH_NEW_FRIEND_REQUESTS = "/community/new_friend_request_list"
    const val PATH_SHARE_DETAIL = "/mmsystem/share_detail"
    const val PATH_PHONE_CONTACTS = "/community/phone_address_list"
    const val PATH_COMMUNITY_SEARCH = "/community/search"
    const val PATH_PERSON_HOME_PAGE = com.jalnomex.kfx.core.app.PATH_PERSON_HOME_PAGE

    /** Extra of the group chat info screen: the group's name (its title). */
    @JvmStatic
    fun groupNameKey() = CommonListEntity.KEY_GROUP_NAME

    /** Extra of the group chat info screen: the number of members, shown after the name. */
    @JvmStatic
    fun groupMemberCountKey() = CommonListEntity.KEY_GROUP_MEMBER_COUNT

    /** Extras of the group QR code screen. */
    @JvmStatic
    fun qrGroupIconKey() = "EXTRA_QR_GROUP_ICON"

    @JvmStatic
    fun qrGroupNameKey() = "EXTRA_QR_GROUP_NAME"

    @JvmStatic
    fun qrGroupIdKey() = "EXTRA_QR_GROUP_ID"

    /**
     * Opens the chat of a group: a group chat when [isGroupChat], otherwise the chat of a
     * community. The chat is the IM group's; the server's id goes along as rightId.
     */
    @JvmStatic
    @JvmOverloads
    fun openGroup(context: Context, group: GroupEntity, isGroupChat: Boolean = false) {
        ARouter.getInstance().build(PATH_CHAT)
                .withString("userId", group.imGroupId)
                .withInt("chatType", 2)
                .withString("nickName", group.name)
                .withString("rightId", group.communityId.toString())
                .withString("memberCount", group.memberCount.toString())
                .withBoolean("IS_GROUP_CHAT", isGroupChat)
                .navigation(context)
    }

    /** The "send message" action of a community's page: opens the community's chat. */
    @JvmStatic
    fun shareGroup(context: Context, group: GroupEntity) = openGroup(context, group)

    /** Opens a community's page (info, announcements, shares). */
    @JvmStatic
    fun openCommunity(context: Context, group: GroupEntity) {
        ARouter.getInstance().build(PATH_COMMUNITY_INFO)
                .withParcelable(GroupEntity::class.java.name, group)
                .navigation(context)
    }

    /** Opens the QR code of a community (its icon, name and id). */
    @JvmStatic
    fun openQrCodePage(context: Context, group: GroupEntity) =
            startGroupQrCode(context, group.icon ?: "", group.name ?: "", group.communityId.toString())

    /** Opens my communities. */
    @JvmStatic
    fun openGroups(context: Context) {
        ARouter.getInstance().build(PATH_MY_COMMUNITIES).navigation(context)
    }

    /** Opens the community home page (hot communities and shares; its menu searches communities). */
    @JvmStatic
    fun openCommunityHomePage(context: Context) {
        ARouter.getInstance().build(PATH_COMMUNITY_HOME_PAGE).navigation(context)
    }

    /** Opens the friend requests I received. */
    @JvmStatic
    fun openNewFriendRequests(context: Context) {
        ARouter.getInstance().build(PATH_NEW_FRIEND_REQUESTS).navigation(context)
    }

    /** Opens the phone's contacts: who is registered, and inviting the others by SMS. */
    @JvmStatic
    fun openFriends(context: Context) {
        ARouter.getInstance().build(PATH_PHONE_CONTACTS).navigation(context)
    }

    /** Searches among [friends] by nickname or mobile. */
    @JvmStatic
    fun openSearchFriends(context: Context, friends: List<PersonInfoEntity>) {
        ARouter.getInstance().build(PATH_COMMUNITY_SEARCH)
                .with(Bundle().apply { putParcelableArrayList(PersonInfoEntity::class.java.name, ArrayList(friends)) })
                .navigation(context)
    }

    /**
     * Opens a person's home page; the person-page screens read the user under "EXTRA_USER_ID".
     * [fromChat] says it is opened from a chat.
     */
    @JvmStatic
    fun openPersonInfo(context: Context, userId: String?, fromChat: Boolean) {
        ARouter.getInstance().build(PATH_PERSON_HOME_PAGE)
                .withString("EXTRA_USER_ID", userId)
                .withBoolean("isFromChat", fromChat)
                .navigation(context)
    }

    @JvmStatic
    fun openContract(context: Context, entity: UserContractEntity) = openUserContract(context, entity)

    /** Opens the web page [url] titled [title] in the app's web view. */
    @JvmStatic
    fun openWebPage(context: Context, url: String?, title: String?) = openUrl(context, title, url ?: "", false, false)

    /** The report action of a shared item's page: the web page [url] titled [title]. */
    @JvmStatic
    fun navigate(context: Context, url: String?, title: String?, referrer: String?) = openWebPage(context, url, title)
    const val PATH_POST_ACTIVITY = "/community/post_activity"
    const val PATH_POST_SOMETHING_NEW = "/community/post_something_new"
    const val PATH_NEIGHBOURS_SELECTOR = "/community/neighbours_selector"

    /** What the post screen does, under EXTRA_TYPE_POST_SOMETHING_NEW. */
    const val SOMETHING_NEW_TYPE_POST = "SOMETHING_NEW_TYPE_POST"
    const val SOMETHING_NEW_TYPE_FORWARD_SOMETHING_NEW = "SOMETHING_NEW_TYPE_FORWARD_SOMETHING_NEW"
    const val SOMETHING_NEW_TYPE_FORWARD_ACTIVITY = "SOMETHING_NEW_TYPE_FORWARD_ACTIVITY"

    /** Opens the form for publishing an activity; the calling screen stays open. */
    @JvmStatic
    fun startPostActivity(context: Context) {
        ARouter.getInstance().build(PATH_POST_ACTIVITY).navigation(context)
    }

    /** Opens the form for writing a post (新鲜事); the calling screen stays open. */
    @JvmStatic
    fun startPostSomethingNew(context: Context) {
        ARouter.getInstance().build(PATH_POST_SOMETHING_NEW)
                .withString("EXTRA_TYPE_POST_SOMETHING_NEW", SOMETHING_NEW_TYPE_POST)
                .navigation(context)
    }

    /** Opens the post form forwarding the post. */
    @JvmStatic
    fun forwardSomethingNew(context: Context, entity: SomethingNewEntity) {
        ARouter.getInstance().build(PATH_POST_SOMETHING_NEW)
                .withString("EXTRA_TYPE_POST_SOMETHING_NEW", SOMETHING_NEW_TYPE_FORWARD_SOMETHING_NEW)
                .withString(EXTRA_ENTITY_ID, entity.id)
                .withParcelable("EXTRA_SOMETHING_NEW_ENTITY", entity)
                .navigation(context)
    }

    /** Opens the post form forwarding the activity. */
    @JvmStatic
    fun startActivity(context: Context, entity: ActivityEntity) {
        ARouter.getInstance().build(PATH_POST_SOMETHING_NEW)
                .withString("EXTRA_TYPE_POST_SOMETHING_NEW", SOMETHING_NEW_TYPE_FORWARD_ACTIVITY)
                .withString(EXTRA_ENTITY_ID, entity.id)
                .withParcelable("EXTRA_ACTIVITY_ENTITY", entity)
                .navigation(context)
    }

    /** Opens a person's home page (their posts, demands, activities and tasks). */
    @JvmStatic
    fun openUserProfile(context: Context, userId: String?) {
        ARouter.getInstance().build(PATH_PERSON_HOME_PAGE)
                .withString(EXTRA_USER_ID, userId)
                .navigation(context)
    }

    /** Opens the signed-in user's home page, where their activities are listed. */
    @JvmStatic
    fun startMyActivity(context: Context, clearTop: Boolean) {
        openMyHomePage(context, clearTop)
    }

    /** Opens the signed-in user's home page, where their posts are listed. */
    @JvmStatic
    fun openMySomethingNew(context: Context, clearTop: Boolean) {
        openMyHomePage(context, clearTop)
    }

    private fun openMyHomePage(context: Context, clearTop: Boolean) {
        ARouter.getInstance().build(PATH_PERSON_HOME_PAGE)
                .withString(EXTRA_USER_ID, UserSession.getUserId())
                .navigation(context)
        if (clearTop) {
            (context as? Activity)?.finish()
        }
    }

    /** Picks one of the neighbourhoods the user belongs to; the choice comes back on RxBus code 51. */
    @JvmStatic
    fun openNeighbourList(context: Context) {
        ARouter.getInstance().build(PATH_NEIGHBOURS_SELECTOR).navigation(context)
    }

    /**
     * Opens the post a like/comment/forward message (types 1, 3, 5) is about; [jump] opens it at
     * the comment box. The message's read state, count, type and id are the list's business.
     */
    @JvmStatic
    fun startThumbUpDetail(context: Context, contentId: String?, jump: Boolean, isRead: String, count: String, type: String, messageId: String) {
        context.openSomethingNewDetail(contentId, jump)
    }

    /** Opens the activity a like/comment/forward message (types 2, 4, 6) is about; [jump] as above. */
    @JvmStatic
    fun startCommentDetail(context: Context, contentId: String?, jump: Boolean, isRead: String, count: String, type: String, messageId: String) {
        context.openActivityDetail(contentId, jump)
    }


    // ===== taskcontract =====
    /**
     * Opens my demands (MainDemandListActivity) with the list type [type] (see DemandListType);
     * with [finishCurrent] the calling screen is closed.
     */
    @JvmStatic
    fun go(activity: Activity, @DemandListType type: String, finishCurrent: Boolean) {
        ARouter.getInstance().build("/task_contract/main_need_list")
                .withString("EXTRA_PAGE_TYPE", type)
                .navigation(activity)
        if (finishCurrent) {
            activity.finish()
        }
    }

    /** Opens the tasks I took and finished. */
    @JvmStatic
    fun openDemandFinish(context: Context) {
        ARouter.getInstance().build("/task_contract/main_task_list_two").navigation(context)
    }

    /** Opens the recharge page (the voucher centre). */
    @JvmStatic
    fun openRecharge(context: Context) =
            context.toOrders()

    /** Opens the messages of the system account that posts system tasks (the task assistant). */
    @JvmStatic
    fun openSystemProfile(context: Context) {
        ARouter.getInstance().build("/chat/taskassistant").navigation(context)
    }

    /** Opens the detail of the task on the demand [requireId], as seen by the user [userId]. */
    @JvmStatic
    fun startRequireDetail(context: Context, requireId: String?, @Suppress("UNUSED_PARAMETER") userId: String?) =
            context.openTaskDetail(requireId, null)

    /** Opens a web page in the app's web view; [showShare] as for openUrl. */
    @JvmStatic
    fun startWebActivity(context: Context, title: String?, url: String, showShare: Boolean = true) {
        openUrl(context, title, url, false, showShare)
    }


    // ===== vipcenter =====

    const val PATH_REAL_NAME = "/vipcenter/realname_vertify"
    const val PATH_WITHDRAW_DEPOSIT = "/vipcenter/withdraw_deposit"
    const val PATH_BINDING_ALIPAY = "/vipcenter/binding_alipay"
    const val PATH_BINDING_ID_CARD = "/vipcenter/binding_idcard"
    const val PATH_ID_CARD_INFO = "/vipcenter/idcard_info"
    const val PATH_REPLACE_TX_PASSWORD = "/vipcenter/replace_tx_password"
    const val PATH_SHARE_ASSET = "/vipcenter/shareassent"
    const val PATH_CREDIT_ASSET = "/vipcenter/credit_asset"

    /** The extra a route sets to true when it may only be entered by a real-name verified user. */
    const val realNameKey = "EXTRA_REAL_NAME_REQUIRED"

    /** The extra under which the withdraw pages read the most KB that may be withdrawn. */
    @JvmStatic
    fun getKeyMaxKb() = "EXTRA_MAX_KB"

    @JvmStatic
    fun argumentKey() = getKeyMaxKb()

    @JvmStatic
    fun argRealName() = "EXTRA_IS_REAL_NAME"

    @JvmStatic
    fun argSessionId() = "EXTRA_SESSION_ID"

    @JvmStatic
    fun typeKey() = "EXTRA_MERCHANT_TYPE"

    @JvmStatic
    fun editableKey() = "EXTRA_EDITABLE"

    @JvmStatic
    fun merchantEnterArgKey() = editableKey()

    @JvmStatic
    fun argIdCardNo() = "EXTRA_ID_CARD_NO"

    @JvmStatic
    fun argName() = "EXTRA_NAME"

    @JvmStatic
    fun argBankName() = "EXTRA_BANK_NAME"

    @JvmStatic
    fun argMobile() = "EXTRA_MOBILE"

    /** Opens real-name verification, or the verified page when the user is already verified. */
    @JvmStatic
    fun navigateToRealName(context: Context) {
        UserSession.getUser().subscribe({ user ->
            ARouter.getInstance().build(PATH_REAL_NAME)
                    .withBoolean(argRealName(), user.isRealName)
                    .withString(argSessionId(), user.userId)
                    .navigation(context)
        }, { ARouter.getInstance().build(PATH_REAL_NAME).navigation(context) })
    }

    /** Opens withdrawing, which [realNameKey] keeps to real-name verified users; [maxKb] is the most that may be withdrawn. */
    @JvmStatic
    fun openWithdrawDeposit(context: Context, maxKb: String?) {
        ARouter.getInstance().build(PATH_WITHDRAW_DEPOSIT)
                .withBoolean(realNameKey, true)
                .withString(getKeyMaxKb(), maxKb)
                .navigation(context)
    }

    /** Opens the details of a bound bank card, where it can be unbound; the card carries no mobile. */
    @JvmStatic
    fun openIdCardDetail(context: Context, card: IdCardEntity) {
        ARouter.getInstance().build(PATH_ID_CARD_INFO)
                .withString(argIdCardNo(), card.account)
                .withString(argName(), card.cardHolder)
                .withString(argBankName(), card.bankName)
                .navigation(context)
    }

    /** Opens binding a bank card. */
    @JvmStatic
    fun openAddCard(context: Context) {
        ARouter.getInstance().build(PATH_BINDING_ID_CARD).navigation(context)
    }

    /** Opens the Alipay account page: [isBinding] true shows the bound account, false the form. */
    @JvmStatic
    fun goBindAlipay(context: Context, isBinding: Boolean) {
        ARouter.getInstance().build(PATH_BINDING_ALIPAY).withBoolean(IS_BINDING_KEY, isBinding).navigation(context)
    }

    /** Opens setting the cash (withdraw) password. */
    @JvmStatic
    fun openSetCashPassword(context: Context) {
        ARouter.getInstance().build(PATH_REPLACE_TX_PASSWORD).navigation(context)
    }

    @JvmStatic
    fun goSetCashPassword(context: Context) = openSetCashPassword(context)

    @JvmStatic
    fun openReplaceTxPassword(context: Context) = openSetCashPassword(context)

    /** Feedback has no screen of its own: opens the feedback page in the web view. */
    @JvmStatic
    fun openFeedback(context: Context) {
        openUrl(context, context.getString(R.string.vip_feedback), AppConstants.webBaseUrl + "api/page/feedback", false, false)
    }

    /** Opens the KB asset details. */
    @JvmStatic
    fun openAssetsDetail(context: Context) {
        ARouter.getInstance().build(PATH_SHARE_ASSET).navigation(context)
    }

    /** Opens the asset records: the credit log. */
    @JvmStatic
    fun openAssetsRecord(context: Context) {
        ARouter.getInstance().build(PATH_CREDIT_ASSET).navigation(context)
    }

    /** Opens the assets explanation page in the web view. */
    @JvmStatic
    fun openAssetsExplain(context: Context) {
        openUrl(context, context.getString(R.string.vip_assets_explain), AppConstants.webBaseUrl + "api/page/assetsExplain", false, false)
    }



    // ===== easeui (chat) =====

    /**
     * Opens a user's home page. [fromChat] says the page is opened from a chat; the home page
     * reads only the user.
     */
    @JvmStatic
    fun toUserInfo(context: Context, userId: String?, @Suppress("UNUSED_PARAMETER") fromChat: Boolean) =
            openUserProfile(context, userId)

    /** Opens the settings of a group chat: its name, id and member count. */
    @JvmStatic
    fun toGroupChatInfo(context: Context, groupName: String?, groupId: String?, memberCount: String?) {
        ARouter.getInstance().build("/community/group_vteo_set")
                .withString(CommonListEntity.KEY_GROUP_NAME, groupName)
                .withString(CommonListEntity.KEY_GROUP_ID, groupId)
                .withString(CommonListEntity.KEY_GROUP_MEMBER_COUNT, memberCount)
                .navigation(context)
    }

    /** Opens the information page of a community. */
    @JvmStatic
    fun toCommunityInfo(context: Context, group: GroupEntity) =
            openCommunity(context, group)

    /** Opens the detail of one of my demands (a task assistant message about it). */
    @JvmStatic
    fun startRequiredInfo(context: Context, requiredId: String?) =
            context.startDemandDetail(DemandEntity().apply { id = requiredId })

    /** Opens the detail of a task I received. */
    @JvmStatic
    fun startDetail(context: Context, requiredId: String?) =
            context.openTaskDetail(requiredId, null)

    /** Opens the detail of a demand whose task was taken or finished. */
    @JvmStatic
    fun startRequiredDetail(context: Context, requiredId: String?) = startRequiredInfo(context, requiredId)

    /** Opens my received tasks, where the task's record is. */
    @JvmStatic
    fun startRequiredRecord(context: Context, @Suppress("UNUSED_PARAMETER") requiredId: String?) {
        ARouter.getInstance().build("/task_contract/main_task_list").navigation(context)
    }

    /** Opens the activities nearby. */
    @JvmStatic
    fun startBusinessCircle(context: Context) =
            startActivityList(context)

    /** Opens what is new nearby, where the offers are. */
    @JvmStatic
    fun startRecruit(context: Context) =
            startSomethingNewList(context)

    /** Opens the application of the user (neighborhoodUserId) to join the neighbourhood (requiredId). */
    @JvmStatic
    fun startCooperationApply(context: Context, neighborhoodUserId: String?, requiredId: String?) {
        ARouter.getInstance().build(PATH_NEIGHBOURHOOD_APPLICATION)
                .withString(NEIGHBOURHOOD_ID, requiredId)
                .withString(EXTRA_USER_ID, neighborhoodUserId)
                .navigation(context)
    }

    /** Opens the recharge page, to pay for the demand. */
    @JvmStatic
    fun startPayment(context: Context, @Suppress("UNUSED_PARAMETER") requiredId: String?) =
            context.toOrders()

    /** Opens the merchant application page in the given state ("2": the submitted form). */
    @JvmStatic
    fun startMerchantEnter(context: Context, type: String) {
        ARouter.getInstance().build("/vipcenter/merchant_enter")
                .withString("type", type)
                .navigation(context)
    }

    /** Opens the home page of the user who left a message. */
    @JvmStatic
    fun startMessageBoard(context: Context, userId: String?) = toUserInfo(context, userId, false)



    // ===== com.app (push) =====

}
