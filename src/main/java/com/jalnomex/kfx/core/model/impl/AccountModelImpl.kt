/*
 * Wires the account, member and dictionary network calls into RxJava Observables and mirrors their
 * results into local account and user tables. Both login paths send the password through
 * encryptStr (password login) or send a code (code login). For each emitted user they then set the
 * session user id, upsert an AccountEntity row and upsert the UserEntity, which also refreshes
 * UserSession. Password and mobile changes check HttpResult success before writing the new value
 * into local rows. Every database access opens a fresh session from daoMaster's writable database
 * through the daoSession and userEntityDao getters, which yield null when opening fails.
 */
package com.jalnomex.kfx.core.model.impl

import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.entity.AccountEntity
import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.UserEntity
import com.jalnomex.kfx.core.model.entity.VipRealNameInfoEntity
import com.jalnomex.kfx.core.model.error.ApiException
import com.jalnomex.kfx.core.model.api.UserApi
import com.jalnomex.kfx.core.model.gen.AccountEntityDao
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.gen.EntityDaoSession
import com.jalnomex.kfx.core.model.gen.UserEntityDao
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.model.network.api.UserApi as AccountService
import com.jalnomex.kfx.core.model.network.api.DictionaryService
import com.jalnomex.kfx.core.model.network.api.MemberApi
import com.jalnomex.kfx.core.util.JsonMapUtils
import com.jalnomex.kfx.core.util.LogUtils
import com.jalnomex.kfx.core.util.RxUtils
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.decryptText
import com.jalnomex.kfx.core.util.encryptText
import com.google.gson.JsonObject
import java.security.MessageDigest
import retrofit2.Retrofit
import rx.Observable
import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Func1

/**
 * Account业务实现类
 *
 */
