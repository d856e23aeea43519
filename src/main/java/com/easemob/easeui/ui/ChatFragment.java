/*
 * Customises the base chat fragment. It saves the peer's avatar and nickname to the local user
 * table and adds a video item to the input menu. Each outgoing message is stamped with the
 * sender's avatar and nickname, and text messages get a copy-or-delete dialog. The fragment
 * registers itself as its own ChatFragmentListener, so avatar clicks, long presses, bubble clicks
 * and extend-menu clicks from the base class come back here. Pickers started from here return
 * through onActivityResult, which turns a chosen video into a thumbnail plus a video message, an
 * image into an image message, and a chosen user into a mention.
 */
package com.easemob.easeui.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.app.BaseAppKt;
import com.jalnomex.kfx.core.model.entity.ChatEntity;
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity;
import com.jalnomex.kfx.core.util.UserSession;
import com.easemob.easeui.R;
import com.easemob.easeui.domain.EaseUser;
import com.easemob.easeui.domain.RobotUser;
import com.easemob.easeui.widget.ChatHelper;
import com.easemob.easeui.widget.UserCacheLoader;
import com.easemob.easeui.widget.chatrow.ChatRow;
import com.easemob.easeui.widget.chatrow.ChatRowProvider;
import com.easemob.easeui.widget.db.UserDao;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * chat fragment
 *
 */
public class ChatFragment extends EaseChatFragment implements EaseChatFragment.ChatFragmentListener {

    private static final int CODE_1 = 1;
    private static final int CODE_2 = 2;
    private static final int CODE_3 = 3;
    private static final int CODE_4 = 4;
    private static final int CODE_5 = 5;
    private static final int CODE_6 = 6;
    private static final int CODE_7 = 7;
    private static final int CODE_8 = 8;
    private static final int CODE_9 = 9;
    private static final int CODE_10 = 10;
    /**
     * Request code for ImageGridActivity; it equals ITEM_VIDEO, but one is an activity request
     * code and the other an extend-menu item id, so they do not clash.
     */
    private static final int REQUEST_CODE_SELECT_VIDEO = 11;
    private static final int REQUEST_CODE_PICK_IMAGE = 12;
    private static final int REQUEST_CODE_13 = 13;
    private static final int REQUEST_CODE_14 = 14;
    /**
     * Result of a user picker, whose "username" extra is inserted as a mention.
     */
    private static final int REQUEST_CODE_SELECT_USER = 15;
    private static final int REQUEST_CODE_16 = 16;
    private static final int REQUEST_CODE_17 = 17;
    private static final int ITEM_VIDEO = 11;
    private static final int ITEM_12 = 12;
    private static final int ITEM_13 = 13;
    private static final int ITEM_14 = 14;
    private static final int ITEM_16 = 16;
    private static final int ITEM_17 = 17;
    /**
     * Set in setUpView when the single-chat peer is in the robot map; addUserAttributes then flags
     * each outgoing message.
     */
    private boolean isRobot;
    private String nickName;
    private String avatarUrl;
    private String rightId;
    private View contextMenuView;
    private Dialog contextMenuDialog;
    private TextView deleteView,  copyView, thirdView;
    /**
     * Filled lazily by getUserCache from userCacheLoader and stays null until a login and a loader
     * both exist.
     */
    private Map<String, EaseUser> userCache;
    private String peerUserId;
    private PersonInfoEntity personInfo;
    private ChatEntity chatEntity;
    private UserCacheLoader userCacheLoader = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void setUpView() {
        // 接收信息
        rightId = getArguments().getString("rightId");
        // These arguments are ChatActivity's extras Bundle.
        peerUserId = getArguments().getString("userId");
        String nickName = getArguments().getString("nickName");
        String userimage = getArguments().getString("userImage");
        EaseUser easeUser = new EaseUser(peerUserId);
        // When an image is passed in, the peer's avatar and nickname are saved to the local user
        // table.
        if (userimage != null) {
            UserDao userDao = new UserDao(BaseAppKt.getApplication());
            List<EaseUser> list = new ArrayList<>();
            easeUser.setAvatar(userimage);
            easeUser.setNick(nickName);
            list.add(easeUser);
            userDao.saveUsers(list);
        }
        // A peer id of "test" gets a fixed default avatar saved under it; openUserProfile ignores
        // the same id.
        if ("test".equals(peerUserId)) {
            UserDao userDao = new UserDao(BaseAppKt.getApplication());
            List<EaseUser> list = new ArrayList<>();
            easeUser.setNick(nickName);
            easeUser.setAvatar("http://www.app.example/system_default_avatar1.png");
            list.add(easeUser);
            userDao.saveUsers(list);
        }

        setChatFragmentListener(this);
        // single chat: check whether the peer is a robot
        if (chatType == 1) {
            Map<String, RobotUser> robotMap = ChatHelper.getInstance().getRobotUsers();
            if (robotMap != null && robotMap.containsKey(toChatUserId)) {
                isRobot = true;
            }
        }
        super.setUpView();

        getArguments().getBoolean("isFromInfo", false);
        getArguments().getBoolean("isCustomerChat");
    }

