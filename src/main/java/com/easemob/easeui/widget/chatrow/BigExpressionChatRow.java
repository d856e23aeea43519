package com.easemob.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * A big expression: a text message flagged "em_is_big_expression". The app ships no expression
 * images, so its text is shown.
 */
public class BigExpressionChatRow extends TextChatRow {

    public BigExpressionChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }
}
