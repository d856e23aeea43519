package com.easemob.easeui.widget.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.easemob.easeui.domain.EaseUser;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

/**
 * The chat users kept on this device (their nick and avatar), one preferences entry per user
 * name, so the message rows can show them without asking the server.
 */
public class UserDao {

    private static final String PREFS_NAME = "ease_users";
    private static final String KEY_NICK = "nick";
    private static final String KEY_AVATAR = "avatar";

    private final SharedPreferences preferences;

    public UserDao(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Keeps the users, replacing what was kept under the same names. */
    public void saveUsers(List<EaseUser> users) {
        SharedPreferences.Editor editor = preferences.edit();
        for (EaseUser user : users) {
            if (user.getUsername() == null) {
                continue;
            }
            JsonObject json = new JsonObject();
            json.addProperty(KEY_NICK, user.getNick());
            json.addProperty(KEY_AVATAR, user.getAvatar());
            editor.putString(user.getUsername(), json.toString());
        }
        editor.apply();
    }

    /** The user kept under this name, or null. */
    public EaseUser getUser(String username) {
        String value = username == null ? null : preferences.getString(username, null);
        if (value == null) {
            return null;
        }
        JsonObject json = new JsonParser().parse(value).getAsJsonObject();
        EaseUser user = new EaseUser(username);
        if (json.has(KEY_NICK) && !json.get(KEY_NICK).isJsonNull()) {
            user.setNick(json.get(KEY_NICK).getAsString());
        }
        if (json.has(KEY_AVATAR) && !json.get(KEY_AVATAR).isJsonNull()) {
            user.setAvatar(json.get(KEY_AVATAR).getAsString());
        }
        return user;
    }
}
