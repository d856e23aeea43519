package com.jalnomex.kfx.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.jalnomex.kfx.core.R;

import java.util.List;

/**
 * A group avatar: the image is shown cut to a circle.
 */
public class CompositionAvatarView extends AppCompatImageView {

    private final Path clip = new Path();

    public CompositionAvatarView(Context context) {
        this(context, null);
    }

    public CompositionAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /**
     * Shows the first of the icons (image urls; a group lists its members'), or the default avatar
     * when there is none.
     */
    public void setIcons(List<String> icons) {
        String first = null;
        for (String icon : icons) {
            if (!TextUtils.isEmpty(icon)) {
                first = icon;
                break;
            }
        }
        Glide.with(getContext()).load(first).placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar).into(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clip.reset();
        clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
