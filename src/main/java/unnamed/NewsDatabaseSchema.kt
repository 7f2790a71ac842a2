/*
 * Defines a SQLDelight schema for a news database at version 8. create builds the final tables and
 * indexes in one pass and seeds a home Category row. migrate upgrades an existing database by
 * applying every step whose threshold falls between oldVersion and newVersion. The same class also
 * acts as a comma-separated list column adapter, a cache for one shared consent client, a flexible
 * type factory that refuses use, and a feature check that reports true. The companion holds one
 * instance per role, the shared consent cache and static path and consent-code helpers.
 */
package unnamed

import android.content.Context
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import okio.ByteString
import okio.Path

class NewsDatabaseSchema : SqlSchema<QueryResult.Value<Unit>>, FlexibleTypeFactory, FeatureAvailability, ListColumnAdapter, ConsentProvider {
  /**
   * Always reports support; never returns null.
   */
  override fun isSupported(): Boolean? = true

  override fun migrate(
    driver: SqlDriver,
    oldVersion: Long,
    newVersion: Long,
    vararg callbacks: AfterVersion,
  ): QueryResult.Value<Unit> {
    val list = ArrayList<Any?>()
    // Callbacks are not supported: any given one fails.
    if (callbacks.size > 0) {
      callbacks[0]
      throw NullPointerException()
    }
    val iterator = list.sortedWith(CallbackComparator(19)).iterator()
    if (iterator.hasNext()) {
      iterator.next()
      throw NullPointerException()
    }
    // Only upgrades change anything. Step k runs when oldVersion <= k < newVersion. For example,
    // with old 2 and new 5, steps 2, 3 and 4 run; step 1 is skipped because 2 <= 1 is false, and
    // steps 5 to 7 are skipped because 5 > 5 is false.
    if (oldVersion < newVersion) {
      // Step 1 to 2. Each index is created after the column it covers, because CREATE INDEX fails
      // on a column that does not exist yet.
      if (oldVersion <= 1L && newVersion > 1L) {
        SqlStatements.execute(driver, null, "ALTER TABLE Category ADD COLUMN isRoot INTEGER NOT NULL DEFAULT 0")
        SqlStatements.execute(driver, null, "ALTER TABLE News ADD COLUMN bodyJs TEXT")
        SqlStatements.execute(driver, null, "ALTER TABLE News ADD COLUMN publicId TEXT")
        SqlStatements.execute(driver, null, "ALTER TABLE News ADD COLUMN format TEXT")
        SqlStatements.execute(driver, null, "ALTER TABLE News ADD COLUMN isPremium INTEGER NOT NULL DEFAULT 0")
        SqlStatements.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_news_publicId ON News(publicId)")
        SqlStatements.execute(driver, null, "ALTER TABLE Section ADD COLUMN cursor TEXT")
        SqlStatements.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_section_cursor ON Section(cursor)")
        SqlStatements.execute(driver, null, "ALTER TABLE NewsToTag ADD COLUMN cursor TEXT")
        SqlStatements.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_news_to_tag_cursor ON NewsToTag(cursor)")
      }
      if (oldVersion <= 2L && newVersion > 2L) {
        // SQLite needs a non-null default when a NOT NULL column is added to a table that already
        // has rows, hence DEFAULT 'DEFAULT'.
        SqlStatements.execute(driver, null, "ALTER TABLE Category ADD COLUMN displayType TEXT NOT NULL DEFAULT 'DEFAULT'")
      }
      if (oldVersion <= 3L && newVersion > 3L) {
        // Step 3 to 4 rebuilds News as NewsV2 with the final column list. The old bodySize values
        // are copied into readingTime.
        SqlStatements.execute(
          driver, null,
          "CREATE TABLE NewsV2 (\n    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    apiId TEXT NOT NULL UNIQUE,\n    title TEXT,\n    header TEXT,\n    category TEXT,\n    source TEXT,\n    webUrl TEXT,\n    body TEXT,\n    publicationDate TEXT NOT NULL,\n    modificationDate TEXT NOT NULL,\n    readingTime INTEGER,\n    authors TEXT,\n    picUrl TEXT,\n    picUrlTemplate TEXT,\n    credit TEXT,\n    slideshowUrl TEXT,\n    mainTagName TEXT,\n    mainTagSlug TEXT,\n    saved INTEGER NOT NULL DEFAULT 0,\n    userSaved INTEGER,\n    bodyJs TEXT,\n    publicId TEXT,\n    format TEXT,\n    isPremium INTEGER NOT NULL DEFAULT 0\n)"
        )
        // Ids are copied as they are, so apiId values that other tables reference stay the same.
        // IFNULL turns a null isPremium into 0 so the NOT NULL column accepts the row.
        SqlStatements.execute(
          driver, null,
          "INSERT INTO NewsV2(id, apiId, title, header, category, source, webUrl, body, publicationDate, modificationDate, readingTime, authors, picUrl, picUrlTemplate, credit, slideshowUrl, mainTagName, mainTagSlug, saved, userSaved, bodyJs, publicId, format, isPremium)\nSELECT id, apiId, title, header, category, source, webUrl, body, publicationDate, modificationDate, bodySize, authors, picUrl, picUrlTemplate, credit, slideshowUrl, mainTagName, mainTagSlug, saved, userSaved, bodyJs, publicId, format, IFNULL(isPremium,0) FROM News"
        )
        SqlStatements.execute(driver, null, "PRAGMA foreign_keys=off")
        SqlStatements.execute(driver, null, "BEGIN TRANSACTION")
        SqlStatements.execute(driver, null, "DROP TABLE News")
        SqlStatements.execute(driver, null, "ALTER TABLE NewsV2 RENAME TO News")
        SqlStatements.execute(driver, null, "COMMIT")
        SqlStatements.execute(driver, null, "PRAGMA foreign_keys=on")
        // Indexes on the old News were dropped with that table, so they are recreated on the
        // renamed one.
        SqlStatements.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_news_apiId ON News(apiId)")
        SqlStatements.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_news_publicId ON News(publicId)")
        SqlStatements.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_news_publicationDate ON News(publicationDate)")
        SqlStatements.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_news_save_state ON News(saved, userSaved)")
      }
      if (oldVersion <= 4L && newVersion > 4L) {
        // NOT NULL with DEFAULT 0.0 gives existing rows a ratio of 0.0.
        SqlStatements.execute(driver, null, "ALTER TABLE News ADD COLUMN ratio REAL NOT NULL DEFAULT 0.0")
      }
      if (oldVersion <= 5L && newVersion > 5L) {
        SqlStatements.execute(driver, null, "ALTER TABLE News ADD COLUMN focusPoint TEXT")
      }
      if (oldVersion <= 6L && newVersion > 6L) {
        SqlStatements.execute(driver, null, "ALTER TABLE News ADD COLUMN categoryName TEXT")
      }
      if (oldVersion <= 7L && newVersion > 7L) {
        // This must stay identical to RelatedNewsLink in create() so fresh and upgraded
        // databases agree.
        SqlStatements.execute(
          driver, null,
          "CREATE TABLE RelatedNewsLink (\n    parentId TEXT NOT NULL,\n    childId TEXT NOT NULL,\n    position INTEGER NOT NULL DEFAULT 0,\n    FOREIGN KEY (parentId) REFERENCES News(apiId) ON DELETE CASCADE,\n    FOREIGN KEY (childId) REFERENCES News(apiId) ON DELETE CASCADE,\n    PRIMARY KEY(parentId, childId)\n)"
        )
      }
    }
    return QueryResult.Value(Unit)
  }

