// Stand-in for the app's backend: calling cards and a user's common fields (bizcard/*, commonfield/*).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/** A calling card starts from the user's profile; its style is one of the reference card styles. */
final class Cards {
    private final State st;

    Cards(State st) {
        this.st = st;
    }

    void register(Routes r) {
        r.add("bizcard/cardstyleList", c -> {
            c.user();
            return c.page(st.dataRows("cardStyles"));
        });
        r.add("bizcard/getDetail", c -> card(c.user()));
        r.add("bizcard/getStyleCard", this::styleCard);
        r.add("bizcard/update", this::updateCard);
        r.add("commonfield/list", this::fields);
        r.add("commonfield/getDetail", c -> field(c, c.uid()));
        r.add("commonfield/add", this::addField);
        r.add("commonfield/update", this::updateField);
        r.add("commonfield/delete", c -> {
            st.commonFields.remove(field(c, c.uid()).get("id"));
            return null;
        });
    }

    private JsonObject style(String id) {
        for (JsonObject s : st.dataRows("cardStyles")) {
            if (Table.s(s, "id").equals(id)) {
                return s;
            }
        }
        throw new ApiError("card style not found");
    }

    /** The user's card, made from the profile the first time. */
    private JsonObject card(JsonObject u) {
        String uid = Table.s(u, "userId");
        JsonObject k = st.callingCards.first(x -> Table.s(x, "userId").equals(uid));
        if (k == null) {
            k = new JsonObject();
            k.addProperty("userId", uid);
            for (String f : new String[] {"nickName", "userImage", "mobile", "email", "signature"}) {
                k.addProperty(f, Table.s(u, f));
            }
            k.addProperty("name", Table.s(u, "userName").isEmpty() ? Table.s(u, "nickName") : Table.s(u, "userName"));
            k.addProperty("company", Table.s(u, "sellerName"));
            k.addProperty("title", "");
            k.addProperty("address", "");
            List<JsonObject> styles = st.dataRows("cardStyles");
            k.addProperty("styleId", styles.isEmpty() ? "" : Table.s(styles.get(0), "id"));
            st.stamp(k);
            st.callingCards.insert(k);
        }
        return k;
    }

    private Object updateCard(Call c) {
        JsonObject k = card(c.user());
        for (Map.Entry<String, String> e : c.params.entrySet()) {
            if (e.getKey().equals("styleId")) {
                style(e.getValue());
            }
            if (!e.getKey().equals("token") && !e.getKey().equals("userId") && !e.getKey().equals("id")) {
                k.addProperty(e.getKey(), e.getValue());
            }
        }
        return null;
    }

    /** The user's card drawn in a style, as an HTML fragment. */
    private Object styleCard(Call c) {
        JsonObject k = card(c.user());
        JsonObject s = style(c.need("styleId"));
        StringBuilder html = new StringBuilder("<div style=\"background:").append(Table.s(s, "background"))
                .append(";color:").append(Table.s(s, "color")).append(";padding:16px;border-radius:8px\">");
        for (String f : new String[] {"name", "title", "company", "mobile", "email", "address"}) {
            if (!Table.s(k, f).isEmpty()) {
                html.append("<div class=\"").append(f).append("\">")
                        .append(Table.s(k, f).replace("&", "&amp;").replace("<", "&lt;")).append("</div>");
            }
        }
        return html.append("</div>").toString();
    }

    // ---- common fields

    private Object fields(Call c) {
        String uid = c.uid();
        List<JsonObject> all = st.commonFields.where(f -> Table.s(f, "userId").equals(uid));
        JsonArray out = new JsonArray();
        c.page(all).getAsJsonArray("list").forEach(out::add);
        return out;
    }

    private JsonObject field(Call c, String uid) {
        JsonObject f = st.commonFields.require(c.need("id"), "field");
        if (!Table.s(f, "userId").equals(uid)) {
            throw new ApiError("field not found");
        }
        return f;
    }

    private Object addField(Call c) {
        String uid = c.uid();
        JsonObject f = new JsonObject();
        f.addProperty("userId", uid);
        f.addProperty("tagName", c.need("tagName"));
        f.addProperty("content", c.str("content", ""));
        st.stamp(f);
        st.commonFields.insert(f);
        JsonObject out = new JsonObject();
        out.add("id", f.get("id"));
        return out;
    }

    private Object updateField(Call c) {
        JsonObject f = field(c, c.uid());
        if (c.has("tagName")) {
            f.addProperty("tagName", c.str("tagName"));
        }
        if (c.params.containsKey("content")) {
            f.addProperty("content", c.str("content", ""));
        }
        return null;
    }
}
