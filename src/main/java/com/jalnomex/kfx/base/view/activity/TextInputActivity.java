/*
 * Generic text entry screen configured entirely by Intent extras: length limits, keyboard type,
 * hints, titles, initial text, an event code and whether editing is allowed. In edit mode it shows
 * a TextInputLayout with a counter and validation, plus a menu action that submits. Otherwise it
 * shows the initial text read-only and adds no menu action. A valid submission is sent two ways:
 * posted on RxBus under the event code, and returned as EXTRA_INPUT_ACTIVITY_RESULT.
 */
package com.jalnomex.kfx.base.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.jalnomex.kfx.base.R;
import com.jalnomex.kfx.core.util.ToastUtils;
import com.jalnomex.kfx.core.util.loading.RxBus;
import com.jalnomex.kfx.core.view.activity.BaseActivity;

/**
 * 文本输入页面
 */
@Route(path = "/base/text_input")
public class TextInputActivity extends BaseActivity {

    /**
     * Minimum length; the default 0 disables the minimum check in submitInput.
     */
    private int minInputLength;
    /**
     * Default 140; a value of 0 or less turns off both the counter and the maximum check.
     */
    private int maxInputLength;
    /**
     * InputType applied to the field; it also selects the wording of the too-short error and
     * whether password masking is set up.
     */
    private int keyboardInputType;
    /**
     * RxBus event code used when posting the submitted text; defaults to 0.
     */
    private int eventCode;
    private int editRequestCode;

    private String inputHint;
    private String defaultContent;
    private String pageHint;
    private String pageTitle;
    private String menuTitle;

    private TextInputLayout inputLayout;
    private TextInputEditText inputEdit;

    /**
     * Defaults to true, so the screen is editable unless the extra says otherwise.
     */
    private boolean editMode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_input);

        minInputLength = getIntent().getIntExtra("EXTRA_MIN_INPUT_LENGTH", 0);
        maxInputLength = getIntent().getIntExtra("EXTRA_MAX_INPUT_LENGTH", 140);
        keyboardInputType = getIntent().getIntExtra("EXTRA_KEYBOARD_INPUT_TYPE", InputType.TYPE_CLASS_TEXT);
        inputHint = getIntent().getStringExtra("EXTRA_INPUT_HINT");
        pageHint = getIntent().getStringExtra("EXTRA_PAGE_HINT");
        pageTitle = getIntent().getStringExtra("EXTRA_PAGE_TITLE");
        menuTitle = getIntent().getStringExtra("EXTRA_MENU_TITLE");
        defaultContent = getIntent().getStringExtra("EXTRA_DEFAULT_INPUT_CONTENT");
        eventCode = getIntent().getIntExtra("EXTRA_EVENT_CODE", 0);
        editMode = getIntent().getBooleanExtra("EXTRA_EDIT_MODE", true);
        editRequestCode = getIntent().getIntExtra("EXTRA_EDIT_REQUEST_CODE", 0);

        showTitle(pageTitle, true);

        // setupInputLayout must run first, because setupInputContent uses inputLayout for
        // visibility and inside its text watcher.
        setupInputLayout();
        setupInputContent();
        showPageHint();
    }

    private void showPageHint() {
        TextView pageHintView = (TextView) findViewById(R.id.page_hint);
        if (pageHint == null) {
            pageHintView.setVisibility(View.GONE);
        } else {
            pageHintView.setText(pageHint);
        }
    }

    /**
     * A null initial content becomes "" so that setText and setSelection(length) work; the caret
     * starts at the end of the text.
     */
    private void setupInputContent() {
        if (defaultContent == null) {
            defaultContent = "";
        }

        inputEdit = (TextInputEditText) findViewById(R.id.input_edit_text);
        final TextView contentView = (TextView) findViewById(R.id.text_content);
        ToastUtils.showDebugToast(self(), "isEditable = " + editMode);
        if (editMode) {
            inputEdit.setVisibility(View.VISIBLE);
            inputLayout.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);

            inputEdit.setText(defaultContent);
            inputEdit.setSelection(defaultContent.length());
            inputEdit.setInputType(keyboardInputType);

            inputEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Any edit clears a validation error that submitInput has shown.
                    inputLayout.setErrorEnabled(false);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            runDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils.showSoftInput(inputEdit);
                }
            }, 500L);
            // Limits above 20 characters get a multi-line field: the default 140 is multi-line,
            // while a limit of 11 is single-line.
            if (maxInputLength > 20) {
                inputEdit.setSingleLine(false);
            } else {
                inputEdit.setSingleLine(true);
            }
            // When a password variation was requested, the type is replaced with a
            // visible-password text class and the characters are masked by
            // PasswordTransformationMethod instead.
            if (keyboardInputType == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    || keyboardInputType == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                inputEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        } else {
            // Read-only mode shows defaultContent as plain text; since no menu action is added in
            // this mode, nothing can be submitted.
            inputEdit.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(defaultContent);
        }
    }

    private void setupInputLayout() {
        inputLayout = (TextInputLayout) findViewById(R.id.input_edit_layout);
        // The counter shows only when a positive maximum is set.
        inputLayout.setCounterEnabled(maxInputLength > 0);
        inputLayout.setCounterMaxLength(maxInputLength);
        // Hint precedence: the explicit extra, else the input_format string filled with the page
        // title, else the generic input_content string.
        if (inputHint == null) {
            if (pageTitle == null) {
                inputHint = getString(R.string.input_content);
            } else {
                inputHint = String.format(getString(R.string.input_format), pageTitle);
            }
        }
        inputLayout.setHint(inputHint);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (editMode) {
            // The button label falls back to the ok string when no menu title was given.
            if (TextUtils.isEmpty(menuTitle)) {
                menuTitle = getString(R.string.ok);
            }
            menu.add(menuTitle)
                    .setShowAsActionFlags(2)
                    .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            submitInput();
                            // The keyboard is hidden after every tap, whether or not validation
                            // passed.
                            KeyboardUtils.hideSoftInput(self());
                            return true;
                        }
                    });
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Checks run in order: empty, too short, too long, and the first failing rule sets the error
     * and nothing is returned. Example: with a minimum of 6, input "abc" gets the too-short
     * message formatted with "6".
     */
    private void submitInput() {
        if (inputEdit != null) {
            String input = inputEdit.getText().toString();
            if (TextUtils.isEmpty(input)) {
                inputLayout.setErrorEnabled(true);
                inputLayout.setError(getString(R.string.input_null));
            } else if (minInputLength > 0 && input.length() < minInputLength) {
                inputLayout.setErrorEnabled(true);
                // Number and phone keyboards get the numeric wording of the too-short message; all
                // other types get the string wording.
                String error = (keyboardInputType == InputType.TYPE_CLASS_NUMBER
                        || keyboardInputType == InputType.TYPE_CLASS_PHONE) ?
                        getString(R.string.input_too_less_number_error)
                        : getString(R.string.input_too_less_string_error);
                error = String.format(error, String.valueOf(minInputLength));
                inputLayout.setError(error);
            } else if (maxInputLength > 0 && input.length() > maxInputLength) {
                // longer than allowed: nothing is submitted, the length and limit are shown
                inputLayout.setErrorEnabled(true);
                inputLayout.setError(input.length() + "/" + maxInputLength);
            } else {
                // The input is posted before the result is set and the screen finishes.
                RxBus.getInstance().postWithPayload(eventCode, input);
                Intent data = new Intent();
                data.putExtra("EXTRA_INPUT_ACTIVITY_RESULT", input);
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

}
