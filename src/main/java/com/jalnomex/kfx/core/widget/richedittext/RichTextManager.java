/*
 * Holds the registered PatternSpanStyle rules and answers text queries with them: whether a string
 * holds a rich text, its first and last match, the string with placeholders removed, and its
 * styled spans. Each query calls setText on a rule and then reads that rule's match. A rule's
 * state is therefore shared by every caller and holds only until the next setText. A single
 * instance is created on first use.
 */
package com.jalnomex.kfx.core.widget.richedittext;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.jalnomex.kfx.core.widget.richedittext.span.PatternSpanStyle;

import java.util.ArrayList;
import java.util.List;

public class RichTextManager {
    private static RichTextManager instance;
    /**
     * Checked in insertion order: the earlier rule wins ties in findSuffix and findPrefix and is
     * tried first in createSpan.
     */
    private List<PatternSpanStyle> rules = new ArrayList<>();

    private RichTextManager(){
    }

    public static RichTextManager getInstance() {
        if (instance == null) {
            synchronized (RichTextManager.class) {
                if (instance == null) {
                    instance = new RichTextManager();
                }
            }
        }
        return instance;
    }

    public void addRule(PatternSpanStyle patternSpanStyle) {
        rules.add(patternSpanStyle);
    }

    public boolean containsRichText(String string) {
        if (!TextUtils.isEmpty(string)) {
            for (PatternSpanStyle patternSpanStyle : rules) {
                patternSpanStyle.setText(string);
                if (patternSpanStyle.hasMatch()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Picks the rule whose last match starts latest; with no match every index is -1, which never
     * beats the start value, so "" comes back.
     */
    public String findSuffix(String input) {
        int mention = -1;
        PatternSpanStyle finalPattern = null;
        for (PatternSpanStyle patternSpanStyle : rules) {
            patternSpanStyle.setText(input);
            int index = patternSpanStyle.indexOfLastMatch();
            if (index > mention) {
                mention = index;
                finalPattern = patternSpanStyle;
            }
        }
        return finalPattern == null ? "" : finalPattern.findLastMatch();
    }

    /**
     * Picks the rule whose first match starts earliest, skipping -1; with no match the result is
     * "".
     */
    public String findPrefix(String input) {
        int mention = Integer.MAX_VALUE;
        PatternSpanStyle finalPattern = null;
        for (PatternSpanStyle patternSpanStyle : rules) {
            patternSpanStyle.setText(input);
            int index = patternSpanStyle.indexOfFirstMatch();
            if (index < mention && index != -1) {
                mention = index;
                finalPattern = patternSpanStyle;
            }
        }
        return finalPattern == null ? "" : finalPattern.findFirstMatch();
    }

    public boolean startsWithRichText(String string) {
        // Return early if the string doesn't contain at least one RichText
        if (!getInstance().containsRichText(string)) {
            return false;
        }
        String prefix = getInstance().findPrefix(string);
        return string.startsWith(prefix);
    }

    public boolean endsWithRichText(String string) {
        if (!getInstance().containsRichText(string)) {
            return false;
        }
        String suffix = getInstance().findSuffix(string);
        return string.endsWith(suffix);
    }

    /**
     * Example: "aXbY" with rich texts X and Y appends "a", the span for X, "b", the span for Y and
     * then the empty remainder.
     */
    public SpannableStringBuilder buildSpannable(Context context, String source) {
        SpannableStringBuilder stringBuilder;
        if (!getInstance().containsRichText(source)) {
            stringBuilder = new SpannableStringBuilder(source);
        } else {
            stringBuilder = new SpannableStringBuilder();
            String next = findPrefix(source);
            while (!TextUtils.isEmpty(next)) {
                int index = source.indexOf(next);
                stringBuilder.append(source.substring(0, index));
                stringBuilder.append(createSpan(context, next));
                source = source.substring(index + next.length(), source.length());
                next = findPrefix(source);
            }
            stringBuilder.append(source);
        }
        return stringBuilder;
    }

    /**
     * The first rule matching the piece styles it; if none matches, the piece comes back unstyled.
     */
    private SpannableString createSpan(Context context, String prefix) {
        for (PatternSpanStyle patternSpanStyle : rules) {
            patternSpanStyle.setText(prefix);
            if (patternSpanStyle.hasMatch()) {
                return patternSpanStyle.applyStyle(context, prefix);
            }
        }
        return new SpannableString(prefix);
    }

    /**
     * replaceAll reads each placeholder as a regular expression; rules with no placeholder are
     * skipped.
     */
    public String stripRichText(String string) {
        for (PatternSpanStyle patternSpanStyle : rules) {
            if (patternSpanStyle.getPlaceholder()!=null) {
                string = string.replaceAll(patternSpanStyle.getPlaceholder(),"");
            }
        }
        return string;
    }
}
