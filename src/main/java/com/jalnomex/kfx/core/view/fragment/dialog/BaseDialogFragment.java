/*
 * Shows overlay dialogs by attaching a fragment's content view straight onto the activity's decor
 * view, with priority deciding which overlays stay. show() closes other overlays of equal or lower
 * priority, then posts a transaction that adds this fragment to the back stack. onCreateView
 * builds the subclass content, attaches it and starts the enter animation. dismiss() plays the
 * exit animation and removes the fragment after exitDuration, and onDestroyView waits that long
 * again before detaching the view and calling the dismiss listener. The isIdle flag, shared by all
 * these steps, blocks overlapping shows and repeated dismissals.
 */
package com.jalnomex.kfx.core.view.fragment.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jalnomex.kfx.core.app.CurrentActivityKt;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.view.fragment.dialog.keyboard.KeyboardWatcher;

import rx.functions.Action0;
import rx.functions.Func1;

import java.util.List;

abstract public class BaseDialogFragment extends Fragment implements DialogCallback, KeyboardWatcher.OnKeyboardChangeListener {

	/**
	 * Describes one dialog button. The click handler receives the button id and returns whether
	 * the dialog should close. Id, icon and background stay -1 until set.
	 */
	public static class ButtonConfig<T> {
		private Typeface typeface;
		private int buttonId = -1;
		private int textColor = Color.parseColor( "#047dff" );
		private String text;
		private int iconRes = -1;
		private int backgroundColor = -1;
		private Func1<T, Boolean> clickHandler;


		public ButtonConfig() {
		}

		public ButtonConfig( int textRes, int iconRes, Func1<T, Boolean> clickHandler ) {
			this.iconRes = iconRes;
			this.text = StringUtils.getString( textRes );
			this.clickHandler = clickHandler;
		}

		public ButtonConfig( int textRes, Func1<T, Boolean> clickHandler ) {
			this.text = StringUtils.getString( textRes );
			this.clickHandler = clickHandler;
		}

		public ButtonConfig( int id, String text, int textColor, Func1<T, Boolean> clickHandler ) {
			this.buttonId = id;
			this.text = text;
			this.textColor = textColor;
			this.clickHandler = clickHandler;
		}

		public int getIconRes() {
			return iconRes;
		}

		public ButtonConfig setIconRes( @DrawableRes int iconRes ) {
			this.iconRes = iconRes;
			return this;
		}

		public int getId() {
			return buttonId;
		}

		public ButtonConfig setId( int id ) {
			this.buttonId = id;
			return this;
		}

		public String getText() {
			return text;
		}

		public ButtonConfig setText( String text ) {
			this.text = text;
			return this;
		}

		public int getTextColor() {
			return textColor;
		}

		public ButtonConfig setTextColor( int textColor ) {
			this.textColor = textColor;
			return this;
		}

		public ButtonConfig setBackgroundColor( int color ) {
			this.backgroundColor = color;
			return this;
		}

		public Func1<T, Boolean> getClickHandler() {
			return clickHandler;
		}

		public ButtonConfig setClickHandler( Func1<T, Boolean> clickHandler ) {
			this.clickHandler = clickHandler;
			return this;
		}

		public Typeface getTypeface() {
			return typeface;
		}

		public ButtonConfig setTypeface( Typeface typeface ) {
			this.typeface = typeface;
			return this;
		}

		public int getBackgroundColor() {
			return backgroundColor;
		}
	}

	public static final int DEFAULT_PRIORITY = 500;
	public static final int DEFAULT_ANIM_DURATION = 100;
	public static final int LONG_ANIM_DURATION = 1000;

	protected View contentView;
	protected View decorView;
	protected Activity activity;
	protected FragmentManager fragmentManager;
	/**
	 * Compared in show(): a dialog being shown closes every other one whose priority is equal or
	 * lower. For example, a dialog at 500 closes ones at 500 and 300 but not one at 600.
	 */
	protected int priority = DEFAULT_PRIORITY;
	protected int enterDuration = DEFAULT_ANIM_DURATION;
	protected int exitDuration = DEFAULT_ANIM_DURATION;
	protected boolean dismissOnBackPress = true;
	protected Action0 dismissListener;
	private KeyboardWatcher keyboardWatcher;
	/**
	 * Set false by show() and briefly by onResume(); dismiss(), removeFromBackStack() and the
	 * delayed step in onDestroyView set it back to true.
	 */
	boolean isIdle = true;
	/**
	 * Id returned by the commit in show(), kept to recognise this dialog's back-stack entry; -1
	 * until then.
	 */
	private int backStackId = -1;


