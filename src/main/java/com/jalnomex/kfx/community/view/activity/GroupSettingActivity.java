/*
 * Shows one community's settings and sends each change through the presenter: area, introduction,
 * name, two permission switches and the logo. Each change is an observable subscribed with a
 * ProgressSubscriber on the shared loadingDialog. On success the local group is changed, rebound
 * and posted on the bus with code 2. The logo takes a longer path: a picked image goes to
 * presenter.loadProfile, its result arrives in onAreaUpdated, and only then is updateLogo called
 * with the uploaded object key.
 */
package com.jalnomex.kfx.community.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;

import com.jalnomex.kfx.community.R;
import com.jalnomex.kfx.community.contract.ProfileContract;
import com.jalnomex.kfx.community.databinding.GroupSettingBinding;
import com.jalnomex.kfx.community.component.DaggerGroupSettingComponent;
import com.jalnomex.kfx.community.di.module.model.FileUploadModelModule;
import com.jalnomex.kfx.community.di.module.model.GroupInfoModelModule;
import com.jalnomex.kfx.community.di.module.view.ProfileViewModule;
import com.jalnomex.kfx.community.presenter.ContractPresenter;
import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.util.DialogUtils;
import com.jalnomex.kfx.core.util.ImageSelector;
import com.jalnomex.kfx.core.util.loading.OnProgressListener;
import com.jalnomex.kfx.core.util.loading.ProgressSubscriber;
import com.jalnomex.kfx.core.util.loading.RxBus;
import com.jalnomex.kfx.core.view.activity.BaseActivity;
import com.jalnomex.kfx.core.view.fragment.dialog.DialogCallback;

import javax.inject.Inject;

public class GroupSettingActivity extends BaseActivity implements ProfileContract.View2 {

    @Inject
    ContractPresenter presenter;
    private GroupSettingBinding binding;
    private GroupEntity group;
    /**
     * Shared by every request here. It is assigned at the end of onCreate, after the listeners
     * that use it are set up, and each listener reads the field when it runs.
     */
    OnProgressListener loadingDialog;

