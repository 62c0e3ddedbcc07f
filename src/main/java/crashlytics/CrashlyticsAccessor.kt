package crashlytics

import a4.g
import s3.d_2

/**
 * 获取 [FirebaseCrashlytics] 实例
 */
fun getCrashlytics(): g = d_2.k().h(g::class.java)
    ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
