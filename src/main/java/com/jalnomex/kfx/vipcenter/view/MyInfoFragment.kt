/*
 * Each profile row opens an input dialog or an action sheet. The chosen value is written into the
 * loaded UserEntity and sent, with its field name, through AccountPresenter.updateUserInfo. The
 * action sheets and the display of stored ids depend on the dictionary loaded alongside the user.
 * Until it arrives, the sheets do not open and formatter shows raw values. A failed update reloads
 * both the dictionary and the user.
 */
package com.jalnomex.kfx.vipcenter.view

import android.content.Intent
import android.support.v4.app.FragmentActivity
import com.google.gson.JsonObject
import com.jalnomex.kfx.core.di.model.AccountModelModule
import com.jalnomex.kfx.core.model.entity.UserEntity
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.onImageResult
import com.jalnomex.kfx.core.util.pickImage
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.vipcenter.R
import com.jalnomex.kfx.vipcenter.component.VipCenterDetailComponentImpl
import com.jalnomex.kfx.vipcenter.component.VipInfoHelper
import com.jalnomex.kfx.vipcenter.databinding.MyInfoBinding
import com.jalnomex.kfx.vipcenter.factory.FileUploadModelModule
import com.jalnomex.kfx.vipcenter.presenter.AccountPresenter
import rx.functions.Action1

/**
 * 个人资料：头像、昵称、性别、学历、行业、收入、情感状态、个性签名，逐项修改并保存到服务端
 */
class MyInfoFragment : BaseDataBindingFragment<MyInfoBinding>(), VipInfoHelper.VipCenterDetailViewModule, VipInfoHelper.Formatter {

    val presenter: AccountPresenter by lazy {
        VipCenterDetailComponentImpl.builder()
                .setViewModule(this)
                .setAppModule(AccountModelModule(mContext))
                .setCacheModule(FileUploadModelModule(mContext))
                .build()
                .presenter
    }

    /**
     * Maps each choice key to an array of objects with id and name. It is null until
     * showDictionary runs.
     */
    private var dictionary: JsonObject? = null

    /**
     * The user last loaded. save edits it in place, and while it is null every edit is ignored.
     */
    private var user: UserEntity? = null

    override fun getLayoutId(): Int = R.layout.fragment_my_info

    override fun initViews(binding: MyInfoBinding?) {
        this.binding.setEditable(true)
        this.binding.formatter = this
        this.binding.userName = KEY_INDUSTRY
        this.binding.userPhone = KEY_INCOME
        this.binding.userIdentity = KEY_EDUCATION
        this.binding.feelingKey = KEY_FEELING
        this.binding.headerRow.throttleFirstClick { baseActivity.pickImage() }
        this.binding.nickNameRow.throttleFirstClick { input(R.string.vip_info_nick_name, "nickName") { nickName = it } }
        this.binding.signatureRow.throttleFirstClick { input(R.string.vip_info_signature, "signature") { signature = it } }
        // Gender is stored as an Int, so a non-numeric dictionary id keeps the current sex. For
        // example, id "2" sets 2, while id "x" leaves sex unchanged.
        this.binding.genderRow.throttleFirstClick { choose(KEY_SEX) { sex = it.toIntOrNull() ?: sex } }
        this.binding.educationRow.throttleFirstClick { choose(KEY_EDUCATION) { education = it } }
        this.binding.industryRow.throttleFirstClick { choose(KEY_INDUSTRY) { industry = it } }
        this.binding.incomeRow.throttleFirstClick { choose(KEY_INCOME) { income = it } }
        this.binding.feelingRow.throttleFirstClick { choose(KEY_FEELING) { feeling = it } }
    }

    override fun initData() {
        // Both requests start together. Whichever finishes second, the texts still end up correct,
        // because showDictionary calls invalidateAll to refresh the formatted values.
        presenter.loadDictionary()
        presenter.loadUserInfo(binding.emptyLayout)
    }

    override fun showUserInfo(user: UserEntity) {
        this.user = user
        binding.user = user
    }

    override fun showUserInfoFail(throwable: Throwable) {
        toast(throwable.message)
    }

    override fun showDictionary(dictionary: JsonObject) {
        this.dictionary = dictionary
        binding.invalidateAll()
    }

    override fun updateUserInfoSuccess(user: UserEntity) {
        binding.user = user
        binding.invalidateAll()
    }

    override fun updateUserInfoFail(throwable: Throwable) {
        toast(throwable.message)
        // Reloading undoes the edit that save already applied to user, once the fresh user arrives
        // through showUserInfo.
        initData()
    }

    /** The picture picked for the avatar (see headerRow) is uploaded and saved. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first picked image is uploaded, and nothing happens if no user has loaded yet.
        baseActivity?.onImageResult(requestCode, resultCode, data) { images ->
            user?.let { presenter.updateAvatar(it, images[0], DialogUtils.createLoadingDialog(activity as FragmentActivity)) }
        }
    }

    /** The dictionary name of [value] among the choices of [key]; the value itself when unknown. */
    override fun formatter(key: String?, value: String?): String? {
        // A null key, a missing dictionary, or no array under the key all fall back to the raw
        // value.
        val choices = key?.let { dictionary?.getAsJsonArray(it) } ?: return value
        // Example: with education holding an entry with id "3" and name "Bachelor", the value "3"
        // gives "Bachelor", and the value "9" gives "9".
        return choices.map { it.asJsonObject }.firstOrNull { it["id"].asString == value }?.get("name")?.asString ?: value
    }

    private fun input(title: Int, field: String, apply: UserEntity.(String) -> Unit) {
        DialogUtils.createInputDialog(activity as FragmentActivity, getString(title), getString(title),
                Action1 { value -> if (!value.isNullOrBlank()) save(field, value.trim(), apply) }, null).show()
    }

    private fun choose(key: String, apply: UserEntity.(String) -> Unit) {
        // Without a loaded dictionary, or without an array for the key, no sheet opens.
        val choices = dictionary?.getAsJsonArray(key)?.map { it.asJsonObject } ?: return
        // The sheet shows names, and the picked name is mapped back to its id, so the id is what
        // gets saved. If two entries share a name, the first one wins.
        DialogUtils.createActionSheet(activity as FragmentActivity, Action1 { name ->
            choices.firstOrNull { it["name"].asString == name }?.let { save(key, it["id"].asString, apply) }
        }, *choices.map { it["name"].asString }.toTypedArray()).show()
    }

    /**
     * The user object is changed first, then the single field and value are sent. The screen's
     * copy therefore already holds the edit while the request runs.
     */
    private fun save(field: String, value: String, apply: UserEntity.(String) -> Unit) {
        val user = user ?: return
        user.apply(value)
        presenter.updateUserInfo(user, field, value, DialogUtils.createLoadingDialog(activity as FragmentActivity))
    }

    companion object {
        const val KEY_SEX = "sex"
        const val KEY_EDUCATION = "education"
        const val KEY_INDUSTRY = "industry"
        const val KEY_INCOME = "income"
        const val KEY_FEELING = "feeling"
    }
}
