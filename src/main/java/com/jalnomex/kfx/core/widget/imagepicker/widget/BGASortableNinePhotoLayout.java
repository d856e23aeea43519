/*
 * Keeps a list of photo paths or URLs and rebuilds every child from it on each change. It adds one
 * square ImageView per photo for the first nine, then a "+" cell if the grid is editable and room
 * remains. Child index equals photo index, so a cell's click opens the preview at that photo, and
 * layout places child i in column i % 3 and row i / 3. The cell size comes from the width left
 * after padding and the two gaps, and the height grows with the number of rows.
 */
package com.jalnomex.kfx.core.widget.imagepicker.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jalnomex.kfx.core.util.ImageSelector;
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to nine photos (paths or URLs) in a grid of three square cells a row; a tap opens the photo
 * preview at the tapped photo. When editable, a last "+" cell opens the gallery for more photos,
 * which the host hands back through {@link #addMoreData}.
 */
public class BGASortableNinePhotoLayout extends ViewGroup {

    private static final int COLUMNS = 3;
    private static final int MAX_COUNT = 9;

    /**
     * Can hold more than nine entries through addMoreData, but only the first nine are drawn.
     */
    private final ArrayList<String> data = new ArrayList<>();
    private final int spacing;
    private boolean editable;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = AutoLayoutUtils.scaleSize(10);
    }

    /** The photos shown (at most nine are shown). */
    public void setData(List<String> photos) {
        data.clear();
        if (photos != null) {
            data.addAll(photos);
        }
        removeAllViews();
        for (int i = 0; i < Math.min(MAX_COUNT, data.size()); i++) {
            final int position = i;
            ImageView cell = new ImageView(getContext());
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.setBackgroundColor(0xFFEEEEEE);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPreview(position);
                }
            });
            addView(cell);
            Glide.with(getContext()).load(data.get(i)).centerCrop().into(cell);
        }
        // The gallery request needs a FragmentActivity, so in any other context no "+" cell
        // appears even when editable.
        if (editable && data.size() < MAX_COUNT && getContext() instanceof FragmentActivity) {
            TextView plus = new TextView(getContext());
            plus.setText("+");
            plus.setTextSize(32);
            plus.setGravity(Gravity.CENTER);
            plus.setBackgroundColor(0xFFEEEEEE);
            plus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The room left is read at click time; for example, five photos allow four
                    // more.
                    ImageSelector.requestGalleryPermission((FragmentActivity) getContext(), MAX_COUNT - data.size());
                }
            });
            addView(plus);
        }
    }

    /** Adds the photos after those shown. */
    public void addMoreData(List<String> photos) {
        // A new list is needed because setData clears data before it copies from its argument.
        ArrayList<String> all = new ArrayList<>(data);
        if (photos != null) {
            all.addAll(photos);
        }
        setData(all);
    }

    public boolean isEditable() {
        return editable;
    }

    /** Whether the "+" cell for adding photos shows. */
    public void setEditable(boolean editable) {
        this.editable = editable;
        // Passing data itself would empty it, since clear() runs first and addAll then copies
        // nothing. The copy survives the clear.
        setData(new ArrayList<>(data));
    }

    /**
     * This is the live list, and changing it does not rebuild the cells.
     */
    public ArrayList<String> getData() {
        return data;
    }

    private void openPreview(int position) {
        Bundle extras = new Bundle();
        // Sends the full list, including entries past nine, as a copy, so later edits to data
        // don't change the preview's arguments.
        extras.putStringArrayList("EXTRA_PREVIEW_IMAGES", new ArrayList<>(data));
        extras.putInt("EXTRA_CURRENT_POSITION", position);
        ARouter.getInstance().build("/imagepicker/image_preview").with(extras).navigation(getContext());
    }

    private int cellSize(int width) {
        int inner = width - getPaddingLeft() - getPaddingRight();
        // Worked example: width 1080, no padding and spacing 10 give (1080 − 20) / 3 = 353. The
        // clamp keeps the size at zero when padding and gaps exceed the width.
        return Math.max(0, (inner - spacing * (COLUMNS - 1)) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // With no width limit, the grid asks for three cells of 200 scaled units plus the gaps
            // and padding.
            width = AutoLayoutUtils.scaleSize(200) * COLUMNS + spacing * (COLUMNS - 1)
                    + getPaddingLeft() + getPaddingRight();
        }
        int cell = cellSize(width);
        int count = getChildCount();
        // Rounds up, so four children take two rows.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Gaps fall only between rows: two rows of 353 with spacing 10 give 716, plus the vertical
        // padding.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing;
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the same formula as onMeasure on the width actually given, so the cells fit the
        // measured grid.
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // For example, child 4 lands in column 1 and row 1, so with cell 353 and spacing 10
            // its left edge is the padding plus 363.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + spacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
