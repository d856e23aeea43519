// Stand-in for android-pdf-viewer (com.github.barteksc:android-pdf-viewer, not on Maven Central): OnLoadCompleteListener.
package com.github.barteksc.pdfviewer.listener;

/**
 * Told when a document has been opened and is ready to show.
 */
public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
