package app.billing2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.c_2
import com.android.billingclient.api.e_2
import com.android.billingclient.api.f_2
import com.pelnonor.baseswago.model.pay.PayModel
import com.pelnonor.baseswago.util.ActivityManagerUtil
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object BillingManager {

    private var billingClient: BillingClient? = null
    private var connected: Boolean = false
    val listeners = ArrayList<PurchaseListener>()
    /**
     * 查询购买
     */
    fun queryPurchases(productId: String) {
        billingClient?.d { billingResult, purchases ->
            if (billingResult.b() == BillingClient.BillingResponseCode.OK) {
                // The result is handed to listeners on the main dispatcher, in registration order.
                GlobalScope.launch(Dispatchers.Main) {
                    listeners.forEach {
                        it.onPurchasesRestored(purchases)
                    }
                }
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    listeners.forEach {
                        it.onError(billingResult.b())
                    }
                }
            }
        }
    }

    /**
     * 查询商品详情
     */
    fun querySkuDetails(productId: String, userId: String, orderId: String) {
        // Without a finished setup the request is dropped and no listener hears about it.
        if (connected) {
            val skuList = ArrayList<String>()
            skuList.add(productId)
            val skuDetailsParams = f_2.c().apply {
                b(skuList)
                c()
            }
            billingClient?.e(skuDetailsParams.a()) { billingResult: com.android.billingclient.api.c_2,skuDetails: MutableList<e_2>? ->
                launchPurchaseFlow(userId, orderId, billingResult, skuDetails)
            }
        }
    }

    private fun launchPurchaseFlow(
        userId: String,
        orderId: String,
        billingResult: com.android.billingclient.api.c_2,
        skuDetails: List<e_2>?
    ) {
        when (billingResult.b()) {
            BillingClient.BillingResponseCode.OK -> {
                // One purchase flow is started for each returned entry. A failure is printed and
                // the loop goes on to the next entry.
                skuDetails?.forEach { skuDetails ->
                    try {
                        val purchaseParams = BillingFlowParams.a().apply {
                            b(userId)
                            c(orderId)
                            d(skuDetails)
                        }.a()
                        // The activity is read when the callback runs, not when querySkuDetails
                        // was called.
                        billingClient?.b(
                            ActivityManagerUtil.get().currentActivity(),
                            purchaseParams
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                GlobalScope.launch(Dispatchers.Main) {
                    listeners.forEach {
                        it.onError(billingResult.b())
                    }
                }
            }
        }
    }

    fun connect(){
        // A non-null client makes later calls return here, even after the disconnect callback has
        // cleared connected, so the client is never rebuilt.
        if (billingClient != null){
            return
        }
        billingClient = BillingClient.c(AppContext.getContext())
            .b()
            .c()
            .a()

        billingClient?.f(object : q.a_2 {
                /**
                 * 启动完成后
                 */
                override fun a(billingResult: com.android.billingclient.api.c_2) {
                    if (billingResult.b() ==  BillingClient.BillingResponseCode.OK) {
                        // Set before listeners run, so an onSetupFinished handler can call
                        // querySkuDetails and pass its connected check.
                        connected = true
                        GlobalScope.launch(Dispatchers.Main) {
                            listeners.forEach {
                                it.onSetupFinished()
                                LogUtil.d("链接到谷歌")
                            }
                        }
                        queryPurchases("")
                    } else {
                        GlobalScope.launch(Dispatchers.Main) {
                            listeners.forEach {
                                it.onError(billingResult.b())
                            }
                        }
                    }
                }
                // Clearing the flag makes querySkuDetails skip its work until setup succeeds
                // again.
                override fun b() {
                    connected = false
                }
            })
    }

    /**
     * 查询商品详情并填入价格
     */
    fun querySkuDetailsForModels(dataNet: MutableList<PayModel>) {
        val spList = mutableListOf<String>()

        dataNet.forEach {
            spList.add(it.getGoogle_product_id())
        }
        val params = f_2.c().apply {
            c()
            b(spList)
        }.a()
        billingClient?.e(params) { billingResult: c_2, skuDetailsList: MutableList<e_2>? ->
            when (billingResult.b()) {
                BillingClient.BillingResponseCode.OK -> {
                    skuDetailsList?.let {
                        if (skuDetailsList.isNotEmpty())
                        {
                            for (skuDetails in skuDetailsList) {
                                // Every model whose product id matches gets the price. Models with
                                // no matching entry keep their old price.
                                for (item in dataNet) {
                                    if (skuDetails.b() == item.getGoogle_product_id()) {
                                        item.setProduct_price(skuDetails.a())
                                    }
                                }
                            }
                            // The same list passed in is handed back, with prices updated in
                            // place.
                            listeners.forEach {
                                it.onProductsLoaded(dataNet)
                            }
                        } else {
                            // An OK result with no entries is reported with the fixed code -5, not
                            // with the billing response code.
                            listeners.forEach {
                                it.onError(-5)
                            }
                        }
                    }
                }
                else -> {
                    GlobalScope.launch(Dispatchers.Main) {
                        listeners.forEach {
                            it.onError(billingResult.b())
                        }
                    }
                }
            }
        }
    }

    fun consumePurchase(purchase: Purchase) {
        val consumeParams =q.b_2.b().apply {
            b(purchase.e())
        }.a()
        billingClient?.a(consumeParams)
    }
}
