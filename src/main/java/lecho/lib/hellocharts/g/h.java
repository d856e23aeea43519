package lecho.lib.hellocharts.g;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import android.util.SparseIntArray;

import lecho.lib.hellocharts.h.b_2;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SelectedValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.c_2;

/**
 * Renders column chart, draws columns, handles touch interaction and label drawing if enabled.
 */
public class h extends a_2 {
    private static final int MODE_DRAW = 0;
    private static final int MODE_SELECT = 1;
    private static final int MODE_HIGHLIGHT = 2;
    private static final int MODE_DRAW_HIGHLIGHT = 3;
    /**
     * Same value as MODE_SELECT, so only one of the two can be a case label; processColumn treats
     * 1 as a check that leaves selectedValue unchanged.
     */
    private static final int MODE_CHECK = 1;
    private static final int MODE_TOUCH = 4;
    private Paint paint = new Paint();
    private RectF columnRect = new RectF();
    private RectF tempRect = new RectF();
    private PointF touchPoint = new PointF();
    private Viewport maxViewport = new Viewport();
    private lecho.lib.hellocharts.f.b_2 dataProvider;
    private float columnWidth;
    private int columnInset;
    private float baseValue;
    private SelectedValue selectedValue = new SelectedValue();

    public h(Context context, c_2 chart, lecho.lib.hellocharts.f.b_2 dataProvider) {
        super(context, chart);
        this.dataProvider = dataProvider;
        columnInset = b_2.a(i, 1);
        n_3 = b_2.a(i, 10);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.SQUARE);
    }

    @Override
    public void i() {
        // Do nothing
    }

    @Override
    public void b() {
        super.b();
        ColumnChartData data = dataProvider.getColumnChartData();
        // Width and base value are read before j() because computeViewport uses baseValue.
        columnWidth = data.o();
        baseValue = data.p();
        j();
    }

    @Override
    public void j() {
        if (h) {
            computeViewport();
            c.b(maxViewport);
            c.d().b = maxViewport.b;
            c.a(c.d());
        }
    }

    @Override
    public void a(Canvas canvas) {
        // Columns are drawn first so the highlighted column and the selected value's label are
        // painted over them.
        drawColumns(canvas);

        if (c()) {
            drawSelectedColumn(canvas);
        }

        if (selectedValue.b()) {
            drawSelectedValue(canvas);
        }
    }

    @Override
    public boolean a(float x, float y) {
        k.a();
        // Touch mode stores a hit in selectedValue and clears it when nothing is hit; this always
        // returns true.
        checkTouch(x, y, MODE_TOUCH);
        return true;
    }

    @Override
    public void b(Canvas canvas) {
        // Do nothing
    }

    @Override
    public boolean b(float x, float y) {
        k.a();
        // Check mode passes a hit to k without changing selectedValue.
        checkTouch(x, y, MODE_CHECK);
        return c();
    }

    private void computeViewport() {
        ColumnChartData data = dataProvider.getColumnChartData();

        // Each column sits on its integer index with half a unit either side, so 3 columns span
        // -0.5 to 2.5. Both vertical bounds start at baseValue, so with no columns everything
        // collapses to -0.5 at baseValue.
        maxViewport.a(-0.5f, baseValue, data.m().size() - 0.5f, baseValue);
        updateBounds(data);
    }

    private void updateBounds(ColumnChartData data) {
        // b only rises for values at or above baseValue, and d only falls for values below it;
        // single values are compared, not stacked sums.
        for (Column column : data.m()) {
            for (SubcolumnValue value : column.b()) {
                if (value.b() >= baseValue && value.b() > maxViewport.b) {
                    maxViewport.b = value.b();
                }
                if (value.b() < baseValue && value.b() < maxViewport.d) {
                    maxViewport.d = value.b();
                }
            }
        }
    }

    private void drawColumns(Canvas canvas) {
        ColumnChartData data = dataProvider.getColumnChartData();

        float columnWidthPx = computeColumnWidth();
        int valueIndex = 0;
        for (Column column : data.m()) {
            processColumn(canvas, column, columnWidthPx, valueIndex, MODE_DRAW);
            valueIndex++;
        }
    }

    private void drawSelectedColumn(Canvas canvas) {
        ColumnChartData data = dataProvider.getColumnChartData();

        float columnWidthPx = computeColumnWidth();
        processColumn(canvas, data.m().get(k.c()), columnWidthPx, k.c(), MODE_HIGHLIGHT);
    }

    private void drawSelectedValue(Canvas canvas) {

        ColumnChartData data = dataProvider.getColumnChartData();
        float columnWidthPx = computeColumnWidth();

        Column column = data.m().get(selectedValue.c());
        SubcolumnValue value = column.b().get(selectedValue.d());
        float rawX = c.a(selectedValue.c());
        float subcolumnRawWidth = columnWidthPx / 2;
        // start is baseValue on both branches, so this rect runs from the base to the value itself
        // rather than from its stacked position.
        float start = baseValue;
        if (value.b() >= baseValue)
            start = baseValue;
        else
            start = baseValue;

        setColumnRect(value, rawX - subcolumnRawWidth, rawX + subcolumnRawWidth, c.b(start),
                c.b(value.b()));
        drawLabel2(canvas, column, value);
    }

    /**
     * Hit-tests all subcolumns at the given point in the given mode; in {@link #MODE_TOUCH} the selected value is
     * cleared when nothing was hit.
     */
    private void checkTouch(float x, float y, int action) {
        touchPoint.x = x;
        touchPoint.y = y;

        ColumnChartData data = dataProvider.getColumnChartData();

        int valueIndex = 0;
        boolean hasBeenTouched = false;

        float valuePixelWidth = computeColumnWidth();
        for (Column column : data.m()) {
            // processColumn is evaluated first so every column is still visited after a hit; in
            // MODE_TOUCH a later hit replaces an earlier selection.
            hasBeenTouched = processColumn(null, column, valuePixelWidth, valueIndex, action) || hasBeenTouched;
            valueIndex++;
        }

        if (!hasBeenTouched && MODE_TOUCH == action) {
            Log.e("kfxchart", "checkedValue.clear");
            selectedValue.a();
        }
    }

    private boolean processColumn(Canvas canvas, Column column, float columnWidthPx, int columnIndex, int mode) {
        float rawX = c.a(columnIndex);
        float subcolumnRawWidth = columnWidthPx / 2;

        boolean hasBeenTouched = false;
        // Running sums of the values above and below the base value.
        float mLastStart = baseValue;
        float mLastEnd = baseValue;

        for (int i = 0; i < column.b().size(); i++) {
            SubcolumnValue value = column.b().get(i);
            paint.setColor(value.d());

            float nextStart;
            float nextEnd;
            if (value.b() >= baseValue) {
                // With baseValue 0 and values 3 then 2, the second subcolumn starts at 3 and the
                // upper sum becomes 5.
                nextStart = mLastStart + value.b();
                nextEnd = mLastEnd;
            } else {
                nextEnd = mLastEnd + value.b();
                nextStart = mLastStart;
                // Negative values start from the sum below the base value.
                mLastStart = mLastEnd;
            }

            setColumnRect(value, rawX - subcolumnRawWidth, rawX + subcolumnRawWidth, c.b(mLastStart), c.b(value.b()));

            // canvas is null in MODE_TOUCH and MODE_CHECK; only the drawing modes use it.
            switch (mode) {
                case MODE_DRAW:
                    drawColumnBackground(canvas);
                    break;
                case MODE_HIGHLIGHT:
                    drawHighlightedSubcolumn(canvas, value, i);
                    break;
                case MODE_DRAW_HIGHLIGHT:
                    drawHighlightedSubcolumn(canvas, value, i);
                    break;
                case MODE_TOUCH:
                    if (checkTouchedValue(columnIndex, i, true, false))
                        hasBeenTouched = true;
                    break;
                case MODE_CHECK:
                    if (checkTouchedValue(columnIndex, i, false, true))
                        hasBeenTouched = true;
                    break;
                default:
                    throw new IllegalStateException("Cannot process column in mode: " + mode);
            }
            // Sums advance only after the rect is used; for a value below the base this also
            // restores mLastStart, which was borrowed above.
            mLastEnd = nextEnd;
            mLastStart = nextStart;
        }
        return hasBeenTouched;
    }

    private void drawColumnBackground(Canvas canvas) {
        tempRect.left = columnRect.left;
        tempRect.top = columnRect.top;
        tempRect.right = columnRect.right;
        // Bottom is always the baseValue pixel, not columnRect.bottom, so later subcolumns paint
        // over overlapping parts of earlier ones.
        tempRect.bottom = c.b(baseValue);
        canvas.drawRect(tempRect, paint);
    }

    private void drawHighlightedSubcolumn(Canvas canvas, SubcolumnValue subcolumnValue, int subcolumnIndex) {
        // Only the subcolumn whose index matches k.d() is repainted.
        if (k.d() == subcolumnIndex) {
            paint.setColor(subcolumnValue.e());
            tempRect.left = columnRect.left;
            tempRect.top = columnRect.top;
            tempRect.right = columnRect.right;
            tempRect.bottom = c.b(baseValue);
            canvas.drawRect(tempRect, paint);
        }
    }

    private Path labelPath = new Path();
    private SparseIntArray lineBreaks = new SparseIntArray();

    private void drawLabel2(Canvas canvas, Column column, SubcolumnValue value) {
        // indexOf matches by equals, so a repeated column or value resolves to its first position,
        // and only that position can be labelled.
        int _firstIndex = dataProvider.getColumnChartData().m().indexOf(column);
        int _secondIndex = column.b().indexOf(value);
        if (selectedValue.c() != _firstIndex || selectedValue.d() != _secondIndex)
            return;
        Log.e("kfxchart", "highlightSubcolumn( FirstIndex = " + _firstIndex + ", SecondIndex = " + _secondIndex + ")");
        Log.e("kfxchart", "drawLabel( FirstIndex = " + selectedValue.c() + ", SecondIndex = " + selectedValue.d() + ")");

        // A label is drawn only when column.c() or column.d() is set.
        if (!(column.c() || column.d()))
            return;
        drawLabelText(canvas, column, value, m);
    }

    private boolean checkTouchedValue(int columnIndex, int subcolumnIndex, boolean selectValue, boolean markTouched) {
        boolean hasBeenTouched = false;

        // Very flat columns are hit anywhere within their horizontal extent.
        if (Math.abs(columnRect.top - columnRect.bottom) < b_2.a(i, 20)) {
            if (touchPoint.x >= columnRect.left && touchPoint.x <= columnRect.right) {
                hasBeenTouched = true;
            }
        } else {
            hasBeenTouched = columnRect.contains(touchPoint.x, touchPoint.y);
        }

        if (hasBeenTouched) {
            if (markTouched) {
                k.a(columnIndex, subcolumnIndex, SelectedValue.SelectedValueType.COLUMN);
            }
            if (selectValue) {
                Log.e("kfxchart", "checkedValue.set( columnIndex = " + columnIndex + ", valueIndex = " + subcolumnIndex + ")");
                selectedValue.a(columnIndex, 0, SelectedValue.SelectedValueType.COLUMN);
            }
        }
        return hasBeenTouched;
    }

    private float computeColumnWidth() {
        // Scales columnWidth by c.b().width() / c.f().c(), e.g. 0.6 * 600 / 6 = 60 px, with a 2 px
        // floor. A zero divisor yields Infinity or NaN, and the floor check lets both through.
        float computed = (columnWidth * c.b().width() / c.f().c());
        return computed < 2 ? 2 : computed;
    }

    private void setColumnRect(SubcolumnValue subcolumnValue, float left, float right, float lastY, float rawY) {
        columnRect.left = left;
        columnRect.right = right;
        if (subcolumnValue.b() >= baseValue) {
            columnRect.top = rawY;//top小，说明在顶部//columnRect.top：屏幕坐标
            // The inset leaves columnInset between stacked pieces; screen y grows downward, so the
            // base side is moved toward the value in both branches.
            columnRect.bottom = lastY - columnInset;
        } else {
            columnRect.bottom = rawY;//bottom大，说明在底部
            columnRect.top = lastY + columnInset;
        }
    }

    private void drawLabelText(Canvas canvas, Column column, SubcolumnValue value, float offset) {
        if (column.e().a(l, value) == 0) {
            // no label to draw
            return;
        }

        char[] labelChars = value.g();

        int start = 0;
        float labelWidth = 0;
        lineBreaks.clear();
        int lines = 1;
        for (int i = 0; i < labelChars.length; ++i) {
            if (labelChars[i] == '\n') {
                lines += 1;
                float width = d.measureText(labelChars, start, i - start);
                labelWidth = Math.max(width, labelWidth);
                // lineBreaks maps each line number to the index just past its last char: the
                // newline position, or the array length for the last line.
                lineBreaks.put(lines - 2, i);
                start = i;
                i += 1;
            }
        }
        lineBreaks.put(lines - 1, labelChars.length);

        int lineSpacing = b_2.a(i, 9);
        // One ascent per line plus spacing between lines: an ascent magnitude of 30, 2 lines and a
        // spacing of 27 give 87.
        int labelHeight = (Math.abs(g.ascent)) * lines + (lines - 1) * lineSpacing;

        float valueWidth = tempRect.right - tempRect.left;
        f.left = columnRect.centerX() - valueWidth / 2;

        // n_3 pads the text on both sides.
        f.right = f.left + labelWidth + n_3 * 2;

        float triangleSize = b_2.a(i, 5);
        float differentY = triangleSize + offset;
        // Labels for values at or above the base go over the column top and flip below it if they
        // would cross c.b().top; labels for values below the base mirror this against
        // c.b().bottom.
        if (value.b() >= baseValue) {
            f.bottom = columnRect.top - differentY;
            f.top = f.bottom - labelHeight - n_3 * 2;
            if (f.top < c.b().top) {
                f.top = columnRect.top + differentY;
                f.bottom = f.top + labelHeight + n_3 * 2;
            }
        } else {
            f.bottom = columnRect.bottom + differentY + labelHeight + n_3 * 2;
            if (f.bottom > c.b().bottom) {
                f.top = columnRect.bottom - differentY - labelHeight - n_3 * 2;
                f.bottom = columnRect.bottom - differentY;
            } else {
                f.top = columnRect.bottom + differentY;
            }
        }

        float left, top;
        // With o set, the text is inset by n_3 inside a rounded background; otherwise it starts at
        // f's corner.
        if (o) {
            e.setColor(value.h());
            float sepValue = b_2.a(i, 5);
            canvas.drawRoundRect(f, sepValue, sepValue, e);
            left = f.left + n_3;
            top = f.top + n_3;
        } else {
            left = f.left;
            top = f.top;
        }

        float baseline = 0;
        start = 0;
        for (int i = 0; i < lines; ++i) {
            int end = lineBreaks.get(i);
            baseline = top + Math.abs(g.ascent);

            canvas.drawText(labelChars, start, end - start, left, baseline, d);
            // Lines advance by ascent plus lineSpacing, and start skips the newline at end.
            top = baseline + lineSpacing;
            start = end + 1;
        }

        labelPath.reset();
        // The pointer always hangs below f.bottom, whichever side of the column the box was placed
        // on.
        labelPath.moveTo(columnRect.centerX(), f.bottom + triangleSize);
        labelPath.lineTo(columnRect.centerX() - triangleSize / 2, f.bottom);
        labelPath.lineTo(columnRect.centerX() + triangleSize / 2, f.bottom);//三角形顶部的标记
        labelPath.close();
        canvas.drawPath(labelPath, e);
    }


}
