/*
 * context must be set before analytics() is called, or the lateinit access throws; getInstance
 * returns the shared analytics object for that context.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's Firebase Analytics instance, on the context the Firebase tracker was built with. */
@SuppressLint("StaticFieldLeak")
object FirebaseInstances {
    lateinit var context: Context

    fun analytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
}
