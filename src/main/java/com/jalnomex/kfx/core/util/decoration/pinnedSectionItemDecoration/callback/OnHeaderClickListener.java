package com.jalnomex.kfx.core.util.decoration.pinnedSectionItemDecoration.callback;

import android.view.View;

/**
 * Touches on a pinned section header.
 *
 * @see com.jalnomex.kfx.core.util.decoration.pinnedSectionItemDecoration.DecorationBuilder
 */
public interface OnHeaderClickListener {

    /**
     * @param view     the header's view
     * @param id       the id of that view
     * @param position the adapter position of the header
     */
    void onHeaderClick(View view, int id, int position);

    void onHeaderDoubleClick(View view, int id, int position);

    void onHeaderLongClick(View view, int id, int position);
}