    @Override
    protected void registerExtendMenuItems() {
        super.registerExtendMenuItems();
        // Adds the video item after the base items; its clicks come back through
        // onExtendMenuItemClick as ITEM_VIDEO.
        inputMenu.registerExtendMenuItem(R.string.attach_video, R.drawable.ic_chat_micro_video, ITEM_VIDEO, extendMenuItemClickListener);
    }

    @Override
    public boolean onExtendMenuItemClick(int msg, View view) {
        switch (msg) {
            case ITEM_VIDEO:
                startActivityForResult(new Intent(getActivity(), ImageGridActivity.class), REQUEST_CODE_SELECT_VIDEO);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onEnterChatDetails() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base class sees every result; only RESULT_OK results are handled
        // here, and anything else is dropped.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_VIDEO:
                    if (data != null) {
                        // Duration comes from the "dur" extra, 0 when it is missing.
                        int duration = data.getIntExtra("dur", 0);
                        String videoPath = data.getStringExtra("path");
                        // The thumbnail goes to a new file in the image path, named from the
                        // current time so each pick gets its own file.
                        File file = new File(PathUtil.getInstance().getImagePath(), "thvideo" + System.currentTimeMillis());
                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(file);
                            Bitmap ThumbBitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 3);
                            ThumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            // The stream is closed before sendVideo so the JPEG is fully written
                            // when the message refers to it; if any step throws, the stack trace
                            // is printed, the stream closed and no video is sent.
                            fos.close();
                            sendVideo(videoPath, file.getAbsolutePath(), duration);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                    break;
                case REQUEST_CODE_PICK_IMAGE: //图库
                    if (data != null) {
                        // A null Uri is skipped.
                        Uri selectedImage = data.getData();
                        if (selectedImage != null) {
                            sendImage(selectedImage);
                        }
                    }
                    break;
                case REQUEST_CODE_SELECT_USER:
                    if (data != null) {
                        String username = data.getStringExtra("username");
                        insertUserMention(username, false);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void addUserAttributes(EMMessage message) {

        // Marks messages to a robot peer.
        if (isRobot) {
            message.setAttribute("em_robot_message", true);
        }

        // Sender data is read from the profile manager's current user on every send.
        EaseUser userInfo = ChatHelper.getInstance().getProfileManager().getCurrentUser();

        //应用实现此方法，方便传递用户属性，如昵称和头像等
        avatarUrl = userInfo.getAvatar();
        nickName = userInfo.getNick();
        // Group messages carry the group nickname ChatActivity stored under KEY_GROUP_NICK_NAME,
        // and the avatar even when it is empty; single-chat messages get avatar and nick only when
        // they are non-empty.
        if (fragmentArgs.getBoolean("IS_GROUP_CHAT", false)) {
            message.setAttribute("avatar", avatarUrl);
            message.setAttribute("nick", fragmentArgs.getString("KEY_GROUP_NICK_NAME"));
        } else {
            if (!TextUtils.isEmpty(avatarUrl)) {
                message.setAttribute("avatar", avatarUrl);
            }
            if (!TextUtils.isEmpty(nickName)) {
                message.setAttribute("nick", nickName);
            }
        }
        // The values are written back to the profile manager and saved in the local user table
        // under the logged-in user's id.
        ChatHelper.getInstance().getProfileManager().setCurrentUserAvatar(avatarUrl);
        ChatHelper.getInstance().getProfileManager().setCurrentUserNick(nickName);

        EaseUser easeUser = new EaseUser(UserSession.getUserId());
        easeUser.setAvatar(avatarUrl);
        easeUser.setNick(nickName);

        UserDao userDao = new UserDao(BaseAppKt.getApplication());
        List<EaseUser> list = new ArrayList<>();
        list.add(easeUser);
        userDao.saveUsers(list);
    }

    /**
     * Row provider returned by createMessageProvider; getRowType gives 0 for every message, text
     * or not, and newRow returns null.
     */
    private final class ChatMessageProvider implements ChatRowProvider {
        @Override
        public int getRowTypeCount() {
            return 10;
        }

        @Override
        public int getRowType(EMMessage message) {
            if (message.getType() == EMMessage.Type.TXT) {

                return 0;
            }
            return 0;
        }

        @Override
        public ChatRow newRow(EMMessage message, int position, BaseAdapter adapter) {
            if (message.getType() == EMMessage.Type.TXT) {

            }
            return null;
        }
    }

    /**
     * Only shows a toast when the client is disconnected; it does not reconnect.
     */
    protected void checkConnection() {
        if (!EMClient.getInstance().isConnected()) {
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        }
    }

    protected void updateView() {
    }

    @Override
    public ChatRowProvider createMessageProvider() {
        return new ChatMessageProvider();
    }

    /**
     * Below API 19 a generic openable content picker for any type is used; from 19 on, the gallery
     * picker for external images. Both results arrive as REQUEST_CODE_PICK_IMAGE.
     */
    protected void pickImage() {
        Intent intent;
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * Opens the profile of a message sender, except for the "test" id.
     */
    @Override
    public void openUserProfile(String username) {
        // 解析聊天记录个人信息
        if (!username.equals("test")) {
            PersonInfoEntity personInfo = new PersonInfoEntity();
            personInfo.setUserId(username);
            AppNavigator.toUserInfo(getActivity(), username, false);
        }
    }

    @Override
    public void onAvatarLongClick(String str) {
        // A long press on an avatar mentions that user in the input.
        mentionUser(str);
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        return false;
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        // Each command body's action() is read and discarded before super handles the list.
        for (EMMessage message : messages) {
            ((EMCmdMessageBody) message.getBody()).action();
        }
        super.onCmdMessageReceived(messages);
    }

    @Override
    public void showContextMenu(final EMMessage message) {
        // Only text messages get a dialog; for any other type the method returns without showing
        // anything.
        int type = message.getType().ordinal();
        contextMenuDialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        if (type == EMMessage.Type.TXT.ordinal()) {
            contextMenuView = LayoutInflater.from(getActivity()).inflate(R.layout.em_context_menu_for_text, null);
            copyView = (TextView) contextMenuView.findViewById(R.id.copy);
            deleteView = (TextView) contextMenuView.findViewById(R.id.delete);
            copyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copy puts the message text on the clipboard as plain text with no label.
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, ((EMTextMessageBody) contextMenuMessage.getBody()).getMessage()));
                    contextMenuDialog.dismiss();
                }
            });
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete removes the message from the conversation and refreshes the list
                    // before closing the dialog.
                    conversation.removeMessage(contextMenuMessage.getMsgId());
                    messageList.refresh();
                    contextMenuDialog.dismiss();
                }
            });

            contextMenuDialog.setContentView(contextMenuView);
            Window window = contextMenuDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Shifts the centred dialog 20 pixels along y.
            lp.y = 20;
            window.setAttributes(lp);
            contextMenuDialog.show();
            return;
        }
    }

    /**
     * The cache is loaded only while it is null, a loader exists and a login was recorded; a
     * non-null cache is returned as is. Without one, a fresh empty Hashtable is returned and not
     * stored, so entries put into it are lost.
     */
    public Map<String, EaseUser> getUserCache() {
        //每次拿数据之前查看缓存是否无效（当hx账号登出登入操作会导致缓存无效）
        if (isLoggedIn() && userCache == null && userCacheLoader != null) {
            userCache = userCacheLoader.loadUsers();
        }

        // return an empty map to avoid NPE
        return userCache == null ? new Hashtable<String, EaseUser>() : userCache;
    }

    /**
     * Checks for a saved login, not a live connection; checkConnection tests the connection.
     */
    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }
}
