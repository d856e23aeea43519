/*
 * Shows one user contract entry as a web page inside a fragment, with back, refresh, share and
 * friend buttons around it. The entry arrives as a Parcelable argument from newInstance and is
 * read in onCreate. In initViews it sets the page URL and starts a friendship check through the
 * presenter. The presenter answers through the View callbacks: showIsMyFriendSuccess toggles the
 * friend button, and showShareLink hands the fetched link to the share utility. The share sheet
 * needs pageUrl, so it only works after initViews has loaded a page for a non-null entry.
 */
package com.jalnomex.kfx.community.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.text.TextUtils
import android.view.View
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.CommunityComponentImpl2
import com.jalnomex.kfx.community.contract.UserContractInfoContract
import com.jalnomex.kfx.community.databinding.FragmentUserContractInfoBinding
import com.jalnomex.kfx.community.di.module.model.UserContractModelModule
import com.jalnomex.kfx.community.presenter.UserContractInfoPresenter
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.di.model.FriendModelModule
import com.jalnomex.kfx.core.model.entity.ShareLinkEntity
import com.jalnomex.kfx.core.model.entity.UserContractEntity
import com.jalnomex.kfx.core.util.AlertUtils
import com.jalnomex.kfx.core.util.ShareUtils
import com.jalnomex.kfx.core.util.ToastUtils
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.binding.WebViewBindings
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.view.fragment.dialog.ShareActionSheetFragmentDialog
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Acts as the View side of UserContractInfoContract, and the presenter it builds is given this
 * fragment through setModule.
 */
class UserContractInfoFramgent : BaseDataBindingFragment<FragmentUserContractInfoBinding>(), UserContractInfoContract.View {

