/*
 * Declares an empty final class whose only content is a Kotlin metadata annotation.
 */
package com.jalnomex.kfx.community.presenter;

@kotlin.Metadata(
  k = 3,
  mv = {1, 1, 6},
  bv = {1, 0, 1}
)
public final class ActivityActionSwitchMap {}
