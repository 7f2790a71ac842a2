/*
 * A Moshi adapter converting LocalDate both ways, with JSON null read as null.
 */
package com.telsanex.bliss.data.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.LocalDate

/** Reads and writes dates as ISO-8601 text, e.g. 2026-01-02. */
class LocalDateParser : JsonAdapter<LocalDate>() {
    /**
     * Text not in yyyy-MM-dd form makes LocalDate.parse throw DateTimeParseException.
     */
    override fun fromJson(reader: JsonReader): LocalDate? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else LocalDate.parse(reader.nextString())

    override fun toJson(writer: JsonWriter, value: LocalDate?) {
        // A null value writes JSON null.
        writer.value(value?.toString())
    }
}
