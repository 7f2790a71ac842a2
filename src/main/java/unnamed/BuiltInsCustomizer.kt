/*
 * The settings function runs on the first settings() call, and once it has returned its result is
 * reused; a result that is not a BuiltInsSettings fails the cast there.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/** Adds the JVM's members to the built-in classes; its settings are computed when first needed. */
class BuiltInsCustomizer(
    val module: ModuleDescriptor,
    val storage: StorageManager,
    private val computeSettings: () -> Any?,
) {
    private val settings by lazy { computeSettings() as BuiltInsSettings }

    fun settings(): BuiltInsSettings = settings
}
