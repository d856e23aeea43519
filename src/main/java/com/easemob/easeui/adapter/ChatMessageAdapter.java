/*
 * Backs a chat ListView with an array snapshot of one conversation's messages, fetched from the
 * chat manager by id and type in the constructor. refresh, refreshDelayed and scrollToPosition
 * never touch the list directly. They post codes to a Handler, which either reloads the snapshot
 * from the conversation, marks everything read and notifies the list, or moves the list's
 * selection. The Handler runs messages in the order they fall due, so a scroll queued after a
 * reload always sees the new snapshot. getItemViewType and createRow classify each message the
 * same way, by provider first and then by type and direction, so a recycled row fits the message
 * it is rebound to.
 */
package com.easemob.easeui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.easemob.easeui.util.ConversationTypes;
import com.easemob.easeui.widget.EaseChatMessageList;
import com.easemob.easeui.widget.chatrow.BigExpressionChatRow;
import com.easemob.easeui.widget.chatrow.ChatRow;
import com.easemob.easeui.widget.chatrow.ChatRowProvider;
import com.easemob.easeui.widget.chatrow.FileChatRow;
import com.easemob.easeui.widget.chatrow.ImageChatRow;
import com.easemob.easeui.widget.chatrow.LocationChatRow;
import com.easemob.easeui.widget.chatrow.TextChatRow;
import com.easemob.easeui.widget.chatrow.VideoChatRow;
import com.easemob.easeui.widget.chatrow.VoiceChatRow;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.List;

public class ChatMessageAdapter extends BaseAdapter {

    /**
     * Handler code for a jump to a chosen index; the index travels in Message.arg1.
     */
    private static final int SCROLL_TO_POSITION = 2;

    private static final String MSG_KEY = "msg";
    /**
     * Handler code for selecting the last row of the current snapshot.
     */
    private static final int SCROLL_TO_END = 1;
    /**
     * Handler code for reloading the snapshot; refresh checks whether one is already queued.
     */
    private static final int REFRESH_MESSAGE = 0;

    /**
     * Built-in view types run from 0 to 13; getItemViewType returns them.
     */
    private static final int ROW_RECEIVE_TXT = 0;
    private static final int ROW_SEND_TXT = 1;
    private static final int ROW_SEND_IMAGE = 2;
    private static final int ROW_SEND_LOCATION = 3;
    private static final int ROW_RECEIVE_LOCATION = 4;
    private static final int ROW_RECEIVE_IMAGE = 5;
    private static final int ROW_SEND_VOICE = 6;
    private static final int ROW_RECEIVE_VOICE = 7;
    private static final int ROW_SEND_VIDEO = 8;
    private static final int ROW_RECEIVE_VIDEO = 9;
    private static final int ROW_SEND_FILE = 10;
    private static final int ROW_RECEIVE_FILE = 11;
    /**
     * The big-expression types cover TXT messages whose em_is_big_expression attribute is true.
     */
    private static final int ROW_SEND_BIG_EXPRESSION = 12;
    private static final int ROW_RECEIVE_BIG_EXPRESSION = 13;

    private String conversationId;
    /**
     * Fetched once in the constructor; every reload reads from this same conversation object.
     */
    private EMConversation conversation;

    private boolean showNickname;
    private boolean showAvatar;
    private Drawable sendBubbleBackground;
    private Drawable receiveBubbleBackground;

    private Context context;
    private ListView listView;
    private ChatRowProvider rowProvider;
    private EaseChatMessageList.ItemClickListener itemClickListener;

    public int pendingScrollPosition;


