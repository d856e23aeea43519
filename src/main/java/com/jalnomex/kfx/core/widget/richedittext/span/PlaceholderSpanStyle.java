/*
 * Marks a run by enclosing it in two U+FFFC characters, and renders such a run as link text: the
 * whole run blue, an icon drawn over the opening marker, and the closing marker hidden. wrap
 * builds the marked form, getPattern finds it, and getPlaceholder exposes the marker to callers.
 */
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
 * 文本占位符
 */

public class PlaceholderSpanStyle extends PatternSpanStyle {
    public static final String PLACEHOLDER = "\uFFFC";

    @Override
    public SpannableString applyStyle(Context context, String text) {
        SpannableString spannableString;
        if (TextUtils.isEmpty(text)) {
            spannableString = new SpannableString("");
        } else {
            spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0099FF")), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The icon covers only the opening marker, one character, so the text after it stays
            // visible.
            spannableString.setSpan(new RichImageSpan(context, R.drawable.ic_link_blue), 0, PLACEHOLDER.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // Hides the final character; for text built by wrap, that is the closing marker.
            spannableString.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), text.length() - PLACEHOLDER.length(), text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    @Override
    public String getPattern() {
        // An opening marker, at least one non-marker character, then a closing marker or end of
        // input, so a run still lacking its closing marker also matches; two adjacent markers with
        // nothing between them do not.
        return "\uFFFC[^\uFFFC]+(?:\uFFFC|$)";
    }

    @Override
    public String wrap(String url) {
        return String.format("\uFFFC%s\uFFFC", url);
    }

    @Override
    public String getPlaceholder() {
        return PLACEHOLDER;
    }
}
