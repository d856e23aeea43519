/*
 * Renders a column chart, where each subcolumn is a bar from the base value to its own value,
 * highlights the touched column, and draws a pointer label for one selected subcolumn. Data
 * changes reset the selection and recompute the viewport. draw then paints every column, then the
 * highlighted subcolumn of the column named by the inherited selection when isTouched() holds,
 * then the label of this class's own selection. The two selections coexist because the private
 * selectedValue field hides the inherited one, which is reached as super.selectedValue. Hit tests
 * follow the drawing path: processColumn lays each subcolumn out into columnRect and then tests it
 * instead of painting.
 */
package lecho.lib.hellocharts.g;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import android.util.SparseIntArray;

import java.util.Arrays;

import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SelectedValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.renderer.AbstractChartRenderer;
import lecho.lib.hellocharts.view.Chart;

/**
 * Renders column chart, draws columns, handles touch interaction and label drawing if enabled.
 */
public class h extends AbstractChartRenderer {
    /**
     * Modes passed to processColumn to choose what each laid-out subcolumn rectangle is used for;
     * MODE_SELECT and MODE_CHECK share the value 1, so the switch handles either as a check.
     */
    private static final int MODE_DRAW = 0;
    private static final int MODE_SELECT = 1;
    private static final int MODE_HIGHLIGHT = 2;
    private static final int MODE_DRAW_HIGHLIGHT = 3;
    private static final int MODE_CHECK = 1;
    private static final int MODE_TOUCH = 4;
    /**
     * Scratch objects reused on every pass: columnRect holds the last subcolumn laid out by
     * setColumnRect, and tempRect holds the last bar painted, whose width drawLabelText later
     * reads.
     */
    private Paint paint = new Paint();
    private RectF columnRect = new RectF();
    private RectF tempRect = new RectF();
    /**
     * Set at the start of each hit test and read by checkTouchedValue.
     */
    private PointF touchPoint = new PointF();
    private Viewport maxViewport = new Viewport();
    private lecho.lib.hellocharts.provider.ColumnChartDataProvider dataProvider;
    /**
     * Holds the data's fill ratio, a width in viewport x units rather than pixels.
     */
    private float columnWidth;
    /**
     * Gap of 1 dp kept between a bar's end and the base line.
     */
    private int columnInset;
    private float baseValue;
    /**
     * Selection whose label is drawn; it hides the inherited field of the same name.
     */
    private SelectedValue selectedValue = new SelectedValue();

