package unnamed

import com.apollographql.apollo.api.ObjectType

abstract class MediaDefaults {
    companion object {
        @JvmField
        val version: KotlinVersion = KotlinVersion(
            26,
            0,
        )

        /** The schema's Media type, as Apollo's generated code names it. */
        @JvmField
        val mediaTypeInfo: ObjectType = ObjectType.Builder("Media")
            .keyFields(emptyList())
            .interfaces(emptyList())
            .embeddedFields(emptyList())
            .build()
    }
}
