/*
 * Base activity that gives screens shared behavior: swipe-back, EventBus registration, push and
 * analytics hooks, toolbar titling, fragment hosting, back-press dispatch, main-thread helpers and
 * status-bar styling. onCreate registers with EventBus and the swipe-back helper, and onPostCreate
 * and onDestroy call the matching steps, each gated by isSwipeBackEnabled. Title methods all go
 * through showTitleWithIcon and styleToolbar, which read colors from the theme's titleStyle.
 * Fragments are placed into containerId, and back presses are offered to hosted BaseFragment and
 * BaseDialogFragment instances before the activity handles them.
 */
package com.jalnomex.kfx.core.view.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.AttrRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.model.entity.event.GlobalEvent;
import com.jalnomex.kfx.core.view.fragment.BaseFragment;
import com.jalnomex.kfx.core.view.fragment.dialog.BaseDialogFragment;
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutActivity;
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.jude.swipbackhelper.SwipeBackPage;
import com.jude.swipbackhelper.SwipeListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AutoLayoutActivity {

	/**
	 * Per-activity boolean flags keyed by int; a key never set reads as false through getFlag.
	 */
	private SparseBooleanArray fragmentFlags = new SparseBooleanArray();
	protected int containerId = R.id.fragment_container;
	private String currentTitle;
	private boolean statusBarDark;
	private FragmentManager.OnBackStackChangedListener onBackStackListener;

	public final void setFlag(int flag) {
		// append behaves like put when the key is not larger than all existing keys, so setting
		// the same flag twice just overwrites it.
		fragmentFlags.append(flag, true);
	}

	public final void clearFlag(int flag) {
		fragmentFlags.append(flag, false);
	}

	public boolean getFlag(int flag) {
		return fragmentFlags.get(flag);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Swipe-back setup runs before EventBus registration; onPostCreate and onDestroy repeat
		// the same isSwipeBackEnabled check so the helper sees a matching sequence of calls.
		if (isSwipeBackEnabled()) {
			SwipeBackHelper.onCreate(this);
			configureSwipeBack(SwipeBackHelper.getCurrentPage(this));
		}

		// The isRegistered check matters because EventBus throws when a subscriber registers
		// twice; onGlobalEvent supplies the @Subscribe method that EventBus needs for registration
		// to succeed.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		// 集成推送统计
		PushAgent.getInstance(this).onAppStart();
	}

	protected boolean isSwipeBackEnabled() {
		return true;
	}

	protected void configureSwipeBack(SwipeBackPage swipeBackHelper) {
		// Settings are applied to the page fetched again from SwipeBackHelper for this activity,
		// with an edge of 200, closing at 80% of the swipe and parallax of the previous page
		// turned off.
		SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(true).setSwipeEdge(200).setSwipeEdgePercent(0.3f).setSwipeSensitivity(0.5f)
				.setClosePercent(0.8f).setSwipeRelateEnable(false).setSwipeRelateOffset(500).setDisallowInterceptTouchEvent(false)
				.addListener(new SwipeListener() {

					@Override
					public void onScroll(float fractionAnchor, int fractionScreen) {
					}

					@Override
					public void onEdgeTouch() {
					}

					@Override
					public void onScrollToClose() {
					}
				});

	}

	@Override
	protected void onPostCreate(@Nullable Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if (isSwipeBackEnabled()) {
			SwipeBackHelper.onPostCreate(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void setContentView(@LayoutRes int layoutResID) {
		// The window feature must be requested before the content is set; any exception is
		// swallowed so the layout is still inflated.
		try {
			supportRequestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
		}
		catch (Exception e) {
		}
		super.setContentView(layoutResID);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded to every non-null fragment the manager reports; the repeated size
		// check in the loop guards against the list shrinking while fragments handle the result.
		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		if (fragments != null) {
			for (int i = 0; i < fragments.size(); i++) {
				if (i < fragments.size() && fragments.get(i) != null) {
					fragments.get(i).onActivityResult(requestCode, resultCode, data);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (isSwipeBackEnabled()) {
			SwipeBackHelper.onDestroy(this);
		}

		// Unregistration mirrors the guarded registration in onCreate so this instance stops
		// receiving events once it is destroyed.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		System.gc();
	}

	/**
	 * Empty main-thread handler that subclasses override to react to GlobalEvent posts.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGlobalEvent(GlobalEvent event) {

	}

	/**
	 * Hook called after each back-stack change, once addFragmentToBackStack has installed its
	 * listener.
	 */
	protected void onBackStackChanged2() {

	}

	// ****** Show/Hide title and back button ******

	public int getThemeColor(@AttrRes int attr) {
		// The fresh TypedValue is never filled, so its resourceId is passed as is; the color
		// defaults to 0 when the attribute yields none.
		TypedValue typedValue = new TypedValue();
		TypedArray typedArray =
				getTheme().obtainStyledAttributes(typedValue.resourceId, new int[] { attr });
		int color = typedArray.getColor(0, 0);
		typedArray.recycle();
		return color;
	}

	protected void initToolbar(Toolbar toolbar) {
		setupToolbar(toolbar, R.drawable.ic_navigate_back_black_24dp);
	}

	protected void setupToolbar(Toolbar toolbar, int backResId) {
		// 获得标题的颜色和背景色
		TypedValue values = new TypedValue();
		// titleStyle resolves to a style resource; from it the element color (default white) and
		// background color (default 0, transparent) are read.
		getTheme().resolveAttribute(R.attr.titleStyle, values, true);
		TypedArray typedArray =
				getTheme()
						.obtainStyledAttributes(values.resourceId,
								new int[] {
										R.attr.topBarElementColor, R.attr.topBarBackgroundColor });
		int tintColor = typedArray.getColor(0, Color.parseColor("#ffffff"));
		toolbar.setBackgroundColor(typedArray.getColor(1, 0));
		typedArray.recycle();
		// The action bar must be set before styleToolbar, which does nothing while
		// getSupportActionBar is null.
		setSupportActionBar(toolbar);
		styleToolbar(true, toolbar, tintColor, backResId);
	}

	protected void showTitle(String title, boolean enableBack) {
		showTitleWithIcon(title, enableBack, R.drawable.ic_navigate_before_24dp);
	}

	protected void showTitleWithIcon(String title, boolean enableBack, int backResourceId) {
		// null and empty titles are both normalized to "" so they compare equal to a stored empty
		// title.
		if (TextUtils.isEmpty(title)) {
			title = "";
		}
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		if (toolbar != null) {
			if (getSupportActionBar() != null) {
				// With an action bar already set, an unchanged title returns early, so a call that
				// only changes enableBack or the icon has no effect.
				if (currentTitle != null && currentTitle.equals(title)) {
					// 不做任何操作
					return;
				}
			}
			else {
				setSupportActionBar(toolbar);
			}
			currentTitle = title;
			if (getSupportActionBar() != null) {
				// 获得标题的颜色和背景色
				TypedValue values = new TypedValue();
				getTheme().resolveAttribute(R.attr.titleStyle, values, true);
				TypedArray typedArray =
						getTheme()
								.obtainStyledAttributes(values.resourceId,
										new int[] {
												R.attr.topBarElementColor, R.attr.topBarBackgroundColor });
				int tintColor = typedArray.getColor(0, Color.parseColor("#ffffff"));
				toolbar.setBackgroundColor(typedArray.getColor(1, 0));
				typedArray.recycle();
				// styleToolbar hides the built-in title, so title display is re-enabled afterwards
				// and the text is set on both the activity and the toolbar.
				styleToolbar(enableBack, toolbar, tintColor, backResourceId);
				getSupportActionBar().setDisplayShowTitleEnabled(true);
				setTitle(title);
				toolbar.setTitle(title);
			}
		}
	}

	protected void styleToolbar(boolean enableBack, Toolbar toolbar, int tintColor,
			int backResId) {
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			// The height comes from the top_bar_height dimension scaled by
			// AutoLayoutUtils.scaleHeight.
			toolbar.getLayoutParams().height =
					AutoLayoutUtils.scaleHeight(getResources().getDimensionPixelSize(R.dimen.top_bar_height));
			if (enableBack) {
				Drawable backDrawable =
						AppCompatResources.getDrawable(this, backResId);
				if (backDrawable != null) {
					// mutate gives this drawable its own state, so tinting it does not recolor
					// other uses of the same resource.
					backDrawable = backDrawable.mutate();
					DrawableCompat.setTint(backDrawable, tintColor);
					toolbar.setNavigationIcon(backDrawable);
				}
				toolbar.setNavigationOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The navigation button finishes the activity directly, skipping the
						// fragment back handling in onBackPressed, unless a subclass blocks
						// navigation.
						if (!isNavigationBlocked()) {
							finish();
						}
					}
				});
			}
			else {
				toolbar.setNavigationIcon(null);
				toolbar.setNavigationOnClickListener(null);
			}
		}
	}

	public void showResTitle(@StringRes int stringRes, boolean enableBack) {
		showTitle(getString(stringRes), enableBack);
	}

	public void showResTitleWithIcon(@StringRes int stringResId, boolean enableBack,
			int backResourceId) {
		showTitleWithIcon(getString(stringResId), enableBack, backResourceId);
	}

	public void showResTitleDefault(@StringRes int stringResId) {
		// Shows the string resource as the title with no back button.
		showTitleText(getString(stringResId));
	}

	public void showTitleText(String title) {
		showTitle(title, false);
	}

	protected boolean isNavigationBlocked() {
		return false;
	}

	// ****** Container ******

	protected void setContainerId(@IdRes int containerId) {
		this.containerId = containerId;
	}

	public void replaceFragment(Fragment fragment, boolean fade) {
		if (!isFinishing()) {
			// Nothing happens while finishing, for a null fragment or for one already added.
			if (fragment != null && !fragment.isAdded()) {
				FragmentManager fm = getSupportFragmentManager();
				FragmentTransaction transaction = fm.beginTransaction();
				if (fade) {
					// Fade uses push-left animations for both entering and exiting, and for the
					// pop directions as well.
					transaction
							.setCustomAnimations(R.anim.fragment_push_left_in,
									R.anim.fragment_push_left_out,
									R.anim.fragment_push_left_out,
									R.anim.fragment_push_left_in);
				}
				transaction.replace(containerId, fragment);
				// The replaced content is not put on the back stack, so back does not restore the
				// previous fragment.
				transaction.disallowAddToBackStack();
				transaction.commit();

				// The menu refresh is posted to the main thread rather than called directly.
				runOnMain(new Runnable() {

					@Override
					public void run() {
						supportInvalidateOptionsMenu();
					}
				});
			}
		}
	}

	public void replaceFragment(Fragment fragment) {
		replaceFragment(fragment, false);
	}

	public void addFragment(Fragment fragment) {
		if (!isFinishing()) {
			// The fragment's class name serves as the tag, so fragment must not be null.
			addFragmentToBackStack(fragment.getClass().getName(), fragment);
		}
	}

	public void addFragmentToBackStack(String tag, Fragment fragment) {
		if (!isFinishing()) {
			if (!fragment.isAdded()) {
				// A containerId of 0 makes the call a no-op.
				if (containerId != 0) {
					FragmentManager fm = getSupportFragmentManager();
					// The listener is created and registered once per activity, so repeated adds
					// do not stack duplicate callbacks.
					if (onBackStackListener == null) {
						onBackStackListener = new FragmentManager.OnBackStackChangedListener() {

							@Override
							public void onBackStackChanged() {
								supportInvalidateOptionsMenu();
								onBackStackChanged2();
							}
						};
						fm.addOnBackStackChangedListener(onBackStackListener);
					}
					FragmentTransaction transaction = fm.beginTransaction();
					transaction
							.setCustomAnimations(R.anim.fragment_push_left_in,
									R.anim.fragment_push_left_out,
									R.anim.fragment_push_right_in,
									R.anim.fragment_push_right_out);
					// The same tag names both the fragment and its back-stack entry; pops play the
					// push-right animations.
					transaction.add(containerId, fragment, tag);
					transaction.addToBackStack(tag);
					transaction.commit();
					supportInvalidateOptionsMenu();
				}
			}
		}
	}

	protected Fragment getCurrentFragment() {
		// Returns the fragment currently shown in containerId, which after addFragmentToBackStack
		// is the most recently added one.
		return getSupportFragmentManager().findFragmentById(containerId);
	}

	// ****** Utils ******

	protected View getContentView() {
		// First child of the window's content frame, which is the root of the layout passed to
		// setContentView.
		return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
	}

	public BaseActivity self() {
		return this;
	}

	public final void runDelayed(final Runnable runnable, long delay) {
		// timer emits once after delay milliseconds; the runnable then runs on the main thread.
		Observable.timer(delay, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1() {

					@Override
					public void call(Object aLong) {
						runnable.run();
					}
				});
	}

	public final void runOnMain(final Runnable runnable) {
		// observeOn posts the runnable to the main thread even when called from it, so it runs
		// after the current work finishes.
		Observable.just(runnable).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {

			@Override
			public void call(Object task) {
				((Runnable) task).run();
			}
		});
	}

	@Override
	public void onBackPressed() {
		if (!handleBackInFragments()) {
			super.onBackPressed();
		}
	}

	protected final boolean handleBackInFragments() {
		// Fragments are asked in the manager's list order; the first added one whose onBackPressed
		// returns true consumes the press.
		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		if (fragments != null && fragments.size() > 0) {
			for (Fragment fragment : fragments) {
				if (fragment instanceof BaseDialogFragment) {
					BaseDialogFragment baseDialogFragment = (BaseDialogFragment) fragment;
					if (baseDialogFragment.isAdded() && baseDialogFragment.onBackPressed()) {
						return true;
					}
				}
				else if (fragment instanceof BaseFragment) {
					BaseFragment baseFragment = (BaseFragment) fragment;
					if (baseFragment.isAdded() && baseFragment.onBackPressed()) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	public static boolean setMeizuDarkStatusBar(Window window, boolean dark) {
		boolean result = false;
		if (window != null) {
			try {
				WindowManager.LayoutParams lp = window.getAttributes();
				// Reads a static bit constant and an instance flags field through reflection; any
				// exception, such as a missing field, leaves result false.
				Field darkFlag =
						WindowManager.LayoutParams.class
								.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
				Field meizuFlags =
						WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
				darkFlag.setAccessible(true);
				meizuFlags.setAccessible(true);
				int bit = darkFlag.getInt(null);
				int value = meizuFlags.getInt(lp);
				// With value 4 and bit 1, dark gives 5 and light clears back to 4; other bits are
				// kept.
				if (dark) {
					value |= bit;
				}
				else {
					value &= ~bit;
				}
				meizuFlags.setInt(lp, value);
				window.setAttributes(lp);
				result = true;
			}
			catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * 设置小米状态栏颜色
	 * 
	 * @param dark true 为暗色
	 */
	public static boolean setMiuiDarkStatusBar(Window window, boolean dark) {
		boolean result = false;
		if (window != null) {
			Class clazz = window.getClass();
			try {
				int darkModeFlag = 0;
				Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
				Field field =
						layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
				darkModeFlag = field.getInt(layoutParams);
				// setExtraFlags takes a value and a mask, so dark passes the flag as both, while
				// light passes 0 with the same mask to clear only that bit.
				Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
				if (dark) {
					extraFlagField.invoke(window, darkModeFlag, darkModeFlag);// 状态栏黑色字体
				}
				else {
					extraFlagField.invoke(window, 0, darkModeFlag);// 清除黑色字体
				}
				result = true;
			}
			catch (Exception e) {

			}
		}
		return result;
	}
	
	public void setStatusBarDark(final boolean dark) {
		// On API 23 and above, setSystemUiVisibility replaces the whole flag set, so flags set
		// earlier on the decor view are dropped.
		if (android.os.Build.VERSION.SDK_INT >= 23) {
			if (dark) {
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			}
			else {
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
			}
		}
		else {
			// On older versions the vendor attempts run after 1000 ms, trying the MIUI call only
			// when the Meizu one fails.
			runDelayed(new Runnable() {
				
				@Override
				public void run() {
					if(!setMeizuDarkStatusBar(getWindow(), dark)){
						setMiuiDarkStatusBar(getWindow(), dark);
					}	
				}
			}, 1000);
			
		}
		// Recorded immediately, whether or not any platform or vendor call took effect.
		statusBarDark = dark;
	}

	public boolean isStatusBarDark() {
		return statusBarDark;
	}

	public void setTransparentStatusBar() {
		if (android.os.Build.VERSION.SDK_INT >= 21) {
			//透明状态栏
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			//清除半透明状态栏
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			// On API 21 and above the window draws its own status-bar background, set to
			// transparent; older versions fall back to the translucent flag.
			getWindow().setStatusBarColor(Color.TRANSPARENT);
			
		}else{
			//透明状态栏
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}
}
