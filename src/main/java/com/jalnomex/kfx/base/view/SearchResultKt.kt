/*
 * Builds the list fragments that show search results for activities, tasks, users and neighbours.
 * Each create function starts from commonFragmentBuilder, which sets the shared list behaviour,
 * the divider, the EmptyStateInitializer empty state and the init and load-more callbacks, then
 * passes build a DataBindingAdapter for its row layout. That adapter's listener runs for each
 * bound row, wires a throttled click that hands the row's item back to the caller and fills the
 * avatar. For activities, tasks and neighbours it also adds the straight-line distance from the
 * user's current location when one is known. hasHotKey is a separate check on the search type.
 */
package com.jalnomex.kfx.base.view

import android.view.View
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.jalnomex.kfx.base.BR
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.base.databinding.ItemActivityResultBinding
import com.jalnomex.kfx.base.databinding.ItemNeighboursResultBinding
import com.jalnomex.kfx.base.databinding.ItemTaskResultBinding
import com.jalnomex.kfx.base.databinding.UserResultItemBinding
import com.jalnomex.kfx.core.app.getUserService
import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.NeighboursEntity
import com.jalnomex.kfx.core.model.entity.TaskEntityV2
import com.jalnomex.kfx.core.model.entity.UserEntity
import com.jalnomex.kfx.core.util.auto
import com.jalnomex.kfx.core.util.decoration.HorizontalDividerItemDecoration
import com.jalnomex.kfx.core.util.formatDistance
import com.jalnomex.kfx.core.util.setAvatarWithSexLabel
import com.jalnomex.kfx.core.util.showCircleImage
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toSexFlag
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder
import com.jalnomex.kfx.core.view.fragment.EditableDBListFragment

/**
 * True only for the exact strings "1" and "3"; the match is case- and whitespace-sensitive, so "
 * 1" gives false.
 */
fun hasHotKey(searchType: String) = searchType == "1" || searchType == "3"

/**
 * searchType is captured by commonFragmentBuilder and handed back to loadMoreAction on every
 * load-more; the adapter binds each item to BR.item, and the listener below fills the parts data
 * binding does not.
 */
fun BaseAppCompatActivity.createActivityResultFragment(
        searchType: String,
        initAction: EditableDBListFragment<ActivityEntity>.() -> Unit,
        loadMoreAction: (String) -> Unit,
        onItemClick: (ActivityEntity) -> Unit
) = commonFragmentBuilder(searchType, initAction, loadMoreAction)
        .build(
                DataBindingAdapter<ActivityEntity>(BR.item, R.layout.item_activity_result)
                        .apply {
                            // onBind receives each holder and its position, and the click handler
                            // is attached inside it rather than through a separate click callback.
                            setItemClickListener(object : DataBindingAdapter.DataBindingListener {
                                override fun onBind(holder: BindingViewHolder, position: Int) {
                                    // A row whose binding is not ItemActivityResultBinding is left
                                    // exactly as data binding set it.
                                    val binding = holder.binding as? ItemActivityResultBinding?
                                            ?: return
                                    // The click closure captures this item at bind time, so a
                                    // click delivers the item that was bound to the row.
                                    val data = items[position]
                                    binding.root.throttleFirstClick {
                                        onItemClick(data)
                                    }
                                    binding.avatarImage.setAvatarWithSexLabel(data.userImage, data.sex.toSexFlag())
                                    // Distance is shown only when the current location is known
                                    getUserService()
                                            ?.getLatLng()
                                            ?.let {
                                                // Calling calculateLineDistance gives a Float;
                                                // toString turns e.g. 1234.5f into "1234.5" before
                                                // formatDistance reformats it, and the result
                                                // follows the distance label.
                                                binding.distanceText.visibility = View.VISIBLE
                                                binding.distanceText.text = getString(R.string.distance_) +
                                                        AMapUtils.calculateLineDistance(
                                                                it, LatLng(data.lat, data.lon)
                                                        ).toString().formatDistance()
                                            }
                                            ?: run {
                                                // Rows are recycled, so hiding must be explicit;
                                                // otherwise a row that showed a distance earlier
                                                // would keep its old text visible.
                                                binding.distanceText.visibility = View.GONE
                                            }
                                }

                            })
                        }
        )


/**
 * Same flow as the activity result fragment, with the task row layout and its own view names.
 */
