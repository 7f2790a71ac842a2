package unnamed

import java.io.Serializable

/**
 * Double-checked locking: a volatile read serves the fast path, and the lock is taken only while
 * uninitialized. The initializer runs at most once, then is dropped to release what it captures.
 */
internal class SynchronizedValueLazy<T> : Lazy<T>, Serializable {

    private var initializer: (() -> T)?
    private val lock: Any
    @Volatile
    private var cachedValue: Any?

    constructor(initializer: () -> T, lockOwner: Any? = null) {
        this.initializer = initializer
        cachedValue = UninitializedValue
        lock = lockOwner ?: this
    }

    /**
     * Serializes as a TrackingAction holding the value, which forces initialization first.
     */
    private fun writeReplace(): Any {
        return TrackingAction(value)
    }

    override val value: T
        get() {
            var v: Any?
            val invoke: T
            val v2 = cachedValue
            if (v2 !== UninitializedValue) {
                invoke = v2 as T
            } else {
                invoke = synchronized(lock) {
                    v = cachedValue
                    if (v === UninitializedValue) {
                        // If the initializer throws, cachedValue stays uninitialized and the
                        // initializer is kept, so the next access retries.
                        val initializerFunction = initializer!!
                        v = initializerFunction.invoke()
                        cachedValue = v
                        initializer = null
                    }
                    v as T
                }
            }
            return invoke
        }

    override fun isInitialized(): Boolean {
        return cachedValue !== UninitializedValue
    }

    override fun toString(): String {
        if (this.isInitialized()) {
            return this.value.toString()
        }
        return "Lazy value not initialized yet."
    }
}
