package unnamed

import android.content.Context

/** The articles the user has opened, newest last, kept in a preferences file. */
class ReadingHistory(context: Context) {
    private val preferences = context.getSharedPreferences("reading_history", Context.MODE_PRIVATE)
}
