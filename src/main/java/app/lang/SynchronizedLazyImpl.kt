/*
 * Computes a value on first read and caches it with double-checked locking: the volatile fast path
 * skips the lock once the value is set, and the recheck under the lock stops two concurrent first
 * readers from both running the initializer.
 */
package app.lang

import java.io.Serializable

class SynchronizedLazyImpl<out T>(init: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = init
    @Volatile
    private var _value: Any? = Uninitialized.VALUE
    private val lock = this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== Uninitialized.VALUE) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== Uninitialized.VALUE) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // If the initializer throws, _value stays unset and initializer is kept, so
                    // the next read runs it again.
                    val typedValue = initializer!!()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== Uninitialized.VALUE

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
