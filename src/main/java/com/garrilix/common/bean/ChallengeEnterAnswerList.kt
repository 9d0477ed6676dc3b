package com.garrilix.common.bean

/** An answer slot of the exam: the characters entered, and whether they were right or wrong. */
class ChallengeEnterAnswerList {
    var word: String = ""
    var answerRight = false
    var answerWrong = false
}
