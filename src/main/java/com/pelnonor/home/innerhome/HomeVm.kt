/*
 * Holds home-screen LiveData for followed moments, hot moments and banners, plus callbacks for
 * close-account and official-summary data. An IMDispatcher is registered at construction with
 * handlers for codes 502 and 509, each of which is given this view model. The dispatcher is
 * unregistered when the view model is cleared.
 */
package com.pelnonor.home.innerhome

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.pelnonor.baseswago.model.MomentModel
import com.pelnonor.baseswago.model.home.BannerModel
import com.pelnonor.baseswago.model.home.OfficialSumModel
import com.pelnonor.baseswago.model.im.CloseAccountData
import com.pelnonor.baseswago.util.BaseViewModel
import im.IMDispatcher

class HomeVm(application: Application) : BaseViewModel(application) {
    private val imDispatcher = IMDispatcher()

    init {
        imDispatcher.register()
        // These handlers receive this object before the properties declared below have been
        // initialised.
        imDispatcher.addHandler(502, CloseAccountHandler(this))
        imDispatcher.addHandler(509, OfficialSumMessageHandler(this))
    }

    override fun onCleared() {
        super.onCleared()
        imDispatcher.unregister()
    }

    val followMoments: MutableLiveData<List<MomentModel>> by lazy {
        MutableLiveData<List<MomentModel>>()
    }

    val hotMoments: MutableLiveData<List<MomentModel>> by lazy {
        MutableLiveData<List<MomentModel>>()
    }

    val banners: MutableLiveData<List<BannerModel>> by lazy {
        MutableLiveData<List<BannerModel>>()
    }
    var closeAccountCallback: ((CloseAccountData) -> Unit)? = null
    var officialSumCallback: ((OfficialSumModel) -> Unit)? = null

}
