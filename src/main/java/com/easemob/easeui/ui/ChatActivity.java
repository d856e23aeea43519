/*
 * Hosts one chat screen, single or group, around a chat fragment. onCreate reads the peer or group
 * ids from the launching intent's extras and asks the injected presenter for any missing user or
 * group details. It then hands the same extras Bundle to the fragment as its arguments. The
 * presenter answers through the view callbacks at the end, which update the title, the ids and the
 * options menu, and onCreateOptionsMenu reads those fields each time the menu is rebuilt. Three
 * bus event codes each close the screen, and a new intent for another peer restarts it.
 */
package com.easemob.easeui.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.di.model.AccountModelModule;
import com.jalnomex.kfx.core.di.model.GroupChatModelModule;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GropChatInfoEntity;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.model.entity.UserEntity;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.core.util.loading.RxBus;
import com.jalnomex.kfx.core.util.loading.RxEvent;
import com.jalnomex.kfx.core.view.activity.BaseActivity;
import com.easemob.easeui.R;
import com.easemob.easeui.binding.ActivityChatBinding;
import com.easemob.easeui.component.ChatContract;
import com.easemob.easeui.component.ChatContractViewModel;
import com.easemob.easeui.component.DaggerConversationComponent;
import com.easemob.easeui.presenter.ChatPresenter;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.EasyUtils;

import rx.functions.Action1;

/**
 * 聊天页面
 */
@Route(path = "/chat/chat")
public class ChatActivity extends BaseActivity implements ChatContract.ChatContractView{

