/*
 * Declares the callbacks for billing events, from setup and product loading to purchase updates,
 * restores and errors; restored purchases may arrive as null.
 */
package app.billing2

import com.android.billingclient.api.Purchase
import com.pelnonor.baseswago.model.pay.PayModel

interface PurchaseListener {
    fun onSetupFinished()


    fun onStart2()

    fun onProductsLoaded(productDetails: List<PayModel>)

    fun onPurchasesUpdated(purchases: List<Purchase>)

    fun onComplete()


    fun onDisconnected()

    fun onError(errorCode: Int)

    fun onPurchasesRestored(purchases: List<Purchase>?)

    fun onProductError(productId: String)
}
