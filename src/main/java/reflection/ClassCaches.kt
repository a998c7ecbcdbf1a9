@file:JvmName("ClassCaches")

package reflection

import java.util.concurrent.ConcurrentHashMap
import types.TypeFactory

@JvmField
val kClassCache = CacheFactory.createCache { jClass: Class<*> -> KotlinClassWrapper(jClass) }

@JvmField
val classReferenceCache = CacheFactory.createCache { jClass: Class<*> -> ClassReference(jClass) }

/**
 * Built from the shared wrapper cache, so both type caches reuse one wrapper per class.
 */
private val classCache = CacheFactory.createCache { jClass: Class<*> -> TypeFactory.createType(getOrCreateKotlinClass(jClass), false) }

private val objectCache = CacheFactory.createCache { jClass: Class<*> -> ConcurrentHashMap<Any, Any>() }

private val lockedObjectCache =
    CacheFactory.createCache { jClass: Class<*> -> TypeFactory.createType(getOrCreateKotlinClass(jClass), true) }

// Returns the cached wrapper for the class, creating it on first use; a concurrently stored value wins.
fun <T : Any> getOrCreateKotlinClass(jClass: Class<T>): KotlinClassWrapper<T> {
    val cache = kClassCache
    val values = cache.values
    val value = values[jClass] ?: run {
        val created = cache.compute.invoke(jClass)
        values.putIfAbsent(jClass, created) ?: created
    }
    // The unchecked cast holds because each entry is computed from its own key class.
    return value as KotlinClassWrapper<T>
}
