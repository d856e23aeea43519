// Stand-in for android-pdf-viewer (com.github.barteksc:android-pdf-viewer, not on Maven Central): PDFView.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.util.LruCache;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Shows a PDF file as a strip of pages, one after the other (top to bottom, or left to right with
 * swipeHorizontal), scrolled by dragging and flinging. Pages are drawn with Android's own
 * {@link PdfRenderer} (Android 5.0 and later) on a background thread and kept in a small cache;
 * where PdfRenderer cannot open the file, the document still opens with its page count read from
 * the file and each page drawn as a plain placeholder.
 * <p>
 * Set up with {@code fromFile(file)...load()}. Zooming is not offered.
 */
public class PDFView extends FrameLayout {

    private static final String TAG = "PDFView";
    /**
     * Longest side of a rendered page bitmap; larger pages are drawn scaled up from it.
     */
    private static final int MAX_BITMAP_SIDE = 2048;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint placeholderPaint = new Paint();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private final LruCache<Integer, Bitmap> cache = new LruCache<Integer, Bitmap>(6);
    private final Set<Integer> pendingPages = new HashSet<>();

    // settings of the current document
    private boolean swipeEnabled = true;
    private boolean swipeVertical = true;
    private FitPolicy fitPolicy = FitPolicy.WIDTH;
    private ScrollHandle scrollHandle;
    private int defaultPage;
    private OnLoadCompleteListener onLoadCompleteListener;

    // the open document, and the rest of the state the main thread keeps
    private Document document;
    private int loadGeneration;
    private int pageCount;
    private int[] pageWidths;
    private int[] pageHeights;
    private boolean pendingDefaultPage;

    // layout of the pages in content pixels, and the scroll offset along the strip
    private RectF[] pageRects = new RectF[0];
    private float contentLength;
    private float offset;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        placeholderPaint.setColor(Color.WHITE);
        scroller = new OverScroller(context);
        // Only dragging and flinging are handled here; the library's PDFView also zooms, by
        // pinching and by double-tapping.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollToOffset(offset + (swipeVertical ? distanceY : distanceX));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int max = (int) maxOffset();
                if (swipeVertical) {
                    scroller.fling(0, (int) offset, 0, (int) -velocityY, 0, 0, 0, max);
                } else {
                    scroller.fling((int) offset, 0, (int) -velocityX, 0, 0, max, 0, 0);
                }
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    /**
     * Starts setting up the display of this file; finish with {@link Configurator#load()}.
     */
    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /**
     * true when pages follow each other from top to bottom.
     */
    public boolean isSwipeVertical() {
        return swipeVertical;
    }

    /**
     * Scrolls to a position from 0 (start of the document) to 1 (its end).
     */
    public void setPositionOffset(float progress) {
        scroller.forceFinished(true);
        scrollToOffset(progress * maxOffset());
    }

    public class Configurator {

        private final File file;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal;
        private ScrollHandle scrollHandle;
        private int defaultPage;
        private OnLoadCompleteListener onLoadCompleteListener;
        private FitPolicy pageFitPolicy = FitPolicy.WIDTH;

        private Configurator(File file) {
            this.file = file;
        }

        /**
         * Whether dragging scrolls the pages.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        /**
         * true: pages go left to right instead of top to bottom.
         */
        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        /**
         * Double-tap zoom; this view does not zoom, so only false is honoured.
         */
        public Configurator enableDoubletap(boolean enableDoubletap) {
            // The argument is ignored. In the library this setting turns double-tap zoom on or
            // off, and it is on by default.
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        /**
         * The page (from 0) shown first.
         */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            this.pageFitPolicy = pageFitPolicy;
            return this;
        }

        /**
         * Opens the file in the background; the load listener is told once its pages are known.
         */
        public void load() {
            PDFView.this.load(this);
        }
    }

    private void load(Configurator configurator) {
        recycle();
        swipeEnabled = configurator.enableSwipe;
        swipeVertical = !configurator.swipeHorizontal;
        fitPolicy = configurator.pageFitPolicy;
        scrollHandle = configurator.scrollHandle;
        defaultPage = configurator.defaultPage;
        onLoadCompleteListener = configurator.onLoadCompleteListener;

        final int generation = ++loadGeneration;
        final File file = configurator.file;
        final Document opened = new Document();
        document = opened;
        opened.handler.post(new Runnable() {
            @Override
            public void run() {
                openDocument(opened, file, generation);
            }
        });
    }