    public static void start(Context context, GroupEntity groupEntity) {
        final Intent intent = new Intent(context, GroupSettingActivity.class);
        // The group travels under its class name as key; onCreate reads it with the same key.
        intent.putExtra(GroupEntity.class.getName(), groupEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_group_setting);
        showResTitle(R.string.vip_center_set_up, true);
        DaggerGroupSettingComponent.builder()
                .setRepositoryModule(new FileUploadModelModule(this))
                .setNetworkModule(new GroupInfoModelModule(this))
                .setPresenterModule(new ProfileViewModule(this))
                .build()
                .inject(this);
        if (getIntent() != null) {
            group = getIntent().getParcelableExtra(GroupEntity.class.getName());
            binding.setGroup(group);
            // The switches start from the stored permissions without firing their listeners, so
            // opening the screen sends no update.
            binding.memberInviteSwitch.setCheckedImmediatelyNoEvent(group.getMemberInviteAuth());
            binding.ownerPassSwitch.setCheckedImmediatelyNoEvent(group.getOwnerPassAuth());
        } else {
            group = new GroupEntity();
        }
        // Every request below uses this id, fixed at creation: the numeric community id as text.
        String communityId = String.valueOf(group.getCommunityId());
        // a chosen area name arrives over the bus with code 3
        RxBus.bindLifecycle(this).setEventCode(3)
                .setOnNext(event -> {
                    if (event.getPayload() instanceof String) {
                        String areaName = (String) event.getPayload();
                        // The area name is kept on the group only after the request succeeds. A
                        // failure leaves the group and the rows unchanged.
                        presenter.updateArea(communityId, "", areaName, loadingDialog)
                                .subscribe(new ProgressSubscriber<String>(loadingDialog) {
                                    @Override
                                    public void onSuccess(String s) {
                                        group.setAreaName(areaName);
                                        refreshGroup();
                                        RxBus.getInstance().postWithPayload(2, group);
                                    }
                                });
                    }
                }).subscribe();
        // The QR page gets the group as it is at the time of the click.
        binding.qrCodeRow.setOnClickListener(v -> AppNavigator.openQrCodePage(self(), group));
        // The chosen picture comes back through onActivityResult.
        binding.iconRow.setOnClickListener(v -> DialogUtils.createPhotoPickerDialog(this).show());
        // The dialog is built once, with the introduction current at creation as its starting
        // text. On success the emitted value s is stored, not the typed text.
        DialogCallback introDialog = DialogUtils.createInputDialog(this, getString(R.string.group_introduce), group.getDescribe(),
                describe -> presenter.updateIntroduction(communityId, describe, loadingDialog)
                        .subscribe(new ProgressSubscriber<String>(loadingDialog) {
                            @Override
                            public void onSuccess(String s) {
                                group.setDescribe(s);
                                refreshGroup();
                                RxBus.getInstance().postWithPayload(2, group);
                            }
                        }), null);
        binding.introRow.setOnClickListener(v -> introDialog.show());
        DialogCallback nameDialog = DialogUtils.createInputDialog(this, getString(R.string.group_name), group.getName(),
                name -> presenter.updateName(communityId, name, loadingDialog)
                        .subscribe(new ProgressSubscriber<String>(loadingDialog) {
                            @Override
                            public void onSuccess(String s) {
                                group.setName(s);
                                refreshGroup();
                                RxBus.getInstance().postWithPayload(2, group);
                            }
                        }), null);
        binding.nameRow.setOnClickListener(v -> nameDialog.show());
        // A flip sends the new state. On success the returned flag is stored; on error the switch
        // goes back to the stored value without firing this listener again.
        binding.memberInviteSwitch.setOnCheckedChangeListener((button, isChecked) ->
                presenter.updateVisibility(communityId, isChecked, loadingDialog)
                        .subscribe(new ProgressSubscriber<Boolean>(loadingDialog) {
                            @Override
                            public void onSuccess(Boolean allowed) {
                                group.setMemberInviteAuth(allowed);
                                refreshGroup();
                                RxBus.getInstance().postWithPayload(2, group);
                            }

                            @Override
                            public void onError(Throwable e) {
                                binding.memberInviteSwitch.setCheckedImmediatelyNoEvent(group.getMemberInviteAuth());
                            }
                        }));
        // Same pattern as the invite switch, for the owner approval permission.
        binding.ownerPassSwitch.setOnCheckedChangeListener((button, isChecked) ->
                presenter.updateVerification(communityId, isChecked, loadingDialog)
                        .subscribe(new ProgressSubscriber<Boolean>(loadingDialog) {
                            @Override
                            public void onSuccess(Boolean required) {
                                group.setOwnerPassAuth(required);
                                refreshGroup();
                                RxBus.getInstance().postWithPayload(2, group);
                            }

                            @Override
                            public void onError(Throwable e) {
                                binding.ownerPassSwitch.setCheckedImmediatelyNoEvent(group.getOwnerPassAuth());
                            }
                        }));
        this.loadingDialog = DialogUtils.createLoadingDialog(this, R.string.commiting);
    }

    private void refreshGroup() {
        // Rebinds the changed group so the rows show it, and posts it on the bus with code 2.
        this.binding.setGroup(group);
        RxBus.getInstance().postWithPayload(2, group);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected image is sent to loadProfile; the two 400 values are passed to
        // ImageSelector as they stand.
        ImageSelector.handleActivityResult(this, requestCode, resultCode, data,
                list -> presenter.loadProfile(list.get(0)),
                400, 400);
    }

    @Override
    public void onProfileUpdated(String key) {
        // The icon row stays disabled until onAreaUpdated's request ends or onUpdateFailed runs;
        // both of those enable it again.
        binding.iconRow.setEnabled(false);
    }

    @Override
    public void onLocationLoaded(String key, double progress, double total) {

    }

    @Override
    public void onAreaUpdated(String key, String objectKey, String presignedUrl) {
        // Receives the uploaded object's key. The logo on the server is set to that key, and the
        // local icon changes only after updateLogo succeeds. Either outcome re-enables the icon
        // row.
        presenter.updateLogo(String.valueOf(group.getCommunityId()),
                objectKey, loadingDialog)
                .subscribe(new ProgressSubscriber<String>(loadingDialog) {
                    @Override
                    public void onSuccess(String s) {
                        group.setIcon(objectKey);
                        binding.setGroup(group);
                        // 2000 is a custom Snackbar duration in milliseconds.
                        Snackbar.make(binding.rootLayout, R.string.upload_success, 2000).show();
                        binding.iconRow.setEnabled(true);
                        RxBus.getInstance().postWithPayload(2, group);
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.iconRow.setEnabled(true);
                    }
                });
    }

    @Override
    public void onUpdateFailed(String key, Throwable throwable) {
        // The upload failed, so no logo request is made. The row is enabled again so another image
        // can be picked.
        Snackbar.make(binding.rootLayout, R.string.upload_failed, 2000).show();
        binding.iconRow.setEnabled(true);
    }
}
