/*
 * Shows a local PDF file under a default top bar, with a loading state until the document has
 * loaded. onCreate reads the title and file path from intent extras and builds the layout with
 * Anko. An EmptyLayout wraps the PDFView: it is put into loading before the PDF load starts, and
 * switched to success from the load-complete callback.
 */
package com.jalnomex.kfx.base.view.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.core.util.auto
import com.jalnomex.kfx.core.view.activity.BaseActivity
import com.jalnomex.kfx.core.widget.EmptyLayout
import com.jalnomex.kfx.core.widget.drawable.RoundDrawable
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.github.barteksc.pdfviewer.util.FitPolicy
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.include
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import java.io.File

@Route(path = "/base/pdf_review_activity")
class PDFReviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)

        // Callers must pass the title and path under these extra keys.
        val title = intent.getStringExtra("EXTRA_TITLE")
        val filePath = intent.getStringExtra("EXTRA_FILE_PATH")

        verticalLayout { backgroundColor = ContextCompat.getColor(context, R.color.background_color1)

            include<View>(R.layout.layout_default_top_bar)

            // The lparams below give this wrapper all remaining height below the top bar, through
            // height 0 and weight 1.
            customView<EmptyLayout> {
                isMotionEventSplittingEnabled = false
                // Keeps the EmptyLayout in hand, since inside the PDFView block and the listener
                // `this` refers to something else.
                val loadingState = this
                customView<PDFView> {
                    loadingState.showLoading()
                    backgroundDrawable = RoundDrawable.newDrawable(auto(10), -1)
                    // Scrolls vertically by swipe, with double-tap disabled, and opens at page 0;
                    // load() starts loading the file.
                    fromFile(File(filePath))
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .enableDoubletap(false)
                            .scrollHandle(DefaultScrollHandle(self()))
                            .defaultPage(0)
                            .onLoad(object : OnLoadCompleteListener {
                                override fun loadComplete(nbPages: Int) {
                                    // The page count is unused; reaching this point only ends the
                                    // loading state.
                                    loadingState.showSuccess()
                                }
                            })
                            .pageFitPolicy(FitPolicy.BOTH)
                            .load()
                }

            }.lparams(matchParent, 0, 1f)

        }

        showTitle(title, true)

    }

}
