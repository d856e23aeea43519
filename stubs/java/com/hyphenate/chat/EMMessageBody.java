// Stands in for the Hyphenate (EaseMob) IM SDK: base of the message bodies.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
