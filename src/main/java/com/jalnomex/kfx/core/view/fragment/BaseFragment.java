package com.jalnomex.kfx.core.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnomex.kfx.core.app.CurrentActivityKt;
import com.jalnomex.kfx.core.model.entity.event.GlobalEvent;
import com.jalnomex.kfx.core.view.activity.BaseActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends RxFragment {
	private View rootView;
	/**
	 * The host while attached, when it is a BaseActivity; null otherwise and after detach.
	 */
	protected BaseActivity mActivity;
	/**
	 * The host as a context while attached; null after detach.
	 */
	protected Context mContext;
	private String fragmentTag;

	private boolean pendingLoad = false;

	protected boolean initialized = false;
	// 用于设置 fragment 切出去又切回来的时候要不要重新进行数据加载,如果是切出去又切回来不需要重新加载数据，就无需设置

	public boolean hasRootView() {
		return rootView != null;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (! EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	/**
	 * Each view creation calls onLifeCircleStart, so subscriptions bound to the lifecycle there last
	 * until the view is destroyed, and answers posted while the fragment is stopped still arrive.
	 */
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onLifeCircleStart();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGlobalEvent(GlobalEvent event) {}

	@Nullable
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if ( (!hasRootView()) || shouldRecreateView()) {
			rootView = createView(inflater, container);
			onViewReady(rootView);
		}
		if (!initialized) {
			onFirstCreateView();
			initialized = true;
		}

		onAfterCreateView();
		return rootView;
	}

	public void setReloadRequired(boolean reload) {
		initialized = !reload;
	}

	/**
	 * Runs on the first view creation, and again after setReloadRequired(true); callers also call
	 * it to load the data again.
	 */
	public void onFirstCreateView() {
		initData();
	}

	protected void onAfterCreateView() {}

	protected boolean getInitialized() {return initialized;}

	protected boolean shouldRecreateView() {return notUserCacheView();}

	/**
	 * True builds the view anew each time the fragment comes back instead of reusing the first
	 * one.
	 */
	protected boolean notUserCacheView() {
		return false;
	}

	/**
	 * Subclasses build their view here or in getView(inflater, container).
	 */
	public View createView(LayoutInflater inflater, ViewGroup container) {
		return getView(inflater, container);
	}

	public View getView(LayoutInflater inflater, ViewGroup container) {
		return null;
	}

	/**
	 * Subclasses set up their view here or in initViews(view).
	 */
	public void onViewReady(View view) {
		initViews(view);
	}

	public void initViews(View view) {}

	/**
	 * Loads the fragment's data; called from onFirstCreateView.
	 */
	public void initData() {}

	/**
	 * Called each time the view is created; see onViewCreated.
	 */
	public void onLifeCircleStart() {}

	/**
	 * The title a host may show for this fragment; null when it names none.
	 */
	public String getTitle() {
		return null;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = activity;
		if (activity instanceof BaseActivity) {
			mActivity = (BaseActivity) activity;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mActivity = null;
		mContext = null;
	}

	public boolean onBackPressed() {
		return false;
	}

	public BaseActivity resolveHost() {
		if (mActivity == null) {
			// Not attached: fall back to the current activity
			Activity activity = CurrentActivityKt.getCurrentActivity();
			return activity instanceof BaseActivity ? ((BaseActivity) activity) : null;
		}
		return mActivity;
	}

	public BaseActivity getBaseActivity() {
		return resolveHost();
	}

	public BaseActivity getHostActivity() {
		return resolveHost();
	}

	public String getFragmentTag() {
		return fragmentTag;
	}

	public void setFragmentTag(String recyclerTag) {
		fragmentTag = recyclerTag;
	}

	protected View getRootView() {
		return rootView;
	}
}
