package unnamed

abstract class MediaDefaults {
    companion object {
        @JvmField
        val version: zl5 = zl5(
            26,
            0,
        )

        @JvmField
        val mediaTypeInfo: kj6 = kj6(
            "Media",
            ij2.a,
            ij2.a,
            ij2.a,
        )
    }
}
