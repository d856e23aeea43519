/*
 * Shows a video message as a square thumbnail with its duration over it. onInflateView creates
 * both views and adds them to bubbleLayout, and onSetUpView fills them from the message's video
 * body, so it must run after them.
 */
package com.easemob.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.easemob.easeui.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils;

import java.io.File;

/**
 * A video message: its thumbnail with the length (minutes:seconds) over it.
 */
public class VideoChatRow extends ChatRow {

    protected ImageView thumbnailView;
    protected TextView lengthView;

    public VideoChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        thumbnailView = new ImageView(context);
        thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Width and height both come from AutoLayoutUtils.px(300f), so the box is square and
        // CENTER_CROP fills it.
        int size = AutoLayoutUtils.px(300f);
        bubbleLayout.addView(thumbnailView, new FrameLayout.LayoutParams(size, size));
        lengthView = new TextView(context);
        // It is added after the thumbnail, so it is drawn on top of it.
        bubbleLayout.addView(lengthView);
    }

    @Override
    protected void onSetUpView() {
        EMVideoMessageBody body = (EMVideoMessageBody) message.getBody();
        if (body.getLocalThumb() != null) {
            // Glide shows the placeholder while it loads the local file; with no local path the
            // placeholder is all that is shown.
            Glide.with(context).load(new File(body.getLocalThumb())).placeholder(R.drawable.ic_chat_micro_video).into(thumbnailView);
        } else {
            thumbnailView.setImageResource(R.drawable.ic_chat_micro_video);
        }
        int seconds = body.getDuration();
        // Minutes are not folded into hours: 125 s gives "2:05" and 3725 s gives "62:05".
        lengthView.setText(String.format("%d:%02d", seconds / 60, seconds % 60));
    }
}
