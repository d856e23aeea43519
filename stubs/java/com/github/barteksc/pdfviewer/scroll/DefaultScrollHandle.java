// Stand-in for android-pdf-viewer (com.github.barteksc:android-pdf-viewer, not on Maven Central): DefaultScrollHandle.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * A small label at the right edge (bottom edge when pages go sideways) showing the page number;
 * it follows the scroll position, and dragging it scrolls the document.
 */
public class DefaultScrollHandle extends TextView implements ScrollHandle {

    private PDFView pdfView;

    public DefaultScrollHandle(Context context) {
        super(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xccdddddd);
        background.setCornerRadius(dp(4));
        setBackground(background);
        setTextColor(Color.BLACK);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setGravity(Gravity.CENTER);
        setMinWidth(dp(40));
        int padding = dp(6);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    public void setupLayout(PDFView pdfView) {
        this.pdfView = pdfView;
        int gravity = pdfView.isSwipeVertical() ? Gravity.TOP | Gravity.END : Gravity.BOTTOM | Gravity.START;
        pdfView.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
    }

    @Override
    public void destroyLayout() {
        if (pdfView != null) {
            pdfView.removeView(this);
        }
    }

    /**
     * This stub keeps the handle visible all the time, while the library's handle shows itself
     * when the document scrolls and hides again after a short delay.
     */
    @Override
    public void setScroll(float position) {
        if (pdfView == null) {
            return;
        }
        if (pdfView.isSwipeVertical()) {
            setTranslationY(position * (pdfView.getHeight() - getHeight()));
        } else {
            setTranslationX(position * (pdfView.getWidth() - getWidth()));
        }
    }

    @Override
    public void setPageNum(int pageNum) {
        setText(String.valueOf(pageNum));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pdfView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int[] location = new int[2];
                pdfView.getLocationOnScreen(location);
                float fraction;
                if (pdfView.isSwipeVertical()) {
                    float range = pdfView.getHeight() - getHeight();
                    fraction = range <= 0 ? 0 : (event.getRawY() - location[1] - getHeight() / 2f) / range;
                } else {
                    float range = pdfView.getWidth() - getWidth();
                    fraction = range <= 0 ? 0 : (event.getRawX() - location[0] - getWidth() / 2f) / range;
                }
                pdfView.setPositionOffset(Math.max(0f, Math.min(1f, fraction)));
                return true;
            default:
                return true;
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
