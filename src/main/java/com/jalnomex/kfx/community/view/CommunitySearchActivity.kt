package com.jalnomex.kfx.community.view

import android.os.Bundle
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity

class CommunitySearchActivity : BaseAppCompatActivity() {

    /**
     * Adds nothing beyond BaseAppCompatActivity.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
