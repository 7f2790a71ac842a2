/*
 * Wraps ten fixed SQL queries over two databases as one SQLDelight Query. A caller picks a query
 * through a constructor, which fixes the database, the bound arguments and the row mapper. execute
 * casts database and arguments back to the types that constructor stored, binds them and runs the
 * SQL. addListener and removeListener attach the listener to the tables that SQL reads, so it
 * hears of changes to them. Queries 0 to 5 use DatabaseHolder and 6 to 9 use FeedDatabase.
 */
package unnamed

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

/**
 * Ten queries share this class. The constructor sets queryType, which picks the SQL in execute, the
 * watched tables in addListener and removeListener, and the name in toString. All four switches must stay in step.
 */
@Suppress("UNCHECKED_CAST")
class DatabaseQuery<out T : Any> : Query<T> {
  /**
   * Values 0 to 8 are matched directly; any other value falls to the Video branch in every switch.
   */
  val queryType: Int
  /**
   * Holds either a String bound to one placeholder or a Collection bound element by element. Its
   * runtime type must match the cast in the branch for queryType, or that cast throws.
   */
  val arguments: Any
  /**
   * Typed Any because the constructors accept either DatabaseHolder or FeedDatabase; each branch
   * casts it back.
   */
  val database: Any

  constructor(
      database: DatabaseHolder,
      storeProductIds: Collection<*>,
      mapper: StoreIdMapper<T>
  ) : super(mapper) {
    queryType = 4
    arguments = storeProductIds
    this.database = database
  }
  /**
   * The fixed mapper is cast unchecked to (SqlCursor) -> T, so T is whatever the caller declares,
   * and a wrong choice only fails when rows are read.
   */
  constructor(database: FeedDatabase, tagSlug: String) : super(NewsColumnMapper.tagNewsCount as (SqlCursor) -> T) {
    queryType = 7
    arguments = tagSlug
    this.database = database
  }
  constructor(database: DatabaseHolder, id: String, mapper: IdMapper<T>) : super(mapper) {
    queryType = 2
    arguments = id
    this.database = database
  }
  /**
   * This has the same parameter shape as the id and rights overloads; only the IssueMapper type
   * sends the call to the issuePage query.
   */
  constructor(database: DatabaseHolder, issueId: String, mapper: IssueMapper<T>) : super(mapper) {
    queryType = 3
    arguments = issueId
    this.database = database
  }
  constructor(database: DatabaseHolder, issueId: String, mapper: StringMapper<T>) : super(mapper) {
    queryType = 5
    arguments = issueId
    this.database = database
  }
  constructor(database: FeedDatabase, newsId: String, mapper: StringMapper<T>) : super(mapper) {
    queryType = 9
    arguments = newsId
    this.database = database
  }
  // variant is not used; it only tells this overload apart from the brand one
  constructor(database: DatabaseHolder, ids: ArrayList<*>, variant: Int) : super(MissingItemsMapper.category as (SqlCursor) -> T) {
    queryType = 1
    arguments = ids
    this.database = database
  }
  constructor(database: FeedDatabase, newsId: String, mapper: TagMapper<T>) : super(mapper) {
    queryType = 8
    arguments = newsId
    this.database = database
  }
  constructor(database: DatabaseHolder, ids: ArrayList<*>) : super(MissingItemsMapper.brand as (SqlCursor) -> T) {
    queryType = 0
    arguments = ids
    this.database = database
  }
  constructor(database: FeedDatabase, apiIdList: Collection<*>) : super(NewsColumnMapper.apiId as (SqlCursor) -> T) {
    queryType = 6
    arguments = apiIdList
    this.database = database
  }

