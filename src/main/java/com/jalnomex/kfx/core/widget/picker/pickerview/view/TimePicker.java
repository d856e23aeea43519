/*
 * Keeps one selected Calendar and mirrors it into up to five wheels. refresh rebuilds the string
 * lists of the wheels the type uses from the range and the selection. When a wheel comes to rest,
 * readWheels turns the wheel indexes back into a date, clampSelection pulls it into the range, and
 * a year or month change rebuilds the lists. Setting the range or a date follows the same
 * clamp-then-refresh order, and getTime reads the wheels again before formatting so it returns
 * what is shown.
 */
package com.jalnomex.kfx.core.widget.picker.pickerview.view;

import android.view.View;

import com.jalnomex.kfx.core.widget.picker.pickerview.adapter.ArrayWheelAdapter;
import com.jalnomex.kfx.core.widget.picker.pickerview.lib.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Date and time wheels over the WheelViews found in the given view (in layout order: year,
 * month, day, hour, minute). The type picks the columns: 0 all five, 1 year-month-day,
 * 2 hour-minute, 3 month-day-hour-minute, 4 year-month, 5 one day of the next 30 days (from
 * today) with hour and minute. Unused wheels are hidden; fields without a wheel come from the
 * default date. The selection is read back with getTime() in DATE_FORMAT.
 */
public class TimePicker {

    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    /**
     * Column indexes into wheels and into each row of COLUMNS.
     */
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4;
    private static final int DAYS_AHEAD = 30;
    /**
     * One row per type, in the order of the class comment; true marks a column the type shows.
     */
    private static final boolean[][] COLUMNS = {
            {true, true, true, true, true},
            {true, true, true, false, false},
            {false, false, false, true, true},
            {false, true, true, true, true},
            {true, true, false, false, false},
            {false, false, true, true, true},
    };

    private final int type;
    private final WheelView[] wheels = new WheelView[5];
    /**
     * Range bounds as year, 1-based month and day, inclusive at both ends.
     */
    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private final Calendar defaultDate = Calendar.getInstance();
    /** The selected date; always kept within the range. */
    private final Calendar selected = Calendar.getInstance();
    /** Type 5: the first of the 30 days offered. */
    private final Calendar firstDay = Calendar.getInstance();

