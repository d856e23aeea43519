package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.AccountEntity;
import com.jalnomex.kfx.core.model.entity.ActivityEntity;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.UserEntity;
import com.jalnomex.kfx.core.model.entity.VipRealNameInfoEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;
import com.google.gson.JsonObject;

import rx.Observable;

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
    Observable<UserEntity> login(String phone, String password);

    //验证码检测
    Observable<String> verifyCode(String phone, String code);

    //重置密码
     Observable<Void> resetPassword(String phone, String password, String code);

    //密码登录
    Observable<UserEntity> getUserByPhone(String phone, String password);

    //获取短信验证码
    Observable<String> getCaptcha(String phone, String machineId, String Uuid);

    //是否已经注册
    Observable<Boolean> isRegistered(String mobile);

    //是否退出登录
    Observable<String> logout(String userToken);

    //绑定第三方账号
    Observable<String> bindAccount(String id, String password, String code);

    //上传定位
    Observable<HttpResult> updateLocation(String longitude, String altitude, String address, Double lat, Double lon);

    //修改密码
    Observable<String> changePassword(String newPassword, String oldPassword);

    //提交认证信息
    Observable<String> submitAuthInfo(String username, String name, String password, String phone,  String beizhu, String beizhu1, String beizhu2);

    //认证表单
    Observable<String> submitForm(Map<String, String> map);

    /**
     * Returns the same Observable<UserEntity> type as login() and getUserByPhone(), so callers can treat
     * all three results alike. remember is a primitive and cannot be null.
     */
    Observable<UserEntity> loginWithMode(String username, String password, boolean remember);

    //获取用户帐号
    Observable<String> getAccountToken();

    //获取当前用户账号
    Observable<List<AccountEntity>> getAccounts();

    //获取某个用户的账号
    Observable<AccountEntity> getAccount(String userId);

    //获取某个用户信息
    Observable<UserEntity> getUserInfo(String userId);

    //获取第三方账号
    Observable<UserEntity> getUserDetail(String sessionId);

    //获取用户配置
    Observable<JsonObject> getUserConfig();

    //修改用户信息
    Observable<Void> updateUser(UserEntity user);

    //获取实名制认证 信息
    Observable<VipRealNameInfoEntity> getRealNameInfo();

    //缓存用户信息
    void cacheUser(UserEntity user);

    //获取活动
    Observable<CommonListEntity<ActivityEntity>> getActivities(String sort, int pageIndex, int pageSize);
}
