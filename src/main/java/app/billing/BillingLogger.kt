/*
 * Turns on in-app purchase logging once enable has run. enable sets the flag and then calls
 * initIapLogging. initIapLogging uses IapLogger when the app's metadata declares a billing library
 * of major version 2 or later and the IapLoggingLib2 feature is on. Otherwise it uses
 * BillingEvents.startListening.
 */
package app.billing

import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.RestrictTo
import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal object BillingLogger {
    /**
     * Set only by enable and never reset here. It lets initIapLogging be called again later
     * without effect until enable has run.
     */
    private val initialized = AtomicBoolean(false)

    @JvmStatic
    fun enable() {
        if (CrashShieldHandler.isObjectCrashing(BillingLogger::class.java)) {
            return
        }
        try {
            initialized.set(true)
            initIapLogging()
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, BillingLogger::class.java)
        }
    }

    @JvmStatic
    fun initIapLogging() {
        if (CrashShieldHandler.isObjectCrashing(BillingLogger::class.java)) {
            return
        }
        try {
            // Before enable, this method does nothing.
            if (initialized.get()) {
                // Both conditions must hold. If either fails, logging falls back to BillingEvents.
                if (hasBillingLibV2() &&
                    FeatureManager.isEnabled(FeatureManager.Feature.IapLoggingLib2)
                ) {
                    IapLogger.initialize(FacebookSdk.getApplicationContext())
                } else {
                    BillingEvents.startListening()
                }
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, BillingLogger::class.java)
        }
    }

    /**
     * Reads the billing version from the app's manifest meta-data. For example, "2.1.0" splits
     * into ["2","1","0"], and 2 >= 2 gives true. "1.0" gives false. A missing key gives null and
     * so false. Missing meta-data or a non-numeric first part throws, and the first catch returns
     * false.
     */
    private fun hasBillingLibV2(): Boolean {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false
        }
        try {
            val context: Context = FacebookSdk.getApplicationContext()
            val applicationInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val version = applicationInfo.metaData.getString("com.google.android.play.billingclient.version")
            if (version != null) {
                // With limit 3, anything after the second dot stays in the last part. Only the
                // first part is read.
                val parts = version.split(".", limit = 3)
                val firstVersionNumber = Integer.parseInt(parts[0])
                return firstVersionNumber >= 2
            }
        } catch (e: Exception) {
            return false
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
        return false
    }
}
