/*
 * Builds a PersonInfoViewModel and applies the init block's view setters before returning it.
 */
package com.jalnomex.kfx.community.contract

fun personInfoViewModel(init:PersonInfoViewModel.() -> Unit):PersonInfoViewModel{
    return PersonInfoViewModel().also { init(it) }
}
