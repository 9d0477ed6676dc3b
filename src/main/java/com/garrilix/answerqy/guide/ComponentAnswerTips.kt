package com.garrilix.answerqy.guide

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.answerqy.R

/** The key guide's text above the highlighted key; a tap on it closes the guide. */
class ComponentAnswerTips : Component {
    private var onDismiss: (() -> Unit)? = null

    fun setOnDismiss(onDismiss: () -> Unit) {
        this.onDismiss = onDismiss
    }

    override fun getView(inflater: LayoutInflater): View =
        inflater.inflate(R.layout.guide_answer_tips, null).apply { setOnClickListener { onDismiss?.invoke() } }

    override fun getAnchor(): Int = Component.ANCHOR_TOP

    override fun getFitPosition(): Int = Component.FIT_CENTER

    override fun getXOffset(): Int = 0

    override fun getYOffset(): Int = -8
}
