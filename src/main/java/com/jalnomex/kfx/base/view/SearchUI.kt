package com.jalnomex.kfx.base.view

import android.databinding.ObservableField
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.core.util.StringUtils2
import com.jalnomex.kfx.core.util.onChange
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout

/**
 * 搜索页面的界面：顶部的搜索栏（类型、输入框、取消）和下方放置搜索结果或无输入页面的容器
 *
 * The typed text is kept in [searchContent] and the picked type's tag in [searchType]; setting
 * [searchContent] from outside (a keyword tap) fills the field and searches it.
 */
class SearchUI : AnkoComponent<SearchActivity> {

    val searchContent = ObservableField<String>("")

    /** Tag of the picked search type ("1" tasks, "2" users, "3" activities, "4" neighbourhoods). */
    var searchType: String = "1"
        private set

    private var searchAction: ((searchContent: String, searchType: String) -> Unit)? = null
    private var cancelAction: (() -> Unit)? = null
    private var hotKeyAction: ((searchType: String) -> Unit)? = null

    private var editText: EditText? = null

    /** Runs when a search is asked for (keyboard search key, keyword tap, type change with text). */
    fun search(action: (searchContent: String, searchType: String) -> Unit) {
        searchAction = action
    }

    /** Runs when the text is cleared or the cancel button is pressed with text. */
    fun cancel(action: () -> Unit) {
        cancelAction = action
    }

    /** Runs with the search type when the screen opens and whenever another type is picked. */
    fun hotKey(action: (searchType: String) -> Unit) {
        hotKeyAction = action
    }

    override fun createView(ui: AnkoContext<SearchActivity>): View = with(ui) {
        val activity = owner
        verticalLayout {
            val bar = LayoutInflater.from(ctx).inflate(R.layout.layout_search_bar, this, false)
            addView(bar)
            frameLayout {
                id = R.id.fragment_container
            }.lparams(matchParent, 0, 1f)

            val typeText = bar.findViewById<TextView>(R.id.tv_search_type)
            val edit = bar.findViewById<EditText>(R.id.ed_search_content)
            editText = edit
            typeText.text = StringUtils2.getString(R.string.task)
            edit.setHint(R.string.search)
            edit.imeOptions = EditorInfo.IME_ACTION_SEARCH
            edit.setSingleLine(true)
            edit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val text = s?.toString() ?: ""
                    if (text != searchContent.get()) {
                        searchContent.set(text)
                    }
                    if (text.isEmpty()) {
                        cancelAction?.invoke()
                    }
                }
            })
            edit.setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    startSearch()
                    true
                } else false
            }
            // A keyword tap sets the content: it is shown in the field and searched at once.
            searchContent.onChange { content ->
                if (content != edit.text.toString()) {
                    edit.setText(content)
                    edit.setSelection(edit.text.length)
                    startSearch()
                }
            }

            val filter = FilterWindowFragment()
            filter.onDismiss = {
                if (filter.filterTag != searchType) {
                    searchType = filter.filterTag
                    typeText.text = filter.filterText
                    hotKeyAction?.invoke(searchType)
                    startSearch()
                }
            }
            bar.findViewById<View>(R.id.btn_search_type).setOnClickListener {
                filter.showFilter(activity, R.id.fragment_container)
            }
            bar.findViewById<View>(R.id.btn_cancel).apply {
                (this as? TextView)?.setText(R.string.cancel)
                setOnClickListener {
                    if (edit.text.isEmpty()) {
                        activity.finish()
                    } else {
                        edit.setText("")
                    }
                }
            }
            post { hotKeyAction?.invoke(searchType) }
        }
    }

    /** Searches the current text; empty text asks for nothing. */
    private fun startSearch() {
        val content = searchContent.get()
        if (!content.isNullOrEmpty()) {
            editText?.let { KeyboardUtils.hideSoftInput(it) }
            searchAction?.invoke(content, searchType)
        }
    }
}
