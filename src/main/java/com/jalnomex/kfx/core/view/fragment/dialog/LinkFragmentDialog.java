package com.jalnomex.kfx.core.view.fragment.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.app.CurrentActivityKt;
import com.jalnomex.kfx.core.widget.autolayout.ScreenUtils2;

import common.callback.ConfirmCallback;
import common.callback.Func1;

import java.util.ArrayList;

@SuppressLint( "ValidFragment" )
public class LinkFragmentDialog extends BaseDialogFragment {

	private View container;
	private OnLinkConfirmListener confirmListener;
	private ConfirmCallback deleteListener;
	private String url;
	private String linkText;
	private float keyboardOffset;

	/**
	 * Uses the current activity and default priority and durations. The url, text and listeners
	 * stay null, so the fields start empty and no Delete button is shown.
	 */
	public LinkFragmentDialog() {
		super( DEFAULT_PRIORITY, null, DEFAULT_ANIM_DURATION, DEFAULT_ANIM_DURATION, ( FragmentActivity ) CurrentActivityKt.getCurrentActivity() );

	}

	public LinkFragmentDialog( int priority, ConfirmCallback dismissListener, int enterDuration, int exitDuration,
							   FragmentActivity activity, String url, String linkText, OnLinkConfirmListener confirmListener,
							   ConfirmCallback deleteListener ) {
		super( priority, dismissListener, enterDuration, exitDuration, activity );
		this.url = url;
		this.linkText = linkText;
		this.confirmListener = confirmListener;
		this.deleteListener = deleteListener;
	}


	@Override
	protected View createContentView( LayoutInflater inflater, @Nullable final ViewGroup container ) {
		View v = inflater.inflate( R.layout.layout_alert_input_url, container, false );
		setupViews( v );
		return  v;
	}

