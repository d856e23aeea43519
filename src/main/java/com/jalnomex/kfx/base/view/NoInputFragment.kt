/*
 * Builds a search suggestion screen: a hot keyword header with a wrapping row of keyword chips,
 * then a recent search header, a divider and a RecyclerView of recent searches. Setting keyWordArr
 * rebuilds the chips and recomputes showHot. Setting searchType only recomputes showHot. The
 * header and the chip layout both subscribe to showHot to switch their visibility. Chip and row
 * clicks go to onKeyWordClick, and the delete action on a row goes to onDeleteAction.
 */
package com.jalnomex.kfx.base.view

import android.databinding.ObservableField
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.core.model.entity.SearchEntity
import com.jalnomex.kfx.core.util.BooleanBranch
import com.jalnomex.kfx.core.util.None
import com.jalnomex.kfx.core.util.Some
import com.jalnomex.kfx.core.util.auto
import com.jalnomex.kfx.core.util.autoSp
import com.jalnomex.kfx.core.util.onSingleClick
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.decoration.DecorationFactory
import com.jalnomex.kfx.core.view.fragment.BaseFragment
import com.jalnomex.kfx.core.widget.autolayout.AutoFlexLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.AlignContent
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.customView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class NoInputFragment : BaseFragment() {

    var keyWordArr: Array<SearchEntity>? = null
        set(value) {
            // The field is assigned first so that the reads of keyWordArr below see the new array.
            field = value
            val hot = hasHotKey(searchType)
            // A null or empty array hides the hot section whatever hasHotKey returns.
            showHot.set((keyWordArr?.isNotEmpty() ?: false) && hot)
            autoFlexLayout?.apply {
                removeAllViews()
                // 最多只显示 maxKeyWordCount 个热词
                keyWordArr?.filterIndexed { index, _ -> index < maxKeyWordCount }?.forEach { entity ->
                    createKeyWordView(entity)
                }
            }
        }

    /**
     * Caps the number of chips; with 15 entries, indices 0 to 11 pass the filter and 12 chips are
     * created.
     */
    private val maxKeyWordCount = 12

    /**
     * 更改搜索分类
     */
    var searchType = "1"
        set(value) {
            // The chips are not rebuilt here; a chip reads searchType when it is clicked, so it
            // always passes the current value.
            field = value
            val hot = hasHotKey(searchType)
            showHot.set((keyWordArr?.isNotEmpty() ?: false) && hot)
        }

    /**
     * 关键词的点击回调
     */
    var onKeyWordClick: ((searchContent: String, searchType: String) -> Unit)? = null

    override fun getView(inflater: LayoutInflater?, container: ViewGroup?): View {
        return UI {

            val container = verticalLayout {
                orientation = LinearLayout.VERTICAL

                textView {
                    textResource = R.string.hot_key_word
                    setPadding(auto(30), 0, auto(30), 0)
                    visibility = View.GONE
                    // A null value or false gives GONE, and true gives VISIBLE.
                    subscribe(showHot) { isShowHot ->
                        val branch: BooleanBranch<Int>? = isShowHot?.let { if (it) Some(View.VISIBLE) else None }
                        this.visibility = branch?.let {
                            when (it) {
                                is None -> View.GONE
                                is Some -> it.value
                                else -> throw IllegalAccessException()
                            }
                        } ?: View.GONE
                    }
                }.lparams(matchParent, wrapContent) {
                    topMargin = auto(40)
                    bottomMargin = auto(10)
                }

                // Kept in a field so the keyWordArr setter can rebuild the chips later.
                autoFlexLayout = customView<AutoFlexLayout> {
                    visibility = View.GONE
                    subscribe(showHot) { isShowHot ->
                        val branch: BooleanBranch<Int>? = isShowHot?.let { if (it) Some(View.VISIBLE) else None }
                        this.visibility = branch?.let {
                            when (it) {
                                is None -> View.GONE
                                is Some -> it.value
                                else -> throw IllegalAccessException()
                            }
                        } ?: View.GONE
                    }
                    justifyContent = JustifyContent.FLEX_START
                    alignContent = AlignContent.SPACE_AROUND
                    flexWrap = FlexWrap.WRAP
                    setPadding(auto(30), 0, auto(30), 0)
                }.lparams(matchParent, wrapContent) {
                    bottomMargin = auto(30)
                }
                // Runs after the view is attached and fills in chips for an array set before the
                // view existed; removeAllViews first stops duplicates if the setter has already
                // added chips.
                autoFlexLayout?.post {
                    autoFlexLayout?.removeAllViews()
                    keyWordArr?.filterIndexed { index, _ -> index < maxKeyWordCount }?.forEach { entity ->
                        autoFlexLayout?.createKeyWordView(entity)
                    }
                }

                textView {
                    textResource = R.string.recent_search_key_word
                    setPadding(auto(30), 0, auto(30), 0)
                }.lparams(matchParent, wrapContent) {
                    topMargin = auto(30)
                    bottomMargin = auto(30)
                }

                view {
                    backgroundColor = ContextCompat.getColor(baseActivity, R.color.list_item_divider_color)
                }.lparams(matchParent, auto(1))

                customView<RecyclerView> {
                    layoutManager = LinearLayoutManager(baseActivity)
                    adapter = localSearchResultAdapter
                    // A white 32-unit divider between rows, which only spaces the recent search
                    // items.
                    val itemDivide = DecorationFactory.Builder(baseActivity)
                            .color(Color.WHITE)
                            .size(this.auto(32), 0)
                            .margin(this.auto(1))
                            .build()
                    this.addItemDecoration(itemDivide)
                }.lparams(matchParent, matchParent)
            }
            container
        }.view
    }

    /**
     * Shared by both setters and both visibility subscriptions.
     */
    private val showHot = ObservableField(true)

    /**
     * Lazy, so it is created on first use inside getView, when baseActivity is available. It
     * starts with an empty list that must be filled from outside.
     */
    val localSearchResultAdapter: BaseQuickAdapter<SearchEntity, KeyWordItem> by lazy {
        object : BaseQuickAdapter<SearchEntity, KeyWordItem>(mutableListOf<SearchEntity>()) {
            override fun convert(helper: KeyWordItem?, data: SearchEntity) {
                // The click handler is set again on every bind, so a recycled holder reports its
                // current entity and not an earlier one.
                helper?.itemView?.onSingleClick {
                    // Rows pass the entity's own type, while chips pass the fragment's current
                    // searchType.
                    onKeyWordClick?.invoke(data.content, data.type)
                }
                helper?.keyWord?.set(data.content)
                // The entity is captured again on each bind for the same recycling reason.
                helper?.onDeleteAction = { onDeleteAction?.invoke(data) }
            }

            override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): KeyWordItem {
                return KeyWordItem(baseActivity)
            }
        }
    }

    /**
     * 最近搜索条目的删除回调
     */
    var onDeleteAction: ((SearchEntity) -> Unit)? = null

    override fun initViews(view: View?) {
    }

    /**
     * Stays null until getView builds the layout, so every use of it is null-safe.
     */
    private var autoFlexLayout: AutoFlexLayout? = null

    /**
     * An extension on the flex layout, so textView adds the chip as a child of that layout. Each
     * chip has a fixed size of 164 by 60 auto units, so longer text is cut to one line ending in
     * an ellipsis.
     */
    private fun AutoFlexLayout.createKeyWordView(searchEntity: SearchEntity) {
        textView {
            setBackgroundResource(R.drawable.shape_rounded_rectangle_gray)
            textColor = ContextCompat.getColor(baseActivity, R.color.normal_text_color)
            textSize = autoSp(32F)
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            text = searchEntity.content
            onSingleClick {
                // A null content is sent as an empty string.
                onKeyWordClick?.invoke(searchEntity.content ?: "", searchType)
            }
        }.apply {
            layoutParams = AutoFlexLayout.LayoutParams(auto(164), auto(60)).apply {
                topMargin = auto(20)
                bottomMargin = auto(20)
                marginStart = auto(20)
                marginEnd = auto(20)
            }
        }
    }
}
