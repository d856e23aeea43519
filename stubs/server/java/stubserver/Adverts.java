// Stand-in for the app's backend: banners, adverts, users' contracts, share pages, videos and rooms.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Adverts to share are reference data; users' contracts are adverts a user places in communities,
 * their budget (clickPrice x limitClickCount, cents) held from the user's cash (code 9 when short).
 * A share makes a link to a page served here; each view of a shared page through the link counts
 * a click and earns the sharer the click price until the click limit is reached (then the advert
 * or contract has ended). Contract states: online, pause, offline, end.
 */
final class Adverts {
    private final State st;

    Adverts(State st) {
        this.st = st;
        for (JsonObject a : st.dataRows("adverts")) {
            a.addProperty("clikCount", 0);
            st.stamp(a);
            st.adverts.insert(a);
        }
    }

    void register(Routes r) {
        r.add("system/getAppBanner", c -> {
            String place = c.str("place");
            return c.page(st.dataRows("banners").stream()
                    .filter(b -> place == null || Table.s(b, "place").equals(place)).collect(Collectors.toList()));
        });
        r.add("adshare/listAdvertCatalog", c -> st.dataArray("advertCatalogs").deepCopy());
        r.add("adshare/listDeliveryAd", this::deliveryAds);
        r.add("adshare/listAdvertAttention", this::followedAds);
        r.add("adshare/addAdvertAttention", c -> follow(c, "advert", "deliveryId"));
        r.add("adshare/deleteAdvertAttention", c -> unfollow(c, "advert", "deliveryId"));
        r.add("adshare/newAdvertShare", c -> share(c, "advert", "deliveryId"));
        r.add("adshare/showAdvert", c -> page(c, "advert", st.adverts.get(c.str("deliveryId"))));
        r.add("report/getIncomeReportList", this::incomeReports);
        r.add("community/addContract", this::addContract);
        r.add("community/listMyContract", this::myContracts);
        r.add("community/listHotContract", c -> contracts(c, true));
        r.add("community/listContractOfCommunity", c -> contracts(c, false));
        r.add("community/addAdvertAttention", c -> follow(c, "contract", "id"));
        r.add("community/deleteAdvertAttention", c -> unfollow(c, "contract", "id"));
        r.add("community/newAdvertShare", c -> share(c, "contract", "contractId"));
        r.add("community/showContractHtml", c -> page(c, "contract", st.contracts.get(c.str("contractId"))));
        r.add("video/listVideoCatalog", c -> st.dataArray("videoCatalogs").deepCopy());
        r.add("video/list", c -> {
            String catalog = c.str("catalogId");
            return c.page(st.dataRows("videos").stream()
                    .filter(v -> catalog == null || Table.s(v, "catalogId").equals(catalog)).collect(Collectors.toList()));
        });
        r.addPrefix("data/", this::rooms);
    }

    // ---- adverts to share

    private boolean ended(JsonObject a) {
        return Table.n(a, "clikCount") >= Table.n(a, "limitClickCount") || "end".equals(Table.s(a, "state"));
    }

    private boolean follows(String uid, String kind, String id) {
        return st.attentions.first(x -> Table.s(x, "userId").equals(uid) && Table.s(x, "kind").equals(kind)
                && Table.s(x, "targetId").equals(id)) != null;
    }

    private JsonObject advertView(JsonObject a, String uid) {
        JsonObject v = a.deepCopy();
        v.addProperty("isEnd", String.valueOf(ended(a)));
        v.addProperty("attention", follows(uid, "advert", Table.s(a, "deliveryId")) ? 1 : 0);
        return v;
    }

    /** Adverts of a catalog and area (an advert without area runs everywhere; area ids match by prefix). */
    private Object deliveryAds(Call c) {
        String uid = c.uid();
        String area = c.str("areaId");
        String catalog = c.str("catalogId");
        return c.page(State.newest(st.adverts.where(a -> (catalog == null || Table.s(a, "catalogId").equals(catalog))
                && (area == null || Table.s(a, "areaId").isEmpty() || area.startsWith(Table.s(a, "areaId")))))
                .stream().map(a -> advertView(a, uid)).collect(Collectors.toList()));
    }

    /** Adverts I follow; listType "ongoing" leaves out the ended ones. */
    private Object followedAds(Call c) {
        String uid = c.uid();
        boolean ongoing = "ongoing".equals(c.str("listType"));
        return c.page(State.newest(st.attentions.where(x -> Table.s(x, "userId").equals(uid)
                && Table.s(x, "kind").equals("advert"))).stream()
                .map(x -> st.adverts.get(Table.s(x, "targetId")))
                .filter(a -> a != null && (!ongoing || !ended(a)))
                .map(a -> advertView(a, uid)).collect(Collectors.toList()));
    }

    /** The advert or contract named by the request's field. */
    private JsonObject target(Call c, String kind, String idKey) {
        return "advert".equals(kind) ? st.adverts.require(c.need(idKey), "advert")
                : st.contracts.require(c.need(idKey), "contract");
    }

