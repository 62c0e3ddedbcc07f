package app.billing

import android.content.Context
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * Purchase logging over billing library 2+: it starts once (BillingClientWrapper's shared flag)
 * and keeps the application context.
 */
internal object IapLogger {
    private var context: Context? = null

    @JvmStatic
    fun initialize(context: Context) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val initialized = BillingClientWrapper.getInitialized() ?: return
            if (initialized.getAndSet(true)) {
                return
            }
            this.context = context.applicationContext
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
    }
}
