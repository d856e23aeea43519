// Stand-in for the app's backend: one in-memory table of JSON rows, keyed by an id field.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Each call holds the table's own lock, so a test may read a table while the server's threads
 * write it; where and first test a copy of the rows, outside the lock.
 */
public final class Table {
    private final String idKey;
    private final boolean textIds;
    private final Map<String, JsonObject> rows = new LinkedHashMap<>();
    private long next;

    /**
     * @param idKey   the field that holds a row's id
     * @param firstId the first id handed out
     * @param textIds true to write ids as JSON strings, false as numbers
     */
    Table(String idKey, long firstId, boolean textIds) {
        this.idKey = idKey;
        this.next = firstId;
        this.textIds = textIds;
    }

    public String idKey() {
        return idKey;
    }

    /** Gives the row a fresh id (unless it has one), stores it and returns it. */
    public synchronized JsonObject insert(JsonObject row) {
        if (!row.has(idKey)) {
            long id = next++;
            if (textIds) {
                row.addProperty(idKey, String.valueOf(id));
            } else {
                row.addProperty(idKey, id);
            }
        }
        rows.put(row.get(idKey).getAsString(), row);
        return row;
    }

    public synchronized JsonObject get(Object id) {
        return id == null ? null : rows.get(String.valueOf(id));
    }

    /** The row, or a failure naming what was not found. */
    public synchronized JsonObject require(Object id, String what) {
        JsonObject row = get(id);
        if (row == null) {
            throw new ApiError(what + " not found");
        }
        return row;
    }

    public synchronized JsonObject remove(Object id) {
        return id == null ? null : rows.remove(String.valueOf(id));
    }

    public synchronized List<JsonObject> all() {
        return new ArrayList<>(rows.values());
    }

    public List<JsonObject> where(Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : all()) {
            if (test.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    public JsonObject first(Predicate<JsonObject> test) {
        for (JsonObject row : all()) {
            if (test.test(row)) {
                return row;
            }
        }
        return null;
    }

    public synchronized int removeWhere(Predicate<JsonObject> test) {
        int before = rows.size();
        rows.values().removeIf(test);
        return before - rows.size();
    }

    public synchronized int size() {
        return rows.size();
    }

    /** The string value of a row field, or "" when absent or null. */
    public static String s(JsonObject row, String key) {
        JsonElement e = row == null ? null : row.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static long n(JsonObject row, String key) {
        String v = s(row, key);
        try {
            return v.isEmpty() ? 0 : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean is(JsonObject row, String key) {
        String v = s(row, key);
        return "true".equals(v) || "1".equals(v);
    }
}
