/*
 * Drives two screens from their start: the activity post form, whose start and end dates are
 * chosen by tapping the date dialog's wheels, and the merchant entry form. Robolectric draws no
 * frames, so tapOneBelow sends a tap and then steps the main looper and the wheel's scroll itself.
 * shownWheels and shown read the wheels, and pickNextAndConfirm uses them to move one item, read
 * the date and close the dialog. The first test checks that the picked dates reach the server
 * State unchanged and that the empty merchant form shows its hint. The second checks that turning
 * the year keeps the month and day.
 */
package com.jalnomex.kfx.community;

import static com.jalnomex.kfx.AppTestSupport.followNextActivity;
import static com.jalnomex.kfx.AppTestSupport.waitUntil;
import static com.jalnomex.kfx.community.ActivitiesTest.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.jalnomex.kfx.R;
import com.jalnomex.kfx.community.view.PostActivityFragment;
import com.jalnomex.kfx.core.app.VipcenterNavigationKt;
import com.jalnomex.kfx.core.model.entity.NeighboursEntity;
import com.jalnomex.kfx.core.util.loading.RxBus;
import com.jalnomex.kfx.core.widget.picker.pickerview.lib.WheelView;
import com.jalnomex.kfx.vipcenter.databinding.FragmentMerchantEnterBinding;
import com.jalnomex.kfx.vipcenter.view.MerchantEnterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubserver.State;
import stubserver.Table;

/**
 * Screens used from their start: an activity is posted with the dates picked on the date dialog's
 * wheels, and the merchant form submitted empty answers with its hint.
 */
@RunWith(RobolectricTestRunner.class)
public class PickedDatesAndEmptyFormTest {

