// Stand-in for the app's backend: neighbourhood activities (personInfo/personalHomepageActivity).
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * The app's activity jobs (post, apply, comment, like ...) go through a Retrofit interface that the
 * app does not have yet, so their paths are unknown and not served; only the personal homepage's
 * list is. Its rows come from {@link State#activities} and {@link State#activityApplications}.
 */
final class Activities {
    private final State st;

    Activities(State st) {
        this.st = st;
    }

    void register(Routes r) {
        r.add("personInfo/personalHomepageActivity", this::homepageActivities);
    }

    /** Activities the user published or applied to (the session's user when no userId is given). */
    private Object homepageActivities(Call c) {
        String me = c.uid();
        String uid = c.str("userId", me);
        st.users.require(uid, "user");
        List<JsonObject> list = State.newest(st.activities.where(a -> Table.s(a, "userId").equals(uid)
                || st.activityApplications.first(p -> Table.s(p, "userId").equals(uid)
                        && Table.s(p, "activityId").equals(Table.s(a, "id"))) != null));
        return c.page(list);
    }
}
