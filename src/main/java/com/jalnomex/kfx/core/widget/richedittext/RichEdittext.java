/*
 * Keeps rich texts, the pieces of text that match a rule registered with RichTextManager, whole
 * inside an editable field and in step with a list of entities. Each content change reaches
 * onTextChanged, which rebuilds the styled spans and attaches this view as a SpanWatcher so that
 * onSpanChanged can push the cursor out of any rich text. Insertion, typing, deletion, cut and
 * paste add or drop entities by counting the rich texts before the edit point. That count works
 * only while the list holds one entity per rich text, in text order. The listener is told of each
 * entity added or removed.
 */
package com.jalnomex.kfx.core.widget.richedittext;

import android.content.Context;
import android.text.InputFilter;
import android.text.Selection;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ClipboardUtils;
import com.jalnomex.kfx.core.model.entity.param.RichTextEntity;
import com.jalnomex.kfx.core.widget.richedittext.span.PatternSpanStyle;

import java.util.ArrayList;
import java.util.List;

public class RichEdittext extends EditText implements SpanWatcher, View.OnKeyListener {

    /**
     * Span priority for the SpanWatcher, shifted into the priority bits of the span flags.
     */
    private static final int LIMIT = 100;

    /**
     * Index n belongs to the n-th rich text in the field, so every insert or removal uses the
     * count of rich texts before the edit point as its index.
     */
    private List<RichTextEntity> entities = new ArrayList<>();
    /**
     * Content last rebuilt into spans; onTextChanged compares against it so the setText it makes
     * does not rebuild a second time.
     */
    private CharSequence lastText;

    private RichTextListener listener;

    public RichEdittext(Context context) {
        super(context);
        init();
    }

