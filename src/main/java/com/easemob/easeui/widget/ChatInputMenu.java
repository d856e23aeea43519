/*
 * The constructor builds a vertical layout: a row with a weighted text box and a send button, then
 * an empty horizontal row that registerExtendMenuItem fills in call order. A send tap hands the
 * typed text to the listener set by setChatInputMenuListener. insertText lets callers add text to
 * the box from outside.
 */
package com.easemob.easeui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.easeui.R;
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils;

/**
 * The input of the chat page: a text box with a send button, and a row of extend menu items
 * (picture, video, ...) shown under them.
 */
public class ChatInputMenu extends LinearLayout {

    private final EditText editText;
    private final LinearLayout extendMenu;
    /**
     * Null until setChatInputMenuListener is called; while it is null, send taps do nothing and
     * the text stays in the box.
     */
    private ChatInputMenuListener listener;

    /** A tap on an extend menu item, with the id it was registered under. */
    public interface ChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    public interface ChatInputMenuListener {
        /** The text to send; never empty. */
        void onSendMessage(String content);
    }

    public ChatInputMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(HORIZONTAL);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        // Width 0 with weight 1 gives the text box all the width the send button does not take.
        inputRow.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button sendButton = new Button(context);
        sendButton.setText(R.string.send);
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                // Blankness is checked on the trimmed text, but the untrimmed text is sent: "  hi
                // " goes out with its spaces, while "   " is ignored.
                if (!TextUtils.isEmpty(content.trim()) && listener != null) {
                    // The box is cleared before the callback, so any text the listener puts back
                    // stays.
                    editText.setText("");
                    listener.onSendMessage(content);
                }
            }
        });
        inputRow.addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        extendMenu = new LinearLayout(context);
        extendMenu.setOrientation(HORIZONTAL);
        addView(extendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    /** Adds an item (its name, icon and id) to the extend menu. */
    public void registerExtendMenuItem(int nameRes, int drawableRes, final int itemId, final ChatExtendMenuItemClickListener clickListener) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = AutoLayoutUtils.px(20f);
        // Vertical padding is half the horizontal padding.
        item.setPadding(padding, padding / 2, padding, padding / 2);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(drawableRes);
        int size = AutoLayoutUtils.px(100f);
        item.addView(icon, new LayoutParams(size, size));
        TextView name = new TextView(getContext());
        name.setText(nameRes);
        item.addView(name);
        // The item id becomes the view's id as well as the value passed to the click listener.
        item.setId(itemId);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(itemId, v);
                }
            }
        });
        extendMenu.addView(item);
    }

    /** Puts text at the cursor. */
    public void insertText(String text) {
        // Inserts at the selection start without replacing a selected range; the selected text
        // stays after the new text.
        editText.getText().insert(editText.getSelectionStart(), text);
    }
}
