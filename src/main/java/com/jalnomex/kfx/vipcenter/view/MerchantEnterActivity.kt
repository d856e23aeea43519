/*
 * Hosts the merchant-entry flow and shows one of four fragments, picked by the type string in the
 * launching intent's extras. onCreate stores the extras bundle and the type in fields, and
 * onCreateOptionsMenu reads them later. For type "2" the menu offers an action that marks the same
 * bundle editable and swaps in the entry form. Fragments are created lazily, so only the ones
 * actually shown are built.
 */
package com.jalnomex.kfx.vipcenter.view

import android.os.Bundle
import org.jetbrains.anko.textColor
import android.view.Menu

import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.util.addMenu
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.vipcenter.R


@Route(path = "/vipcenter/merchant_enter")
class MerchantEnterActivity : BaseAppCompatActivity() {
    /**
     * Set from the extras in onCreate, and changed to "4" by the menu action.
     */
    var type: String? = null
    var bundle: Bundle? = null
    val merchantEnterFragment by lazy { MerchantEnterFragment() }
    val merchantEnterOutFragment by lazy { MerchantEnterOutFragment() }
    val merchantEnterUnpassFragment by lazy { MerchantEnterUnpassFragment() }
    val ShowMerchantEnterMessageFragment: ShowMerchantEnterMessageFragment by lazy { com.jalnomex.kfx.vipcenter.view.ShowMerchantEnterMessageFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showResTitle(R.string.merchant_enter, true)

        bundle = intent.extras
        // With no extras both bundle and type stay null, and the else branch shows the unpass
        // fragment.
        type = bundle?.getString(AppNavigator.typeKey())
        when (type) {
            "0" -> {
                // Type "0" shows the form read-only; the menu path reuses this fragment and bundle
                // with editing on.
                bundle?.putBoolean(AppNavigator.editableKey(), false)
                merchantEnterFragment.arguments = bundle
                replaceFragment(merchantEnterFragment)
            }
            "1" -> replaceFragment(merchantEnterOutFragment)
            "2" -> replaceFragment(ShowMerchantEnterMessageFragment)
            else -> replaceFragment(merchantEnterUnpassFragment)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Only the message view offers a menu action that switches to the editable form
        if (type == "2") {
            addMenu(menu, R.string.revision_material) { textView ->
                textView.isEnabled = true
                // -1 as an ARGB int is opaque white.
                textView.textColor = -1
                textView.throttleFirstClick {
                    // Once type is no longer "2", a rebuilt menu omits this action; clear()
                    // removes it at once.
                    type = "4"
                    menu?.clear()
                    bundle?.putBoolean(AppNavigator.editableKey(), true)
                    merchantEnterFragment.arguments = bundle
                    replaceFragment(merchantEnterFragment, true)
                }
                textView
            }
        }
        return super.onCreateOptionsMenu(menu)
    }
}
