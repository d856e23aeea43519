/*
 * Shows one neighbourhood's detail screen: a collapsing header with the owner, notice, featured
 * activity and member avatars above three tabbed list fragments. onCreate sizes the toolbar,
 * builds the pager and asks the presenter for the neighbourhood info with the loading view.
 * onResume, which also runs right after onCreate, asks again without that view. The presenter
 * answers through showNeighbourhoodInfo, which binds the entity and records isJoin, isAssist,
 * neighbourhoodName and isOwner; these fields then decide the options menu, the member-list tap
 * and the action button. Gallery picks come back through onActivityResult into
 * presenter.uploadImage, and leaving through the menu ends in deleteMemberSuccess.
 */
package com.jalnomex.kfx.community.view

import android.Manifest
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.NeighbourhoodDetailComponentImpl
import com.jalnomex.kfx.community.contract.NeighbourhoodDetailContract
import com.jalnomex.kfx.community.contract.neighbourhoodDetailViewModel
import com.jalnomex.kfx.community.databinding.NeighbourhoodDetailBinding
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.app.NEIGHBOURHOOD_ID
import com.jalnomex.kfx.core.app.openActivityDetail
import com.jalnomex.kfx.core.app.openJoinOrNotice
import com.jalnomex.kfx.core.app.openNeighbourhoodMembers
import com.jalnomex.kfx.core.di.model.FileUploadModelModule
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule
import com.jalnomex.kfx.core.model.api.PersonInfoModel
import com.jalnomex.kfx.core.model.entity.NeighboursEntity
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.ImageSelector
import com.jalnomex.kfx.core.util.LogUtils
import com.jalnomex.kfx.core.util.UserInfoSpUtil
import com.jalnomex.kfx.core.util.px
import com.jalnomex.kfx.core.util.setAvatarWithSexLabel
import com.jalnomex.kfx.core.util.sexToBoolean
import com.jalnomex.kfx.core.util.showImage
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toImageList
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.core.view.adapter.FragmentPageAdapter
import com.jalnomex.kfx.core.view.fragment.dialog.ActionSheetFragmentDialog
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils
import com.tbruyelle.rxpermissions.RxPermissions
import org.jetbrains.anko.backgroundColor
import rx.functions.Action1

/**
 * 小区详情界面
 */
@Route(path = "/community/neighbourhood_detail")
class NeighbourhoodDetailActivity : BaseAppCompatActivity(), NeighbourhoodDetailContract.InfoView {

    /**
     * Lazy, so the first read inflates the layout; in onCreate that first read is initToolbar,
     * after the translucent status flag has already been added.
     */
    val dataBinding: NeighbourhoodDetailBinding by lazy {
        DataBindingUtil.setContentView<NeighbourhoodDetailBinding>(
                this, R.layout.activity_neighbourhood_detail)
    }

    /**
     * Built on first use; the view model registers this activity as the InfoView, so presenter
     * results arrive at the show and delete callbacks below.
     */
    val presenter: NeighbourhoodDetailContract.Presenter by lazy {
        NeighbourhoodDetailComponentImpl
                .builder()
                .setRepositoryModule(NeighbourhoodModelModule(self()))
                .setViewModule(FileUploadModelModule(this))
                .setPersonInfoModule(PersonInfoModel(self()))
                .setViewModel(neighbourhoodDetailViewModel { viewInfo { this@NeighbourhoodDetailActivity } })
                .build()
                .getPresenter()
    }

    // 小区ID
    val neighbourhoodId by lazy {
        // Read once from the launching intent; initViewPager hands the same extras bundle to all
        // three fragments.
        intent.extras.getString(NEIGHBOURHOOD_ID)
    }

    /**
     * One progress listener is shared by deleteMember and uploadImage.
     */
    val loadDialog: OnProgressListener by lazy {
        DialogUtils.createLoadingDialog(self(), R.string.commiting, R.string.commiting_success)
    }

    val menuActionSheet: ActionSheetFragmentDialog by lazy {
        // Used for joined members whose isAssist is not "1". The profile option opens the owner
        // taken from the bound header entity; any other choice removes the current user from this
        // neighbourhood.
        DialogUtils.createActionSheet(self(), Action1<String> { content ->
            if (content == getString(R.string.find_neighbourhood_tou)) {
                // The owner's userId must be non-null once data is loaded.
                AppNavigator.openUserProfile(self(), dataBinding.headContent.entity.userId!!)
            } else {
                // On success the presenter calls deleteMemberSuccess, which shows the message and
                // closes the screen.
                presenter.deleteMember(neighbourhoodId, UserInfoSpUtil.getCurrentUserId(), loadDialog)
            }
        }, getString(R.string.find_neighbourhood_tou),
                getString(R.string.exit_neighbourhood))
    }