	/**
	 * Static handle on the chat screen, assigned in onCreate and reset in onDestroy; because any
	 * instance's onDestroy resets it, it can be null while another instance is still showing.
	 */
	public static ChatActivity instance;
	private EaseChatFragment chatFragment;
	private ChatPresenter presenter;
	private ActivityChatBinding binding;
	private boolean isCustomerChat;
	private boolean isGroupChat;
	/**
	 * Role argument sent with the group member request in onCreate.
	 */
	private String defaultRole = "1";
	private String nickName;
	private String groupNickName;
	private String memberCount;
	/**
	 * Peer user id for single chats; onGroupInfoLoaded replaces it with the group's imGroupId, and
	 * while it is null the options menu gets no item.
	 */
	String userId;
	private String groupName;
	/**
	 * The intent's extras; this same Bundle becomes the fragment's arguments, so keys added here
	 * later, such as KEY_GROUP_NICK_NAME, land in it.
	 */
	private Bundle extras;
	/**
	 * Compared with 1 for single chat and 2 for group chat when the options menu is built.
	 */
	private int chatType;
	private String rightId;
	private boolean isFromInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, com.easemob.easeui.R.layout.activity_chat);
		// 初始化
		presenter = DaggerConversationComponent.builder().setDaoModule(new AccountModelModule(this))
				.setConversationModule(new ChatContractViewModel(this))
				.setUserModule(new GroupChatModelModule(this))
				.build().getPresenter();

		instance = this;
		//聊天人或群id
		extras = getIntent().getExtras();
		userId = extras.getString("userId");
		chatType = extras.getInt("chatType");
		nickName = extras.getString("nickName");
		rightId = extras.getString("rightId");
		isGroupChat = extras.getBoolean("IS_GROUP_CHAT");
		// The answer arrives in onGroupInfoLoaded, which overwrites nickName, rightId, memberCount
		// and userId.
		if (isGroupChat) {
			//群聊信息
			presenter.getListMemberInfo(rightId, defaultRole);
		}
		memberCount = extras.getString("memberCount");
		isFromInfo = extras.getBoolean("isFromInfo",false);
		isCustomerChat = extras.getBoolean("isCustomerChat");
		// A known peer without a nickname is looked up; onUserInfoLoaded then sets the title.
		if (userId != null && nickName == null) {
			//个人信息
			presenter.getUserInfo(userId);
		}
		//传递参数
		extras.putString("nickName", nickName);
		// Along with nickName, written back so the fragment reads the same values, including the
		// null or false defaults when the extras lacked them.
		extras.putBoolean("IS_GROUP_CHAT",isGroupChat);
		if (userId == null && !isGroupChat) {
			binding.emptyLayoutView.showError("数据解析错误!!");
			showTitle("聊天",true);
		}
		showTitle(nickName,true);

		// After a recreation the fragment manager restores the fragment into the container, so a
		// new one is added only when none is found; adding it every time would stack a second
		// copy.
		chatFragment = (EaseChatFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		if (chatFragment == null) {
			chatFragment = new ChatFragment();
			chatFragment.setArguments(extras);
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, chatFragment).commit();
		} 

		// close the chat when one of these bus events arrives
		RxBus.bindLifecycle(this)
				.setEventCode(10)
				.setOnNext(new Action1<RxEvent>() {
					@Override
					public void call(RxEvent rxEvent) {
						ChatActivity.this.finish();
					}
				})
				.subscribe();
		RxBus.bindLifecycle(this)
				.setEventCode(11)
				.setOnNext(new Action1<RxEvent>() {
					@Override
					public void call(RxEvent rxEvent) {
						ChatActivity.this.finish();
					}
				})
				.subscribe();

		RxBus.bindLifecycle(this)
				.setEventCode(43)
				.setOnNext(new Action1<RxEvent>() {
					@Override
					public void call(RxEvent rxEvent) {
						ChatActivity.this.finish();
					}
				})
				.subscribe();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
	}

	/**
	 * 同一会话复用当前页面，否则重新打开
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		// A missing userId becomes the literal "test" so equals cannot throw; it then matches only
		// when the current userId is also "test".
		String newUserId = intent.getStringExtra("userId");
		if(newUserId == null){
			newUserId = "test";
		}
		// Any other peer finishes this screen and starts a fresh one, so onCreate reads the new
		// extras.
		if(newUserId.equals(userId)){
			super.onNewIntent(intent);
		}else{
			finish();
			startActivity(intent);
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back is handed to the fragment and super is not called; if this activity is the only one
		// in its task, the main screen is started as well.
		chatFragment.onBackPressed();
		if (EasyUtils.isSingleActivity(this)) {
			AppNavigator.startMain(this);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// 聊天界面显示用户详情
		menu.clear();
		// Clearing the menu first lets supportInvalidateOptionsMenu rebuild it without duplicate
		// items.
		if (userId == null) {
			return super.onCreateOptionsMenu(menu);
		}
		// single chat
		if (chatType == 1 && !isFromInfo && !isCustomerChat) {
			// Shown for single chats not opened from the info page or as a customer chat; it opens
			// the peer's profile.
			menu.add(R.string.comm_add_friend)
					.setIcon(R.drawable.ic_personal_info)
					.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
					.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

						@Override
						public boolean onMenuItemClick(MenuItem item) {
							AppNavigator.toUserInfo(self(),userId,false);
							return false;
						}
					});

		// group chat
		} else if (chatType == 2 && !isFromInfo && !isCustomerChat) {
			menu.add(R.string.comm_add_friend)
					.setIcon(R.drawable.ic_community_info_chat)
					.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
					.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

						@Override
						public boolean onMenuItemClick(MenuItem item) {
							//判断群聊界面跳转
							if (isGroupChat) {
								// Uses the values loaded by onGroupInfoLoaded.
								AppNavigator.toGroupChatInfo(self(), nickName, rightId,memberCount);
							} else {
								// Otherwise rightId is taken as a numeric community id and paired
								// with the logged-in user.
								GroupEntity group = new GroupEntity();
								group.setCommunityId(Long.parseLong(rightId));
								group.setUserId(UserSession.getUserId());
								AppNavigator.toCommunityInfo(self(), group);
							}
							return false;
						}
					});
		}

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * get user id (of the chat's peer; the framework's ContextWrapper already has an int getUserId)
	 * @return
	 */
	public String getChatUserId() {
		return userId;
	}

	/**
	 * Failures are ignored; the title stays as set in onCreate.
	 */
	@Override
	public void onUserInfoError(Throwable exception) {
	}

	@Override
	public void onUserInfoLoaded(UserEntity userEntity) {
		nickName = userEntity.getNickName();
		showTitle(nickName,true);
	}

	@Override
	public void onGroupInfoError(Throwable exception) {
	}

	@Override
	public void onGroupInfoLoaded(CommonListEntity<GropChatInfoEntity> entities) {
		nickName = entities.getJsonMap().get("groupName");
		rightId = entities.getJsonMap().get("groupId");
		memberCount = entities.getJsonMap().get("memberCount");
		userId = entities.getJsonMap().get("imGroupId");
		// Rebuilds the menu, which now sees the imGroupId in userId and can show the group item.
		supportInvalidateOptionsMenu();
		// Names longer than 10 characters keep their first 9: a 12-character name with 8 members
		// shows those 9 characters followed by "...(8)", while a name of exactly 10 is shown
		// whole.
		if (nickName.length() > 10) {
			showTitle(nickName.substring(0, 9) + "..." + "(" + memberCount + ")",true);
		} else {
			showTitle(nickName + "(" + memberCount + ")",true);
		}
		groupNickName = entities.getJsonMap().get("nickName");
		// ChatFragment.addUserAttributes reads this key from its arguments as the nick for group
		// messages.
		extras.putString("KEY_GROUP_NICK_NAME", groupNickName);
		EMMessage.createSendMessage(EMMessage.Type.CMD);
	}
}
