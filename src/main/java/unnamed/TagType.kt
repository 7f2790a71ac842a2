/*
 * Holds the built Tag object type and one shared, mutable holder. The holder's variant starts at
 * 1, so tags are typed as Tag until the variant is set to 0.
 */
package unnamed

import com.apollographql.apollo.api.ObjectType

/** The content schema's Tag object type; [holder] picks how an article's tags are typed. */
object TagType {
    @JvmField
    val type: ObjectType = ObjectType.Builder("Tag").build()

    @JvmField
    val holder = Holder(1)

    /** Variant 0 types the tags as [MergedObjectType], any other as Tag. */
    class Holder(@JvmField var variant: Int)
}
