package com.jalnomex.kfx.core.view.fragment;

import android.app.Activity;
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
	private BaseActivity host;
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

	public void onFirstCreateView() {}

	protected void onAfterCreateView() {}

	protected boolean getInitialized() {return initialized;}

	protected boolean shouldRecreateView() {return false;}

	public abstract View createView(LayoutInflater inflater, ViewGroup container);

	public abstract void onViewReady(View view);

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof BaseActivity) {
			host = (BaseActivity) activity;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		host = null;
	}

	public boolean onBackPressed() {
		return false;
	}

	public BaseActivity resolveHost() {
		if (host == null) {
			// Not attached: fall back to the current activity
			Activity activity = CurrentActivityKt.getCurrentActivity();
			return activity instanceof BaseActivity ? ((BaseActivity) activity) : null;
		}
		return host;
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