    /**
     * Runs on the document's thread: opens the file and reads every page's size.
     */
    private void openDocument(Document opened, File file, final int generation) {
        try {
            // Rendering here goes through Android's PdfRenderer, so anything older than Android
            // 5.0 falls through to the placeholder path. The library draws pages with its own
            // bundled Pdfium and renders on older versions too.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                throw new UnsupportedOperationException("PDF rendering needs Android 5.0");
            }
            if (opened.closed) {
                return;
            }
            opened.descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            opened.renderer = new PdfRenderer(opened.descriptor);
            PdfRenderer renderer = opened.renderer;
            final int count = renderer.getPageCount();
            if (count <= 0) {
                throw new IllegalStateException("no pages in " + file);
            }
            final int[] widths = new int[count];
            final int[] heights = new int[count];
            for (int i = 0; i < count; i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                widths[i] = page.getWidth();
                heights[i] = page.getHeight();
                page.close();
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (generation == loadGeneration) {
                        onDocumentOpened(count, widths, heights);
                    }
                }
            });
        } catch (Throwable e) {
            // A failure is only logged and the document is reopened with placeholders. The library
            // reports load errors to an error listener set with onError on its Configurator, and
            // this Configurator has no such setter.
            Log.e(TAG, "cannot render " + file + "; its pages are shown as placeholders", e);
            openUnrendered(file, generation);
        }
    }

    /**
     * Where PdfRenderer cannot open the file, reads the page count (the largest /Count of its
     * /Type /Pages objects, the root's) and the first /MediaBox from the file itself; each page is
     * then drawn as a plain placeholder.
     */
    private void openUnrendered(File file, final int generation) {
        String text;
        try {
            text = new String(java.nio.file.Files.readAllBytes(file.toPath()),
                    java.nio.charset.StandardCharsets.ISO_8859_1);
        } catch (Throwable e) {
            // When the file cannot be read, or no page count is found in it, loading stops after
            // the log line. The load listener is never called and the view stays empty.
            Log.e(TAG, "cannot open " + file, e);
            return;
        }
        int count = 0;
        java.util.regex.Matcher objects = java.util.regex.Pattern.compile(
                "\\bobj\\b(.*?)\\bendobj\\b", java.util.regex.Pattern.DOTALL).matcher(text);
        while (objects.find()) {
            String object = objects.group(1);
            java.util.regex.Matcher n = java.util.regex.Pattern.compile("/Count\\s+(\\d+)").matcher(object);
            if (object.matches("(?s).*/Type\\s*/Pages(?![A-Za-z]).*") && n.find()) {
                count = Math.max(count, Integer.parseInt(n.group(1)));
            }
        }
        if (count <= 0) {
            Log.e(TAG, "no pages found in " + file);
            return;
        }
        java.util.regex.Matcher box = java.util.regex.Pattern.compile(
                "/MediaBox\\s*\\[\\s*(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)").matcher(text);
        boolean found = box.find();
        int width = found ? (int) Math.abs(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1))) : 612;
        int height = found ? (int) Math.abs(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2))) : 792;
        final int pageCount = count;
        final int[] widths = new int[count];
        final int[] heights = new int[count];
        java.util.Arrays.fill(widths, Math.max(1, width));
        java.util.Arrays.fill(heights, Math.max(1, height));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (generation == loadGeneration) {
                    onDocumentOpened(pageCount, widths, heights);
                }
            }
        });
    }

    private void onDocumentOpened(int count, int[] widths, int[] heights) {
        pageCount = count;
        pageWidths = widths;
        pageHeights = heights;
        pendingDefaultPage = true;
        if (scrollHandle != null) {
            scrollHandle.setupLayout(this);
            scrollHandle.setPageNum(1);
        }
        layoutPages();
        if (onLoadCompleteListener != null) {
            onLoadCompleteListener.loadComplete(count);
        }
        invalidate();
    }

    /**
     * Places the pages along the strip for the current view size; waits for a size.
     */
    private void layoutPages() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (pageCount == 0 || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        float previousProgress = maxOffset() > 0 ? offset / maxOffset() : 0f;
        pageRects = new RectF[pageCount];
        float position = 0;
        for (int i = 0; i < pageCount; i++) {
            float scale;
            switch (fitPolicy) {
                case HEIGHT:
                    scale = (float) viewHeight / pageHeights[i];
                    break;
                case BOTH:
                    scale = Math.min((float) viewWidth / pageWidths[i], (float) viewHeight / pageHeights[i]);
                    break;
                default:
                    scale = (float) viewWidth / pageWidths[i];
                    break;
            }
            float width = pageWidths[i] * scale;
            float height = pageHeights[i] * scale;
            if (swipeVertical) {
                float left = (viewWidth - width) / 2f;
                pageRects[i] = new RectF(left, position, left + width, position + height);
                position += height;
            } else {
                float top = (viewHeight - height) / 2f;
                pageRects[i] = new RectF(position, top, position + width, top + height);
                position += width;
            }
        }
        contentLength = position;
        cache.evictAll();
        if (pendingDefaultPage) {
            pendingDefaultPage = false;
            int page = Math.max(0, Math.min(pageCount - 1, defaultPage));
            scrollToOffset(swipeVertical ? pageRects[page].top : pageRects[page].left);
        } else {
            scrollToOffset(previousProgress * maxOffset());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutPages();
    }

    private float maxOffset() {
        float viewLength = swipeVertical ? getHeight() : getWidth();
        return Math.max(0f, contentLength - viewLength);
    }

    private void scrollToOffset(float newOffset) {
        offset = Math.max(0f, Math.min(maxOffset(), newOffset));
        if (scrollHandle != null && pageCount > 0) {
            float max = maxOffset();
            scrollHandle.setScroll(max > 0 ? offset / max : 0f);
            scrollHandle.setPageNum(currentPage() + 1);
        }
        invalidate();
    }

    private int currentPage() {
        float middle = offset + (swipeVertical ? getHeight() : getWidth()) / 2f;
        for (int i = 0; i < pageRects.length; i++) {
            float end = swipeVertical ? pageRects[i].bottom : pageRects[i].right;
            if (middle < end) {
                return i;
            }
        }
        return Math.max(0, pageRects.length - 1);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollToOffset(swipeVertical ? scroller.getCurrY() : scroller.getCurrX());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || pageCount == 0) {
            return super.onTouchEvent(event);
        }
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float viewLength = swipeVertical ? getHeight() : getWidth();
        RectF target = new RectF();
        for (int i = 0; i < pageRects.length; i++) {
            RectF rect = pageRects[i];
            float start = swipeVertical ? rect.top : rect.left;
            float end = swipeVertical ? rect.bottom : rect.right;
            if (end <= offset || start >= offset + viewLength) {
                continue;
            }
            target.set(rect);
            if (swipeVertical) {
                target.offset(0, -offset);
            } else {
                target.offset(-offset, 0);
            }
            Bitmap bitmap = cache.get(i);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, target, bitmapPaint);
            } else {
                canvas.drawRect(target, placeholderPaint);
                requestPage(i, rect);
            }
        }
    }

    private void requestPage(final int index, RectF rect) {
        if (document == null || pendingPages.contains(index)) {
            return;
        }
        pendingPages.add(index);
        float shrink = Math.min(1f, MAX_BITMAP_SIDE / Math.max(rect.width(), rect.height()));
        final int width = Math.max(1, (int) (rect.width() * shrink));
        final int height = Math.max(1, (int) (rect.height() * shrink));
        final int generation = loadGeneration;
        final Document current = document;
        current.handler.post(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = renderPage(current, index, width, height);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (generation != loadGeneration) {
                            return;
                        }
                        pendingPages.remove(index);
                        if (bitmap != null) {
                            cache.put(index, bitmap);
                            invalidate();
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs on the document's thread.
     */
    private static Bitmap renderPage(Document document, int index, int width, int height) {
        if (document.renderer == null || document.closed) {
            return null;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            PdfRenderer.Page page = document.renderer.openPage(index);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            return bitmap;
        } catch (Throwable e) {
            Log.e(TAG, "cannot render page " + index, e);
            return null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    /**
     * Closes the document and drops the rendered pages.
     */
    private void recycle() {
        loadGeneration++;
        if (scrollHandle != null) {
            scrollHandle.destroyLayout();
        }
        cache.evictAll();
        pendingPages.clear();
        pageCount = 0;
        pageRects = new RectF[0];
        contentLength = 0;
        offset = 0;
        if (document != null) {
            document.close();
            document = null;
        }
    }

    /**
     * An open file and the thread that alone touches its renderer.
     */
    private static final class Document {

        final HandlerThread thread = new HandlerThread("PDFView");
        final Handler handler;
        ParcelFileDescriptor descriptor;
        PdfRenderer renderer;
        volatile boolean closed;

        Document() {
            thread.start();
            handler = new Handler(thread.getLooper());
        }

        void close() {
            closed = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (renderer != null) {
                            renderer.close();
                        }
                        if (descriptor != null) {
                            descriptor.close();
                        }
                    } catch (Throwable ignored) {
                        // already closed
                    }
                    thread.quit();
                }
            });
        }
    }
}
