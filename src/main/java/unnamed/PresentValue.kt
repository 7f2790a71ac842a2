package unnamed

import com.apollographql.apollo.api.Optional

/** Apollo's Optional.Present: a variable or input field that is sent, even when its value is null. */
typealias PresentValue<V> = Optional.Present<V>