    public TimePicker(View view, int type) {
        // An unknown type falls back to 0, all five columns.
        this.type = type >= 0 && type < COLUMNS.length ? type : 0;
        List<WheelView> found = new ArrayList<>();
        OptionsPickerView.collectWheels(view, found);
        boolean[] used = COLUMNS[this.type];
        // With five or more wheels, the first five become year to minute whatever the type. With
        // fewer, they go to the type's used columns in order, e.g. two wheels for type 2 become
        // hour and minute.
        if (found.size() >= 5) {
            for (int i = 0; i < 5; i++) {
                wheels[i] = found.get(i);
            }
        } else {
            int next = 0;
            for (int i = 0; i < 5 && next < found.size(); i++) {
                if (used[i]) {
                    wheels[i] = found.get(next++);
                }
            }
        }
        for (int i = 0; i < 5; i++) {
            if (wheels[i] == null) {
                continue;
            }
            // Wheels the type does not use are hidden with GONE, so they take no space.
            wheels[i].setVisibility(used[i] ? View.VISIBLE : View.GONE);
            final int column = i;
            wheels[i].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    onWheelSelected(column);
                }
            });
        }
        // Seconds and milliseconds are zeroed, since no wheel sets them and getTime does not show
        // them.
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        refresh();
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) {
            if (wheel != null) {
                wheel.setCyclic(cyclic);
            }
        }
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
        // Clamped before refreshing, so the wheel lists are built around a date inside the new
        // range.
        clampSelection();
        refresh();
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
        clampSelection();
        refresh();
    }

    /** Selects the given time (kept within the range). */
    public void setDate(long millis) {
        selected.setTimeInMillis(millis);
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        clampSelection();
        refresh();
    }

    /** The date that gives the fields without a wheel; it is also selected. */
    public void setDefaultDate(long millis) {
        defaultDate.setTimeInMillis(millis);
        // Also makes this day the first of the 30 offered by type 5.
        firstDay.setTimeInMillis(millis);
        setDate(millis);
    }

    /** The selected date and time, formatted with DATE_FORMAT. */
    public String getTime() {
        readWheels();
        return DATE_FORMAT.format(selected.getTime());
    }

    // range

    private static int key(int year, int month, int day) {
        // Packs a date into one comparable int, e.g. 2024-03-05 becomes 20240305; month and day
        // stay below 100, so the order holds.
        return year * 10000 + month * 100 + day;
    }

    /**
     * Compares only the date, not the time. A date before the start becomes the start day and one
     * after the end becomes the end day, keeping the time.
     */
    private void clampSelection() {
        int y = selected.get(Calendar.YEAR), m = selected.get(Calendar.MONTH) + 1, d = selected.get(Calendar.DAY_OF_MONTH);
        int k = key(y, m, d);
        if (k < key(startYear, startMonth, startDay)) {
            setYmd(startYear, startMonth, startDay);
        } else if (k > key(endYear, endMonth, endDay)) {
            setYmd(endYear, endMonth, endDay);
        }
    }

    private void setYmd(int year, int month, int day) {
        // The day is moved to 1 first so that changing year and month cannot roll over: going from
        // Jan 31 to February would otherwise land in March.
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(Calendar.YEAR, year);
        selected.set(Calendar.MONTH, month - 1);
        // The day is cut to the month's length, e.g. day 31 in April 2023 becomes 30.
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /**
     * Only the start year cuts the months from below; other years start at month 1.
     */
    private int monthMin(int year) {
        return year == startYear ? startMonth : 1;
    }

    private int monthMax(int year) {
        return year == endYear ? endMonth : 12;
    }

    private int dayMin(int year, int month) {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int dayMax(int year, int month) {
        // A cleared calendar set to the first of the month, so the month's length does not depend
        // on the current day.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The end day limits only the end month, and never goes past the month's length.
        return year == endYear && month == endMonth ? Math.min(endDay, max) : max;
    }

    // wheels

    private static List<String> numbers(int from, int to, boolean twoDigits) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Two-digit items are zero-padded with Locale.US so they use ASCII digits: 5 becomes
            // 05.
            list.add(twoDigits ? String.format(Locale.US, "%02d", i) : String.valueOf(i));
        }
        return list;
    }

    private void setWheel(int column, List<String> items, int selectedIndex) {
        WheelView wheel = wheels[column];
        // Wheels the type does not show are never given items, so they keep their old adapter.
        if (wheel == null || !COLUMNS[type][column]) {
            return;
        }
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
        // setCurrentItem clamps the index, so an index outside the new list lands on its first or
        // last item.
        wheel.setCurrentItem(selectedIndex);
    }

    /** Rebuilds every wheel from the range and the selection. */
    private void refresh() {
        int y = selected.get(Calendar.YEAR);
        int m = selected.get(Calendar.MONTH) + 1;
        int d = selected.get(Calendar.DAY_OF_MONTH);
        setWheel(YEAR, numbers(startYear, endYear, false), y - startYear);
        // Months start at monthMin for the selected year, so the index is the month minus that
        // value. With start 2020-05 and July 2020 selected, the list is 05 to 12 and the index is
        // 2.
        setWheel(MONTH, numbers(monthMin(y), monthMax(y), true), m - monthMin(y));
        if (type == 5) {
            List<String> days = new ArrayList<>();
            DateFormat format = new SimpleDateFormat(
                    android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMdEEE"),
                    Locale.getDefault());
            // Works on a copy so firstDay itself never moves; each pass formats one day and then
            // adds a day.
            Calendar c = (Calendar) firstDay.clone();
            int selectedIndex = 0;
            for (int i = 0; i < DAYS_AHEAD; i++) {
                // Matches on year and day of year; a selection outside the 30 days leaves index 0.
                if (c.get(Calendar.YEAR) == y && c.get(Calendar.DAY_OF_YEAR) == selected.get(Calendar.DAY_OF_YEAR)) {
                    selectedIndex = i;
                }
                days.add(format.format(c.getTime()));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
            setWheel(DAY, days, selectedIndex);
        } else {
            setWheel(DAY, numbers(dayMin(y, m), dayMax(y, m), true), d - dayMin(y, m));
        }
        // Hour and minute items equal their values, so each value is its own index.
        setWheel(HOUR, numbers(0, 23, true), selected.get(Calendar.HOUR_OF_DAY));
        setWheel(MINUTE, numbers(0, 59, true), selected.get(Calendar.MINUTE));
    }

    private int current(int column) {
        WheelView wheel = wheels[column];
        // Returns -1 for a column without a wheel or not used by the type; readWheels then takes a
        // fallback.
        return wheel == null || !COLUMNS[type][column] ? -1 : wheel.getCurrentItem();
    }

    /** Copies the wheels into the selection; fields without a wheel come from the default date. */
    private void readWheels() {
        // the month and day wheels still show the lists built for the previous selection
        int shownY = selected.get(Calendar.YEAR), shownM = selected.get(Calendar.MONTH) + 1;
        // The year wheel lists years from startYear on, so its index is an offset from startYear.
        int y = current(YEAR) >= 0 ? startYear + current(YEAR) : defaultDate.get(Calendar.YEAR);
        int m = current(MONTH) >= 0 ? monthMin(shownY) + current(MONTH) : defaultDate.get(Calendar.MONTH) + 1;
        // Missing hour and minute wheels give 0.
        int hour = current(HOUR) >= 0 ? current(HOUR) : 0;
        int minute = current(MINUTE) >= 0 ? current(MINUTE) : 0;
        if (type == 5) {
            Calendar c = (Calendar) firstDay.clone();
            // The type 5 day is firstDay plus the wheel index, and a missing day wheel gives
            // firstDay itself; the start and end dates are not applied here.
            c.add(Calendar.DAY_OF_MONTH, Math.max(0, current(DAY)));
            selected.setTimeInMillis(c.getTimeInMillis());
        } else {
            // Type 4 has no day wheel and takes day 1; other types without a day wheel take the
            // default date's day. setYmd then cuts the day to the month's length.
            int d = current(DAY) >= 0 ? dayMin(shownY, shownM) + current(DAY) : (type == 4 ? 1 : defaultDate.get(Calendar.DAY_OF_MONTH));
            setYmd(y, m, d);
        }
        selected.set(Calendar.HOUR_OF_DAY, hour);
        selected.set(Calendar.MINUTE, minute);
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
    }

    private void onWheelSelected(int column) {
        // Clamping after reading keeps a date picked next to the range's edge inside it. With
        // start 2020-05-10 and 2020-06-03 selected, turning the month back to 05 reads 2020-05-03,
        // which becomes 2020-05-10.
        readWheels();
        clampSelection();
        if (column == YEAR || column == MONTH) {
            // the months and days offered depend on the year and month
            refresh();
        }
    }
}
