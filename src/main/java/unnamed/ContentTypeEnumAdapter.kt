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
		// A null string fails here. An unmatched raw value becomes UNKNOWN__ instead of throwing.
		val s = reader.nextString()!!
		val values = ContentTypeEnum.values()
		val len = values.size
		var en: ContentTypeEnum? = null
		var i = 0
		while (i < len) {
			val it = values[i]
			if (it.rawValue == s) {
				en = it
				break
			}
			i++
		}
		if (en == null) {
			en = ContentTypeEnum.UNKNOWN__
		}
		return en
	}
}
