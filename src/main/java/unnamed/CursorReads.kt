package unnamed

/** Reads of adapted columns in the generated mappers: the stored text decoded by the column's adapter. */
object CursorReads {
    fun readAdaptedOrNull(cursor: SqlCursor, index: Int, adapter: TypeAdapter): Any? =
        cursor.getString(index)?.let { adapter.decode(it) }

    fun readAdapted(cursor: SqlCursor, index: Int, adapter: TypeAdapter): Any = readAdaptedOrNull(cursor, index, adapter)!!
}
