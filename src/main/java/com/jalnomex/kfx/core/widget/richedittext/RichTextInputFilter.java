/*
 * Shared, stateless filter that rejects input made up only of rich text placeholders.
 */
package com.jalnomex.kfx.core.widget.richedittext;

import android.text.InputFilter;
import android.text.Spanned;

final class RichTextInputFilter implements InputFilter {

    private static final RichTextInputFilter INSTANCE = new RichTextInputFilter();

    public static InputFilter getInstance() {
        return INSTANCE;
    }

    private RichTextInputFilter() {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {
        // Reject input that consists only of rich text placeholders
        String newChar = source.toString();

        String strippedChar = RichTextManager.getInstance().stripRichText(newChar);
        // A deletion's empty source also gives "", and an empty replacement still deletes.
        return strippedChar == null || strippedChar.length() == 0 ? "" : null;
    }
}
