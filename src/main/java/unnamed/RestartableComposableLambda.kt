package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/** A restartable composable lambda of [block], under [key]. */
@Suppress("UNCHECKED_CAST")
fun RestartableComposableLambda(key: Int, block: Any, tracked: Boolean): @Composable () -> Unit =
    composableLambdaInstance(key, tracked, block) as @Composable () -> Unit
