/*
 * Holds the signed-in user's id and access token in memory and, encrypted through CipherUtils, in
 * the private kfx preferences file, plus a cached UserEntity. Getters return the memory copy when
 * non-empty and otherwise decrypt the stored value into memory; setters store the encrypted
 * trimmed value and update memory in a finally block, so memory changes even when encryption or
 * the write fails. clearSession empties both values and drops the cached entity. getUser serves
 * the entity from the cache, the local database or a remote request, and updateUser replaces the
 * cache for the current user and notifies a provider found by router path.
 */
package com.jalnomex.kfx.core.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jalnomex.kfx.core.app.BaseAppKt;
import com.jalnomex.kfx.core.callback.UnReadCounter;
import com.jalnomex.kfx.core.di.model.AccountModelModule;
import com.jalnomex.kfx.core.di.module.db.DefaultDBComponentImpl;
import com.jalnomex.kfx.core.model.entity.UserEntity;
import com.jalnomex.kfx.core.model.gen.AppDaoMaster;
import com.jalnomex.kfx.core.model.gen.UserEntityDao;
import com.jalnomex.kfx.core.util.loading.RxBus;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class UserSession {

    private static final String PREFS_NAME = "kfx";
    private static final String USER_KEY = "ud";
    private static final String TOKEN_KEY = "aptk";

    private static String userId;
    private static String accessToken;

    /**
     * Set by the database lookup in getUser or by updateUser, and cleared only by clearSession.
     */
    private static UserEntity cachedUser;

    public static void clearSession() {
        // Empty values are stored as empty strings without encryption; afterwards getUserId
        // returns an empty string and getAccessToken returns null.
        setAccessToken("");
        setUserId("");
        cachedUser = null;
    }

    public static String getUserId() {
        if (!TextUtils.isEmpty(userId)) {
            return userId;
        }
        String pref = getPref(USER_KEY);
        if (TextUtils.isEmpty(pref)) {
            return "";
        }
        try {
            // If decryption throws, the field keeps its earlier value, null or empty at this
            // point, and that is returned.
            UserSession.userId = decrypt(pref);
        } catch (Exception e) {
            LogUtils.logError(e);
        }
        return UserSession.userId;
    }

    public static void setUserId(String userId) {
        try {
            if (TextUtils.isEmpty(userId)){
                editPref(USER_KEY, "").commit();
                return;
            }
            editPref(USER_KEY, encrypt(userId.trim())).commit();
        } catch (Exception e) {
            LogUtils.logError(e);
        } finally {
            // Runs even after the early return, so memory always matches the argument; unlike the
            // stored copy, it is not trimmed.
            UserSession.userId = userId;
        }
    }

    public static String getAccessToken() {
        if (!TextUtils.isEmpty(accessToken)) {
            return accessToken;
        }
        String pref = getPref(TOKEN_KEY);
        if (TextUtils.isEmpty(pref)) {
            // Unlike getUserId, a missing token yields null rather than an empty string.
            return null;
        }
        try {
            UserSession.accessToken = decrypt(pref);
        } catch (Exception e) {
            LogUtils.logError(e);
        }
        return UserSession.accessToken;
    }

    public static void setAccessToken(String accessToken) {
        try {
            if (TextUtils.isEmpty(accessToken)) {
                editPref(TOKEN_KEY, "").commit();
                return;
            }
            editPref(TOKEN_KEY, encrypt(accessToken.trim())).commit();
        } catch (Exception e) {
            LogUtils.logError(e);
        } finally {
            // The bus code is posted on every call, including clearSession and failed writes.
            UserSession.accessToken = accessToken == null ? null : accessToken.trim();
            RxBus.getInstance().postCode(39320);
        }
    }


    private static String encrypt(String plainText)
            throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException, UnsupportedEncodingException {
        return CipherUtils.encryptText(plainText);
    }


    private static String decrypt(String encryptedText)
            throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException, UnsupportedEncodingException {
        return CipherUtils.decryptText(encryptedText);
    }


    /**
     * Returns the editor uncommitted; each caller commits it.
     */
    private static SharedPreferences.Editor editPref(String key, String value) {
        SharedPreferences.Editor editor =
                BaseAppKt.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        return editor;
    }

    @SuppressLint("WorldReadableFiles")
    private static String getPref(String key) {
        return BaseAppKt.getApplication()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(key, "");
    }

    /**
     * Tries the local database first, querying by the user id from getUserId. On a
     * miss or a database error it falls back to the account model request, where a failure yields
     * a null entity.
     */
    public static rx.Observable<UserEntity> getUser() {
        if (cachedUser == null) {
            try {
                // unique() throws when more than one row matches; that and any database failure
                // are swallowed, leaving cachedUser null.
                AppDaoMaster.UpgradeOpenHelper helper = new DefaultDBComponentImpl(BaseAppKt.getApplication()).getOpenHelper();
                cachedUser = new AppDaoMaster(helper.getReadableDb()).createSession().getUserEntityDao()
                        .queryBuilder()
                        .where(UserEntityDao.Properties.UserId.eq(getUserId()))
                        .build().unique();
            } catch (Exception e) {
                // fall back to the remote lookup below
            }
        }
        // A remote result is not stored in cachedUser, so while the cache is empty every call
        // repeats the database and remote lookups.
        return cachedUser == null ?
                RxUtils.applySchedulers(
                        new AccountModelModule(BaseAppKt.getApplication())
                                .provideAccountModel()
                                .getUserDetail(getUserId())
                                .onErrorReturn(new rx.functions.Func1<Throwable, UserEntity>() {
                                    @Override
                                    public UserEntity call(Throwable throwable) {
                                        return null;
                                    }
                                })
                )
                : rx.Observable.just(cachedUser);
    }

    public static void updateUser(UserEntity userEntity) {
        // userEntity must be non-null; an entity for another user id is ignored.
        if (getUserId() != null && getUserId().equals(userEntity.getUserId())) {
            UserSession.cachedUser = userEntity;
            // The resolved object is told of the update only if it implements UnReadCounter.
            Object provider = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/chat/login_easemob")
                    .navigation();
            if (provider instanceof UnReadCounter) {
                ((UnReadCounter) provider).onUserUpdated(userEntity);
            }
        }
    }
}
