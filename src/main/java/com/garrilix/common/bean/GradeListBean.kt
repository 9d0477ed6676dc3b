package com.garrilix.common.bean

/** The grade ladder, the player's current grade (dangqian) and a hint text. */
data class GradeListBean(
    var level_rs: List<GradeItem>? = null,
    var dangqian: GradeItem? = null,
    var is_zhuangyuang: Boolean? = null,
    var msg: String? = null
) {
    data class GradeItem(
        var role_level: Int? = null,
        var level_name: String? = null,
        var level_msg: String? = null,
        var min_level: Int? = null
    )
}
