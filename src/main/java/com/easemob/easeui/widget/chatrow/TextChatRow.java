/*
 * onInflateView adds one text view to the bubble, and onSetUpView sets it from the text body
 * through EmojiSpanUtils; BigExpressionChatRow reuses it unchanged.
 */
package com.easemob.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.easeui.util.EmojiSpanUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

/**
 * A text message.
 */
public class TextChatRow extends ChatRow {

    protected TextView contentView;

    public TextChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        contentView = new TextView(context);
        bubbleLayout.addView(contentView);
    }

    @Override
    protected void onSetUpView() {
        // Assumes a text body; a null message string becomes empty text through EmojiSpanUtils.
        EMTextMessageBody body = (EMTextMessageBody) message.getBody();
        contentView.setText(EmojiSpanUtils.getSpannable(context, body.getMessage()), TextView.BufferType.SPANNABLE);
    }
}
