package com.garrilix.answerqy.ui.fragment

import com.garrilix.answerqy.ui.adapter.AnswerIdiomAdapter
import unnamed.Supplier

internal object AnswerIdiomAdapterFactory : Supplier<AnswerIdiomAdapter> {
    /**
     * Each call builds a new adapter, so no instance is shared.
     */
    override fun invoke(): AnswerIdiomAdapter = AnswerIdiomAdapter()
}
