/*
 * A snackbar calls these to animate its content in, with a delay and duration, and out.
 */
package unnamed

/** Lets a snackbar's content animate along with the snackbar showing and hiding. */
interface SnackbarCallbacks {
    fun animateContentIn(delay: Int, duration: Int)
    fun animateContentOut(delay: Int)
}
