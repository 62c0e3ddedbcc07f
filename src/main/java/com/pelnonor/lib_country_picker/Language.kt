package com.pelnonor.lib_country_picker

import java.util.Locale

/**
 * The language the country names are given in.
 */
enum class Language(val locale: Locale) {
    ENGLISH(Locale.ENGLISH)
}
