/*
 * The writer task uses this contract to write frames one at a time and to report I/O failures.
 */
package unnamed

import java.io.IOException

/** A web socket as its writer task sees it. */
interface SocketConnection {
    val name: String
    val call: okhttp3.Call?

    /** Writes one frame; true when more remains to write. */
    fun writeNext(): Boolean

    fun fail(e: IOException)
}
