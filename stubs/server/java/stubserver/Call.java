// Stand-in for the app's backend: one API request (form fields, query, headers) and its session.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class Call {
    /** The part of the path after ".../api/". */
    public final String path;
    /** Query parameters and form fields together (form fields win). */
    public final Map<String, String> params;
    private final Map<String, String> headers;
    private final State st;

    Call(String path, Map<String, String> params, Map<String, String> headers, State st) {
        this.path = path;
        this.params = params;
        this.headers = headers;
        this.st = st;
    }

    public boolean has(String key) {
        String v = params.get(key);
        return v != null && !v.isEmpty();
    }

    /** The parameter, or null when absent or empty. */
    public String str(String key) {
        String v = params.get(key);
        return v == null || v.isEmpty() ? null : v;
    }

    public String str(String key, String def) {
        String v = str(key);
        return v == null ? def : v;
    }

    /** The parameter, or a failure saying it is required. */
    public String need(String key) {
        String v = str(key);
        if (v == null) {
            throw new ApiError(key + " is required");
        }
        return v;
    }

    public long num(String key, long def) {
        String v = str(key);
        if (v == null) {
            return def;
        }
        try {
            return (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(key + " must be a number");
        }
    }

    public long needNum(String key) {
        need(key);
        return num(key, 0);
    }

    public double dbl(String key, double def) {
        String v = str(key);
        if (v == null) {
            return def;
        }
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(key + " must be a number");
        }
    }

    /** "1"/"true" -> true, "0"/"false" -> false, absent -> def. */
    public boolean flag(String key, boolean def) {
        String v = str(key);
        return v == null ? def : "1".equals(v) || "true".equalsIgnoreCase(v);
    }

    /** A comma-joined list parameter, without empty items. */
    public List<String> list(String key) {
        List<String> out = new ArrayList<>();
        String v = str(key);
        if (v != null) {
            for (String s : Arrays.asList(v.split(","))) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The session token: form field or query first, else the header. */
    public String token() {
        String t = str("token");
        return t != null ? t : header("token");
    }

    /** The session's user, or the 422 failure that makes the app ask for a new login. */
    public JsonObject user() {
        JsonObject u = st.sessionUser(token());
        if (u == null) {
            throw new ApiError(ApiError.TOKEN, "token missing or expired, please log in again");
        }
        return u;
    }

    public JsonObject userOrNull() {
        return st.sessionUser(token());
    }

    public String uid() {
        return Table.s(user(), "userId");
    }

    /**
     * One page of rows as {list, pageInfo}. pageNumber is 1-based; without pageSize every row is one page.
     */
    public JsonObject page(List<? extends JsonElement> rows) {
        int total = rows.size();
        int size = has("pageSize") ? (int) Math.max(1, num("pageSize", 20)) : Math.max(total, 1);
        int number = (int) Math.max(1, num("pageNumber", 1));
        int totalPage = (total + size - 1) / size;
        JsonArray list = new JsonArray();
        long from = (long) (number - 1) * size;
        for (long i = from; i < Math.min(total, from + size); i++) {
            list.add(rows.get((int) i));
        }
        JsonObject info = new JsonObject();
        info.addProperty("pageNumber", number);
        info.addProperty("pageSize", size);
        info.addProperty("totalPage", totalPage);
        info.addProperty("totalRow", total);
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.add("pageInfo", info);
        return out;
    }
}
