/*
 * Tracks activities through one shared instance: a weakly held current activity, and a strongly
 * held ordered list that callers fill with addActivity and removeActivity. The clear methods
 * finish activities in that list and drop them from it, so the list matches what is open only if
 * callers add and remove at each activity's lifecycle.
 */
package com.jalnomex.kfx.core.app

import android.app.Activity
import java.lang.ref.WeakReference

class ActivityManager private constructor() {

    /**
     * Held weakly so the manager does not keep a destroyed activity alive; the getter returns null
     * once it is collected.
     */
    private var sCurrentActivityWeakRef: WeakReference<Activity>? = null

    var currentActivity: Activity?
        get() = if (sCurrentActivityWeakRef == null) null else sCurrentActivityWeakRef!!.get()
        set(activity) {
            // A null assignment is ignored, so the previous reference stays until a non-null one
            // replaces it.
            if (activity != null) {
                sCurrentActivityWeakRef = WeakReference(activity)
            }
        }

    private val activityList = ArrayList<Activity>()

    /**
     * clear all activity in the stack
     */
    fun clearAllActivity() {
        activityList.forEach { it.finish() }
        activityList.clear()
    }

    fun clearAllActivityExcept(exceptActivity: Class<*>) {
        val list = mutableListOf<Activity>()
        activityList.forEach {
            // Compares exact runtime classes, so subclasses of exceptActivity are finished too.
            if (it.javaClass != exceptActivity) {
                list.add(it)
            }
        }
        list.forEach {
            it.finish()
        }
        activityList.removeAll(list)
    }

    /**
     * clear all activity unless main page in the stack
     */
    fun clearAllActivityExceptMainPage() {
        if (activityList.size == 0) {
            return
        }
        // Does nothing unless the oldest entry's simple class name matches exactly.
        if ("MainAppCompatActivity" != activityList[0].javaClass.simpleName) {
            return
        }
        // With three entries this finishes indexes 2 then 1, newest first, and keeps only index 0.
        for (i in activityList.size - 1 downTo 1) {
            activityList[i].finish()
        }
        val mainActivity = activityList[0]
        activityList.clear()
        activityList.add(mainActivity)
    }

    /**
     * add activity to the stack
     *
     * @param activity target activity
     */
    fun addActivity(activity: Activity) {
        activityList.add(activity)
    }

    /**
     * remove activity from the stack
     *
     * @param activity target activity
     */
    fun removeActivity(activity: Activity) {
        activityList.remove(activity)
    }

    companion object {
        val instance = ActivityManager()
    }

}
