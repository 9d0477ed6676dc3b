/*
 * Shrinks a framework Switch to its minimum width after normal measuring, by overwriting Switch's
 * private mSwitchWidth field through reflection.
 */
package com.garrilix.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

/**
 * 功能描述  修改默认宽度
 */
@SuppressLint("UseSwitchCompatOrMaterialCode")
class SmallTrackSwitch : Switch {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr)

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Writing the private field and the measured width together makes both equal
        // switchMinWidth; if the field lookup or write fails, the exception is printed and the
        // size from super.onMeasure stands.
        try {
            //原始宽度
            val switchWidthField =
                Class.forName(Switch::class.java.name).getDeclaredField("mSwitchWidth")
            if (switchWidthField != null) {
                switchWidthField.isAccessible = true

                // Read after super.onMeasure, so a minimum width set in XML or in code is the one
                // applied.
                val newSwitchWidth = switchMinWidth
                switchWidthField[this] = newSwitchWidth
                setMeasuredDimension(newSwitchWidth, measuredHeight)
            }

        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
    }


}
