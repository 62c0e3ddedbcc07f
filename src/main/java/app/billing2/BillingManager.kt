/*
 * Wraps one Play Billing client for in-app products and passes every result to all registered
 * PurchaseListeners. connect() must run first: it builds the client and starts the connection.
 * When setup reports OK, it sets the connected flag and restores purchases the user already owns.
 * Product queries then either fill prices into PayModel items or open the purchase screen for one
 * product. Purchase updates and consume results go to PurchaseQueryHandler and BillingAckHandler,
 * which call back into the Notify functions here; all callers share the listener list and
 * connection state through this object.
 */
package app.billing2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.pelnonor.baseswago.model.pay.PayModel
import com.pelnonor.baseswago.util.ActivityManagerUtil
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object BillingManager {

    /**
     * Null until connect() runs; every call made through it is skipped while it is null.
     */
    private var billingClient: BillingClient? = null
    /**
     * Set only by the setup and disconnect callbacks, and read only by querySkuDetails.
     */
    private var connected: Boolean = false
    /**
     * Each notification walks this list in insertion order, so listeners are told in the order
     * they were added.
     */
    val listeners = ArrayList<PurchaseListener>()
    /**
     * 查询购买
     */
    fun queryPurchases(productId: String) {
        // The library delivers this result off the main thread, so both branches switch to the
        // main dispatcher before calling listeners.
        billingClient?.queryPurchasesAsync(BillingClient.SkuType.INAPP) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                GlobalScope.launch(Dispatchers.Main) {
                    listeners.forEach {
                        it.onPurchasesRestored(purchases)
                    }
                }
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    listeners.forEach {
                        it.onError(billingResult.responseCode)
                    }
                }
            }
        }
    }

    /**
     * 查询商品详情
     */
    fun querySkuDetails(productId: String, userId: String, orderId: String) {
        // While not connected, the request is dropped and no listener hears about it.
        if (connected) {
            val skuList = ArrayList<String>()
            skuList.add(productId)
            val skuDetailsParams = SkuDetailsParams.newBuilder().apply {
                setSkusList(skuList)
                setType(BillingClient.SkuType.INAPP)
            }
            // The library returns the details on its own thread, and launchPurchaseFlow is called
            // from that thread.
            billingClient?.querySkuDetailsAsync(skuDetailsParams.build()) { billingResult: BillingResult, skuDetails: MutableList<SkuDetails>? ->
                launchPurchaseFlow(userId, orderId, billingResult, skuDetails)
            }
        }
    }

    private fun launchPurchaseFlow(
        userId: String,
        orderId: String,
        billingResult: BillingResult,
        skuDetails: List<SkuDetails>?
    ) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // A billing flow is launched for each returned entry; a null list launches nothing
                // and notifies no one.
                skuDetails?.forEach { skuDetails ->
                    try {
                        // The user id and order id are attached to the purchase and can be read
                        // back from the resulting Purchase.
                        val purchaseParams = BillingFlowParams.newBuilder().apply {
                            setObfuscatedAccountId(userId)
                            setObfuscatedProfileId(orderId)
                            setSkuDetails(skuDetails)
                        }.build()
                        // The current activity must exist; if it does not, the non-null assertion
                        // throws and the catch below handles it.
                        billingClient?.launchBillingFlow(
                            ActivityManagerUtil.get().currentActivity()!!,
                            purchaseParams
                        )
                    } catch (e: Exception) {
                        // Any failure while building the params or launching the flow is only
                        // printed, and listeners are not told.
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                GlobalScope.launch(Dispatchers.Main) {
                    listeners.forEach {
                        it.onError(billingResult.responseCode)
                    }
                }
            }
        }
    }

    fun connect(){
        // Repeat calls return early, so a client whose connection dropped is not rebuilt here.
        if (billingClient != null){
            return
        }
        // Updates from every launched purchase flow are routed to
        // PurchaseQueryHandler.onPurchasesResult.
        billingClient = BillingClient.newBuilder(AppContext.getContext())
            .enablePendingPurchases()
            .setListener(PurchaseQueryHandler::onPurchasesResult)
            .build()

        billingClient?.startConnection(object : BillingClientStateListener {
                /**
                 * 启动完成后
                 */
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK) {
                        connected = true
                        GlobalScope.launch(Dispatchers.Main) {
                            listeners.forEach {
                                it.onSetupFinished()
                                LogUtil.d("链接到谷歌")
                            }
                        }
                        // Runs right after a successful setup, so owned purchases reach listeners
                        // through onPurchasesRestored.
                        queryPurchases("")
                    } else {
                        GlobalScope.launch(Dispatchers.Main) {
                            listeners.forEach {
                                it.onError(billingResult.responseCode)
                            }
                        }
                    }
                }
                override fun onBillingServiceDisconnected() {
                    // Only the flag is cleared; no listener is told and no reconnect is started.
                    connected = false
                }
            })
    }

    /**
     * 查询商品详情并填入价格
     */
    fun querySkuDetailsForModels(dataNet: List<PayModel>) {
        // Collects one product id per model, in list order, so a single query covers every model.
        val spList = mutableListOf<String>()

        dataNet.forEach {
            spList.add(it.getGoogle_product_id())
        }
        val params = SkuDetailsParams.newBuilder().apply {
            setType(BillingClient.SkuType.INAPP)
            setSkusList(spList)
        }.build()
        billingClient?.querySkuDetailsAsync(params) { billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>? ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    skuDetailsList?.let {
                        if (skuDetailsList.isNotEmpty())
                        {
                            // Matches details to models by id in a nested loop; for example, 3
                            // details and 5 models give 15 comparisons. Models whose id is not
                            // returned keep their previous price.
                            for (skuDetails in skuDetailsList) {
                                for (item in dataNet) {
                                    if (skuDetails.sku == item.getGoogle_product_id()) {
                                        // Stores the store's formatted price string on the model.
                                        item.setProduct_price(skuDetails.price)
                                    }
                                }
                            }
                            // Hands back the same list instance, now carrying the filled-in
                            // prices.
                            listeners.forEach {
                                it.onProductsLoaded(dataNet)
                            }
                        } else {
                            listeners.forEach {
                                // An OK result with an empty list is reported through onError with
                                // the value -5.
                                it.onError(-5)
                            }
                        }
                    }
                }
                else -> {
                    GlobalScope.launch(Dispatchers.Main) {
                        listeners.forEach {
                            it.onError(billingResult.responseCode)
                        }
                    }
                }
            }
        }
    }

    fun consumePurchase(purchase: Purchase) {
        val consumeParams =ConsumeParams.newBuilder().apply {
            setPurchaseToken(purchase.purchaseToken)
        }.build()
        // The consume result goes to BillingAckHandler.onAcknowledge, not straight to the
        // listeners.
        billingClient?.consumeAsync(consumeParams, BillingAckHandler::onAcknowledge)
    }

    // Listener notifications that PurchaseQueryHandler and BillingAckHandler launch on the main thread.
    fun NotifyPurchaseResultCoroutine(purchases: List<Purchase>) {
        // Unlike the callbacks above, these functions do not switch dispatcher; they run listeners
        // on whatever thread calls them.
        listeners.forEach { it.onPurchasesUpdated(purchases) }
    }

    fun NotifyPurchaseCanceledCoroutine() {
        // A canceled purchase is reported to listeners through onStart2.
        listeners.forEach { it.onStart2() }
    }

    fun NotifyConnectionResultCoroutine(billingResult: BillingResult) {
        // Several of these functions pass the same onError code path, each with the response code
        // from the given result.
        listeners.forEach { it.onError(billingResult.responseCode) }
    }

    fun RefreshListenersCoroutine() {
        listeners.forEach { it.onComplete() }
    }

    fun NotifyRefreshCoroutine(billingResult: BillingResult) {
        listeners.forEach { it.onError(billingResult.responseCode) }
    }

    // Notifications that PurchaseVerifier launches on the main thread.
    fun NotifyPurchasesCoroutine(purchases: List<Purchase>) {
        // Forwards verified purchases through the same callback that the post-connect purchase
        // query uses.
        listeners.forEach { it.onPurchasesRestored(purchases) }
    }

    fun NotifyTokenCoroutine(productId: String) {
        // Reports a problem with a single product by its id rather than by a response code.
        listeners.forEach { it.onProductError(productId) }
    }

    fun NotifyBillingErrorCoroutine(billingResult: BillingResult) {
        listeners.forEach { it.onError(billingResult.responseCode) }
    }
}