	public BaseDialogFragment() {
	}

	@Deprecated
	public BaseDialogFragment( int priority, Action0 dismissListener, int enterDuration, int exitDuration,
							   FragmentActivity activity ) {
		super();
		this.priority = priority;
		this.dismissListener = dismissListener;
		this.enterDuration = enterDuration;
		this.exitDuration = exitDuration;
		bindActivity( activity );
	}

	/**
	 * Falls back to the current activity; if that is null too, the fields stay null and show()
	 * does nothing.
	 */
	protected void bindActivity( @Nullable FragmentActivity activity ) {
		if ( activity == null )
			activity = ( FragmentActivity ) CurrentActivityKt.getCurrentActivity();
		if ( activity != null ) {
			fragmentManager = activity.getSupportFragmentManager();
			decorView = activity.getWindow().getDecorView();
			this.activity = activity;
		}

	}

	@Override
	public void onCreate( @Nullable Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

	}

	/**
	 * The content is added to the decor view here because show() adds the fragment by tag only,
	 * with no container.
	 */
	@Nullable
	@Override
	final public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {
		contentView = createContentView( inflater, container );

		if ( activity != null ) {
			keyboardWatcher = new KeyboardWatcher( contentView, activity );
			keyboardWatcher.setOnKeyboardChangeListener( this );
		}

		if(decorView != null) {
			( ( ViewGroup ) decorView ).addView( contentView );
			animateIn();
		}
		return contentView;
	}




