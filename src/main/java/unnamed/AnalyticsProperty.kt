/*
 * A name with an optional value and an optional extra, plus an integer kind.
 */
package unnamed

data class AnalyticsProperty(val name: String, val value: String?, val extra: String?, val kind: Int)
