/*
 * Models a JSON response for Gson: a status code and message wrap a result holding a list of idiom
 * records, with each key bound by SerializedName.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a key
 * missing from the JSON keeps its default.
 */
data class ToolStartChallengeBean(
        @SerializedName("code")
        var code: Int = 0,
        @SerializedName("msg")
        var msg: String = "",
        @SerializedName("result")
        var result: Result = Result()
) {
    data class Result(
            @SerializedName("idiom")
            var idiom: List<Idiom> = listOf()
    ) {
        /**
         * Because antonym is typed Any?, Gson fills it with whatever JSON shape arrives (string,
         * number, list or map), so callers must check its type before use.
         */
        data class Idiom(
                @SerializedName("antonym")
                var antonym: Any? = null,
                @SerializedName("difficulty")
                var difficulty: Int = 0,
                @SerializedName("id")
                var id: Int = 0,
                @SerializedName("is_use")
                var isUse: Int = 0,
                @SerializedName("name")
                var name: String = "",
                @SerializedName("pinyin")
                var pinyin: String = "",
                @SerializedName("shiyi")
                var shiyi: String = "",
                @SerializedName("thesaurus")
                var thesaurus: String? = null,
                @SerializedName("word1")
                var word1: String = "",
                @SerializedName("word2")
                var word2: String = "",
                @SerializedName("word3")
                var word3: String = "",
                @SerializedName("word4")
                var word4: String = ""
        )
    }
}
