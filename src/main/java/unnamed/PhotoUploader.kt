/*
 * Holds one error slot per photo; a null slot means that photo's staging has not failed.
 */
package unnamed

/** Stages photos for a share, one slot each; a failed staging leaves its error in its slot. */
class PhotoUploader(count: Int) {
    val errors = arrayOfNulls<Exception>(count)
}
