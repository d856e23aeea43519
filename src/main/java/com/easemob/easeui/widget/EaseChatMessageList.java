package com.easemob.easeui.widget;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.easemob.easeui.adapter.ChatMessageAdapter;
import com.easemob.easeui.widget.chatrow.ChatRowProvider;
import com.hyphenate.chat.EMMessage;

/**
 * The messages of one conversation, oldest first, in a list; reading them marks them read.
 */
public class EaseChatMessageList extends FrameLayout {

    private final ListView listView;
    private ChatMessageAdapter messageAdapter;

    /**
     * Taps on a message's bubble and on its sender's avatar.
     */
    public interface ItemClickListener {
        /** True when the tap was handled. */
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);

        void onUserAvatarClick(String username);

        void onUserAvatarLongClick(String username);
    }

    public EaseChatMessageList(Context context) {
        super(context);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the conversation with this user or group (chatType 1 single chat, 2 group chat);
     * the provider's rows come before the built-in ones.
     */
    public void init(String toChatUsername, int chatType, ChatRowProvider rowProvider) {
        messageAdapter = new ChatMessageAdapter(getContext(), toChatUsername, chatType, listView);
        messageAdapter.setRowProvider(rowProvider);
        messageAdapter.setShowAvatar(true);
        messageAdapter.setShowNickname(chatType != 1);
        listView.setAdapter(messageAdapter);
        refreshSelectLast();
    }

    public void setItemClickListener(ItemClickListener listener) {
        messageAdapter.setItemClickListener(listener);
    }

    /** Reloads the messages. */
    public void refresh() {
        if (messageAdapter != null) {
            messageAdapter.refresh();
        }
    }

    /** Reloads the messages and shows the newest. */
    public void refreshSelectLast() {
        if (messageAdapter != null) {
            messageAdapter.refreshDelayed();
        }
    }
}