    private Object follow(Call c, String kind, String idKey) {
        String uid = c.uid();
        JsonObject target = target(c, kind, idKey);
        String id = Table.s(target, "advert".equals(kind) ? "deliveryId" : "id");
        if (follows(uid, kind, id)) {
            throw new ApiError("followed already");
        }
        JsonObject x = new JsonObject();
        x.addProperty("userId", uid);
        x.addProperty("kind", kind);
        x.addProperty("targetId", id);
        st.stamp(x);
        st.attentions.insert(x);
        return null;
    }

    private Object unfollow(Call c, String kind, String idKey) {
        String uid = c.uid();
        String id = c.need(idKey);
        if (st.attentions.removeWhere(x -> Table.s(x, "userId").equals(uid) && Table.s(x, "kind").equals(kind)
                && Table.s(x, "targetId").equals(id)) == 0) {
            throw new ApiError("not followed");
        }
        return null;
    }

    // ---- shares and the shared pages

    private Object share(Call c, String kind, String idKey) {
        String uid = c.uid();
        JsonObject target = target(c, kind, idKey);
        boolean advert = "advert".equals(kind);
        String id = Table.s(target, advert ? "deliveryId" : "id");
        if (advert ? ended(target) : !"online".equals(Table.s(target, "state"))) {
            throw new ApiError("this advert is not running");
        }
        JsonObject s = new JsonObject();
        s.addProperty("userId", uid);
        s.addProperty("kind", kind);
        s.addProperty("targetId", id);
        s.addProperty("sharePlace", c.str("sharePlace", ""));
        s.addProperty("viewCount", 0);
        s.addProperty("income", 0);
        st.stamp(s);
        st.shares.insert(s);
        target.addProperty("shareCount", Table.n(target, "shareCount") + 1);
        String host = c.header("host") == null ? "127.0.0.1" : c.header("host");
        JsonObject link = new JsonObject();
        link.add("shareId", s.get("id"));
        link.addProperty("url", "http://" + host + "/app/api/" + (advert ? "adshare/showAdvert?deliveryId="
                : "community/showContractHtml?contractId=") + id + "&shareId=" + Table.s(s, "id"));
        link.add("title", target.get("title"));
        link.addProperty("icon", Table.s(target, advert ? "icon" : "imageList").split(",")[0]);
        link.addProperty("content", Table.s(target, "content"));
        return link;
    }

