/*
 * Builds the app's standard dialogs and banner alerts for a FragmentActivity: confirm and
 * text-input alerts, action sheets, loading indicators, a storage-permission prompt and a forced
 * re-login prompt. Most methods only configure a builder from the dialog package and return the
 * built dialog, which the caller must show. requestStoragePermission and showTokenFailedDialog
 * show their dialogs themselves. Buttons are ButtonConfig values whose Func1 handler runs the
 * caller's action and returns true. Short overloads pass into one full-parameter method with
 * defaults such as the OK text, cancelable true or request code 1. Error banners go through
 * Alerter, where an ApiException or DataParseException message replaces the given text.
 */
package com.jalnomex.kfx.core.util;

import android.Manifest;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.text.method.TransformationMethod;

import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.model.error.ApiException;
import com.jalnomex.kfx.core.model.error.DataParseException;
import com.jalnomex.kfx.core.util.loading.OnProgressListener;
import com.jalnomex.kfx.core.view.fragment.dialog.ActionSheetFragmentDialog;
import com.jalnomex.kfx.core.view.fragment.dialog.AlertFragmentDialog;
import com.jalnomex.kfx.core.view.fragment.dialog.AlertInputFragmentDialog;
import com.jalnomex.kfx.core.view.fragment.dialog.AlertPasteToShareDialog;
import com.jalnomex.kfx.core.view.fragment.dialog.BaseDialogFragment;
import com.jalnomex.kfx.core.view.fragment.dialog.DialogCallback;
import com.jalnomex.kfx.core.view.fragment.dialog.LoadingFragmentDialog;
import com.jalnomex.kfx.core.view.fragment.dialog.SingleSelectListFragmentDialog;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

import java.util.List;

/**
 * Holds only static factory methods and no fields, so each call builds new builders and listeners
 * bound to the activity passed in.
 */
public class DialogUtils {

