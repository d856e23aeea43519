/*
 * Shows the member list of one entity, whose id and publisher flag come from the launching Intent.
 * A data-binding adapter fills each row and is placed in an editable list fragment. The presenter
 * comes from a Dagger component that registers this activity as its member-list view. The
 * fragment's init, refresh and load-more actions call the presenter's loadMemberList, and the
 * presenter answers through showActivityMemberList or showActivityMemberListField, which pass
 * results or errors back to the fragment. onCreate sets the layout and title, then installs the
 * fragment.
 */
package com.jalnomex.kfx.community.view

import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import com.jalnomex.kfx.community.CommunityConstants
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.ActivityContract
import com.jalnomex.kfx.community.contract.DaggerCommunityComponent
import com.jalnomex.kfx.community.contract.activityViewModule
import com.jalnomex.kfx.community.databinding.ActivityAppendMemberItemBinding
import com.jalnomex.kfx.core.di.model.ActivityViewModule
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.model.api.ActivityApiModule
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.auto
import com.jalnomex.kfx.core.util.decoration.DecorationFactory
import com.jalnomex.kfx.core.util.formatFriendlyTimeFromString
import com.jalnomex.kfx.core.util.getAsBoolean2
import com.jalnomex.kfx.core.util.getAsNumber2
import com.jalnomex.kfx.core.util.getAsString2
import com.jalnomex.kfx.core.util.setAvatarWithSexLabel
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toBooleanValue
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.fragment.EditableDBListFragment
import com.google.gson.JsonObject

class ActivityMemberListActivity : BaseAppCompatActivity(), ActivityContract.MemberListView {

    companion object {
        const val EXTRA_ENTITY_ID = "EXTRA_ENTITY_ID"

        const val EXTRA_IS_PUBLISHER = "EXTRA_IS_PUBLISHER"
    }
    /**
     * Null when the extra is missing; the value is passed unchanged to every loadMemberList call
     * and to the append-info launch.
     */
    val entityId by lazy {
        intent.getStringExtra(EXTRA_ENTITY_ID)
    }

    /**
     * Defaults to false when the extra is absent, so rows then show registration time instead of
     * the append-info action.
     */
    val isPublisher by lazy {
        intent.getBooleanExtra(EXTRA_IS_PUBLISHER, false)
    }

    /**
     * Lazy, so the component is built on first use; the viewMemberList lambda hands this activity
     * to the presenter, which is how the show callbacks below get called.
     */
    val presenter: ActivityContract.Presenter by lazy {
        DaggerCommunityComponent.builder()
                .setModelModule(ActivityApiModule(baseActivity))
                .setRepositoryModule(ActivityViewModule(baseActivity))
                .setModule(activityViewModule {
                    viewMemberList { this@ActivityMemberListActivity }
                })
                .build()
                .getProviderPresenter()
    }