class AccountModelImpl(dataBaseHelper: AppDaoMaster.UpgradeOpenHelper, retrofit: Retrofit) : BaseRepository(dataBaseHelper,
                                                                                               retrofit),
    UserApi {

    //设备类型
    private val DEVICE_TYPE = "android"

    /**
     * Built from the aliased network UserApi, which is separate from the UserApi interface this
     * class implements.
     */
    private val accountService: AccountService = retrofit.create(AccountService::class.java)


    //VIP相关服务
    private val mVipPersonInfoService: MemberApi = retrofit.create(MemberApi::class.java)

    private val mDictionaryService: DictionaryService = retrofit.create(DictionaryService::class.java)


    /**
     * 注销登录
     */
    override fun getAccountToken(): Observable<String> {
        // The callback clears UserSession on every response before MessageMapper checks success,
        // so local session data is dropped even when the server reports a failure that then
        // surfaces as an ApiException.
        return accountService.logout(UserSession.getAccessToken()).doOnNext(LogoutCallback)
                .map(MessageMapper)
    }

    /**
     * 登录
     *
     * @return UserEntity
     */
    override fun loginWithMode(
        account: String,
        password: String,
        isRememberPassword: Boolean
    ): Observable<UserEntity> {
        // Sent to the server after encryptStr, while the locally remembered copy below is
        // encryptText of the raw input.
        val pwd = encryptStr(password)
        return RxUtils.schedule<UserEntity>(
            accountService.login(account, pwd, DEVICE_TYPE, null))
                .doOnNext(object : Action1<UserEntity> {
                    override fun call(userEntity: UserEntity) {
                        // The session user id is set before either row is written, so it is in
                        // place even if both inserts fail.
                        UserSession.setUserId(userEntity.userId)
                        //保存账号信息
                        val accountEntity = AccountEntity()
                        accountEntity.setAccount(account)
                        accountEntity.setId(userEntity.userId)
                        // A non-remembered login overwrites any earlier saved password for this id
                        // with an empty string.
                        accountEntity.setPassword(if (isRememberPassword) encryptText(password) else "")
                        accountEntity.setIsRemenberPassword(isRememberPassword)
                        accountEntity.setModifyTime(System.currentTimeMillis())
                        // insertAccountEntity logs and swallows database errors, so a failed save
                        // does not break the login stream.
                        insertAccountEntity(accountEntity)
                    }
                })
                .doOnNext(object : Action1<UserEntity> {
                    override fun call(userEntity: UserEntity) {
                        insertUserEntity(userEntity)
                    }
                })
    }


    override fun login(
        account: String,
        password: String
    ): Observable<UserEntity> {
        // Plain login never keeps the password.
        return loginWithMode(account, password, false)
    }


    /**
     * 获取账户列表
     *
     * @return AccountEntity list
     */
    override fun getAccounts(): Observable<List<AccountEntity>> {
        // The try only covers building the chain, for example a null session hitting !!; that case
        // yields an empty list. Errors raised after subscription still reach the subscriber as
        // onError.
        return try {
            val session = daoSession
            session!!.accountEntityDao.queryBuilder()
                    .orderDesc(AccountEntityDao.Properties.ModifyTime)
                    .rx() // reactive/RxJava style
                    .list()
                    .doOnNext(ListSessionClearer(session))
                    .doOnNext { list -> list.forEach { it.password = try { decryptText(it.password) } catch (e: Exception) { it.password } } }
                    .doOnCompleted(SessionClearer(session))
        } catch (e: Exception) {
            Observable.just<List<AccountEntity>>(emptyList())
        }

    }

    /**
     * 获取用户信息
     * @param userId
     *
     * @return User
     */
    override fun getUserInfo(userId: String): Observable<UserEntity> {
        // Opens a new session on every call and emits the single row whose UserId matches.
        return AppDaoMaster(daoMaster.writableDb).createSession().userEntityDao
                .queryBuilder().where(UserEntityDao.Properties.UserId.eq(userId))
                .rx().unique()
    }

    override fun bindAccount(
        userId: String,
        oldPassword: String,
        newPassword: String
    ): Observable<String> {
        // Both old and new passwords go through encryptStr; the raw new password is kept for the
        // local update.
        val oldPsw = encryptStr(oldPassword)
        val newPsw = encryptStr(newPassword)
        return accountService.updatePassword(oldPsw, newPsw, UserSession.getAccessToken())
                .map(object : Func1<HttpResult<Any?>, String> {
                    override fun call(arg: HttpResult<Any?>): String {
                        // An exception thrown inside map reaches the subscriber as onError, and
                        // the local database is left unchanged.
                        if (!arg.isRequestSuccess) {
                            throw ApiException(arg.message, arg.code)
                        }
                        // Runs only after the server accepts the change; see updatePasswordToDB
                        // for when the row is actually rewritten.
                        updatePasswordToDB(userId, newPassword)

                        return newPassword
                    }
                })
    }

    override fun getCaptcha(
        userId: String,
        newMobile: String,
        oldMobile: String
    ): Observable<String> {
        // Sends the mobile change to the server; the local rows change only when the request
        // succeeds.
        return accountService.updateMobile(oldMobile, newMobile, UserSession.getAccessToken())
                .map(object : Func1<HttpResult<Any?>, String> {
                    override fun call(arg: HttpResult<Any?>): String {
                        if (!arg.isRequestSuccess) {
                            throw ApiException(arg.message, arg.code)
                        }

                        updateMobileToDB(userId, oldMobile, newMobile)

                        return newMobile
                    }
                })
    }

    /**
     * Unlike getAccounts, a null session here throws on the calling thread instead of producing an
     * empty result.
     */
    override fun getAccount(userId: String): Observable<AccountEntity> {
        val session = daoSession
        return session!!.accountEntityDao.queryBuilder().where(
                AccountEntityDao.Properties.Id.eq(userId))
                .rx()
                .unique()
    }

    /**
     * 修改用户信息，成功后保存到本地
     * @param entity
     */
    override fun updateUser(entity: UserEntity): Observable<Void> {
        // The entity is flattened to a map for the request and saved locally only after success;
        // the observable emits a null Void.
        return accountService.updateUserInfo(JsonMapUtils.toMap(entity)).map(object : Func1<HttpResult<String>, Void> {
            override fun call(arg: HttpResult<String>): Void? {
                if (!arg.isRequestSuccess) {
                    throw ApiException(arg.message, arg.code)
                }
                insertUserEntity(entity)
                return null
            }
        })
    }

    /**
     * 更新用户信息（不上传，只保存到本地）
     */
    override fun cacheUser(entity: UserEntity) {
        // Writes locally and refreshes UserSession without any network call.
        insertUserEntity(entity)
    }

    /**
     * 提交注册信息
     * @param account
     * @param nickName
     * @param password
     * @param confirmPassword
     * @param inviteCode
     * @param userImage
     * @param code
     */
    override fun submitAuthInfo(
        account: String, nickName: String, password: String,
        confirmPassword: String, inviteCode: String, userImage: String, code: String
    ): Observable<String> {
        val pwd1 = encryptStr(password)
        val pwd2 = encryptStr(confirmPassword)
        return RxUtils.schedule<String>(
                accountService.register(account, nickName, pwd1, pwd2, inviteCode, userImage, code))
    }

    /**
     * 查询账号是否被注册过
     * @param account
     */
    override fun isRegistered(account: String): Observable<Boolean> {
        // RegisteredMapper turns the server message into true or false.
        return accountService.checkUser(account).map(RegisteredMapper)
    }

    /**
     * 验证码登录
     * @param account
     * @param verificationCode
     */
    override fun getUserByPhone(account: String, verificationCode: String): Observable<UserEntity> {
        return RxUtils.schedule<UserEntity>(
            accountService.loginByCode(account, verificationCode, DEVICE_TYPE, null))
                .doOnNext(object : Action1<UserEntity> {
                    override fun call(userEntity: UserEntity) {
                        UserSession.setUserId(userEntity.userId)
                        //保存账号信息
                        val accountEntity = AccountEntity()
                        accountEntity.setAccount(account)
                        accountEntity.setId(userEntity.userId)
                        // Looks up the existing account row so that a code login keeps its
                        // remembered password and flag. A failed lookup counts as no row, giving
                        // an empty password and false.
                        val oldAccount = try {
                            daoSession!!.accountEntityDao.queryBuilder().where(
                                    AccountEntityDao.Properties.Id.eq(userEntity.userId)).build().unique()
                        } catch (e: Exception) {
                            null
                        }
                        accountEntity.setPassword(oldAccount?.password ?: "")
                        accountEntity.setIsRemenberPassword(oldAccount?.isRemenberPassword ?: false)
                        accountEntity.setModifyTime(System.currentTimeMillis())
                        insertAccountEntity(accountEntity)
                    }
                })
                .doOnNext(object : Action1<UserEntity> {
                    override fun call(userEntity: UserEntity) {
                        insertUserEntity(userEntity)
                    }
                })
    }

    /**
     * 重置密码
     */
    override fun resetPassword(
        mobile: String,
        newPassword: String,
        code: String
    ): Observable<Void> {
        // The same hash is computed twice to fill the new and confirm fields.
        val pwd1 = encryptStr(newPassword)
        val pwd2 = encryptStr(newPassword)
        return RxUtils.schedule(accountService.resetPassword(mobile, pwd1, pwd2, code))
    }

    /**
     * 上传当前区域数据
     */
    override fun updateLocation(province: String,
                                city: String, district: String, lon: Double, lat: Double
    ): Observable<HttpResult<*>> {

        // Not passed through RxUtils.schedule here, only through mapResult.
        return RxUtils.mapResult(accountService.uploadLocalArea(UserSession.getAccessToken(),
                                                                province, city, district, lon,
                                                                lat))
    }

    override fun getUserDetail(userId: String): Observable<UserEntity> {
        // Fetches the user from the server and caches it locally on each emission.
        return RxUtils.schedule(accountService.getUserInfo(userId))
                .doOnNext(object : Action1<UserEntity> {
                    override fun call(userEntity: UserEntity) {
                        insertUserEntity(userEntity)
                    }
                })
    }

    /**
     * Sends the caller's map unchanged, without the JsonMapUtils conversion used by updateUser.
     */
    override fun submitForm(params: Map<String, String>): Observable<String> {
        return RxUtils.schedule<String>(accountService.updateUserInfo(params))
    }

    override fun getRealNameInfo(): Observable<VipRealNameInfoEntity> {
        return RxUtils.mapResult(RxUtils.schedule(
                mVipPersonInfoService.getRealnameInfo(UserSession.getAccessToken())))
    }

    override fun getUserConfig(): Observable<JsonObject> {
        return RxUtils.schedule(mDictionaryService.getPersonInfoDictionary(UserSession.getAccessToken()))
    }

    /**
     * Checks the password through passwordLogin; on success VerifyPasswordMapper emits an empty
     * string.
     */
    override fun logout(password: String): Observable<String> {
        val psw = encryptStr(password)
        return RxUtils.schedule<JsonObject>(accountService.passwordLogin(psw))
                .map(
                        VerifyPasswordMapper)
    }

    /**
     * Binds the email through the mailbox endpoint, then copies it into the current user's local
     * row.
     */
    override fun changePassword(email: String, code: String): Observable<String> {
        return RxUtils.schedule<JsonObject>(accountService.mailbox(email, code))
                .doOnNext(object : Action1<JsonObject> {
                    override fun call(jsonObject: JsonObject) {
                        // Any local failure, including a missing user row, is swallowed silently,
                        // so the stream still emits through BindEmailMapper.
                        try {
                            val user = userEntityDao!!.queryBuilder().where(
                                    UserEntityDao.Properties.UserId.eq(
                                            UserSession.getUserId())).unique()
                            user.setEmail(email)
                            userEntityDao!!.insertOrReplace(user)
                            UserSession.updateUser(user)
                        } catch (e: Exception) {

                        }

                    }
                }).map<String>(BindEmailMapper)
    }

    /**
     * 获取个人主页发布或参与的活动，传空传自己如果一个用户传别人的Id就是别人发布或参与的活动
     *
     * @param userId   用户id
     * @param page     分页序号
     * @param pageSize 每页记录数
     */
    override fun getActivities(
        userId: String?,
        page: Int,
        pageSize: Int
    ): Observable<CommonListEntity<ActivityEntity>> {
        // userId is passed through as given; per the doc above, null means the current user's own
        // activities.
        return RxUtils.schedule<CommonListEntity<ActivityEntity>>(
                accountService.getPersonalHomepageActivity(userId, page, pageSize))
    }

    /**
     * 重新绑定手机号，成功后更新本地用户的手机号
     */
    override fun verifyCode(mobile: String, code: String): Observable<String> {
        // Rebinds the mobile on the server, then updates the current user's local row the same way
        // changeEmail does.
        return RxUtils.schedule<JsonObject>(accountService.mobileUpdate(mobile, code)).doOnNext(
                object : Action1<JsonObject> {
                    override fun call(jsonObject: JsonObject) {
                        try {
                            val user = userEntityDao!!.queryBuilder().where(
                                    UserEntityDao.Properties.UserId.eq(
                                            UserSession.getUserId())).unique()
                            user.setMobile(mobile)
                            userEntityDao!!.insertOrReplace(user)
                            UserSession.updateUser(user)
                        } catch (e: Exception) {

                        }

                    }
                }).map<String>(ReBindMobileMapper)
    }

    /**
     * 更新或插入用户相关信息到DB
     *
     * @param userEntity
     */
    private fun insertUserEntity(userEntity: UserEntity) {
        // UserSession is updated only if the database write succeeds, because both calls sit in
        // the same try.
        try {
            val userEntityDao = userEntityDao
            userEntityDao!!.insertOrReplace(userEntity)

            // 更新本地用户实例
            UserSession.updateUser(userEntity)
        } catch (ex: Exception) {
            LogUtils.logError(ex)
        }

    }

    /**
     * 插入或更新账号信息
     *
     * @param accountEntity
     */
    private fun insertAccountEntity(accountEntity: AccountEntity) {
        try {
            // Replaces any existing row with the same key, so repeated logins keep a single row
            // per user id.
            daoSession!!.accountEntityDao.insertOrReplace(accountEntity)
        } catch (ex: Exception) {
            LogUtils.logError(ex)
        }

    }

    /**
     * Not wrapped in try, so a database error here propagates into the calling map as onError.
     */
    private fun updatePasswordToDB(userId: String, newPassword: String) {
        val session = daoSession
        val accountDao = session!!.accountEntityDao
        val qb = accountDao.queryBuilder()
        val q = qb.where(AccountEntityDao.Properties.Id.eq(userId)).build()
        val userBean = q.unique()
        // Only remembered accounts store the new password; other rows are left untouched.
        if (userBean != null && userBean.isRemenberPassword) {
            userBean.password = encryptText(newPassword)
            accountDao.insertOrReplace(userBean)
        }
        // 清除会话缓存
        session.clear()
    }

    /**
     * The row already holding newMobile is deleted first so that renaming the old row cannot leave
     * two rows with the same account. Example: with rows 111 and 222, changing 111 to 222 deletes
     * row 222 and then renames row 111 to 222.
     */
    private fun updateMobileToDB(userId: String, oldMobile: String, newMobile: String) {
        val session = daoSession

        val accountDao = session!!.accountEntityDao
        val builder1 = accountDao.queryBuilder()
        val del = builder1.where(AccountEntityDao.Properties.Account.eq(
                newMobile)).buildDelete()
        // Deletes rows without detaching cached entities; the session.clear at the end drops that
        // cache.
        del.forCurrentThread().executeDeleteWithoutDetachingEntities()


        val qb = accountDao.queryBuilder()
        val q = qb.where(AccountEntityDao.Properties.Account.eq(oldMobile)).build()
        val accountEntity = q.unique()
        if (accountEntity != null) {
            accountEntity.account = newMobile
            accountDao.insertOrReplace(accountEntity)
        }
        // The user row is fetched through a separate session opened by the userEntityDao getter.
        val userDao = userEntityDao

        val userBuilder = userDao!!.queryBuilder()
        val userQry = userBuilder.where(UserEntityDao.Properties.UserId.eq(userId)).build()
        val userEntity = userQry.unique()
        if (userEntity != null) {
            userEntity.mobile = newMobile
            userDao.insertOrReplace(userEntity)
        }

        session.clear()
    }

    /**
     * Each read opens a new session, so entities are not shared between calls; null means the
     * database could not be opened.
     */
    private val userEntityDao: UserEntityDao?
        get() {
            try {
                return AppDaoMaster(daoMaster.writableDb).createSession().userEntityDao
            } catch (ex: Exception) {
                return null
            }

        }

    /**
     * Same pattern as userEntityDao, returning the whole session.
     */
    private val daoSession: EntityDaoSession?
        get() {
            try {
                return AppDaoMaster(daoMaster.writableDb).createSession()
            } catch (ex: Exception) {
                return null
            }

        }

    /**
     * 加密字符串(开关打开时加前缀后做MD5，否则原样返回)
     *
     * @param plainText 加密前字符串
     * @return String 加密后字符串
     */
    private fun encryptStr(plainText: String): String {
        // The switch decides whether passwords are hashed before they are sent.
        val isDevMode = AppConstants.isDevMode
        return if (isDevMode) {
            // The fixed prefix is prepended before hashing, so the result differs from a plain MD5
            // of the password.
            toMD5("kfx" + plainText)
        } else {
            plainText
        }
    }

    /**
     * 加密字符串
     *
     * @param plainText 加密前字符串
     * @return String 加密后字符串
     */
    private fun toMD5(plainText: String): String {
        try {
            val md = MessageDigest.getInstance("MD5")
            md.update(plainText.toByteArray())
            val b = md.digest()
            val sb = StringBuffer("")
            var offset: Int
            var i = 0
            while (i < b.size) {
                // Digest bytes are signed, so negative values are shifted into 0..255. Example:
                // byte -1 gives 255, which is written as "ff".
                offset = b[i].toInt()
                if (offset < 0) offset += 256

                // Pads single hex digits so that every byte yields two characters. Example: 10
                // gives "0a", and the full result is 32 characters long.
                if (offset < 16) sb.append("0")

                sb.append(Integer.toHexString(offset))

                i++
            }
            return sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            // If hashing fails, an empty string is sent in place of the password.
            return ""
        }

    }

    /**
     * Shared stateless callbacks are objects, so no instance is allocated per call.
     */
    private object LogoutCallback : Action1<HttpResult<Any>> {
        override fun call(t: HttpResult<Any>) {
            UserSession.clearSession()
        }
    }

    /**
     * On success the server's message text becomes the emitted value.
     */
    private object MessageMapper : Func1<HttpResult<Any>, String> {
        override fun call(stringHttpResult: HttpResult<Any>): String {
            if (!stringHttpResult.isRequestSuccess) {
                throw ApiException(stringHttpResult.message,
                        stringHttpResult.code)
            }
            return stringHttpResult.message

        }
    }

    /**
     * Only the exact messages "registered" and "unregistered" on a successful result are accepted;
     * any other message, or a failed request, throws ApiException.
     */
    private object RegisteredMapper : Func1<HttpResult<Any>, Boolean> {
        override fun call(httpResult: HttpResult<Any>): Boolean {
            if (httpResult.isRequestSuccess) {
                if ("unregistered" == httpResult.message) {
                    return false
                } else if ("registered" == httpResult.message) {
                    return true
                }
            }
            throw ApiException(httpResult.message)
        }
    }

    /**
     * This mapper and the two below it discard the JSON body and emit an empty string, so callers
     * learn only that the request succeeded.
     */
    private object BindEmailMapper : Func1<JsonObject, String> {
        override fun call(jsonObject: JsonObject): String {
            return ""
        }
    }

    private object ReBindMobileMapper : Func1<JsonObject, String> {
        override fun call(jsonObject: JsonObject): String {
            return ""
        }
    }

    private object VerifyPasswordMapper : Func1<JsonObject, String> {
        override fun call(jsonObject: JsonObject): String {
            return ""
        }
    }

    /**
     * Clears the session's entity cache after each emitted list.
     */
    private class ListSessionClearer(private val session: EntityDaoSession) : Action1<List<AccountEntity>> {
        override fun call(list: List<AccountEntity>) {
            session.clear()
        }
    }

    /**
     * Clears the same session once the query stream completes.
     */
    private class SessionClearer(private val session: EntityDaoSession) : Action0 {
        override fun call() {
            session.clear()
        }
    }
}
