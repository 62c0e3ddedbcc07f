/*
 * Runs the in-app purchase flow and keeps payment data for the UI. purchaseProduct creates a
 * server order, stores it as the current order and starts a BillingManager product query.
 * verifyPurchase later reports the result through payCallback. For types other than 1 and 4 it
 * reads that stored order, so purchaseProduct must run first. Benefit and coin loads publish into
 * LiveData, and the coin count is also copied into the cached user info. The loading dialog is
 * closed in both the success and error blocks.
 */
package com.pelnonor.baseswago

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ServiceHub
import app.billing2.BillingManager
import com.android.billingclient.api.Purchase
import com.pelnonor.baseswago.model.BenefitModel
import com.pelnonor.baseswago.model.pay.CoinModel
import com.pelnonor.baseswago.model.pay.OrderModel
import com.pelnonor.baseswago.util.BaseViewModel
import com.pelnonor.baseswago.util.PelnonorLoading
import com.pelnonor.baseswago.util.UserInfo

class PayVm(application: Application) : BaseViewModel(application) {

    val coinLiveData by lazy { MutableLiveData<CoinModel>() }
    val benefitLiveData by lazy { MutableLiveData<BenefitModel>() }

    /**
     * Set only through setCurrentOrder. verifyPurchase reads its order_number for non-Google
     * payment types.
     */
    private var currentOrder: OrderModel? = null

    //前往支付
    fun purchaseProduct(productId: String) {
        requestData2 {
            //去创建订单
            requestData {
                ServiceHub.payApi.createOrder(productId)!!.apply {
                    setCurrentOrder(this)
                    PelnonorLoading.cancelLoadingDialog()
                    UserInfo.getUserInfo()?.apply {
                        // Runs only when cached user info exists. Otherwise the order stays stored
                        // but no billing query starts.
                        BillingManager.querySkuDetails(google_product_id, id, order_number)
                    }
                }
            }
            requestError {
                PelnonorLoading.cancelLoadingDialog()
            }
        }
    }

    //加载会员权益
    fun loadBenefit() {
        requestData({
            ServiceHub.payApi.getBenefitPackage().apply {
                benefitLiveData.value = this
            }
        })
    }

    //加载金币
    fun loadCoins() {
        requestData({
            ServiceHub.payApi.getCoins()!!.apply {
                coinLiveData.value = this
                // Keeps the cached user's balance in step with the freshly loaded coin model.
                UserInfo.getUserInfo()?.user_coins = user_coins
            }
        })
    }

    fun loadPayList() {
        requestData2 {
            requestData {
                ServiceHub.payApi.getProducts()!!.apply {
                    // Preselects the first product before the billing query. An empty list leaves
                    // nothing selected.
                    if(isNotEmpty()) this[0].isSelected = true
                    BillingManager.querySkuDetailsForModels(this)
                }
            }
            requestError {
                PelnonorLoading.cancelLoadingDialog()
            }
        }

    }

    fun getCurrentOrder() = currentOrder

    fun setCurrentOrder(orderModel: OrderModel?) {
        currentOrder = orderModel

    }

    fun verifyPurchase(purchase: Purchase?, type: Int) {
        requestData2 {
            requestData {
                // Types 1 and 4 send the purchase's JSON and signature. Any other type sends empty
                // strings plus the current order number. A null purchase or a missing order skips
                // the callback, but the dialog still closes.
                if(type == 1 || type == 4){
                    purchase?.run {
                        ServiceHub.payApi.payCallback(originalJson, signature, type, accountIdentifiers?.obfuscatedAccountId ?: "")
                        // Coins reload and the purchase is consumed only after payCallback returns
                        // without throwing.
                        loadCoins()
                        BillingManager.consumePurchase(this)
                    }
                }else{
                    currentOrder?.order_number?.apply {
                        ServiceHub.payApi.payCallback("", "", type, this)
                    }
                }
                PelnonorLoading.cancelLoadingDialog()
            }
            requestError {
                PelnonorLoading.cancelLoadingDialog()
            }
        }

    }

    fun refreshPurchases() {
        requestData ({
            ServiceHub.payApi.ackDiscountPackage()
        })
    }
}
