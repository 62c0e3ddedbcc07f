/*
 * Sorts a purchase query result by response code and forwards the outcome to BillingManager on the
 * main dispatcher. For an OK code, purchases are filtered by a signature check before delivery. A
 * user cancel gets its own notice, and every other code hands the raw BillingResult on.
 */
package app.billing2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object PurchaseQueryHandler {

    fun onPurchasesResult(billingResult: BillingResult, purchaseList: List<Purchase>?) {
        val code = billingResult.responseCode
        when (code) {
            BillingClient.BillingResponseCode.OK -> {
                val validList = mutableListOf<Purchase>()
                // A null purchaseList skips this loop, so an empty list is still delivered below.
                // Purchases whose originalJson fails verification against their signature are
                // dropped.
                purchaseList?.forEach { p ->
                    val publicKey = SignatureVerifier.getPublicKey()
                    val signedData = p.originalJson
                    val signature = p.signature
                    if (SignatureVerifier.verify(publicKey, signedData, signature)) {
                        validList.add(p)
                    }
                }
                GlobalScope.launch(Dispatchers.Main) {
                    BillingManager.NotifyPurchaseResultCoroutine(validList)
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                GlobalScope.launch(Dispatchers.Main) {
                    BillingManager.NotifyPurchaseCanceledCoroutine()
                }
            }

            else -> {
                GlobalScope.launch(Dispatchers.Main) {
                    BillingManager.NotifyConnectionResultCoroutine(billingResult)
                }
            }
        }
    }
}
