/*
 * Composes a new post, or forwards an existing post or activity, depending on the post type in the
 * fragment arguments. initData reads the location and the entity id or entity from the arguments,
 * and for the two forward types it either renders the passed entity or asks the presenter for its
 * detail. The address, neighbours and activity chosen on other screens arrive through event
 * subscriptions and are stored on the binding. The submit button hands those binding values to the
 * presenter along with the commit dialog. Results come back through the contract's show methods,
 * which render the forward preview or switch to the success fragment.
 */
package com.jalnomex.kfx.community.view

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.SettingsComponentImpl
import com.jalnomex.kfx.community.contract.PostSomethingNewContract
import com.jalnomex.kfx.community.databinding.PostSomethingNewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnomex.kfx.core.app.openActivityDetail
import com.jalnomex.kfx.core.di.model.FileUploadModelModule
import com.jalnomex.kfx.core.model.api.ActivityApiModule
import com.jalnomex.kfx.core.model.api.PersonInfoModel
import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.NeighboursEntity
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity
import com.jalnomex.kfx.core.model.entity.UserAddressEntity
import com.jalnomex.kfx.core.util.auto
import com.jalnomex.kfx.core.util.getLoadingDialog
import com.jalnomex.kfx.core.util.hasPermission
import com.jalnomex.kfx.core.util.onImageResult
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.loading.createLoading
import com.jalnomex.kfx.core.util.setRichText
import com.jalnomex.kfx.core.util.showImage
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toPhotoList
import com.jalnomex.kfx.core.util.toUserAddressEntity
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import org.jetbrains.anko.textResource

