package com.pelnonor.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.lib_country_picker.Country
import com.pelnonor.user.R

/**
 * Country rows: name and ISO code.
 */
class CountryAdapter(data: ArrayList<Country>) :
    BaseQuickAdapter<Country, BaseViewHolder>(R.layout.item_country_large_padding, data) {

    override fun convert(helper: BaseViewHolder, item: Country) {
        helper.setText(R.id.tv_name, item.name)
        helper.setText(R.id.tv_code, item.code)
    }

    /** The first row whose name starts with the letter; "#" for names that start with no letter; -1 if none. */
    fun getLetterPosition(letter: String?): Int {
        if (letter.isNullOrEmpty()) return -1
        return data.indexOfFirst {
            val first = it.name.firstOrNull() ?: return@indexOfFirst false
            if (letter == "#") !first.isLetter() else first.toString().equals(letter, ignoreCase = true)
        }
    }
}
