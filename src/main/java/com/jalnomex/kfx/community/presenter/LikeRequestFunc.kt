package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.core.model.entity.SomethingNewEntity
import com.jalnomex.kfx.core.util.StringUtils2
import rx.functions.Action1

/**
 * 更新新鲜事的点赞状态: the new pointStatus ("1" liked) is stored and the like count follows it,
 * never below 0.
 */
class LikeRequestFunc(private val entity: SomethingNewEntity) : Action1<String?> {
    override fun call(t: String?) {
        val count = entity.fabulousCount + if (StringUtils2.isTrue(t)) 1 else -1
        entity.fabulousCount = if (count > 0) count else 0
        entity.like = t
    }
}
