/*
 * root is read once, from the context's filesDir, at construction.
 */
package unnamed

import android.content.Context
import java.io.File

/** The app's own files folder. */
class FileStorage(context: Context) {
    val root: File = context.filesDir
}
