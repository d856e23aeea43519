/*
 * Static string helpers shared across the app: resource lookups through the application context,
 * date and duration formatting, money formatting and yuan-to-fen conversion, masking of phone
 * numbers and IDs, HTML text extraction, index-to-name mapping, and builders for messages and a
 * payment JSON. getString and getStringArray2 read from BaseAppKt.getApplication() and fall back
 * to empty values when it is null. Loading the class also loads the native kfx library behind
 * getSecretKey. Many of the parsers swallow bad input and return a fallback such as "", "-" or 0,
 * while yuanToFen, parseDuration and normalizeCurrency let exceptions through.
 */
package com.jalnomex.kfx.core.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.ArrayRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.app.BaseAppKt;
import com.jalnomex.kfx.core.model.entity.VoucherEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.wordpress.android.util.AppLog;

public class StringUtils {

    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static final String DATE_PATTERN = "yyyy-MM-dd";

    private static final long MINUTE_MILLIS = 60000;

    private static final long HOUR_MILLIS = 3600000;

    private static final long DAY_MILLIS = 86400000;

    /**
     * 31 days in milliseconds (86,400,000 × 31).
     */
    private static final long MONTH_MILLIS = 2678400000L;

    /**
     * 372 days in milliseconds, that is twelve 31-day months.
     */
    private static final long LONG_PERIOD_MILLIS = 32140800000L;

    /**
     * This value is read once, when the class loads. If the application isn't set yet, getString
     * gives "" and the field keeps "" for the rest of the process.
     */
    public static final String TIME_PATTERN = getString(R.string.time_pattern1);

    static {
        // Runs on first use of the class, after TIME_PATTERN is set. If the library is missing,
        // class initialisation fails, and every method of this class fails with it.
        System.loadLibrary("kfx");
    }

    public static boolean isEmpty(CharSequence charSequence) {
        return TextUtils.isEmpty(charSequence);
    }

    public static String getString(@StringRes int resId) {
        Context context = BaseAppKt.getApplication();
        if (context == null) return "";
        return context.getString(resId);
    }

    public static String getStringById(@StringRes int resId) {
        return getString(resId);
    }

    /**
     * Returns an empty array, not null, when no application is set.
     */
    public static String[] getStringArray2(@ArrayRes int arrayResId) {
        Context context = BaseAppKt.getApplication();
        if (context == null) return new String[0];
        return context.getResources().getStringArray(arrayResId);
    }

    /**
     * Drops the last character from saveAddr when it contains 县, otherwise from addr. For example
     * ("abc", "xyz") gives "ab", and a saveAddr of "A县" gives "A". The chosen string must be
     * non-empty, or substring throws.
     */
    public static String trimLastChar(String addr, String saveAddr) {
        String addr2 = "";
        if (saveAddr.contains("县")) {
            addr2 = saveAddr.substring(0, saveAddr.length() - 1);
        } else {
            addr2 = addr.substring(0, addr.length() - 1);
        }
        return addr2;
    }

    /**
     * Formats the current time in the device's default time zone and locale.
     */
    public static String formatCurrentDate(String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date date = new Date();
        return simpleDateFormat.format(date);
    }

    @SuppressLint("SimpleDateFormat")
    public static String convertDate(String source, String sourcePattern, String newPattern) {
        String result = "";
        try {
            SimpleDateFormat sourceFormat = new SimpleDateFormat(sourcePattern);
            Date sourceDate = TimeUtils.string2Date(source, sourceFormat);
            SimpleDateFormat destFormat = new SimpleDateFormat(newPattern);
            result = destFormat.format(sourceDate);
        } catch (Exception ignored) {
        }
        return result;
    }

    public static String formatDate(String originDate, String destinationDateFormat) { // original date format is fixed as DATE_TIME_PATTERN
        return convertDate(originDate, DATE_TIME_PATTERN, destinationDateFormat);
    }

