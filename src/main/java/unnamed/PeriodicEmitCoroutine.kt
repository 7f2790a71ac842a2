package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Returns a coroutine body that calls [block] on [target] once, passing the time read from [clock].
 */
fun emitWithElapsed(
    block: suspend EmitTarget.(ElapsedTime) -> Unit,
    target: EmitTarget,
    clock: LocationFix,
): suspend CoroutineScope.() -> Unit = {
    block(target, ElapsedTime(clock.time))
}
