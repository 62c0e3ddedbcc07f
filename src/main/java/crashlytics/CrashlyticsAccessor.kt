/*
 * Looks up the Crashlytics component on the default FirebaseApp and throws NullPointerException
 * when that lookup returns null.
 */
package crashlytics

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * 获取 [FirebaseCrashlytics] 实例
 */
object CrashlyticsAccessor {
fun getCrashlytics(): FirebaseCrashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
    ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
}
