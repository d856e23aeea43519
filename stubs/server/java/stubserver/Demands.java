// Stand-in for the app's backend: demands and the tasks users take on them.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * A demand's life: open -> received (someone took it) -> toBeConfirmed (done on site) -> finished
 * (the owner confirmed and the reward moved to the taker); an open demand may be suspended by its
 * owner; it expires at its deadline. A taker who does not finish in time loses the task (it is open
 * again); an owner who does not confirm in time is taken as confirming. The reward (cents) is held
 * from the owner's cash when posting (code 9 when the balance is short) and given back when the
 * demand is suspended or expires.
 * List codes: status "1" = in progress, "2" = ended; taskStatus "1" open, "2" received,
 * "4" to be confirmed, "5" finished, "6" suspended or expired.
 */
final class Demands {
    private static final long DAY = 86_400_000L;

    private final State st;

    Demands(State st) {
        this.st = st;
    }

    void register(Routes r) {
        r.add("requirement/requirementType", c -> st.dataObject("requirementTypes").deepCopy());
        r.add("requirement/requireCounts", this::requireCounts);
        r.add("requirement/addRequirement", this::add);
        r.add("myRequirement/update", this::update);
        r.add("myRequirement/myList", this::myDemands);
        r.add("myRequirement/details", this::details);
        r.add("nTask/requirementDetail", this::details);
        r.add("myRequirement/suspend", this::suspend);
        r.add("myRequirement/receiveTask", this::myReceivedDemands);
        r.add("requirement/confirmRequirement", this::confirm);
        r.add("nTask/getMaplist", this::nearby);
        r.add("nTask/othersTask", this::take);
        r.add("nTask/receiveTask", this::finishOnSite);
        r.add("myNtask/abandonedTask", this::abandon);
        r.add("myNtask/myTaskList", this::myTasks);
        r.add("myNtask/toBeConfirmed", this::toBeConfirmed);
        r.add("myNtask/myTask", this::myTaskSummary);
        r.add("myNtask/taskOverlay", this::overlay);
        r.add("nTask/getTaskAssets", this::taskAssetQuote);
        r.add("nTask/addTask", this::buyTaskAssets);
        r.add("personInfo/personalHomepage", this::homepage);
        r.add("personInfo/personalHomepageTask", this::homepageTasks);
    }

    // ---- rules over time

    /** Applies deadlines: expiry, lost tasks, confirmation by default. */
    void sweep() {
        long now = st.now();
        for (JsonObject d : st.demands.all()) {
            String state = Table.s(d, "state");
            if ("open".equals(state) && Table.n(d, "deadlineMillis") < now) {
                end(d, "expired");
                refund(d);
                tell(Table.s(d, "userId"), "expired", "Your demand expired: ", d);
            } else if ("received".equals(state)
                    && Table.n(d, "receiveMillis") + st.dataLong("taskDays", 2) * DAY < now) {
                tell(Table.s(d, "userId"), "returned", "The taker ran out of time; your demand is open again: ", d);
                tell(Table.s(d, "taskUserId"), "timeout", "You ran out of time for the task: ", d);
                reopen(d);
            } else if ("toBeConfirmed".equals(state)
                    && Table.n(d, "doneMillis") + st.dataLong("confirmDays", 3) * DAY < now) {
                pay(d);
            }
        }
    }

    private void tell(String userId, String type, String text, JsonObject d) {
        st.notify(userId, "task", type, text + Table.s(d, "content"), Table.s(d, "requireId"));
    }

    private void end(JsonObject d, String state) {
        d.addProperty("state", state);
        d.addProperty("status", "2");
        d.addProperty("taskStatus", "finished".equals(state) ? "5" : "6");
    }

    private void refund(JsonObject d) {
        long reward = Table.n(d, "reward");
        if (reward > 0) {
            st.book(Table.s(d, "userId"), "cashAsset", reward, "demand reward returned", Table.s(d, "requireId"));
        }
    }