    /**
     * Same as formatDate, so the input must also be in DATE_TIME_PATTERN.
     */
    public static String formatTime(String originDate, String destinationDateFormat) {
        return formatDate(originDate, destinationDateFormat);
    }

    /**
     * A countdown "days:hours:minutes[:seconds]" in milliseconds, e.g. "1:2:30:0" gives
     * 95,400,000. Null or unreadable text gives 0.
     */
    public static long countTimeStringToLong(String countDown) {
        if (TextUtils.isEmpty(countDown)) {
            return 0L;
        }
        String[] parts = countDown.trim().split(":");
        long[] unitMillis = {DAY_MILLIS, HOUR_MILLIS, MINUTE_MILLIS, 1000L};
        long millis = 0L;
        try {
            // Parts beyond the fourth are ignored. Fewer parts are filled from days downward, so
            // "2" means two days, not two seconds.
            for (int i = 0; i < parts.length && i < unitMillis.length; i++) {
                millis += Long.parseLong(parts[i].trim()) * unitMillis[i];
            }
        } catch (NumberFormatException e) {
            return 0L;
        }
        // Negative parts can push the sum below zero, so the result is clamped to 0.
        return Math.max(millis, 0L);
    }

    /**
     * Returns null when the text doesn't match pattern. SimpleDateFormat is lenient by default, so
     * out-of-range fields such as month 13 roll over instead of failing.
     */
    public static Date parseDate(String date, String pattern) {
        DateFormat df = new SimpleDateFormat(pattern);
        Date d = null;
        try {
            d = df.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    public static String formatRelativeTime(String date, String pattern) {
        Date date1 = parseDate(date, pattern);
        // older than one day (but not exactly one) keeps the input text
        String hehe = date;
        if (date1 == null) {
            hehe = "Unknown";
        } else {
            // Age in milliseconds. A date in the future gives a negative age, which falls through
            // to "刚刚".
            long time = (new Date()).getTime() - date1.getTime();
            // Example ages: 30 hours gives "1天前", while 50 hours keeps the input text; 150 minutes
            // gives "2个小时前"; 5 minutes gives "5分钟前"; one minute or less gives "刚刚".
            if (time > 1 * DAY_MILLIS) {
                long day = time / DAY_MILLIS;
                if (day == 1) {
                    hehe = day + "天前";
                }
            } else if (time > HOUR_MILLIS) {
                hehe = time / HOUR_MILLIS + "个小时前";
            } else if (time > MINUTE_MILLIS) {
                hehe = time / MINUTE_MILLIS + "分钟前";
            } else {
                hehe = "刚刚";
            }
        }
        return hehe;
    }

    /**
     * Truncates to the largest unit reached. For example, 90 minutes (5,400,000 ms) gives "1" plus
     * the hour string, and anything under a minute gives "".
     */
    public static String formatDuration(long duration) {
        String dura;
        if (duration < MINUTE_MILLIS) {//eliminate duration smaller than 1min
            dura = "";
        } else if (duration < HOUR_MILLIS) {
            duration = duration / MINUTE_MILLIS;
            dura = duration + getString(R.string.minute);
        } else if (duration < DAY_MILLIS) {
            duration = duration / HOUR_MILLIS;
            dura = duration + getString(R.string.hour);
        } else {
            duration = duration / DAY_MILLIS;
            dura = duration + getString(R.string.day);
        }
        return dura;
    }

    public static <T> String joinList(List<T> list, Converter2<T> converter) {
        return joinList(list, converter, ",");
    }

    /**
     * Null or empty converted strings are skipped without leaving an empty slot, so the separator
     * only goes between kept items. For example, items converting to "a", "" and "b" give "a,b". A
     * null or empty list gives "".
     */
    public static <T> String joinList(List<T> list, Converter2<T> converter, String split) {
        String str = "";
        if (list != null && list.size() != 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                String string = converter.convert(list.get(i));
                if (!TextUtils.isEmpty(string)) {
                    if (builder.length() > 0) {
                        builder.append(split);
                    }
                    builder.append(string);
                }
            }
            str = builder.toString();
        }
        return str;
    }

    /**
     * Reads the asset line by line and ends every line with '\n', so a file with no final newline
     * gains one and "\r\n" endings become "\n". Returns null if opening or reading fails; the
     * stream is closed either way.
     */
    public static String readAsset(Context context, String path) {
        InputStream inputStream = null;
        String file = null;
        try {
            inputStream = context.getAssets().open(path);
            InputStreamReader in = new InputStreamReader(inputStream);
            StringBuilder buf = new StringBuilder();
            BufferedReader reader = new BufferedReader(in);
            String str;
            str = reader.readLine();
            while (str != null) {
                buf.append(str);
                buf.append('\n');
                str = reader.readLine();
            }
            file = buf.toString();
        } catch (IOException e) {
            AppLog.e(AppLog.T.EDITOR, "Unable to load editor HTML (is the assets symlink working?): " + e.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return file;
    }

    /**
     * Returns "" if parsing throws, and null when no matching leaf exists, since findFirstText's
     * null is passed straight through. Only leaves count, so "<p>a<b>b</b></p>" yields null: the p
     * has a child and is never checked itself, and b isn't in the list.
     */
    public static String extractText(String html) {
        String text = "";
        try {
            // html of the first leaf element whose tag is in the list
            Document doc = Jsoup.parseBodyFragment(html);
            List<String> tags = PinyinSortUtils.toArrayList(new String[]{"p", "h1", "h2", "h3", "h4", "h5", "h6", "a", "div"});

            text = findFirstText(doc.body(), tags);
        } catch (Exception e) {
        }
        return text;
    }

    /**
     * Walks depth-first in document order and stops at the first hit. An element with children is
     * never returned itself, and html() gives its inner HTML rather than plain text.
     */
    private static String findFirstText(Element element, List<String> tags) {
        Elements children = element.children();
        if (children.size() == 0) {
            if (tags.contains(element.tag().getName())) {
                return element.html();
            }
            return null;
        } else {
            for (int i = 0; i < children.size(); i++) {
                String text = findFirstText(children.get(i), tags);
                if (text != null) {
                    return text;
                }
            }
            return null;
        }
    }

    /**
     * dayOfWeek is 1-based into R.array.week_days, so 1 picks the array's first entry; values
     * outside 1..7 give "".
     */
    public static String getWeekDayName(int dayOfWeek) {
        String day = "";
        if (dayOfWeek >= 1 && dayOfWeek <= 7) {
            day = BaseAppKt.getApplication().getResources().getStringArray(R.array.week_days)[dayOfWeek - 1];
        }
        return day;
    }

    public static String toWeekDayNames(String dayOfWeeks) {
        return toWeekDayNames(dayOfWeeks, ",");
    }

    /**
     * split is a regex for String.split, so a separator such as "." or "|" must be escaped. A null
     * input or any non-number entry makes the whole result "". For example, "1,3" gives the first
     * and third short names joined by ",".
     */
    public static String toWeekDayNames(String dayOfWeeks, String split) {
        String formatted = "";
        try {
            String[] s = dayOfWeeks.split(split);
            formatted = mapToNames(s,R.array.week_days_for_short);
        } catch (Exception e) {

        }
        return formatted;
    }

    /**
     * Works like toWeekDayNames with any array. For example, "2|1" split by "\\|" gives the
     * array's second and first names, joined with ",".
     */
    public static String splitToNames(String name, String split, @ArrayRes int word_id) {
        String formatted = "";
        try {
            String[] s = name.split(split);
            formatted = mapToNames(s, word_id);
        } catch (Exception e) {

        }
        return formatted;
    }
    /**
     * Each entry is a number, 1 for the array's first name (as in getWeekDayName); numbers outside
     * the resource array are dropped and a non-number throws. The output is always joined
     * with ",", whatever separator was used to split the input.
     */
    public static String mapToNames(String[] dayOfWeeks, @ArrayRes int arrayId) {
        String[] names = getStringArray2(arrayId);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < dayOfWeeks.length; i++) {
            // trim lets entries such as " 2" parse; a non-number throws NumberFormatException to
            // the caller.
            int index = Integer.parseInt(dayOfWeeks[i].trim()) - 1;
            if (index >= 0 && index < names.length) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(names[index]);
            }
        }
        return sb.toString();
    }

    public static String formatMoney(String data) {
        return formatMoney(data, true);
    }

    /**
     * Unparsable or null text gives "-". The text is taken as a plain amount, not in hundredths.
     */
    public static String formatMoney(String data, boolean showCents) {
        String formatted = "-";
        try {
            BigDecimal number = new BigDecimal(data);
            formatted = formatMoney(number, showCents);
        } catch (Exception e) {
        }
        return formatted;
    }

    public static String formatMoney(double data) {
        return formatMoney(data, true);
    }

    /**
     * new BigDecimal(double) keeps the double's exact binary value, and the two-decimal pattern
     * rounds it back, so 0.1 prints as "0.10".
     */
    public static String formatMoney(double data, boolean showCents) {
        BigDecimal number = new BigDecimal(data);
        return formatMoney(number, showCents);
    }

    public static String formatMoney(BigDecimal number) {
        return formatMoney(number, true);
    }

    /**
     * The whole-number test compares the value with its intValue: 1234.5 always gets two decimals,
     * and 1234 without showCents gives "1,234". DecimalFormat rounds half-even and uses the
     * default locale's symbols.
     */
    public static String formatMoney(BigDecimal number, boolean showCents) {
        String pattern;
        int cents = number.intValue();
        boolean isInteger = (number.doubleValue() == cents);
        pattern = (showCents || !isInteger) ? ("#,##0.00") : ("#,##0");
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        return decimalFormat.format(number);
    }

    @SuppressLint("DefaultLocale")
    public static String formatMoney(Integer cents) {
        return formatMoney(Long.valueOf(cents.longValue()));
    }

    @SuppressLint("DefaultLocale")
    public static String formatMoney(Integer cents, boolean hideZero) {
        return formatMoney(Long.valueOf(cents.longValue()), hideZero);
    }

    @SuppressLint("DefaultLocale")
    public static String formatMoney(Long cents) {
        return formatMoney(cents, true);
    }

    @SuppressLint("DefaultLocale")
    public static String formatMoney(Long cents, boolean isShowCents) {
        if (cents == null) return "-";
        BigDecimal number = new BigDecimal(cents).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
        return formatMoney(number, isShowCents);
    }

    @SuppressLint("DefaultLocale")
    public static String formatMoney(BigInteger cents, boolean showCents) {
        if (cents == null) return "-";
        BigDecimal number = new BigDecimal(cents).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
        return formatMoney(number, showCents);
    }

    @SuppressLint("DefaultLocale")
    public static String formatIntegerMoney(String data) {
        return formatIntegerMoney(data, true);
    }

    @SuppressLint("DefaultLocale")
    public static String formatIntegerMoney(String data, boolean showCents) {
        String formatted;
        try {
            BigInteger number = new BigDecimal(data).toBigInteger();
            formatted = formatMoney(number, showCents);
        } catch (Exception e) {
            LogUtils.logError(e);
            formatted = "0";
        }
        return formatted;
    }

    /**
     * A reward, stored in hundredths, in whole units where possible: "1250" gives "12.50", "1200"
     * gives "12".
     */
    public static String formatReward(String reward) {
        return formatIntegerMoney(reward, false);
    }

    /** A price, stored in hundredths, as formatReward writes it. */
    public static String formatPrice(String price) {
        return formatIntegerMoney(price, false);
    }

    /** A number with grouping; without showDecimals a whole number has no decimals. */
    public static String formatNumber(String number, boolean showDecimals) {
        return formatMoney(number, showDecimals);
    }

    /**
     * With cap 100, a count of 42 gives "42", while 100 or more gives "99+".
     */
    public static String formatCappedCount(int count, int cap) {
        return count < cap ? String.valueOf(count) : String.valueOf(cap - 1 + "+");
    }

    // 将金额字符串元转成分
    public static String yuanToFen(String price) {
        String money = null;
        String sub = null;
        // The fraction length, counting the dot, sets the scale: "12" and "12." give "1200",
        // "12.5" gives "1250", and "12.34" gives "1234". More than two decimals returns null,
        // price must be non-null, and non-numeric text makes parseLong throw.
        if (price.contains(".")) {
            sub = price.substring(price.indexOf("."), price.length());
        }
        if (!price.contains(".")) {
            Long yuan = Long.parseLong(price);
            money = String.valueOf(yuan * 100);
        } else {
            assert sub != null;
            if (sub.length() == 1) {
                Long yuan = Long.parseLong(price.replace(".", ""));
                money = String.valueOf(yuan * 100);
            } else if (sub.length() == 2) {
                Long yuan = Long.parseLong(price.replace(".", ""));
                money = String.valueOf(yuan * 10);
            } else if (sub.length() == 3) {
                Long yuan = Long.parseLong(price.replace(".", ""));
                money = String.valueOf(yuan);
            }
        }
        return money;
    }

    /**
     * Only text that RegexUtils.isMobileSimple accepts is masked. Text shorter than 7 or rejected
     * by the check comes back unchanged, and null gives "". The first three and last four
     * characters stay, so an 11-digit number gets its middle four starred.
     */
    public static String maskMobile(String mobile) {
        if (mobile == null) {
            mobile = "";
        } else if (mobile.length() < 7) {
            // do nothing
        } else {
            if (RegexUtils.isMobileSimple(mobile)) {
                char[] chars = mobile.toCharArray();
                for (int i = 3; i < mobile.length() - 4; i++) {
                    chars[i] = '*';
                }
                mobile = new String(chars);
            }
        }
        return mobile;
    }

    /**
     * Same masking with no format check. Exactly 7 characters masks nothing, because the range
     * from 3 to length-4 is empty; 8 characters stars one.
     */
    public static String maskMiddle(String mobile) {
        if (mobile == null) {
            mobile = "";
        } else if (mobile.length() < 7) {
            // do nothing
        } else {
            char[] chars = mobile.toCharArray();
            for (int i = 3; i < mobile.length() - 4; i++) {
                chars[i] = '*';
            }
            mobile = new String(chars);
        }
        return mobile;
    }

    /**
     * Keeps only the first character: "abcd" gives "a***", "" stays "", and null gives "".
     */
    public static String maskAllButFirst(String identity) {
        if (identity == null) {
            identity = "";
        } else {
            char[] chars = identity.toCharArray();
            for (int i = 1; i < identity.length(); i++) {
                chars[i] = '*';
            }
            identity = new String(chars);
        }
        return identity;
    }

    public static String normalizeCurrency(String money) {
        String currencySymbol = NumberFormat.getCurrencyInstance(Locale.CHINA).getCurrency().getSymbol(Locale.CHINA);
        // Removes the Locale.CHINA currency symbol, commas, spaces, other whitespace and dots.
        // What remains must parse as a double or parseDouble throws, and it is then formatted with
        // the Locale.CHINA currency format.
        String numericString = money.replaceAll(String.format("[%s, \\s.]", currencySymbol), "");
        double parsed = Double.parseDouble(numericString);
        String formatted = NumberFormat.getCurrencyInstance(Locale.CHINA).format((parsed / 1.0));
        int yuan = (int) (parsed * 100);
        return formatted;
    }

    /**
     * Follows the same rules and gives the same results as yuanToFen for every input.
     */
    public static String yuanToFenStrict(String price) {
        String money = null;
        String sub = null;
        if (price.contains(".")) {
            sub = price.substring(price.indexOf("."), price.length());
        }
        if (!price.contains(".")) {
            Long yuan = Long.parseLong(price);
            money = String.valueOf(yuan * 100);
        } else if (sub.length() == 1) {
            Long yuan = Long.parseLong(price.replace(".", ""));
            money = String.valueOf(yuan * 100);
        } else if (sub.length() == 2) {
            Long yuan = Long.parseLong(price.replace(".", ""));
            money = String.valueOf(yuan * 10);
        } else if (sub.length() == 3) {
            Long yuan = Long.parseLong(price.replace(".", ""));
            money = String.valueOf(yuan);
        }
        return money;
    }

    /**
     * Expects "h:m:s"; "1:30:15" gives 5,415,000. Fewer than three parts throws
     * ArrayIndexOutOfBoundsException, extra parts are ignored, and unlike countTimeStringToLong
     * nothing is caught.
     */
    public static Long parseDuration(String duration) {
        String[] arr = duration.split(":");
        Long hour = Long.parseLong(arr[0]) * HOUR_MILLIS;
        Long min = Long.parseLong(arr[1]) * MINUTE_MILLIS;
        Long sec = Long.parseLong(arr[2]) * 1000;
        return hour + min + sec;
    }

    public static String buildWechatPayJson(VoucherEntity voucherEntity) {
        //格式要对照调起支付参数传递

        String partnerId = voucherEntity.getPartnerId();
        String prepayId = voucherEntity.getPrepayId();
        String nonceStr = voucherEntity.getNonceStr();
        String sign = voucherEntity.getSign();

        // Builds a flat JSON object of quoted string values in a fixed key order, with package
        // always "Sign=WXPay". A null getter value is written as the text null inside quotes.
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("\"appid\":\"").append(voucherEntity.getAppid()).append("\",");
        builder.append("\"partnerid\":\"").append(partnerId).append("\",");
        builder.append("\"prepayid\":\"").append(prepayId).append("\",");
        builder.append("\"noncestr\":\"").append(nonceStr).append("\",");
        builder.append("\"package\":\"").append("Sign=WXPay").append("\",");
        builder.append("\"timestamp\":\"").append(voucherEntity.getTimestamp()).append("\",");
        builder.append("\"sign\":\"").append(sign).append("\"");
        builder.append("}");
        return builder.toString();
    }

    /**
     * Maps one list item to its text for joinList; returning null or "" drops that item.
     */
    public interface Converter2<T> {
        String convert(T item);
    }

    /**
     * The type groups "1"/"2", "3"/"4", "5" and "6" each choose one phrase. A count of 1 gives the
     * bare phrase, 2 prefixes "2个人", and any other count, including 0, prefixes "等" plus the
     * count, so type "3" with 5 gives "等5个人评论了我". Other types give "", and a null typeStr throws.
     */
    public static String buildInteractionMessage(String typeStr, int count) {
        String message;
        if (typeStr.equals("1") || typeStr.equals("2")) {
            if (count == 1) {
                message = "赞了我";
            } else if (count == 2) {
                message = "2个人赞了我";
            } else {
                message = "等" + count + "个人赞了我";
            }
        } else if (typeStr.equals("3") || typeStr.equals("4")) {
            if (count == 1) {
                message = "评论了我";
            } else if (count == 2) {
                message = "2个人评论了我";
            } else {
                message = "等" + count + "个人评论了我";
            }
        } else if (typeStr.equals("5")) {
            if (count == 1) {
                message = "转发了我的新鲜事";
            } else if (count == 2) {
                message = "2个人转发了我的新鲜事";
            } else {
                message = "等" + count + "个人转发了我的新鲜事";
            }
        } else if (typeStr.equals("6")) {
            if (count == 1) {
                message = "转发了我的活动";
            } else if (count == 2) {
                message = "2个人转发了我的活动";
            } else {
                message = "等" + count + "个人转发了我的活动";
            }
        } else {
            message = "";
        }

        return message;
    }

    /**
     * The body is native code in the kfx library loaded by the static block.
     */
    public static native String getSecretKey();
}
