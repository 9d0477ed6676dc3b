/*
 * Shows the seek bar's progress followed by "S" as outlined text just left of the thumb, on a bar
 * that ignores touches. onDraw lets the seek bar paint itself first, then drawText draws the label
 * twice with one shared paint whose colour and stroke width are switched between the passes.
 */
package com.garrilix.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import unnamed.DensityHelper

class AnswerPartProgressView : AppCompatSeekBar {
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        mPaint.isAntiAlias = true
        mPaint.isDither = true
        mPaint.style = Paint.Style.FILL_AND_STROKE
        mPaint.isFakeBoldText = true
        mPaint.textSize = DensityHelper.spToPx(context, 14f).toFloat()
    }

    private var mPaint: Paint = TextPaint()

    private val strokeColor = Color.parseColor("#843219")
    private val textColor: Int = Color.WHITE
    private var rect: Rect = Rect()
    private var strokeWidth = DensityHelper.dpToPx(context, 1f).toFloat()
    private fun drawText(canvas: Canvas) {
        val text: String = progress.toString() + "S"
        // 获取需要绘制文字的顶点位置
        mPaint.getTextBounds(text, 0, text.length, rect)
        val saveCount = canvas.save()
        // Text bounds are measured from the baseline, so centerY is negative; subtracting it
        // centres the label vertically in the view.
        val baseLine = height / 2 - rect.centerY()
        // The label sits 1.2 text-widths left of the thumb, clamped to half the text width: with
        // rect.right 40 and thumb left 30, 30 - 48 = -18 is raised to 20.
        var currLeft = thumb.bounds.left - rect.right * 1.2f
        val offset = rect.centerX()
        if (currLeft < offset) {
            currLeft = offset.toFloat()
        }
        // The outline pass comes first; the white zero-stroke fill below is drawn over it.
        mPaint.strokeWidth = strokeWidth
        mPaint.color = strokeColor
        canvas.drawText(text, currLeft, baseLine.toFloat(), mPaint)

        mPaint.color = textColor
        mPaint.strokeWidth = 0f
        canvas.drawText(text, currLeft, baseLine.toFloat(), mPaint)
        canvas.restoreToCount(saveCount)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawText(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Because no touch is consumed, the thumb cannot be dragged and only code changes
        // progress.
        return false
    }

}
