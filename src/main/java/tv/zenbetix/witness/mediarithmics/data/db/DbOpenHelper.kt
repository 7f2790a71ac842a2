/*
 * Creates the Mediarithmics queue database with its activity table.
 */
package tv.zenbetix.witness.mediarithmics.data.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The Mediarithmics queue's database: one table of activities waiting to be pushed. */
internal class DbOpenHelper(context: Context) : SQLiteOpenHelper(context, "mediarithmics.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        // status and last_modified are integers, and DbActivity reads status 1 as true.
        db.execSQL(
            "CREATE TABLE activity(_id INTEGER PRIMARY KEY AUTOINCREMENT, json TEXT NOT NULL, " +
                "status INTEGER NOT NULL, last_modified INTEGER NOT NULL)"
        )
    }

    /**
     * At version 1 there is no upgrade; raising the version would leave the table as created.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}
