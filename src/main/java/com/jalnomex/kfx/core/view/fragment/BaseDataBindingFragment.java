package com.jalnomex.kfx.core.view.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rx.functions.Action1;

public abstract class BaseDataBindingFragment<BINDING extends ViewDataBinding> extends BaseFragment {
	private Action1<BINDING> bindingCallback;
	private BINDING binding;
	/**
	 * The same binding as getBinding(), under the names subclasses use for it.
	 */
	protected BINDING mBinding;
	protected BINDING mBindingView;
	protected BINDING dataBinding;

	public BINDING getBinding() {
		return binding;
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		binding = DataBindingUtil.inflate(inflater, this.getLayoutRes(), container, false);
		mBinding = binding;
		mBindingView = binding;
		dataBinding = binding;
		return binding.getRoot();
	}

	@Override
	public final void onViewReady(View view) {
		onBindingReady(binding);
		if (bindingCallback != null) {
			bindingCallback.call(binding);
		}
	}

	/**
	 * Subclasses name their layout here or in getLayoutId().
	 */
	@LayoutRes
	public int getLayoutRes() {
		return getLayoutId();
	}

	@LayoutRes
	public int getLayoutId() {
		return 0;
	}

	public void setBindingCallback(Action1<BINDING> bindingCallback) {
		this.bindingCallback = bindingCallback;
	}

	/**
	 * Subclasses set up the bound view here or in initViews(binding).
	 */
	public void onBindingReady(BINDING binding) {
		initViews(binding);
	}

	public void initViews(BINDING binding) {}
}