    @Test
    public void datesPickedOnTheWheelsArePostedAndAnEmptyMerchantFormAnswersWithItsHint() {
        String publisher = CommunityTestSupport.newUser("Planner", CommunityTestSupport.LAT, CommunityTestSupport.LON);
        String n = CommunityTestSupport.neighbourhood(publisher, "Lake View", CommunityTestSupport.LAT, CommunityTestSupport.LON);
        State st = CommunityTestSupport.state();
        CommunityTestSupport.signIn(publisher);
        FragmentActivity post = (FragmentActivity) ActivitiesTest.openPostForm().get();
        PostActivityFragment form = fragment(post, PostActivityFragment.class);
        // The two RxBus posts carry the location from ActivitiesTest.here() and a neighbourhood
        // holding only the new id. The binding's userAddress and neighbours are awaited before
        // submitting.
        RxBus.getInstance().postWithPayload(22, ActivitiesTest.here());
        NeighboursEntity neighbourhood = new NeighboursEntity();
        neighbourhood.setId(n);
        RxBus.getInstance().postWithPayload(51, neighbourhood);
        form.getBinding().edActivityTitle.setText("Lantern walk");
        form.getBinding().edActivityContent.setText("Round the lake after dark");
        form.getBinding().setHint("1");

        // layoutSubmit opens the dialog for the start date and layoutContent the one for the end
        // date. The picked strings become the binding's titleText and contentText, as the asserts
        // show.
        form.getBinding().layoutSubmit.performClick();
        String start = pickNextAndConfirm(post);
        form.getBinding().layoutContent.performClick();
        String end = pickNextAndConfirm(post);
        assertEquals(start, form.getBinding().getTitleText());
        assertEquals(end, form.getBinding().getContentText());
        // A wheel was moved one item on, so the start date must differ from today's date.
        assertNotEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), start);

        waitUntil(() -> form.getBinding().getUserAddress() != null && form.getBinding().getNeighbours() != null, 5000);
        form.getBinding().btnSubmit.performClick();
        JsonObject[] posted = new JsonObject[1];
        waitUntil(() -> {
            synchronized (st) {
                // The posted activity is looked up in State by its title, under the lock, and kept
                // in the one-element array so the lambda can hand it out.
                return (posted[0] = st.activities.first(a -> Table.s(a, "activityTitle").equals("Lantern walk"))) != null;
            }
        }, 10000);
        // startTime and endTime are stored as the same dash-joined text the wheels showed.
        assertEquals(start, Table.s(posted[0], "startTime"));
        assertEquals(end, Table.s(posted[0], "endTime"));

        // the merchant form, submitted before anything is filled in, asks for the missing details
        VipcenterNavigationKt.toSeller(post, "0");
        // toSeller starts the merchant page from the post activity, and followNextActivity takes
        // it from there.
        Activity page = followNextActivity(post, 10_000);
        // The fragment, and later its view, appear only after the activity starts, so both are
        // awaited before the binding is used.
        waitUntil(() -> fragment((FragmentActivity) page, MerchantEnterFragment.class) != null
                && fragment((FragmentActivity) page, MerchantEnterFragment.class).getView() != null, 10_000);
        FragmentMerchantEnterBinding b = fragment((FragmentActivity) page, MerchantEnterFragment.class).getBinding();
        b.sureSubmitText.performClick();
        waitUntil(() -> page.getString(R.string.merchant_enter_hint_text).equals(ShadowToast.getTextOfLatestToast()), 5_000);
    }

    @Test
    public void turningTheYearKeepsThePickedMonthAndDay() {
        String publisher = CommunityTestSupport.newUser("Turner", CommunityTestSupport.LAT, CommunityTestSupport.LON);
        CommunityTestSupport.signIn(publisher);
        FragmentActivity post = (FragmentActivity) ActivitiesTest.openPostForm().get();
        PostActivityFragment form = fragment(post, PostActivityFragment.class);
        form.getBinding().layoutSubmit.performClick();
        List<WheelView> wheels = shownWheels(post);
        // the range starts today and ends a year on, so the year wheel can turn once
        String monthDay = shown(wheels.get(1)) + "-" + shown(wheels.get(2));
        WheelView year = wheels.get(0);
        // Turns the year wheel one item on, then compares the month and day with the ones read
        // before the turn.
        tapOneBelow(year);
        waitUntil(() -> year.getCurrentItem() == 1, 5000);
        assertEquals(monthDay, shown(wheels.get(1)) + "-" + shown(wheels.get(2)));
    }

    /** Waits for the date dialog to be laid out and answers its shown wheels, from year on. */
    private static List<WheelView> shownWheels(Activity page) {
        ViewGroup[] picker = new ViewGroup[1];
        // The dialog has zero height until it is laid out, so the wheels are read and tapped only
        // once it has a size.
        waitUntil(() -> (picker[0] = page.getWindow().getDecorView().findViewById(R.id.timepicker)) != null
                && picker[0].getHeight() > 0, 5000);
        List<WheelView> wheels = new ArrayList<>();
        for (int i = 0; i < picker[0].getChildCount(); i++) {
            View child = picker[0].getChildAt(i);
            // Hidden wheels are left out, so the list keeps the visible wheels in the order they
            // sit in the picker.
            if (child instanceof WheelView && child.getVisibility() == View.VISIBLE) {
                wheels.add((WheelView) child);
            }
        }
        return wheels;
    }

    /**
     * Taps the open date dialog's lowest wheel that can move on (day, else month, else year) one
     * item further, confirms, and answers the date the wheels showed (yyyy-MM-dd).
     */
    private static String pickNextAndConfirm(Activity page) {
        List<WheelView> wheels = shownWheels(page);
        assertEquals(3, wheels.size());
        // Walks from the last wheel back and moves only the first one that can move. For example,
        // with the day on its last item, the month moves instead.
        for (int i = wheels.size() - 1; i >= 0; i--) {
            WheelView wheel = wheels.get(i);
            int current = wheel.getCurrentItem();
            // A wheel can move on only while its current item is not the adapter's last.
            if (current < wheel.getAdapter().getItemsCount() - 1) {
                tapOneBelow(wheel);
                // current is a local that does not change, so the lambda can compare against it.
                waitUntil(() -> wheel.getCurrentItem() == current + 1, 5000);
                break;
            }
        }
        // The date is read before confirming, from the year, month and day wheels joined with
        // dashes.
        String picked = shown(wheels.get(0)) + "-" + shown(wheels.get(1)) + "-" + shown(wheels.get(2));
        page.getWindow().getDecorView().findViewById(R.id.btnSubmit).performClick();
        // the dialog slides out and leaves the window
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return picked;
    }

    private static String shown(WheelView wheel) {
        return String.valueOf(wheel.getAdapter().getItem(wheel.getCurrentItem()));
    }

    /** A tap one item below the middle of the wheel; the wheel turns that item into the middle. */
    private static void tapOneBelow(WheelView wheel) {
        // Takes one item's height as 18sp in pixels times 2.2, rounded. At a density scale of 1
        // that is round(39.6) = 40, so the tap lands 40 pixels below the centre.
        float item = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                wheel.getResources().getDisplayMetrics()) * 2.2f);
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f + item;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point, which the wheel handles as a tap on that
        // item.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        wheel.dispatchTouchEvent(down);
        wheel.dispatchTouchEvent(up);
        // The obtained events are recycled once they have been dispatched.
        down.recycle();
        up.recycle();
        // Robolectric draws no frames, so the frames of the wheel's turn are run here
        for (int i = 0; i < 20; i++) {
            // Twenty steps of 20 ms advance 400 ms of looper time, and computeScroll after each
            // step moves the wheel's scroll along.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            wheel.computeScroll();
        }
    }
}
