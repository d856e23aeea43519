package com.jalnomex.kfx.core.util.decoration;

import android.support.v7.widget.RecyclerView;

/**
 * Per-position sizes for the list decorations of this package.
 */
public final class ItemSpacing {

    private ItemSpacing() {
    }

    /**
     * The size of the gap (or divider) below the item at a position. Implementers override one of
     * the two methods; each hands on to the other.
     */
    public interface SpaceSizeProvider {

        default int getSpaceSize(int position, RecyclerView parent) {
            return dividerSize(position, parent);
        }

        default int dividerSize(int itemPosition, RecyclerView parent) {
            return getSpaceSize(itemPosition, parent);
        }
    }
}
