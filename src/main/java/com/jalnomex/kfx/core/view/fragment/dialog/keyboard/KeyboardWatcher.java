package com.jalnomex.kfx.core.view.fragment.dialog.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard. It registers itself on the decor view's
 * ViewTreeObserver, so the owner removes it there, and on each layout pass compares the visible
 * frame of the watched view with the window height.
 */
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

	public interface OnKeyboardChangeListener {
		/**
		 * The keyboard appeared or changed height; height is in pixels.
		 */
		void onKeyboardHeightChanged( int height );

		void onKeyboardHidden();
	}

	private final View view;
	private final View decorView;
	private OnKeyboardChangeListener listener;
	/**
	 * The keyboard height last reported, 0 while it is hidden.
	 */
	private int keyboardHeight;

	public KeyboardWatcher( View view, Activity activity ) {
		this.view = view;
		this.decorView = activity.getWindow().getDecorView();
		decorView.getViewTreeObserver().addOnGlobalLayoutListener( this );
	}

	public void setOnKeyboardChangeListener( OnKeyboardChangeListener listener ) {
		this.listener = listener;
	}

	@Override
	public void onGlobalLayout() {
		View measured = view.getWindowToken() != null ? view : decorView;
		Rect visible = new Rect();
		measured.getWindowVisibleDisplayFrame( visible );
		int windowHeight = decorView.getHeight();
		int height = windowHeight - visible.bottom;
		// A gap under a sixth of the window is a navigation bar, not a keyboard.
		if ( height < windowHeight / 6 ) {
			height = 0;
		}
		if ( height == keyboardHeight ) {
			return;
		}
		// Every reported height is followed by exactly one hidden call before the next height, so
		// listeners that add and take back an offset stay paired.
		if ( keyboardHeight > 0 && listener != null ) {
			listener.onKeyboardHidden();
		}
		keyboardHeight = height;
		if ( height > 0 && listener != null ) {
			listener.onKeyboardHeightChanged( height );
		}
	}
}
