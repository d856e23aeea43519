// Stand-in for the app's backend: everything the server knows, kept in memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's whole state. Handlers run one at a time under this object's lock, so they may read
 * and change it freely. Tests may reach in here (e.g. to mark an order paid, which no endpoint does).
 */
public final class State {
    /** Reference data no request creates (dictionaries, banners, prices, ...). */
    public final JsonObject data;

    public final Table users = new Table("userId", 10001, true);
    /** token -> session {userId, time} */
    public final Map<String, Session> sessions = new HashMap<>();
    /** mobile -> the last SMS code issued for it */
    public final Map<String, Code> smsCodes = new HashMap<>();
    /** e-mail address -> the last e-mail code issued for it */
    public final Map<String, Code> emailCodes = new HashMap<>();
    /** codeToken (from a confirmed SMS code) -> mobile and time */
    public final Map<String, Code> codeTokens = new HashMap<>();
    /** userId -> login password, as the app sent it */
    public final Map<String, String> passwords = new HashMap<>();
    /** communities (social groups) and who is in them */
    public final Table communities = new Table("communityId", 1001, false);
    public final Table communityMembers = new Table("id", 1, false);
    /** friend requests {fromId, toId, leaveWord, state} and friendships {userId, friendId} (one row per pair) */
    public final Table friendRequests = new Table("id", 1, false);
    public final Table friendships = new Table("id", 1, false);
    /** group chats, their members {groupId, userId, nickName}, and community notices (announcements) */
    public final Table groupChats = new Table("groupId", 2001, false);
    public final Table groupMembers = new Table("id", 1, false);
    public final Table notices = new Table("id", 1, false);
    /** neighbourhood activities and who applied to them */
    public final Table activities = new Table("id", 4001, false);
    public final Table activityApplications = new Table("id", 1, false);
    /**
     * neighbourhoods (小区) {auditState "1" auditing, "2" passed, "3" refused} and their people
     * {neighborhoodId, userId, status "1" applied, "2" member, "3" refused, owner}
     */
    public final Table neighbourhoods = new Table("id", 12001, true);
    public final Table neighbourhoodMembers = new Table("memberId", 1, false);
    /** posts (新鲜事) */
    public final Table somethingNews = new Table("id", 13001, true);
    /** comments and replies {kind "activity"/"something", objectId, parentId ("" at the top)} */
    public final Table comments = new Table("id", 14001, true);
    /** likes {kind "activity"/"something"/"activityComment"/"somethingComment", objectId, userId} */
    public final Table likes = new Table("id", 1, false);
    /** demands (requirements) users post and others take */
    public final Table demands = new Table("requireId", 5001, false);
    /** contract tasks {sponsor, userId (who unlocked it), status ...} and complaints about them */
    public final Table tasks = new Table("id", 6001, false);
    public final Table complaints = new Table("id", 1, false);
    /**
     * The money ledger: {userId, asset, amount (signed, cents), typeName, depositType in/out, income
     * (true on earnings)}. Every balance is the sum of a user's rows for the asset; nothing else holds money.
     */
    public final Table ledger = new Table("id", 1, false);
    /** payment and recharge orders, keyed by outTradeNo; status stays "unpaid" (no endpoint changes it) */
    public final Table orders = new Table("outTradeNo", 1, true);
    /** withdrawal requests; they stay "pending" */
    public final Table withdrawals = new Table("id", 1, false);
    /** real-name records */
    public final Table realNames = new Table("id", 1, false);
    /** bound bank cards and third-party (Alipay / WeChat) accounts */
    public final Table bankCards = new Table("id", 7001, false);
    public final Table payAccounts = new Table("id", 8001, false);
    /** merchant applications */
    public final Table merchants = new Table("id", 1, false);
    /** invitation SMS sent {userId, mobile, userCode} and push device tokens {userId, deviceToken} */
    public final Table invitations = new Table("id", 1, false);
    public final Table deviceTokens = new Table("id", 1, false);
    /**
     * Messages for one user {userId, kind, message_type, content, requiredId, is_read}: kind "task"
     * (task assistant), "activity", "notice" or "pointReview" (likes and comments on the user's things).
     */
    public final Table messages = new Table("id", 1, false);
    /** articles (reference ones and users' own), collections of them, and feed items users hid */
    public final Table articles = new Table("id", 9001, false);
    public final Table collections = new Table("id", 1, false);
    public final Table feedHides = new Table("id", 1, false);
    /** userId -> the user's order of article catalogs (catalog ids) */
    public final Map<String, List<String>> catalogOrders = new HashMap<>();
    /** adverts to share (reference data), follows {userId, kind, targetId} and shares of adverts and contracts */
    public final Table adverts = new Table("deliveryId", 11001, false);
    public final Table attentions = new Table("id", 1, false);
    public final Table shares = new Table("id", 1, false);
    /** calling cards and users' common fields */
    public final Table callingCards = new Table("id", 1, false);
    public final Table commonFields = new Table("id", 1, false);
    /** user contracts: adverts users place in communities */
    public final Table contracts = new Table("id", 3001, false);
    /** userId -> cash (withdrawal) password, as the app sent it */
    public final Map<String, String> cashPasswords = new HashMap<>();
    /** uploaded files by key */
    public final Map<String, StoredFile> files = new HashMap<>();

