/*
 * Returns a newly constructed AnswerLevelAdapter every time this singleton factory is called.
 */
package com.garrilix.answerqy.ui.fragment

import com.garrilix.answerqy.ui.adapter.AnswerLevelAdapter

internal object AnswerLevelAdapterFactory : () -> AnswerLevelAdapter {
    override fun invoke(): AnswerLevelAdapter = AnswerLevelAdapter()
}
