/*
 * onInflateView adds one text view to the bubble, and onSetUpView sets it to a fixed string.
 */
package com.easemob.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.easeui.R;
import com.hyphenate.chat.EMMessage;

/**
 * A location message, shown by name (the app sends none).
 */
public class LocationChatRow extends ChatRow {

    protected TextView contentView;

    public LocationChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        contentView = new TextView(context);
        bubbleLayout.addView(contentView);
    }

    @Override
    protected void onSetUpView() {
        // The message body is not read, so every location message looks the same.
        contentView.setText(R.string.chat_row_location);
    }
}
