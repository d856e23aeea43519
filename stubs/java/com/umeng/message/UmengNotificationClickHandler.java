// Stand-in for Umeng push's notification click handler, see PushAgent.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Receives the click on a notification whose action is the app's own (custom). */
public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage message) {
    }
}