    private void reopen(JsonObject d) {
        d.addProperty("state", "open");
        d.addProperty("taskStatus", "1");
        d.addProperty("taskUserId", "");
        d.remove("receiveMillis");
    }

    private void pay(JsonObject d) {
        long reward = Table.n(d, "reward");
        if (reward > 0) {
            st.book(Table.s(d, "taskUserId"), "cashAsset", reward, "task reward", Table.s(d, "requireId"))
                    .addProperty("income", true);
        }
        end(d, "finished");
        d.addProperty("confirmDate", State.date(st.now()));
        tell(Table.s(d, "taskUserId"), "confirmed", "Your task was confirmed: ", d);
    }

    // ---- views

    /** A demand with its people and times, in the field names the app reads. */
    JsonObject view(JsonObject d) {
        JsonObject v = d.deepCopy();
        JsonObject owner = st.users.get(Table.s(d, "userId"));
        v.addProperty("nickName", Table.s(owner, "nickName"));
        v.addProperty("userImage", Table.s(owner, "userImage"));
        v.addProperty("userPhone", Table.s(owner, "mobile"));
        v.add("id", d.get("requireId"));
        v.add("require_id", d.get("requireId"));
        v.add("require_status", d.get("state"));
        v.add("create_time", d.get("createTime"));
        v.add("positionDetails", d.get("position_details"));
        v.add("finishTime", d.get("finish_time"));
        String taker = Table.s(d, "taskUserId");
        JsonObject t = taker.isEmpty() ? null : st.users.get(taker);
        v.addProperty("taskNickName", Table.s(t, "nickName"));
        v.addProperty("taskUserImage", Table.s(t, "userImage"));
        long now = st.now();
        String state = Table.s(d, "state");
        if ("received".equals(state)) {
            long until = Table.n(d, "receiveMillis") + st.dataLong("taskDays", 2) * DAY;
            v.addProperty("countDown", State.countDown(until - now));
        } else if ("toBeConfirmed".equals(state)) {
            long until = Table.n(d, "doneMillis") + st.dataLong("confirmDays", 3) * DAY;
            v.addProperty("countDown", State.countDown(until - now));
            v.addProperty("elapsedTime", State.countDown(now - Table.n(d, "doneMillis")));
        } else {
            v.addProperty("countDown", State.countDown(Table.n(d, "deadlineMillis") - Table.n(d, "createMillis")));
        }
        return v;
    }

    private JsonObject demand(Call c, String... keys) {
        for (String k : keys) {
            if (c.has(k)) {
                return st.demands.require(c.str(k), "demand");
            }
        }
        throw new ApiError(keys[0] + " is required");
    }

    private List<JsonObject> views(List<JsonObject> rows) {
        return State.newest(rows).stream().map(this::view).collect(Collectors.toList());
    }

    // ---- posting

    private int postedToday(String uid) {
        String today = State.day(st.now());
        return st.demands.where(d -> Table.s(d, "userId").equals(uid)
                && State.day(Table.n(d, "createMillis")).equals(today)).size();
    }

    private long left(String uid) {
        return Math.max(0, st.dataLong("dailyDemandQuota", 3) - postedToday(uid));
    }

    private Object requireCounts(Call c) {
        JsonObject out = new JsonObject();
        out.addProperty("requireCounts", left(c.uid()));
        return out;
    }

    /** Copies the posted fields onto the demand, checking content, reward and deadline. */
    private void fill(JsonObject d, Call c) {
        String content = c.need("content").trim();
        long reward = c.num("reward", 0);
        if (reward < 0) {
            throw new ApiError("the reward must not be negative");
        }
        long deadline;
        if (c.has("require_day")) {
            deadline = State.parseDate(c.str("require_day"));
            if (deadline < 0) {
                throw new ApiError("require_day must be a date (yyyy-MM-dd HH:mm:ss)");
            }
        } else {
            deadline = st.now() + st.dataLong("defaultDemandDays", 7) * DAY;
        }
        if (deadline <= st.now()) {
            throw new ApiError("the deadline has passed");
        }
        d.addProperty("content", content);
        d.addProperty("reward", reward);
        d.addProperty("require_day", State.date(deadline));
        d.addProperty("deadlineMillis", deadline);
        for (String k : new String[] {"imageList", "province", "city", "district", "position", "position_details",
                "keyWord", "requirementType", "buildingId"}) {
            d.addProperty(k, c.str(k, ""));
        }
        d.addProperty("lon", c.dbl("lon", 0));
        d.addProperty("lat", c.dbl("lat", 0));
    }