fun BaseAppCompatActivity.createTaskResultFragment(
        searchType: String,
        initAction: EditableDBListFragment<TaskEntityV2>.() -> Unit,
        loadMoreAction: (String) -> Unit,
        onItemClick: (TaskEntityV2) -> Unit
) = commonFragmentBuilder(searchType, initAction, loadMoreAction)
        .build(
                DataBindingAdapter<TaskEntityV2>(BR.item, R.layout.item_task_result)
                        .apply {
                            setItemClickListener(object : DataBindingAdapter.DataBindingListener {
                                override fun onBind(holder: BindingViewHolder, position: Int) {
                                    val binding = holder.binding as? ItemTaskResultBinding? ?: return
                                    val data = items[position]
                                    binding.root.throttleFirstClick {
                                        onItemClick(data)
                                    }
                                    binding.avatarView.setAvatarWithSexLabel(data.userImage, data.sex.toSexFlag())
                                    // Distance is shown only when the current location is known
                                    getUserService()
                                            ?.getLatLng()
                                            ?.let {
                                                binding.distanceView.visibility = View.VISIBLE
                                                binding.distanceView.text = getString(R.string.distance_) +
                                                        AMapUtils.calculateLineDistance(
                                                                it, LatLng(data.lat, data.lon)
                                                        ).toString().formatDistance()
                                            }
                                            ?: run {
                                                // Hidden explicitly for the same recycling reason as
                                                // the activity rows.
                                                binding.distanceView.visibility = View.GONE
                                            }
                                }

                            })
                        }
        )


/**
 * User rows show no distance; only the throttled click and the avatar are bound.
 */
fun BaseAppCompatActivity.createUserResultFragment(
        searchType: String,
        initAction: EditableDBListFragment<UserEntity>.() -> Unit,
        loadMoreAction: (String) -> Unit,
        onItemClick: (UserEntity) -> Unit
) = commonFragmentBuilder(searchType, initAction, loadMoreAction)
        .build(
                DataBindingAdapter<UserEntity>(BR.item, R.layout.item_user_result)
                        .apply {
                            setItemClickListener(object : DataBindingAdapter.DataBindingListener {
                                override fun onBind(holder: BindingViewHolder, position: Int) {
                                    val binding = holder.binding as? UserResultItemBinding? ?: return
                                    val data = items[position]
                                    binding.root.throttleFirstClick { onItemClick(data) }
                                    // Here sex goes through toString before toSexFlag, unlike the
                                    // activity and task rows.
                                    binding.avatar.setAvatarWithSexLabel(data.userImage, data.sex.toString().toSexFlag())
                                }

                            })
                        }
        )


/**
 * Neighbour rows merge the neighbour count and the optional distance into a single text view.
 */
fun BaseAppCompatActivity.createNeighboursResultFragment(
        searchType: String,
        initAction: EditableDBListFragment<NeighboursEntity>.() -> Unit,
        loadMoreAction: (String) -> Unit,
        onItemClick: (NeighboursEntity) -> Unit
) = commonFragmentBuilder(searchType, initAction, loadMoreAction)
        .build(
                DataBindingAdapter<NeighboursEntity>(BR.item, R.layout.item_neighbours_result)
                        .apply {
                            setItemClickListener(object : DataBindingAdapter.DataBindingListener {
                                override fun onBind(holder: BindingViewHolder, position: Int) {
                                    val binding = holder.binding as? ItemNeighboursResultBinding?
                                            ?: return
                                    val data = items[position]
                                    binding.root.throttleFirstClick { onItemClick(data) }
                                    // Uses showCircleImage with the item's images rather than the
                                    // avatar-with-sex-label helper.
                                    binding.avatarView.showCircleImage(data.images)
                                    val lng = getUserService()?.getLatLng()
                                    // Text is the count label plus neighborsNumber, or 0 when it
                                    // is null; with no location, a null count gives just the label
                                    // followed by "0".
                                    binding.countAndDistanceView.text = StringBuilder()
                                            .append(getString(R.string.neighbours_count_))
                                            .append(data.neighborsNumber ?: 0)
                                            .apply {
                                                // Location is checked again here, and only when it
                                                // is known is the distance part appended.
                                                getUserService()
                                                        ?.getLatLng()
                                                        ?.let {
                                                            // Two spaces separate the count from the distance
                                                            // inside the same text.
                                                            append("  ")
                                                            append(getString(R.string.distance_))
                                                            // Distance is measured from lng, read before the
                                                            // builder started, to the item's lat and lon.
                                                            append(
                                                                    AMapUtils.calculateLineDistance(
                                                                            lng, LatLng(data.lat, data.lon)
                                                                    ).toString().formatDistance()
                                                            )
                                                        }
                                            }
                                }

                            })
                        }
        )


/**
 * Returns the Builder unbuilt, so every caller must finish it with build and its own adapter;
 * pull-to-refresh is off and the list is editable without taking focus.
 */
fun <T> BaseAppCompatActivity.commonFragmentBuilder(
        searchType: String,
        initAction: EditableDBListFragment<T>.() -> Unit,
        loadMoreAction: (String) -> Unit
) = EditableDBListFragment
        .Builder<T>()
        .withRefreshEnabled(false)
        .withFocusEditable(false)
        .withEditable(true)
        .withItemDecoration(HorizontalDividerItemDecoration.Builder(this)
                .color(android.graphics.Color.WHITE)
                .margin(auto(32), 0)
                .size(auto(1))
                .build()
        )
        .withOnInitViewAction(EmptyStateInitializer)
        .withOnInitDataAction {
            // initAction runs with the fragment as receiver, so the caller's lambda can call
            // fragment members directly.
            initAction()
        }
        .withOnLoadMore {
            // The same searchType given at build time is passed on every load-more call.
            loadMoreAction(searchType)
        }
