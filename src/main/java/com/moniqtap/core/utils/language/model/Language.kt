package com.moniqtap.core.utils.language.model

/** A language the app offers; the first of ALL is the default. */
class Language(val languageCode: String) {
    companion object {
        /**
         * Only English is listed, so the default is en.
         */
        val ALL = listOf(Language("en"))
    }
}
