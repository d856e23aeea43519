/*
 * Click listener that shows the dialog it was given. GroupInfoFragment uses it so that tapping the
 * member bar opens the clear-history confirmation.
 */
package com.jalnomex.kfx.community.view.fragment;

import android.view.View;

import com.jalnomex.kfx.core.view.fragment.dialog.DialogCallback;

final class DialogShowListener implements View.OnClickListener {

    private final DialogCallback dialog;

    private DialogShowListener(DialogCallback dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(DialogCallback dialog) {
        return new DialogShowListener(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.show();
    }
}