  /**
   * Builds the version 8 layout directly without running migrations. Each table must match what
   * migrate() produces.
   */
  override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
    // Category already includes isRoot and displayType, matching a database migrated through steps
    // 1 and 2.
    SqlStatements.execute(
      driver, null,
      "CREATE TABLE Category (\n    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    apiId TEXT NOT NULL UNIQUE,\n    slug TEXT,\n    title TEXT,\n    position INTEGER NOT NULL DEFAULT 0,\n    isRoot INTEGER NOT NULL DEFAULT 0,\n    displayType TEXT NOT NULL DEFAULT 'DEFAULT'\n    )"
    )
    // News matches the NewsV2 layout from step 3 plus ratio, focusPoint and categoryName from
    // steps 4 to 6.
    SqlStatements.execute(
      driver, null,
      "CREATE TABLE News (\n    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    apiId TEXT NOT NULL UNIQUE,\n    title TEXT,\n    header TEXT,\n    category TEXT,\n    source TEXT,\n    webUrl TEXT,\n    body TEXT,\n    publicationDate TEXT NOT NULL,\n    modificationDate TEXT NOT NULL,\n    readingTime INTEGER,\n    authors TEXT,\n    picUrl TEXT,\n    picUrlTemplate TEXT,\n    credit TEXT,\n    slideshowUrl TEXT,\n    mainTagName TEXT,\n    mainTagSlug TEXT,\n    saved INTEGER NOT NULL DEFAULT 0,\n    userSaved INTEGER,\n    bodyJs TEXT,\n    publicId TEXT,\n    format TEXT,\n    isPremium INTEGER NOT NULL DEFAULT 0,\n    ratio REAL NOT NULL DEFAULT 0.0,\n    focusPoint TEXT,\n    categoryName TEXT\n)"
    )
    SqlStatements.execute(
      driver, null,
      "CREATE TABLE NewsToTag (\n    newsId TEXT NOT NULL,\n    tagSlug TEXT NOT NULL,\n    position INTEGER NOT NULL DEFAULT -1,\n    cursor TEXT,\n    FOREIGN KEY (newsId) REFERENCES News(apiId) ON DELETE CASCADE,\n    FOREIGN KEY (tagSlug) REFERENCES Tag(slug) ON DELETE CASCADE,\n    PRIMARY KEY(newsId, tagSlug)\n)"
    )
    SqlStatements.execute(
      driver, null,
      "CREATE TABLE RelatedNewsLink (\n    parentId TEXT NOT NULL,\n    childId TEXT NOT NULL,\n    position INTEGER NOT NULL DEFAULT 0,\n    FOREIGN KEY (parentId) REFERENCES News(apiId) ON DELETE CASCADE,\n    FOREIGN KEY (childId) REFERENCES News(apiId) ON DELETE CASCADE,\n    PRIMARY KEY(parentId, childId)\n)"
    )
    SqlStatements.execute(
      driver, null,
      "CREATE TABLE Section (\ncategoryId TEXT NOT NULL,\nnewsId TEXT NOT NULL,\ntype INTEGER NOT NULL DEFAULT -1,\nposition INTEGER NOT NULL DEFAULT -1,\ncursor TEXT,\nFOREIGN KEY (categoryId) REFERENCES Category(apiId) ON DELETE CASCADE,\nFOREIGN KEY (newsId) REFERENCES News(apiId) ON DELETE CASCADE,\nPRIMARY KEY(categoryId, newsId, type)\n)"
    )
    SqlStatements.execute(
      driver, null,
      "CREATE TABLE Tag (\n    id TEXT NOT NULL PRIMARY KEY,\n    name TEXT NOT NULL,\n    slug TEXT NOT NULL UNIQUE\n)"
    )
    // Unlike the other child tables, Video's foreign key has no ON DELETE CASCADE. While foreign
    // keys are enforced, deleting a News row that still has Video rows is refused.
    SqlStatements.execute(
      driver, null,
      "CREATE TABLE Video (\n    newsId TEXT NOT NULL,\n    providerId TEXT NOT NULL,\n    provider TEXT NOT NULL,\n    title TEXT,\n    caption TEXT,\n    hash INTEGER NOT NULL DEFAULT 0,\n    FOREIGN KEY (newsId) REFERENCES News(apiId),\n    PRIMARY KEY(newsId, provider, providerId)\n)"
    )
    // Indexes come after all tables, because each one needs its table and column to exist.
    SqlStatements.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_category_apiId ON Category(apiId)")
    SqlStatements.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_category_position ON Category(position)")
    SqlStatements.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_news_apiId ON News(apiId)")
    SqlStatements.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_news_publicId ON News(publicId)")
    SqlStatements.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_news_publicationDate ON News(publicationDate)")
    SqlStatements.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_news_save_state ON News(saved, userSaved)")
    SqlStatements.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_news_to_tag_position ON NewsToTag(position)")
    SqlStatements.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_news_to_tag_cursor ON NewsToTag(cursor)")
    SqlStatements.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_section_position ON Section(position)")
    SqlStatements.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_section_cursor ON Section(cursor)")
    SqlStatements.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_tag_slug ON Tag(slug)")
    // Seeds the home category with apiId "0" at position 0. SQLite reads the double-quoted values
    // as string literals because no columns have those names.
    SqlStatements.execute(
      driver, null,
      "INSERT INTO Category(apiId, slug, title, position, displayType) VALUES(\"0\", NULL, \"Home\", 0, 'DEFAULT')"
    )
    return QueryResult.Value(Unit)
  }

  /**
   * Equals the last migrate threshold plus one (7 + 1). A new step needs this bumped and the
   * matching change in create.
   */
  override val version: Long = 8L

  /**
   * Always throws, so flexible types must never be routed to this instance.
   */
  override fun deserializeFlexibleType(
    proto: ProtoBuf.Type,
    flexibleId: String,
    lowerBound: SimpleType,
    upperBound: SimpleType,
  ): KotlinType {
    throw IllegalArgumentException("This method should not be used.")
  }

  /**
   * Creates one ConsentClientImpl under the Companion lock and shares it across all instances.
   * Later calls return the cached client and ignore their context and key.
   */
  fun getConsentClient(applicationContext: Context, key: String?): ConsentClient {
    val client = synchronized(Companion) {
      cachedConsentClient ?: ConsentClientImpl(applicationContext, key).also { cachedConsentClient = it }
    }
    return client
  }

  /**
   * Joins the elements' string forms with commas; for example, ["a", "b"] becomes "a,b".
   */
  override fun encode(value: List<*>): Any = value.joinToString(",")

  /**
   * An empty string decodes to an empty list rather than [""]. As a result, a list holding one
   * empty string comes back empty, and an element that contains a comma comes back as several
   * elements.
   */
  override fun decode(databaseValue: String): Any =
    if (databaseValue.isEmpty()) emptyList<String>() else databaseValue.split(",")

  companion object {
    // Written only inside the synchronized block in getConsentClient.
    @JvmField
    var cachedConsentClient: ConsentClientImpl? = null

    // Each role gets its own instance. The instances share only the companion's state.
    @JvmField
    val INSTANCE: NewsDatabaseSchema = NewsDatabaseSchema()

    @JvmField
    val SCHEMA: NewsDatabaseSchema = NewsDatabaseSchema()

    @JvmField
    val LIST_ADAPTER: NewsDatabaseSchema = NewsDatabaseSchema()

    @JvmField
    val TYPE_DESERIALIZER: NewsDatabaseSchema = NewsDatabaseSchema()

    @JvmField
    val CONSENT_PROVIDER: NewsDatabaseSchema = NewsDatabaseSchema()

    // True unless the last path segment ends with ".class".
    @JvmStatic
    fun isNotClassFile(path: Path): Boolean {
      // Takes the text after the last slash, or after the last backslash if there is no slash. For
      // example, "a/b/Foo.CLASS" yields "Foo.CLASS", which ends with ".class" when case is
      // ignored, so the result is false.
      var name = path.bytes
      var index = name.lastIndexOf(PathSeparators.SLASH)
      if (index == -1) {
        index = name.lastIndexOf(PathSeparators.BACKSLASH)
      }
      // A two-byte path with a volume letter and no separator, such as a bare drive, becomes an
      // empty name, so the result is true.
      if (index != -1) {
        name = name.substring(index + 1)
      } else if (path.volumeLetter != null && name.size == 2) {
        name = ByteString.EMPTY
      }
      return !name.utf8().endsWith(".class", ignoreCase = true)
    }

    @JvmStatic
    fun consentStatusOf(code: Int): ConsentStatus =
      when (code) {
        // Only codes 1 to 3 have a specific status; 0, negative values and all other codes map to
        // UNKNOWN.
        1 -> ConsentStatus.NOT_ANSWERED
        2 -> ConsentStatus.GRANTED
        3 -> ConsentStatus.DECLINED
        else -> ConsentStatus.UNKNOWN
      }

    // Strips base's text from the front of this path, turns backslashes into slashes and resolves
    // the rest under ResourcePaths.ROOT. For example, base "/r" and path "/r\a\b" give "/a/b"
    // under ROOT. If base is not a prefix, the whole path is kept.
    @JvmStatic
    fun Path.relativeTo(base: Path): Path {
      val baseText = base.bytes.utf8()
      return ResourcePaths.ROOT / bytes.utf8().removePrefix(baseText).replace('\\', '/')
    }

    @JvmStatic
    @Synchronized
    fun noOp() {
    }
  }
}