    /**
     * Used when isAssist is "1". Either option first requests both storage permissions, and
     * nothing happens if they are refused.
     */
    val assistMenuSheet: ActionSheetFragmentDialog by lazy {
        DialogUtils.createActionSheet(self(), Action1<String> { option ->
            RxPermissions(self())
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(Action1<Boolean> { granted ->
                        if (granted) {
                            // The request code picked here comes back in onActivityResult, where
                            // only 54199 turns into a true flag for uploadImage; the other
                            // option's 384 gives false.
                            if (option == getString(R.string.change_back_neighbourhood)) {
                                AppNavigator.startGallery(self(), null, 1, null, true, 54199)
                            } else {
                                AppNavigator.startGallery(self(), null, 1, null, true, 384)
                            }
                        }
                    })
        }, getString(R.string.change_neighbourhood_image),
                getString(R.string.change_back_neighbourhood))
    }


    /**
     * True while the extra notice panel is open; toggled by llShowMore and read by
     * updateFoldButton.
     */
    var unFold = false

    /** Whether the viewer owns the neighbourhood (posts its notice rather than applying). */
    var isOwner = false

    /**
     * Holds entity.isWang(); "1" selects assistMenuSheet. Like isJoin and neighbourhoodName, it
     * stays null until the first showNeighbourhoodInfo.
     */
    var isAssist: String? = null
    /**
     * "2" hides the join or notice button and adds the more menu item.
     */
    var isJoin: String? = null
    var neighbourhoodName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 延伸状态栏，不包含状态栏 view，使用 toolbar 的背景作为状态栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        initToolbar(dataBinding.toolbar)
        // Starts transparent; the scroll listener in initViewPager fades the background in.
        dataBinding.toolbar?.backgroundColor = Color.TRANSPARENT

        initViewPager()

        loadNeighbourhoodInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first returned path is uploaded, and an empty or null result uploads nothing.
        ImageSelector.handleResult(self(), requestCode, resultCode, data,
                Action1<ArrayList<String>> { result ->
                    if (result != null && result.isNotEmpty()) {
                        presenter.uploadImage(dataBinding.headContent.entity, result[0],
                                requestCode == 54199,
                                loadDialog)
                    }
                })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The first menu build happens before any data, when isJoin is still null, so no item is
        // added. showNeighbourhoodInfo invalidates the menu, and this method then runs again with
        // the loaded value.
        if (isJoin == "2") {
            menu!!.add(R.string.more).setIcon(R.drawable.ic_more_horiz_white)
                    .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    .setOnMenuItemClickListener { item ->
                        if (isAssist == "1") {
                            assistMenuSheet.show()
                        } else {
                            menuActionSheet.show()
                        }
                        true
                    }
        }

