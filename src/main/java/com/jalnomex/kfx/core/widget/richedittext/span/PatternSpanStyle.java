/*
 * Base for span styles that find marked runs in a stored string by regular expression and turn a
 * run into styled text. A caller stores the string with setText; the match helpers then compile
 * getPattern() again on each call and search it. Before setText, or with an empty string, they
 * report no match (false, "" or -1). Subclasses supply the pattern, the wrapping that produces
 * matching text, and the styling.
 */
package com.jalnomex.kfx.core.widget.richedittext.span;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class PatternSpanStyle {
    /**
     * String searched by the match helpers; null until setText is called.
     */
    private String text;

    abstract public String getPattern();

    abstract public SpannableString applyStyle(Context context, String text);

    abstract public String wrap(String content);

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The base has no marker; subclasses whose runs begin with a fixed marker character return it.
     */
    public String getPlaceholder() {
        return null;
    }

    public boolean hasMatch() {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        Pattern pattern = Pattern.compile(getPattern());
        Matcher matcher = pattern.matcher(text);
        return matcher.find();
    }

    public String findFirstMatch() {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        Pattern pattern = Pattern.compile(getPattern());
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            return matcher.group();
        } else {
            return "";
        }
    }

    public int indexOfFirstMatch() {
        if (TextUtils.isEmpty(text)) {
            return -1;
        }
        // The position comes from searching the text for the matched substring rather than from
        // the matcher, so it is the first place that substring occurs.
        String match = findFirstMatch();
        if (!TextUtils.isEmpty(match)) {
            return text.indexOf(match);
        }
        return -1;
    }

    public String findLastMatch() {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        Pattern pattern = Pattern.compile(getPattern());
        Matcher matcher = pattern.matcher(text);
        String lastMatch = "";
        // Keeps overwriting, so the final value is the last non-overlapping match; it stays ""
        // when nothing matches.
        while (matcher.find()) {
            lastMatch = matcher.group();
        }
        return lastMatch;
    }

    public int indexOfLastMatch() {
        if (TextUtils.isEmpty(this.text)) {
            return -1;
        }
        String lastMatch = findLastMatch();
        if (!TextUtils.isEmpty(lastMatch)) {
            return this.text.lastIndexOf(lastMatch);
        }
        return -1;
    }
}
