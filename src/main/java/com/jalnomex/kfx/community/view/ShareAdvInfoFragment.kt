/*
 * Shows an advert share page in a WebView and lets the user follow or unfollow the advert and
 * share it. The ShareAdvEntity arrives through the arguments and is read in onCreate, so it must
 * be set before initViews builds the page URL from its deliveryId. The presenter is built in
 * onCreate with this fragment as its view, and its results come back through the
 * followShareAdvSuccess, unFollowShareAdvSuccess and showShareLink overrides. Follow state lives
 * in the entity's attention field, where 1 means followed; updateFollowStatus keeps that field and
 * the follow icon in step, and changes are posted on RxBus.
 */
package com.jalnomex.kfx.community.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.FeedComponentImpl
import com.jalnomex.kfx.community.contract.ShareAdvInfoContract
import com.jalnomex.kfx.community.databinding.ShareAdvInfoBinding
import com.jalnomex.kfx.community.di.module.model.ShareAdvModelModule
import com.jalnomex.kfx.community.presenter.ShareAdvInfoPresenter
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.entity.ShareAdvEntity
import com.jalnomex.kfx.core.model.entity.ShareLinkEntity
import com.jalnomex.kfx.core.util.AlertUtils
import com.jalnomex.kfx.core.util.ShareUtils
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.loading.RxBus
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter
import com.jalnomex.kfx.core.view.binding.WebViewBindings
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.view.fragment.dialog.ShareActionSheetFragmentDialog
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import rx.functions.Action0
import rx.functions.Action1

