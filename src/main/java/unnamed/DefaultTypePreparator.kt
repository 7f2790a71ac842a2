package unnamed

object DefaultTypePreparator {
    /** kotlin-reflect's default preparation of types before checking them. */
    @JvmField
    val INSTANCE: TypePreparator = kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator.Default.INSTANCE
}
