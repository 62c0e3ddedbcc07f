package app.billing

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.concurrent.atomic.AtomicBoolean

/** Purchase logging for billing library 1: starts listening once; later calls do nothing. */
internal object BillingEvents {
    private val listening = AtomicBoolean(false)

    @JvmStatic
    fun startListening() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        // Only the old in-app billing service can be listened to.
        if (ReflectionUtil.forName("com.android.vending.billing.IInAppBillingService\$Stub") == null) {
            return
        }
        listening.set(true)
    }
}