    public h(Context context, Chart chart, lecho.lib.hellocharts.provider.ColumnChartDataProvider dataProvider) {
        super(context, chart);
        this.dataProvider = dataProvider;
        // labelMargin is inherited and pads the text inside the label box.
        columnInset = ChartUtils.dp2px(density, 1);
        labelMargin = ChartUtils.dp2px(density, 10);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.SQUARE);
    }

    @Override
    public void onChartSizeChanged() {
        // Do nothing
    }

    @Override
    public void onChartDataChanged() {
        super.onChartDataChanged();
        ColumnChartData data = dataProvider.getColumnChartData();
        // Width and base value are read before onChartViewportChanged() because computeViewport uses baseValue.
        columnWidth = data.getFillRatio();
        baseValue = data.getBaseValue();
        selectedValue.clear();
        onChartViewportChanged();
    }

    @Override
    public void onChartViewportChanged() {
        // With viewport calculation disabled, the viewport set elsewhere is left as it is.
        if (isViewportCalculationEnabled) {
            computeViewport();
            computator.setMaxViewport(maxViewport);
            // Only the top of the current viewport follows the new maximum; its left, right and
            // bottom are kept when it is reapplied.
            computator.getCurrentViewport().top = maxViewport.top;
            computator.setCurrentViewport(computator.getCurrentViewport());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        drawColumns(canvas);

        if (isTouched()) {
            // Uses the inherited selection's column index, which must be valid for the current
            // data.
            drawSelectedColumn(canvas);
        }

        if (selectedValue.isSet()) {
            drawSelectedValue(canvas);
        }
    }

    @Override
    public boolean checkTouch(float x, float y) {
        super.selectedValue.clear();
        checkTouch(x, y, MODE_TOUCH);
        // Reports the touch as handled whether or not a subcolumn was hit.
        return true;
    }

    @Override
    public void drawUnclipped(Canvas canvas) {
        // Do nothing
    }

    public boolean checkTouchMarked(float x, float y) {
        super.selectedValue.clear();
        // Check mode passes a hit to the inherited selectedValue without changing selectedValue.
        checkTouch(x, y, MODE_CHECK);
        return isTouched();
    }

    private void computeViewport() {
        ColumnChartData data = dataProvider.getColumnChartData();

        // Viewport.set takes left, top, right and bottom: with 3 columns x spans -0.5 to 2.5, so
        // each column index sits at a whole number, and top and bottom both start at baseValue so
        // updateBounds can only widen them.
        maxViewport.set(-0.5f, baseValue, data.getColumns().size() - 0.5f, baseValue);
        updateBounds(data);
    }

    private void updateBounds(ColumnChartData data) {
        // top only rises for values at or above baseValue, and bottom only falls for values below it;
        // single values are compared, not stacked sums.
        for (Column column : data.getColumns()) {
            for (SubcolumnValue value : column.getValues()) {
                // With baseValue 0 and values 4, -2 and 1, top ends at 4 and bottom at -2.
                if (value.getValue() >= baseValue && value.getValue() > maxViewport.top) {
                    maxViewport.top = value.getValue();
                }
                if (value.getValue() < baseValue && value.getValue() < maxViewport.bottom) {
                    maxViewport.bottom = value.getValue();
                }
            }
        }
    }

    private void drawColumns(Canvas canvas) {
        ColumnChartData data = dataProvider.getColumnChartData();

        // The pixel width is computed once per pass and shared by every column.
        float columnWidthPx = computeColumnWidth();
        int valueIndex = 0;
        for (Column column : data.getColumns()) {
            // valueIndex is the column's position in the list and becomes its x coordinate for
            // computeRawX.
            processColumn(canvas, column, columnWidthPx, valueIndex, MODE_DRAW);
            valueIndex++;
        }
    }

    private void drawSelectedColumn(Canvas canvas) {
        ColumnChartData data = dataProvider.getColumnChartData();

        float columnWidthPx = computeColumnWidth();
        processColumn(canvas, data.getColumns().get(super.selectedValue.getFirstIndex()), columnWidthPx, super.selectedValue.getFirstIndex(), MODE_HIGHLIGHT);
    }

    private void drawSelectedValue(Canvas canvas) {

        ColumnChartData data = dataProvider.getColumnChartData();
        float columnWidthPx = computeColumnWidth();

        Column column = data.getColumns().get(selectedValue.getFirstIndex());
        SubcolumnValue value = column.getValues().get(selectedValue.getSecondIndex());
        float rawX = computator.computeRawX(selectedValue.getFirstIndex());
        float subcolumnRawWidth = columnWidthPx / 2;
        float start = baseValue;
        if (value.getValue() >= baseValue)
            start = baseValue;
        else
            start = baseValue;

        // The bar is laid out again because columnRect may still hold another subcolumn from the
        // last pass.
        setColumnRect(value, rawX - subcolumnRawWidth, rawX + subcolumnRawWidth, computator.computeRawY(start),
                computator.computeRawY(value.getValue()));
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
        for (Column column : data.getColumns()) {
            // processColumn is called before the OR so every column is still tested after a hit.
            hasBeenTouched = processColumn(null, column, valuePixelWidth, valueIndex, action) || hasBeenTouched;
            valueIndex++;
        }

        // Only touch mode clears the own selection on a miss; check mode leaves it as it was.
        if (!hasBeenTouched && MODE_TOUCH == action) {
            Log.e("kfxchart", "checkedValue.clear");
            selectedValue.clear();
        }
    }

    private boolean processColumn(Canvas canvas, Column column, float columnWidthPx, int columnIndex, int mode) {
        // The column's centre is its index mapped to pixels, and the bar spans half the pixel
        // width on each side.
        float rawX = computator.computeRawX(columnIndex);
        float subcolumnRawWidth = columnWidthPx / 2;

        boolean hasBeenTouched = false;
        // Running sums of the values above and below the base value.
        float mLastStart = baseValue;
        float mLastEnd = baseValue;

        for (int i = 0; i < column.getValues().size(); i++) {
            SubcolumnValue value = column.getValues().get(i);
            // Set before the switch so a plain draw uses the subcolumn's colour; highlighting
            // overrides it with the darker shade.
            paint.setColor(value.getColor());

            float nextStart;
            float nextEnd;
            if (value.getValue() >= baseValue) {
                // With baseValue 0 and values 3 then 2, the upper sum becomes 5.
                nextStart = mLastStart + value.getValue();
                nextEnd = mLastEnd;
            } else {
                nextEnd = mLastEnd + value.getValue();
                nextStart = mLastStart;
                // Negative values start from the sum below the base value.
                mLastStart = mLastEnd;
            }

            // Each rectangle runs from the base value to the subcolumn's own value, so subcolumns
            // of one column share their x range and later ones paint over earlier ones.
            setColumnRect(value, rawX - subcolumnRawWidth, rawX + subcolumnRawWidth, computator.computeRawY(baseValue), computator.computeRawY(value.getValue()));

            // canvas is null in the touch and check modes, so only the draw modes paint.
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
                    // Touch mode writes the own selection; check mode below writes the inherited
                    // one.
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
            mLastEnd = nextEnd;
            mLastStart = nextStart;
        }
        return hasBeenTouched;
    }

    private void drawColumnBackground(Canvas canvas) {
        // Copies columnRect's left, top and right, but puts the bottom on the base line's raw y,
        // without the columnInset gap.
        tempRect.left = columnRect.left;
        tempRect.top = columnRect.top;
        tempRect.right = columnRect.right;
        tempRect.bottom = computator.computeRawY(baseValue);
        canvas.drawRect(tempRect, paint);
    }

    private void drawHighlightedSubcolumn(Canvas canvas, SubcolumnValue subcolumnValue, int subcolumnIndex) {
        // Only the subcolumn whose index matches super.selectedValue.getSecondIndex() is repainted.
        if (super.selectedValue.getSecondIndex() == subcolumnIndex) {
            // The darker shade of the subcolumn's colour marks the highlight.
            paint.setColor(subcolumnValue.getDarkenColor());
            tempRect.left = columnRect.left;
            tempRect.top = columnRect.top;
            tempRect.right = columnRect.right;
            tempRect.bottom = computator.computeRawY(baseValue);
            canvas.drawRect(tempRect, paint);
        }
    }

    private Path labelPath = new Path();
    /**
     * Maps each label line index to the exclusive end index of that line within the label's chars.
     */
    private SparseIntArray lineBreaks = new SparseIntArray();

    private void drawLabel2(Canvas canvas, Column column, SubcolumnValue value) {
        // indexOf finds positions by equals; the label is drawn only when these positions match
        // the own selection's two indices.
        int _firstIndex = dataProvider.getColumnChartData().getColumns().indexOf(column);
        int _secondIndex = column.getValues().indexOf(value);
        if (selectedValue.getFirstIndex() != _firstIndex || selectedValue.getSecondIndex() != _secondIndex)
            return;
        Log.e("kfxchart", "highlightSubcolumn( FirstIndex = " + _firstIndex + ", SecondIndex = " + _secondIndex + ")");
        Log.e("kfxchart", "drawLabel( FirstIndex = " + selectedValue.getFirstIndex() + ", SecondIndex = " + selectedValue.getSecondIndex() + ")");

        // A label is drawn only when column.hasLabels() or column.hasLabelsOnlyForSelected() is set.
        if (!(column.hasLabels() || column.hasLabelsOnlyForSelected()))
            return;
        drawLabelText(canvas, column, value, labelOffset);
    }

    /**
     * selectValue writes the own selection and markTouched the inherited one, and a hit sets
     * whichever is asked for. All subcolumns of one column share left and right, so when several
     * are hit, the last subcolumn index tested replaces the earlier ones.
     */
    private boolean checkTouchedValue(int columnIndex, int subcolumnIndex, boolean selectValue, boolean markTouched) {
        boolean hasBeenTouched = false;

        // Very flat columns are hit anywhere within their horizontal extent.
        if (Math.abs(columnRect.top - columnRect.bottom) < ChartUtils.dp2px(density, 20)) {
            if (touchPoint.x >= columnRect.left && touchPoint.x <= columnRect.right) {
                hasBeenTouched = true;
            }
        } else {
            // Taller bars are hit only when the point lies inside the rectangle itself.
            hasBeenTouched = columnRect.contains(touchPoint.x, touchPoint.y);
        }

        if (hasBeenTouched) {
            if (markTouched) {
                super.selectedValue.set(columnIndex, subcolumnIndex, SelectedValue.SelectedValueType.COLUMN);
            }
            if (selectValue) {
                Log.e("kfxchart", "checkedValue.set( columnIndex = " + columnIndex + ", valueIndex = " + subcolumnIndex + ")");
                selectedValue.set(columnIndex, subcolumnIndex, SelectedValue.SelectedValueType.COLUMN);
            }
        }
        return hasBeenTouched;
    }

    private float computeColumnWidth() {
        // Scales columnWidth by computator.getContentRectMinusAllMargins().width() / computator.getVisibleViewport().width(), e.g. 0.6 * 600 / 6 = 60 px, with a 2 px
        // floor. A zero divisor yields Infinity or NaN, and the floor check lets both through.
        float computed = (columnWidth * computator.getContentRectMinusAllMargins().width() / computator.getVisibleViewport().width());
        return computed < 2 ? 2 : computed;
    }

    private void setColumnRect(SubcolumnValue subcolumnValue, float left, float right, float lastY, float rawY) {
        columnRect.left = left;
        columnRect.right = right;
        // Screen y grows downward. At or above the base, the bar's top is the value's y and its
        // bottom stops columnInset above the base line; below the base, its top starts columnInset
        // below the base line.
        if (subcolumnValue.getValue() >= baseValue) {
            columnRect.top = rawY;//top小，说明在顶部//columnRect.top：屏幕坐标
            columnRect.bottom = lastY - columnInset;
        } else {
            columnRect.bottom = rawY;//bottom大，说明在底部
            columnRect.top = lastY + columnInset;
        }
    }

    private void drawLabelText(Canvas canvas, Column column, SubcolumnValue value, float offset) {
        // The formatter writes characters at the end of labelBuffer and returns their count, where
        // zero means there is no text.
        int numChars = column.getFormatter().formatChartValue(labelBuffer, value);
        if (numChars == 0) {
            // no label to draw
            return;
        }

        // A label set on the value replaces the formatted text; otherwise the last numChars of the
        // buffer are copied out.
        char[] labelChars = value.getLabelAsChars();
        if (labelChars == null) {
            labelChars = Arrays.copyOfRange(labelBuffer, labelBuffer.length - numChars, labelBuffer.length);
        }

        int start = 0;
        float labelWidth = 0;
        lineBreaks.clear();
        int lines = 1;
        // Each newline ends a line. For the text ab, newline, cd, the first line is measured over
        // ab, lineBreaks gets 0 mapped to 2, and start moves to 3.
        for (int i = 0; i < labelChars.length; ++i) {
            if (labelChars[i] == '\n') {
                lines += 1;
                float width = labelPaint.measureText(labelChars, start, i - start);
                labelWidth = Math.max(width, labelWidth);
                lineBreaks.put(lines - 2, i);
                start = i + 1;
            }
        }
        // The text after the last newline is measured too, and the array length closes the final
        // line, giving 1 mapped to 5 in that example.
        labelWidth = Math.max(labelPaint.measureText(labelChars, start, labelChars.length - start), labelWidth);
        lineBreaks.put(lines - 1, labelChars.length);

        int lineSpacing = ChartUtils.dp2px(density, 9);
        // One ascent per line plus spacing between lines: an ascent of 20 with two lines and 18 px
        // spacing gives 58.
        int labelHeight = (Math.abs(fontMetrics.ascent)) * lines + (lines - 1) * lineSpacing;

        // tempRect was last set by a bar painted in draw, so its width is the column pixel width
        // and the box starts at the column's left edge.
        float valueWidth = tempRect.right - tempRect.left;
        labelBackgroundRect.left = columnRect.centerX() - valueWidth / 2;

        // labelMargin pads the text on both sides.
        labelBackgroundRect.right = labelBackgroundRect.left + labelWidth + labelMargin * 2;

        float triangleSize = ChartUtils.dp2px(density, 5);
        // The gap between bar and box leaves room for the pointer triangle plus the caller's
        // offset.
        float differentY = triangleSize + offset;
        // Labels for values at or above the base go over the column top and flip below it if they
        // would cross computator.getContentRectMinusAllMargins().top; labels for values below the base mirror this against
        // computator.getContentRectMinusAllMargins().bottom.
        if (value.getValue() >= baseValue) {
            labelBackgroundRect.bottom = columnRect.top - differentY;
            labelBackgroundRect.top = labelBackgroundRect.bottom - labelHeight - labelMargin * 2;
            if (labelBackgroundRect.top < computator.getContentRectMinusAllMargins().top) {
                labelBackgroundRect.top = columnRect.top + differentY;
                labelBackgroundRect.bottom = labelBackgroundRect.top + labelHeight + labelMargin * 2;
            }
        } else {
            // Below the base, the box is first tried under the bar's bottom and moves above it if
            // its bottom would pass the content area.
            labelBackgroundRect.bottom = columnRect.bottom + differentY + labelHeight + labelMargin * 2;
            if (labelBackgroundRect.bottom > computator.getContentRectMinusAllMargins().bottom) {
                labelBackgroundRect.top = columnRect.bottom - differentY - labelHeight - labelMargin * 2;
                labelBackgroundRect.bottom = columnRect.bottom - differentY;
            } else {
                labelBackgroundRect.top = columnRect.bottom + differentY;
            }
        }

        float left, top;
        // With isValueLabelBackgroundEnabled set, the text is inset by labelMargin inside a rounded background; otherwise it starts at
        // labelBackgroundRect's corner.
        if (isValueLabelBackgroundEnabled) {
            // The background takes the value's darker shade, and the pointer drawn afterwards
            // reuses this paint.
            labelBackgroundPaint.setColor(value.getDarkenColor());
            float sepValue = ChartUtils.dp2px(density, 5);
            canvas.drawRoundRect(labelBackgroundRect, sepValue, sepValue, labelBackgroundPaint);
            left = labelBackgroundRect.left + labelMargin;
            top = labelBackgroundRect.top + labelMargin;
        } else {
            left = labelBackgroundRect.left;
            top = labelBackgroundRect.top;
        }

        float baseline = 0;
        start = 0;
        for (int i = 0; i < lines; ++i) {
            int end = lineBreaks.get(i);
            // Each baseline sits one ascent below the line's top, and the next line's top is
            // lineSpacing below that baseline.
            baseline = top + Math.abs(fontMetrics.ascent);

            canvas.drawText(labelChars, start, end - start, left, baseline, labelPaint);
            top = baseline + lineSpacing;
            // Skips the newline that ended this line.
            start = end + 1;
        }

        labelPath.reset();
        // The pointer always hangs below labelBackgroundRect.bottom, whichever side of the column the box was placed
        // on.
        labelPath.moveTo(columnRect.centerX(), labelBackgroundRect.bottom + triangleSize);
        labelPath.lineTo(columnRect.centerX() - triangleSize / 2, labelBackgroundRect.bottom);
        labelPath.lineTo(columnRect.centerX() + triangleSize / 2, labelBackgroundRect.bottom);//三角形顶部的标记
        labelPath.close();
        canvas.drawPath(labelPath, labelBackgroundPaint);
    }


}
