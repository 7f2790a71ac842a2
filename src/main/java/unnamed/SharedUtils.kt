/*
 * Static helpers that build a serial descriptor through kotlinx.serialization's internal builder,
 * make a Compose Offset, and run one statement on queries.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

object SharedUtils {
    /**
     * The type parameter descriptors are spread as varargs, and the builder lambda declares the
     * elements, as SealedElementsBuilder does.
     */
    @JvmStatic
    @OptIn(InternalSerializationApi::class)
    fun buildDescriptor(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<SerialDescriptor>,
        builder: (ClassSerialDescriptorBuilder) -> Unit,
    ): SerialDescriptor = buildSerialDescriptor(serialName, kind, *typeParameters, builder = builder)

    fun offset(x: Float, y: Float) = androidx.compose.ui.geometry.Offset(x, y)

    /** Runs one generated statement on its queries. */
    fun executeStatement(queries: Queries, statement: (Queries) -> Unit) = statement(queries)
}
