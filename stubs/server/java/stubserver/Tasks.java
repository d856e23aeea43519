// Stand-in for the app's backend: contract tasks, task logs and complaints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * A sponsor places a task (its value is taken from the sponsor's task assets, code 9 when short);
 * a user near it unlocks it (paying the unlock price from task assets), may replace it with another
 * or merge tasks at the same place, and confirms it done: the value goes to the user's cash and the
 * user's credit rises. Task status: 0 open, 1 unlocked, 3 finished, 4 merged into another.
 */
final class Tasks {
    private static final String[] EDITABLE = {"taskContent", "missionLocation", "specificPosition", "startTime",
            "endTime", "weekDate", "imageList", "type"};

    private final State st;

    Tasks(State st) {
        this.st = st;
    }

    void register(Routes r) {
        r.add("task/contractPage", this::contractPage);
        r.add("task/addTask", this::add);
        r.add("task/updateTask", this::update);
        r.add("contract/editorTaskPage", this::editorPage);
        r.add("task/taskModularList", c -> {
            c.user();
            return c.page(st.dataRows("taskModules"));
        });
        r.add("contract/unlockTaskAction", this::unlock);
        r.add("contract/unlockTaskList", this::unlockedList);
        r.add("contract/taskDetail", this::detail);
        r.add("myTask/myTask", this::myTasks);
        r.add("myTask/replaceTask", this::replace);
        r.add("myTask/mergeTask", this::merge);
        r.add("myTask/confirm", this::confirm);
        r.add("myTask/finishTask", this::finished);
        r.add("log/listContract", c -> ledgerPage(c, r2 -> Table.s(r2, "asset").equals("taskAssets")));
        r.add("log/listTask", c -> ledgerPage(c, r2 -> Table.s(r2, "refType").equals("task")));
        r.add("log/getLog", this::logDetail);
        r.add("log/taskLog", this::taskLog);
        r.add("complaint/add", this::complain);
        r.add("complaint/myComplain", this::myComplaints);
    }

    private JsonObject view(JsonObject t) {
        JsonObject v = t.deepCopy();
        String worker = Table.s(t, "userId");
        JsonObject u = worker.isEmpty() ? st.users.get(Table.s(t, "sponsor")) : st.users.get(worker);
        v.addProperty("nickName", Table.s(u, "nickName"));
        v.addProperty("mobile", Table.s(u, "mobile"));
        v.addProperty("rplace", st.dataLong("taskReplacePrice", 0));
        return v;
    }

    private JsonObject task(Call c, String key) {
        return st.tasks.require(c.need(key), "task");
    }

    private double distance(JsonObject t, double lon, double lat) {
        return State.metres(lon, lat, t.get("lon").getAsDouble(), t.get("lat").getAsDouble());
    }

    private Object contractPage(Call c) {
        String uid = c.uid();
        JsonObject out = new JsonObject();
        out.addProperty("taskAssets", String.valueOf(st.balance(uid, "taskAssets")));
        out.addProperty("amount", String.valueOf(st.dataLong("contractTaskPrice", 1000)));
        out.addProperty("contractCycle", st.dataLong("contractCycleDays", 30));
        return out;
    }

    private Object add(Call c) {
        String uid = c.uid();
        JsonObject t = new JsonObject();
        t.addProperty("taskContent", c.need("taskContent"));
        for (String k : EDITABLE) {
            if (!t.has(k)) {
                t.addProperty(k, c.str(k, ""));
            }
        }
        long value = c.num("taskValue", st.dataLong("contractTaskPrice", 1000));
        if (value <= 0) {
            throw new ApiError("taskValue must be positive");
        }
        t.addProperty("taskValue", String.valueOf(value));
        t.addProperty("lon", c.dbl("lon", 0));
        t.addProperty("lat", c.dbl("lat", 0));
        t.addProperty("contractCycle", c.num("contractCycle", st.dataLong("contractCycleDays", 30)));
        t.addProperty("sponsor", uid);
        t.addProperty("userId", "");
        t.addProperty("status", 0);
        t.addProperty("complaint", 0);
        t.addProperty("unlockTime", "");
        t.addProperty("finishTime", "");
        st.stamp(t);
        if (st.balance(uid, "taskAssets") < value) {
            throw new ApiError(ApiError.NOT_ENOUGH, "not enough task assets for this task");
        }
        st.tasks.insert(t);
        t.addProperty("contractNo", "C" + Table.s(t, "id"));
        st.book(uid, "taskAssets", -value, "task placed", Table.s(t, "id")).addProperty("refType", "task");
        JsonObject out = new JsonObject();
        out.add("id", t.get("id"));
        out.add("contractNo", t.get("contractNo"));
        return out;
    }

    private JsonObject sponsored(Call c, String uid) {
        JsonObject t = task(c, "id");
        if (!Table.s(t, "sponsor").equals(uid)) {
            throw new ApiError("not your task");
        }
        return t;
    }

