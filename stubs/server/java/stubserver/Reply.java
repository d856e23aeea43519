// Stand-in for the app's backend: the reply wrapper {code, message, data, token}.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class Reply {
    final int code;
    final String message;
    final JsonElement data;
    final String token;

    private Reply(int code, String message, JsonElement data, String token) {
        this.code = code;
        this.message = message;
        this.data = data;
        this.token = token;
    }

    public static Reply ok(JsonElement data) {
        return new Reply(1, "ok", data == null ? JsonNull.INSTANCE : data, null);
    }

    /** Success whose data (for replies typed HttpResult<String>) and message are the same text. */
    public static Reply done(String message) {
        return new Reply(1, message, new JsonPrimitive(message), null);
    }

    public static Reply fail(int code, String message) {
        return new Reply(code, message, JsonNull.INSTANCE, null);
    }

    public Reply message(String message) {
        return new Reply(code, message, data, token);
    }

    /** A token here becomes the app's session token. */
    public Reply token(String token) {
        return new Reply(code, message, data, token);
    }

    JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        // No data is left out rather than sent as null: the app's Gson cannot read a null into
        // a reply typed HttpResult<JsonObject>, while an absent field just stays null.
        if (!data.isJsonNull()) {
            o.add("data", data);
        }
        if (token != null) {
            o.addProperty("token", token);
        }
        return o;
    }
}
