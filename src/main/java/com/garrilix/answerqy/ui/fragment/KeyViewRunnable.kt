/*
 * Runnable that makes the fragment refresh its key view.
 */
package com.garrilix.answerqy.ui.fragment

class KeyViewRunnable(private val fragment: AnswerQYFragment) : Runnable {
    override fun run() {
        fragment.refreshKeyView()
    }
}
