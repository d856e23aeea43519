/*
 * A vertical index bar that draws an up arrow, A to Z and # in equal-height slots and reports the
 * entry under the finger. dispatchTouchEvent maps the touch Y to a slot. selectLetter notifies the
 * listener and shows the letter in the optional overlay TextView whenever the slot changes.
 * Lifting or cancelling the touch clears the highlight and hides the overlay, and onDraw paints
 * the highlighted slot in a darker gray.
 */
package com.jalnomex.kfx.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.util.PinyinSortUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑动字母调节索引
 */
public class SideLetterBar extends View {

    public interface OnLetterChangedListener {

        void onLetterSelected(String letter);

        void onArrowSelected();
    }

    /**
     * The arrow takes the top slot; selectLetter tells it apart from the letters by comparing with
     * UP_ARROW.
     */
    private static final String[] LETTERS = {
            "↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"
    };
    private static final String UP_ARROW = "↑";

    private List<String> letters = new ArrayList<>();
    /**
     * -1 means no slot is highlighted; touch up or cancel sets it back to -1.
     */
    private int selectedIndex = -1;
    private Paint paint = new Paint();
    private TextView overlay;
    private OnLetterChangedListener listener;
    // 是否按下滑动
    private boolean isTouchDown = false;

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideLetterBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        letters = PinyinSortUtils.toArrayList(LETTERS);
    }

    public void setOverlay(TextView tv) {
        this.overlay = tv;
    }

    /**
     * Wrapped, the bar is as wide as its widest letter and twice the letter size of room, so the
     * list beside it keeps the rest of the row.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            paint.setTextSize(getResources().getDimension(R.dimen.side_letter_bar_letter_size));
            float widest = 0;
            for (String letter : letters) {
                widest = Math.max(widest, paint.measureText(letter));
            }
            // Example: a widest letter of 20px at text size 30px gives 20 + 60 = 80px plus
            // horizontal padding, which an AT_MOST limit can still cap.
            int width = (int) (widest + 2 * paint.getTextSize()) + getPaddingLeft() + getPaddingRight();
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
                width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
            }
            // The height stays as the super measurement set it.
            setMeasuredDimension(width, getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isTouchDown) {
            canvas.drawColor(Color.TRANSPARENT);
        }
        int height = getHeight();
        int width = getWidth();
        // Integer slot height: with 28 entries and a height of 570, each slot is 20 pixels and the
        // leftover 10 stay empty at the bottom.
        int singleHeight = height / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            paint.setTextSize(getResources().getDimension(R.dimen.side_letter_bar_letter_size));
            paint.setColor(getResources().getColor(R.color.cp_gray));
            paint.setAntiAlias(true);
            if (i == selectedIndex) {
                paint.setColor(getResources().getColor(R.color.cp_gray_deep));
            }
            float xPos = width / 2 - paint.measureText(letters.get(i)) / 2;
            // The text baseline sits at the bottom of slot i, so entry 0 uses baseline
            // singleHeight.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters.get(i), xPos, yPos, paint);
            // reset clears color, size and anti-aliasing, which is why all three are set again at
            // the start of each pass.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        // Maps Y proportionally over the full height; for example, y 300 on a 560-pixel bar gives
        // 300 / 560 * 28 = 15, the slot for O. An index outside the list leaves the letter null,
        // which selectLetter ignores.
        int newIndex = (int) (event.getY() / getHeight() * letters.size());
        String letter = null;
        if (newIndex >= 0 && newIndex < letters.size()) {
            letter = letters.get(newIndex);
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isTouchDown = true;
                selectLetter(newIndex, letter);
                break;
            case MotionEvent.ACTION_MOVE:
                selectLetter(newIndex, letter);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouchDown = false;
                selectedIndex = -1;
                invalidate();
                if (overlay != null) {
                    overlay.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
        // Returns true for every event without calling super, so this view keeps the whole
        // gesture, and onTouchEvent or an OnTouchListener is not run through dispatch.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Acts only when the slot differs from the highlighted one and a listener is set, so moving
     * within one slot fires once. Without a listener, neither the highlight nor the overlay
     * changes.
     */
    private void selectLetter(int index, String letter) {
        if (letter == null) return;

        if (selectedIndex != index) {
            if (listener != null) {
                if (index >= 0 && index < letters.size()) {
                    if (UP_ARROW.equals(letter))
                        listener.onArrowSelected();
                    else
                        listener.onLetterSelected(letter);
                    selectedIndex = index;
                    invalidate();
                    if (overlay != null) {
                        overlay.setVisibility(View.VISIBLE);
                        overlay.setText(letter);
                    }
                }
            }
        }
    }
}
