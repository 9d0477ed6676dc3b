package com.garrilix.answerqy.ui.fragment

import com.garrilix.answerqy.ui.adapter.AnswerIdiomKeyAdapter
import unnamed.Supplier

internal object AnswerIdiomKeyAdapterFactory : Supplier<AnswerIdiomKeyAdapter> {
    /**
     * Each call builds a new adapter, so no instance is shared.
     */
    override fun invoke(): AnswerIdiomKeyAdapter = AnswerIdiomKeyAdapter()
}