class ShareAdvInfoFragment : BaseDataBindingFragment<ShareAdvInfoBinding>()
        , ShareAdvInfoContract.View {
    private var pageUrl: String? = null

    companion object {
        /**
         * The entity is stored under its class name, the same key that onCreate,
         * onSaveInstanceState and onViewStateRestored use to read it back.
         */
        fun newInstance(entity: ShareAdvEntity): ShareAdvInfoFragment {
            val args = Bundle()
            val fragment = ShareAdvInfoFragment()
            args.putParcelable(ShareAdvEntity::class.java.name, entity)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * This stays null until onCreate runs, so the code calls it through ?. or !! after that point.
     */
    internal var presenter: ShareAdvInfoPresenter? = null
    private var shareAdvEntity: ShareAdvEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because this fragment is passed as the view, the presenter's follow and share-link
        // results come back to the contract overrides below.
        presenter = FeedComponentImpl.builder()
                .setShareAdvModelModule(ShareAdvModelModule(baseActivity))
                .setView(this)
                .build().getPresenter()
        shareAdvEntity = arguments.getParcelable(ShareAdvEntity::class.java.name)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_share_adv_info
    }

    override fun initViews(binding: ShareAdvInfoBinding?) {
        // The back button finishes the whole host activity rather than going back in the web
        // history, which onBackPressed handles.
        this.binding.ivBack.throttleFirstClick { baseActivity.finish() }
        this.binding.ivRefresh.throttleFirstClick { this.binding.webView.reload() }
        this.binding.ivShare.throttleFirstClick { this.showShareBoard() }
        this.binding.btnFollow.throttleFirstClick {  }

        //初始化webview
        with(this.binding.webView) {
            WebViewBindings.setJumpEnabled(this, true)
            WebViewBindings.setJsEnabled(this, true)
        }
        //加载页面
        pageUrl = AppConstants.webBaseUrl + "api/adshare/showAdvert?deliveryId=" + shareAdvEntity!!.deliveryId
        this.binding.webView.loadUrl(pageUrl)
        //webview的标题更新
        this.binding.webView.setOnTitleReceiveAction(Action1<String> { value ->
            //webview的title更新，发送event
            RxBus.getInstance().postWithPayload(baseActivity.hashCode(), value)
        })
        //更新收藏状态图标
        updateFollowStatus(shareAdvEntity!!.attention == 1)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        if (shareAdvEntity != null) {
            outState!!.putParcelable(ShareAdvEntity::class.java.name, shareAdvEntity)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            //重新进入之后，可能需要重新取数据恢复现场
            if (shareAdvEntity == null) {
                shareAdvEntity = savedInstanceState.getParcelable(ShareAdvEntity::class.java.name)
            }
        }
    }

    /**
     * 显示分享面板
     */
    fun showShareBoard() {
        ShareActionSheetFragmentDialog
                .Builder(baseActivity as FragmentActivity)
                .addToggleAction(Action1(this::onCollectClick), shareAdvEntity?.attention == 1)
                .addFourthAction(Action0 {
                    //打开第三方标准浏览器
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    // pageUrl is set in initViews, so this action opens whatever URL that method
                    // built.
                    intent.data = Uri.parse(pageUrl)
                    startActivity(intent)
                })
                .addSecondAction(Action0 {
                    // The "paste" platform name is handed back to showShareLink along with the
                    // link the presenter fetched.
                    presenter?.requestShareLink(entity = shareAdvEntity!!, sharePlatform = "paste"
                            , listener = AlertUtils.getLoadingDialog(baseActivity as FragmentActivity))
                })
                .addThirdAction(Action0 {
                    AppNavigator.navigate(baseActivity, null, shareAdvEntity?.title, null)
                })
                .addFirstAction(object : ShareActionSheetFragmentDialog.OnMediaSelectedListener {
                    override fun onMediaSelected(selectedMedia: SHARE_MEDIA?) {
                        // The map is searched by value, and every key whose media equals the
                        // selection sends its own share-link request with that key as the platform
                        // name.
                        if (AppConstants.SharePlatform.platformMap.containsValue(selectedMedia)) {
                            AppConstants.SharePlatform.platformMap.forEach { s, media ->
                                if (media == selectedMedia) {
                                    presenter?.requestShareLink(shareAdvEntity!!, s
                                            , AlertUtils.getLoadingDialog(baseActivity as FragmentActivity))
                                }
                            }
                        }
                    }
                })
                .build().show()
    }

    fun onCollectClick(hasCollected: Boolean) {
        // The success text follows the current state: when attention is 1 the action is an
        // unfollow, so it shows cancel_follow_success, otherwise follow_success.
        val collectDialog = AlertUtils
                .getLoadingDialog(baseActivity as FragmentActivity, R.string.commiting
                        , if ((shareAdvEntity!!.attention == 1)) R.string.cancel_follow_success else R.string.follow_success)
        // hasCollected comes from the sheet's toggle, so true means the advert is followed now and
        // should be unfollowed.
        if (hasCollected) {
            presenter!!.unFollowShareAdv(shareAdvEntity!!, collectDialog)
        } else {
            presenter!!.followShareAdv(shareAdvEntity!!, collectDialog)
        }
    }


    override fun onStop() {
        super.onStop()
        //暂停
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        //恢复
        binding.webView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        //销毁
        binding.webView.destroy()
    }

    override fun onBackPressed(): Boolean {
        // Back first steps through the WebView history and returns true to consume the press; only
        // when there is no history does it fall back to the base handling.
        if ((binding.webView.canGoBack())) {
            binding.webView.goBack()
            return true
        }
        return super.onBackPressed()
    }

    override fun followShareAdvSuccess(entity: ShareAdvEntity) {
        //更新图标
        updateFollowStatus(true)
        //用rxbus推送个更新事件
        RxBus.getInstance().postWithPayload(2, shareAdvEntity)
    }

    override fun unFollowShareAdvSuccess(entity: ShareAdvEntity) {
        //更新图标
        updateFollowStatus(false)
        //用rxbus推送个更新事件
        RxBus.getInstance().postWithPayload(2, shareAdvEntity)
    }


    override fun showShareLink(entity: ShareAdvEntity, sharePlatform: String, result: ShareLinkEntity) {
        // A request that returns after the fragment has left its activity is dropped, because the
        // share call needs baseActivity.
        if (this.isDetached || !this.isAdded) {
            //Fragment 取数据回来的时候已经不是attach状态
            return
        }
        ShareUtils.shareToPlatform(baseActivity, sharePlatform
                , entity.title, result.url, null, entity.icon)
    }

    override fun followSHareAdvFailed(throwable: Throwable) {
        //todo 显示失败信息
    }

    override fun unFollowSHareAdvFailed(throwable: Throwable) {

    }

    override fun showShareLinkFailed(throwable: Throwable) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This passes the result on to the Umeng share SDK, so it receives the results of the
        // platform activities it started.
        UMShareAPI.get(baseActivity).onActivityResult(requestCode, resultCode, data)
    }

    private fun updateFollowStatus(isFollowed: Boolean) {
        // attention is written first, so later readers such as the share sheet toggle and
        // onCollectClick's message see the new state.
        shareAdvEntity!!.attention = if (isFollowed) 1 else 0
        val iconResId = if (isFollowed) R.drawable.ic_follow_solid else R.drawable.ic_follow
        val iconTint = if (isFollowed) ContextCompat.getColor(baseActivity, R.color.red_500) else
            ContextCompat.getColor(baseActivity, R.color.unable_color)
        ImageBindingAdapter.setImageSrcTinted(binding.btnFollow,
                ContextCompat.getDrawable(baseActivity, iconResId), iconTint)
    }
}