    /**
     * Each reload replaces it with a new array rather than editing it in place. It stays null
     * until the first REFRESH_MESSAGE is handled, and until then getCount is 0 and getMessage
     * returns null.
     */
    EMMessage[] messages = null;
    /**
     * Created without a Looper, so it is bound to the looper of the thread that constructs the
     * adapter, and every case below runs there. The adapter must therefore be built on the UI
     * thread for the list and notifyDataSetChanged calls to be legal.
     */
    Handler handler = new Handler() {

        // Copies the conversation's current list into a fresh array and marks all its messages
        // read. It then notifies the list, which queries getCount and getView again.
        private void reloadMessages() {
            List<EMMessage> msgs = conversation.getAllMessages();
            messages = msgs.toArray(new EMMessage[msgs.size()]);
            conversation.markAllMessagesAsRead();
            notifyDataSetChanged();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_MESSAGE:
                    reloadMessages();
                    break;

                case SCROLL_TO_END:
                    // With an empty snapshot, length - 1 would be -1, so the selection is left
                    // alone.
                    if (messages.length > 0)
                        listView.setSelection(messages.length - 1);
                    break;

                case SCROLL_TO_POSITION:
                    // The index comes from arg1 as set by scrollToPosition and is passed to
                    // setSelection unchanged.
                    int position = msg.arg1;
                    listView.setSelection(position);
                    break;

                default:
                    break;
            }

        }

    };

    @Override
    public Object getItem(int position) {
        // Null for positions past the end or before the first reload.
        return getMessage(position);
    }

    public ChatMessageAdapter(Context context, String username, int chatType, ListView listView) {
        this.context = context;
        this.listView = listView;

        this.conversationId = username;
        // The true argument asks getConversation to create the conversation when it does not exist
        // yet.
        this.conversation = EMClient.getInstance().chatManager().getConversation(username, ConversationTypes.toConversationType(chatType), true);
    }

    public void refresh() {
        // Collapses bursts: while a reload is queued and not yet run, later calls add nothing, so
        // three calls before the handler runs cause one reload.
        if (handler.hasMessages(REFRESH_MESSAGE)) {
            return;
        }
        Message msg = handler.obtainMessage(REFRESH_MESSAGE);
        handler.sendMessage(msg);
    }

    public void refreshDelayed() {
        // Each call cancels the pending reload and scroll and reposts both 100 ms ahead, so calls
        // 50 ms apart keep pushing the reload back until 100 ms pass with no call. The reload is
        // posted first, and messages due at the same time run in posting order, so the scroll sees
        // the reloaded array.
        handler.removeMessages(REFRESH_MESSAGE);
        handler.removeMessages(SCROLL_TO_END);
        handler.sendEmptyMessageDelayed(REFRESH_MESSAGE, 100);
        handler.sendEmptyMessageDelayed(SCROLL_TO_END, 100);
    }

    public void scrollToPosition(int position){
        // Unlike refresh, this always queues a reload, even when one is already pending. It then
        // queues the scroll, so the selection is made against the reloaded snapshot.
        handler.sendMessage(handler.obtainMessage(REFRESH_MESSAGE));

        Message msg = handler.obtainMessage(SCROLL_TO_POSITION);
        msg.arg1 = position;
        handler.sendMessage(msg);
    }

    public EMMessage getMessage(int position) {
        // Returns null both before the first reload and for indexes past the end.
        if (messages == null || position >= messages.length) {
            return null;
        }
        return messages[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.length;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns an id in 0..getViewTypeCount()-1 for handled messages. It returns -1, which
        // ListView treats as a type it does not recycle, for a missing message or an unhandled
        // type. Provider types must be positive: type t becomes 13 + t, so type 1 maps to 14,
        // right after the last built-in id 13.
        EMMessage message = getMessage(position);

        if (message == null)
            return -1;

        // custom row types come after the 14 built-in ones
        if (rowProvider != null && (rowProvider.getRowType(message) > 0))
            return 13 + rowProvider.getRowType(message);

        // Reached when there is no provider or the provider returns 0 or less for this message.
        // Each branch then picks the receive or send id from the message direction.
        if (message.getType() == EMMessage.Type.TXT) {
            // A missing attribute counts as false, so the message is shown as plain text.
            if (message.getBooleanAttribute("em_is_big_expression", false)) {
                return message.direct() == EMMessage.Direct.RECEIVE ? ROW_RECEIVE_BIG_EXPRESSION : ROW_SEND_BIG_EXPRESSION;
            }
            return message.direct() == EMMessage.Direct.RECEIVE ? ROW_RECEIVE_TXT : ROW_SEND_TXT;
        } else if (message.getType() == EMMessage.Type.IMAGE) {
            return message.direct() == EMMessage.Direct.RECEIVE ? ROW_RECEIVE_IMAGE : ROW_SEND_IMAGE;

        } else if (message.getType() == EMMessage.Type.LOCATION) {
            return message.direct() == EMMessage.Direct.RECEIVE ? ROW_RECEIVE_LOCATION : ROW_SEND_LOCATION;
        } else if (message.getType() == EMMessage.Type.VOICE) {
            return message.direct() == EMMessage.Direct.RECEIVE ? ROW_RECEIVE_VOICE : ROW_SEND_VOICE;
        } else if (message.getType() == EMMessage.Type.VIDEO) {
            return message.direct() == EMMessage.Direct.RECEIVE ? ROW_RECEIVE_VIDEO : ROW_SEND_VIDEO;
        } else if (message.getType() == EMMessage.Type.FILE) {
            return message.direct() == EMMessage.Direct.RECEIVE ? ROW_RECEIVE_FILE : ROW_SEND_FILE;
        } else {
            return -1;
        }
    }

    @Override
    public int getViewTypeCount() {
        // The count is the 14 built-in ids plus the provider's count; with a count of 3 the result
        // is 17, and provider types 1 to 3 map to ids 14 to 16. ListView reads this value when the
        // adapter is attached, so the provider should be set before then.
        return rowProvider == null || rowProvider.getRowTypeCount() <= 0 ? 14 : 14 + rowProvider.getRowTypeCount();
    }

    protected ChatRow createRow(Context context, EMMessage message, int position) {
        // The provider gets first claim. When it returns a row, newRow is called a second time and
        // that second row is the one kept. Otherwise the row class follows the message type, and
        // unhandled types yield null.
        ChatRow row = null;
        if (rowProvider != null && rowProvider.newRow(message, position, this) != null)
            row = rowProvider.newRow(message, position, this);
        else if (message.getType() == EMMessage.Type.TXT) {
            row = message.getBooleanAttribute("em_is_big_expression", false)
                    ? new BigExpressionChatRow(context, message, position, this)
                    : new TextChatRow(context, message, position, this);
        } else if (message.getType() == EMMessage.Type.LOCATION) {
            row = new LocationChatRow(context, message, position, this);
        } else if (message.getType() == EMMessage.Type.FILE) {
            row = new FileChatRow(context, message, position, this);
        } else if (message.getType() == EMMessage.Type.IMAGE) {
            row = new ImageChatRow(context, message, position, this);
        } else if (message.getType() == EMMessage.Type.VOICE) {
            row = new VoiceChatRow(context, message, position, this);
        } else if (message.getType() == EMMessage.Type.VIDEO) {
            row = new VideoChatRow(context, message, position, this);
        }
        return row;
    }

    @Override
    @SuppressLint("NewApi")
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getMessage(position);
        ChatRow row;
        // ListView hands back a recycled view only for a position of the same view type, which is
        // why it can be cast to ChatRow without a check.
        if (convertView == null) {
            row = createRow(context, message, position);
            // createRow found no row for this message, so an empty plain View stands in for it.
            if (row == null)
                return new View(context);
        } else {
            row = (ChatRow) convertView;
        }
        // Runs for new and recycled rows alike, because a recycled row still shows the message it
        // was last bound to.
        row.setUpView(message, position, itemClickListener);
        return row;
    }

    public String getConversationId() {
        return conversationId;
    }

    /**
     * The adapter only stores these four display settings; the matching getters below hand them
     * out.
     */
    public void setShowAvatar(boolean showAvatar) {
        this.showAvatar = showAvatar;
    }

    public void setShowNickname(boolean showNickname) {
        this.showNickname = showNickname;
    }

    public void setSendBubbleBackground(Drawable sendBubbleBackground) {
        this.sendBubbleBackground = sendBubbleBackground;
    }

    public void setReceiveBubbleBackground(Drawable receiveBubbleBackground) {
        this.receiveBubbleBackground = receiveBubbleBackground;
    }

    /**
     * Passed to setUpView on every getView call, so a new listener reaches each row when that row
     * is next bound.
     */
    public void setItemClickListener(EaseChatMessageList.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Consulted by getItemViewType, getViewTypeCount and createRow; those three must agree on
     * which messages the provider handles.
     */
    public void setRowProvider(ChatRowProvider rowProvider) {
        this.rowProvider = rowProvider;
    }


    public boolean isShowAvatar() {
        return showAvatar;
    }

    public boolean isShowNickname() {
        return showNickname;
    }

    public Drawable getSendBubbleBackground() {
        return sendBubbleBackground;
    }

    public Drawable getReceiveBubbleBackground() {
        return receiveBubbleBackground;
    }
}
