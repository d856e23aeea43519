// Stand-in for the app's backend: articles, collections and the home feed.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * The article stock starts with the reference data's articles; a user's own article joins it when
 * issued (isIssue 1). Collecting someone's article tells its author (a "pointReview" message).
 * The home feed is made from demands (type 1 open, 2 taken, 3 finished), online user contracts (4),
 * posts (5) and activities (6), newest first, without the items a user ignored or the users a user shielded.
 */
final class Posts {
    private final State st;
    private final Demands demands;

    Posts(State st, Demands demands) {
        this.st = st;
        this.demands = demands;
        for (JsonObject a : st.dataRows("articles")) {
            a.addProperty("isIssue", 1);
            st.stamp(a);
            a.add("modifyDate", a.get("createDate"));
            st.articles.insert(a);
        }
    }

    void register(Routes r) {
        r.add("articlesotck/listTotalArticalCatalog", c -> st.dataArray("articleCatalogs").deepCopy());
        r.add("articlesotck/listUserArticalCatalog", this::userCatalogs);
        r.add("articlesotck/orderUserArticalCatalog", this::orderCatalogs);
        r.add("articlesotck/listArticle", this::listArticles);
        r.add("articlesotck/getArticle", this::getArticle);
        r.add("myarticle/listArticle", this::myArticles);
        r.addUnlocked("myarticle/getUrlContent", this::fromUrl);
        r.add("myarticle/addArticle", this::addArticle);
        r.add("myarticle/updateAttribute", this::updateArticle);
        r.add("myarticle/deleteArticle", this::deleteArticles);
        r.add("myarticle/getArticle", c -> own(c, c.uid()));
        r.add("mycollection/list", this::collections);
        r.add("mycollection/add", this::collect);
        r.add("mycollection/delete", this::deleteCollections);
        r.add("mycollection/getDetail", this::collection);
        r.add("llhomePage/HomeDynamisPage", this::feed);
        r.add("homeDyamis/isIgnoreOrShield", this::ignoreOrShield);
    }

    // ---- catalogs

    private List<JsonElement> catalogs() {
        List<JsonElement> all = new ArrayList<>();
        st.dataArray("articleCatalogs").forEach(all::add);
        return all;
    }

    private Object userCatalogs(Call c) {
        String uid = c.uid();
        List<JsonElement> all = catalogs();
        List<String> order = st.catalogOrders.getOrDefault(uid, new ArrayList<>());
        all.sort(Comparator.comparingInt(e -> {
            int i = order.indexOf(e.getAsJsonObject().get("id").getAsString());
            return i < 0 ? Integer.MAX_VALUE : i;
        }));
        JsonArray out = new JsonArray();
        all.forEach(e -> out.add(e.deepCopy()));
        return out;
    }

    private Object orderCatalogs(Call c) {
        String uid = c.uid();
        List<String> ids = c.list("idOrderList");
        List<String> known = catalogs().stream().map(e -> e.getAsJsonObject().get("id").getAsString())
                .collect(Collectors.toList());
        for (String id : ids) {
            if (!known.contains(id)) {
                throw new ApiError("unknown catalog " + id);
            }
        }
        st.catalogOrders.put(uid, ids);
        return Reply.done("catalog order saved");
    }

    // ---- articles

    private JsonObject articleView(JsonObject a, String uid) {
        JsonObject v = a.deepCopy();
        JsonObject k = st.collections.first(x -> Table.s(x, "userId").equals(uid)
                && Table.s(x, "articleId").equals(Table.s(a, "id")));
        v.addProperty("isCollection", k == null ? 0 : 1);
        v.addProperty("collectionId", k == null ? 0 : Table.n(k, "id"));
        return v;
    }

    private Object listArticles(Call c) {
        String uid = c.uid();
        String catalog = c.str("catalogId");
        return c.page(State.newest(st.articles.where(a -> Table.n(a, "isIssue") == 1
                && (catalog == null || Table.s(a, "catalogId").equals(catalog)))).stream()
                .map(a -> articleView(a, uid)).collect(Collectors.toList()));
    }

    private Object getArticle(Call c) {
        String uid = c.uid();
        JsonObject a = st.articles.require(c.need("id"), "article");
        if (Table.n(a, "isIssue") != 1 && !Table.s(a, "authorId").equals(uid)) {
            throw new ApiError("article not found");
        }
        a.addProperty("viewCount", Table.n(a, "viewCount") + 1);
        return articleView(a, uid);
    }

    private Object myArticles(Call c) {
        String uid = c.uid();
        return c.page(State.newest(st.articles.where(a -> Table.s(a, "authorId").equals(uid))));
    }

    private JsonObject own(Call c, String uid) {
        JsonObject a = st.articles.require(c.need("id"), "article");
        if (!Table.s(a, "authorId").equals(uid)) {
            throw new ApiError("not your article");
        }
        return a;
    }

