/*
 * An activity exposes the mutable set of helpers registered with it.
 */
package unnamed

/** An activity that keeps the video player helpers of its screens. */
interface VideoPlayerHost {
    val playerHelpers: MutableSet<VideoPlayerHelper>
}
