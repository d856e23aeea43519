package com.jalnomex.kfx.core.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnomex.kfx.core.R
import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity
import com.jalnomex.kfx.core.util.ToastUtils
import com.jalnomex.kfx.core.util.UserSession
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


    // ===== community =====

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
     * Opens the activity a like/comment/forward message is about, at its comments. The message's
     * read state, count, type and id are the list's business.
     */
    @JvmStatic
    fun startThumbUpDetail(context: Context, contentId: String?, jump: Boolean, isRead: String, count: String, type: String, messageId: String) {
        context.openActivityDetail(contentId, true)
    }

    /** Opens the post a like/comment/forward message is about, at its comments. */
    @JvmStatic
    fun startCommentDetail(context: Context, contentId: String?, jump: Boolean, isRead: String, count: String, type: String, messageId: String) {
        context.openSomethingNewDetail(contentId, true)
    }


    // ===== taskcontract =====


    // ===== vipcenter =====


    // ===== easeui (chat) =====


    // ===== com.app (push) =====

}
