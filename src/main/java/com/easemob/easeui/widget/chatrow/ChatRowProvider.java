package com.easemob.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * Rows of its own that a chat page shows for some messages; the message list falls back to its
 * built-in rows for the others.
 */
public interface ChatRowProvider {

    /** How many row types this provider has; its types run from 1 to this count. */
    int getRowTypeCount();

    /** The row type of the message, or 0 when the provider has no row for it. */
    int getRowType(EMMessage message);

    /** A new row for the message, or null when the provider has none. */
    ChatRow newRow(EMMessage message, int position, BaseAdapter adapter);
}
