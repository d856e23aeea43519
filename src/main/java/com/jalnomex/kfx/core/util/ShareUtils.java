/*
 * Shares text, links and images to social platforms through the share library, with special
 * handling for the WEIXIN media and for copying. shareToPlatform maps a platform title to a
 * SHARE_MEDIA and delegates via shareToMediaWithDefaults, which builds the clipboard text from
 * content and shareUrl. For WEIXIN and WEIXIN_CIRCLE shareToMedia copies that text and shows a
 * paste dialog; for other media it configures a ShareAction and, when an image path is given,
 * starts it only after a storage permission request. shareImage and shareImageFile send an image
 * directly without that setup.
 */
package com.jalnomex.kfx.core.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ClipboardUtils;
import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.constants.AppConstants;
import com.jalnomex.kfx.core.view.activity.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

public class ShareUtils {

    public static void shareToPlatform(BaseActivity activity, String title, String content, String shareUrl, String from, String imagePath) {
        //复制
        if ("paste".equals(title)) {
            // Copying does not end the method: the title is still looked up in platformMap and
            // handed on to share.
            ClipboardUtils.copyText(formatShareText(content, shareUrl));
            ToastUtils.showToast(activity, activity.getString(R.string.url_copy_success));
        }

        SHARE_MEDIA shareMedium = AppConstants.SharePlatform.platformMap.get(title);

        shareToMediaWithDefaults(activity, shareMedium, content, shareUrl, from, imagePath);
    }

    private static String formatShareText(String content, String shareUrl) {
        // For content Sale and shareUrl u this yields 【Sale】u.
        return "【" + content + "】" + shareUrl;
    }

    public static void shareToMedia(final BaseActivity activity, SHARE_MEDIA medium, String content, String shareUrl, String from, String imagePath, String clipboardText) {

        boolean clipboard = medium == SHARE_MEDIA.WEIXIN || medium == SHARE_MEDIA.WEIXIN_CIRCLE;

        if (clipboard) {
            //微信分享特殊处理
            ClipboardUtils.copyText(clipboardText);
            // Nothing is shared through ShareAction on this branch and imagePath is ignored;
            // ShareDismissAction makes the dialog's action open the app via
            // AppNavigator.openWeChat.
            DialogUtils.createPasteToShareDialog(activity, clipboardText, ShareDismissAction.create(activity)).show();
        } else {

            final boolean emailOrSms = medium == SHARE_MEDIA.EMAIL || medium == SHARE_MEDIA.SMS;
            //分享
            ShareAction shareAction = new ShareAction(activity);
            // Body text precedence: content for SINA, the clipboard text for email and SMS,
            // otherwise from when it is non-null, else no text.
            if (medium == SHARE_MEDIA.SINA) {
                shareAction.withText(content);
            } else if (emailOrSms) {
                shareAction.withText(clipboardText);
            } else if (from != null) {
                shareAction.withText(from);
            }

            shareAction
                    .withTitle(content)
                    .withTargetUrl(shareUrl)
                    .setPlatform(medium)
                    .setCallback(new UMShareListener() {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    // Email and SMS get no toast on success or failure.
                    if (!emailOrSms) {
                        ToastUtils.showToast(activity, "分享成功");
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    if (!emailOrSms) {
                        ToastUtils.showToast(activity, "分享失败");
                        LogUtils.logError(throwable);
                    }

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }
            });

            if (imagePath != null) {
                // The image is attached only if permission is granted, but SharePermissionAction
                // calls share either way.
                new com.tbruyelle.rxpermissions.RxPermissions(activity)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(SharePermissionAction.create(shareAction, activity, imagePath));
            } else {
                shareAction.share();
            }
        }
    }

    public static void shareToMediaWithDefaults(final BaseActivity activity, SHARE_MEDIA medium, String content, String shareUrl, String from, String imagePath) {
        shareToMedia(activity, medium, content, shareUrl, from, imagePath, formatShareText(content, shareUrl));
    }

    public static void shareImage(Activity activity, SHARE_MEDIA medium, String path) {
        // No callback or permission request here, unlike shareToMedia.
        UMImage image = new UMImage(activity, path);
        ShareAction shareAction = new ShareAction(activity);
        shareAction
                .setPlatform(medium)
                .withMedia(image)
                .share();
    }

    public static void shareImageFile(Activity activity, File f) {
        Uri uri = Uri.fromFile(f);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/*");
        activity.startActivity(Intent.createChooser(shareIntent, "分享图片"));
    }


}