  public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
    when (this.queryType) {
      0 -> {
        val database = this.database  as DatabaseHolder
        val arguments = this.arguments as Collection<*>
        // trimMargin drops the first blank line and everything up to each |, so the text starts at
        // SELECT. The result is 1 when no brand id lies outside the list. With brand ids a and b
        // and arguments [a, b, c], NOT IN matches no rows, COUNT is 0 and the comparison gives 1.
        // An empty brand table also gives 1.
        val sql = ("\n          |SELECT COUNT(brand.id) == 0\n          |FROM brand\n          |WHERE brand.id NOT IN "
            + FeedQueries.createArguments(arguments.size) + "\n          ").trimMargin()
        // The identifier is null because the SQL text changes with the list size, so the driver
        // does not cache it as one statement. The parameter count is the list size, the same count
        // given to createArguments.
        return database.driver.executeQuery(null, sql, mapper, arguments.size) {
          // Placeholders are bound from index 0 in iteration order, each element as its toString
          // text.
          arguments.forEachIndexed { index, argument -> bindString(index, argument.toString()) }
        }
      }
      1 -> {
        val database = this.database  as DatabaseHolder
        val arguments = this.arguments as Collection<*>
        val sql = ("\n          |SELECT COUNT(id) == 0\n          |FROM category\n          |WHERE id NOT IN "
            + FeedQueries.createArguments(arguments.size) + "\n          ").trimMargin()
        return database.driver.executeQuery(null, sql, mapper, arguments.size) {
          arguments.forEachIndexed { index, argument -> bindString(index, argument.toString()) }
        }
      }
      2 -> {
        val database = this.database  as DatabaseHolder
        // The SQL text is constant, so a fixed identifier is passed, and the single placeholder
        // takes the id string.
        return database.driver.executeQuery(684547587, "SELECT * FROM issueData WHERE id = ?", mapper, 1) { bindString(0, arguments as String) }
      }
      3 -> {
        val database = this.database  as DatabaseHolder
        return database.driver.executeQuery(980493438, "SELECT * FROM issuePage WHERE issueId = ?", mapper, 1) { bindString(0, arguments as String) }
      }
      4 -> {
        val database = this.database  as DatabaseHolder
        val arguments = this.arguments as Collection<*>
        // The inner JOIN drops issues without a matching title. The LEFT OUTER JOIN keeps issues
        // with no pages, and for those total() yields 0.0 rather than null. GROUP BY issue.id
        // folds the page rows so that each issue appears once, with loadedCount as the sum of its
        // pages' loaded values.
        val sql = ("\n          |SELECT\n          |issue.id,\n          |issue.cover,\n          |issue.release_date,\n          |issue.format_ratio,\n          |issue.is_free,\n          |issue.storeProductId,\n          |issue.periodicity,\n          |issue.title_id,\n          |title.name,\n          |issue.number,\n          |issue.favorite,\n          |issue.wanted_offline,\n          |issue.pages,\n          |total(issuePage.loaded) AS loadedCount,\n          |issue.last_fav,\n          |issue.last_dl\n          |FROM issue\n          |JOIN title ON title.id = issue.title_id\n          |LEFT OUTER JOIN issuePage ON issue.id = issuePage.issueId\n          |WHERE issue.storeProductId IN "
            + FeedQueries.createArguments(arguments.size) + "\n          |GROUP BY issue.id\n          ").trimMargin()
        return database.driver.executeQuery(null, sql, mapper, arguments.size) {
          arguments.forEachIndexed { index, argument -> bindString(index, argument.toString()) }
        }
      }
      5 -> {
        val database = this.database  as DatabaseHolder
        // LIMIT 1 returns at most one rights row for the issue.
        return database.driver.executeQuery(-890591498, "SELECT * FROM issueRights WHERE issueId = ? LIMIT 1", mapper, 1) { bindString(0, arguments as String) }
      }
      6 -> {
        val database = this.database  as FeedDatabase
        val arguments = this.arguments as Collection<*>
        // This returns the subset of the given apiIds already present in News.
        val sql = "SELECT apiId FROM News WHERE apiId IN " + FeedQueries.createArguments(arguments.size)
        return database.driver.executeQuery(null, sql, mapper, arguments.size) {
          arguments.forEachIndexed { index, argument -> bindString(index, argument.toString()) }
        }
      }
      7 -> {
        val database = this.database  as FeedDatabase
        // Only links whose position is not -1 are counted.
        return database.driver.executeQuery(1920622950, "SELECT COUNT(newsId)\nFROM NewsToTag\nWHERE tagSlug = ?\nAND position != -1", mapper, 1) { bindString(0, arguments as String) }
      }
      8 -> {
        val database = this.database  as FeedDatabase
        // This reads both Tag and NewsToTag, which is why both tables are watched in addListener.
        return database.driver.executeQuery(-795869461, "SELECT name, slug FROM Tag\nJOIN NewsToTag\n    ON NewsToTag.tagSlug = Tag.slug\n    WHERE NewsToTag.newsId = ?", mapper, 1) { bindString(0, arguments as String) }
      }
      else -> {
        val database = this.database  as FeedDatabase
        // This branch is reached for queryType 9 and for any value outside 0 to 8.
        return database.driver.executeQuery(715200532, "SELECT provider, providerId, title FROM Video\nWHERE newsId = ?", mapper, 1) { bindString(0, arguments as String) }
      }
    }
  }

  public override fun addListener(listener: Query.Listener) {
    when (this.queryType) {
      0 -> {
        val database = this.database  as DatabaseHolder
        // Each branch registers on the tables its SQL reads. Leaving a table out here means
        // changes to that table never reach the listener.
        database.driver.addListener(*arrayOf("brand"), listener = listener)
      }
      1 -> {
        val database = this.database  as DatabaseHolder
        database.driver.addListener(*arrayOf("category"), listener = listener)
      }
      2 -> {
        val database = this.database  as DatabaseHolder
        database.driver.addListener(*arrayOf("issueData"), listener = listener)
      }
      3 -> {
        val database = this.database  as DatabaseHolder
        database.driver.addListener(*arrayOf("issuePage"), listener = listener)
      }
      4 -> {
        val database = this.database  as DatabaseHolder
        // All three joined tables are watched, since a change to any of them can alter the rows or
        // loadedCount.
        database.driver.addListener(*arrayOf("issue", "title", "issuePage"), listener = listener)
      }
      5 -> {
        val database = this.database  as DatabaseHolder
        database.driver.addListener(*arrayOf("issueRights"), listener = listener)
      }
      6 -> {
        val database = this.database  as FeedDatabase
        database.driver.addListener(*arrayOf("News"), listener = listener)
      }
      7 -> {
        val database = this.database  as FeedDatabase
        database.driver.addListener(*arrayOf("NewsToTag"), listener = listener)
      }
      8 -> {
        val database = this.database  as FeedDatabase
        database.driver.addListener(*arrayOf("Tag", "NewsToTag"), listener = listener)
      }
      else -> {
        val database = this.database  as FeedDatabase
        database.driver.addListener(*arrayOf("Video"), listener = listener)
      }
    }
  }

  /**
   * This uses the same table lists as addListener; keep both in step with the SQL in execute.
   */
  public override fun removeListener(listener: Query.Listener) {
    // The listener is removed from the same tables it was added to. A table missing here stays
    // registered.
    when (this.queryType) {
      0 -> {
        val database = this.database  as DatabaseHolder
        database.driver.removeListener(*arrayOf("brand"), listener = listener)
      }
      1 -> {
        val database = this.database  as DatabaseHolder
        database.driver.removeListener(*arrayOf("category"), listener = listener)
      }
      2 -> {
        val database = this.database  as DatabaseHolder
        database.driver.removeListener(*arrayOf("issueData"), listener = listener)
      }
      3 -> {
        val database = this.database  as DatabaseHolder
        database.driver.removeListener(*arrayOf("issuePage"), listener = listener)
      }
      4 -> {
        val database = this.database  as DatabaseHolder
        database.driver.removeListener(*arrayOf("issue", "title", "issuePage"), listener = listener)
      }
      5 -> {
        val database = this.database  as DatabaseHolder
        database.driver.removeListener(*arrayOf("issueRights"), listener = listener)
      }
      6 -> {
        val database = this.database  as FeedDatabase
        database.driver.removeListener(*arrayOf("News"), listener = listener)
      }
      7 -> {
        val database = this.database  as FeedDatabase
        database.driver.removeListener(*arrayOf("NewsToTag"), listener = listener)
      }
      8 -> {
        val database = this.database  as FeedDatabase
        database.driver.removeListener(*arrayOf("Tag", "NewsToTag"), listener = listener)
      }
      else -> {
        val database = this.database  as FeedDatabase
        database.driver.removeListener(*arrayOf("Video"), listener = listener)
      }
    }
  }

  /**
   * This gives each queryType a label naming its .sq source and query. The else arm covers 9 and
   * any other value, as in execute.
   */
  public override fun toString(): String = when (this.queryType) {
    0 -> "Brand.sq:hasMissingItems"
    1 -> "Category.sq:hasMissingItems"
    2 -> "IssueData.sq:select_item"
    3 -> "IssuePage.sq:select_item"
    4 -> "Issue.sq:itemsFromProductId"
    5 -> "IssueRights.sq:select_item"
    6 -> "News.sq:availableApiIds"
    7 -> "NewsToTag.sq:numberOfNewsForTag"
    8 -> "Tag.sq:listFromNews"
    else -> "Video.sq:videoOfNews"
  }
}
