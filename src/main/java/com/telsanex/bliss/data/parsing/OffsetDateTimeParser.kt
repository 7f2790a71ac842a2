/*
 * A Moshi adapter converting OffsetDateTime both ways, with JSON null read as null.
 */
package com.telsanex.bliss.data.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.OffsetDateTime

/** Reads and writes dates with time and offset as ISO-8601 text, e.g. 2026-01-02T10:00:00+01:00. */
class OffsetDateTimeParser : JsonAdapter<OffsetDateTime>() {
    /**
     * The text must carry an offset: a local date-time without one throws DateTimeParseException.
     */
    override fun fromJson(reader: JsonReader): OffsetDateTime? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else OffsetDateTime.parse(reader.nextString())

    override fun toJson(writer: JsonWriter, value: OffsetDateTime?) {
        // toString leaves out the seconds when they are zero, and parsing accepts that form back.
        writer.value(value?.toString())
    }
}
