/*
 * Draws a centered, outlined label over a standard progress bar. The label reads "progress/max",
 * or a configurable message once progress reaches the maximum and the flag is on. The constructor
 * reads text size, stroke width, flag and message from layout attributes. Each setter in this
 * class that can change the label recomputes progressText through setText. onDraw then measures
 * that text and paints it in two passes.
 */
package com.garrilix.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.garrilix.common.R;

import unnamed.DensityHelper;

public  class TextProgressBar extends ProgressBar {

    private static final String DEFAULT_ALL_PERCENT_TEXT = "已达到100%";
    private String mAllPercentText;
    private boolean mShowAllPercentText;

    private String progressText;
    private TextPaint mPaint;
    private Rect rect;
    private int mTextSize;

    private int strokeWidth;
    private int textColor;
    private int strokeColor;
    private Context context;

    public TextProgressBar(Context context) {
        this(context,null);
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextProgressBar);
        mShowAllPercentText = typedArray.getBoolean(R.styleable.TextProgressBar_showAllPercentText, false);
        mAllPercentText = typedArray.getString(R.styleable.TextProgressBar_allPercentText);
        // A missing or empty attribute falls back to the built-in message.
        if (TextUtils.isEmpty(mAllPercentText)) {
            mAllPercentText = DEFAULT_ALL_PERCENT_TEXT;
        }
        // Defaults are 11sp and 2dp, converted to pixels for the current screen density.
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.TextProgressBar_tpb_textSize, DensityHelper.spToPx(context, 11.0F));
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.TextProgressBar_tpb_strokeWidth, DensityHelper.dpToPx(context, 2.0F));
        typedArray.recycle();
        initTextPaint();
        // The super constructor built the text before the flag and message were read.
        setText(getProgress());
    }
    private void initTextPaint() {
        // The Rect is reused by every onDraw call to hold the text bounds, so drawing allocates
        // nothing.
        rect = new Rect();
        mPaint = new TextPaint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);//防抖动
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setTextSize(mTextSize);
        strokeColor = Color.parseColor("#843219");
        textColor = Color.WHITE;
    }


    private void setText(int progress) {
        // With max 100, progress 100 and the flag on, the label is the message; progress 99 gives
        // "99/100", and with the flag off progress 100 gives "100/100".
        if (mShowAllPercentText && progress >= getMax()) {
            progressText = mAllPercentText;
        } else {
            progressText = progress + "/" + getMax();
        }
    }


    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.getTextBounds(progressText, 0, progressText.length(), rect);
        // Centers the measured bounds rather than the baseline: width 200 and bounds 0..60 give
        // centerX 30, so x is 70; bounds top -20 and bottom 4 give centerY -8, so in a 40px-high
        // view the baseline lands at 28.
        int x = (getWidth() / 2) - rect.centerX();
        int y = (getHeight() / 2) - rect.centerY();
        // The first pass paints a thick outline in strokeColor, and the fill pass on top covers
        // its inner part so only a rim shows; the width is set again on every draw because the
        // second pass leaves it at 0.
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setColor(strokeColor);
        canvas.drawText(progressText, x, y, mPaint);
        //画字体
        mPaint.setColor(textColor);
        // Zero gives a hairline stroke, so the fill keeps the glyphs at their normal weight.
        mPaint.setStrokeWidth(0);
        canvas.drawText(progressText, x, y, mPaint);
    }

    /**
     * 设置100%的时候显示的文本
     */
    public void setAllPercentText(String allPercentText) {
        this.mAllPercentText = TextUtils.isEmpty(allPercentText) ? DEFAULT_ALL_PERCENT_TEXT : allPercentText;
        // The base class does not know the label changed, so invalidate is needed to show the new
        // text.
        setText(getProgress());
        invalidate();
    }

    @Override
    public synchronized void setMax(int max) {
        super.setMax(max);
        // Progress is read after super.setMax, which can lower it to the new maximum.
        setText(getProgress());
    }

    @Override
    public void setProgress(int progress) {
        // The text is built from the argument itself, before the base class stores the value and
        // redraws.
        setText(progress);
        super.setProgress(progress);
    }

    public void setProgress(int progress, int textColor, int strokeColor) {
        // Colors are stored before setProgress so its redraw already uses them; they stay in
        // effect for later draws.
        this.textColor = textColor;
        this.strokeColor = strokeColor;
        setProgress(progress);
    }

    public void setShowAllPercentText(boolean showAllPercentText) {
        this.mShowAllPercentText = showAllPercentText;
        setText(getProgress());
        invalidate();
    }
}
