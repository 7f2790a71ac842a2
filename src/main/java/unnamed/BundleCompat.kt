package unnamed

import android.os.Bundle

/** The value stored under [key], parcelled or serialized. */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> Bundle.getParcelableCompat(key: String, type: Class<T>): T? = get(key)?.let { type.cast(it) }
