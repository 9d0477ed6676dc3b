/*
 * Creates a new AnswerIdiomKeyAdapter on each invocation, for wherever a no-argument factory is
 * expected.
 */
package com.garrilix.answerqy.ui.fragment

import com.garrilix.answerqy.ui.adapter.AnswerIdiomKeyAdapter

internal object AnswerIdiomKeyAdapterFactory : () -> AnswerIdiomKeyAdapter {
    override fun invoke(): AnswerIdiomKeyAdapter = AnswerIdiomKeyAdapter()
}
