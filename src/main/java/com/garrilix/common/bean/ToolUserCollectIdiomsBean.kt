package com.garrilix.common.bean

/** One page of the user's collected idioms. */
class ToolUserCollectIdiomsBean {
    data class Result(
        var last_page: Int = 0,
        var list: List<Idiom>? = null
    ) {
        data class Idiom(
            var cy_name: String? = null,
            var idiom_id: Int = 0
        )
    }
}
