package unnamed

typealias DataStore = androidx.datastore.core.DataStore<Any?>
