/*
 * A mutable slot for one job or marker object, null until it is set.
 */
package unnamed

/** The job (or marker) that a flow operator keeps between values. */
class JobRef {
    @JvmField
    var job: Any? = null
}
