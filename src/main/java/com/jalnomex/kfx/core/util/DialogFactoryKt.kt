/*
 * Adds FragmentActivity extensions that set up the app's dialog fragments through their builders:
 * a wheel picker, a loading dialog, an action sheet over items of any type, and a one-button
 * alert. The wheel function hands back its unbuilt builder, so the caller can configure it
 * further. The other three call build() and return the finished dialog.
 */
package com.jalnomex.kfx.core.util

import android.support.annotation.StringRes
import android.support.v4.app.FragmentActivity
import com.jalnomex.kfx.core.R
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.view.fragment.dialog.ActionSheetFragmentDialog
import com.jalnomex.kfx.core.view.fragment.dialog.AlertFragmentDialog
import com.jalnomex.kfx.core.view.fragment.dialog.BaseDialogFragment
import com.jalnomex.kfx.core.view.fragment.dialog.LoadingFragmentDialog
import com.jalnomex.kfx.core.view.fragment.dialog.WheelFragmentDialog
import rx.functions.Action1
import rx.functions.Func1

/**
 * 获取选择器对话框
 */
fun FragmentActivity.getWheelSelectorBuilder(items: List<String>, defaultSelected: Int?, onItemSelected: (position:Int, item:String) -> Unit): WheelFragmentDialog.Builder {
    // A null defaultSelected falls back to index 0, the first item.
    return WheelFragmentDialog.Builder(this)
           .setSelectedIndex(defaultSelected ?: 0)
           .setItems(items)
           .setOnItemSelectedAction(onItemSelected)
}

/**
 * get a progress dialog
 * 显示进度的加载对话框
 */
fun FragmentActivity.getLoadingDialog(@StringRes loadingMsg: Int? = null, @StringRes successMsg:Int? = null): OnProgressListener {
  val builder = LoadingFragmentDialog.LoadingBuilder(this)
  if(loadingMsg != null) builder.setLoadingMessage(getString(loadingMsg))
  if(successMsg != null) builder.setSuccessMessage(getString(successMsg))
  // The cast needs the built dialog to implement OnProgressListener; otherwise it throws
  // ClassCastException.
  return builder.build() as OnProgressListener
}

/**
 * 获取选择对话框
 */
fun <T> FragmentActivity.getItemSelectDialog(itemSelectedAction: (T) -> Unit, vararg param: T, itemToStringFunc: ((T) -> String)? = null): ActionSheetFragmentDialog {
  return ActionSheetFragmentDialog.ActionSheetBuilder(this)
                                  .setCancelable(true)
                                  .addItems(*Array(param.size){
                                     // Each row label comes from itemToStringFunc when one is
                                     // given, else from toString(); for items 1 and 2 with no
                                     // function, the rows read "1" and "2".
                                     itemToStringFunc?.invoke(param[it]) ?:param[it].toString()
                                   })
                                  .setAnimDuration(300)
                                  .setItemClickListener( Action1 {
                                    // 按显示文字找回被点击的元素
                                    var res: T? = null
                                    // The click handler gets only the row text, so the item is
                                    // found again by rebuilding each label and comparing it. With
                                    // duplicate labels the first matching item wins. A null item
                                    // is never delivered, because null also means "not found"
                                    // below.
                                    for (t in param) {
                                      if (it.text == itemToStringFunc?.invoke(t)?: t.toString()) {
                                        res = t
                                        break
                                      }
                                    }
                                    if (res != null) {
                                      itemSelectedAction(res)
                                    }
                                  }).build()

}

/**
 * 获取普通的消息提示对话框
 */
fun FragmentActivity.getNormalAlertDialog(title:String?, message:String?, buttonStr:String = getString(R.string.ok), cancelable:Boolean = false, onConfirm: (()->Unit)?): AlertFragmentDialog{
  // The single button runs onConfirm when it is set and returns true in every case.
  val cfg = BaseDialogFragment.ButtonConfig<Int?>(0, buttonStr, 0, Func1 {
    onConfirm?.invoke()
    true
  })
  // The one cancelable flag sets both outside-touch and general cancellation, so the two always
  // match.
  return AlertFragmentDialog.AlertBuilder(this)
          .setButtons(cfg)
          .setTitle(title)
          .setMessage(message)
          .setTouchOutsideCancelable(cancelable)
          .setCancelable(cancelable)
          .build()
}