    private Object update(Call c) {
        String uid = c.uid();
        JsonObject t = sponsored(c, uid);
        if (Table.n(t, "status") != 0) {
            throw new ApiError("the task has been unlocked and cannot be changed");
        }
        for (String k : EDITABLE) {
            if (c.params.containsKey(k)) {
                t.addProperty(k, c.str(k, ""));
            }
        }
        if (c.has("lon") && c.has("lat")) {
            t.addProperty("lon", c.dbl("lon", 0));
            t.addProperty("lat", c.dbl("lat", 0));
        }
        return Reply.ok(null).message("task saved");
    }

    private Object editorPage(Call c) {
        return view(sponsored(c, c.uid()));
    }

    private List<JsonObject> mine(String uid, long status) {
        return st.tasks.where(t -> Table.s(t, "userId").equals(uid) && Table.n(t, "status") == status);
    }

    /** Unlocks an open task near the user; answers the user's unlocked tasks. */
    private Object unlock(Call c) {
        String uid = c.uid();
        JsonObject t = task(c, "id");
        if (Table.n(t, "status") != 0) {
            throw new ApiError("the task is not open");
        }
        if (Table.s(t, "sponsor").equals(uid)) {
            throw new ApiError("you cannot unlock your own task");
        }
        if (distance(t, c.dbl("lon", 0), c.dbl("lat", 0)) > st.dataLong("taskDistanceMetres", 50_000)) {
            throw new ApiError("you are too far from the task");
        }
        long price = st.dataLong("taskUnlockPrice", 100);
        if (price > 0) {
            st.book(uid, "taskAssets", -price, "task unlocked", Table.s(t, "id")).addProperty("refType", "task");
        }
        t.addProperty("userId", uid);
        t.addProperty("status", 1);
        t.addProperty("unlockTime", State.date(st.now()));
        JsonArray out = new JsonArray();
        mine(uid, 1).forEach(x -> out.add(view(x)));
        return out;
    }

    private Object unlockedList(Call c) {
        String uid = c.uid();
        List<JsonObject> list = State.newest(st.tasks.where(t -> Table.s(t, "userId").equals(uid)
                && Table.n(t, "status") >= 1)).stream().map(this::view).collect(Collectors.toList());
        JsonObject out = c.page(list);
        out.addProperty("unlockedNumber", list.size());
        out.addProperty("unlockedValue", list.stream().mapToLong(t -> Table.n(t, "taskValue")).sum());
        out.addProperty("unlockCard", st.balance(uid, "taskAssets") / Math.max(1, st.dataLong("taskUnlockPrice", 100)));
        return out;
    }

    private Object detail(Call c) {
        c.user();
        return view(task(c, "id"));
    }

    private Object myTasks(Call c) {
        String uid = c.uid();
        double lon = c.dbl("lon", 0);
        double lat = c.dbl("lat", 0);
        List<JsonObject> list = mine(uid, 1).stream()
                .sorted(Comparator.comparingDouble(t -> distance(t, lon, lat)))
                .map(this::view).collect(Collectors.toList());
        JsonObject out = c.page(list);
        out.addProperty("counts", list.size());
        out.addProperty("rplace", st.dataLong("taskReplacePrice", 0));
        out.addProperty("unlockCard", st.balance(uid, "taskAssets") / Math.max(1, st.dataLong("taskUnlockPrice", 100)));
        return out;
    }

    /** Gives back one of my tasks and takes the nearest other open task instead. */
    private Object replace(Call c) {
        String uid = c.uid();
        JsonObject t = task(c, "id");
        if (!Table.s(t, "userId").equals(uid) || Table.n(t, "status") != 1) {
            throw new ApiError("not a task you are doing");
        }
        double lon = c.dbl("lon", 0);
        double lat = c.dbl("lat", 0);
        JsonObject next = st.tasks.where(x -> Table.n(x, "status") == 0 && x != t
                && !Table.s(x, "sponsor").equals(uid)).stream()
                .min(Comparator.comparingDouble(x -> distance(x, lon, lat))).orElse(null);
        if (next == null) {
            throw new ApiError("no other task to take");
        }
        long price = st.dataLong("taskReplacePrice", 0);
        if (price > 0) {
            st.book(uid, "taskAssets", -price, "task replaced", Table.s(t, "id")).addProperty("refType", "task");
        }
        t.addProperty("userId", "");
        t.addProperty("status", 0);
        t.addProperty("unlockTime", "");
        next.addProperty("userId", uid);
        next.addProperty("status", 1);
        next.addProperty("unlockTime", State.date(st.now()));
        return view(next);
    }

    /** Merges my other running tasks at the same place into this one (values add up). */
    private Object merge(Call c) {
        String uid = c.uid();
        JsonObject t = task(c, "id");
        if (!Table.s(t, "userId").equals(uid) || Table.n(t, "status") != 1) {
            throw new ApiError("not a task you are doing");
        }
        List<JsonObject> same = mine(uid, 1).stream().filter(x -> x != t
                && Table.s(x, "missionLocation").equals(Table.s(t, "missionLocation"))).collect(Collectors.toList());
        if (same.isEmpty()) {
            throw new ApiError("no other task of yours at this place");
        }
        long value = Table.n(t, "taskValue");
        for (JsonObject x : same) {
            value += Table.n(x, "taskValue");
            x.addProperty("status", 4);
            x.add("mergedInto", t.get("id"));
        }
        t.addProperty("taskValue", String.valueOf(value));
        return view(t);
    }

