package com.pelnonor.home.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.pelnonor.baseswago.model.MomentModel
import com.pelnonor.baseswago.util.BaseViewModel

/**
 * Holds the search results as LiveData; SearchActivity writes each fetched page, or null on error,
 * and observes the changes.
 */
class SearchVm(application: Application) : BaseViewModel(application) {
    val searchResults: MutableLiveData<List<MomentModel>> by lazy { MutableLiveData() }
}
