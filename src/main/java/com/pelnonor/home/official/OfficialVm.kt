/*
 * Holds the official message list and summary as lazily created LiveData and loads the summary
 * through the base view model's requestData.
 */
package com.pelnonor.home.official

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ServiceHub
import com.pelnonor.baseswago.model.home.OfficialMsgModel
import com.pelnonor.baseswago.model.home.OfficialSumModel
import com.pelnonor.baseswago.util.BaseViewModel

class OfficialVm(application: Application) : BaseViewModel(application) {

    /**
     * The LiveData is created on first access to list, and the same instance is returned
     * afterwards.
     */
    private val listLazy = lazy { MutableLiveData<List<OfficialMsgModel.ListBean>>() }
    val list: MutableLiveData<List<OfficialMsgModel.ListBean>> by listLazy

    private val sumLazy = lazy { MutableLiveData<OfficialSumModel>() }
    val sum: MutableLiveData<OfficialSumModel> by sumLazy

    fun loadSummary() {
        requestData {
            val model = ServiceHub.homeApi.getOfficialSummary()
            // Observers of sum receive the model as returned, including null.
            sum.value = model
        }
    }
}
