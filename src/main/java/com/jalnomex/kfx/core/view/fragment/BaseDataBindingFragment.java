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

	public BINDING getBinding() {
		return binding;
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		binding = DataBindingUtil.inflate(inflater, this.getLayoutRes(), container, false);
		return binding.getRoot();
	}

	@Override
	public final void onViewReady(View view) {
		onBindingReady(binding);
		if (bindingCallback != null) {
			bindingCallback.call(binding);
		}
	}

	@LayoutRes
	public abstract int getLayoutRes();

	public void setBindingCallback(Action1<BINDING> bindingCallback) {
		this.bindingCallback = bindingCallback;
	}

	public abstract void onBindingReady(BINDING binding);
}
