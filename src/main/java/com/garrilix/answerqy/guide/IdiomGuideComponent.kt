/*
 * Gives the guide library the wrong-answer tip layout, inflated with no parent, placed below its
 * target, centred on it, with no x offset and a y offset of 8.
 */
package com.garrilix.answerqy.guide

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.answerqy.R

/** The wrong-answer guide's text, under the highlighted cell. */
class IdiomGuideComponent : Component {
    override fun getView(inflater: LayoutInflater): View = inflater.inflate(R.layout.guide_idiom_error, null)

    override fun getAnchor(): Int = Component.ANCHOR_BOTTOM

    override fun getFitPosition(): Int = Component.FIT_CENTER

    override fun getXOffset(): Int = 0

    override fun getYOffset(): Int = 8
}
