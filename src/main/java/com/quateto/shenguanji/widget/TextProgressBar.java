/*
 * A progress bar that draws "progress/max" centred over itself as white text with a dark outline.
 * setProgress rebuilds the text before passing the value on. onDraw draws the bar first, then the
 * text twice at the same spot, first as outline and then as fill.
 */
package com.quateto.shenguanji.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import unnamed.DensityHelper;

public class TextProgressBar extends ProgressBar {
    private int outlineColor;
    private Context context;
    private int strokeWidth;
    private int textColor;
    /**
     * Built only in setProgress; onDraw reads it.
     */
    private String text;
    private TextPaint textPaint;
    private Rect textBounds;

    public TextProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    private void setText(int progress) {
        // Example: progress 3 with max 10 gives "3/10".
        text = progress + "/" + getMax();
    }

    private void initPaint() {
        textBounds = new Rect();
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        // FILL_AND_STROKE lets the same paint draw the thick outline pass and, with a stroke width
        // of zero, the plain fill pass.
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextSize(DensityHelper.spToPx(context, 11f));
        strokeWidth = DensityHelper.dpToPx(context, 1f);
        outlineColor = Color.parseColor("#843219");
        textColor = Color.WHITE;
    }


    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Example: width 200 and a bounds centerX of 20 give x 80, so the text's midpoint lands at
        // the view's centre.
        int textX = getWidth() / 2 - textBounds.centerX(); // 绘制文字x坐标
        // Bounds are measured from the baseline, so centerY is negative; a height of 40 and a
        // centerY of -6 put the baseline at 26, which centres the text vertically.
        int textY = getHeight() / 2 - textBounds.centerY(); // 绘制文字y坐标
        // 绘制文字轮廓
        textPaint.setStrokeWidth(strokeWidth);
        textPaint.setColor(outlineColor);
        // The outline goes first so the white pass on top covers its middle and leaves only the
        // edge in the outline colour.
        canvas.drawText(text, textX, textY, textPaint);
        // 绘制文字
        textPaint.setColor(textColor);
        textPaint.setStrokeWidth(0f);
        canvas.drawText(text, textX, textY, textPaint);
    }

    @Override
    public void setProgress(int progress) {
        setText(progress);
        // The text is updated first so a redraw caused by the super call already shows the new
        // value.
        super.setProgress(progress);
    }
}
