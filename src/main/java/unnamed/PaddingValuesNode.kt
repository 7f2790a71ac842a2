/*
 * A node that holds the PaddingValues it applies around its content.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues

class PaddingValuesNode(val paddingValues: PaddingValues)