    val adapter by lazy {
        DataBindingAdapter<JsonObject>(CommunityConstants.MY_GROUP_TYPE, R.layout.item_activity_append_member).apply {
            // This listener fills the row's binding for the item at position; rows whose binding
            // is not ActivityAppendMemberItemBinding are left untouched.
            setItemClickListener { holder, position ->
                val item = getItemAt(position)
                val binding = holder.binding
                if (binding is ActivityAppendMemberItemBinding) {
                    binding.ivAvatar.setAvatarWithSexLabel(item.getAsString2("userImage"),
                            item.getAsString2("sex").toBooleanValue())
                    binding.tvNickName.text = item.getAsString2("nickName")
                    // A missing grade becomes 0; for example, grade 3 shows "Lv3" with the grade
                    // label on, while grade 0 hides it.
                    val grade = item.getAsNumber2("grade", 0).toInt()
                    binding.tvGrade.text = "Lv${grade}"
                    binding.setShowGrade(grade > 0)
                    // The seller tag and the seller summary text share this one visibility, so
                    // they always appear or vanish together.
                    val sellerVisible = if(item.getAsBoolean2("seller")) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    binding.viewSellerTag.visibility = sellerVisible
                    binding.tvSellerSimple.visibility = sellerVisible
                    binding.tvSellerSimple.text = item.getAsString2("sellerSimple")
                    // In publisher mode the append-info action is hidden on the row whose userId
                    // equals the session user and shown on every other row; the registration time
                    // view is not touched in this branch.
                    if (isPublisher) {
                        binding.tvAppendInfo.visibility = if (UserSession.getUserId() != item.getAsString2("userId")) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        // The click handler captures this row's userId and nickName and is
                        // attached even when the view is gone.
                        binding.tvAppendInfo.throttleFirstClick{
                            startActivityAppendInfoActivity(entityId,
                                    item.getAsString2("userId"), item.getAsString2("nickName"))
                        }
                    } else {
                        // Outside publisher mode the raw registrationTime string is reformatted by
                        // formatFriendlyTimeFromString before display.
                        binding.tvRegistrationTime.visibility = View.VISIBLE
                        binding.tvRegistrationTime.text = item.getAsString2("registrationTime").formatFriendlyTimeFromString()
                    }
                }
            }
        }
    }

    /**
     * Lazy, so onCreate's replaceFragment builds the fragment around the adapter above; refresh is
     * disabled through the builder.
     */
    val listFragment by lazy {
        EditableDBListFragment.Builder<JsonObject>()
                .withMode(3)
                .withRefreshEnabled(false)
                .withEditable(true)
                .withOnInitViewAction {
                    // The divider decoration is added only when the fragment's binding is the
                    // default swipe layout; other bindings get none.
                    if (it is LayoutDefaultSwipeBinding) {
                        it.setItemDecoration(DecorationFactory.Builder(resolveHost())
                                .backgroundColor(Color.WHITE)
                                .dividerColor(ContextCompat.getColor(resolveHost(), R.color.list_item_divider_color))
                                .dividerSize(this@ActivityMemberListActivity.auto(2))
                                .sizeProvider(object : DecorationFactory.SizeProvider {
                                    override fun getStartSize(position: Int, parent: RecyclerView): Int {
                                        // Any real position gives a start inset of 30 auto units,
                                        // while a negative one such as -1 gives 0; the end inset
                                        // is always 0.
                                        return if (position >= 0) {
                                            resolveHost().auto(30)
                                        } else {
                                            0
                                        }
                                    }

                                    override fun getEndSize(position: Int, parent: RecyclerView): Int {
                                        return 0
                                    }
                                })
                                .build())
                    }
                }
                .withOnInitDataAction {
                    (listBinding as? LayoutDefaultSwipeBinding)?.let { binding ->
                        this@ActivityMemberListActivity.presenter.loadMemberList(false, entityId, binding.emptyLayout)
                    }
                }
                .withOnRefresh {
                    // Refresh passes false and load-more passes true as the first argument; unlike
                    // the init action, neither passes the empty layout.
                    this@ActivityMemberListActivity.presenter.loadMemberList(false, entityId)
                }
                .withOnLoadMore {
                    this@ActivityMemberListActivity.presenter.loadMemberList(true, entityId)
                }
                .build(adapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before replaceFragment so the fragment has a container to go
        // into.
        setContentView(R.layout.activity_default)
        showResTitle(R.string.has_append, true)
        replaceFragment(listFragment)
    }

    override fun showActivityMemberList(memberList: CommonListEntity<JsonObject>?) {
        // A null result is ignored, so the fragment keeps whatever it showed before.
        if (memberList != null) {
            listFragment.showListSuccess(memberList)
        }
    }

    override fun showActivityMemberListField(isRefresh: Boolean, throwable: Throwable) {
        // isRefresh is forwarded so the fragment can tell a failed refresh from a failed
        // load-more.
        listFragment.showListError(isRefresh, throwable)
    }
}
