package com.easemob.easeui.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * Chat text as a Spannable for the message views. The app ships no emoji images, so the text is
 * shown as it was typed.
 */
public class EmojiSpanUtils {

    public static Spannable getSpannable(Context context, CharSequence text) {
        return new SpannableString(text == null ? "" : text);
    }
}