        return super.onCreateOptionsMenu(menu)
    }

    private fun initViewPager() {
        val extras = intent.extras

        val task1Fragment = NeighboursNewSomethingListFragment()
        val task2Fragment = NeighboursDemanndListFragment()
        val activityFragment = NeighboursActivityListFragment()
        // Each fragment gets the intent extras, so each one sees the same NEIGHBOURHOOD_ID.
        task1Fragment.arguments = extras
        task2Fragment.arguments = extras
        activityFragment.arguments = extras

        val adapter = FragmentPageAdapter(supportFragmentManager,
                task1Fragment, task2Fragment, activityFragment)

        dataBinding.viewPager.adapter = adapter
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager, false)

        runOnMain {

            val statusBarHeight = BarUtils.getStatusBarHeight()
            // Toolbar height is py(124) plus the status bar. With py(124) = 124 and a 60 px status
            // bar it is 184, and the top padding of 60 keeps the toolbar content below the
            // translucent status bar.
            val startTransition = AutoLayoutUtils.py(124f) + statusBarHeight

            // 设置顶部 toolbar 的高度，并随状态栏下移
            dataBinding.toolbar?.apply {
                layoutParams?.apply lp@{
                    height = startTransition

                    dataBinding.toolbar?.apply {
                        layoutParams = this@lp
                        setPadding(
                                paddingLeft,
                                statusBarHeight,
                                paddingRight,
                                paddingBottom)
                    }
                }
            }

            // colorPrimary's RGB is kept and only its alpha changes as the header scrolls.
            val color = ContextCompat.getColor(this, R.color.colorPrimary)

            // 公告的高度
            val startOffset = AutoLayoutUtils.py(440f) - startTransition

            // 热点的高度
            val targetHeight = AutoLayoutUtils.py(82f)

            dataBinding.appBarLayout
                    ?.addOnOffsetChangedListener { _, verticalOffset ->

                        // 头部内容为空时不执行效果
                        if (dataBinding.headContent == null) return@addOnOffsetChangedListener

                        // Worked example with py taken as identity and startTransition 184:
                        // startOffset is 440 − 184 = 256 and targetHeight is 82. An offset of −200
                        // gives vOffset 0 and rate 0, so the toolbar is transparent. An offset of
                        // −297 gives vOffset 41 and rate 0.5. An offset of −400 gives vOffset 144,
                        // and the rate is capped at 1.
                        val startTrans = Math.abs(verticalOffset) > startOffset
                        val vOffset =
                                (if (startTrans) Math.abs(verticalOffset) - startOffset else 0).toFloat()

                        val rate = Math.abs(vOffset / targetHeight.toFloat())
                                .let {
                                    Math.abs(vOffset / targetHeight.toFloat()).run { if (this > 1) 1f else this }
                                }

                        LogUtils.e("statusBarHeight = $statusBarHeight, startOffset = $startOffset, targetHeight= $targetHeight, verticalOffset = $verticalOffset, vOffset = $vOffset, rate = $rate")

                        // 设置顶部矩形容器背景透明度变化，范围为 0-255
                        (rate * 255).let {
                            this@NeighbourhoodDetailActivity
                                    .dataBinding
                                    .toolbar?.run {

                                // The alpha byte is rate * 255 shifted into the top 8 bits and
                                // replaces colorPrimary's own alpha. For example, rate 0.5 gives
                                // 127, so the alpha becomes 0x7F. At rate 0 the toolbar is set fully
                                // transparent.
                                backgroundColor =
                                        if (rate == 0f) Color.TRANSPARENT
                                        else (color and 0x00FFFFFF) or (it.toInt() shl 24)
                            }

                            // The binding also receives the raw 0 to 255 value as a float, for
                            // example 127.5 at rate 0.5.
                            dataBinding.setToolbarAlpha(it)
                        }
                    }
        }

        // Sets the folded arrow and the "展开" (expand) text before any tap.
        updateFoldButton()

        dataBinding.headContent.tvForwardContent.throttleFirstClick {
            openActivityDetail(dataBinding.headContent.entity.activityId)
        }

        dataBinding.headContent.llNeighbourhoodMember.throttleFirstClick {
            // isAssist and neighbourhoodName are set only in showNeighbourhoodInfo. Before data
            // arrives the tap is ignored.
            openNeighbourhoodMembers(neighbourhoodId, isAssist ?: return@throttleFirstClick,
                    neighbourhoodName ?: return@throttleFirstClick)
        }

        // Each tap flips unFold, shows or hides llPackUp, and then updates the arrow and label to
        // match.
        dataBinding.headContent.llShowMore.throttleFirstClick {
            unFold = !unFold

            if (unFold) {
                dataBinding.headContent.llPackUp.visibility = LinearLayout.VISIBLE
            } else {
                dataBinding.headContent.llPackUp.visibility = LinearLayout.GONE
            }

            updateFoldButton()
        }

        dataBinding.headContent.actionLayout.throttleFirstClick {
            // isOwner stays false until data arrives, so a tap before loading opens with isOwner
            // false.
            openJoinOrNotice(isOwner, neighbourhoodId)
        }
    }

    /**
     * The drawable and label always follow unFold: an up arrow with "收起" (collapse) when open, a
     * down arrow with "展开" (expand) when closed.
     */
    private fun updateFoldButton() {
        if (unFold) {
            dataBinding.headContent.ivMoreDown.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_up))
            dataBinding.headContent.tvSpreadMessage.text = "收起"
        } else {
            dataBinding.headContent.ivMoreDown.setImageDrawable(resources.getDrawable(R.drawable.ic_arrows_down))
            dataBinding.headContent.tvSpreadMessage.text = "展开"
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes each time the screen comes back to the front, for example after the join or
        // notice screen opened from actionLayout.
        presenter.getNeighbourhoodInfo(neighbourhoodId)
    }

    private fun loadNeighbourhoodInfo() {
        presenter.getNeighbourhoodInfo(neighbourhoodId, dataBinding.loadingView)
    }

    override fun deleteMemberSuccess(message: String) {
        toast(message)
        finish()
    }

    override fun deleteMemberFail(throwable: Throwable) {

    }

    override fun showNeighbourhoodInfo(entity: NeighboursEntity) {
        // Binds the entity to the whole layout first; the header fields below are then set
        // individually.
        dataBinding.setData(entity)

        isJoin = entity.isJoin()

        // When isWang is "0", the label follows isJoin: "1" shows the pending-review text and
        // disables the button, "2" hides the button, and any other value shows the apply-to-join
        // text. Any other isWang shows the post-notice text.
        if (entity.isWang() == "0") {
            when (isJoin) {
                "1" -> {
                    dataBinding.headContent.tvLabelPrimary.text = "帮主审核中"
                    dataBinding.headContent.actionLayout.isEnabled = false
                }
                "2" -> {
                    dataBinding.headContent.actionLayout.visibility = View.GONE
                }
                else -> {
                    dataBinding.headContent.tvLabelPrimary.text = "申请加入"
                }
            }
        } else {
            dataBinding.headContent.tvLabelPrimary.text = "发布公告"
        }

        // 想要让系统更新toolbar
        supportInvalidateOptionsMenu()

        // Avatar image and sex label come from the entity, with the sex value turned into a
        // boolean for the label.
        dataBinding.headContent.ivAvatar.setAvatarWithSexLabel(entity.getUserImage(),
                entity.getSex().sexToBoolean())

        dataBinding.headContent.setEntity(entity)

        isAssist = entity.isWang()
        neighbourhoodName = entity.getVillageName()

        dataBinding.headContent.ivHeadBackground.showImage(entity.getBackgroundMap(), R.drawable.neighbourhood_default_back)

        // The header's notice block is shown only when the notice text is non-empty.
        if (entity.getNoticeContent()!!.isEmpty()) {
            dataBinding.headContent.setHasNotice(false)
        } else {
            dataBinding.headContent.setHasNotice(true)
        }

        // The notice is split at 18 characters. With no activity and a 10-character notice, the
        // whole text goes on line one with the 【公告】 prefix, and show-more and the notice row are
        // disabled. A 30-character notice instead puts characters 0–17 on line one and the other
        // 12 on tvNoticeText2, with show-more visible.
        if (entity.getActivityId().isNullOrBlank() &&
                entity.getNoticeContent()!!.length < 18) {
            dataBinding.headContent.llShowMore.visibility = View.GONE

            dataBinding.headContent.tvNoticeText1.text = "【公告】${entity.getNoticeContent()}"

            dataBinding.headContent.llNoticeContent.isEnabled = false
        } else {
            dataBinding.headContent.llShowMore.visibility = View.VISIBLE

            if (entity.getNoticeContent()!!.length < 18) {
                dataBinding.headContent.tvNoticeText1.text = "【公告】${entity.getNoticeContent()}"
            } else {
                dataBinding.headContent.tvNoticeText1.text = "【公告】${entity.getNoticeContent()?.substring(0,
                        18)}"
                dataBinding.headContent.tvNoticeText2.text = entity.getNoticeContent()?.subSequence(18,
                        entity.getNoticeContent()!!.length)
            }
        }

        if (entity.getActivityId().isNullOrEmpty()) {
            dataBinding.headContent.tvForwardContent.visibility = View.GONE
        }

        // Only the first image of the list is shown; an empty list hides the view, and a null
        // string or null list leaves it unchanged.
        entity.getActivityImages()?.also { it ->
            it.toImageList()?.also {
                if (it.size > 0) {
                    dataBinding.headContent.ivForwardImage.showImage(it[0])
                    dataBinding.headContent.ivForwardImage.visibility = View.VISIBLE
                } else {
                    dataBinding.headContent.ivForwardImage.visibility = View.GONE
                }
            }
        }

        entity.getActivityTitle()?.also { it ->
            dataBinding.headContent.tvForwardContent.text = SpanUtils().apply {
                dataBinding.headContent.tvLabelFour.visibility =
                        if (entity.getActivityTypeName().isNullOrEmpty()) View.GONE else View.VISIBLE
                dataBinding.headContent.tvLabelFour.text = entity.getActivityTypeName()

                entity.getActivityTypeName()?.also {
                    appendSpace(px(it.length * 18) + px(30))
                }
            }.appendSpace(px(10)).append(it).create()
        }


        // Each of the three member avatar slots is hidden when its image is missing.
        if (entity.getUserImage1().isNullOrEmpty()) {
            dataBinding.headContent.avatar1.visibility = View.GONE
        }

        if (entity.getUserImage2().isNullOrEmpty()) {
            dataBinding.headContent.avatar2.visibility = View.GONE
        }

        if (entity.getUserImage3().isNullOrEmpty()) {
            dataBinding.headContent.avatar3.visibility = View.GONE
        }


        // Read by the actionLayout tap to choose between posting a notice and applying to join.
        isOwner = entity.isWang() == "1"
    }

    override fun showNeighbourhoodInfoFail(throwable: Throwable) {

    }
}
