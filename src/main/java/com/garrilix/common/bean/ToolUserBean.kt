/*
 * Holds a response with a code, a message and a result carrying an image string and a list of text
 * and URL entries, all defaulted.
 */
package com.garrilix.common.bean

data class ToolUserBean(
        var code: Int = 0,
        var msg: String = "",
        var result: Result = Result()
) {
    data class Result(
            var aboutList: List<AboutList> = listOf(),
            var user_img: String = ""
    ) {
        data class AboutList(
                var text: String = "",
                var url: String = "",
                var zx_url: String = ""
        )
    }
}
