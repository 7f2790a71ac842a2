package unnamed

import android.content.Context

/** Builds the consent screen the controller shows. */
class ConsentUiFactory(val context: Context)
