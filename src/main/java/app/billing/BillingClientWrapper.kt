/*
 * Keeps reflected billing classes and methods and chains them in queryPurchases to fetch
 * purchases. The companion holds one shared wrapper, stored by setInstance and read by
 * getInstance, plus an initialized flag that is handed out as the object itself. Callers must call
 * setInstance before getInstance can return anything other than null. Nothing in this class reads
 * or sets the flag.
 */
package app.billing

import androidx.annotation.RestrictTo
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Calls billing client methods found by reflection. While CrashShieldHandler marks this class as
 * crashing, every member returns null or does nothing.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class BillingClientWrapper(
    private val billingClass: Class<*>,
    private val resultClass: Class<*>,
    private val getClientMethod: Method,
    private val queryMethod: Method,
    private val buildMethod: Method,
    private val endMethod: Method
) {

    companion object {
        /**
         * The same AtomicBoolean object is returned on every call, so callers test and set this
         * one shared flag. Nothing in this class changes it.
         */
        private val initialized = AtomicBoolean(false)
        /**
         * Null until setInstance is called. getInstance returns whatever was stored last.
         */
        private var instance: BillingClientWrapper? = null

        @JvmStatic
        fun getInitialized(): AtomicBoolean? {
            if (CrashShieldHandler.isObjectCrashing(BillingClientWrapper::class.java)) {
                return null
            }
            try {
                return initialized
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, BillingClientWrapper::class.java)
                return null
            }
        }

        @JvmStatic
        fun getInstance(): BillingClientWrapper? {
            if (CrashShieldHandler.isObjectCrashing(BillingClientWrapper::class.java)) {
                return null
            }
            try {
                return instance
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, BillingClientWrapper::class.java)
                return null
            }
        }

        @JvmStatic
        fun setInstance(instance: BillingClientWrapper?) {
            if (CrashShieldHandler.isObjectCrashing(BillingClientWrapper::class.java)) {
                return
            }
            try {
                this.instance = instance
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, BillingClientWrapper::class.java)
            }
        }
    }

    /**
     * Four reflected calls run in order: client, query builder for "inapp", build with skuType,
     * then endMethod on the result. Any step that yields null ends the chain with null. skuType is
     * passed through unchanged, even when it is null.
     */
    fun queryPurchases(skuType: List<String>?): Any? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            // The receiver is null, so getClientMethod must be static. It also takes no arguments.
            val client = ReflectionUtil.invokeMethod(billingClass, getClientMethod, null)
                ?: return null
            val queryBuilder = ReflectionUtil.invokeMethod(
                resultClass,
                queryMethod,
                client,
                "inapp"
            ) ?: return null
            val result = ReflectionUtil.invokeMethod(resultClass, buildMethod, queryBuilder, skuType)
                ?: return null
            // The value from endMethod is returned as it is. A void method also gives null here.
            return ReflectionUtil.invokeMethod(resultClass, endMethod, result)
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return null
        }
    }

    fun getBillingClass(): Class<*>? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            return billingClass
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return null
        }
    }
}
