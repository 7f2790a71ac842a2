/*
 * Keeps activity JSON rows in the SQLite table activity as an oldest-first queue. Each insert
 * stamps the current time into last_modified. getActivities reads pages ordered by that stamp, and
 * removeActivities deletes the given rows by _id inside one transaction. Compiled statements are
 * built lazily on first use and then reused, so each call rebinds its arguments.
 */
package tv.zenbetix.witness.mediarithmics.data.db

import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteStatement
import java.io.Closeable
import tv.zenbetix.witness.mediarithmics.data.db.model.DbActivity

internal class DataSource(
        private val openHelper: SQLiteOpenHelper
) : Closeable {

    /**
     * When a new row clashes with a unique or primary key, INSERT OR REPLACE replaces the old row
     * instead of failing.
     */
    private val insertActivityStatement: SQLiteStatement by lazy {
        openHelper.readableDatabase
                .compileStatement("INSERT OR REPLACE INTO activity(json, status, last_modified) VALUES(?, ?, ?)")
    }

    private val removeActivityStatement: SQLiteStatement by lazy {
        openHelper.readableDatabase
                .compileStatement("DELETE from activity where _id = ?")
    }

    private val selectStatement: SQLiteStatement by lazy {
        openHelper.readableDatabase
                .compileStatement("SELECT * FROM activity ORDER BY last_modified ASC LIMIT ?")
    }

    /**
     * The query yields 1 when any row exists and 0 when none do, which is why hasActivities
     * compares against 1.
     */
    private val hasActivitiesStatement: SQLiteStatement by lazy {
        openHelper.readableDatabase
                .compileStatement("SELECT COUNT(_id) > 0 FROM activity")
    }

    private val countActivitiesStatement: SQLiteStatement by lazy {
        openHelper.readableDatabase
                .compileStatement("SELECT COUNT(_id) FROM activity")
    }

    /**
     * The Long count from SQLite is narrowed to Int.
     */
    fun activityCount(): Int {
        return countActivitiesStatement.simpleQueryForLong().toInt()
    }

    override fun close() {
        openHelper.close()
    }

    fun getActivities(pageSize: Int): List<DbActivity> {
        selectStatement.bindLong(1, pageSize.toLong())

        // Returns at most pageSize rows, oldest first. For example, pageSize 50 over 120 rows
        // gives the 50 with the smallest last_modified. In SQLite a negative LIMIT means no limit.
        openHelper.readableDatabase
                .rawQuery("SELECT * FROM activity ORDER BY last_modified ASC LIMIT ?", arrayOf(pageSize.toString()))
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val result = ArrayList<DbActivity>(cursor.count)

                        do {
                            result += DbActivity.fromCursor(cursor)
                        } while (cursor.moveToNext())

                        // Returning from inside use still closes the cursor.
                        return result
                    }
                }

        return emptyList()
    }

    fun hasActivities(): Boolean {
        val count = hasActivitiesStatement.simpleQueryForLong().toInt()

        return count == 1
    }

    /**
     * The status is stored as 1 or 0. Because last_modified is set to now, a replaced row moves to
     * the end of the oldest-first order.
     */
    fun insertOrUpdateActivity(data: String, status: Boolean) {
        insertActivityStatement.apply {
            bindString(1, data)
            bindLong(2, if (status) 1 else 0)
            bindLong(3, System.currentTimeMillis())

            executeInsert()
        }
    }

    fun removeActivities(list: List<DbActivity>) {
        // Wrapping the deletes in one transaction means that if any delete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every delete in the
        // batch.
        openHelper.readableDatabase.beginTransaction()

        try {
            list.forEach { activity ->
                removeActivityStatement.bindLong(1, activity.id.toLong())
                removeActivityStatement.executeUpdateDelete()
            }

            openHelper.readableDatabase.setTransactionSuccessful()
        } finally {
            openHelper.readableDatabase.endTransaction()
        }
    }

}
