package unnamed

import android.content.Intent
import androidx.core.content.IntentCompat

/** The Parcelable extra [name] of type [type], on every API level. */
fun <T> Intent.getParcelableExtraCompat(name: String, type: Class<T>): T? = IntentCompat.getParcelableExtra(this, name, type)