    private Object add(Call c) {
        String uid = c.uid();
        if (left(uid) < 1) {
            throw new ApiError("no demands left to post today");
        }
        JsonObject d = new JsonObject();
        fill(d, c);
        d.addProperty("userId", uid);
        d.addProperty("system", "0");
        d.addProperty("taskUserId", "");
        d.addProperty("finish_time", "");
        st.stamp(d);
        d.addProperty("createTime", Table.s(d, "createDate"));
        long reward = Table.n(d, "reward");
        if (reward > 0 && st.balance(uid, "cashAsset") < reward) {
            throw new ApiError(ApiError.NOT_ENOUGH, "your balance does not cover the reward");
        }
        d.addProperty("state", "open");
        d.addProperty("status", "1");
        d.addProperty("taskStatus", "1");
        st.demands.insert(d);
        if (reward > 0) {
            st.book(uid, "cashAsset", -reward, "demand reward held", Table.s(d, "requireId"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("requireCounts", left(uid));
        out.add("requireId", d.get("requireId"));
        return out;
    }

    private Object update(Call c) {
        sweep();
        String uid = c.uid();
        JsonObject d = demand(c, "requireId");
        if (!Table.s(d, "userId").equals(uid)) {
            throw new ApiError("not your demand");
        }
        if (!"open".equals(Table.s(d, "state"))) {
            throw new ApiError("only an open demand can be changed");
        }
        long oldReward = Table.n(d, "reward");
        JsonObject changed = d.deepCopy();
        fill(changed, c);
        long diff = Table.n(changed, "reward") - oldReward;
        if (diff > 0 && st.balance(uid, "cashAsset") < diff) {
            throw new ApiError(ApiError.NOT_ENOUGH, "your balance does not cover the reward");
        }
        for (String k : changed.keySet()) {
            d.add(k, changed.get(k));
        }
        if (diff != 0) {
            st.book(uid, "cashAsset", -diff, diff > 0 ? "demand reward held" : "demand reward returned",
                    Table.s(d, "requireId"));
        }
        JsonObject out = new JsonObject();
        out.add("requireId", d.get("requireId"));
        return out;
    }

    private Object myDemands(Call c) {
        sweep();
        String uid = c.uid();
        String status = c.str("state");
        return c.page(views(st.demands.where(d -> Table.s(d, "userId").equals(uid)
                && (status == null || Table.s(d, "status").equals(status)))));
    }

    private Object details(Call c) {
        sweep();
        c.user();
        return view(demand(c, "requireId", "require_id"));
    }

    private Object suspend(Call c) {
        sweep();
        String uid = c.uid();
        JsonObject d = demand(c, "requireId");
        if (!Table.s(d, "userId").equals(uid)) {
            throw new ApiError("not your demand");
        }
        if (!"open".equals(Table.s(d, "state"))) {
            throw new ApiError("someone has taken this demand, or it has ended");
        }
        // the reward is back before the demand reads as stopped
        refund(d);
        end(d, "suspended");
        return Reply.done("demand stopped");
    }

    /** My demands that someone took: "1" still running, "2" finished. */
    private Object myReceivedDemands(Call c) {
        sweep();
        String uid = c.uid();
        String status = c.str("state");
        return c.page(views(st.demands.where(d -> Table.s(d, "userId").equals(uid)
                && !Table.s(d, "taskUserId").isEmpty()
                && (status == null || Table.s(d, "status").equals(status)))));
    }

    private Object confirm(Call c) {
        sweep();
        String uid = c.uid();
        JsonObject d = demand(c, "requireId");
        if (!Table.s(d, "userId").equals(uid)) {
            throw new ApiError("not your demand");
        }
        if (!"toBeConfirmed".equals(Table.s(d, "state"))) {
            throw new ApiError("this demand is not waiting for confirmation");
        }
        pay(d);
        return Reply.done("demand confirmed");
    }

    // ---- taking and doing tasks

    private List<JsonObject> takenBy(String uid, String state) {
        return st.demands.where(d -> Table.s(d, "taskUserId").equals(uid) && Table.s(d, "state").equals(state));
    }

    /** Others' open demands within the search radius, nearest first, with my running task count. */
    private Object nearby(Call c) {
        sweep();
        String uid = c.uid();
        double lon = c.dbl("lon", 0);
        double lat = c.dbl("lat", 0);
        double radius = st.dataLong("nearbyMetres", 50_000);
        List<JsonObject> list = st.demands.where(d -> "open".equals(Table.s(d, "state"))
                && !Table.s(d, "userId").equals(uid)).stream()
                .map(d -> {
                    JsonObject v = view(d);
                    v.addProperty("distance", Math.round(State.metres(lon, lat,
                            d.get("lon").getAsDouble(), d.get("lat").getAsDouble())));
                    return v;
                })
                .filter(v -> v.get("distance").getAsDouble() <= radius)
                .sorted(Comparator.comparingDouble(v -> v.get("distance").getAsDouble()))
                .collect(Collectors.toList());
        JsonObject out = c.page(list);
        out.addProperty("counts", takenBy(uid, "received").size());
        out.addProperty("day", st.dataLong("taskDays", 2));
        return out;
    }

    private Object take(Call c) {
        sweep();
        String uid = c.uid();
        JsonObject d = demand(c, "requireId", "require_id");
        if (Table.s(d, "userId").equals(uid)) {
            throw new ApiError("you cannot take your own demand");
        }
        if (!"open".equals(Table.s(d, "state"))) {
            throw new ApiError("this demand is no longer open");
        }
        if (takenBy(uid, "received").size() >= st.dataLong("maxTasksInProgress", 3)) {
            throw new ApiError("finish your running tasks first");
        }
        d.addProperty("state", "received");
        d.addProperty("taskStatus", "2");
        d.addProperty("taskUserId", uid);
        d.addProperty("receiveMillis", st.now());
        d.addProperty("receiveTime", State.date(st.now()));
        tell(Table.s(d, "userId"), "received", st.nickName(uid) + " took your demand: ", d);
        return Reply.done("task taken");
    }

    /** The taker reports the task done, standing at the demand's place. */
    private Object finishOnSite(Call c) {
        sweep();
        String uid = c.uid();
        JsonObject d = demand(c, "require_id", "requireId");
        if (!Table.s(d, "taskUserId").equals(uid) || !"received".equals(Table.s(d, "state"))) {
            throw new ApiError("this is not a task you are doing");
        }
        double dLon = d.get("lon").getAsDouble();
        double dLat = d.get("lat").getAsDouble();
        if ((dLon != 0 || dLat != 0) && State.metres(c.dbl("longitude", 0), c.dbl("latitude", 0), dLon, dLat)
                > st.dataLong("taskDistanceMetres", 50_000)) {
            throw new ApiError("you are too far from the task's place");
        }
        d.addProperty("state", "toBeConfirmed");
        d.addProperty("taskStatus", "4");
        d.addProperty("doneMillis", st.now());
        d.addProperty("finish_time", State.date(st.now()));
        tell(Table.s(d, "userId"), "done", st.nickName(uid) + " finished your demand, please confirm: ", d);
        JsonObject out = new JsonObject();
        out.add("requireId", d.get("requireId"));
        out.add("taskStatus", d.get("taskStatus"));
        return out;
    }

    private Object abandon(Call c) {
        sweep();
        String uid = c.uid();
        JsonObject d = demand(c, "require_id", "requireId");
        if (!Table.s(d, "taskUserId").equals(uid) || !"received".equals(Table.s(d, "state"))) {
            throw new ApiError("this is not a task you are doing");
        }
        tell(Table.s(d, "userId"), "abandoned", st.nickName(uid) + " gave up your demand; it is open again: ", d);
        reopen(d);
        return Reply.done("task given up");
    }

    /**
     * Tasks I took: "1" running (received or waiting for confirmation), "2" finished. The task
     * record lists of my task centre ask by record type: TASK_RECORD_TYPE_REMAIN my running tasks,
     * TASK_RECORD_TYPE_COMPLETED_TASK the tasks I finished, TASK_RECORD_TYPE_ACCELERATE_GIVE my
     * demands whose rewards were paid out, TASK_RECORD_TYPE all the tasks I took.
     */
    private Object myTasks(Call c) {
        sweep();
        String uid = c.uid();
        String status = c.str("state");
        List<JsonObject> mine;
        if ("TASK_RECORD_TYPE_REMAIN".equals(status)) {
            mine = st.demands.where(d -> Table.s(d, "taskUserId").equals(uid) && Table.s(d, "status").equals("1"));
        } else if ("TASK_RECORD_TYPE_COMPLETED_TASK".equals(status)) {
            mine = st.demands.where(d -> Table.s(d, "taskUserId").equals(uid) && "finished".equals(Table.s(d, "state")));
        } else if ("TASK_RECORD_TYPE_ACCELERATE_GIVE".equals(status)) {
            mine = st.demands.where(d -> Table.s(d, "userId").equals(uid) && "finished".equals(Table.s(d, "state")));
        } else if ("TASK_RECORD_TYPE".equals(status)) {
            mine = st.demands.where(d -> Table.s(d, "taskUserId").equals(uid));
        } else {
            mine = st.demands.where(d -> Table.s(d, "taskUserId").equals(uid)
                    && (status == null || Table.s(d, "status").equals(status)));
        }
        JsonObject out = c.page(views(mine));
        out.addProperty("counts", takenBy(uid, "received").size());
        return out;
    }

    /** My demands whose takers are done and wait for my confirmation. */
    private Object toBeConfirmed(Call c) {
        sweep();
        String uid = c.uid();
        return c.page(views(st.demands.where(d -> Table.s(d, "userId").equals(uid)
                && "toBeConfirmed".equals(Table.s(d, "state")))).stream().map(v -> {
                    v.add("nickName", v.get("taskNickName"));
                    v.add("userImage", v.get("taskUserImage"));
                    return v;
                }).collect(Collectors.toList()));
    }

    /**
     * Counters of my task centre: unlockedValue = rewards earned, notValue = rewards of tasks still
     * running, sppedGive = rewards my own demands paid out, alreadyNumber = tasks finished.
     */
    private Object myTaskSummary(Call c) {
        sweep();
        String uid = c.uid();
        long earned = 0;
        long running = 0;
        long given = 0;
        int done = 0;
        for (JsonObject d : st.demands.all()) {
            boolean finished = "finished".equals(Table.s(d, "state"));
            if (Table.s(d, "taskUserId").equals(uid)) {
                if (finished) {
                    earned += Table.n(d, "reward");
                    done++;
                } else if (!"open".equals(Table.s(d, "state"))) {
                    running += Table.n(d, "reward");
                }
            }
            if (Table.s(d, "userId").equals(uid) && finished) {
                given += Table.n(d, "reward");
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("unlockedValue", String.valueOf(earned));
        out.addProperty("notValue", String.valueOf(running));
        out.addProperty("sppedGive", String.valueOf(given));
        out.addProperty("alreadyNumber", String.valueOf(done));
        return out;
    }

    /** My running tasks stacked by place: {position, count, reward, list}. */
    private Object overlay(Call c) {
        sweep();
        String uid = c.uid();
        Map<String, List<JsonObject>> byPlace = new LinkedHashMap<>();
        for (JsonObject d : takenBy(uid, "received")) {
            byPlace.computeIfAbsent(Table.s(d, "position"), k -> new ArrayList<>()).add(view(d));
        }
        List<JsonObject> stacks = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byPlace.entrySet()) {
            JsonObject s = new JsonObject();
            s.addProperty("position", e.getKey());
            s.addProperty("count", e.getValue().size());
            s.addProperty("reward", e.getValue().stream().mapToLong(v -> Table.n(v, "reward")).sum());
            JsonArray list = new JsonArray();
            e.getValue().forEach(list::add);
            s.add("list", list);
            stacks.add(s);
        }
        return c.page(stacks);
    }

    // ---- task assets (a task package bought from cash)

    /**
     * What buying task assets for amount (cents of cash) gives. Code 11 when the amount is above
     * the most one purchase may buy, code 9 when the cash balance does not cover it.
     */
    private JsonObject quote(String uid, long amount) {
        if (amount <= 0) {
            throw new ApiError("taskAsset must be a positive amount");
        }
        long most = st.dataLong("maxTaskAssetPurchase", 1_000_000);
        if (amount > most) {
            throw new ApiError(ApiError.CONFIRM, "one purchase buys at most " + most / 100 + " yuan of task assets");
        }
        if (st.balance(uid, "cashAsset") < amount) {
            throw new ApiError(ApiError.NOT_ENOUGH, "your cash balance does not cover this purchase");
        }
        JsonObject q = new JsonObject();
        q.addProperty("taskAsset", String.valueOf(amount));
        q.addProperty("unlockCount", String.valueOf(amount / Math.max(1, st.dataLong("taskUnlockPrice", 100))));
        q.addProperty("contractCycle", String.valueOf(st.dataLong("contractCycleDays", 30)));
        q.addProperty("totalAssets", String.valueOf(st.balance(uid, "taskAssets") + amount));
        q.addProperty("cashAsset", String.valueOf(st.balance(uid, "cashAsset")));
        return q;
    }

    private Object taskAssetQuote(Call c) {
        String uid = c.uid();
        return quote(uid, c.needNum("taskAsset"));
    }

    private Object buyTaskAssets(Call c) {
        String uid = c.uid();
        long amount = c.needNum("taskAsset");
        JsonObject q = quote(uid, amount);
        boolean first = st.ledger.first(r -> Table.s(r, "userId").equals(uid)
                && Table.s(r, "asset").equals("taskAssets")) == null;
        st.book(uid, "cashAsset", -amount, "task assets bought", null);
        st.book(uid, "taskAssets", amount, "task assets bought", null);
        JsonObject out = new JsonObject();
        out.add("unlockCount", q.get("unlockCount"));
        out.addProperty("isFirst", first ? "1" : "0");
        out.add("totalAssets", q.get("totalAssets"));
        out.add("contractCycle", q.get("contractCycle"));
        return out;
    }

    // ---- personal homepage

    private JsonObject homepageOf(Call c, List<JsonObject> rows, String uid) {
        JsonObject out = c.page(views(rows));
        JsonObject p = st.person(uid);
        for (String k : p.keySet()) {
            out.add(k, p.get(k));
        }
        return out;
    }

    /** A user's open demands, with the user's public fields. */
    private Object homepage(Call c) {
        sweep();
        String uid = c.str("userId", c.uid());
        st.users.require(uid, "user");
        return homepageOf(c, st.demands.where(d -> Table.s(d, "userId").equals(uid)
                && "open".equals(Table.s(d, "state"))), uid);
    }

    /** Tasks a user finished. */
    private Object homepageTasks(Call c) {
        sweep();
        String uid = c.str("userId", c.uid());
        st.users.require(uid, "user");
        return homepageOf(c, st.demands.where(d -> Table.s(d, "taskUserId").equals(uid)
                && "finished".equals(Table.s(d, "state"))), uid);
    }
}
