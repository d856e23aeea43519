/*
 * Sets up the empty-result view of a list fragment: a smaller-icon layout with a no-search-result
 * icon and hint, applied only when the binding is a LayoutDefaultSwipeBinding.
 */
package com.jalnomex.kfx.base.view

import android.databinding.ViewDataBinding
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.view.fragment.EditableDBListFragment

/**
 * Used as an init-view action; a null binding or any other binding type leaves the view unchanged.
 */
object EmptyStateInitializer : (EditableDBListFragment<*>, ViewDataBinding?) -> Unit {
    override fun invoke(fragment: EditableDBListFragment<*>, binding: ViewDataBinding?) {
        (binding as? LayoutDefaultSwipeBinding)
                ?.let { localBinding ->
                    localBinding.emptyLayout
                            .apply {
                                emptyLayout = R.layout.layout_empty_smaller_icon
                                defaultEmptyIconResource = R.drawable.ic_no_search_result
                                defaultEmptyHint = fragment.getString(R.string.no_search_result)
                            }
                }
    }
}
