/*
 * Picks one of two forms from the EXTRA_IS_OWNER extra in onCreate and sends it through a
 * presenter that DaggerUserComponent builds on first use, with this activity as its view. The
 * owner's branch inflates the notice form into fragment_container and keeps its binding, so the
 * event subscription can put the picked activity on it; the notice is then sent with that
 * activity's id. The other branch hosts an AppendInfoFragment whose commit action sends the
 * filled-in info as a request to join. The presenter answers through the four View callbacks:
 * success shows a toast and finishes, failure shows the error's message and leaves the form open.
 */
package com.jalnomex.kfx.community.view

import android.os.Bundle
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.AnnounceAndEnterNeighbourContract
import com.jalnomex.kfx.community.contract.AnnounceAndEnterNeighbourViewModel
import com.jalnomex.kfx.community.contract.DaggerUserComponent
import com.jalnomex.kfx.community.databinding.FragmentIssueAnnounceBinding
import com.jalnomex.kfx.community.view.fragment.AppendInfoFragment
import com.jalnomex.kfx.core.app.EXTRA_IS_OWNER
import com.jalnomex.kfx.core.app.NEIGHBOURHOOD_ID
import com.jalnomex.kfx.core.app.PATH_NEIGHBOURHOOD_JOIN_OR_NOTICE
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule
import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity

/**
 * The neighbourhood's owner writes its notice here, which may point at one of the activities
 * (picked with the activity selector); anyone else fills in where they live to apply to join.
 */
@Route(path = PATH_NEIGHBOURHOOD_JOIN_OR_NOTICE)
class AnnounceAndEnterNeighbourActivity : BaseAppCompatActivity(), AnnounceAndEnterNeighbourContract.View {

    /**
     * The component is built on the first click or commit, and its view module wraps this activity
     * so the presenter's answers come back to the callbacks below.
     */
    val presenter: AnnounceAndEnterNeighbourContract.Presenter by lazy {
        DaggerUserComponent.builder()
                .setModule(AnnounceAndEnterNeighbourViewModel(this))
                .setRepositoryModule(NeighbourhoodModelModule(this))
                .build()
                .presenter
    }

    /**
     * If the extra is absent the id becomes an empty string, and that string goes to the presenter
     * as it is.
     */
    val neighbourhoodId: String by lazy { intent.getStringExtra(NEIGHBOURHOOD_ID) ?: "" }

    val isOwner: Boolean by lazy { intent.getBooleanExtra(EXTRA_IS_OWNER, false) }

    /**
     * Set only in the owner's branch, which is also the only branch with the subscription that
     * writes the picked activity into it.
     */
    private var noticeBinding: FragmentIssueAnnounceBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        if (isOwner) {
            showResTitle(R.string.submit_announcement, true)
            val container = findViewById<ViewGroup>(R.id.fragment_container)
            // Inflated with attachToRoot true, so the form is added straight into the container.
            // The binding's activityEntity holds the current pick and gives the id that announce
            // sends.
            noticeBinding = FragmentIssueAnnounceBinding.inflate(layoutInflater, container, true).apply {
                contentText.throttleFirstClick { startActivity(android.content.Intent(self(), ActivitySelectorActivity::class.java)) }
                // Clearing the pick makes announce send a null activity id, so the notice is sent
                // without an activity.
                closeIcon.throttleFirstClick { activityEntity = null }
                announce.throttleFirstClick {
                    // The text is trimmed before it is sent, and each tap makes a new loading
                    // dialog that is handed to the presenter.
                    presenter.releaseNotice(neighbourhoodId, inputEditText.text.toString().trim(), activityEntity?.id,
                            DialogUtils.createLoadingDialog(self()))
                }
            }
            // 52: the activity picked in the activity selector
            subscribe(52) { event ->
                (event.payload as? ActivityEntity)?.let { noticeBinding?.activityEntity = it }
            }
        } else {
            showResTitle(R.string.neighbourhood_join, true)
            replaceFragment(AppendInfoFragment().apply {
                appendType = AppendInfoFragment.APPEND_TYPE_APPEND_NEIGHBOR
                // Inside commitAction, this is the lambda's receiver, which is the filled-in info.
                // It is sent together with the neighbourhood id.
                commitAction = {
                    presenter.joinNeighbourhood(neighbourhoodId, this, DialogUtils.createLoadingDialog(self()))
                }
            })
        }
    }

    /**
     * The server's message is not shown; a fixed string is shown instead, and then the screen
     * closes.
     */
    override fun releaseNoticeSuccess(message: String) {
        toast(getString(R.string.neighbourhood_notice_released))
        finish()
    }

    /**
     * On failure the screen stays open with the form still filled in, so the user can send it
     * again.
     */
    override fun releaseNoticeFail(throwable: Throwable) {
        toast(throwable.message)
    }

    override fun joinNeighbourhoodSuccess() {
        toast(getString(R.string.neighbourhood_join_sent))
        finish()
    }

    override fun joinNeighbourhoodFail(throwable: Throwable) {
        toast(throwable.message)
    }
}
