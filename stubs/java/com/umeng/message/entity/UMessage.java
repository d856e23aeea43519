// Stand-in for Umeng push's message (com.umeng.message.entity.UMessage), see PushAgent.
package com.umeng.message.entity;

/**
 * One push message: its notification title and text (and whether a click removes it), and the app's own payload in custom.
 */
public class UMessage {

    public String title;

    public String text;

    public String custom;

    /** Whether the notification is removed once clicked. */
    public boolean clickOrDismiss;
}
