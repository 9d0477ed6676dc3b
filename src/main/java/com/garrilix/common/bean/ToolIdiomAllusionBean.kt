package com.garrilix.common.bean

/** An idiom's allusion (典故) card: its characters, pinyin, meaning, source (chu_cu) and story (d_gu). */
data class ToolIdiomAllusionBean(
    var r_list: R_list? = null
) {
    data class R_list(
        var word1: String? = null,
        var word2: String? = null,
        var word3: String? = null,
        var word4: String? = null,
        var pinyin: String? = null,
        var shiyi: String? = null,
        var chu_cu: String? = null,
        var d_gu: String? = null
    )
}
