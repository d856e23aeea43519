package com.jalnomex.kfx.core.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnomex.kfx.core.R
import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity
import com.jalnomex.kfx.core.model.entity.UserContractEntity
import com.jalnomex.kfx.core.util.ToastUtils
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
    fun startPostDemand(context: Context) {
        ARouter.getInstance().build("/task_contract/contract_substance")
                .withString("EXTRA_PAGE_TYPE", "SUBSTANCE_TYPE_NEW")
                .withBoolean("EXTRA_CHECK_DEMAND_LEFT_COUNT", true)
                .navigation(context)
    }

    /** Buys a task package. */
    @JvmStatic
    fun startBuyTask(context: Context) {
        ARouter.getInstance().build("/task_contract/purchase_task").navigation(context)
    }

    /** Posts a neighbourhood activity. */
    @JvmStatic
    fun startPostActivity(context: Context) {
        ARouter.getInstance().build("/community/post_activity").navigation(context)
    }

    /** Posts something new. */
    @JvmStatic
    fun startPostSomethingNew(context: Context) {
        ARouter.getInstance().build("/community/post_something_new").navigation(context)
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
    fun startBuyContract(context: Context) {
        ARouter.getInstance().build("/vipcenter/cnet5g_transformations").navigation(context)
    }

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
    fun openUserProfile(context: Context, userId: String?, @Suppress("UNUSED_PARAMETER") fromChat: Boolean) {
        ARouter.getInstance().build("/community/person_home_page")
                .withString("EXTRA_USER_ID", userId)
                .navigation(context)
    }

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


    // ===== taskcontract =====


    // ===== vipcenter =====


    // ===== easeui (chat) =====


    // ===== com.app (push) =====

}
