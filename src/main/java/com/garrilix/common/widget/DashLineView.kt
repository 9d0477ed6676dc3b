/*
 * Draws a single dashed line along the view's top edge or left edge, depending on an orientation
 * attribute. The init block reads colour, dash size, gap, offset and orientation from XML
 * attributes and then builds the one paint that onDraw uses, so these values are fixed once
 * construction ends. onMeasure pins the thin axis to DensityHelper.dpToPx(1) and leaves the line's
 * own axis to the parent.
 */
package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.IntDef
import com.garrilix.common.R
import unnamed.DensityHelper

class DashLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    companion object {
        /**
         * 方向 水平
         */
        private const val HORIZONTAL = 0

        /**
         * 方向
         *  垂直
         */
        private const val VERTICAL = 1
    }

    @Orientation
    private val DEFAULT_ORIENTATION = HORIZONTAL

    @ColorInt
    private val DEFAULT_COLOR = Color.parseColor("#000000")
    private val DEFAULT_SIZE = DensityHelper.dpToPx(3).toFloat()
    private val DEFAULT_GAP = DensityHelper.dpToPx(4).toFloat()
    private val DEFAULT_OFFSET = 0f


    @ColorInt
    private var mColor = DEFAULT_COLOR

    // 线段大小
    private var mSize = DEFAULT_SIZE

    // 间隔
    private var mGap = DEFAULT_GAP

    // 偏移量
    private var mOffset = DEFAULT_OFFSET

    // 方向
    @Orientation
    private var mOrientation = DEFAULT_ORIENTATION

    private lateinit var mDashLinePaint: Paint

    private fun drawLine(canvas: Canvas?) {
        // Only HORIZONTAL is tested here and in onMeasure, so any orientation value other than 0
        // behaves as vertical.
        if (mOrientation == HORIZONTAL) {
            canvas?.drawLine(0f, 0f, width.toFloat(), 0f, mDashLinePaint)
        } else {
            canvas?.drawLine(0f, 0f, 0f, height.toFloat(), mDashLinePaint)
        }
    }

    private fun initPaint() {
        // mSize serves as both the stroke width and each dash length, so a size of 3 and a gap of
        // 4 pixels repeat every 7 pixels; mOffset shifts where that pattern starts.
        mDashLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = mSize
            color = mColor
            // 创建相应的虚线效果:
            // 第三个参数：偏移量，从路径的哪个长度开始绘制
            pathEffect = DashPathEffect(floatArrayOf(mSize, mGap), mOffset)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawLine(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

        var widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        // Whatever the parent's mode, the cross axis becomes EXACTLY dpToPx(1) and the other axis
        // keeps the parent's size and mode: a horizontal line given AT_MOST 300 keeps width 300
        // and gets height dpToPx(1).
        if (mOrientation == HORIZONTAL) {
            heightSpecSize = when (heightSpecMode) {
                MeasureSpec.AT_MOST -> {
                    DensityHelper.dpToPx(1)
                }

                else -> {
                    DensityHelper.dpToPx(1)
                }
            }
            heightSpecMode = MeasureSpec.EXACTLY
        } else {
            widthSpecSize = when (widthSpecMode) {
                MeasureSpec.AT_MOST -> {
                    DensityHelper.dpToPx(1)
                }

                else -> {
                    DensityHelper.dpToPx(1)
                }
            }
            widthSpecMode = MeasureSpec.EXACTLY
        }


        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(widthSpecSize, widthSpecMode),
            MeasureSpec.makeMeasureSpec(heightSpecSize, heightSpecMode)
        )
    }

    /**
     * Runs after the property initializers above it, so every DEFAULT_ value is ready as the
     * fallback for an attribute missing from XML.
     */
    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.DashLineView
        )
        mColor = typedArray.getColor(R.styleable.DashLineView_color, DEFAULT_COLOR)
        mSize = typedArray.getDimension(R.styleable.DashLineView_size, DEFAULT_SIZE)
        mGap = typedArray.getDimension(R.styleable.DashLineView_gap, DEFAULT_GAP)
        mOffset = typedArray.getDimension(R.styleable.DashLineView_offset, DEFAULT_OFFSET)
        mOrientation = typedArray.getInt(R.styleable.DashLineView_orientation, DEFAULT_ORIENTATION)
        typedArray.recycle()
        // The paint copies the field values when it is built, so it must come after the attribute
        // reads; later field changes would not reach it.
        initPaint()
    }

    /**
     * This source-retained IntDef lets lint flag orientation values other than the two constants
     * and has no effect at runtime.
     */
    @IntDef(HORIZONTAL, VERTICAL)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Orientation
}