	@Override
	public void onResume() {
		super.onResume();

		if ( activity != null )
			KeyboardUtils.hideSoftInput( activity );

		// A fragment that resumes while still idle, such as one re-created by the fragment manager
		// with the field's default, is removed at once. isIdle is cleared first so dismiss()
		// treats it as showing.
		if ( isIdle ) {
			isIdle = false;
			dismiss();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(decorView != null) {
			// Removed first so the keyboard watcher stops receiving layout callbacks from the
			// decor view.
			decorView.getViewTreeObserver().removeOnGlobalLayoutListener( keyboardWatcher );

			// The view stays on the decor view for exitDuration after the fragment view is
			// destroyed, so a running exit animation can finish.
			decorView.postDelayed(new Runnable() {
				@Override
				public void run() {
					( ( ViewGroup ) decorView ).removeView( BaseDialogFragment.this.contentView );
					BaseDialogFragment.this.isIdle = true;
					if ( dismissListener != null ) {
						dismissListener.call();
					}
				}
			}, exitDuration);
		}
	}

	protected abstract View createContentView( LayoutInflater inflater, @Nullable ViewGroup container );

	protected abstract void animateOut();

	protected abstract void animateIn();

	@Override
	public void show() {
		if ( fragmentManager == null || decorView == null || fragmentManager.isDestroyed()) {
			return;
		} else if ( !isIdle ) {
			return;
		} else {
			isIdle = false;
		}
		// Close other dialogs of equal or lower priority at once
		List<Fragment> frags = fragmentManager.getFragments();
		if ( frags != null ) {
			for ( int i = 0; i < frags.size(); i++ ) {
				Fragment frag = frags.get( i );
				if ( frag != null ) {
					if ( frag instanceof BaseDialogFragment ) {
						BaseDialogFragment f = ( BaseDialogFragment ) frag;
						if ( f.priority <= priority && f != this ) {
							// A zero exit duration makes dismiss() remove that fragment
							// synchronously when called on the main thread. Its view is detached
							// now instead of after onDestroyView's delay.
							f.exitDuration = 0;
							f.dismiss();
							( ( ViewGroup ) decorView ).removeView( f.contentView );
						}
					}
				}

			}
		}

		decorView.post( new Runnable() {
			@Override
			public void run() {
				Activity activity = CurrentActivityKt.getCurrentActivity();
				if ( activity != null ) {
					KeyboardUtils.hideSoftInput( activity );
				}
			}
		} );

		// Posted after the keyboard-hiding runnable, so both run in order on the main thread.
		// commitAllowingStateLoss lets the add go through even after the activity saved its state.
		decorView.post( new Runnable() {
			@Override
			public void run() {

				if ( activity != null && !activity.isDestroyed() ) {
					FragmentTransaction transaction = fragmentManager.beginTransaction();
					transaction.add( BaseDialogFragment.this, getClass().getName() );
					transaction.addToBackStack( null );
					backStackId = transaction.commitAllowingStateLoss();

				}


			}
		} );

	}

	@Override
	public void dismiss() {
		// Ignores calls on a dialog that is idle and not added, so repeated dismissals do nothing.
		if ( !isIdle || isAdded() ) {
			isIdle = true;

		}else{
			return;
		}

		// Only a zero-duration dismissal on the main thread removes the fragment synchronously.
		// Everything else is posted, and with no decor view nothing is removed.
		if ( exitDuration == 0 && Looper.myLooper() == Looper.getMainLooper() ) {
			removeFromBackStack();
		} else if ( decorView != null ) {
			decorView.post( new Runnable() {
				@Override
				public void run() {
					if ( activity != null )
						KeyboardUtils.hideSoftInput( activity );
					// Disabling the view marks the exit as started, so a second dismiss during the
					// animation does not restart it; removeFromBackStack re-enables it.
					if(contentView.isEnabled()) {
						contentView.setEnabled( false );
						if(exitDuration > 0)
							animateOut();
					}


				}
			} );

			decorView.postDelayed( new Runnable() {
				@Override
				public void run() {
					removeFromBackStack();
				}
			}, exitDuration );
		}
	}

	private void removeFromBackStack() {
		isIdle = true;
		if ( contentView != null )
			contentView.setEnabled( true );
		if ( activity != null && !activity.isDestroyed() ) {
			if ( isAdded() ) {
				try {
					int count = fragmentManager.getBackStackEntryCount();
					// Pops only when this dialog's entry is on top or no id was recorded;
					// otherwise it removes just this fragment so other entries survive. Example:
					// with a top entry id of 7, a backStackId of 7 pops and a backStackId of 5
					// removes.
					if ( backStackId < 0 || ( count > 0
							&& fragmentManager.getBackStackEntryAt( count - 1 ).getId() == backStackId ) )
						fragmentManager.popBackStack();
					else
						fragmentManager.beginTransaction().remove( this ).commitAllowingStateLoss();
				} catch ( Exception e ) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void dismissAfter( String name, long delayMillis ) {
		if ( decorView != null ) {
			decorView.postDelayed( new Runnable() {
				@Override
				public void run() {
					dismiss();
				}
			}, delayMillis );
		}
	}

	public int getPriority() {
		return priority;
	}

	@Override
	public void onKeyboardHeightChanged( int height ) {
	}

	@Override
	public void onKeyboardHidden() {
	}

	/**
	 * Always reports the back press as handled, even when the dialog stays open.
	 */
	public boolean onBackPressed() {
		if ( dismissOnBackPress )
			dismiss();
		return true;
	}

	/**
	 * Setters return the concrete builder type B, so chains keep subclass methods; subclasses
	 * supply only createFragment().
	 */
	abstract public static class FragmentBuilder<T extends BaseDialogFragment, B extends FragmentBuilder> {

		private int priority = BaseDialogFragment.DEFAULT_PRIORITY;
		private int enterDuration = BaseDialogFragment.DEFAULT_ANIM_DURATION;
		private int exitDuration = BaseDialogFragment.DEFAULT_ANIM_DURATION;
		private boolean dismissOnBackPress = true;
		private Action0 dismissListener;
		private FragmentActivity activity;

		public FragmentBuilder( FragmentActivity activity ) {
			this.activity = activity;
		}

		public
		@SuppressWarnings( "unchecked" )
		B setPriority( int priority ) {
			this.priority = priority;
			return ( B ) this;
		}

		public
		@SuppressWarnings( "unchecked" )
		B setDismissListener( Action0 dismissListener ) {
			this.dismissListener = dismissListener;
			return ( B ) this;
		}

		public
		@SuppressWarnings( "unchecked" )
		B setEnterDuration( int enterDuration ) {
			this.enterDuration = enterDuration;
			return ( B ) this;
		}

		public
		@SuppressWarnings( "unchecked" )
		B setExitDuration( int exitDuration ) {
			this.exitDuration = exitDuration;
			return ( B ) this;
		}

		public
		@SuppressWarnings( "unchecked" )
		B setDismissOnBackPress( boolean dismissOnBackPress ) {
			this.dismissOnBackPress = dismissOnBackPress;
			return ( B ) this;
		}


		/**
		 * Also binds the builder's activity directly, so the activity must not be null here.
		 */
		public final T build() {
			T fragment = createFragment();
			fragment.priority = priority;
			fragment.activity = activity;
			fragment.dismissOnBackPress = dismissOnBackPress;
			fragment.enterDuration = enterDuration;
			fragment.exitDuration = exitDuration;
			fragment.dismissListener = dismissListener;
			fragment.fragmentManager = activity.getSupportFragmentManager();
			fragment.decorView = activity.getWindow().getDecorView();
			return fragment;

		}

		abstract protected T createFragment();


	}


}
