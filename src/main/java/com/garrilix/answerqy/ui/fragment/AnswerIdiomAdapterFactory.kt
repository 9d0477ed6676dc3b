/*
 * Supplies a fresh AnswerIdiomAdapter each time this shared function object is invoked.
 */
package com.garrilix.answerqy.ui.fragment

import com.garrilix.answerqy.ui.adapter.AnswerIdiomAdapter

internal object AnswerIdiomAdapterFactory : () -> AnswerIdiomAdapter {
    override fun invoke(): AnswerIdiomAdapter = AnswerIdiomAdapter()
}
