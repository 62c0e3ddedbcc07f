package com.pelnonor.lib_country_picker

import android.content.Context
import java.util.Locale

/**
 * A country: its ISO 3166 code and its name in the loaded language.
 */
class Country(val code: String, val name: String) {

    companion object {
        private val all = ArrayList<Country>()

        /** Loads every ISO country with its name in the language, sorted by name. */
        @JvmStatic
        fun load(context: Context, language: Language) {
            val countries = Locale.getISOCountries().map { code ->
                Country(code, Locale("", code).getDisplayCountry(language.locale))
            }.sortedBy { it.name }
            synchronized(all) {
                all.clear()
                all.addAll(countries)
            }
        }

        /** The countries of the last load. */
        @JvmStatic
        fun getAll(): List<Country> = synchronized(all) { ArrayList(all) }
    }
}