    /** The page of an advert or contract; a view through a share link counts a paid click. */
    private Object page(Call c, String kind, JsonObject target) {
        if (target == null) {
            return new Routes.Html("<html><body><p>This advert does not exist.</p></body></html>");
        }
        boolean advert = "advert".equals(kind);
        target.addProperty("viewCount", Table.n(target, "viewCount") + 1);
        JsonObject s = c.has("shareId") ? st.shares.get(c.str("shareId")) : null;
        boolean running = advert ? !ended(target) : "online".equals(Table.s(target, "state"));
        if (s != null && Table.s(s, "kind").equals(kind) && running
                && Table.s(s, "targetId").equals(Table.s(target, advert ? "deliveryId" : "id"))) {
            s.addProperty("viewCount", Table.n(s, "viewCount") + 1);
            long price = Table.n(target, "clickPrice");
            target.addProperty("clikCount", Table.n(target, "clikCount") + 1);
            if (price > 0) {
                JsonObject e = st.book(Table.s(s, "userId"), "cashAsset", price, "share income", Table.s(s, "id"));
                e.addProperty("income", true);
                s.addProperty("income", Table.n(s, "income") + price);
            }
            if (!advert && Table.n(target, "clikCount") >= Table.n(target, "limitClickCount")) {
                target.addProperty("state", "end");
                target.addProperty("EndDate", State.date(st.now()));
            }
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(escape(Table.s(target, "title"))).append("</title></head><body><h1>")
                .append(escape(Table.s(target, "title"))).append("</h1>");
        for (String img : (Table.s(target, "icon") + "," + Table.s(target, "imageList")).split(",")) {
            if (!img.trim().isEmpty()) {
                html.append("<img style=\"max-width:100%\" src=\"").append(escape(img.trim())).append("\">");
            }
        }
        html.append("<div>").append(escape(Table.s(target, "content"))).append("</div>");
        if (!Table.s(target, "url").isEmpty()) {
            html.append("<p><a href=\"").append(escape(Table.s(target, "url"))).append("\">")
                    .append(escape(Table.s(target, "url"))).append("</a></p>");
        }
        return new Routes.Html(html.append("</body></html>").toString());
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** My shares with what they earned, newest first. */
    private Object incomeReports(Call c) {
        String uid = c.uid();
        return c.page(State.newest(st.shares.where(s -> Table.s(s, "userId").equals(uid))).stream().map(s -> {
            boolean advert = "advert".equals(Table.s(s, "kind"));
            JsonObject t = advert ? st.adverts.get(Table.s(s, "targetId")) : st.contracts.get(Table.s(s, "targetId"));
            JsonObject p = new JsonObject();
            p.add("id", s.get("id"));
            p.add("shareId", s.get("id"));
            p.add("income", s.get("income"));
            p.addProperty("viewCount", Table.s(s, "viewCount"));
            p.addProperty("shareCount", String.valueOf(Table.n(t, "shareCount")));
            p.addProperty("title", Table.s(t, "title"));
            p.add("createDate", s.get("createDate"));
            p.add("createDateMills", s.get("createMillis"));
            p.addProperty("advertType", advert ? Table.s(t, "type") : "contract");
            return p;
        }).collect(Collectors.toList()));
    }

    // ---- users' contracts

    private JsonObject contractView(JsonObject k, String uid) {
        JsonObject v = k.deepCopy();
        JsonObject u = st.users.get(Table.s(k, "userId"));
        for (String f : new String[] {"nickName", "userImage", "userName", "memberRankType"}) {
            v.addProperty(f, Table.s(u, f));
        }
        v.addProperty("attention", follows(uid, "contract", Table.s(k, "id")) ? 1 : 0);
        return v;
    }

    private Object addContract(Call c) {
        JsonObject u = c.user();
        String uid = Table.s(u, "userId");
        JsonObject k = new JsonObject();
        k.addProperty("title", c.need("title"));
        for (String f : new String[] {"content", "imageList", "video", "url", "articleId", "areaId", "areaName",
                "startDate", "expectedEndDate"}) {
            k.addProperty(f, c.str(f, ""));
        }
        long price = c.num("clickPrice", 0);
        long limit = c.num("limitClickCount", 0);
        if (price < 0 || limit < 0) {
            throw new ApiError("clickPrice and limitClickCount must not be negative");
        }
        List<String> communities = c.list("commIdList");
        StringBuilder names = new StringBuilder();
        for (String id : communities) {
            JsonObject cm = st.communities.require(id, "community " + id);
            if (st.membership(id, uid) == null) {
                throw new ApiError("you are not a member of " + Table.s(cm, "name"));
            }
            names.append(names.length() == 0 ? "" : ",").append(Table.s(cm, "name"));
        }
        k.addProperty("commIdList", String.join(",", communities));
        k.addProperty("commNameList", names.toString());
        k.addProperty("clickPrice", String.valueOf(price));
        k.addProperty("limitClickCount", limit);
        k.addProperty("amount", String.valueOf(price * limit));
        k.addProperty("clikCount", 0);
        k.addProperty("viewCount", 0);
        k.addProperty("shareCount", 0);
        k.addProperty("userId", uid);
        k.addProperty("state", "online");
        k.addProperty("EndDate", "");
        st.stamp(k);
        k.add("updateDate", k.get("createDate"));
        if (st.balance(uid, "cashAsset") < price * limit) {
            throw new ApiError(ApiError.NOT_ENOUGH, "your balance does not cover the contract's budget");
        }
        st.contracts.insert(k);
        if (price * limit > 0) {
            st.book(uid, "cashAsset", -price * limit, "contract budget held", Table.s(k, "id"));
        }
        JsonObject out = new JsonObject();
        out.add("id", k.get("id"));
        return out;
    }

    private Object myContracts(Call c) {
        String uid = c.uid();
        String state = c.str("state");
        return c.page(State.newest(st.contracts.where(k -> Table.s(k, "userId").equals(uid)
                && (state == null || Table.s(k, "state").equals(state)))).stream()
                .map(k -> contractView(k, uid)).collect(Collectors.toList()));
    }

    /** Contracts (of a community when given) in a state; hot ones sorted by views. */
    private Object contracts(Call c, boolean hot) {
        String uid = c.uid();
        String community = c.str("communityId");
        String state = c.str("state");
        List<JsonObject> list = State.newest(st.contracts.where(k -> (state == null || Table.s(k, "state").equals(state))
                && (community == null || ("," + Table.s(k, "commIdList") + ",").contains("," + community + ","))))
                .stream().map(k -> contractView(k, uid)).collect(Collectors.toList());
        if (hot) {
            list.sort(Comparator.comparingLong((JsonObject k) -> Table.n(k, "viewCount")).reversed());
        }
        return c.page(list);
    }

    // ---- broadcast rooms: data/{type}/{page}/{pageSize}

    private Object rooms(Call c) {
        String[] parts = c.path.split("/");
        if (parts.length != 4) {
            throw new ApiError("expected data/{type}/{count}/{pageSize}");
        }
        long page;
        long size;
        try {
            page = Math.max(1, Long.parseLong(parts[2]));
            size = Math.max(1, Long.parseLong(parts[3]));
        } catch (NumberFormatException e) {
            throw new ApiError("count and pageSize must be numbers");
        }
        List<JsonObject> rooms = st.dataRows("broadcastRooms").stream()
                .filter(x -> Table.s(x, "type").equals(parts[1])).collect(Collectors.toList());
        JsonArray out = new JsonArray();
        rooms.stream().skip((page - 1) * size).limit(size).forEach(out::add);
        return out;
    }
}
