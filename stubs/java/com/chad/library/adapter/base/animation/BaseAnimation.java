// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad, JitPack only): BaseAnimation.
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

/**
 * The animators BaseQuickAdapter starts on an item view when it first comes on screen.
 */
public interface BaseAnimation {

    Animator[] getAnimators(View view);
}
