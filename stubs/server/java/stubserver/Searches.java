// Stand-in for the app's backend: the search page (search/hotKeys, search/searchList).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The app declared no paths for its search page; these are this server's. Types: "1" open demands
 * (tasks to take) by content, "2" users by nick name or mobile, "3" activities by title or content,
 * "4" neighbourhoods by name (those not waiting for or refused in their audit). Every search is counted per type; the hot keywords of a type are its
 * most searched texts.
 */
final class Searches {
    private static final int HOT_KEY_COUNT = 12;

    private final State st;
    private final Demands demands;
    /** search type -> searched text -> times searched */
    private final Map<String, Map<String, Integer>> searched = new LinkedHashMap<>();

    Searches(State st, Demands demands) {
        this.st = st;
        this.demands = demands;
    }

    void register(Routes r) {
        r.add("search/hotKeys", this::hotKeys);
        r.add("search/searchList", this::searchList);
    }

    private Object hotKeys(Call c) {
        c.uid();
        String type = c.need("type");
        JsonArray out = new JsonArray();
        searched.getOrDefault(type, new LinkedHashMap<>()).entrySet().stream()
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .limit(HOT_KEY_COUNT)
                .forEach(e -> {
                    JsonObject k = new JsonObject();
                    k.addProperty("content", e.getKey());
                    k.addProperty("type", type);
                    out.add(k);
                });
        return out;
    }

    private Object searchList(Call c) {
        String me = c.uid();
        String type = c.need("type");
        String text = c.need("content").trim();
        if (text.isEmpty()) {
            throw new ApiError("content is required");
        }
        if (c.num("pageNumber", 1) <= 1) {
            searched.computeIfAbsent(type, k -> new LinkedHashMap<>()).merge(text, 1, Integer::sum);
        }
        String key = text.toLowerCase(Locale.ROOT);
        List<JsonObject> rows;
        switch (type) {
            case "1":
                demands.sweep();
                rows = State.newest(st.demands.where(d -> "open".equals(Table.s(d, "state"))
                        && !Table.s(d, "userId").equals(me) && matches(key, d, "content")))
                        .stream().map(demands::view).collect(Collectors.toList());
                break;
            case "2":
                rows = st.users.where(u -> !Table.s(u, "userId").equals(me)
                        && (matches(key, u, "nickName") || text.equals(Table.s(u, "mobile"))))
                        .stream().map(this::userRow).collect(Collectors.toList());
                break;
            case "3":
                rows = State.newest(st.activities.where(a -> matches(key, a, "activityTitle", "title", "content")))
                        .stream().map(a -> Activities.view(st, a, me)).collect(Collectors.toList());
                break;
            case "4":
                rows = new ArrayList<>(st.neighbourhoods.where(n -> matches(key, n, "villageName", "neighbourhoodName")
                        && (Table.s(n, "auditState").isEmpty() || "2".equals(Table.s(n, "auditState")))));
                rows.sort(Comparator.comparing(n -> Table.s(n, "villageName")));
                break;
            default:
                throw new ApiError("unknown search type " + type);
        }
        return c.page(rows);
    }

    /** A user as the search lists it: the public view, with sex a number as the app's user reads it (left out when unknown). */
    private JsonObject userRow(JsonObject user) {
        JsonObject row = st.person(user);
        if (!Table.s(row, "sex").matches("[0-9]+")) {
            row.remove("sex");
        }
        return row;
    }

    private static boolean matches(String key, JsonObject row, String... fields) {
        for (String f : fields) {
            if (Table.s(row, f).toLowerCase(Locale.ROOT).contains(key)) {
                return true;
            }
        }
        return false;
    }
}
