package com.garrilix.common.bean

/** A character tile of the exam: picked now (enterNow), or used by a right answer (enterRight). */
class ChallengeAnswerWordList(var word: String) {
    var enterNow = false
    var enterRight = false
}
