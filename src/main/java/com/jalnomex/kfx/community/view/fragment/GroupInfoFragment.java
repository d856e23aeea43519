/*
 * Shows one group's details and settings. The group comes from the fragment arguments, and
 * setGroup can later replace it and rebind. The block-message switch, which rows are visible and
 * the click handlers all depend on the group and the signed-in user id. Package helpers read the
 * package-private group field when clicked. setGroup and refreshSendButton both write to the
 * binding, so createView must have run first.
 */
package com.jalnomex.kfx.community.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.community.databinding.FragmentGroupInfoBinding;
import com.jalnomex.kfx.community.view.activity.GroupInfoActivity;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.util.DialogUtils;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.core.util.loading.RxBus;
import com.jalnomex.kfx.core.view.fragment.BaseFragment;
import com.jalnomex.kfx.core.view.fragment.dialog.DialogCallback;

public class GroupInfoFragment extends BaseFragment {

    private FragmentGroupInfoBinding binding;
    /**
     * Package-private so the click listeners and ClearHistoryAction read it at click time and pick
     * up any group set later by setGroup.
     */
    GroupEntity group;

    public static GroupInfoFragment newInstance(GroupEntity group) {
        Bundle args = new Bundle();
        args.putParcelable(GroupEntity.class.getName(), group);
        GroupInfoFragment fragment = new GroupInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public GroupInfoFragment() {
        setFragmentTag(StringUtils.getString(R.string.group_info));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing argument falls back to an empty GroupEntity, so the views bind against that
        // object instead of null.
        group = getArguments().getParcelable(GroupEntity.class.getName());
        if (group == null) {
            group = new GroupEntity();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(resolveHost()),
                R.layout.fragment_group_info, container, false);
        bindGroupInfo();
        return binding.getRoot();
    }

    private void bindGroupInfo() {
        // The initial state is set before the listener is attached, so only later toggles reach
        // CheckedChangeListener and post bus events.
        binding.blockMessageSwitch.setCheckedImmediatelyNoEvent(group.isMsgNoJam());
        binding.blockMessageSwitch.setOnCheckedChangeListener(CheckedChangeListener.getInstance());

        // The owner and members see the block-message row, everyone else does not, and the name
        // label is hidden in all three cases. For example, a non-member viewing someone else's
        // group sees neither.
        if (group.getUserId().equals(UserSession.getUserId())) {
            binding.groupNameLabel.setVisibility(View.GONE);
            binding.blockMessageRow.setVisibility(View.VISIBLE);
        } else {
            if (group.isCommMember()) {
                binding.groupNameLabel.setVisibility(View.GONE);
                binding.blockMessageRow.setVisibility(View.VISIBLE);

            } else {
                binding.groupNameLabel.setVisibility(View.GONE);
                binding.blockMessageRow.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewReady(View view) {
        // The confirmation dialog is built with ClearHistoryAction as its action, but it only
        // appears when the member bar is clicked.
        DialogCallback dialog =
                DialogUtils.createConfirmDialog2(
                        resolveHost(), null, getString(R.string.delete_group_message_history_hint),
                        ClearHistoryAction.create(this));
        binding.groupTypeRow.setOnClickListener(UserListClickListener.create(this));

        // The init request is posted after the click handlers are set.
        RxBus.getInstance().postCode(GroupInfoActivity.Companion.getREQUEST_INIT_GROUP_INFO());
        binding.memberBar.setOnClickListener(DialogShowListener.create(dialog));
    }


    /**
     * Needs the binding from createView, and also reapplies the switch state and row visibility
     * for the new group.
     */
    public void setGroup(GroupEntity group) {
        this.group = group;
        binding.setGroup(group);
        bindGroupInfo();
    }

    public void refreshSendButton() {
        // Hidden for a viewer who is neither owner nor member, and when the host intent has
        // isFromChat set to true. Otherwise the container becomes a send-message button that
        // starts sharing the group. For example, an owner who arrives from chat sees it hidden.
        if (!UserSession.getUserId().equals(group.getUserId()) && ! group.isCommMember()){
            binding.groupInfoContainer.setVisibility(View.GONE);
        }else if ( resolveHost().getIntent().getBooleanExtra("isFromChat",false)){ //是聊天室内部进入 不显示发消息按钮
            binding.groupInfoContainer.setVisibility(View.GONE);
        }else {
            binding.groupInfoContainer.setVisibility(View.VISIBLE);
            binding.addGroupText.setText(R.string.send_message);
            binding.groupIcon.setImageResource(R.drawable.ic_message);
            binding.groupInfoContainer.setOnClickListener(ShareGroupClickListener.create(this));
        }
    }
}
