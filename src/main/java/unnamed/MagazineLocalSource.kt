package unnamed

import app.cash.sqldelight.db.SqlCursor

/** The magazine database with the dispatchers its queries run on. */
class MagazineLocalSource(val database: AppDatabase, val dispatchers: DispatcherProvider) {

    /** A row of select_last_access. */
    fun issueDataObjectMapper(cursor: SqlCursor): IssueListItem = IssueListItem(
        id = cursor.getString(0)!!,
        title = cursor.getString(2)!!,
        number = cursor.getLong(4)!!,
        cover = cursor.getString(1),
        page = cursor.getLong(15) ?: cursor.getLong(14) ?: 0L,
    )
}
