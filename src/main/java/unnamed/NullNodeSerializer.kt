/*
 * Delegates every KSerializer call to JsonNull's built-in serializer, adding no behaviour.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonNull

object NullNodeSerializer : KSerializer<JsonNull> by JsonNull.serializer()
