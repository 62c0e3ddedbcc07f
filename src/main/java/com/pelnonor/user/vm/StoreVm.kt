/*
 * Loads store catalogues and performs purchases through the gService from ServiceHub, and
 * publishes the outcomes to LiveData fields that the UI observes. Each method wraps its call in
 * requestData2 and requestData. Most also add a requestError block that writes a failure value
 * (null lists, a false purchase flag) to the same field the success path would set. queryOrder is
 * the exception: it publishes nothing.
 */
package com.pelnonor.user.vm

import android.widget.Toast
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ServiceHub
import com.pelnonor.baseswago.model.mine.StoreItemBean
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.BaseViewModel
import com.pelnonor.user.R
import util.ToastUtil

class StoreVm(application: Application) : BaseViewModel(application) {
    val productListData: MutableLiveData<List<StoreItemBean>> by lazy { MutableLiveData<List<StoreItemBean>>() }
    /**
     * Set to true after buyProduct returns inside requestData, and to false when requestError
     * runs.
     */
    val purchaseStatusData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val storeListData: MutableLiveData<List<StoreItemBean>> by lazy { MutableLiveData<List<StoreItemBean>>() }

    fun purchase(productId: Long) {
        this.requestData2 {
           this.requestData {
               ServiceHub.getGService().buyProduct(productId)
               purchaseStatusData.value = true
               ToastUtil.show(AppContext.getContext().getResources(), R.string.purchase_successful, AppContext.getContext(), Toast.LENGTH_SHORT)
           }
           this.requestError {
               purchaseStatusData.value = false
           }
        }
    }

    fun queryOrder(orderId: Long) {
        this.requestData2 {
            this.requestData {
                // The result of setChoseProduct is discarded and there is no requestError block,
                // so callers get no signal either way.
                ServiceHub.getGService().setChoseProduct(orderId)
            }
        }
    }

    fun loadStoreList() {
        this.requestData2 {
            this.requestData {
                val model = ServiceHub.getGService().listMyProducts()
                storeListData.value = model.list
            }
            this.requestError {
                storeListData.value = null
            }
        }
    }

    fun loadProductList() {
        this.requestData2 {
            this.requestData {
                val model = ServiceHub.getGService().listCoinProducts()
                productListData.value = model.list
            }
            this.requestError {
                productListData.value = null
            }
        }
    }

}
