/*
 * Drives the text input screen with a length range of 3 to 10 and event code 9901. open starts it
 * with those extras and a chosen keyboard type. submit enters text and invokes the confirm menu
 * item. error reads the message under the field. An accepted text is both set as the result and
 * posted on the RxBus with the event code. Refused texts leave the screen open with an error.
 */
package com.jalnomex.kfx.base.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.view.menu.MenuItemImpl;
import android.text.InputType;
import android.widget.EditText;

import com.jalnomex.kfx.base.BaseTestSupport;
import com.jalnomex.kfx.base.R;
import com.jalnomex.kfx.core.util.loading.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Text input (/base/text_input): the length checks in order, the text handed back and posted. */
@RunWith(RobolectricTestRunner.class)
public class TextInputTest {

    private Activity open(int keyboard) {
        Intent extras = new Intent();
        extras.putExtra("EXTRA_PAGE_TITLE", "Nick name");
        extras.putExtra("EXTRA_MIN_INPUT_LENGTH", 3);
        extras.putExtra("EXTRA_MAX_INPUT_LENGTH", 10);
        extras.putExtra("EXTRA_EVENT_CODE", 9901);
        extras.putExtra("EXTRA_KEYBOARD_INPUT_TYPE", keyboard);
        // The activity is started by class name through the base module's helper rather than
        // through the router.
        return BaseTestSupport.start("com.jalnomex.kfx.base.view.activity.TextInputActivity", extras);
    }

    private static void submit(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.input_edit_text)).setText(text);
        ((MenuItemImpl) shadowOf(activity).getOptionsMenu().getItem(0)).invoke();
        // Idling the main looper lets any posted validation or finish run before the test checks
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CharSequence error(Activity activity) {
        return ((TextInputLayout) activity.findViewById(R.id.input_edit_layout)).getError();
    }

    @Test
    public void aTextOfAllowedLengthIsHandedBackAndPosted() {
        List<Object> posted = new ArrayList<>();
        // The subscription is made before the screen opens so the post on submit is not missed;
        // the filter keeps only code 9901.
        RxBus.getInstance().getObservable().filter(e -> e.getCode() == 9901).subscribe(e -> posted.add(e.getPayload()));
        Activity input = open(InputType.TYPE_CLASS_TEXT);

        // "Jade" has 4 characters, within 3 to 10.
        submit(input, "Jade");

        assertTrue(input.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        assertEquals("Jade", shadowOf(input).getResultIntent().getStringExtra("EXTRA_INPUT_ACTIVITY_RESULT"));
        assertEquals(1, posted.size());
        assertEquals("Jade", posted.get(0));
    }

    @Test
    public void emptyShortAndLongTextsAreRefused() {
        Activity input = open(InputType.TYPE_CLASS_TEXT);

        // The empty check comes first, with its own message.
        submit(input, "");
        assertEquals(input.getString(R.string.input_null), error(input).toString());

        // Two characters are under the minimum of 3, and the message is formatted with that
        // minimum.
        submit(input, "ab");
        assertEquals(String.format(input.getString(R.string.input_too_less_string_error), "3"), error(input).toString());

        // Eleven characters exceed the maximum of 10; only the screen staying open is checked.
        submit(input, "abcdefghijk");
        assertFalse(input.isFinishing());

        Activity number = open(InputType.TYPE_CLASS_NUMBER);
        submit(number, "12");
        // With the number keyboard the same short input gets the number form of the message.
        assertEquals(String.format(number.getString(R.string.input_too_less_number_error), "3"), error(number).toString());
        assertFalse(number.isFinishing());
    }
}
