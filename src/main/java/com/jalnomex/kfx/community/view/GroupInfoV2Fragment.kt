/*
 * Shows a group chat's settings screen: a five-column member grid that ends with an invite tile,
 * editable group name and own nickname, a message-block switch, a QR code entry, clearing chat
 * history, and a leave/delete action. A lazily built presenter loads data and sends edits, and its
 * results come back through the GroupInfoV2Contract.View callbacks below. The first member load
 * fills the group fields that the click handlers later read, and each reload fills them again.
 * After a successful edit, RxBus code 42 is posted, and the subscriber set up in onLifeCircleStart
 * reloads the members.
 */
package com.jalnomex.kfx.community.view

import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.widget.CompoundButton
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnomex.kfx.community.BR
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.GroupInfoV2PresenterComponentImpl
import com.jalnomex.kfx.community.contract.GroupInfoV2Contract
import com.jalnomex.kfx.community.contract.GroupInfoV2ContractViewModel
import com.jalnomex.kfx.community.databinding.FragmentGroupInfoV2Binding
import com.jalnomex.kfx.core.app.GROUP_CHAT_ID
import com.jalnomex.kfx.core.app.chatMessageService
import com.jalnomex.kfx.core.app.startGroupInvite
import com.jalnomex.kfx.core.app.startGroupQrCode
import com.jalnomex.kfx.core.app.startMemberInfo
import com.jalnomex.kfx.core.di.model.GroupChatModelModule
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.GropChatInfoEntity
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.service.IMChatMessageService
import com.jalnomex.kfx.core.util.AlertUtils
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.list2Param
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.loading.RxBus
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.view.fragment.dialog.DialogCallback
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import rx.functions.Action0
import rx.functions.Action1

class GroupInfoV2Fragment : BaseDataBindingFragment<FragmentGroupInfoV2Binding>(), GroupInfoV2Contract.View {

    var loadingDialog: OnProgressListener? = null
    /**
     * Built on first access from a component whose view model wraps this fragment, so the
     * callbacks below receive its results; baseActivity must already be available at that point.
     */
    val presenter: GroupInfoV2Contract.presenter by lazy {
        GroupInfoV2PresenterComponentImpl.builder().setViewModel(GroupInfoV2ContractViewModel(this))
                .setRepositoryModule(GroupChatModelModule(baseActivity))
                .build().presenter
    }
    /**
     * These stay null until getListMemberInfoSuccess copies them from the response's jsonMap, and
     * each reload overwrites them.
     */
    var groupId:String?=null
    val GROUP_TYPE="2"
    var groupName:String?=null
    var groupMainName:String?=null
    var imGroupId:String?=null
    var imGroupIcon:String?=null

