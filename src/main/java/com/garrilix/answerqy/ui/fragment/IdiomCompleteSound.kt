/*
 * Plays the answer-complete sound effect by delegating to SoundPlayer.
 */
package com.garrilix.answerqy.ui.fragment

import unnamed.SoundPlayer

internal fun playIdiomCompleteSound() {
    SoundPlayer.playAnswerComplete()
}