class PostSomethingNewFragment : BaseDataBindingFragment<PostSomethingNewBinding>(),
        PostSomethingNewContract.View {

    /**
     * Falls back to "SOMETHING_NEW_TYPE_POST" both when the key is missing and when arguments is
     * null. On submit, only the forward-post type is treated specially, so the forward-activity
     * type also goes through postSomethingNew.
     */
    val postType by lazy {
        arguments?.getString(
                "EXTRA_TYPE_POST_SOMETHING_NEW",
                "SOMETHING_NEW_TYPE_POST"
        )?: "SOMETHING_NEW_TYPE_POST"
    }

    /**
     * Loading dialog shared by both submit calls; it is created on first use and needs
     * baseActivity at that time.
     */
    val commitDialog by lazy {
        baseActivity.getLoadingDialog(R.string.commiting, R.string.commiting_success)
    }

    /**
     * One listener serves both detail requests. While loading, the bottom bar is disabled and
     * shows loading text. After a failure, tapping the bar repeats the request with this same
     * listener, so each new failure sets up another retry.
     */
    val requestDetailListener: OnProgressListener by lazy {
        createLoading {
            onShowLoading {
                binding.layoutBottomBar.isEnabled = false
                binding.tvForwardContent.textResource = R.string.loading
                binding.ivForwardImage.visibility = View.GONE
            }
            onDismiss { success, _, _ ->
                this@PostSomethingNewFragment.binding.layoutBottomBar.isEnabled = true
                if (success) {
                    this@PostSomethingNewFragment.binding.layoutBottomBar.throttleFirstClick()
                } else {
                    // tapping the bottom bar retries loading the detail
                    this@PostSomethingNewFragment.binding.layoutBottomBar.throttleFirstClick {
                        // Forward-activity retries fetch the activity detail; every other type
                        // fetches the something-new detail.
                        if (postType == "SOMETHING_NEW_TYPE_FORWARD_ACTIVITY") {
                            presenter.getActivityDetail(entityId, requestDetailListener)
                        } else {
                            presenter.requestSomethingNewDetail(entityId, requestDetailListener)
                        }
                    }
                }
            }
        }
    }

    /**
     * The presenter is built on first access with three modules and this fragment as its view, so
     * baseActivity must already be available then.
     */
    private val presenter by lazy {
        SettingsComponentImpl.builder()
                .setFileUploadModelModule(FileUploadModelModule(baseActivity))
                .setPersonInfoModel(PersonInfoModel(baseActivity))
                .setActivityApiModule(ActivityApiModule(baseActivity))
                .setView(this)
                .build()
                .providePresenter()
    }

    var activityEntity: ActivityEntity? = null

    /**
     * Ends up holding the id of the last entity found in the arguments, because initData
     * overwrites it in order.
     */
    var entityId: String? = null
        private set

    var somethingNewEntity: SomethingNewEntity? = null
        private set

    override fun getLayoutId(): Int = R.layout.fragment_post_something_new

    /**
     * All click wiring is skipped when the binding passed in is null.
     */
    override fun initViews(binding: PostSomethingNewBinding?) {
        if (binding != null) {
            binding.layoutActivity.throttleFirstClick {
                ARouter.getInstance().build("/base/search_activity").navigation(baseActivity)
            }
            binding.ivActivityIcon.throttleFirstClick {
                // Tapping the activity icon clears the selected activity, so a later post carries
                // none.
                if (binding.activity != null) {
                    binding.activity = null
                }
            }
            // A forward-post submit sends only entityId, address, neighbours and text, and does
            // nothing when entityId is null. Every other type posts the selected activity and the
            // photos as well.
            binding.btnSubmit.throttleFirstClick {
                when (postType) {
                    "SOMETHING_NEW_TYPE_FORWARD_SOMETHING_NEW" -> {
                        entityId?.let {
                            presenter.forwardSomethingNew(
                                    it, this.binding.userAddress,
                                    this.binding.neighbours, this.binding.edDemand.text.toString(),
                                    commitDialog
                            )
                        }
                    }
                    else -> {
                        presenter.postSomethingNew(
                                this.binding.userAddress, this.binding.activity,
                                this.binding.neighbours, this.binding.edDemand.text.toString(),
                                this.binding.ninePhotoLayout.data, commitDialog
                        )
                    }
                }
            }
            // With no activity selected, this opens the selector, and the choice comes back
            // through the 52 subscription. Otherwise it opens the selected activity's detail.
            binding.layoutForward.throttleFirstClick {
                if (binding.activity == null) {
                    startActivity(Intent(activity, ActivitySelectorActivity::class.java))
                } else {
                    baseActivity.openActivityDetail(binding.activity.id)
                }
            }
            // Opens the neighbours selector; the result comes back through the 51 subscription.
            binding.layoutEmpty.throttleFirstClick {
                baseActivity.startActivity(
                        Intent(
                                activity,
                                NeighboursSelectorActivity::class.java
                        )
                )
            }
        }
    }

    override fun initData() {
        // Shows the locating text until the permission callback replaces it.
        binding?.tvLocation?.text = getString(R.string.cp_locating)
        // On failure, location is null, so the label shows the exception message and userAddress
        // becomes null.
        baseActivity?.hasPermission { _, location, exception ->
            binding?.tvLocation?.text = location?.address ?: exception?.message
            binding?.userAddress = location?.toUserAddressEntity()
        }
        // Gives "" when the key is missing but null when arguments is null. Each parcelable found
        // afterwards overwrites it, so an activity entity wins over a something-new entity.
        entityId = arguments?.getString("EXTRA_ENTITY_ID", "")
        somethingNewEntity = arguments?.getParcelable<SomethingNewEntity>("EXTRA_SOMETHING_NEW_ENTITY")
                ?.also { entityId = it.id }
        activityEntity = arguments?.getParcelable<ActivityEntity>("EXTRA_ACTIVITY_ENTITY")
                ?.also { entityId = it.id }

        // Only the forward types load a preview and set isForward; a plain post skips both.
        when (postType) {
            "SOMETHING_NEW_TYPE_FORWARD_SOMETHING_NEW" -> {
                if (somethingNewEntity == null) {
                    presenter.requestSomethingNewDetail(entityId, requestDetailListener)
                } else {
                    // A passed entity is rendered directly as a success, without any request.
                    showSomethingNewDetail(true, somethingNewEntity)
                }
                binding.isForward = true
            }
            "SOMETHING_NEW_TYPE_FORWARD_ACTIVITY" -> {
                if (activityEntity == null) {
                    presenter.getActivityDetail(entityId, requestDetailListener)
                } else {
                    showActivityDetail(true, activityEntity)
                }
                binding.isForward = true
            }
        }
    }

    /**
     * A payload of the wrong type is ignored, so the binding keeps its previous value.
     */
    override fun onLifeCircleStart() {
        // 22: selected address, 51: selected neighbours, 52: selected activity
        subscribe(22) {
            (it.payload as? UserAddressEntity)?.let { entity ->
                binding?.tvLocation?.text = entity.formatAddress ?: ""
                binding?.userAddress = entity
            }
        }
        subscribe(51) {
            (it.payload as? NeighboursEntity)?.let { entity ->
                binding?.neighbours = entity
            }
        }

        subscribe(52) {
            (it.payload as? ActivityEntity)?.let { entity ->
                binding?.activity = entity
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        baseActivity?.onImageResult(requestCode, resultCode, data) {
            // Picked images are appended to the current ones, for example 2 existing plus 3 picked
            // gives 5; this code sets no limit.
            binding?.ninePhotoLayout?.let { photos -> photos.setData(photos.data + it) }
        }
    }

    /**
     * Success replaces this fragment with the success screen; failure toasts the throwable's
     * message, which may be null.
     */
    override fun showPostSomethingNewResult(isSuccess: Boolean, throwable: Throwable?) {
        if (isSuccess) {
            baseActivity.replaceFragment(PostSomethingNewSuccessFragment())
        } else {
            toast(throwable?.message)
        }
    }

    /**
     * Behaves the same as the post result, so forwarding and posting lead to the same success
     * screen.
     */
    override fun showForwardSomethingNewResult(isSuccess: Boolean, throwable: Throwable?) {
        if (isSuccess) {
            baseActivity.replaceFragment(PostSomethingNewSuccessFragment())
        } else {
            toast(throwable?.message)
        }
    }

    override fun showSomethingNewDetail(
            isSuccess: Boolean,
            somethingNewEntity: SomethingNewEntity?, throwable: Throwable?
    ) {
        // Needs both a success flag and a non-null entity; otherwise the error branch runs.
        if (somethingNewEntity != null && isSuccess) {
            val images = somethingNewEntity.images?.toPhotoList()
            val imageUrl = images?.firstOrNull()
            // A null image list, an empty list, or an empty first URL all hide the preview image.
            if (imageUrl.isNullOrEmpty()) {
                binding.ivForwardImage.visibility = View.GONE
            } else {
                binding.ivForwardImage.visibility = View.VISIBLE
                binding.ivForwardImage.showImage(imageUrl)
            }
            // A null nickname or content is formatted as an empty string.
            binding.tvForwardContent.setRichText(String.format(
                    getString(R.string.froward_content_formatter),
                    somethingNewEntity.nickName ?: "",
                    somethingNewEntity.content ?: ""
            ))
        } else {
            // Shows the error text in every failure case, but toasts only when a throwable is
            // given.
            binding.ivForwardImage.visibility = View.GONE
            binding.tvForwardContent.textResource = R.string.loading_error
            if (throwable != null) {
                toast(throwable.message)
            }
        }
    }

    override fun showActivityDetail(isSuccess: Boolean, activityEntity: ActivityEntity?, throwable: Throwable?) {
        if (activityEntity != null && isSuccess) {
            // Storing the activity on the binding makes a forward-activity submit post with this
            // activity.
            binding.activity = activityEntity
            val images = activityEntity.images?.toPhotoList()
            val imageUrl = images?.firstOrNull()
            if (imageUrl.isNullOrEmpty()) {
                binding.ivForwardImage.visibility = View.GONE
            } else {
                binding.ivForwardImage.visibility = View.VISIBLE
                binding.ivForwardImage.showImage(imageUrl)
            }

            val spanBuilder = SpanUtils()
            val labelText = activityEntity.activityTypeName
            // A null or empty type name hides the label.
            binding.tvLabel.visibility = if (labelText.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.tvLabel.text = labelText
            // leave room in front of the title for the label drawn over it
            labelText?.let {
                // Reserves space for the label in front of the title, e.g. 4 characters gives
                // auto(72) + auto(30). An empty but non-null name still reserves auto(0) +
                // auto(30) even though the label is hidden.
                spanBuilder.appendSpace(
                        baseActivity.auto(labelText.length * 18) + baseActivity.auto(30)
                )
            }
            spanBuilder.append(activityEntity.activityTitle ?: "")
            binding.tvForwardContent.text = spanBuilder.create()
        } else {
            // Failure handling matches showSomethingNewDetail: hide the image, show the error
            // text, and toast only when a throwable is present.
            binding.ivForwardImage.visibility = View.GONE
            binding.tvForwardContent.textResource = R.string.loading_error
            if (throwable != null) {
                toast(throwable.message)
            }
        }
    }
}
