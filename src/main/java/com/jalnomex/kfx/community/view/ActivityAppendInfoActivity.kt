/*
 * Shows either a sign-up form for an activity or one member's submitted sign-up details, depending
 * on whether a member id came in the intent. In form mode, an AppendInfoFragment collects the
 * fields and its commit action calls presenter.signUp. That result arrives in showSignUp, which
 * posts the signed-up state and closes the screen. In details mode, getApplyDetail fills
 * showApplyDetail, which replaces the fragment container with label and value rows built with
 * Anko.
 */
package com.jalnomex.kfx.community.view

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.JsonObject
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.ActivityContract
import com.jalnomex.kfx.community.contract.DaggerCommunityComponent
import com.jalnomex.kfx.community.contract.activityViewModule
import com.jalnomex.kfx.community.view.fragment.AppendInfoFragment
import com.jalnomex.kfx.core.databinding.ActivityDefaultBinding
import com.jalnomex.kfx.core.di.model.ActivityViewModule
import com.jalnomex.kfx.core.model.api.ActivityApiModule
import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.getAsString2
import com.jalnomex.kfx.core.util.sendRxBusEvent
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import android.databinding.DataBindingUtil
import org.jetbrains.anko.UI
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * 报名信息: with a member (EXTRA_USER_ID) it shows what they added when signing up for the activity
 * (EXTRA_ENTITY_ID), for its publisher; without one the signed-in user fills it in to sign up.
 */
class ActivityAppendInfoActivity : BaseAppCompatActivity(), ActivityContract.AppendInfoView {

    /**
     * Built on first use, with only this activity registered as the AppendInfoView that receives
     * the signUp and getApplyDetail results.
     */
    val presenter: ActivityContract.Presenter by lazy {
        DaggerCommunityComponent.builder()
                .setModelModule(ActivityApiModule(baseActivity))
                .setRepositoryModule(ActivityViewModule(baseActivity))
                .setModule(activityViewModule { viewAppendInfoView { this@ActivityAppendInfoActivity } })
                .build()
                .getProviderPresenter()
    }

    /**
     * A missing extra becomes "", which is still sent as the activity id.
     */
    val entityId: String by lazy { intent.getStringExtra("EXTRA_ENTITY_ID") ?: "" }

    val userId: String? by lazy { intent.getStringExtra("EXTRA_USER_ID") }

    private var binding: ActivityDefaultBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before the details request, because its status layout is the
        // request's progress target and error display.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_default)
        val member = userId
        // Both null and empty select the sign-up form.
        if (member.isNullOrEmpty()) {
            showResTitle(R.string.activity_sign_up, true)
            replaceFragment(AppendInfoFragment().apply {
                appendType = AppendInfoFragment.APPEND_TYPE_APPEND_ACTIVITY
                // This lambda runs on the fragment, so fullName, phoneNumber, qq and weChat are
                // the fragment's values at commit time. Only the id is set on the ActivityEntity,
                // and a new loading dialog is made for each commit.
                commitAction = {
                    presenter.signUp(ActivityEntity().also { it.id = entityId }, this, fullName, phoneNumber, qq, weChat,
                            DialogUtils.createLoadingDialog(self()))
                }
            })
        } else {
            showTitle(intent.getStringExtra("EXTRA_USER_NICK_NAME") ?: "", true)
            // The status layout serves as the progress indicator and, in showApplyDetail, as the
            // error display.
            presenter.getApplyDetail(entityId, member, binding?.activityStatusLayout)
        }
    }

    override fun showSignUp(isSuccess: Boolean, member: JsonObject?, throwable: Throwable?) {
        if (isSuccess) {
            toast(getString(R.string.activity_sign_up_success))
            // Event 53 carries an entity with this id and isSignUp "1", so RxBus subscribers can
            // see the sign-up before this screen finishes.
            sendRxBusEvent(53, ActivityEntity().also { it.id = entityId; it.isSignUp = "1" })
            finish()
        } else {
            // The message may be null.
            toast(throwable?.message)
        }
    }

    override fun showApplyDetail(isSuccess: Boolean, detail: JsonObject?, throwable: Throwable?) {
        // A success without a body is handled the same way as an error.
        if (!isSuccess || detail == null) {
            binding?.activityStatusLayout?.showError(throwable?.message)
            return
        }
        // Province, city and district are joined with "-" after null or empty parts and duplicates
        // are dropped. For example, "A", "A", "B" shows "A-B", and three missing parts show "".
        val area = listOf(detail.getAsString2("province"), detail.getAsString2("city"), detail.getAsString2("district"))
                .filter { !it.isNullOrEmpty() }.distinct().joinToString("-")
        // Each row pairs a function that sets up its label TextView with the value shown beside
        // that label.
        val rows = listOf<Pair<(TextView) -> Unit, String?>>(
                PersonAreaText to area,
                CommunityTitleText to detail.getAsString2("villageName"),
                NameTextConfig to detail.getAsString2("userName"),
                ContactPhoneTextConfig to detail.getAsString2("mobile"),
                QqTextConfig to detail.getAsString2("qqNumber"),
                WeixinTextConfig to detail.getAsString2("wexinNumber"))
        val container = findViewById<ViewGroup>(R.id.fragment_container)
        // The container is cleared first, so a repeated result does not stack a second set of
        // rows.
        container.removeAllViews()
        container.addView(UI {
            verticalLayout {
            for ((label, value) in rows) {
                linearLayout {
                    orientation = LinearLayout.HORIZONTAL
                    padding = 30
                    textView { label(this) }.lparams(wrapContent, wrapContent)
                    // A width of 0 with weight 1 lets the value take the row's remaining width
                    // after the label. A null value shows as empty text.
                    textView { text = value ?: "" }.lparams(0, wrapContent) { weight = 1f; marginStart = 30 }
                }.lparams(matchParent, wrapContent)
            }
            }
        }.view)
    }
}
