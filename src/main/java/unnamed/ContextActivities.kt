package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

/** The activity a context belongs to. */
fun Context.getActivity(): FragmentActivity =
    this as? FragmentActivity ?: (this as ContextWrapper).baseContext.getActivity()

fun Context.findFragmentActivity(): FragmentActivity = getActivity()

fun requireFragmentActivity(context: Context): FragmentActivity = context.getActivity()