    public RichEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RichEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * RichTextInputFilter runs first and the inline filter second, and the second receives
     * whatever the first lets through.
     */
    private void init(){
        setOnKeyListener(this);
        setFilters(new InputFilter[]{RichTextInputFilter.getInstance(), new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only typed input edits the field's own text; setText passes another dest
                if (dest != getText() || start == end) {
                    return null;
                }
                // Example: typing "c" at 5 into "abcdefg" gives prefix "abcde" and suffix "fg", so
                // the counts compare "abcdecfg" with "abcdefg".
                String text = dest.toString();
                String prefix = text.substring(0, dstart);
                String suffix = text.substring(dend);
                // Typing may not complete a rich text, which would have no entity
                if (countEntities(prefix + source.subSequence(start, end) + suffix) > countEntities(prefix + suffix)) {
                    // An empty replacement discards the typed characters, while null keeps them.
                    return "";
                }
                // Typing over a selection drops its entities, as deleting it does
                if (getSelectionStart() != getSelectionEnd()) {
                    removeSelectedEntities();
                }
                return null;
            }
        }});
    }

    /**
     * Cut and paste change the text without key events, so onKey never sees them and they are
     * handled here.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {

        // A cut selection takes its entities with it, as a deleted one does
        if (id == android.R.id.cut && getSelectionStart() != getSelectionEnd()) {
            removeSelectedEntities();
        }

        //粘贴事件处理
        if (id == android.R.id.paste) {
            CharSequence text = ClipboardUtils.getText();
            CharSequence strippedText = RichTextManager.getInstance().stripRichText(text.toString());

            // Ordering the two ends keeps a selection made backwards a valid range for the
            // substrings.
            int start = Math.min(getSelectionStart(), getSelectionEnd());
            int end = Math.max(getSelectionStart(), getSelectionEnd());
            String editText = getText().toString();
            String prefix = start == 0 ? "" : editText.substring(0, start);
            String suffix = end == editText.length() ? "" : editText.substring(end, editText.length());

            // Entity indexes are counted from the current text, so this must run before setText
            // replaces it.
            removeSelectedEntities();
            setText(prefix + strippedText + suffix);
            setSelection(start+strippedText.length());
            // Returning true skips the default paste, so the unstripped clipboard text never
            // enters the field.
            return true;
        }

        return super.onTextContextMenuItem(id);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // An emptied field sets lastText to "", so the check below finds them equal and nothing is
        // rebuilt.
        if (TextUtils.isEmpty(text)) {
            lastText = "";
        }

        // TextUtils.equals compares content, so the nested call caused by the setText below finds
        // the same text and returns.
        if (!TextUtils.equals(lastText, text)) {
            // Rebuild the spans and attach the SpanWatcher
            int selectionStart = getSelectionStart();
            lastText = text;
            setText(RichTextManager.getInstance().buildSpannable(getContext(), lastText.toString()));
            // Puts back the cursor position read before setText replaced the text.
            setSelection(selectionStart);
            // The watcher spans the whole text and is inclusive at both ends, so it still covers
            // text typed at either end, and it is told of every move of the selection spans.
            getText().setSpan(this, 0, getText().length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE | (LIMIT << Spanned.SPAN_PRIORITY_SHIFT));
        }
    }

    @Override
    public void onSpanAdded(Spannable text, Object what, int start, int end) {

    }

    @Override
    public void onSpanRemoved(Spannable text, Object what, int start, int end) {

    }

    // Keep the selection from starting or ending inside a rich text
    @Override
    public void onSpanChanged(Spannable text, Object what, int ostart, int oend, int nstart, int nend) {
        if (Selection.SELECTION_START.equals(what)) {
            int safeStart = snapToRichTextBoundary(nstart);
            // Each setSelection fires this method again, but a snapped position lies on an edge,
            // where snapToRichTextBoundary returns -1, so the calls end. If the snapped start
            // passes the end, the selection collapses onto it.
            if (safeStart != -1) {
                int finalEnd = (safeStart > getSelectionEnd()) ? safeStart : getSelectionEnd();
                setSelection(safeStart, finalEnd);
            }
        } else if (getSelectionEnd() != getSelectionStart() && Selection.SELECTION_END.equals(what)) {
            int safeEnd = snapToRichTextBoundary(nend);
            if (safeEnd != -1) {
                int finalStart = (safeEnd < getSelectionStart()) ? safeEnd : getSelectionStart();
                setSelection(finalStart, safeEnd);
            }
        }
    }

    //监听删除按键,如果按键发生在一个ENTITY字符内,就默认删除整个ENTITY
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean consumeEvent = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // The event is not consumed, so the default key handling still deletes the selected
            // text after its entities are dropped.
            if (getSelectionStart() != getSelectionEnd()) {
                if (keyCode == KeyEvent.KEYCODE_DEL || keyCode == KeyEvent.KEYCODE_FORWARD_DEL) {
                    removeSelectedEntities();
                }
            } else if (keyCode == KeyEvent.KEYCODE_DEL || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (hasRichTextBeforeCursor()) {
                    // Check for previous text this point.
                    int selectionEnd = getSelectionEnd();
                    String previousText = getText().toString().substring(0, selectionEnd);

                    // Get the rich text before the cursor,
                    // and move it to the left by the rich text's length.
                    String richText = RichTextManager.getInstance().findSuffix(previousText);
                    int richTextLength = richText.length();

                    // Refocus before moving the selection
                    clearFocus();
                    requestFocus();
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        setSelection(selectionEnd - richTextLength, selectionEnd);
                    } else {
                        setSelection(selectionEnd - richTextLength);
                    }
                    // Consuming the event stops the default handling, which would delete or move
                    // by a single character.
                    consumeEvent = true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_FORWARD_DEL || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (hasRichTextAfterCursor()) {
                    // Check for upcoming text this point.
                    int selectionStart = getSelectionStart();
                    String upcomingText = getText().toString().substring(selectionStart, getText().toString().length());

                    // Get the rich text after the cursor,
                    // and move the selection to the right by the rich text's length.
                    String richText = RichTextManager.getInstance().findPrefix(upcomingText);
                    int richTextLength = richText.length();

                    // Refocus before moving the selection
                    clearFocus();
                    requestFocus();
                    if (keyCode == KeyEvent.KEYCODE_FORWARD_DEL) {
                        setSelection(selectionStart, selectionStart + richTextLength);
                    } else {
                        setSelection(selectionStart + richTextLength);
                    }
                    consumeEvent = true;
                }
            }
        }
        return consumeEvent;
    }

    /**
     * Must run before the text changes, since it reads the rich texts at their current places.
     * Example: with rich texts A, B and C and a selection covering B and C, offset is 1 and
     * entitiesRemoved is 2, so list indexes 1 and 2 are reported, then removed.
     */
    private void removeSelectedEntities() {
        // A selection made backwards starts after its end
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        String selectedText = getText().toString().substring(start, end);
        int entitiesRemoved = countEntities(selectedText);
        if (entitiesRemoved != 0) {
            int offset = countEntities(getText().toString().substring(0, start));

            List<RichTextEntity> removedList = new ArrayList<>();
            for (int i = 0; i < entitiesRemoved; i++) {
                removedList.add(entities.get(offset+i));
            }
            if (listener != null) {
                listener.onEntitiesRemoved(removedList);
            }

            entities.removeAll(removedList);
        }
    }

    /**
     * Inserts at the selection start only and does nothing for a null style.
     */
    public void insertRichText(long richId, String text, PatternSpanStyle patternSpanStyle) {
        if (patternSpanStyle != null) {
            // Get the String before and after the cursor
            int selectionStart = getSelectionStart();
            String editText = getText().toString();
            String prefix = selectionStart == 0 ? "" : editText.substring(0, selectionStart);
            String suffix = selectionStart == editText.length() ? "" : editText.substring(selectionStart, editText.length());

            // Note the moment where the rich text is to be inserted
            int offset = countEntities(prefix);

            // Make sure mentions are encapsulated with the correct format
            String richText = patternSpanStyle.wrap(text);

            // Add entity to the list
            RichTextEntity entity = new RichTextEntity();
            entity.setRichId(richId);
            entity.setDisplayText(richText);
            // Example: with two rich texts before the cursor, offset is 2 and the new entity
            // becomes the third.
            entities.add(offset, entity);

            if (listener != null) {
                listener.onEntityAdded(entity);
            }

            // Update the text
            setText(prefix + richText + suffix);
            // The setText above already restyled the text through onTextChanged; the cursor goes
            // after the inserted rich text.
            setSelection(selectionStart + richText.length());
        }
    }

    /**
     * Counts by repeatedly taking the last match and cutting the string at that match's last
     * occurrence. Example: "xAyB" with rich texts A and B finds B, cuts to "xAy", finds A, cuts to
     * "x", finds none and returns 2.
     */
    private int countEntities(String finalString) {
        int mentionCount = 0;
        String nextMentionSuffix = RichTextManager.getInstance().findSuffix(finalString);
        String remainingString = finalString;
        while (!TextUtils.isEmpty(nextMentionSuffix)) {
            mentionCount++;
            remainingString = remainingString.substring(0, remainingString.lastIndexOf(nextMentionSuffix));
            nextMentionSuffix = RichTextManager.getInstance().findSuffix(remainingString);
        }

        return mentionCount;
    }

    public boolean hasRichTextBeforeCursor() {
        return endsWithRichText(getText().toString().substring(0, getSelectionStart()));
    }

    public void setOnRichTextChangedListener(RichTextListener listener) {
        this.listener = listener;
    }

    /**
     * False when the last match is followed by plain text.
     */
    private boolean endsWithRichText(String string) {
        if (!RichTextManager.getInstance().containsRichText(string)) {
            return false;
        }
        String suffix = RichTextManager.getInstance().findSuffix(string);
        return string.endsWith(suffix);
    }

    /**
     * onKey calls this only for a bare cursor, where selection start and end are the same.
     */
    private boolean hasRichTextAfterCursor() {
        return startsWithRichText(getText().toString().substring(getSelectionEnd(), getText().toString().length()));
    }

    private boolean startsWithRichText(String string) {
        // Return early if the string doesn't contain at least one RichText
        if (!RichTextManager.getInstance().containsRichText(string)) {
            return false;
        }
        String prefix = RichTextManager.getInstance().findPrefix(string);
        return string.startsWith(prefix);
    }

    /**
     * Returns the nearer edge of the rich text strictly containing position, or -1 outside every
     * rich text or on an edge. It walks rich texts left to right, cutting the string after each
     * and adding the cut length to offset. Example: a rich text at 4..10 with length 6: position 8
     * gives 4 > 3 and snaps to 10; position 7 gives 3, not over 3, and snaps to 4.
     */
    private int snapToRichTextBoundary(int position) {
        String finalString = getText().toString();
        if (TextUtils.isEmpty(finalString)) {
            return -1;
        }
        String nextRichText = RichTextManager.getInstance().findPrefix(finalString);
        int offset = 0;
        int start;
        int end;
        while (!TextUtils.isEmpty(nextRichText)) {
            start = finalString.indexOf(nextRichText);
            end = start + nextRichText.length();
            if (((position - offset) > start) && ((position - offset) < (end))) {
                // Snap to the closer boundary of the rich text.
                boolean snapRight = ((position - offset) - start > nextRichText.length() / 2);
                return snapRight ? offset + start + nextRichText.length() : offset + start;
            }

            offset += start + nextRichText.length();
            finalString = finalString.substring(start + nextRichText.length(), finalString.length());
            nextRichText = RichTextManager.getInstance().findPrefix(finalString);
        }
        return -1;
    }

    /**
     * onEntitiesRemoved receives the entities in text order, before they leave the list.
     */
    public interface RichTextListener {
        void onEntityAdded(RichTextEntity entity);

        void onEntitiesRemoved(List<RichTextEntity> removedEntity);
    }

}
