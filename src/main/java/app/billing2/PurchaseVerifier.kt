/*
 * Checks the purchases queried for one product and reports to BillingManager on the main
 * dispatcher. On an OK code, a non-empty list is filtered and then delivered, while an empty list
 * sends productId to NotifyTokenCoroutine. Any other code goes to NotifyBillingErrorCoroutine.
 */
package app.billing2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PurchaseVerifier(val productId: String) {

    fun onPurchaseQueryResult(billingResult: BillingResult, list: List<Purchase>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (list.isNotEmpty()) {
                // A purchase is kept if its signature verifies and its state is PURCHASED, so
                // pending purchases are left out; the result may be empty.
                val validList = list.filter { p ->
                    val publicKey = SignatureVerifier.getPublicKey()
                    val signedData = p.originalJson
                    val signature = p.signature
                    SignatureVerifier.verify(
                        publicKey,
                        signedData,
                        signature
                    ) && (p.purchaseState == Purchase.PurchaseState.PURCHASED)
                }
                GlobalScope.launch(Dispatchers.Main) {
                    BillingManager.NotifyPurchasesCoroutine(validList)
                }
            } else if (productId.isNotEmpty()) {
                GlobalScope.launch(Dispatchers.Main) {
                    BillingManager.NotifyTokenCoroutine(productId)
                }
            }
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                BillingManager.NotifyBillingErrorCoroutine(billingResult)
            }
        }
    }
}
