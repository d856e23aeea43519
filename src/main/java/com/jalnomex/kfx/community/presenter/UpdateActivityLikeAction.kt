/*
 * Applies a like or unlike result to an activity by moving fabulousCount by one and storing t as
 * the like state.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.util.StringUtils2
import rx.functions.Action1

/**
 * 更新喜欢状态
 */
class UpdateActivityLikeAction(val activity: ActivityEntity) : Action1<String?> {
	override fun call(t: String?) {
		activity.run {
			// Adds 1 when StringUtils2.isTrue(t), else subtracts 1; zero or below becomes 0, e.g.
			// 0 - 1 gives 0.
			this.fabulousCount =
				(this.fabulousCount + (1.takeIf { StringUtils2.isTrue(t) }
					?: -1)).run { this.takeIf { this > 0 } }
						?: 0
			this.like = t
		}
	}
}
