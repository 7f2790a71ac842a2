package unnamed

import java.io.IOException

/**
 * Task of a [SocketConnection]: mode 0 writes for it, mode 1 cancels its call.
 */
class WriterTask : QueueTask {

    private val mode: Int

    private val owner: SocketConnection

    /**
     * Constructs a new [WriterTask].
     *
     * @param name the name of this task
     * @param owner the [SocketConnection] this task belongs to
     */
    constructor(
        name: String,
        owner: SocketConnection
    ) : super(
        name,
        true
    ) {
        mode = 1
        this.owner = owner
    }

    /**
     * Constructs a new [WriterTask].
     *
     * @param owner the [SocketConnection] this task belongs to
     */
    constructor(owner: SocketConnection) : super(
        "${owner.name} writer",
        true
    ) {
        mode = 0
        this.owner = owner
    }

    /**
     * Runs the task and returns the next delay, or `-1` if the task should not be repeated.
     */
    override fun runTask(): Long =
        when (mode) {

            0 -> {
                var delay = -1L
                try {
                    // A true result means more remains to write, so a delay of 0 reruns the task
                    // at once. A false result stops it with -1.
                    if (owner.writeNext()) {
                        delay = 0L
                    }
                } catch (e: IOException) {
                    // A write failure goes to the owner instead of being thrown, and the task does
                    // not repeat.
                    owner.fail(e)
                }
                delay
            }

            else -> {
                // call must already be set when this runs, or !! throws.
                owner.call!!.cancel()
                -1L
            }
        }
}
