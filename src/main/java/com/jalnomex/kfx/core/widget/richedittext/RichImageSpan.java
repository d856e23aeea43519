/*
 * Image span that draws its drawable centred on the middle of the text line instead of resting it
 * on the baseline.
 */
package com.jalnomex.kfx.core.widget.richedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

public class RichImageSpan extends ImageSpan {

    public RichImageSpan(Context context, int resId) {
        super(context, resId);
    }

    //图片相对文字垂直居中绘制
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Example: baseline y 100, ascent -30 and descent 10 give a line middle of 90; a drawable
        // bottom of 40 gives 70.
        int transY = (((fm.descent + fm.ascent)/2) + y) - d.getBounds().bottom/2;

        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
