// Stand-in for Anko (org.jetbrains.anko, anko-common): the helpers the DSL builders share.
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.AnkoException

object AnkoInternals {
    const val NO_GETTER: String = "Property does not have a getter"

    fun noGetter(): Nothing = throw AnkoException(NO_GETTER)

    /** The context a new child of [manager] is created with. */
    fun getContext(manager: ViewManager): Context = when (manager) {
        is ViewGroup -> manager.context
        is AnkoContext<*> -> manager.ctx
        else -> throw AnkoException("$manager is not a ViewGroup nor an AnkoContext")
    }

    fun wrapContextIfNeeded(ctx: Context, theme: Int): Context =
        if (theme != 0) ContextThemeWrapper(ctx, theme) else ctx

    /** Adds [view] to [manager]; an AnkoContext takes it as its root view. */
    fun <T : View> addView(manager: ViewManager, view: T) {
        when (manager) {
            is ViewGroup -> manager.addView(view)
            is AnkoContext<*> -> manager.addView(view, null)
            else -> throw AnkoException("$manager is not a ViewGroup nor an AnkoContext")
        }
    }

    /** Makes [view] the content view of the activity behind [ctx]. */
    fun setContentView(ctx: Context, view: View) {
        when (ctx) {
            is Activity -> ctx.setContentView(view)
            is ContextWrapper -> setContentView(ctx.baseContext, view)
            else -> throw AnkoException("Context is not an Activity, can't set content view")
        }
    }

    /** Creates a [T] through its (Context) or (Context, AttributeSet) constructor. */
    fun <T : View> initiateView(ctx: Context, viewClass: Class<T>): T {
        try {
            return viewClass.getConstructor(Context::class.java).newInstance(ctx)
        } catch (e: NoSuchMethodException) {
            try {
                return viewClass.getConstructor(Context::class.java, android.util.AttributeSet::class.java)
                    .newInstance(ctx, null)
            } catch (e2: NoSuchMethodException) {
                throw AnkoException("Can't initiate View of class ${viewClass.name}: no (Context) or (Context, AttributeSet) constructor")
            }
        }
    }
}
