// Stand-in for android-pdf-viewer (com.github.barteksc:android-pdf-viewer, not on Maven Central): ScrollHandle.
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * A view that PDFView places on itself to show and drive the scroll position.
 */
public interface ScrollHandle {

    /**
     * The scroll position, from 0 (first page) to 1 (end of the document).
     */
    void setScroll(float position);

    /**
     * Adds the handle to the view once the document is loaded.
     */
    void setupLayout(PDFView pdfView);

    /**
     * Removes the handle from the view.
     */
    void destroyLayout();

    /**
     * The page now shown, counted from 1.
     */
    void setPageNum(int pageNum);
}
