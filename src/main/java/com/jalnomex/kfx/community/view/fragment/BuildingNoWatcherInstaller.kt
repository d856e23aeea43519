/*
 * Sets up Anko's text watcher builder so that afterTextChanged runs BuildingNoSaver.
 */
package com.jalnomex.kfx.community.view.fragment

import org.jetbrains.anko.__TextWatcher

/**
 * owner stays public because the saver reaches appendInfoUI through it.
 */
internal class BuildingNoWatcherInstaller(val owner: BuildingNoRowBuilder) : (__TextWatcher) -> Unit {

    override fun invoke(builder: __TextWatcher) {
        builder.afterTextChanged(BuildingNoSaver(this))
    }

}