	private void setupViews( View v ) {
		// Tapping the dimmed area outside the dialog body dismisses it.
		v.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				dismiss();
			}
		} );

		this.container = v.findViewById( R.id.dialog_container );
		// Kept invisible until the enter animation starts, so the body never shows at full size
		// before scaling up from zero.
		this.container.setVisibility( View.INVISIBLE );


		final EditText et_url = v.findViewById( R.id.linkURL );
		final  EditText et_link_text = v.findViewById( R.id.linkText );
		if ( this.url != null )
			et_url.setText( url );
		else
			et_url.setText( "" );
		if ( this.linkText != null )
			et_link_text.setText( linkText );
		else
			et_link_text.setText( "" );


		// A link counts as existing if either field was prefilled. This flag decides the Delete
		// button and is passed to the confirm listener as exist.
		final boolean linkExists = !TextUtils.isEmpty( this.url ) || !TextUtils.isEmpty( this.linkText );

		final ArrayList<ButtonConfig> buttonConfigs = new ArrayList<>();

		buttonConfigs.add( new ButtonConfig( 0, getString( R.string.ok ), 0, new Func1<Integer, Boolean>() {
			@Override
			public Boolean apply( Integer s ) {
				if ( confirmListener != null )
					confirmListener.onConfirm( et_url.getText().toString(), et_link_text.getText().toString(), linkExists );
				return true;
			}
		} ) );
		// Each insert goes at index 0, so the order ends as Delete, Cancel, OK, or Cancel, OK when
		// there is no link. The ids stay 2, 1 and 0 whatever the position.
		buttonConfigs.add( 0, new ButtonConfig( 1, getString( R.string.cancel ), 0, new Func1<Integer, Boolean>() {
			@Override
			public Boolean apply( Integer t ) {
				return true;
			}
		} ) );

		if ( linkExists ) {
			buttonConfigs.add( 0, new ButtonConfig( 2, getString( R.string.delete ), ContextCompat.getColor( getActivity(), R.color.red_500 ), new Func1<Integer, Boolean>() {
				@Override
				public Boolean apply( Integer t ) {
					if ( deleteListener != null )
						deleteListener.onConfirm();
					return true;
				}
			} ) );
		}
		LinearLayout bottom_action_contianer = v.findViewById( R.id.bottom_action_contianer );
		if ( buttonConfigs.size() > 0 ) {
			bottom_action_contianer.setVisibility( View.VISIBLE );
			for ( int i = 0; i < buttonConfigs.size(); i++ ) {

				final ButtonConfig config = buttonConfigs.get( i );

				View itemView = LayoutInflater.from( getActivity() ).inflate( R.layout.item_alertbutton_horizontal, null );
				TextView button = itemView.findViewById( R.id.tvAlert );
				button.setClickable( true );
				if ( config.getText() != null ) {
					button.setText( config.getText() );
				}
				if ( config.getTypeface() != null ) {
					button.setTypeface( config.getTypeface() );
				}
				// A text color of 0 keeps the color from the item layout. The OK and Cancel
				// configs pass 0 for this reason.
				if ( config.getTextColor() != 0 ) {
					button.setTextColor( config.getTextColor() );
				}


				button.setOnClickListener( new View.OnClickListener() {
					@Override
					public void onClick( View v ) {
						Func1<Integer, Boolean> handler = config.getClickHandler();
						if ( handler != null ) {
							// A handler returning true closes the dialog. A button with no handler
							// always closes it.
							boolean shouldDismiss = handler.apply( config.getId() );
							if ( shouldDismiss ) {
								dismiss();
							}
						} else {
							dismiss();
						}

					}
				} );

				itemView.findViewById( R.id.action_divider ).setVisibility( View.GONE );


				if ( buttonConfigs.size() == 1 ) {
					button.setBackgroundResource( R.drawable.bg_alertbutton_bottom );
				} else {

					// Only the outer buttons get rounded corners. A middle button (Cancel, when
					// Delete is shown) keeps the layout's own background.
					if ( i == 0 ) {
						button.setBackgroundResource( R.drawable.bg_alertbutton_bottom_left );
					} else if ( i == buttonConfigs.size() - 1 ) {
						button.setBackgroundResource( R.drawable.bg_alertbutton_bottom_right );
					}
				}


				// Zero width with weight 1 gives every button an equal share of the row.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT );
				lp.weight = 1;


				bottom_action_contianer.addView( itemView, lp );
			}
		} else {
			bottom_action_contianer.setVisibility( View.GONE );
		}
	}

	@Override
	protected void animateIn() {
		decorView.post( new Runnable() {
			@Override
			public void run() {
				// The scrim fades from fully transparent to translucent black while the body
				// scales from 0 to 1 over enterDuration.
				final ValueAnimator fadeAnimator = ValueAnimator.ofFloat( 0f, 1 );
				fadeAnimator.setDuration( enterDuration );
				fadeAnimator.addListener( new AnimatorListenerAdapter() {
					@Override
					public void onAnimationStart( Animator animation ) {
						super.onAnimationStart( animation );
						container.setVisibility( View.VISIBLE );
					}
				} );
				fadeAnimator.addUpdateListener( new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate( ValueAnimator valueAnimator ) {
						ArgbEvaluator evaluator = new ArgbEvaluator();
						int evaluate = ( int ) evaluator.evaluate( valueAnimator.getAnimatedFraction(),
								Color.parseColor( "#00000000" ), Color.parseColor( "#70000000" ) );
						contentView.setBackgroundColor( evaluate );
						container.setScaleX( fadeAnimator.getAnimatedFraction() );
						container.setScaleY( fadeAnimator.getAnimatedFraction() );
					}
				} );
				fadeAnimator.start();
			}
		} );

	}

	@Override
	protected void animateOut() {
		decorView.post( new Runnable() {
			@Override
			public void run() {
				// This mirrors animateIn() over exitDuration. The base class waits the same
				// exitDuration before popping, so the animation has time to finish.
				final ValueAnimator fadeAnimator = ValueAnimator.ofFloat( 0f, 1 );
				fadeAnimator.setDuration( exitDuration );
				fadeAnimator.addUpdateListener( new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate( ValueAnimator valueAnimator ) {
						ArgbEvaluator evaluator = new ArgbEvaluator();
						int evaluate = ( int ) evaluator.evaluate( valueAnimator.getAnimatedFraction(),
								Color.parseColor( "#70000000" ), Color.parseColor( "#00000000" ) );
						contentView.setBackgroundColor( evaluate );
						container.setScaleX(  1 - fadeAnimator.getAnimatedFraction() );
						container.setScaleY( 1 - fadeAnimator.getAnimatedFraction() );
					}
				} );
				fadeAnimator.start();
			}
		} );
	}

	@Override  //键盘升起时改变Dialog的Padding值
	public void onKeyboardHeightChanged( int height ) {
		// The offset is the part of the keyboard that overlaps the gap below the dialog body.
		// Example: screen 1920, container y 700, height 500 gives a gap of 720; a 900 px keyboard
		// gives an offset of 180.
		keyboardOffset = ( height - ( ScreenUtils2.getScreenHeight( getActivity() ) - container.getY() - container.getHeight() ) );
		// If the keyboard does not reach the body, the offset is clamped to 0 and the padding does
		// not change.
		keyboardOffset = keyboardOffset > 0 ? keyboardOffset : 0;
		contentView.setPadding( contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(),
				( int ) ( contentView.getPaddingBottom() + keyboardOffset ) );
		contentView.invalidate();
	}

	@Override
	public void onKeyboardHidden() {
		// Takes back the offset stored by the last height change.
		contentView.setPadding( contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(),
				( int ) ( contentView.getPaddingBottom() - keyboardOffset ) );
		contentView.invalidate();
	}

	public interface OnLinkConfirmListener {
		void onConfirm( String url, String title, boolean exist );
	}

	public static class LinkDialogBuilder {
		private String url;
		private String linkText;
		private OnLinkConfirmListener confirmListener;
		private ConfirmCallback deleteListener;
		/**
		 * Defaults to 0 rather than DEFAULT_PRIORITY, so showing any dialog with priority 0 or
		 * more closes a link dialog built without setPriority().
		 */
		private int priority;
		private ConfirmCallback dismissListener;
		private int enterDuration = DEFAULT_ANIM_DURATION;
		private int exitDuration = DEFAULT_ANIM_DURATION;
		private FragmentActivity activity;

		public LinkDialogBuilder( FragmentActivity activity ) {
			this.activity = activity;
		}

		public LinkDialogBuilder setUrl( String url ) {
			this.url = url;
			return this;
		}

		public LinkDialogBuilder setLinkText( String title ) {
			this.linkText = title;
			return this;
		}

		public LinkDialogBuilder setConfirmListener( OnLinkConfirmListener listener ) {
			this.confirmListener = listener;
			return this;
		}

		public LinkDialogBuilder setDeleteListener( ConfirmCallback listener ) {
			this.deleteListener = listener;
			return this;
		}

		public LinkDialogBuilder setPriority( int priority ) {
			this.priority = priority;
			return this;
		}

		public LinkDialogBuilder setDismissListener( ConfirmCallback dismissListener ) {
			this.dismissListener = dismissListener;
			return this;
		}

		public LinkDialogBuilder setEnterDuration( int enterDuration ) {
			this.enterDuration = enterDuration;
			return this;
		}

		public LinkDialogBuilder setExitDuration( int exitDuration ) {
			this.exitDuration = exitDuration;
			return this;
		}

		/**
		 * Goes through the deprecated constructor, so a null activity falls back to the current
		 * one.
		 */
		public LinkFragmentDialog build() {
			return new LinkFragmentDialog( priority, dismissListener, enterDuration, exitDuration,
					activity, url, linkText, confirmListener, deleteListener );
		}

	}

}
