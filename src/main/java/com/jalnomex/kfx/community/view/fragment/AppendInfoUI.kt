/*
 * Builds an Anko form for entering an AppendInfo and keeps the entries in one shared
 * ObservableField. Each editable row writes its text into that object as the user types. Read-only
 * rows redraw from it whenever it changes. The commit button, or Done on a row marked for it,
 * passes the object to commitAction. appendType must be set before createView, since the rows and
 * button text are chosen only while the view is built.
 */
package com.jalnomex.kfx.community.view.fragment

import android.content.Context
import android.databinding.ObservableField
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.core.model.entity.AppendInfo
import com.jalnomex.kfx.core.util.auto
import com.jalnomex.kfx.core.util.autoSp
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.widget.EmptyLayout

import org.jetbrains.anko.UI
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.editText
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.space
import org.jetbrains.anko.textChangedListener
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class AppendInfoUI(val context: Context) {
    /**
     * Shared by every row. The save lambdas act on whatever data holds at the moment of typing, so
     * while it holds null, typed text is dropped.
     */
    val data = ObservableField(AppendInfo())
    /**
     * Read only inside createView. Changing it after the view exists leaves the built rows
     * unchanged.
     */
    var appendType = APPEND_TYPE_APPEND_ACTIVITY
    /**
     * While null, both the button and the Done key do nothing.
     */
    var commitAction: ((AppendInfo) -> Unit)? = null
    /**
     * Stays null until createView runs, then holds the root of the built view.
     */
    var statusLayout: EmptyLayout? = null

    companion object {
        const val APPEND_TYPE_APPEND_ACTIVITY = 0
        const val APPEND_TYPE_APPEND_NEIGHBOR = 1
        const val APPEND_TYPE_CREATE_NEIGHBOR = 2

        const val REQUEST_CODE_COMMUNITY_SELECTOR = 1638
    }

    /**
     * The returned view is the EmptyLayout itself, with the form as its only child.
     */
    fun createView(): View = context.UI {
        statusLayout = ankoView({ EmptyLayout(it) }, theme = 0) {
            verticalLayout {
                backgroundColor = ContextCompat.getColor(context, R.color.background_color1)
                // consume clicks so they don't fall through to views beneath
                onClick { }
                space().lparams(matchParent, auto(15))
                // With false, the divider has no start margin and runs to the left edge, though it
                // still keeps the 30-unit end margin.
                createDivider(false)
                createItem {
                    createLabel(R.string.community_label)
                    // No input type is given, so this is a read-only text view kept in step with
                    // data's communityName.
                    createContent(R.string.select_your_community, show = { communityName })
                    createArrow()
                    // The chosen compound comes back to the fragment's onActivityResult.
                    throttleFirstClick(handler = CommunityClickHandler(this))
                }
                createItem {
                    createLabel(R.string.building_no_label)
                    // The label string doubles as the hint here.
                    createContent(R.string.building_no_label, InputType.TYPE_CLASS_TEXT, save = { buildingNo = it })
                }
                // `or` on two Booleans evaluates both sides. The result matches ||: these rows
                // appear for both append types.
                if ((appendType == APPEND_TYPE_APPEND_ACTIVITY) or (appendType == APPEND_TYPE_APPEND_NEIGHBOR)) {
                    createItem {
                        createLabel(R.string.building_unit_no_label)
                        createContent(R.string.building_unit_no_label, InputType.TYPE_CLASS_TEXT, save = { buildingUnit = it })
                    }
                    createItem {
                        createLabel(R.string.house_no_label)
                        createContent(R.string.house_no_default_hint, InputType.TYPE_CLASS_TEXT, save = { houseNumber = it })
                    }
                    createItem {
                        createLabel(R.string.name_label)
                        // Last field of this set. With isDoneEdit true, pressing Done on the
                        // keyboard commits straight away.
                        createContent(R.string.name_default_hint, InputType.TYPE_CLASS_TEXT, true, save = { fullName = it })
                    }
                }
                // Creating a neighbour asks for contact details instead of unit and house, so name
                // is saved without the Done shortcut here.
                if (appendType == APPEND_TYPE_CREATE_NEIGHBOR) {
                    createItem {
                        createLabel(R.string.name_label)
                        createContent(R.string.name_default_hint, InputType.TYPE_CLASS_TEXT, save = { fullName = it })
                    }
                    createItem {
                        createLabel(R.string.phone_no_label)
                        createContent(R.string.phone_no_default_hint, InputType.TYPE_CLASS_PHONE, save = { phoneNumber = it })
                    }
                    createItem {
                        createLabel(R.string.qq_no_label)
                        createContent(R.string.qq_no_default_hint, InputType.TYPE_CLASS_NUMBER, save = { qq = it })
                    }
                    createItem {
                        createLabel(R.string.wechat_no_label)
                        // Done on the WeChat field commits, as the last row of this set.
                        createContent(R.string.wechat_no_defalut_hint, InputType.TYPE_CLASS_TEXT, true, save = { weChat = it })
                    }
                }
                createDivider(false)
                // The weight only takes effect because the vertical layout is given matchParent
                // height at the bottom of this block.
                if (appendType == APPEND_TYPE_APPEND_ACTIVITY) {
                    // pushes the commit button to the bottom
                    space().lparams {
                        weight = 1f
                    }
                }
                textView {
                    // Only the activity flow shows a next-step label; both neighbour types share
                    // the confirm label.
                    textResource = if (appendType == APPEND_TYPE_APPEND_ACTIVITY) R.string.next_step else R.string.updata_sure
                    backgroundResource = R.drawable.selector_button_color_accent_corner_5dp
                    throttleFirstClick {
                        // An empty AppendInfo is sent instead when data holds null, so the
                        // callback never gets null.
                        commitAction?.invoke(data.get() ?: AppendInfo())
                    }
                    textColor = Color.WHITE
                    textSize = autoSp(40).toFloat()
                    gravity = Gravity.CENTER
                }.lparams {
                    width = matchParent
                    height = auto(100)
                    leftMargin = auto(30)
                    rightMargin = auto(30)
                    topMargin = auto(60)
                }
            }.layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
        }
    }.view

    /**
     * Draws a 1-unit high line. The end margin is always 30 units, and the start margin is added
     * only when startMargin is true.
     */
    private fun _LinearLayout.createDivider(startMargin: Boolean = true) = view {
        backgroundColor = ContextCompat.getColor(context, R.color.normal_divider_color)
    }.lparams {
        width = matchParent
        height = auto(1)
        if (startMargin) {
            marginStart = auto(30)
        }
        marginEnd = auto(30)
    }

    /**
     * Lays out block's views left to right in a white row, then adds an indented divider below it
     * unless hasDivider is false.
     */
    private fun _LinearLayout.createItem(hasDivider: Boolean = true, block: _LinearLayout.() -> Unit) {
        linearLayout {
            orientation = LinearLayout.HORIZONTAL
            backgroundColor = Color.WHITE
            gravity = Gravity.CENTER_VERTICAL
            block.invoke(this)
        }.lparams(matchParent, wrapContent)
        if (hasDivider) {
            createDivider()
        }
    }

    // An editable field when an input type is given, otherwise a plain text view. save writes what
    // is typed into data; show puts data's value into the view whenever data changes.
    private fun _LinearLayout.createContent(hint: Int, inputType: Int? = null, isDoneEdit: Boolean = false,
                                            save: (AppendInfo.(String) -> Unit)? = null,
                                            show: (AppendInfo.() -> String?)? = null): TextView
            = (inputType?.let {
        // Only reached when inputType is non-null. A null inputType falls through the elvis to the
        // read-only textView.
        editText {
            setInputType(it)
            save?.let { saver ->
                textChangedListener { afterTextChanged { text -> data.get()?.saver(text?.toString() ?: "") } }
            }
            if (isDoneEdit) {
                // Returning true consumes Done after committing. Other actions return false and
                // keep their default handling.
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        commitAction?.invoke(data.get() ?: AppendInfo())
                        true
                    } else {
                        false
                    }
                }
            }
        }
    } ?: textView {
        // If data holds null, shower is not called and the text is set to null, which clears the
        // view.
        show?.let { shower -> data.subscribe { text = it?.shower() } }
    }).apply {
        hintTextColor = ContextCompat.getColor(context, R.color.edit_text_hint_color)
        textColor = ContextCompat.getColor(context, R.color.normal_text_color)
        setHint(hint)
        // Removes the default EditText background so the field blends into the white row.
        background = null
        maxLines = 1
        textSize = autoSp(36).toFloat()
        // No left padding, because the label before it already carries the 30-unit start padding.
        setPadding(0, auto(38), auto(38), auto(30))
    }.lparams {
        // Zero width with weight 1 gives this view all the row width left over by the label and
        // the arrow.
        width = 0
        height = wrapContent
        weight = 1f
    }

    // The row parts for the row builders that are handed the row (AreaRowBuilder, NameForm, ...).
    internal fun createLabel(row: _LinearLayout, labelString: Int) = row.createLabel(labelString)

    /**
     * Passes neither save nor show. Content built this way never writes to or reads from data,
     * though isDoneEdit can still commit it.
     */
    internal fun createContent(row: _LinearLayout, hint: Int, inputType: Int? = null, isDoneEdit: Boolean = false): TextView =
            row.createContent(hint, inputType, isDoneEdit)

    internal fun createArrow(row: _LinearLayout) = row.createArrow()

    /**
     * Sized to its text, with a 30-unit start padding and a 30-unit gap before the content.
     */
    private fun _LinearLayout.createLabel(labelString: Int) {
        textView {
            textColor = ContextCompat.getColor(context, R.color.normal_text_color)
            textSize = autoSp(36).toFloat()
            setText(labelString)
            setPadding(auto(30), 0, 0, 0)
        }.lparams {
            width = wrapContent
            height = wrapContent
            marginEnd = auto(30)
        }
    }

    /**
     * A 32 by 32 unit arrow whose end margin matches the 30-unit row inset used by the dividers.
     */
    private fun _LinearLayout.createArrow() {
        imageView {
            imageResource = R.drawable.ic_arrow_right
            scaleType = ImageView.ScaleType.CENTER_CROP
        }.lparams {
            width = auto(32)
            height = auto(32)
            marginEnd = auto(30)
        }
    }

}
