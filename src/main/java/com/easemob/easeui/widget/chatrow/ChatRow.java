/*
 * The constructor builds a fixed view tree: a time line, then a row holding the avatar and a
 * column with the nick above the bubble. It calls onInflateView so the subclass can add to the
 * bubble, and orders avatar and column by the message's direction. setUpView then binds a message:
 * it decides on the time line from the previous adapter item, loads avatar and nick, calls
 * onSetUpView for the bubble's content and attaches the tap listeners. The adapter passed in must
 * return EMMessage items, because the previous item is cast to one.
 */
package com.easemob.easeui.widget.chatrow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.easeui.util.UserDisplayHelper;
import com.easemob.easeui.widget.EaseChatMessageList;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.DateUtils;
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils;

import java.util.Date;

/**
 * One message of the message list: its time (shown above the first message and after a pause of
 * more than five minutes), the sender's avatar and, for received messages, the sender's nick,
 * and the bubble the subclass fills. Sent messages sit on the right, received ones on the left.
 */
public abstract class ChatRow extends LinearLayout {

    /**
     * Five minutes, or 300 000 ms; a gap exactly this long does not show the time.
     */
    private static final long TIME_GAP_MS = 5 * 60 * 1000;

    protected final Context context;
    /**
     * Read in setUpView to find the previous message.
     */
    protected final BaseAdapter adapter;
    protected EMMessage message;
    protected int position;

    protected final TextView timeView;
    protected final TextView nickView;
    protected final ImageView avatarView;
    protected final FrameLayout bubbleLayout;
    private final LinearLayout contentLayout;

    public ChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        setOrientation(VERTICAL);
        int padding = AutoLayoutUtils.px(16f);
        setPadding(padding, padding / 2, padding, padding / 2);

        timeView = new TextView(context);
        timeView.setGravity(Gravity.CENTER);
        addView(timeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(HORIZONTAL);
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        avatarView = new ImageView(context);
        int avatarSize = AutoLayoutUtils.px(80f);
        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(VERTICAL);
        nickView = new TextView(context);
        bubbleLayout = new FrameLayout(context);
        textLayout.addView(nickView);
        textLayout.addView(bubbleLayout);
        // Runs inside this constructor, before subclass field initializers run, so subclass fields
        // set in onInflateView must have no initializer or it would overwrite them.
        onInflateView();

        // Direction is read only here, so a row's sides are fixed at construction and setUpView
        // does not swap them.
        boolean received = message.direct() == EMMessage.Direct.RECEIVE;
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        textParams.leftMargin = padding / 2;
        textParams.rightMargin = padding / 2;
        if (received) {
            contentLayout.addView(avatarView, new LayoutParams(avatarSize, avatarSize));
            contentLayout.addView(textLayout, textParams);
        } else {
            // Sent messages end-align the nick and bubble so they sit next to the avatar on the
            // right.
            textLayout.setGravity(Gravity.END);
            contentLayout.addView(textLayout, textParams);
            contentLayout.addView(avatarView, new LayoutParams(avatarSize, avatarSize));
        }
    }

    /** Adds the subclass's views to the bubble. */
    protected abstract void onInflateView();

    /** Shows the message in the subclass's views. */
    protected abstract void onSetUpView();

    /** Binds the row to a message; the click listener gets the taps on the bubble and the avatar. */
    public void setUpView(EMMessage message, int position, final EaseChatMessageList.ItemClickListener itemClickListener) {
        this.message = message;
        this.position = position;

        EMMessage previous = position > 0 ? (EMMessage) adapter.getItem(position - 1) : null;
        // Example: a previous message at 10:00:00 and this one at 10:05:00 differ by exactly 300
        // 000 ms, so the time is hidden; at 10:05:01 it shows. Position 0 always shows it.
        if (previous == null || message.getMsgTime() - previous.getMsgTime() > TIME_GAP_MS) {
            timeView.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
            timeView.setVisibility(View.VISIBLE);
        } else {
            timeView.setVisibility(View.GONE);
        }

        final String sender = message.getFrom();
        UserDisplayHelper.loadAvatar(context, sender, avatarView);
        // The nick shows only for received messages; sent ones hide it.
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            UserDisplayHelper.showNick(sender, nickView);
            nickView.setVisibility(View.VISIBLE);
        } else {
            nickView.setVisibility(View.GONE);
        }
        // Called after the shared parts are bound, so the subclass sees the new message and
        // position.
        onSetUpView();

        // Without a listener no taps are attached, and listeners from an earlier bind of this row
        // are left as they were.
        if (itemClickListener == null) {
            return;
        }
        // Captured so that each tap reports the message bound by this call.
        final EMMessage current = message;
        bubbleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onBubbleClick(current);
            }
        });
        bubbleLayout.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemClickListener.onBubbleLongClick(current);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
        avatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onUserAvatarClick(sender);
            }
        });
        avatarView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemClickListener.onUserAvatarLongClick(sender);
                return true;
            }
        });
    }
}
