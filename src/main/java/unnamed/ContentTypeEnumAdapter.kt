/*
 * Converts ContentTypeEnum values to and from their raw JSON strings for Apollo. Writing emits
 * rawValue, and reading scans the constants in declaration order for the first matching rawValue.
 */
package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ContentTypeEnumAdapter : Adapter<ContentTypeEnum> {
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentTypeEnum) {
		writer.value(value.rawValue)
	}

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentTypeEnum {
		// A JSON null fails here on the non-null assertion.
		val rawValue = reader.nextString()!!
		val values = ContentTypeEnum.values()
		val len = values.size
		var match: ContentTypeEnum? = null
		var i = 0
		while (i < len) {
			val value = values[i]
			if (value.rawValue == rawValue) {
				match = value
				break
			}
			i++
		}
		// A string that matches no constant becomes UNKNOWN__ rather than an error.
		if (match == null) {
			match = ContentTypeEnum.UNKNOWN__
		}
		return match
	}
}
