package com.jalnomex.kfx.core.util;

import android.text.TextUtils;
import android.util.SparseIntArray;

import com.jalnomex.kfx.core.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.functions.Func1;

/**
 * Lists grouped under index rows: by the pinyin initial of a name (contacts, cities) or by date
 * (account records).
 */
public class PinyinSortUtils {

    private static final String SERVER_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    @SafeVarargs
    public static <T> ArrayList<T> toArrayList(T... items) {
        ArrayList<T> list = new ArrayList<>();
        if (items != null) {
            list.addAll(Arrays.asList(items));
        }
        return list;
    }

    /**
     * Sorts the list in place by the index letter of each item's name (A to Z, "#" last; see
     * PinyinUtils.getFirstLetter), then by the pinyin initials of the whole name, and puts a title
     * row made by titleFactory before each letter's group.
     *
     * @return for each letter (as its char code), the position of its title row
     */
    public static <T> SparseIntArray sortAndIndex(List<T> list, final Func1<T, String> nameOf,
                                                  Func1<String, T> titleFactory) {
        SparseIntArray index = new SparseIntArray();
        if (list == null || list.isEmpty()) {
            return index;
        }
        final List<String[]> keys = new ArrayList<>();
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String name = nameOf.call(list.get(i));
            keys.add(new String[]{PinyinUtils.getFirstLetter(name), PinyinUtils.getInitials(name)});
            order.add(i);
        }
        Collections.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                String[] ka = keys.get(a);
                String[] kb = keys.get(b);
                int byLetter = compareLetters(ka[0], kb[0]);
                return byLetter != 0 ? byLetter : ka[1].compareTo(kb[1]);
            }
        });
        List<T> items = new ArrayList<>(list);
        list.clear();
        String currentLetter = null;
        for (Integer i : order) {
            String letter = keys.get(i)[0];
            if (!letter.equals(currentLetter)) {
                currentLetter = letter;
                index.put(letter.charAt(0), list.size());
                list.add(titleFactory.call(letter));
            }
            list.add(items.get(i));
        }
        return index;
    }

    private static int compareLetters(String a, String b) {
        boolean aOther = "#".equals(a);
        boolean bOther = "#".equals(b);
        if (aOther != bOther) {
            return aOther ? 1 : -1;
        }
        return a.compareTo(b);
    }

    /**
     * The new page with a title row before each month whose entries start there. A month that
     * already has its title row at the end of oldData (the rows shown so far) gets none again. Title
     * rows already in newData are dropped and rebuilt. The title of a month is its date as
     * R.string.title_month_pattern writes it ("2018年06月", which the title bindings cut into year
     * and month); dates are read as "yyyy-MM-dd HH:mm:ss" (a date that can't be read is used as it
     * is).
     *
     * @param titleOf      the title of a title row
     * @param dateOf       the date of an entry
     * @param isTitle      whether a row is a title row
     * @param titleFactory makes a title row from a title
     */
    public static <T> ArrayList<T> insertDateHeaders(List<T> oldData, List<T> newData,
                                                     Func1<T, String> titleOf,
                                                     Func1<T, String> dateOf,
                                                     Func1<T, Boolean> isTitle,
                                                     Func1<String, T> titleFactory) {
        ArrayList<T> result = new ArrayList<>();
        if (newData == null) {
            return result;
        }
        String lastTitle = null;
        if (oldData != null) {
            for (int i = oldData.size() - 1; i >= 0; i--) {
                T item = oldData.get(i);
                if (Boolean.TRUE.equals(isTitle.call(item))) {
                    lastTitle = titleOf.call(item);
                    break;
                }
            }
        }
        for (T item : newData) {
            if (Boolean.TRUE.equals(isTitle.call(item))) {
                continue;
            }
            String title = toDayTitle(dateOf.call(item));
            if (!TextUtils.equals(title, lastTitle)) {
                result.add(titleFactory.call(title));
                lastTitle = title;
            }
            result.add(item);
        }
        return result;
    }

    private static String toDayTitle(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat(SERVER_DATE_PATTERN, Locale.getDefault()).parse(date);
            return new SimpleDateFormat(StringUtils.getString(R.string.title_month_pattern),
                    Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Builds a filter that keeps the items whose name matches a search text.
     */
    public static class FilterBuilder<T> {

        private final List<Func1<T, Boolean>> filters = new ArrayList<>();
        private final List<Func1<T, String>> primaryExtractors = new ArrayList<>();
        private final List<Func1<T, String>> secondaryExtractors = new ArrayList<>();

        /** Items any of these accepts are left out (e.g. index rows). */
        @SafeVarargs
        public final FilterBuilder<T> addFilters(Func1<T, Boolean>... excluded) {
            filters.addAll(Arrays.asList(excluded));
            return this;
        }

        /** Texts matched by content and by their pinyin initials, e.g. names. */
        @SafeVarargs
        public final FilterBuilder<T> addPrimaryExtractors(Func1<T, String>... extractors) {
            primaryExtractors.addAll(Arrays.asList(extractors));
            return this;
        }

        /** Texts matched by content only, e.g. phone numbers. */
        @SafeVarargs
        public final FilterBuilder<T> addSecondaryExtractors(Func1<T, String>... extractors) {
            secondaryExtractors.addAll(Arrays.asList(extractors));
            return this;
        }

        public Filter<T> build() {
            return new Filter<>(new ArrayList<>(filters), new ArrayList<>(primaryExtractors),
                    new ArrayList<>(secondaryExtractors));
        }
    }

    public static class Filter<T> {

        private final List<Func1<T, Boolean>> filters;
        private final List<Func1<T, String>> primaryExtractors;
        private final List<Func1<T, String>> secondaryExtractors;

        Filter(List<Func1<T, Boolean>> filters, List<Func1<T, String>> primaryExtractors,
               List<Func1<T, String>> secondaryExtractors) {
            this.filters = filters;
            this.primaryExtractors = primaryExtractors;
            this.secondaryExtractors = secondaryExtractors;
        }

        /**
         * The items, in their order, that no filter leaves out and whose texts match: contain the
         * search text ignoring case, or, for primary texts, have pinyin initials that contain it
         * ("zs" finds "张三"). Empty text matches every item.
         */
        public ArrayList<T> filter(String text, List<T> items) {
            ArrayList<T> result = new ArrayList<>();
            if (items == null) {
                return result;
            }
            String query = text == null ? "" : text.trim().toUpperCase(Locale.ROOT);
            for (T item : items) {
                if (!isExcluded(item) && (query.isEmpty() || matches(item, query))) {
                    result.add(item);
                }
            }
            return result;
        }

        private boolean isExcluded(T item) {
            for (Func1<T, Boolean> filter : filters) {
                if (Boolean.TRUE.equals(filter.call(item))) {
                    return true;
                }
            }
            return false;
        }

        private boolean matches(T item, String query) {
            for (Func1<T, String> extractor : primaryExtractors) {
                String value = extractor.call(item);
                if (value != null && (value.toUpperCase(Locale.ROOT).contains(query)
                        || PinyinUtils.getInitials(value).contains(query))) {
                    return true;
                }
            }
            for (Func1<T, String> extractor : secondaryExtractors) {
                String value = extractor.call(item);
                if (value != null && value.toUpperCase(Locale.ROOT).contains(query)) {
                    return true;
                }
            }
            return false;
        }
    }
}
