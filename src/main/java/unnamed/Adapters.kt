package unnamed

import com.apollographql.apollo.api.Adapter

/** Apollo's built-in scalar adapters, under the names the generated adapters use. */
object Adapters {
    val StringAdapter: Adapter<String> = com.apollographql.apollo.api.StringAdapter
    val NullableStringAdapter: Adapter<String?> = com.apollographql.apollo.api.NullableStringAdapter
}
