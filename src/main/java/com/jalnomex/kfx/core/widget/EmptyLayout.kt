/*
 * Overlays loading, empty and error state views on top of one content child inside a FrameLayout.
 * Each state layout is inflated lazily on its first show and added full-size. Every show call
 * first hides the content child (bindView), then uses setGone to hide the other state containers
 * and stop their Lottie animations. showSuccess reverses this by making bindView visible and
 * hiding all states. Retry listeners are stored so layouts inflated later still receive them, and
 * the OnProgressListener methods let a loading helper drive the same transitions.
 */
package com.jalnomex.kfx.core.widget

import android.content.Context
import org.jetbrains.anko.imageResource
import android.os.Parcelable
import android.support.annotation.DrawableRes
import android.support.v4.widget.NestedScrollView
import android.text.Html
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.jalnomex.kfx.core.R
import com.jalnomex.kfx.core.util.auto
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils
import com.jalnomex.kfx.core.widget.lottie.CustomLottieAnimationView
import rx.Subscription

/**
 * 自定义布局，完成错误提示、空数据、加载中等
 */
class EmptyLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), OnProgressListener {
    override fun setSubscriberArr(vararg subscriberArr: Subscription) {
    }

    /**
     * One full-size, centered LayoutParams instance, created on first use and passed to addView
     * for every state container.
     */
    private val params by lazy {
        LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        }
    }
    private var isInit = false
    /**
     * Top padding in pixels applied to each state layout when it is inflated; init replaces this
     * default with the icon_marginTop attribute.
     */
    private var iconMarginTop = AutoLayoutUtils.autoPx(250f)
    private var mLoadingContainer: View? = null
    private var loadingAnimator: ImageView? = null
    private var tvLoadingText: TextView? = null
    private var mEmptyContainer: View? = null
    private var mEmptyText: TextView? = null
    private var btnEmptyRetry: View? = null
    private var mErrorContainer: View? = null
    private var mErrorText: TextView? = null
    private var btnErrorRetry: View? = null
    private var mIvErrorIcon: ImageView? = null
    private var mIvEmptyIcon: ImageView? = null
    var bindView: View? = null
    private var onRetryListener: OnClickListener? = null
    private var onEmptyButtonListener: OnClickListener? = null
    private var onErrorButtonListener: OnClickListener? = null
    override var dismissDelay = 0L

    /** 默认的空白页提示 **/
    var defaultEmptyHint: String? = null
    /** 默认的空白页图片 **/
    var defaultEmptyIconResource: Int? = null
    /** 默认的错误页的图片 */
    var defaultErrorIconResource: Int? = null
    /** 默认的错误页的提示 */
    private var defaultErrorHint: String? = null

    // get error layout
    // set error layout
    var errorLayout = R.layout.layout_empty
        set(value) {
            // A resource id of 0 is ignored. A different id removes the inflated container and
            // nulls it so the next init inflates the new layout. Once construction is finished
            // (isInit), the layout is inflated right away.
            if (value != 0) {
                if (field != value) {
                    mErrorContainer?.let { removeView(it) }
                    mErrorContainer = null
                }
                field = value
                if (isInit)
                    initErrorLayout()
            }
        }

    // get loading layout
    // set loading layout
    var loadingLayout = R.layout.layout_loading
        set(value) {
            if (value != 0) {
                if (field != value) {
                    mLoadingContainer?.let { removeView(it) }
                    mLoadingContainer = null
                }
                field = value
                if (isInit)
                    initLoadingLayout()
            }
        }

    // get empty layout
    // set empty layout
    var emptyLayout = R.layout.layout_error
        set(value) {
            if (value != 0) {
                if (field != value) {
                    mEmptyContainer?.let { removeView(it) }
                    mEmptyContainer = null
                }
                field = value
                if (isInit)
                    initEmptyLayout()
            }
        }

    init {

        // 0 is a fully transparent color, so only the state layouts draw over the content.
        setBackgroundColor(0)
        //获取自定义属性值
        val ta = context.obtainStyledAttributes(attrs, R.styleable.EmptyLayout, 0, 0)
        iconMarginTop = AutoLayoutUtils.autoPx(ta.getInt(R.styleable.EmptyLayout_icon_marginTop, 250))
        errorLayout = ta.getResourceId(R.styleable.EmptyLayout_elErrorLayout,
                R.layout.layout_error)
        loadingLayout = ta.getResourceId(R.styleable.EmptyLayout_elLoadingLayout,
                R.layout.layout_loading)
        emptyLayout = ta.getResourceId(R.styleable.EmptyLayout_elEmptyLayout,
                R.layout.layout_empty)
        isClickable = false
        setGone(null)
        ta.recycle()
        // From here on, assigning a layout id inflates it at once; during init the setters only
        // store ids, so inflation stays lazy.
        isInit = true
    }

    /**
     * Only containers inflated after this call get the new padding, because padding is applied
     * solely in the init*Layout methods.
     */
    fun setTopDistance(autoPx: Int) {
        this.iconMarginTop = context.auto(autoPx)
    }

    override fun showLoading() {
        showLoading(null)
    }

    override fun changeLoadingMsg(msg: String?) {
        showLoading(msg)
    }

    override fun dismissLoading(isSuccess: Boolean, msg: String?) {
        dismissLoading(isSuccess, msg, false)
    }

    /**
     * Success returns to the content view. Failure shows the error state with the ic_warn icon and
     * msg as plain text or HTML.
     */
    override fun dismissLoading(isSuccess: Boolean, msg: String?, isHtml: Boolean) {
        if (isSuccess) {
            showSuccess()
        } else {
            showError(msg, R.drawable.ic_warn, isHtml)
        }
    }

    /**
     * 显示加载布局
     *
     * @param text 显示的文字
     */
    fun showLoading(text: String?) {
        // bindView is only found in onAttachedToWindow, so a show call made before attachment
        // leaves the content child visible.
        initLoadingLayout()
        if (bindView != null)
            bindView!!.visibility = View.GONE
        tvLoadingText?.text = text
        // Null or empty text hides the label entirely rather than showing an empty line.
        tvLoadingText?.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        setGone(mLoadingContainer)
        mLoadingContainer?.visibility = View.VISIBLE
        (loadingAnimator as? CustomLottieAnimationView)?.let {
            // Restarts the Lottie animation only if it is stopped, so repeated calls do not reset
            // it mid-play.
            if (!it.isAnimating()) it.playAnimation()
        }
    }

    fun showEmpty(text: String? = null) {
        // Fallback order is the argument, then defaultEmptyHint, then the list_data_null string.
        // The hint is resolved before initEmptyLayout runs, so text captured from a freshly
        // inflated layout applies only from the next call on.
        var tips = text
        //没有传入提示时显示默认的信息
        if (tips.isNullOrEmpty()) {
            //如果没有设置默认的空白页提示，就使用string的
            val defaultHint = if (defaultEmptyHint.isNullOrEmpty()) {
                context.getString(R.string.list_data_null)
            } else {
                defaultEmptyHint
            }
            tips = defaultHint
        }
        initEmptyLayout()
        if (bindView != null)
            bindView!!.visibility = View.GONE
        mEmptyText?.text = tips

        //显示是默认的图片 而不是lottieAnimator
        if (defaultEmptyIconResource != null) {
            // A configured static icon takes precedence, and the Lottie animation is not started.
            mIvEmptyIcon?.let {
                it.imageResource = defaultEmptyIconResource ?: R.drawable.trans_bg
            }
        } else {
            (mIvEmptyIcon as? CustomLottieAnimationView)?.let {
                if (!it.isAnimating()) it.playAnimation()
            }
        }
        setGone(mEmptyContainer)
        mEmptyContainer?.visibility = View.VISIBLE
    }

    //外部显示错误
    @JvmOverloads
    fun showError(text: String?, @DrawableRes icon: Int? = defaultErrorIconResource, isHtml: Boolean = false) {
        var tips = text
        // Empty text is treated as null, which hides the text view instead of showing a blank
        // label.
        if (tips.isNullOrEmpty()) {
            tips = null
        }

        initErrorLayout()
        if (bindView != null)
            bindView!!.visibility = View.GONE
        mErrorText?.let { tv ->
            if (tips != null) {
                if (isHtml) tv.text = Html.fromHtml(tips) else tv.text = tips
            }
            tv.visibility = if (tips == null) View.GONE else View.VISIBLE
        }
        // A null icon leaves whatever image the icon view already shows: the layout's own drawable
        // or the last one set.
        if (icon != null)
            mIvErrorIcon?.let {
                it.imageResource = icon
            }

        setGone(mErrorContainer)
        mErrorContainer?.visibility = View.VISIBLE
    }

    // 显示带图标的提示
    fun showHint(text: String?, @DrawableRes icon: Int? = defaultErrorIconResource) {
        showError(text, icon)
    }

    fun showNetworkError() {
        // Uses the net_error string with the ic_wifi icon.
        showError(context.getString(R.string.net_error), R.drawable.ic_wifi)
    }

    // 显示错误提示，使用默认的错误图片
    fun showError(text: String? = null, isHtml: Boolean = false) {
        showError(text, defaultErrorIconResource, isHtml)
    }

    /**
     * Also cancels any running empty or loading animation, because setGone(null) treats every
     * state as hidden.
     */
    fun showSuccess() {
        if (bindView != null)
            bindView!!.visibility = View.VISIBLE
        setGone(null)
    }

    fun showContent() = showSuccess()

    fun hide() = showSuccess()

    fun showNoNetwork() = showNetworkError()

    fun showErrorIcon(text: String?, @DrawableRes icon: Int) = showError(text, icon)

    fun setOnEmptyButtonListener(listener: OnClickListener? = null) = setOnEmptyButtonClickListener(listener)

    /**
     * set OnClickListener of retry button（setOnEmptyButtonClickListener、setOnErrorButtonClickListener）
     *
     * @param listener listener
     */
    fun setOnRetryClickListener(listener: OnClickListener? = null) {
        // Buttons already inflated are rebound directly, replacing any button-specific listener.
        // The stored value is the fallback for layouts inflated later.
        btnErrorRetry?.setOnClickListener(listener)
        btnEmptyRetry?.setOnClickListener(listener)
        this.onRetryListener = listener
    }

    /**
     * Stored so a later inflation of the empty layout prefers this listener over the shared retry
     * listener.
     */
    fun setOnEmptyButtonClickListener(listener: OnClickListener? = null) {
        btnEmptyRetry?.setOnClickListener(listener)
        this.onEmptyButtonListener = listener
    }

    fun setOnErrorButtonClickListener(listener: OnClickListener? = null) {
        btnErrorRetry?.setOnClickListener(listener)
        this.onErrorButtonListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // State containers are added with addView after the XML children, so the first remaining
        // child is the content view. If every child is a state container, bindView keeps its
        // previous value.
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            if (v !== mLoadingContainer
                    && v !== mErrorContainer
                    && v !== mEmptyContainer) {
                this.bindView = v
                return
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any exception thrown while restoring state is discarded, and the layout keeps its
        // current state.
        try {
            super.onRestoreInstanceState(state)
        } catch (e: Exception) {
        }

    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        // Same as above, but for the per-child state dispatched to descendants.
        try {
            super.dispatchRestoreInstanceState(container)
        } catch (e: Exception) {
        }

    }

    /**
     * 错误提示
     */
    private fun initErrorLayout() {
        // Inflates only once per layout id; the errorLayout setter nulls the container to force a
        // new inflation.
        if (mErrorContainer == null) {
            val view = View.inflate(context, errorLayout, null)
            // A scroll view holds a single child, so padding goes on that child and the top offset
            // scrolls with the content. An empty scroll view yields null, and padding is skipped.
            val errorLayoutView = if (view is NestedScrollView || view is ScrollView) {
                (view as ViewGroup).getChildAt(0)
            } else {
                view
            }
            errorLayoutView?.setPadding(0, iconMarginTop, 0, 0)
            mErrorContainer = view

            val retryView = view.findViewById<View>(RETRY_BUTTON_ID)
            // Wired at inflation time: the error-specific listener wins, otherwise the shared
            // retry listener, otherwise none.
            retryView?.setOnClickListener(onErrorButtonListener ?: onRetryListener)
            btnErrorRetry = retryView
            // Each optional view is looked up by the shared ids. A layout lacking an id, or using
            // a different view type, just leaves that field null.
            mErrorText = view.findViewById<View>(CONTENT_TEXT_ID) as? TextView
            mIvErrorIcon = view.findViewById<View>(CONTENT_ICON_ID) as? ImageView
            addView(view, params)
        }
    }

    /**
     * 加载中布局
     */
    private fun initLoadingLayout() {
        if (mLoadingContainer == null) {
            val view = View.inflate(context, loadingLayout, null)
            val loadingLayoutView = if (view is NestedScrollView || view is ScrollView) {
                (view as ViewGroup).getChildAt(0)
            } else {
                view
            }
            loadingLayoutView?.setPadding(0, iconMarginTop, 0, 0)
            mLoadingContainer = view
            this.tvLoadingText = view.findViewById<View>(CONTENT_TEXT_ID) as? TextView
            // A plain ImageView under this id fails the cast, so the loading state then has no
            // animation to start or cancel.
            this.loadingAnimator = view.findViewById<View>(CONTENT_ICON_ID) as? CustomLottieAnimationView
            addView(view, params)
        }
    }

    /**
     * 空白布局
     */
    private fun initEmptyLayout() {
        if (mEmptyContainer == null) {
            val view = View.inflate(context, emptyLayout, null)
            val emptyLayoutView = if (view is NestedScrollView || view is ScrollView) {
                (view as ViewGroup).getChildAt(0)
            } else {
                view
            }
            emptyLayoutView?.setPadding(0, iconMarginTop, 0, 0)
            mEmptyContainer = view

            val retryView = view.findViewById<View>(RETRY_BUTTON_ID)
            retryView?.setOnClickListener(onEmptyButtonListener ?: onRetryListener)
            btnEmptyRetry = retryView
            mEmptyText = view.findViewById<View>(CONTENT_TEXT_ID) as? TextView
            // When no empty hint was set, the text written in the inflated layout becomes the
            // default hint for later showEmpty calls.
            if (defaultEmptyHint.isNullOrEmpty()) {
                defaultEmptyHint = mEmptyText?.text?.toString()
            }
            mIvEmptyIcon = view.findViewById<View>(CONTENT_ICON_ID) as? ImageView
            addView(view, params)
        }
    }

    /**
     * 设置状态
     *
     * @param exceptView 保持可见的布局
     */
    private fun setGone(exceptView: View? = null) {
        // Hides every inflated container except exceptView; passing null hides all of them.
        arrayOf(mEmptyContainer, mErrorContainer, mLoadingContainer).forEach {
            if (it != exceptView) it?.visibility = View.GONE
        }
        //不是空的状态需要结束动画播放
        if (exceptView != mEmptyContainer)
            (mIvEmptyIcon as? CustomLottieAnimationView)?.apply {
                if (this.isAnimating()) this.cancelAnimation()
            }
        //不是加载的状态需要结束动画播放
        if (exceptView != mLoadingContainer)
            (loadingAnimator as? CustomLottieAnimationView)?.apply {
                if (this.isAnimating()) this.cancelAnimation()
            }
    }

    /**
     * Ids that every custom state layout must reuse for the retry button, the message text and the
     * icon.
     */
    companion object {
        private val RETRY_BUTTON_ID = R.id.el_btn_retry
        private val CONTENT_TEXT_ID = R.id.el_tv_text
        private val CONTENT_ICON_ID = R.id.el_iv_icon
    }

}
