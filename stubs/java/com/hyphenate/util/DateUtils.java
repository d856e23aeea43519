// Stands in for the Hyphenate (EaseMob) IM SDK: date formatting for message lists.
package com.hyphenate.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * A short time stamp relative to today: the time of day for today, "yesterday" and the time
     * for yesterday, month and day plus time within this year, and the full date otherwise.
     * Chinese wording under a Chinese default locale, English otherwise.
     */
    public static String getTimestampString(Date date) {
        boolean zh = "zh".equals(Locale.getDefault().getLanguage());
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        String pattern;
        if (sameDay(then, now)) {
            pattern = "HH:mm";
        } else if (sameDay(then, yesterday)) {
            pattern = zh ? "昨天 HH:mm" : "'Yesterday' HH:mm";
        } else if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            pattern = zh ? "M月d日 HH:mm" : "MMM d HH:mm";
        } else {
            pattern = zh ? "yyyy年M月d日 HH:mm" : "MMM d yyyy HH:mm";
        }
        return new SimpleDateFormat(pattern, zh ? Locale.CHINA : Locale.ENGLISH).format(date);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
