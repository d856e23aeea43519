/*
 * Titles the default activity layout with the other-assets string and fills it with an
 * OtherAssetsFragment.
 */
package com.jalnomex.kfx.vipcenter.view

import android.os.Bundle
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.vipcenter.R

class OtherAssetsActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)

        showResTitle(R.string.other_assets, true)

        val otherAssetsFragment = OtherAssetsFragment()
        // The launching intent's extras become the fragment's arguments unchanged, so callers
        // configure the fragment through those extras. If there are none, the arguments are null.
        otherAssetsFragment.arguments = intent.extras
        replaceFragment(otherAssetsFragment)

    }

}
