/*
 * Starts image selection from a gallery picker or the camera, optionally chains a crop, and turns
 * the returned activity results into a list of file paths for a caller's Action1. The static
 * capturePath ties the camera flow together: takePhoto points the camera at that file, startCrop
 * writes its output to the same file, and handleActivityResult reads it back and clears it once
 * the final path has been delivered. Callers forward onActivityResult to handleResult or
 * handleActivityResult, passing the same width and height on each call of one flow.
 */
package com.jalnomex.kfx.core.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.app.CurrentActivityKt;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.util.ArrayList;

public class ImageSelector {

    public static final int REQUEST_CAMERA = 0x11e;
    public static final int REQUEST_GALLERY = 0x180;
    public static final int REQUEST_GALLERY_ALT = 0xd3b7;
    public static final int REQUEST_CROP = 0x1d8;

    private static String capturePath = null;

    public static void pickImages(FragmentActivity activity, int single, ArrayList<String> selected, ArrayList<String> preview, int limit) {
        AppNavigator.startImagePicker(activity, single, selected, preview, limit, REQUEST_GALLERY);
    }

    public static void openGallery(final FragmentActivity activity) {
        requestGalleryPermission(activity, 1);
    }

    public static void requestGalleryPermission(final FragmentActivity activity, final int single) {
        // Falls back to the current activity when none is given; if both are null nothing happens
        // and no result will arrive.
        final FragmentActivity host = activity == null ? (FragmentActivity) CurrentActivityKt.getCurrentActivity() : activity;
        if (host != null) {
            new com.tbruyelle.rxpermissions.RxPermissions(host)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new rx.functions.Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (aBoolean) {
                        AppNavigator.startGallery(host, null, single, null, false, REQUEST_GALLERY);
                    } else {
                        // On denial the user gets a confirm dialog whose button opens this app's
                        // system settings page; the gallery is not opened.
                        DialogUtils.createConfirmDialog(host, host.getString(R.string.sd_card_permission_error), null, StringUtils.getString(R.string.go_setting), new rx.functions.Action0() {
                            @Override
                            public void call() {
                                AppUtils.launchAppDetailsSettings();
                            }
                        }).show();
                    }
                }
            });
        }
    }

    public static void takePhoto(final Activity activity) {

        final Activity host = activity == null ? CurrentActivityKt.getCurrentActivity() : activity;
        if (host != null) {

            new com.tbruyelle.rxpermissions.RxPermissions(host)
                    .request(Manifest.permission.CAMERA)
                    .subscribe(new rx.functions.Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (aBoolean) {
                        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri photoUri;
                        // Each photo gets a new timestamped path, so getCaptureFile below creates
                        // a new file instead of reusing the one from an earlier capture.
                        capturePath = buildCapturePath(host);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intentCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            photoUri = FileProvider.getUriForFile(
                                    host,
                                    AppUtils.getAppPackageName() + ".fileProvider",
                                    getCaptureFile(host));
                        } else {
                            photoUri = Uri.fromFile(getCaptureFile(host));
                        }
                        // EXTRA_OUTPUT makes the camera write the full-size image into the capture
                        // file instead of returning a thumbnail in the result Intent.
                        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        host.startActivityForResult(intentCamera, REQUEST_CAMERA);
                    } else {
                        ToastUtils.showToast(host, StringUtils.getString(R.string.camera_permission_error));
                    }
                }
            });
        }
    }

    public static void handleResult(Activity context, int requestCode, int resultCode, Intent data, rx.functions.Action1<ArrayList<String>> action) {
        handleActivityResult(context, requestCode, resultCode, data, action, 0, 0);
    }

    public static void handleActivityResult(Activity context, int requestCode, int resultCode, Intent data, rx.functions.Action1<ArrayList<String>> action, int width, int height) {
        // Results for a destroyed activity or a cancelled request are dropped without calling
        // action, and capturePath is left as it was.
        if (context != null && !context.isDestroyed()) {
            if (resultCode != Activity.RESULT_CANCELED) {
                if (requestCode == REQUEST_GALLERY || requestCode == REQUEST_GALLERY_ALT) {
                    //选择完毕
                    ArrayList<String> result = data.getStringArrayListExtra("EXTRA_SELECTED_IMAGES");
                    if (result != null) {
                        // Only a single picked image is cropped, writing into the capture file;
                        // the cropper reports under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, so
                        // the cropped path arrives through the crop branch below. With three paths
                        // picked, all three are delivered uncropped.
                        if (width != 0 && height != 0 && result.size() == 1) {
                            //剪裁
                            startCrop(context, Uri.fromFile(new File(result.get(0))), REQUEST_CROP, width, height);
                        } else {
                            action.call(result);
                        }
                    }
                } else {
                    //拍照或剪裁返回结果
                    File capturedFile = getCaptureFile(context);
                    // Reuses the path set by takePhoto or startCrop; if capturePath is null here,
                    // a new empty file is created and that path is what gets delivered.
                    Uri capturedImageUri = Uri.fromFile(capturedFile);
                    ArrayList<String> result = new ArrayList<>();
                    result.add(capturedFile.getAbsolutePath());
                    // With a target size the crop overwrites the photo in the same file, so
                    // nothing is delivered yet and capturePath must survive until the crop
                    // returns.
                    if (requestCode == REQUEST_CAMERA) {
                        //拍照，剪裁
                        if (width != 0 && height != 0) {
                            //剪裁
                            startCrop(context, capturedImageUri, REQUEST_CROP, width, height);
                        } else {
                            action.call(result);
                            capturePath = null;
                        }
                    } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                        //剪裁
                        CropImage.ActivityResult resultFromCrop = CropImage.getActivityResult(data);
                        // The crop result is read before this check so its error object is
                        // available below; a non-OK code other than the error code delivers
                        // nothing and keeps capturePath.
                        if (resultCode == Activity.RESULT_OK) {
                            action.call(result);
                            capturePath = null;
                        } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                            ToastUtils.showError(context, resultFromCrop.getError());
                        }
                    }
                }
            }
        }
    }

    private static void startCrop(Activity activity, Uri imageUri, int request, int aspectX, int aspectY) {
        CropImage.ActivityBuilder builder = CropImage.activity(imageUri);
        // The target size doubles as aspect ratio and requested output size: 300 by 200 locks the
        // crop box to 3:2 and asks for a 300×200 pixel result.
        if (aspectX != 0 && aspectY != 0) {
            builder.setAspectRatio(aspectX, aspectY);
            builder.setRequestedSize(aspectX, aspectY);
        }
        builder
                .setOutputUri(Uri.fromFile(getCaptureFile(activity)))
                .setAllowRotation(false)
                .setAllowFlipping(false)
                .start(activity);
    }

    private static File getCaptureFile(Context context) {
        if (capturePath == null) {
            capturePath = buildCapturePath(context);
        }
        FileUtils.createOrExistsFile(capturePath);
        return new File(capturePath);
    }

    @NonNull
    private static String buildCapturePath(Context context) {
        // Joins the external cache dir, an images folder, the context class's hash code and the
        // current millis, giving a new name per millisecond.
        return context.getExternalCacheDir() + "/images/" + context.getClass().hashCode() + System.currentTimeMillis() + ".jpg";
    }
}
