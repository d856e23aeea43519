package com.jalnomex.kfx.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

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
     * Shows the group's avatar: the first non-empty of the members' image urls (a group's icon is
     * its members' images joined by commas).
     */
    public void setImageUrls(List<String> urls) {
        if (urls != null) {
            for (String url : urls) {
                if (url != null && !url.trim().isEmpty()) {
                    Glide.with(getContext()).load(url.trim()).centerCrop().into(this);
                    return;
                }
            }
        }
        setImageDrawable(null);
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