    /**
     * Created once on the first tap of the clear-history row; confirming it clears the group's
     * conversation through clearGroupHistory.
     */
    val deleteDialog:DialogCallback by lazy {
        AlertUtils.createConfirmDialog2(baseActivity,"清空聊天记录","确定要清空此群的聊天记录吗？",object :Action0{
            override fun call() {
             clearGroupHistory()
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.fragment_group_info_v2


    var adapter: DataBindingAdapter<GropChatInfoEntity>? = null

    override fun initViews(binding: FragmentGroupInfoV2Binding?) {
        this.binding?.setRefreshing(false)
        this.binding?.setRefreshEnabled(false)
        this.binding?.setLayoutManager(GridLayoutManager(baseActivity,5))
        adapter = DataBindingAdapter(BR.item, R.layout.item_group_chat_member)
        adapter?.setItemClickListener(object : BaseItemAdapter.ItemClickCallback<GropChatInfoEntity> {
            override fun onItemClick(view: View, position: Int, entity: GropChatInfoEntity) {
                // The last item is the placeholder appended in getListMemberInfoSuccess. With 4
                // members the adapter holds 5 items, so position 4 opens the invite screen. If
                // there are no items, the size counts as 0, the target becomes -1, and no position
                // matches.
                val ifLast = when {
                    adapter != null && adapter?.items != null -> adapter!!.items.size
                    else -> 0
                } - 1 == position

                when {
                    ifLast ->{
                        //邀请群成员
                        startGroupInvite(baseActivity,true,groupId!!)
                    }
                    else ->{
                        //查看成员信息
                        startMemberInfo(baseActivity, entity.userId, false)
                    }
                }
            }
        })
        this.binding?.setAdapter(adapter)

        this.binding!!.groupName.throttleFirstClick{
            DialogUtils.createInputDialog(baseActivity,"群聊名称",groupName,object :Action1<String>{
                override fun call(e: String) {
                    // If the group is not loaded yet, `?: return` leaves the callback, and no
                    // update request is sent.
                    presenter.updateGroupChatInfo(groupId ?: return,e,AlertUtils.getLoadingDialog(baseActivity))
                }
            },null).show()
        }

        // Opens the input dialog filled with the current nickname; the confirmed text is sent as
        // this user's nickname in the group.
        this.binding!!.mainGroupName.throttleFirstClick{
            DialogUtils.createInputDialog(baseActivity,"我在本群的昵称",groupMainName,object :Action1<String>{
                override fun call(e: String) {
                    presenter.updateGroupChatInfoName(groupId ?: return,e,AlertUtils.getLoadingDialog(baseActivity))
                }
            },null).show()
        }

       this.binding!!.cleanChatRecord.throttleFirstClick {
           deleteDialog.show()
       }

       this.binding!!.purchaseTaskSure.throttleFirstClick {
           // The delete request runs only once groupId has been loaded; the result arrives in
           // deleteMemberSuccess or deleteMemberFail.
           groupId?.let { presenter.deleteMember(it,AlertUtils.getLoadingDialog(baseActivity)) }
       }
    }

    override fun onLifeCircleStart() {
        // Code 42 is posted after a successful name or nickname update, and with the invited
        // friends after an invite. The member list is reloaded, and the member images from the
        // event payload are pushed to the chat service, with "" for entries lacking an image.
        subscribe(this,42){
            // The group id comes from the fragment arguments, as in initData, not from the groupId
            // field.
            val bundle2 = arguments.getString(GROUP_CHAT_ID)
            presenter.getListMemberInfo(bundle2,GROUP_TYPE,AlertUtils.getLoadingDialog(baseActivity))
            val members = it.payload as? List<*>
            if (members != null) {
                val groupList = members.list2Param{ member -> (member as? PersonInfoEntity)?.userImage?:"" }
                if (groupList != null) {
                    chatMessageService?.onMessageReceived("chatInfo","groupChat",groupId,imGroupId,imGroupIcon,groupName,groupList)
                }
            }
        }
    }

    override fun initData() {
        // The first load uses the group id passed in the fragment arguments.
        val bundle2 = arguments.getString(GROUP_CHAT_ID)
        presenter.getListMemberInfo(bundle2,GROUP_TYPE,AlertUtils.getLoadingDialog(baseActivity))
    }

    /**
     * Appends a blank entity to the received list before handing it to the adapter, so the grid
     * always ends with the invite tile checked in the click listener. The jsonMap values are then
     * copied into the fragment's fields.
     */
    override fun getListMemberInfoSuccess(commEntity: CommonListEntity<GropChatInfoEntity>) {
        val data = commEntity.list
        var methodMember = GropChatInfoEntity()

        data.add(methodMember)
        methodMember.userImage = "http://www.app.example/add_id_card.png"
        methodMember.nickNameMember = ""
        adapter?.setNewData(data)

        binding?.mainGroupNameTwo?.setText(commEntity.jsonMap["nickName"] as CharSequence?)
        groupId = commEntity.jsonMap["groupId"] as String?
        groupName = commEntity.jsonMap["groupName"] as String?
        imGroupIcon = commEntity.jsonMap["icon"] as String?


        binding!!.groupQrCode.throttleFirstClick{
            // This handler is registered only after a load, so the QR entry does nothing before
            // the first response, and each reload registers it again.
            startGroupQrCode(baseActivity,imGroupIcon!!,groupName!!,groupId!!)
        }
        binding?.groupNameText?.setText(groupName as CharSequence?)
        groupMainName = commEntity.jsonMap["nickName"] as String?
        imGroupId = commEntity.jsonMap["imGroupId"] as String?
        binding?.sbBlockGroupMessage?.setCheckedImmediatelyNoEvent(EMClient.getInstance()?.groupManager()?.getGroup(imGroupId)?.isMsgBlocked?:false)
        // The initial switch state is read from the chat SDK's group (false if the group is not
        // found) and set without an event before this listener is attached. That way, showing the
        // stored state does not report a change.
        binding?.sbBlockGroupMessage?.setOnCheckedChangeListener(object :CompoundButton.OnCheckedChangeListener{
            // Each toggle looks up the chat message service by its router path and passes on the
            // group's IM id and the new state.
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                (ARouter.getInstance().build("/chat/chat_message").navigation() as IMChatMessageService).onBlockChanged(imGroupId!!,isChecked)
            }
        })
    }

    /**
     * Falls back to a fixed message when the error has none.
     */
    override fun getListMemberInfoFail(throwable: Throwable) {
        toast(this, throwable.message ?: "加载群成员失败")
    }


    /**
     * A code of 1 counts as success. Both branches show the server message, but only success posts
     * code 42, which triggers the member reload in onLifeCircleStart.
     */
    override fun updateGroupChatInfoSuccess(httpResult: HttpResult<*>) {
        if (httpResult.code==1){
            toast(this,httpResult.message)
            RxBus.getInstance().postCode(42)
        }else{
            toast(this,httpResult.message)
        }
    }

    override fun updateGroupChatInfoFail(throwable: Throwable) {
    }

    /**
     * Follows the same code rule as updateGroupChatInfoSuccess; posting 42 reloads, which
     * refreshes the nickname fields.
     */
    override fun updateGroupChatInfoNameSuccess(httpResult: HttpResult<*>) {

        if (httpResult.code==1){
            toast(this,httpResult.message)
            RxBus.getInstance().postCode(42)
        }else{
            toast(this,httpResult.message)
        }
    }

    override fun updateGroupChatInfoNameFail(throwable: Throwable) {

    }

    /**
     * On success, the chat service is told about the contact change for this IM group and code 43
     * is posted. Both happen before the host activity is finished and the screen closes.
     */
    override fun deleteMemberSuccess(httpResult: HttpResult<*>) {
        if (httpResult.code==1){
            toast(this,httpResult.message)
            (ARouter.getInstance().build("/chat/chat_message").navigation() as? IMChatMessageService)?.onContactChanged(imGroupId!!,true)
            RxBus.getInstance().postCode(43)
            baseActivity.finish()
        }else{
            toast(this,httpResult.message)
        }
    }

    override fun deleteMemberFail(throwable: Throwable) {

    }

    /**
     * Works only through the chat client's conversation for the IM group id, with no presenter
     * request. If no conversation exists, nothing is cleared.
     */
    private fun clearGroupHistory(){
        val conversation: EMConversation? = EMClient.getInstance()?.chatManager()?.getConversation(imGroupId, EMConversation.EMConversationType.GroupChat)
        conversation?.clearAllMessages()
    }
}
