package unnamed

import java.io.Serializable

/** A lazy value that is known from the start. */
class TrackingAction<T>(override val value: T) : Lazy<T>, Serializable {
    override fun isInitialized(): Boolean = true

    override fun toString(): String = value.toString()
}