    private JsonObject newArticle(JsonObject author, String title, String content) {
        JsonObject a = new JsonObject();
        a.addProperty("title", title);
        a.addProperty("content", content);
        a.addProperty("metaDescription", "");
        a.addProperty("metaKeywords", "");
        a.addProperty("articleIcon", "");
        a.addProperty("catalogId", "");
        a.addProperty("author", Table.s(author, "nickName"));
        a.addProperty("authorId", Table.s(author, "userId"));
        a.addProperty("isPromote", false);
        a.addProperty("isIssue", 0);
        a.addProperty("viewCount", 0);
        a.addProperty("forwardCount", 0);
        a.addProperty("thumbUpCount", 0);
        st.stamp(a);
        a.add("modifyDate", a.get("createDate"));
        return st.articles.insert(a);
    }

    private Object addArticle(Call c) {
        JsonObject a = newArticle(c.user(), c.need("title"), c.str("content", ""));
        a.addProperty("metaDescription", c.str("description", ""));
        a.addProperty("metaKeywords", c.str("keywords", ""));
        JsonObject out = new JsonObject();
        out.add("id", a.get("id"));
        return out;
    }

    /**
     * Fetches a web page and keeps its title and text as a draft article of the user. Runs without
     * the state's lock while fetching.
     */
    private Object fromUrl(Call c) {
        synchronized (st) {
            c.user();
        }
        String url = c.need("url");
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            throw new ApiError("only http(s) addresses can be fetched");
        }
        String html;
        try {
            HttpResponse<String> res = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(5))
                    .followRedirects(HttpClient.Redirect.NORMAL).build()
                    .send(HttpRequest.newBuilder(URI.create(url)).timeout(Duration.ofSeconds(10)).build(),
                            HttpResponse.BodyHandlers.ofString());
            if (res.statusCode() != 200) {
                throw new ApiError("the page answered " + res.statusCode());
            }
            html = res.body();
        } catch (IOException | IllegalArgumentException e) {
            throw new ApiError("the page could not be fetched: " + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new ApiError("interrupted");
        }
        Matcher m = Pattern.compile("(?is)<title[^>]*>(.*?)</title>").matcher(html);
        String title = m.find() ? m.group(1).trim() : url;
        Matcher b = Pattern.compile("(?is)<body[^>]*>(.*)</body>").matcher(html);
        String body = (b.find() ? b.group(1) : html).replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "");
        Matcher d = Pattern.compile("(?is)<meta\\s+name=[\"']description[\"']\\s+content=[\"']([^\"']*)").matcher(html);
        synchronized (st) {
            JsonObject a = newArticle(c.user(), title, body);
            if (d.find()) {
                a.addProperty("metaDescription", d.group(1));
            }
            a.addProperty("url", url);
            return a.deepCopy();
        }
    }

    private Object updateArticle(Call c) {
        JsonObject a = own(c, c.uid());
        String[][] fields = {{"title", "title"}, {"content", "content"}, {"catalogId", "catalogId"},
                {"description", "metaDescription"}, {"keywords", "metaKeywords"}, {"articleIcon", "articleIcon"}};
        for (String[] f : fields) {
            if (c.params.containsKey(f[0])) {
                a.addProperty(f[1], c.str(f[0], ""));
            }
        }
        if (c.has("isPromote")) {
            a.addProperty("isPromote", c.flag("isPromote", false));
        }
        if (c.has("isIssue")) {
            boolean issue = c.flag("isIssue", false);
            if (issue && Table.s(a, "catalogId").isEmpty()) {
                throw new ApiError("choose a catalog before issuing");
            }
            a.addProperty("isIssue", issue ? 1 : 0);
        }
        a.addProperty("modifyDate", State.date(st.now()));
        return null;
    }

    private Object deleteArticles(Call c) {
        String uid = c.uid();
        List<String> ids = c.list("id");
        for (String id : ids) {
            JsonObject a = st.articles.require(id, "article");
            if (!Table.s(a, "authorId").equals(uid)) {
                throw new ApiError("not your article: " + id);
            }
        }
        for (String id : ids) {
            st.articles.remove(id);
            st.collections.removeWhere(k -> Table.s(k, "articleId").equals(id));
        }
        return null;
    }

    // ---- collections

    private Object collections(Call c) {
        String uid = c.uid();
        return c.page(State.newest(st.collections.where(k -> Table.s(k, "userId").equals(uid))));
    }

    private Object collect(Call c) {
        JsonObject u = c.user();
        String uid = Table.s(u, "userId");
        JsonObject a = st.articles.require(c.need("articleId"), "article");
        String articleId = Table.s(a, "id");
        if (st.collections.first(k -> Table.s(k, "userId").equals(uid)
                && Table.s(k, "articleId").equals(articleId)) != null) {
            throw new ApiError("collected already");
        }
        JsonObject k = new JsonObject();
        k.add("articleId", a.get("id"));
        k.addProperty("userId", uid);
        k.add("title", a.get("title"));
        k.add("articleIcon", a.get("articleIcon"));
        st.stamp(k);
        st.collections.insert(k);
        a.addProperty("thumbUpCount", Table.n(a, "thumbUpCount") + 1);
        if (!Table.s(a, "authorId").equals(uid)) {
            st.notify(Table.s(a, "authorId"), "pointReview", "collect",
                    Table.s(u, "nickName") + " collected your article: " + Table.s(a, "title"), articleId);
        }
        JsonObject out = new JsonObject();
        out.add("id", k.get("id"));
        return out;
    }

    private Object deleteCollections(Call c) {
        String uid = c.uid();
        List<String> ids = c.list("id");
        for (String id : ids) {
            JsonObject k = st.collections.require(id, "collection");
            if (!Table.s(k, "userId").equals(uid)) {
                throw new ApiError("collection not found");
            }
        }
        for (String id : ids) {
            JsonObject k = st.collections.remove(id);
            JsonObject a = st.articles.get(Table.s(k, "articleId"));
            if (a != null) {
                a.addProperty("thumbUpCount", Math.max(0, Table.n(a, "thumbUpCount") - 1));
            }
        }
        return null;
    }

    private Object collection(Call c) {
        String uid = c.uid();
        JsonObject k = st.collections.require(c.need("id"), "collection");
        if (!Table.s(k, "userId").equals(uid)) {
            throw new ApiError("collection not found");
        }
        return k;
    }

    // ---- home feed

    private JsonObject item(int type, String concatId, String userId, long time, JsonObject data) {
        JsonObject i = new JsonObject();
        i.addProperty("type", type);
        i.addProperty("concatId", concatId);
        i.addProperty("userId", userId);
        i.addProperty("time", time);
        i.add("data", data);
        return i;
    }

    private Object feed(Call c) {
        String uid = c.uid();
        List<JsonObject> items = new ArrayList<>();
        demands.sweep();
        for (JsonObject d : st.demands.all()) {
            String state = Table.s(d, "state");
            int type = "open".equals(state) ? 1 : "finished".equals(state) ? 3
                    : Arrays.asList("received", "toBeConfirmed").contains(state) ? 2 : 0;
            if (type == 0) {
                continue;
            }
            JsonObject v = demands.view(d);
            v.addProperty("task_amount", Table.n(d, "reward"));
            v.addProperty("taskValue", Table.n(d, "reward"));
            v.addProperty("taskStatus", Integer.parseInt(Table.s(d, "taskStatus")));
            String concat = "d" + Table.s(d, "requireId");
            v.addProperty("concatId", concat);
            items.add(item(type, concat, Table.s(d, "userId"), Table.n(d, "createMillis"), v));
        }
        for (JsonObject k : st.contracts.where(x -> "online".equals(Table.s(x, "state")))) {
            JsonObject v = k.deepCopy();
            JsonObject u = st.users.get(Table.s(k, "userId"));
            v.addProperty("nickName", Table.s(u, "nickName"));
            v.addProperty("userImage", Table.s(u, "userImage"));
            items.add(item(4, "c" + Table.s(k, "id"), Table.s(k, "userId"), Table.n(k, "createMillis"), v));
        }
        // the app reads a post's or an activity's id, place and time under snake-case names
        for (JsonObject p : st.somethingNews.all()) {
            JsonObject v = snakeCase(SomethingNews.view(st, p, uid), p);
            items.add(item(5, "s" + Table.s(p, "id"), Table.s(p, "userId"), Table.n(p, "createMillis"), v));
        }
        for (JsonObject a : st.activities.all()) {
            JsonObject v = snakeCase(Activities.view(st, a, uid), a);
            items.add(item(6, "a" + Table.s(a, "id"), Table.s(a, "userId"), Table.n(a, "createMillis"), v));
        }
        List<JsonObject> hidden = st.feedHides.where(h -> Table.s(h, "userId").equals(uid));
        items.removeIf(i -> hidden.stream().anyMatch(h -> "1".equals(Table.s(h, "optionStatus"))
                ? Table.s(h, "concatId").equals(Table.s(i, "concatId"))
                : Table.s(h, "hiddenUserId").equals(Table.s(i, "userId"))));
        items.sort(Comparator.comparingLong((JsonObject i) -> Table.n(i, "time")).reversed());
        return c.page(items);
    }

    private static JsonObject snakeCase(JsonObject v, JsonObject row) {
        v.addProperty("require_id", Table.s(row, "id"));
        v.addProperty("position_details", Table.s(row, "positionDetails"));
        v.addProperty("create_time", Table.s(row, "createDate"));
        return v;
    }

    /** optionStatus "1" hides one feed item (concatId) for me, "2" hides everything of a user. */
    private Object ignoreOrShield(Call c) {
        String uid = c.uid();
        String option = c.need("optionStatus");
        if (!"1".equals(option) && !"2".equals(option)) {
            throw new ApiError("optionStatus must be 1 (ignore) or 2 (shield)");
        }
        JsonObject h = new JsonObject();
        h.addProperty("userId", uid);
        h.addProperty("optionStatus", option);
        if ("1".equals(option)) {
            h.addProperty("concatId", c.need("concatId"));
        } else {
            String other = c.need("userId");
            if (other.equals(uid)) {
                throw new ApiError("you cannot shield yourself");
            }
            h.addProperty("hiddenUserId", other);
        }
        st.stamp(h);
        st.feedHides.insert(h);
        return new JsonObject();
    }
}
