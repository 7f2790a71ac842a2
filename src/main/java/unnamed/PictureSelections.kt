/*
 * Apollo compiled field selections for a picture on the Media fragment, which the response parser
 * and cache follow.
 */
package unnamed

import com.apollographql.apollo.api.CompiledSelection

/** The fields of a picture, on the Media fragment. */
object PictureSelections {
    /**
     * id is the only field typed non-null; url, caption and credit are nullable strings, and ratio
     * is a nullable number.
     */
    @JvmField
    val selections: List<CompiledSelection> = listOf(
        FieldSelection("id", StringScalar.type.nonNullType(), null, emptyList(), emptyList(), emptyList()),
        FieldSelection("url", StringScalar.type, null, emptyList(), emptyList(), emptyList()),
        FieldSelection("caption", StringScalar.type, null, emptyList(), emptyList(), emptyList()),
        FieldSelection("credit", StringScalar.type, null, emptyList(), emptyList(), emptyList()),
        FieldSelection("ratio", NumberScalar.type, null, emptyList(), emptyList(), emptyList()),
    )
}