    /** The user reports the task (by contract number) done: value to cash, credit up. */
    private Object confirm(Call c) {
        String uid = c.uid();
        String no = c.need("contractNo");
        JsonObject t = st.tasks.first(x -> Table.s(x, "contractNo").equals(no));
        if (t == null || !Table.s(t, "userId").equals(uid) || Table.n(t, "status") != 1) {
            throw new ApiError("not a task you are doing");
        }
        t.addProperty("status", 3);
        t.addProperty("finishTime", State.date(st.now()));
        long credit = st.dataLong("creditPerTask", 1);
        t.addProperty("credit", credit);
        t.addProperty("taskScore", 5);
        JsonObject income = st.book(uid, "cashAsset", Table.n(t, "taskValue"), "task income", Table.s(t, "id"));
        income.addProperty("refType", "task");
        income.addProperty("income", true);
        st.book(uid, "creditAsset", credit, "task finished", Table.s(t, "id"));
        st.notify(Table.s(t, "sponsor"), "task", "taskFinished",
                st.nickName(uid) + " finished your task: " + Table.s(t, "taskContent"), Table.s(t, "id"));
        List<JsonObject> done = mine(uid, 3);
        JsonObject out = new JsonObject();
        out.addProperty("finishCount", done.size());
        out.addProperty("sumMoney", done.stream().mapToLong(x -> Table.n(x, "taskValue")).sum());
        return out;
    }

    private Object finished(Call c) {
        String uid = c.uid();
        return c.page(State.newest(mine(uid, 3)).stream().map(this::view).collect(Collectors.toList()));
    }

    // ---- logs

    private Object ledgerPage(Call c, Predicate<JsonObject> which) {
        String uid = c.uid();
        return c.page(State.newest(st.ledger.where(r -> Table.s(r, "userId").equals(uid) && which.test(r))));
    }

    private Object logDetail(Call c) {
        String uid = c.uid();
        JsonObject r = st.ledger.require(c.need("id"), "log");
        if (!Table.s(r, "userId").equals(uid)) {
            throw new ApiError("log not found");
        }
        JsonObject out = new JsonObject();
        out.add("id", r.get("id"));
        out.add("typeName", r.get("typeName"));
        out.add("debitDeposit", r.get("amount"));
        out.addProperty("statusName", "done");
        out.add("payTypeName", r.get("asset"));
        out.add("createDate", r.get("createDate"));
        return out;
    }

    private Object taskLog(Call c) {
        String uid = c.uid();
        JsonObject t = task(c, "id");
        if (!Table.s(t, "userId").equals(uid) && !Table.s(t, "sponsor").equals(uid)) {
            throw new ApiError("not your task");
        }
        JsonObject v = view(t);
        JsonArray logs = new JsonArray();
        st.ledger.where(r -> Table.s(r, "userId").equals(uid) && Table.s(r, "refId").equals(Table.s(t, "id")))
                .forEach(logs::add);
        v.add("list", logs);
        return v;
    }

    // ---- complaints

    private Object complain(Call c) {
        String uid = c.uid();
        String taskId = c.str("my_task_id", c.str("id"));
        JsonObject t = taskId != null ? st.tasks.get(taskId) : null;
        if (t == null && c.has("contractNo")) {
            t = st.tasks.first(x -> Table.s(x, "contractNo").equals(c.str("contractNo")));
        }
        if (t == null) {
            throw new ApiError("task not found");
        }
        if (!Table.s(t, "userId").equals(uid) && !Table.s(t, "sponsor").equals(uid)) {
            throw new ApiError("not your task");
        }
        JsonObject k = new JsonObject();
        k.addProperty("userId", uid);
        k.addProperty("my_task_id", Table.s(t, "id"));
        k.addProperty("workId", Table.s(t, "id"));
        k.addProperty("reason", c.need("reason"));
        k.addProperty("complaintType", c.str("complaintType", ""));
        k.addProperty("imageList", c.str("imageList", ""));
        k.addProperty("state", "processing");
        k.addProperty("serviceReason", "");
        k.addProperty("processingDate", "");
        st.stamp(k);
        st.complaints.insert(k);
        t.addProperty("complaint", 1);
        return Reply.done("complaint submitted");
    }

    private Object myComplaints(Call c) {
        String uid = c.uid();
        return c.page(State.newest(st.complaints.where(k -> Table.s(k, "userId").equals(uid))).stream().map(k -> {
            JsonObject v = k.deepCopy();
            JsonObject t = st.tasks.get(Table.s(k, "my_task_id"));
            for (String f : new String[] {"contractNo", "unlockTime", "missionLocation", "specificPosition"}) {
                v.addProperty(f, Table.s(t, f));
            }
            return v;
        }).collect(Collectors.toList()));
    }
}
