package androidx.camera.camera2.internal

import java.lang.reflect.InvocationTargetException

/** The static or instance field [name] of this class, whatever its visibility. */
internal fun Class<*>.hidden(name: String, owner: Any?): Any? =
    getDeclaredField(name).apply { isAccessible = true }.get(owner)

/** Calls the method [name] of this class taking [args], whatever its visibility; what it throws is thrown as is. */
internal fun Class<*>.call(name: String, owner: Any?, vararg args: Any?): Any? {
    val method = declaredMethods.first { it.name == name && it.parameterTypes.size == args.size }
    method.isAccessible = true
    return try {
        method.invoke(owner, *args)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}

/** Sets the static or instance field [name] of this class to [value], whatever its visibility. */
internal fun Class<*>.setHidden(name: String, owner: Any?, value: Any?) =
    getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