    /**
     * Read from the arguments in onCreate; if none was supplied it stays null, and then no page is
     * loaded and no friend check is made.
     */
    private var userContractEntity: UserContractEntity? = null
    internal var presenter: UserContractInfoPresenter? = null
    /**
     * Set only in initViews when an entry exists; null means no page was loaded, so sharing is
     * refused.
     */
    private var pageUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes this fragment as the module, so presenter results come back through the callback
        // methods below.
        presenter = CommunityComponentImpl2.builder()
                .setUtilModule(FriendModelModule(baseActivity))
                .setNetworkModule(UserContractModelModule(baseActivity))
                .setModule(this)
                .build()
                .getPresenter()
        // Uses the same class-name key that newInstance writes.
        userContractEntity = arguments.getParcelable(UserContractEntity::class.java.name)
    }

    override fun getLayoutId(): Int = R.layout.fragment_user_contract_info

    override fun initViews(binding: FragmentUserContractInfoBinding?) {
        this.binding.backButton.throttleFirstClick { baseActivity.finish() }
        this.binding.refreshButton.throttleFirstClick { this.binding.webView.reload() }
        this.binding.shareButton.throttleFirstClick { showShareBoard() }
        // Clicks on this view are consumed without any action
        this.binding.interceptLayout.throttleFirstClick { }
        this.binding.setLoading(true)
        // Opens the entry author's profile; does nothing when no entry was passed in.
        this.binding.friendButton.throttleFirstClick {
            if (userContractEntity != null) {
                AppNavigator.openPersonInfo(baseActivity, userContractEntity!!.userId, false)
            }
        }
        this.binding.userContractEntity = userContractEntity
        WebViewBindings.setJumpEnabled(this.binding.webView, true)
        WebViewBindings.setJsEnabled(this.binding.webView, true)

        if (userContractEntity != null) {
            // For an entry with id 42 this gives webBaseUrl followed by
            // api/community/showContractHtml?contractId=42, joined with no separator, so the base
            // must end with a slash.
            pageUrl = "${AppConstants.webBaseUrl}api/community/showContractHtml?contractId=${userContractEntity!!.id}"
            this.binding.webView.loadUrl(pageUrl)

            // The answer arrives in showIsMyFriendSuccess or showIsMyFriendFailed.
            presenter!!.isMyFriend(userContractEntity!!.userId)
        }
    }

    fun showShareBoard() {
        // With no loaded page there is nothing to share, so only a toast is shown.
        if (pageUrl == null) {
            ToastUtils.showToast(baseActivity, getString(R.string.data_null_error))
        } else {
            ShareActionSheetFragmentDialog.Builder(baseActivity as FragmentActivity)
                    .addFourthAction({
                        // Hands the page URL to whichever app handles ACTION_VIEW, such as a
                        // browser.
                        val openUrlIntent = Intent()
                        openUrlIntent.action = Intent.ACTION_VIEW
                        openUrlIntent.data = Uri.parse(pageUrl)
                        startActivity(openUrlIntent)
                    })
                    .addSecondAction({
                        // Asks the presenter for a share link for the paste target, passing it a
                        // loading dialog.
                        presenter!!.requestShareLink(userContractEntity!!, "paste",
                                AlertUtils.getLoadingDialog(baseActivity as FragmentActivity))
                    })
                    .addThirdAction({
                        // Opens the in-app web page screen with no URL and the entry's title.
                        AppNavigator.openWebPage(baseActivity, null, userContractEntity!!.title)
                    })
                    .addFirstAction(object : ShareActionSheetFragmentDialog.OnMediaSelectedListener {
                        override fun onMediaSelected(media: SHARE_MEDIA) {
                            // Maps the chosen SHARE_MEDIA back to its platform key by scanning the
                            // map; every key mapped to that media sends its own share-link
                            // request.
                            if (AppConstants.SharePlatform.platformMap.containsValue(media)) {
                                for ((key, value) in AppConstants.SharePlatform.platformMap) {
                                    if (value == media) {
                                        presenter!!.requestShareLink(userContractEntity!!, key,
                                                AlertUtils.getLoadingDialog(baseActivity as FragmentActivity))
                                    }
                                }
                            }
                        }
                    }).build().show()
        }
    }

    override fun onStop() {
        super.onStop()
        // The page is paused on stop rather than on pause, so it keeps running between onPause and
        // onStop.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView for good, so it must not be used after this.
        binding.webView.destroy()
    }

    override fun onBackPressed(): Boolean {
        // Back first steps through the WebView history; only when there is none does the
        // fragment's default handling decide, and true means the press was consumed.
        return if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            true
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Follow and unfollow results are not used by this screen.
     */
    override fun followUserContractSuccess(entity: UserContractEntity) {
    }

    override fun followUserContractFailed(throwable: Throwable) {
    }

    override fun unFollowUserContractSuccess(entity: UserContractEntity) {
    }

    override fun unFollowUserContractFailed(throwable: Throwable) {
    }

    override fun showShareLink(entity: UserContractEntity, sharePlatform: String, result: ShareLinkEntity) {
        // TextUtils.isEmpty treats null and an empty string alike, so userName is used in either
        // case.
        val title = if (!TextUtils.isEmpty(entity.nickName)) {
            entity.nickName
        } else {
            entity.userName
        }

        // Shares the server-issued link, with the entry's content as the text and its first image.
        ShareUtils.shareToPlatform(baseActivity, sharePlatform, title, result.url, entity.content, entity.getImageInList(0))
    }

    override fun showShareLinkFailed(throwable: Throwable) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the share SDK so it can finish the callbacks from the platform apps
        // it launched.
        UMShareAPI.get(baseActivity).onActivityResult(requestCode, resultCode, data)
    }

    override fun showIsMyFriendSuccess(isFriend: Boolean) {
        // Hides the add-friend button when the author is already a friend.
        binding.friendButton.visibility = if (isFriend) View.GONE else View.VISIBLE
    }

    override fun showIsMyFriendFailed(throwable: Throwable) {
    }

    companion object {
        /**
         * Stores the entry under its class name, the key onCreate reads it back from.
         */
        fun newInstance(userContractEntity: UserContractEntity): UserContractInfoFramgent {
            val args = Bundle()
            val fragment = UserContractInfoFramgent()
            args.putParcelable(UserContractEntity::class.java.name, userContractEntity)
            fragment.arguments = args
            return fragment
        }
    }
}
