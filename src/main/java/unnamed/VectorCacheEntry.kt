/*
 * Pairs a parsed ImageVector with its configuration flags.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

class VectorCacheEntry(val vector: ImageVector, val configFlags: Int)
