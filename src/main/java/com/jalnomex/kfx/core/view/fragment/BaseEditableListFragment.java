/*
 * Manages a list fragment that can enter an editing state in which items are checked in single or
 * multi mode. Check marks live on the entities themselves through getDataChecked and
 * setDataChecked, and the adapter is refreshed after each change. An optional filter marks items
 * that never change state and are left out of counts and the all-checked test. MODE_NONE turns
 * every editing operation into a no-op. Subclasses draw each item's state in updateItemState,
 * which runs from the adapter's bind callback.
 */
package com.jalnomex.kfx.core.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalnomex.kfx.core.model.entity.BaseEntity;
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter;
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter;
import com.jalnomex.kfx.core.view.adapter.MultiItemAdapter;
import com.jalnomex.kfx.core.view.holder.BindingViewHolder;
import com.jalnomex.kfx.core.widget.swipetoload.SwipeToLoadLayout;

import rx.functions.Func1;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseEditableListFragment<DATA extends BaseEntity> extends BaseFragment {
	public static final int MODE_SINGLE = 1;
	public static final int MODE_MULTI = 2;
	public static final int MODE_NONE = 3;
	public static final int DEFAULT_DELAY = 150;
	/**
	 * The time in milliseconds during which rebinding items may animate after an editing change,
	 * 150 by default.
	 */
	private long animationDelay = DEFAULT_DELAY;
	private boolean editing;
	/**
	 * True for animationDelay milliseconds after a visible editing change. It enables item
	 * animation and blocks a second refresh inside that window.
	 */
	private boolean animating;
	private BaseItemAdapter<DATA> adapter;
	private int mode = MODE_MULTI;
	private StateListener stateListener;
	private SelectionListener selectionListener;
	/**
	 * Items for which this returns true are excluded from toggling, bulk checking, the all-checked
	 * test and getCheckedItems.
	 */
	private Func1<DATA, Boolean> filter;
	protected CheckCountListener checkCountListener;
	protected CountListener countListener;
	protected DataCallback<DATA> dataCallback;
	protected BaseItemAdapter.ItemClickCallback<DATA> itemClickListener;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The adapter is created only once, so it survives a recreated view. Its load animation is
		// switched off.
		if (adapter == null) {
			adapter = createAdapter();
			adapter.openLoadAnimation((com.chad.library.adapter.base.animation.BaseAnimation) null);
		}

		// Every onCreate resets the mode to MODE_MULTI.
		mode = MODE_MULTI;

		if (adapter != null) {
			adapter.setItemLongClickListener(new BaseItemAdapter.ItemClickCallback<DATA>() {
				@Override
				public void onItemClick(View view, int position, DATA item) {
					// A long click on an item enters editing. When editing is already on, the same
					// long click toggles that item instead.
					if (MODE_NONE == mode) {
						return;
					}

					if (isEditing()) {
						toggleItem(position);
					} else {
						setEditing(true);
					}
				}
			});

			// Only these two adapter types expose a bind hook, so only for them does onItemBound
			// reach updateItemState.
			if (adapter instanceof DataBindingAdapter) {
				((DataBindingAdapter) adapter).setItemClickListener(new DataBindingAdapter.DataBindingListener() {
					@Override
					public void onBind(BindingViewHolder holder, int position) {
						onItemBound(holder);
					}
				});
			} else if (adapter instanceof MultiItemAdapter) {
				((MultiItemAdapter) adapter).setBindListener(new MultiItemAdapter.OnItemAttachListener() {
					@Override
					public void onItemAttached(BindingViewHolder holder) {
						onItemBound(holder);
					}
				});
			}
		}
	}

	public void setAnimationDelay(long delay) {
		animationDelay = delay;
	}

	/**
	 * The flag always changes here. The refresh, the uncheck-on-exit and the callbacks run only
	 * when a view exists and no change happened in the last animationDelay milliseconds. Example:
	 * if editing is turned on and then off within 150 ms, editing ends up false, but the second
	 * change neither clears the checks nor notifies anyone.
	 */
	public final void setEditing(boolean editing) {
		if (MODE_NONE == mode) {
			return;
		}

		if (isEditing() == editing) {
			return;
		}

		this.editing = editing;
		if (getView() != null && !animating) {
			animating = true;
			getView().postDelayed(new Runnable() {
				@Override
				public void run() {
					animating = false;
				}
			}, animationDelay);
			if (!editing) {
				setAllChecked(false);
			}
			adapter.notifyDataSetChanged();
			onEditingChanged(this.editing);
			if (stateListener != null) {
				stateListener.onStateChanged(BaseEditableListFragment.this, isEditing());
			}
		}
	}

	private void onItemBound(BindingViewHolder holder) {
		if (getView() != null) {
			// Animation is requested only inside the animating window, and only for holders that
			// have a layout position other than -1.
			updateItemState(isEditing(), animating && holder.getLayoutPosition() != -1, holder);
		}
	}

	protected abstract void updateItemState(boolean isEditing, boolean enableAnimation, BindingViewHolder bindingVh);

	public final boolean isEditing() {
		// A lock keeps this true even in MODE_NONE or after editing was set false.
		return (MODE_NONE != mode && editing) || isEditingLocked();
	}

	public boolean isEditingLocked() {
		return false;
	}

	protected abstract void onEditingChanged(boolean editing);

	public final void toggleItem(final int position) {
		if (MODE_NONE == mode) {
			return;
		}

		if (!isEditing() || adapter == null || adapter.getItems() == null) {
			return;
		}

		// An index past the end is ignored.
		if (position >= adapter.getItems().size()) return;

		DATA one = adapter.getItems().get(position);
		if (filter != null && filter.call(one)) {
			return;
		}
		// Single mode remembers the item's state, clears every item, then sets the opposite state.
		// Tapping the checked item therefore leaves nothing checked. The clear has already
		// notified listeners with a count of zero before this item is set.
		if (mode == MODE_SINGLE) {
			boolean wasChecked = one.getDataChecked();
			setAllChecked(false);
			one.setDataChecked(!wasChecked);
		} else {
			one.setDataChecked(!one.getDataChecked());
			// The list index is converted through the adapter's toPosition before notifying. The
			// selection listener then receives the fresh all-checked result and count.
			adapter.notifyItemChanged(adapter.toPosition(position));
			List<DATA> checkedList = getCheckedItems();
			boolean checkedAll = isAllChecked();
			onAllCheckedChanged(checkedAll);
			if (selectionListener != null) {
				selectionListener.onSelectionChanged(BaseEditableListFragment.this, checkedAll,
						checkedList.size());
			}
		}
	}

	public final void toggleAll() {
		if (MODE_NONE == mode) {
			return;
		}

		if (!isEditing()) {
			return;
		}

		if (mode == MODE_SINGLE) {
			return;
		}

		// Checks everything unless everything is already checked, in which case it clears
		// everything.
		setAllChecked(!isAllChecked());
	}

	public void setAllChecked(boolean checked) {
		if (MODE_NONE == mode) {
			return;
		}

		// Single mode accepts only clearing, because checking all would break the one-item rule.
		if (checked && mode == MODE_SINGLE) {
			return;
		}

		if (adapter == null) return;

		for (int i = 0; i < adapter.getItems().size(); i++) {
			DATA one = adapter.getItems().get(i);
			if (filter == null || !filter.call(one)) { // 只有在过滤器不存在，或者不过滤此项的时候，才响应该轮询
				one.setDataChecked(checked);
			}
		}
		onAllCheckedChanged(checked);
		List<DATA> checkedList = getCheckedItems();
		if (selectionListener != null) {
			selectionListener.onSelectionChanged(BaseEditableListFragment.this, checked, checkedList.size());
		}
		// 当修改所有选项之后，其实列表的整体内容、数量都没有修改，这时候需要手动修改itemRange，更新所有状态
		adapter.notifyItemRangeChanged(0, adapter.getItems().size() + adapter.getHeaderLayoutCount());
	}

	public final boolean isAllChecked() {
		if (MODE_NONE == mode) {
			return false;
		}

		// An empty or missing list counts as not all checked. A list in which every item is
		// filtered out passes the loop and returns true.
		if (adapter == null || adapter.getItems() == null || adapter.getItems().size() == 0) return false;

		for (int i = 0; i < adapter.getItems().size(); i++) {
			DATA one = adapter.getItems().get(i);
			if (filter != null && filter.call(one)) {
				continue;
			}
			if (!one.getDataChecked()) {
				return false;
			}
		}
		return true;
	}

	public final boolean isListEmpty() {
		return adapter == null || adapter.getItems() == null || adapter.getItems().isEmpty();
	}

	protected abstract void onAllCheckedChanged(boolean allChecked);

	public void onPositionChecked(int position) {
	}

	/**
	 * Always returns a new list, empty when there is no adapter, listing checked items that the
	 * filter does not exclude.
	 */
	public final ArrayList<DATA> getCheckedItems() {
		final ArrayList<DATA> checked = new ArrayList<>();

		if (adapter == null || adapter.getItems() == null) {
			return checked;
		}

		for (int i = 0; i < adapter.getItems().size(); i++) {
			DATA one = adapter.getItems().get(i);
			if (filter != null && filter.call(one)) {
				continue;
			}
			if (one.getDataChecked()) {
				checked.add(one);
			}
		}
		return checked;
	}

	public final void setFilter(Func1<DATA, Boolean> filter) {
		this.filter = filter;
	}

	public void setStateListener(StateListener stateListener) {
		this.stateListener = stateListener;
	}

	public void setSelectionListener(SelectionListener selectionListener) {
		this.selectionListener = selectionListener;
	}

	@Override
	public boolean onBackPressed() {
		// Back leaves an unlocked editing state and consumes the press. Otherwise the decision
		// goes to the base class.
		if (isEditing() && !isEditingLocked()) {
			setEditing(false);
			return true;
		} else {
			return super.onBackPressed();
		}
	}

	public void setCheckCountListener(CheckCountListener listener) {
		this.checkCountListener = listener;
	}

	public void setCountListener(CountListener listener) {
		this.countListener = listener;
	}

	public void setDataCallback(DataCallback<DATA> dataCallback) {
		this.dataCallback = dataCallback;
	}

	public void setItemClickListener(BaseItemAdapter.ItemClickCallback<DATA> callback) {
		this.itemClickListener = callback;
	}

	protected abstract BaseItemAdapter<DATA> createAdapter();

	protected abstract int getLayoutId();

	public SwipeToLoadLayout getSwipeLayout() {
		return null;
	}

	public int getHeaderCount() {
		return 0;
	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface SelectionMode {
	}

	public interface CountListener {
		void onCountChanged(int count);
	}

	public interface CheckCountListener {
		void onCheckCountChanged(int count);
	}

	public interface DataCallback<T> {
		void onData(List<T> data);
	}

	public interface SelectionListener {
		void onSelectionChanged(BaseEditableListFragment fragment, boolean checkAll, int count);
	}

	public interface StateListener {
		void onStateChanged(BaseEditableListFragment fragment, boolean editing);
	}

	public static class SelectionState {
		private boolean selectAll;
		private boolean enabled;

		public boolean getSelectAll() {
			return selectAll;
		}

		public void setSelectAll(boolean selectAll) {
			this.selectAll = selectAll;
		}

		public boolean getEnabled() {
			return enabled;
		}

		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}
	}
}