    final SecureRandom random = new SecureRandom();

    /** The icon served for a user or group without one of its own: a plain grey square. */
    public static final String DEFAULT_ICON = "icon/default.png";

    State(JsonObject data) {
        this.data = data;
        java.awt.image.BufferedImage icon = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics brush = icon.getGraphics();
        brush.setColor(java.awt.Color.LIGHT_GRAY);
        brush.fillRect(0, 0, 96, 96);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(icon, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        files.put(DEFAULT_ICON, new StoredFile(png.toByteArray(), "image/png", Uploads.etag(png.toByteArray()), 0));
    }

    /** A session: who, and since when. */
    public static final class Session {
        public final String userId;
        public final long time;

        Session(String userId, long time) {
            this.userId = userId;
            this.time = time;
        }
    }

    /** An issued code (or code token) with what it is for and when it was made. */
    public static final class Code {
        public final String value;
        public final String owner;
        public final long time;

        Code(String value, String owner, long time) {
            this.value = value;
            this.owner = owner;
            this.time = time;
        }
    }

    /** An uploaded file. */
    public static final class StoredFile {
        public final byte[] bytes;
        public final String mimeType;
        public final String hash;
        public final long time;

        StoredFile(byte[] bytes, String mimeType, String hash, long time) {
            this.bytes = bytes;
            this.mimeType = mimeType;
            this.hash = hash;
            this.time = time;
        }
    }

    // ---- time, ids, reference data

    public long now() {
        return System.currentTimeMillis();
    }

    public static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    public static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    /** Parses "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd"); -1 when it is not such a date. */
    public static long parseDate(String text) {
        for (String pattern : new String[] {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern);
                f.setLenient(false);
                return f.parse(text.trim()).getTime();
            } catch (java.text.ParseException | RuntimeException e) {
                // try the next pattern
            }
        }
        return -1;
    }

    /** A duration as the app's "days:hours:minutes:seconds" (negative durations give 0:0:0:0). */
    public static String countDown(long ms) {
        long s = Math.max(0, ms) / 1000;
        return (s / 86400) + ":" + (s % 86400 / 3600) + ":" + (s % 3600 / 60) + ":" + (s % 60);
    }

    /** The rows (with lon and lat) within nearbyMetres of the point, nearest first. */
    List<JsonObject> near(List<JsonObject> rows, double lon, double lat) {
        double max = dataLong("nearbyMetres", 50000);
        return rows.stream()
                .filter(r -> metres(lon, lat, r.get("lon").getAsDouble(), r.get("lat").getAsDouble()) <= max)
                .sorted(java.util.Comparator.comparingDouble(r -> metres(lon, lat, r.get("lon").getAsDouble(),
                        r.get("lat").getAsDouble())))
                .collect(java.util.stream.Collectors.toList());
    }

