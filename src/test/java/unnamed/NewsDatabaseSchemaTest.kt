package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsDatabaseSchemaTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** A version 1 database: the tables before any migration step, with one article and one category. */
    private fun openVersion1(name: String): SQLiteDatabase {
        // getDatabasePath can point into a folder that does not exist yet, so its parent folder is
        // created first.
        val db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name).apply { parentFile!!.mkdirs() }, null)
        // The statements run in order. Setting user_version to 1 last tells the driver that every
        // migration from version 1 is still due.
        listOf(
            "CREATE TABLE Category (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, apiId TEXT NOT NULL UNIQUE, slug TEXT, title TEXT, position INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE News (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, apiId TEXT NOT NULL UNIQUE, title TEXT, header TEXT, category TEXT, source TEXT, webUrl TEXT, body TEXT, publicationDate TEXT NOT NULL, modificationDate TEXT NOT NULL, bodySize INTEGER, authors TEXT, picUrl TEXT, picUrlTemplate TEXT, credit TEXT, slideshowUrl TEXT, mainTagName TEXT, mainTagSlug TEXT, saved INTEGER NOT NULL DEFAULT 0, userSaved INTEGER)",
            "CREATE TABLE NewsToTag (newsId TEXT NOT NULL, tagSlug TEXT NOT NULL, position INTEGER NOT NULL DEFAULT -1, FOREIGN KEY (newsId) REFERENCES News(apiId) ON DELETE CASCADE, FOREIGN KEY (tagSlug) REFERENCES Tag(slug) ON DELETE CASCADE, PRIMARY KEY(newsId, tagSlug))",
            "CREATE TABLE Section (categoryId TEXT NOT NULL, newsId TEXT NOT NULL, type INTEGER NOT NULL DEFAULT -1, position INTEGER NOT NULL DEFAULT -1, FOREIGN KEY (categoryId) REFERENCES Category(apiId) ON DELETE CASCADE, FOREIGN KEY (newsId) REFERENCES News(apiId) ON DELETE CASCADE, PRIMARY KEY(categoryId, newsId, type))",
            "CREATE TABLE Tag (id TEXT NOT NULL PRIMARY KEY, name TEXT NOT NULL, slug TEXT NOT NULL UNIQUE)",
            "CREATE TABLE Video (newsId TEXT NOT NULL, providerId TEXT NOT NULL, provider TEXT NOT NULL, title TEXT, caption TEXT, hash INTEGER NOT NULL DEFAULT 0, FOREIGN KEY (newsId) REFERENCES News(apiId), PRIMARY KEY(newsId, provider, providerId))",
            "INSERT INTO Category(apiId, title) VALUES('0', 'Home')",
            "INSERT INTO News(apiId, title, publicationDate, modificationDate, bodySize) VALUES('n1', 'Old', '2020-01-01', '2020-01-02', 5)",
            "PRAGMA user_version = 1",
        ).forEach(db::execSQL)
        return db
    }

    /** Each table's columns: name, type, not null, default and key position. */
    private fun layout(db: SQLiteDatabase): Map<String, List<String>> {
        // SQLite's own sqlite_ tables are left out, as is android_metadata, which the platform
        // adds to files it opens.
        val tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null)
            .use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        return tables.associateWith { table ->
            db.rawQuery("PRAGMA table_info($table)", null).use { c ->
                List(c.count) { c.moveToNext(); (1..5).joinToString(" ") { "${c.getString(it)}" } }
            }
        }
    }

    private fun openWithSchema(name: String): SQLiteDatabase {
        // The driver opens lazily: a query creates or migrates the file to the schema's version.
        AndroidSqliteDriver(NewsDatabaseSchema.SCHEMA, context, name).use { driver ->
            driver.executeQuery(null, "SELECT 1", { QueryResult.Value(Unit) }, 0)
        }
        // The file is reopened with the platform API once the driver is closed, so later reads go
        // through no schema callback.
        return SQLiteDatabase.openDatabase(context.getDatabasePath(name).path, null, SQLiteDatabase.OPEN_READWRITE)
    }

    @Test
    fun freshDatabaseIsVersion8WithTheHomeCategory() {
        val db = openWithSchema("fresh.db")
        assertEquals(8, db.version)
        db.rawQuery("SELECT apiId, title, position, isRoot, displayType FROM Category", null).use { c ->
            assertEquals(1, c.count)
            c.moveToFirst()
            // Every value is read as a string, so the integer position and isRoot compare as "0".
            assertEquals(listOf("0", "Home", "0", "0", "DEFAULT"), (0..4).map { c.getString(it) })
        }
    }

    @Test
    fun upgradeFrom1GivesTheFreshLayoutAndKeepsTheRows() {
        openVersion1("old.db").close()
        val migrated = openWithSchema("old.db")
        assertEquals(8, migrated.version)
        // The migrated file must match a freshly created one column for column, in every table.
        assertEquals(layout(openWithSchema("fresh.db")), layout(migrated))
        // bodySize moved into readingTime; an added NOT NULL column took its default.
        migrated.rawQuery("SELECT apiId, title, readingTime, isPremium FROM News", null).use { c ->
            c.moveToFirst()
            assertEquals(listOf("n1", "Old", "5", "0"), (0..3).map { c.getString(it) })
        }
        migrated.rawQuery("SELECT isRoot, displayType FROM Category WHERE apiId = '0'", null).use { c ->
            c.moveToFirst()
            // The columns added to Category hold the same values a fresh database gives its home
            // row.
            assertEquals(listOf("0", "DEFAULT"), (0..1).map { c.getString(it) })
        }
    }

    @Test
    fun equalVersionsAndDowngradesChangeNothing() {
        val db = openVersion1("same.db")
        val before = layout(db)
        db.close()
        val driver = AndroidSqliteDriver(NewsDatabaseSchema.SCHEMA, context, "same.db", callback = object :
            AndroidSqliteDriver.Callback(NewsDatabaseSchema.SCHEMA) {
            // Skips the automatic upgrade, so the calls below are the only migrations of the version 1 tables.
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        })
        // An equal range and a reversed range must both leave the version 1 layout as it was.
        NewsDatabaseSchema.SCHEMA.migrate(driver, 1, 1)
        NewsDatabaseSchema.SCHEMA.migrate(driver, 7, 1)
        driver.close()
        val after = SQLiteDatabase.openDatabase(context.getDatabasePath("same.db").path, null, SQLiteDatabase.OPEN_READONLY)
        assertEquals(before, layout(after))
        // RelatedNewsLink is not among the version 1 tables, so its absence shows that no
        // migration step ran.
        assertFalse("RelatedNewsLink" in layout(after))
    }
}
