package com.jalnomex.kfx.core.widget.richedittext.span;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.widget.richedittext.RichImageSpan;

/**
 * 超链接标签
 */

public class LinkSpanStyle extends PatternSpanStyle {
    @Override
    public String getPattern() {
        // Group 1 captures the href value and group 2 the link text.
        return "<a.*?href=\"(.*?)\">(.*?)</a>";
    }

    @Override
    public String wrap(String content) {
        return String.format("<a href=\"%1$s\">%1$s</a>", content);
    }

    @Override
    public SpannableString applyStyle(Context context, String text) {
        SpannableString spannableString;
        if (TextUtils.isEmpty(text)) {
            spannableString = new SpannableString("");
        } else {
            spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0099FF")), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The closing offset assumes a trailing "</a>". The icon replaces the opening tag up to
            // its '>' and the last 4 chars ("</a>") are made transparent. Text shorter than 4 chars
            // makes setSpan throw.
            int tagEnd = text.indexOf('>') + 1;
            spannableString.setSpan(new RichImageSpan(context, R.drawable.ic_link_blue), 0, tagEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), text.length() - 4, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

}
