/*
 * onInflateView puts a single text view in the bubble. onSetUpView fills it with the file name
 * from the message body, or with a fixed string when the body is not a file body.
 */
package com.easemob.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.easeui.R;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;

/**
 * A file message, shown by the file's name.
 */
public class FileChatRow extends ChatRow {

    protected TextView contentView;

    public FileChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        contentView = new TextView(context);
        bubbleLayout.addView(contentView);
    }

    @Override
    protected void onSetUpView() {
        // Bodies of other kinds fall back to a generic string instead of failing the cast.
        if (message.getBody() instanceof EMFileMessageBody) {
            contentView.setText(((EMFileMessageBody) message.getBody()).getFileName());
        } else {
            contentView.setText(R.string.chat_last_other);
        }
    }
}
