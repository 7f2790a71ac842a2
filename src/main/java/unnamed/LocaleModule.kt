package unnamed

import java.util.Locale

/** The locale the session reports. */
class LocaleModule(val locale: Locale = Locale.getDefault())
