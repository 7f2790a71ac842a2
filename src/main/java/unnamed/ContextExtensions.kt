package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/** The activity a context belongs to; throws when there is none. */
fun Context.findActivity(): Activity = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> throw IllegalStateException("no activity for $this")
}

@JvmName("findActivityOf")
fun findActivity(context: Context): Activity = context.findActivity()

fun <T : Parcelable> Bundle.getParcelableCompat(key: String, type: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= 33) getParcelable(key, type) else @Suppress("DEPRECATION") getParcelable(key)

@JvmName("getParcelableCompatOf")
fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, type: Class<T>): T? = bundle.getParcelableCompat(key, type)
