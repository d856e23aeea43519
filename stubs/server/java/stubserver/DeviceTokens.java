// Stand-in for the app's backend: push device tokens (pushd/uploadDeviceToken).
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;

/** Keeps each user's push device tokens (a token moves to the user who uploads it last). */
final class DeviceTokens {
    private final State st;

    DeviceTokens(State st) {
        this.st = st;
    }

    void register(Routes r) {
        r.add("pushd/uploadDeviceToken", this::upload);
    }

    private Object upload(Call c) {
        String uid = c.uid();
        List<String> tokens = c.list("deviceTokens");
        if (tokens.isEmpty()) {
            throw new ApiError("deviceTokens is required");
        }
        for (String t : tokens) {
            st.deviceTokens.removeWhere(d -> Table.s(d, "deviceToken").equals(t));
            JsonObject d = new JsonObject();
            d.addProperty("userId", uid);
            d.addProperty("deviceToken", t);
            st.stamp(d);
            st.deviceTokens.insert(d);
        }
        return Reply.done(tokens.size() + " device token(s) saved");
    }
}
