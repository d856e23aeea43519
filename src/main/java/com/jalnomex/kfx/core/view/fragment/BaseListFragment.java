/*
 * Shows a generic vertical list inside a swipe-to-load layout, driven by an adapter that is either
 * handed in or supplied by a subclass. Data that arrives before a binding exists is stored in
 * entity or items and applied in onStart. Data that arrives later goes straight to
 * ListBindingAdapters. The bindingListener fires once for each registration, from whichever of
 * onViewReady and onStart runs first.
 */
package com.jalnomex.kfx.core.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter;
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters;
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils;

import rx.functions.Func0;

import java.util.List;

public class BaseListFragment<T> extends BaseFragment {
	protected BaseItemAdapter<T> adapter;
	private int page;
	private List<T> items;
	private CommonListEntity<T> entity;
	private LayoutDefaultSwipeBinding binding;
	private OnBindingListener bindingListener;
	/**
	 * Reset by setBindingListener and set after onBound runs, so later view setups and starts do
	 * not repeat the callback.
	 */
	private boolean listenerAttached = false; // 用以辅助判断 bindingListener 是否已经被触发

	/**
	 * The adapter is injected directly, so the onCreate fallback to createAdapter is skipped.
	 */
	public static <T> BaseListFragment<T> newInstance(final String tag, BaseItemAdapter<T> adapter) {
		BaseListFragment<T> fragment = new BaseListFragment<>();
		fragment.adapter = adapter;
		fragment.setFragmentTag(tag);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (adapter == null) {
			adapter = createAdapter();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Replays data that was saved while no binding existed. Once applied, the pending copy is
		// cleared inside setEntity or setItems.
		if (entity != null) {
			setEntity(entity);
		} else if (items != null) {
			setItems(items);
		} else if (adapter == null) {
			adapter = createAdapter();
		}

		// Reassigns the adapter on every start, so one created above also reaches the list.
		if (binding != null) {
			binding.setAdapter(adapter);
		}

		if (bindingListener != null && !listenerAttached) {
			bindingListener.onBound(binding);
			listenerAttached = true;
		}
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		binding = DataBindingUtil.inflate(inflater, R.layout.layout_default_swipe, container, false);
		// Runs on each view creation. BaseFragment then calls onViewReady with this root.
		binding.getRoot().setBackgroundResource(R.color.background_color1);
		return binding.getRoot();
	}

	@Override
	public void onViewReady(View view) {
		binding.setLayoutManager(new LinearLayoutManager(resolveHost(), LinearLayoutManager.VERTICAL, false));
		// A reused view already holds an adapter, so it is set only when none is present.
		if (binding.recyclerView.getAdapter() == null) {
			binding.setAdapter(adapter);
		}

		binding.setRefreshEnabled(false);
		binding.setLoadMoreEnabled(true);
		// The 2-unit divider is scaled the same way as other sizes.
		binding.setDividerHeight(AutoLayoutUtils.scaleSize(2.0F));

		if (bindingListener != null && !listenerAttached) {
			bindingListener.onBound(binding);
			listenerAttached = true;
		}

		onBindingCreated(binding);
		// Applies the variables set above right away instead of on the next frame.
		binding.executePendingBindings();
	}

	public void onBindingCreated(LayoutDefaultSwipeBinding binding) {
	}

	protected BaseItemAdapter<T> createAdapter() {
		// Returns whatever adapter is already set, which is null unless newInstance supplied one,
		// so subclasses override this to build their own.
		return adapter;
	}

	public BaseItemAdapter<T> getAdapter() {
		return adapter;
	}

	public void setEntity(CommonListEntity<T> entity) {
		// Without a binding, this binds the existing root view and keeps the entity for onStart
		// instead of applying it now.
		if (binding == null) {
			binding = DataBindingUtil.bind(getRootView());
			this.entity = entity;
		} else {
			this.entity = null;
			ListBindingAdapters.updateListFromEntity(binding.swipeToLoadLayout, adapter, entity);
		}
	}

	public void setItems(List<T> items) {
		// Follows the same deferral as setEntity, but applies through updateListIfEmpty.
		if (binding == null) {
			binding = DataBindingUtil.bind(getRootView());
			this.items = items;
		} else {
			this.items = null;
			ListBindingAdapters.updateListIfEmpty(binding.swipeToLoadLayout, adapter, items);
		}
	}

	public void setLoadState(boolean isRefresh, boolean isLoadMore, Throwable throwable, Func0<Boolean> loadAction) {
		if (binding == null) {
			binding = DataBindingUtil.bind(getRootView());
		}
		// Binding the root view can still yield nothing, so the load state is shown only when a
		// binding exists.
		if (binding != null) {
			ListBindingAdapters.showLoadError(binding.swipeToLoadLayout, isRefresh, isLoadMore, throwable, loadAction);
		}
	}

	public void setLoadStateWithRunnable(boolean isRefresh, boolean isLoadMore, Throwable throwable, Runnable loadAction) {
		if (binding == null) {
			binding = DataBindingUtil.bind(getRootView());
		}
		if (binding != null) {
			ListBindingAdapters.showLoadErrorWithRetry(binding.swipeToLoadLayout, isRefresh, isLoadMore, throwable, loadAction);
		}
	}

	/**
	 * Stored for callers that page through data. Nothing in this class reads it.
	 */
	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setBindingListener(OnBindingListener bindingListener) {
		this.bindingListener = bindingListener;
		this.listenerAttached = false; // 重置，防止之前已经被设置过而无法触发回调
	}

	public interface OnBindingListener {
		void onBound(LayoutDefaultSwipeBinding binding);
	}
}
