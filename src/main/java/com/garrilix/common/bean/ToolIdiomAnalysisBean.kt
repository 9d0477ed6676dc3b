package com.garrilix.common.bean

/** An idiom's detail page. */
class ToolIdiomAnalysisBean {
    data class Result(
        var info: IdiomItem? = null
    )
}
