/*
 * onInflateView adds a fixed square image view to the bubble, and onSetUpView loads the body's
 * local file into it through Glide.
 */
package com.easemob.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.easemob.easeui.R;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils;

import java.io.File;

/**
 * An image message, shown from its local file.
 */
public class ImageChatRow extends ChatRow {

    protected ImageView imageView;

    public ImageChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = AutoLayoutUtils.px(300f);
        // The cell keeps this size whatever the image's shape; centre crop fills it and cuts off
        // the overflow.
        bubbleLayout.addView(imageView, new FrameLayout.LayoutParams(size, size));
    }

    @Override
    protected void onSetUpView() {
        // Assumes an image body, since any other body makes the cast throw; the placeholder shows
        // until the file is loaded.
        EMImageMessageBody body = (EMImageMessageBody) message.getBody();
        Glide.with(context).load(new File(body.getLocalUrl())).placeholder(R.drawable.ease_default_expression).into(imageView);
    }
}
