package com.garrilix.answerqy.ui.fragment

import com.garrilix.answerqy.ui.adapter.AnswerLevelAdapter
import unnamed.Supplier

internal object AnswerLevelAdapterFactory : Supplier<AnswerLevelAdapter> {
    /**
     * Each call builds a new adapter, so no instance is shared.
     */
    override fun invoke(): AnswerLevelAdapter = AnswerLevelAdapter()
}
