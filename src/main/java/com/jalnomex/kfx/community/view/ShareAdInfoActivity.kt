/*
 * Hosts one of two detail fragments, chosen by which Parcelable extra the launching Intent
 * carries. A share-advert entity gets ShareAdvInfoFragment in the default layout, and a
 * user-contract entity gets UserContractInfoFramgent in a FrameLayout built in code. The new
 * fragment is kept so the "more" menu item can open a share fragment's share board. The title
 * starts blank and RxBus events tied to this activity's lifecycle replace it.
 */
package com.jalnomex.kfx.community.view

import android.os.Bundle
import android.view.Menu
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.core.model.entity.ShareAdvEntity
import com.jalnomex.kfx.core.model.entity.UserContractEntity
import com.jalnomex.kfx.core.util.loading.RxBus
import com.jalnomex.kfx.core.util.loading.RxEvent
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.core.view.fragment.BaseFragment

/**
 * 分享信息显示页面
 */

@Route(path = "/mmsystem/share_detail")
class ShareAdInfoActivity : BaseAppCompatActivity() {
    /**
     * Stays null when the Intent carries neither extra, and then the menu click does nothing.
     */
    private var fragment: BaseFragment? = null

    /**
     * Extra keys are the entity classes' fully qualified names, and a caller must use the same
     * names.
     */
    public val EXTRA_SHARE_ADV_INFO = ShareAdvEntity::class.java.name
    public val EXTRA_USER_CONTRACT_INFO = UserContractEntity::class.java.name


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val shareAdvInfoEntity = intent.getParcelableExtra<ShareAdvEntity>(EXTRA_SHARE_ADV_INFO)
        if (shareAdvInfoEntity != null) {
            setContentView(R.layout.activity_default)
            with(ShareAdvInfoFragment.newInstance(shareAdvInfoEntity)) {
                replaceFragment(this)
                fragment = this
            }
        }

        val userContractEntity = intent.getParcelableExtra<UserContractEntity>(EXTRA_USER_CONTRACT_INFO)
        if (userContractEntity != null) {
            // The fragment_container id is set on this view before replaceFragment runs.
            setContentView(FrameLayout(this).apply {
                id = R.id.fragment_container
            })
            with(UserContractInfoFramgent.newInstance(userContractEntity)) {
                replaceFragment(this)
                fragment = this
            }
        }


        showTitle(" ", true)
        // 监听标题更新事件，事件内容作为标题显示
        RxBus.bindLifecycle(this)
                .setEventCode(hashCode())
                .setOnNext { event: RxEvent<*>? ->
                    if (event != null) {
                        // The payload's toString() is shown as the title.
                        val url: String = event.payload.toString()
                        showTitle(url, true)
                    } else {
                        showTitle(" ", true)
                    }
                }
                .subscribe()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        // Flag 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, which keeps the icon in the app bar.
        menu.add(R.string.more).setIcon(R.drawable.ic_more_horiz).setShowAsActionFlags(2)
                .setOnMenuItemClickListener { item ->
                    (fragment as? ShareAdvInfoFragment)?.showShareBoard()
                    // Returning false leaves the click unconsumed, so normal menu dispatch
                    // continues.
                    false
                }
        return super.onCreateOptionsMenu(menu)
    }


    override fun onStop() {
        super.onStop()

    }
}
