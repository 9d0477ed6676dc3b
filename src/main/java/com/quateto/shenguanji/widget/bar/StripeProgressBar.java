/*
 * Draws a rounded track the full width of the view. Over it, clipped to a rounded rect as wide as
 * progress over max, it draws a solid fill crossed by diagonal stripes. setMax and setProgress
 * only store the value and ask for a redraw; onDraw works out the ratio again on each draw.
 */
package com.quateto.shenguanji.widget.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded progress bar whose filled part is striped.
 */
public class StripeProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stripePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path clip = new Path();
    private int max = 100;
    private int progress;

    public StripeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#E8D9B5"));
        fillPaint.setColor(Color.parseColor("#F2B33D"));
        stripePaint.setColor(Color.parseColor("#F7CB6E"));
        // Stripes are 4 dp thick, e.g. 12 px at density 3.
        stripePaint.setStrokeWidth(getResources().getDisplayMetrics().density * 4);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float radius = h / 2;
        rect.set(0, 0, getWidth(), h);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // Clamped to 0..1, and 0 when max is 0 or less: 30 of 120 gives 0.25, 150 of 120 gives 1,
        // and -5 gives 0.
        float ratio = max <= 0 ? 0 : Math.max(0, Math.min(1, progress / (float) max));
        if (ratio == 0) {
            return;
        }
        rect.set(0, 0, getWidth() * ratio, h);
        canvas.save();
        clip.reset();
        clip.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(clip);
        canvas.drawRect(rect, fillPaint);
        // Each stripe runs bottom-left to top-right across a square of side h, one every h px.
        // Starting at -h lets the first stripe reach the left edge, and the clip cuts off whatever
        // lies past the fill.
        for (float x = -h; x < rect.right; x += h) {
            canvas.drawLine(x, h, x + h, 0, stripePaint);
        }
        canvas.restore();
    }
}
