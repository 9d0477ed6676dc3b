package com.garrilix.common.bean

/** A reward video request; position is the code its finish is reported back with. */
class RewardVideoParam {
    var taskId: String = ""
    var did: String = ""
    var position: Int = 0
    var type: Int = 0
}
