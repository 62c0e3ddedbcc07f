/*
 * Shows a country list with a letter side bar for jumping through it. loadData loads English
 * country data, copies it into allCountries and then into displayCountries, which backs the
 * CountryAdapter. It adds a "#" entry to the side bar and wires letter changes to a floating label
 * and a scroll. Item taps are handled by CountryClickListener.
 */
package com.pelnonor.user

import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnonor.baseswago.activity.BaseXActivity
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.lib_country_picker.Country
import com.pelnonor.lib_country_picker.Language
import com.pelnonor.lib_country_picker.SideBar
import com.pelnonor.user.adapter.CountryAdapter
import com.pelnonor.user.databinding.ActivityCountryBinding
import app.billing2.CountryClickListener

class CountryActivity : BaseXActivity<ActivityCountryBinding>() {
    companion object{
        const val DEFAULT_VALUE = 0
    }

    private val allCountries = ArrayList<Country>()
    private val displayCountries = ArrayList<Country>()

    override fun setupContent() {

    }

    override fun loadData() {
        bindBackButton(binding.toolbarBinding.ivBack)
        binding.toolbarBinding.tvTitle.text = AppContext.getContext().resources.getString(R.string.selecte_country)

        // Must run before Country.getAll, which reads the data loaded here.
        Country.load(this, Language.ENGLISH)

        // Clearing first keeps a repeated loadData from duplicating entries in either list.
        allCountries.clear()
        allCountries.addAll(Country.getAll())
        displayCountries.run {
            clear()
            addAll(allCountries)
        }

        val adapter = CountryAdapter(displayCountries)
        val layoutManager = LinearLayoutManager(this@CountryActivity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this@CountryActivity, LinearLayoutManager.VERTICAL))

        // Using the current index count as the position appends "#" after all existing indexes.
        val lastSize = binding.sideBar.indexes.size
        binding.sideBar.addIndex("#", lastSize)
        binding.sideBar.setOnLetterChangeListener(object : SideBar.OnLetterChangeListener {
            override fun onLetterChange(s: String?) {

                binding.letterText.visibility = View.VISIBLE
                binding.letterText.text = s ?: ""

                val firstVisiblePosition = adapter.getLetterPosition(s)
                // -1 means no row matches the letter, so the list stays where it is.
                if (firstVisiblePosition != -1) {
                    // An offset of 0 puts the letter's first row at the top of the list.
                    layoutManager.scrollToPositionWithOffset(firstVisiblePosition, 0)
                }
            }

            // Called when the touch on the side bar ends, so the floating letter is shown only
            // while touching.
            override fun onReset() {
                binding.letterText.visibility = View.GONE
            }
        })

        adapter.setOnItemClickListener(CountryClickListener(this@CountryActivity))
    }

    override fun bindListeners() {
    }

}