    /** Distance in metres between two points given as longitude/latitude degrees. */
    public static double metres(double lon1, double lat1, double lon2, double lat2) {
        double r = 6_371_000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(Math.min(1, a)));
    }

    /** Stamps a new row with createDate (text) and createMillis (ms). */
    public JsonObject stamp(JsonObject row) {
        long t = now();
        row.addProperty("createMillis", t);
        row.addProperty("createDate", date(t));
        return row;
    }

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    public String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    public long dataLong(String key, long def) {
        JsonElement e = data.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsLong();
    }

    public String dataString(String key, String def) {
        JsonElement e = data.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    public JsonArray dataArray(String key) {
        JsonElement e = data.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public JsonObject dataObject(String key) {
        JsonElement e = data.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** Reference rows of a data-file list, as copies. */
    public List<JsonObject> dataRows(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : dataArray(key)) {
            out.add(e.getAsJsonObject().deepCopy());
        }
        return out;
    }

    public static <T> List<T> newest(List<T> rows) {
        List<T> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    // ---- sessions

    public String openSession(String userId) {
        String token = randomHex(16);
        sessions.put(token, new Session(userId, now()));
        return token;
    }

    /** The user of a live session, or null when the token is absent, unknown or expired. */
    public JsonObject sessionUser(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        Session s = sessions.get(token);
        if (s == null) {
            return null;
        }
        if (now() - s.time > dataLong("sessionHours", 720) * 3_600_000L) {
            sessions.remove(token);
            return null;
        }
        return users.get(s.userId);
    }

    public void closeSessionsOf(String userId) {
        sessions.values().removeIf(s -> s.userId.equals(userId));
    }

    // ---- verification codes

    /** Makes a random 6-digit SMS code for the mobile, keeps it, and prints it for a person to type. */
    public String issueSmsCode(String mobile) {
        String code = randomDigits(6);
        smsCodes.put(mobile, new Code(code, mobile, now()));
        System.out.println("SMS code for " + mobile + ": " + code);
        return code;
    }

    /** Checks (and on success uses up) the SMS code kept for the mobile. */
    public void checkSmsCode(String mobile, String code) {
        checkCode(smsCodes, mobile, code, "verification code");
    }

    public String issueEmailCode(String email) {
        String code = randomDigits(6);
        emailCodes.put(email, new Code(code, email, now()));
        System.out.println("E-mail code for " + email + ": " + code);
        return code;
    }

    public void checkEmailCode(String email, String code) {
        checkCode(emailCodes, email, code, "e-mail code");
    }

    private void checkCode(Map<String, Code> codes, String owner, String code, String what) {
        if (owner == null || owner.isEmpty() || code == null || code.isEmpty()) {
            throw new ApiError("the " + what + " is required");
        }
        Code kept = codes.get(owner);
        if (kept == null || now() - kept.time > dataLong("codeValidSeconds", 600) * 1000L) {
            throw new ApiError("no valid " + what + " for " + owner + "; ask for a new one");
        }
        if (!kept.value.equals(code)) {
            throw new ApiError("wrong " + what);
        }
        codes.remove(owner);
    }

    /** A token standing for a confirmed SMS code of the mobile. */
    public String issueCodeToken(String mobile) {
        String token = randomHex(12);
        codeTokens.put(token, new Code(token, mobile, now()));
        return token;
    }

    /** Uses up a code token of the mobile; the mobile's live SMS code is accepted in its place. */
    public void checkCodeToken(String mobile, String codeToken) {
        Code kept = codeToken == null ? null : codeTokens.get(codeToken);
        if (kept != null && kept.owner.equals(mobile)
                && now() - kept.time <= dataLong("codeValidSeconds", 600) * 1000L) {
            codeTokens.remove(codeToken);
            return;
        }
        checkSmsCode(mobile, codeToken);
    }

    // ---- users

    public JsonObject userByAccount(String account) {
        if (account == null || account.isEmpty()) {
            return null;
        }
        return users.first(u -> account.equals(Table.s(u, "account")) || account.equals(Table.s(u, "mobile")));
    }

    /** The public view of a user as other users see it (PersonInfo). */
    public JsonObject person(JsonObject user) {
        JsonObject p = new JsonObject();
        for (String k : new String[] {"userId", "nickName", "userImage", "sex", "grade", "signature", "mobile",
                "memberRankType", "imUserId", "sellerState", "sellerName", "province", "city", "district"}) {
            if (user.has(k)) {
                p.add(k, user.get(k));
            }
        }
        return p;
    }

    public JsonObject person(String userId) {
        JsonObject u = users.get(userId);
        return u == null ? null : person(u);
    }

    // ---- messages

    /** Leaves a message for a user (shown by the assistant and notice lists, counted in the red marks). */
    public JsonObject notify(String userId, String kind, String type, String content, String refId) {
        if (userId == null || userId.isEmpty() || users.get(userId) == null) {
            return null;
        }
        JsonObject m = new JsonObject();
        m.addProperty("userId", userId);
        m.addProperty("kind", kind);
        m.addProperty("message_type", type);
        m.addProperty("content", content);
        m.addProperty("requiredId", refId == null ? "" : refId);
        m.addProperty("is_read", "0");
        stamp(m);
        m.add("created_time", m.get("createDate"));
        messages.insert(m);
        m.add("assistantId", m.get("id"));
        return m;
    }

    // ---- money

    public long balance(String userId, String asset) {
        long sum = 0;
        for (JsonObject row : ledger.where(r -> Table.s(r, "userId").equals(userId) && Table.s(r, "asset").equals(asset))) {
            sum += Table.n(row, "amount");
        }
        return sum;
    }

    /** Books an amount (cents, negative = out) on a user's asset; refuses to go below zero (code 9). */
    public JsonObject book(String userId, String asset, long amount, String typeName, String refId) {
        if (amount < 0 && balance(userId, asset) + amount < 0) {
            throw new ApiError(ApiError.NOT_ENOUGH, "not enough " + asset);
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("asset", asset);
        row.addProperty("amount", amount);
        row.addProperty("depositType", amount < 0 ? "out" : "in");
        row.addProperty("typeName", typeName);
        row.addProperty("refId", refId == null ? "" : refId);
        stamp(row);
        return ledger.insert(row);
    }

    public boolean areFriends(String a, String b) {
        return friendships.first(f -> Table.s(f, "userId").equals(a) && Table.s(f, "friendId").equals(b)
                || Table.s(f, "userId").equals(b) && Table.s(f, "friendId").equals(a)) != null;
    }

    public JsonObject membership(Object communityId, String userId) {
        String id = String.valueOf(communityId);
        return communityMembers.first(m -> Table.s(m, "communityId").equals(id) && Table.s(m, "userId").equals(userId));
    }

    /**
     * The members of the group chat or community with this IM group id, as the IM service knows
     * them (the app signs into it with the user id); what the backend tells the IM service.
     */
    public synchronized List<String> imGroupMembers(String imGroupId) {
        JsonObject g = groupChats.first(x -> Table.s(x, "imGroupId").equals(imGroupId));
        JsonObject k = communities.first(x -> Table.s(x, "imGroupId").equals(imGroupId));
        List<JsonObject> members = g != null ? groupMembers.where(m -> Table.s(m, "groupId").equals(Table.s(g, "groupId")))
                : k != null ? communityMembers.where(m -> Table.s(m, "communityId").equals(Table.s(k, "communityId")))
                : Collections.emptyList();
        List<String> ids = new ArrayList<>();
        members.forEach(m -> ids.add(Table.s(m, "userId")));
        return ids;
    }

    public String nickName(String userId) {
        return Table.s(users.get(userId), "nickName");
    }
}
