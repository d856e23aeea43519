// Stand-in for android-pdf-viewer (com.github.barteksc:android-pdf-viewer, not on Maven Central): FitPolicy.
package com.github.barteksc.pdfviewer.util;

/**
 * How a page is scaled to the view.
 */
public enum FitPolicy {
    /**
     * Page as wide as the view.
     */
    WIDTH,
    /**
     * Page as high as the view.
     */
    HEIGHT,
    /**
     * Whole page inside the view.
     */
    BOTH
}
