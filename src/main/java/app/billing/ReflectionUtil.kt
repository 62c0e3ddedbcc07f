/*
 * Wraps class lookup, method lookup and method invocation. Each step is checked first against
 * CrashShieldHandler, so while this object is marked crashing every call returns null. findMethod
 * sees only methods declared on the class itself, of any visibility. findDeclaredMethod sees
 * public methods, including inherited ones. A null from invokeMethod can mean a void or null
 * result, a failed access, or an exception inside the target.
 */
package app.billing

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

/**
 * Every lookup returns null instead of throwing. A missing class or method is expected and is not
 * reported; any other error goes to CrashShieldHandler.
 */
object ReflectionUtil {

    @JvmStatic
    fun forName(className: String): Class<*>? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionUtil::class.java)) {
            return null
        }
        return try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            null
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ReflectionUtil::class.java)
            null
        }
    }

    @JvmStatic
    fun findMethod(
        clazz: Class<*>,
        methodName: String,
        vararg parameterTypes: Class<*>
    ): Method? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionUtil::class.java)) {
            return null
        }
        return try {
            // getDeclaredMethod ignores inherited methods but can return non-public ones.
            clazz.getDeclaredMethod(methodName, *parameterTypes)
        } catch (e: NoSuchMethodException) {
            null
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ReflectionUtil::class.java)
            null
        }
    }

    @JvmStatic
    fun findDeclaredMethod(
        clazz: Class<*>,
        methodName: String,
        vararg parameterTypes: Class<*>
    ): Method? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionUtil::class.java)) {
            return null
        }
        return try {
            // getMethod finds only public methods, searching superclasses and interfaces too.
            clazz.getMethod(methodName, *parameterTypes)
        } catch (e: NoSuchMethodException) {
            null
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ReflectionUtil::class.java)
            null
        }
    }

    @JvmStatic
    fun invokeMethod(
        clazz: Class<*>,
        method: Method,
        obj: Any?,
        vararg args: Any?
    ): Any? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionUtil::class.java)) {
            return null
        }
        return try {
            // cast throws ClassCastException when obj is not a clazz. That exception is reported
            // through the Throwable branch. A null obj makes the call static.
            val typedObj = if (obj != null) clazz.cast(obj) else null
            method.invoke(typedObj, *args)
        } catch (e: IllegalAccessException) {
            null
        } catch (e: InvocationTargetException) {
            // The target method itself threw. The exception is dropped without being reported.
            null
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ReflectionUtil::class.java)
            null
        }
    }
}
