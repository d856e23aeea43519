package com.easemob.easeui.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.easemob.easeui.R;
import com.easemob.easeui.domain.EaseUser;
import com.easemob.easeui.util.ConversationTypes;
import com.easemob.easeui.util.UserDisplayHelper;
import com.easemob.easeui.widget.ChatInputMenu;
import com.easemob.easeui.widget.EaseChatMessageList;
import com.easemob.easeui.widget.chatrow.ChatRowProvider;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * The chat page's fragment: the messages of the conversation with the user or group in the
 * arguments ("userId", and "chatType" 1 single chat, 2 group chat), an input to send text, and an
 * extend menu to send a picture (subclasses add items). Each message sent carries the attributes
 * the listener adds; messages received for this conversation are shown as they come and read.
 */
public class EaseChatFragment extends Fragment implements EMMessageListener {

    protected static final int ITEM_PICTURE = 2;

    protected Bundle fragmentArgs;
    protected int chatType;
    protected String toChatUserId;
    protected EMConversation conversation;
    protected EaseChatMessageList messageList;
    protected ChatInputMenu inputMenu;
    protected ClipboardManager clipboard;
    /** The message whose bubble was pressed long, for the context menu. */
    protected EMMessage contextMenuMessage;

    protected final ChatInputMenu.ChatExtendMenuItemClickListener extendMenuItemClickListener =
            new ChatInputMenu.ChatExtendMenuItemClickListener() {
                @Override
                public void onClick(int itemId, View view) {
                    if (chatFragmentListener != null && chatFragmentListener.onExtendMenuItemClick(itemId, view)) {
                        return;
                    }
                    if (itemId == ITEM_PICTURE) {
                        pickImage();
                    }
                }
            };

    private ChatFragmentListener chatFragmentListener;

    /**
     * What the page that shows this fragment adds to it.
     */
    public interface ChatFragmentListener {
        void onEnterChatDetails();

        void onAvatarLongClick(String username);

        /** True when the tap was handled. */
        boolean onMessageBubbleClick(EMMessage message);

        /** True when the tap was handled; otherwise this fragment handles its own items. */
        boolean onExtendMenuItemClick(int itemId, View view);

        /** Sets the attributes (nick, avatar, ...) each message carries before it is sent. */
        void addUserAttributes(EMMessage message);

        /** Rows of the page's own, or null. */
        ChatRowProvider createMessageProvider();

        void openUserProfile(String username);
    }

    public void setChatFragmentListener(ChatFragmentListener chatFragmentListener) {
        this.chatFragmentListener = chatFragmentListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        messageList = new EaseChatMessageList(context);
        root.addView(messageList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        inputMenu = new ChatInputMenu(context);
        root.addView(inputMenu, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentArgs = getArguments() != null ? getArguments() : new Bundle();
        chatType = fragmentArgs.getInt("chatType", 1);
        toChatUserId = fragmentArgs.getString("userId");
        setUpView();
    }

    /**
     * Shows the conversation and wires the input; subclasses read the arguments first.
     */
    protected void setUpView() {
        clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        if (toChatUserId == null) {
            return;
        }
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUserId,
                ConversationTypes.toConversationType(chatType), true);
        conversation.markAllMessagesAsRead();
        messageList.init(toChatUserId, chatType,
                chatFragmentListener != null ? chatFragmentListener.createMessageProvider() : null);
        messageList.setItemClickListener(new EaseChatMessageList.ItemClickListener() {
            @Override
            public boolean onBubbleClick(EMMessage message) {
                return chatFragmentListener != null && chatFragmentListener.onMessageBubbleClick(message);
            }

            @Override
            public void onBubbleLongClick(EMMessage message) {
                contextMenuMessage = message;
                showContextMenu(message);
            }

            @Override
            public void onUserAvatarClick(String username) {
                if (chatFragmentListener != null) {
                    chatFragmentListener.openUserProfile(username);
                }
            }

            @Override
            public void onUserAvatarLongClick(String username) {
                if (chatFragmentListener != null) {
                    chatFragmentListener.onAvatarLongClick(username);
                }
            }
        });
        inputMenu.setChatInputMenuListener(new ChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }
        });
        registerExtendMenuItems();
    }

    /** Adds the extend menu's items; this fragment's own is the picture. */
    protected void registerExtendMenuItems() {
        inputMenu.registerExtendMenuItem(R.string.attach_picture, R.drawable.ic_chat_picture, ITEM_PICTURE, extendMenuItemClickListener);
    }

    /** Opens a picker for the picture to send; the page that knows its pickers does it. */
    protected void pickImage() {
    }

    /** Shows the actions for a message pressed long; the page adds them. */
    protected void showContextMenu(EMMessage message) {
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        if (messageList != null) {
            messageList.refresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    /** Closes the chat page. */
    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUserId));
    }

    /** Sends the picture the uri points to (a file, or an image of the media store). */
    protected void sendImage(Uri selectedImage) {
        String path = null;
        if ("file".equals(selectedImage.getScheme())) {
            path = selectedImage.getPath();
        } else {
            Cursor cursor = getActivity().getContentResolver().query(selectedImage,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
        }
        if (path != null) {
            sendMessage(EMMessage.createImageSendMessage(path, false, toChatUserId));
        }
    }

    /** Sends a video with its thumbnail; the length is in seconds. */
    protected void sendVideo(String videoPath, String thumbPath, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUserId));
    }

    protected void sendMessage(EMMessage message) {
        if (message == null || toChatUserId == null) {
            return;
        }
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == 3) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        if (chatFragmentListener != null) {
            chatFragmentListener.addUserAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refreshSelectLast();
    }

    /** Mentions a user in the input ("@nick "), in group chats only. */
    protected void insertUserMention(String username, boolean autoAddAtSymbol) {
        if (chatType != 2 || username == null) {
            return;
        }
        EaseUser user = UserDisplayHelper.getUser(username);
        String nick = user != null && user.getNick() != null ? user.getNick() : username;
        inputMenu.insertText((autoAddAtSymbol ? "@" : "") + nick + " ");
    }

    protected void mentionUser(String username) {
        insertUserMention(username, true);
    }

    /** Messages of this conversation are shown, and read, as they come. */
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (toChatUserId != null && toChatUserId.equals(message.conversationId())) {
                conversation.markMessageAsRead(message.getMsgId());
                messageList.refreshSelectLast();
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }
}
