/*
 * Builds in code a vertical, horizontally centred column: a square head image over a name line and
 * a score line. Callers fill it through the three setters.
 */
package com.garrilix.answerqy.ui.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.garrilix.answerqy.R

/** One of the top three of a leaderboard: head picture, name and score. */
class FirstThreeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val ivHead = ImageView(context)
    private val tvName = TextView(context)
    private val tvPass = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // 48 dp in pixels. At density 3 that is 144 px, and the side padding below is a quarter of
        // it, 36 px.
        val size = (48 * resources.displayMetrics.density).toInt()
        ivHead.setBackgroundResource(R.drawable.bg_answer_badge)
        addView(ivHead, LayoutParams(size, size))
        tvName.setTextColor(context.getColor(R.color.color_482E0C))
        tvPass.setTextColor(Color.parseColor("#FC4D1E"))
        addView(tvName)
        addView(tvPass)
        setPadding(size / 4, 0, size / 4, 0)
    }

    fun setHeadImg(url: String) {
        // An empty URL clears the image, so a reused view does not keep the last head. The badge
        // background stays.
        if (url.isEmpty()) ivHead.setImageDrawable(null) else Glide.with(this).load(url).into(ivHead)
    }

    fun setName(name: String) {
        tvName.text = name
    }

    fun setPass(pass: String) {
        tvPass.text = pass
    }
}
