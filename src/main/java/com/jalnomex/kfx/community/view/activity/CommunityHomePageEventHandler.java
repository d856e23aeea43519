/*
 * RxJava Action1 that receives each emitted object and hands it to the home page's handleEvent as
 * an RxEvent.
 */
package com.jalnomex.kfx.community.view.activity;

import com.jalnomex.kfx.core.util.loading.RxEvent;

import rx.functions.Action1;

final class CommunityHomePageEventHandler implements Action1
{
    private final CommunityHomePageActivity activity;

    private CommunityHomePageEventHandler(CommunityHomePageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void call(Object o)
    {
        // Raw Action1, so the cast is the only type check: any object that is not an RxEvent
        // throws ClassCastException here.
        activity.handleEvent((RxEvent)o);
    }

    public static Action1 create(CommunityHomePageActivity activity)
    {
        return new CommunityHomePageEventHandler(activity);
    }
}
