package com.garrilix.common.bean

/**
 * One idiom as the dictionary pages show it: its four characters, pinyin, meaning (shiyi),
 * synonyms (thesaurus), antonyms and whether the user has collected it (1 yes, 0 no).
 * next_idiomid is the idiom the detail page's "next" button opens (0: none).
 */
data class IdiomItem(
    var id: Int = 0,
    var word1: String? = null,
    var word2: String? = null,
    var word3: String? = null,
    var word4: String? = null,
    var pinyin: String? = null,
    var shiyi: String? = null,
    var thesaurus: String? = null,
    var antonym: String? = null,
    var is_collection: Int? = 0,
    var next_idiomid: Int? = 0
)
