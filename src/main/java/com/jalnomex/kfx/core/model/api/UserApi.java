package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.AccountEntity;
import com.jalnomex.kfx.core.model.entity.ActivityEntity;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.UserEntity;
import com.jalnomex.kfx.core.model.entity.VipRealNameInfoEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;
import com.google.gson.JsonObject;

import f.g_2;

import java.util.List;
import java.util.Map;

/**
 * 用户相关接口
 *
 */
public interface UserApi {

    /**
     * Registration states as exact lowercase strings. String.equals is case-sensitive, so
     * "Registered" would not match.
     */
    String UNREGISTERED = "unregistered"; //未注册
    String REGISTERED = "registered"; //已注册

     //登录（密码或验证）
    g_2<UserEntity> login(String phone, String password);

    //验证码检测
    g_2<String> verifyCode(String phone, String code);

    //重置密码
     g_2<Void> resetPassword(String phone, String password, String code);

    //密码登录
    g_2<UserEntity> getUserByPhone(String phone, String password);

    //获取短信验证码
    g_2<String> getCaptcha(String phone, String machineId, String Uuid);

    //是否已经注册
    g_2<Boolean> isRegistered(String mobile);

    //是否退出登录
    g_2<String> logout(String userToken);

    //绑定第三方账号
    g_2<String> bindAccount(String id, String password, String code);

    //上传定位
    g_2<HttpResult> updateLocation(String longitude, String altitude, String address, Double lat, Double lon);

    //修改密码
    g_2<String> changePassword(String newPassword, String oldPassword);

    //提交认证信息
    g_2<String> submitAuthInfo(String username, String name, String password, String phone,  String beizhu, String beizhu1, String beizhu2);

    //认证表单
    g_2<String> submitForm(Map<String, String> map);

    /**
     * Returns the same g_2<UserEntity> type as login() and getUserByPhone(), so callers can treat
     * all three results alike. remember is a primitive and cannot be null.
     */
    g_2<UserEntity> loginWithMode(String username, String password, boolean remember);

    //获取用户帐号
    g_2<String> getAccountToken();

    //获取当前用户账号
    g_2<List<AccountEntity>> getAccounts();

    //获取某个用户的账号
    g_2<AccountEntity> getAccount(String userId);

    //获取某个用户信息
    g_2<UserEntity> getUserInfo(String userId);

    //获取第三方账号
    g_2<UserEntity> getUserDetail(String sessionId);

    //获取用户配置
    g_2<JsonObject> getUserConfig();

    //修改用户信息
    g_2<Void> updateUser(UserEntity user);

    //获取实名制认证 信息
    g_2<VipRealNameInfoEntity> getRealNameInfo();

    //缓存用户信息
    void cacheUser(UserEntity user);

    //获取活动
    g_2<CommonListEntity<ActivityEntity>> getActivities(String sort, int pageIndex, int pageSize);
}
