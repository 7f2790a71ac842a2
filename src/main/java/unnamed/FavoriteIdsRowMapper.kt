/*
 * Reads columns 0 to 3 by position; a null id or favourite flag throws NullPointerException, while
 * a null title passes through.
 */
package unnamed

import app.cash.sqldelight.db.SqlCursor

/** Maps a favoriteIds row through [mapper]. */
class FavoriteIdsRowMapper(private val mapper: FavoriteIdsMapper, private val kind: Int) : (SqlCursor) -> FavoriteArticle {
    override fun invoke(cursor: SqlCursor) =
        mapper(cursor.getString(0)!!, cursor.getString(1)!!, cursor.getString(2), cursor.getBoolean(3)!!)
}
