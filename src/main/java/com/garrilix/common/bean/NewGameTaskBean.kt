package com.garrilix.common.bean

/** One tab of the task centre, with the red-dot flags of both tabs (1 = something to claim). */
data class NewGameTaskBean(
    var taskList: List<TaskItemBean>? = null,
    var is_new_1: Int? = null,
    var is_new_2: Int? = null
) {
    /** status: 0 to do, 1 to claim, 2 claimed. */
    data class TaskItemBean(
        var id: Int? = null,
        var type: Int = 0,
        var status: Int = 0,
        var status_name: String? = null,
        var msg: String? = null,
        var url: String? = null
    )
}
