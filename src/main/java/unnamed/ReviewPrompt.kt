/*
 * Keeps a Context and a TimeProvider, with no members of its own.
 */
package unnamed

import android.content.Context

class ReviewPrompt(private val context: Context, private val timeProvider: TimeProvider)
