package com.jalnomex.kfx.core.util

import android.databinding.Observable
import android.databinding.ObservableField

/**
 * Calls action with the field's value now and again after every change; the callback stays on
 * the field for as long as the field lives.
 */
fun <T> ObservableField<T>.subscribe(action: (T?) -> Unit): Observable.OnPropertyChangedCallback {
    val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            action(get())
        }
    }
    addOnPropertyChangedCallback(callback)
    action(get())
    return callback
}

fun <T> ObservableField<T>.observe(action: (T?) -> Unit) = subscribe(action)

fun <T> ObservableField<T>.onChange(action: (T?) -> Unit) = subscribe(action)

@JvmName("subscribeTo")
fun <T> subscribe(field: ObservableField<T>, action: (T?) -> Unit) = field.subscribe(action)
