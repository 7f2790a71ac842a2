/*
 * Forwards to Apollo's nullable() and obj() extensions as plain functions.
 */
package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/** Apollo's adapter combinators, called as the generated adapters call them. */
object AdapterFactory {
    /**
     * The result reads a JSON null as null and writes null as a JSON null.
     */
    fun <T : Any> nullable(adapter: Adapter<T>): Adapter<T?> = adapter.nullable()

    fun <T> obj(adapter: Adapter<T>): Adapter<T> = adapter.obj()
}
