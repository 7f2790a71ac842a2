/*
 * Each member forwards to Apollo rather than defining behaviour, and matches the combinators of
 * AdapterFactory.
 */
package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/** Apollo's built-in scalar adapters, under the names the generated adapters use. */
object Adapters {
    /**
     * Apollo's own instances, so behaviour matches Apollo's exactly.
     */
    val StringAdapter: Adapter<String> = com.apollographql.apollo.api.StringAdapter
    /**
     * Reads a JSON null as null.
     */
    val NullableStringAdapter: Adapter<String?> = com.apollographql.apollo.api.NullableStringAdapter

    /** Apollo's nullable() and obj(), in the form the generated adapters call them. */
    fun <T : Any> nullable(adapter: Adapter<T>): Adapter<T?> = adapter.nullable()

    /**
     * Same as AdapterFactory.obj; both call Apollo's obj().
     */
    fun <T> obj(adapter: Adapter<T>): Adapter<T> = adapter.obj()
}