    /**
     * Asks for write-external-storage permission through RxPermissions. Only after the grant
     * arrives does it build and show a two-button alert, and runnable runs only if the user
     * presses OK there.
     */
    public static void requestStoragePermission(@NonNull final FragmentActivity activity,
                                                String title, String message,
                                                final Runnable runnable) {
        new com.tbruyelle.rxpermissions.RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        // A null emission is treated the same as a denial: a fixed toast is shown,
                        // no alert appears and runnable is never run.
                        if (granted == null || !granted) {
                            ToastUtils.showToast(activity,
                                    "获取读写权限失败");
                            return;
                        }

                        // The OK handler tolerates a null runnable and still returns true. The
                        // cancel config below has no handler.
                        BaseDialogFragment.ButtonConfig<Integer> ok =
                                new BaseDialogFragment.ButtonConfig<>(0,
                                        activity.getString(R.string.ok), 0, new Func1<Integer, Boolean>() {
                                    @Override
                                    public Boolean call(Integer value) {
                                        if (runnable != null) {
                                            runnable.run();
                                        }
                                        return true;
                                    }
                                });
                        BaseDialogFragment.ButtonConfig<Integer> cancel =
                                new BaseDialogFragment.ButtonConfig<>(1,
                                        activity.getString(R.string.cancel), 0,
                                        null);
                        // Cancel is passed before OK. The alert is shown here because the method
                        // returns nothing for the caller to show.
                        new AlertFragmentDialog.AlertBuilder(activity)
                                .setButtons(cancel, ok)
                                .setTitle(title)
                                .setMessage(message)
                                .build()
                                .show();
                    }
                });
    }

    /**
     * Leaves the loading and success messages at the builder defaults and sets the success delay
     * to zero. The result is typed as OnProgressListener, so the caller drives the dialog through
     * progress callbacks rather than showing it directly.
     */
    public static OnProgressListener createLoadingDialog(@NonNull FragmentActivity activity) {
        return new LoadingFragmentDialog.LoadingBuilder(activity)
                .setSuccessDelay(0L)
                .build();
    }

    /**
     * Same as the plain overload, but the loading text comes from the given string resource.
     */
    public static OnProgressListener createLoadingDialog(@NonNull FragmentActivity activity,
                                                         @StringRes int loadingMessage) {
        return new LoadingFragmentDialog.LoadingBuilder(activity)
                .setLoadingMessage(activity.getString(loadingMessage))
                .setSuccessDelay(0L)
                .build();
    }

    /**
     * Unlike the two shorter overloads, this one never calls setSuccessDelay, so the builder's own
     * default delay applies once the success message is set.
     */
    public static OnProgressListener createLoadingDialog(@NonNull FragmentActivity activity,
                                                         @StringRes int loadingMessage,
                                                         @StringRes int successMessage) {
        return new LoadingFragmentDialog.LoadingBuilder(activity)
                .setLoadingMessage(activity.getString(loadingMessage))
                .setSuccessMessage(activity.getString(successMessage))
                .build();
    }

    /**
     * Passes two null listeners, and the casts pick the Action0 overload. That overload then
     * supplies request code 1.
     */
    public static DialogCallback createPhotoPickerDialog(final FragmentActivity activity) {
        return createPhotoPickerDialog(activity, (Action0) null, (Action0) null);
    }

    /**
     * Only the gallery path uses requestCode; no listeners are attached.
     */
    public static DialogCallback createPhotoPickerDialog(final FragmentActivity activity,
                                                         final int requestCode) {
        return createPhotoPickerDialog(activity, null, null, requestCode);
    }

    public static DialogCallback createPhotoPickerDialog(final FragmentActivity activity,
                                                         final Action0 takePhotoListener,
                                                         final Action0 selectImageListener) {
        return createPhotoPickerDialog(activity, takePhotoListener, selectImageListener,
                1);
    }

    /**
     * Builds a cancelable two-item action sheet. Its click handler works out which item was tapped
     * by comparing the clicked config's text with the two resolved strings, not by position or id.
     */
    public static DialogCallback createPhotoPickerDialog(final FragmentActivity activity,
                                                         final Action0 takePhotoListener,
                                                         final Action0 selectImageListener,
                                                         final int requestCode) {
        final String takePhotoText = activity.getString(R.string.select_take_photo);
        final String selectImageText = activity.getString(R.string.select_image);

        return new ActionSheetFragmentDialog.ActionSheetBuilder(activity)
                .setCancelable(true)
                .setTitleRes(R.string.select_image_type)
                .addItems(takePhotoText, selectImageText)
                .setAnimDuration(300)
                .setItemClickListener(new Action1<BaseDialogFragment.ButtonConfig<Integer>>() {
                    @Override
                    public void call(BaseDialogFragment.ButtonConfig<Integer> config) {
                        // If both resources resolved to the same text, this first branch would
                        // always win, so the gallery branch could not be reached.
                        if (takePhotoText.equals(config.getText())) {
                            if (takePhotoListener != null) {
                                takePhotoListener.call();
                            }
                            // The camera is started whether or not a listener was given. The
                            // listener only runs first as a notification.
                            ImageSelector.takePhoto(activity);
                        } else if (selectImageText.equals(config.getText())) {
                            if (selectImageListener != null) {
                                selectImageListener.call();
                            }
                            // The caller's requestCode reaches ImageSelector only here. Through
                            // the short overloads it is 1.
                            ImageSelector.requestGalleryPermission(activity, requestCode);
                        }
                    }
                })
                .build();
    }

    /**
     * Builds a cancelable sheet with three items. Each item's handler passes the same start point,
     * name, destination and address to a different NavigationUtils method and returns true. The
     * caller must show the result.
     */
    public static DialogCallback createMapChooserDialog(final FragmentActivity activity,
                                                        final double latitude, final double longitude,
                                                        final String name, final double destLatitude,
                                                        final double destLongitude, final String address) {
        ActionSheetFragmentDialog.ActionSheetBuilder builder = new ActionSheetFragmentDialog.ActionSheetBuilder(activity)
                .setCancelable(true)
                .setAnimDuration(300);
        // One text color is resolved once and shared by all three items.
        int color = ContextCompat.getColor(activity, R.color.normal_text_color);
        builder.addItem(new BaseDialogFragment.ButtonConfig<Integer>(0,
                activity.getString(R.string.amap), color,
                new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer value) {
                        NavigationUtils.navigateWithAmapApp(activity, latitude, longitude, name,
                                destLatitude, destLongitude, address);
                        return true;
                    }
                }));
        builder.addItem(new BaseDialogFragment.ButtonConfig<Integer>(1,
                activity.getString(R.string.baidu_map), color,
                new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer value) {
                        NavigationUtils.navigateWithBaiduMap(activity, latitude, longitude, name,
                                destLatitude, destLongitude, address);
                        return true;
                    }
                }));
        builder.addItem(new BaseDialogFragment.ButtonConfig<Integer>(1,
                activity.getString(R.string.openUrl), color,
                new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer value) {
                        NavigationUtils.openAmapWeb(activity, latitude, longitude, name,
                                destLatitude, destLongitude, address);
                        return true;
                    }
                }));
        return builder.build();
    }

    /**
     * Defaults to cancelable and the OK string resource as the button text.
     */
    public static DialogCallback createConfirmDialog(FragmentActivity activity, String title,
                                                     String message, Action0 confirm) {
        return createConfirmDialog(activity, title, message, true, confirm);
    }

    /**
     * Resolves the positive text from the OK resource, then passes it on to the full single-button
     * overload.
     */
    public static DialogCallback createConfirmDialog(final FragmentActivity activity,
                                                     String title, String message,
                                                     boolean touchOutsideCancelable,
                                                     final Action0 confirm) {
        final String positiveText = activity.getString(R.string.ok);
        return createConfirmDialog(activity, title, message, positiveText, touchOutsideCancelable,
                confirm);
    }

    /**
     * Custom button text with cancelable fixed to true.
     */
    public static DialogCallback createConfirmDialog(FragmentActivity activity, String title,
                                                     String message, String positiveText,
                                                     final Action0 confirm) {
        return createConfirmDialog(activity, title, message, positiveText, true, confirm);
    }

    /**
     * Single-button alert whose button runs confirm only when it is non-null.
     * touchOutsideCancelable is given to both setTouchOutsideCancelable and setCancelable, so one
     * flag sets both.
     */
    public static DialogCallback createConfirmDialog(final FragmentActivity activity,
                                                     String title, String message,
                                                     String positiveText,
                                                     boolean touchOutsideCancelable,
                                                     final Action0 confirm) {
        BaseDialogFragment.ButtonConfig<Integer> ok =
                new BaseDialogFragment.ButtonConfig<>(0, positiveText, 0,
                        new Func1<Integer, Boolean>() {
                            @Override
                            public Boolean call(Integer value) {
                                if (confirm != null) {
                                    confirm.call();
                                }
                                return true;
                            }
                        });
        // A message with no title is moved into the title slot. For example, title null and
        // message "Deleted" become title "Deleted" and message null. If both are null, or a title
        // is present, nothing changes.
        if (message != null && title == null) {
            title = message;
            message = null;
        }
        return new AlertFragmentDialog.AlertBuilder(activity)
                .setButtons(ok)
                .setTitle(title)
                .setMessage(message)
                .setTouchOutsideCancelable(touchOutsideCancelable)
                .setCancelable(touchOutsideCancelable)
                .build();
    }

    /**
     * Two-button alert built from caller-made configs. A null config is replaced by a plain OK or
     * cancel button with no handler, and the alert is not shown here.
     */
    public static DialogCallback createConfirmDialog(final FragmentActivity activity,
                                                     String title, String message,
                                                     BaseDialogFragment.ButtonConfig<Integer> ok,
                                                     BaseDialogFragment.ButtonConfig<Integer> cancel) {
        if (ok == null) {
            ok = new BaseDialogFragment.ButtonConfig<>(0,
                    activity.getString(R.string.ok), 0, null);
        }
        if (cancel == null) {
            cancel = new BaseDialogFragment.ButtonConfig<>(0,
                    activity.getString(R.string.cancel), 0, null);
        }
        // Same title fallback as above: a lone message becomes the title.
        if (message != null && title == null) {
            title = message;
            message = null;
        }
        return new AlertFragmentDialog.AlertBuilder(activity)
                .setButtons(cancel, ok)
                .setTitle(title)
                .setMessage(message)
                .build();
    }

    /**
     * Fixed OK and cancel buttons. Only OK runs confirm, and cancel has no handler.
     */
    public static DialogCallback createConfirmDialog2(final FragmentActivity activity,
                                                      String title, String message,
                                                      final Action0 confirm) {
        final String positiveText = activity.getString(R.string.ok);
        final String nagaText = activity.getString(R.string.cancel);
        BaseDialogFragment.ButtonConfig<Integer> positive =
                new BaseDialogFragment.ButtonConfig<>(0, positiveText, 0,
                        new Func1<Integer, Boolean>() {
                            @Override
                            public Boolean call(Integer value) {
                                if (confirm != null) {
                                    confirm.call();
                                }
                                return true;
                            }
                        });
        BaseDialogFragment.ButtonConfig<Integer> nagative =
                new BaseDialogFragment.ButtonConfig<>(0, nagaText, 0,
                        null);
        // A lone message is moved into the title, as in the other confirm builders.
        if (message != null && title == null) {
            title = message;
            message = null;
        }
        return new AlertFragmentDialog.AlertBuilder(activity)
                .setButtons(nagative, positive)
                .setTitle(title)
                .setMessage(message)
                .build();
    }

    /**
     * Plain text input with no transformation method or key listener, so the input field keeps the
     * builder's defaults.
     */
    public static DialogCallback createInputDialog(FragmentActivity activity, String title,
                                                   String hint, Action1<String> confirm,
                                                   Action1<String> cancel) {
        return createInputDialog(activity, title, hint, confirm, cancel, null, null);
    }

    /**
     * The key listener accepts only the ten digits and reports the number input class, so signs,
     * decimal points and spaces cannot be typed. For example, typing "12.5" leaves "125".
     */
    public static DialogCallback createNumericInputDialog(FragmentActivity activity, String title,
                                                          String hint, Action1<String> confirm,
                                                          Action1<String> cancel) {
        return createInputDialog(activity, title, hint, confirm, cancel, null, new DigitsKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_NUMBER;
            }

            @Override
            protected char[] getAcceptedChars() {
                return new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'};
            }
        });
    }

    /**
     * A button is added only when its action is non-null, so passing null for both gives a dialog
     * with neither button set. Each handler receives the entered string and returns true.
     */
    public static DialogCallback createInputDialog(final FragmentActivity activity,
                                                   String title, String hint,
                                                   final Action1<String> confirm,
                                                   final Action1<String> cancel,
                                                   TransformationMethod transformationMethod,
                                                   DigitsKeyListener keyListener) {
        AlertInputFragmentDialog.AlertInputBuilder builder =
                new AlertInputFragmentDialog.AlertInputBuilder(activity);
        if (confirm != null) {
            builder.setConfirmButton(new BaseDialogFragment.ButtonConfig<String>(0,
                    activity.getString(R.string.ok),
                    0, new Func1<String, Boolean>() {
                @Override
                public Boolean call(String value) {
                    confirm.call(value);
                    return true;
                }
            }));
        }
        if (cancel != null) {
            builder.setCancelButton(new BaseDialogFragment.ButtonConfig<String>(0,
                    activity.getString(R.string.cancel),
                    0, new Func1<String, Boolean>() {
                @Override
                public Boolean call(String value) {
                    cancel.call(value);
                    return true;
                }
            }));
        }

        // A hint with no title becomes the title and the hint is cleared. For example, title null
        // and hint "Name" give title "Name" and no hint.
        if (hint != null && title == null) {
            title = hint;
            hint = null;
        }
        return builder
                .setHint(hint)
                .setTitle(title)
                .setTransformationMethod(transformationMethod)
                .setKeyListener(keyListener)
                .build();
    }

    /**
     * Uses no descriptor, so each String is shown as its own toString, which is the string itself.
     */
    public static ActionSheetFragmentDialog createActionSheet(FragmentActivity activity,
                                                              final @NonNull Action1<String> callback,
                                                              final @NonNull String... items) {
        return createActionSheet(activity, null, callback, items);
    }

    /**
     * Labels are computed once to fill the sheet. On click they are computed again to find the
     * item, so descriptor must give the same text both times. An empty items array gives a sheet
     * with no entries. A null item with no descriptor throws a NullPointerException from toString.
     */
    @SafeVarargs
    public static <T> ActionSheetFragmentDialog createActionSheet(FragmentActivity activity,
                                                                  final @Nullable Func1<T, String> descriptor,
                                                                  final @NonNull Action1<T> callback,
                                                                  final @NonNull T... items) {
        String[] texts = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            if (descriptor != null) {
                texts[i] = descriptor.call(items[i]);
            } else {
                texts[i] = items[i].toString();
            }
        }

        return new ActionSheetFragmentDialog.ActionSheetBuilder(activity)
                .setCancelable(true)
                .addItems(texts)
                .setAnimDuration(300)
                .setItemClickListener(new Action1<BaseDialogFragment.ButtonConfig<Integer>>() {
                    @Override
                    public void call(BaseDialogFragment.ButtonConfig<Integer> config) {
                        // Items are scanned in order and the first one whose label equals the
                        // clicked text wins. For example, with 1→"One" and 2→"Two", clicking "Two"
                        // skips 1 and calls callback(2). If two items share a label, the later one
                        // can never be chosen.
                        for (T item : items) {
                            String description = descriptor != null ? descriptor.call(item) : item.toString();
                            if (config.getText().equals(description)) {
                                callback.call(item);
                                return;
                            }
                        }
                    }
                })
                .build();
    }

    /**
     * Returns the unbuilt builder so the caller sets items and listeners, then builds and shows
     * it.
     */
    public static SingleSelectListFragmentDialog.Builder createSingleSelectListDialog(FragmentActivity activity) {
        return new SingleSelectListFragmentDialog.Builder(activity);
    }

    /**
     * Clears open dialogs and then shows a non-cancelable alert whose only button starts the login
     * flow. A null activity makes this a no-op.
     */
    public static void showTokenFailedDialog(final FragmentActivity activity) {
        if (activity == null) {
            return;
        }

        ///////////////////////////////////////////////////////////////////////////
        // 1 dismiss all DialogCallbacks
        ///////////////////////////////////////////////////////////////////////////

        List<Fragment> fragmentList = activity.getSupportFragmentManager().getFragments();
        // Fragments are visited in list order. Each one that implements DialogCallback is
        // dismissed as it is reached.
        if (fragmentList != null) {
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment fragment = fragmentList.get(i);

                if (fragment instanceof BaseDialogFragment) {
                    // A BaseDialogFragment with priority 1000 or more ends the method at once.
                    // Dialogs earlier in the list stay dismissed, later ones stay open, and no
                    // token dialog is shown.
                    if (((BaseDialogFragment) fragment).getPriority() >= 1000) {
                        return;
                    }
                }


                if (fragment instanceof DialogCallback) {
                    ((DialogCallback) fragment).dismiss();
                }
            }
        }
        ///////////////////////////////////////////////////////////////////////////
        // 2 show token failed dialog
        ///////////////////////////////////////////////////////////////////////////

        BaseDialogFragment.ButtonConfig<Integer> ok = new BaseDialogFragment.ButtonConfig<>(0,
                activity.getString(R.string.ok),
                0,
                new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer value) {
                        // Login starts before the handler returns true.
                        AppNavigator.startLogin(activity, true);
                        return true;
                    }
                });
        // Both touch-outside and regular cancel are disabled, so the OK button is the only way
        // out. Unlike most builders here, this dialog is shown directly.
        new AlertFragmentDialog.AlertBuilder(activity)
                .setTouchOutsideCancelable(false)
                .setCancelable(false)
                .setButtons(ok)
                .setTitle(activity.getString(R.string.hint))
                .setAnimDuration(999)
                .setMessage(activity.getString(R.string.token_failed))
                .build()
                .show();
    }

    /**
     * copyText becomes the dialog message and shareAction becomes its paste action. The caller
     * must show the returned dialog.
     */
    public static DialogCallback createPasteToShareDialog(FragmentActivity activity, String copyText, Action0 shareAction) {
        return new AlertPasteToShareDialog.AlertPasteToShareBuilder(activity)
                .setPasteAction(shareAction)
                .setMessage(copyText)
                .build();
    }

    /**
     * Resolves the string resource, then passes it to the String overload.
     */
    public static com.tapadoo.alerter.Alerter createAlerter(Activity activity, @StringRes int message) {
        return createAlerter(activity, activity.getString(message));
    }

    /**
     * Informational banner lasting 1000 ms on the primary color. The caller must show it.
     */
    public static com.tapadoo.alerter.Alerter createAlerter(Activity activity, String message) {
        return com.tapadoo.alerter.Alerter.create(activity)
                .setDuration(1000L)
                .setBackgroundColorRes(R.color.colorPrimary)
                .setText(message);
    }

    /**
     * Despite its name, this goes through createErrorAlerter with no throwable, giving a 5000 ms
     * banner in the error color with the resource text.
     */
    public static com.tapadoo.alerter.Alerter createAlerter2(Activity activity, @StringRes int message) {
        return createErrorAlerter(activity, null, activity.getString(message));
    }


    /**
     * The resource text is only a fallback. An ApiException or DataParseException replaces it with
     * the exception's own message.
     */
    public static com.tapadoo.alerter.Alerter createAlerter(Activity activity, Throwable throwable, @StringRes int message) {
        return createErrorAlerter(activity, throwable, activity.getString(message));
    }

    /**
     * Only ApiException and DataParseException override message, with getMessage, which may be
     * null. Any other throwable, or null (instanceof is false for null), keeps the given text. The
     * banner lasts 5000 ms in the error color.
     */
    public static com.tapadoo.alerter.Alerter createErrorAlerter(Activity activity, Throwable throwable, String message) {
        if (throwable instanceof ApiException) {
            message = throwable.getMessage();
        } else if (throwable instanceof DataParseException) {
            //非API异常
            message = throwable.getMessage();
        }
        return com.tapadoo.alerter.Alerter.create(activity)
                .setDuration(5000L)
                .setBackgroundColorRes(R.color.text_color_error)
                .setText(message);
    }
}
