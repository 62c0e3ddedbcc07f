/*
 * Routes an acknowledgement result to BillingManager on the main dispatcher: an OK response code
 * triggers RefreshListenersCoroutine, and any other code passes the full BillingResult to
 * NotifyRefreshCoroutine.
 */
package app.billing2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object BillingAckHandler {

    fun onAcknowledge(billingResult: BillingResult, data: String) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            GlobalScope.launch(Dispatchers.Main) {
                BillingManager.RefreshListenersCoroutine()
            }
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                BillingManager.NotifyRefreshCoroutine(billingResult)
            }
        }
    }
}
