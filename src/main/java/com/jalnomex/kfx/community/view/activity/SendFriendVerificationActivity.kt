/*
 * Screen for writing and sending a friend-request verification message. start packs a
 * PersonInfoEntity into the intent, or the screen may be opened with a plain user id extra.
 * onCreate resolves the target id, binds the input field and handles a throttled send click that
 * posts the request through FriendModel behind a loading dialog. On success the status layout
 * shows a confirmation icon and the signed-in user is handed to GoodFriendChatReporter.
 */
package com.jalnomex.kfx.community.view.activity

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.text.Editable

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.databinding.SendFriendVerificationBinding
import com.jalnomex.kfx.community.di.module.model.FriendModelModule
import com.jalnomex.kfx.core.model.api.FriendModel
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity
import com.jalnomex.kfx.core.util.RxUtils
import com.jalnomex.kfx.core.util.SimpleTextWatcher
import com.jalnomex.kfx.core.util.UserInfoSpUtil
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.core.view.fragment.dialog.LoadingFragmentDialogV2

/**
 * 发送加好友验证信息
 */
@Route(path = "/community/send_add_friend_request")
class SendFriendVerificationActivity : BaseAppCompatActivity() {

    /**
     * Built on first access, which is the first send click; it carries the sending and success
     * texts that RxUtils.subscribe shows around the request.
     */
    private val loadingDialog: LoadingFragmentDialogV2 by lazy {
        LoadingFragmentDialogV2
                .LoadingV2Builder(self() as FragmentActivity)
                .setLoadingMessage(getString(R.string.sending))
                .setSuccessMessage(getString(R.string.send_success))
                .build() as LoadingFragmentDialogV2
    }

    companion object {
        fun start(
                context: Context,
                entity: PersonInfoEntity
        ) {
            val intent = Intent(context, SendFriendVerificationActivity::class.java)
            // The extra key must match the one onCreate reads back with getParcelableExtra.
            intent.putExtra(PersonInfoEntity::class.java.name, entity)
            context.startActivity(intent)
        }
    }

    private var friendModel: FriendModel? = null
    private var dataBinding: SendFriendVerificationBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val entity = intent.getParcelableExtra<PersonInfoEntity>(PersonInfoEntity::class.java.name)
        val targetId: String = if (entity == null) {
            intent.getStringExtra("EXTRA_USER_ID")
        } else {
            // 加载人员不是当前用户，则加载friendId
            val userId = if (UserInfoSpUtil.getUserId() == entity.friendId) {
                entity.userId
            } else {
                entity.friendId
            }
            userId
        }
        friendModel = FriendModelModule(this).provideFriendModel()

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_send_friend_verification)
        showResTitle(R.string.send_verification_message, true)

        dataBinding!!.ivIcon.setOnClickListener {
            dataBinding!!.edMessage.setText("")
        }
        // Mirrors each edit into the binding's message variable for layout expressions; the
        // request itself reads the EditText directly.
        dataBinding!!.edMessage.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                dataBinding!!.message = editable.toString()
            }
        })

        // Repeated taps in quick succession are dropped. The message and token are read at tap
        // time, and the request is tied to this activity's lifecycle.
        dataBinding!!.btnSend.throttleFirstClick {
            val observable = RxUtils.bindLifecycle(RxUtils.schedule(friendModel!!.sendFriendRequest(dataBinding!!.edMessage.text.toString(), targetId,
                    UserInfoSpUtil.getCurrentToken())), this)
            RxUtils.subscribe(observable, loadingDialog, {
                val message = getString(R.string.send_success)
                dataBinding!!.statusLayout.showErrorIcon(message, R.drawable.ic_ok_green)

                // 添加 GoodFriend 到聊天列表中
                RxUtils.just(UserInfoSpUtil.getUser()).subscribe(GoodFriendChatReporter)
            }, {
                // A failure only raises a toast with the throwable's message, and the field keeps
                // its text so the user can send again.
                toast(message = it.message)
            })
        }

        // Opens the soft keyboard on the message field 500 ms later, after the new content view
        // has been set.
        runDelayed(Runnable {
            KeyboardUtils.showSoftInput(dataBinding!!.edMessage)
        }, 500)
    }

}
