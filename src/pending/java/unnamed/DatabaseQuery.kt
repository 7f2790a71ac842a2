package unnamed

/**
 * Ten queries share this class. The constructor sets queryType, which picks the SQL in a, the
 * watched tables in e and f, and the name in toString. All four switches must stay in step.
 */
class DatabaseQuery<out T : Any> : rm7<T> {
  val queryType: Int
  val arguments: Any
  /**
   * Each branch casts this back to the database type its constructor took. A constructor's
   * parameter type and its branch's cast must therefore agree.
   */
  val database: sn9

  constructor(
      database: Database,
      storeProductIds: Collection<*>,
      mapper: StoreIdMapper
  ) : super(mapper) {
    queryType = 4
    arguments = storeProductIds
    this.database = database
  }
  constructor(database: Database, tagSlug: String) : super(NewsColumnMapper.tagNewsCount) {
    queryType = 7
    arguments = tagSlug
    this.database = database
  }
  constructor(database: Database, id: String, mapper: IdMapper) : super(mapper) {
    queryType = 2
    arguments = id
    this.database = database
  }
  constructor(database: Database, issueId: String, mapper: IssueMapper) : super(mapper) {
    queryType = 3
    arguments = issueId
    this.database = database
  }
  constructor(database: ReadDatabase, issueId: String, mapper: StringMapper) : super(mapper) {
    queryType = 5
    arguments = issueId
    this.database = database
  }
  constructor(database: Database, newsId: String, mapper: StringMapper) : super(mapper) {
    queryType = 9
    arguments = newsId
    this.database = database
  }
  // variant is not used; it only tells this overload apart from the brand one
  constructor(database: Database, ids: ArrayList<*>, variant: Int) : super(MissingItemsMapper.category) {
    queryType = 1
    arguments = ids
    this.database = database
  }
  constructor(database: ReadDatabase, newsId: String, mapper: TagMapper) : super(mapper) {
    queryType = 8
    arguments = newsId
    this.database = database
  }
  constructor(database: Database, ids: ArrayList<*>) : super(MissingItemsMapper.brand) {
    queryType = 0
    arguments = ids
    this.database = database
  }
  constructor(database: NewsDatabase, apiIdList: Collection<*>) : super(NewsColumnMapper.apiId) {
    queryType = 6
    arguments = apiIdList
    this.database = database
  }

  /**
   * Fixed queries pass a constant identifier and exactly one bound argument. List queries pass
   * null because their SQL text changes with the list size.
   */
  public override fun a(mapper: uo2): fn7 {
    when (this.queryType) {
      0 -> {
        val database = this.database  as Database
        val arguments = this.arguments as Collection<*>
        // The placeholder group has arguments.size slots, and the same count is passed as the
        // parameter count, so the two cannot drift apart.
        val sql = ("\n          |SELECT COUNT(brand.id) == 0\n          |FROM brand\n          |WHERE brand.id NOT IN "
            + sn9.a(arguments.size) + "\n          ").trimMargin()
        return (database.a as fl).g(null, sql, mapper, arguments.size, QueryBinder(18, this))
      }
      1 -> {
        val database = this.database  as Database
        val arguments = this.arguments as Collection<*>
        // This is true only when no category id lies outside the list. With ids 1 and 2 stored and
        // the list [1, 2, 3], the count is 0 and the result is true.
        val sql = ("\n          |SELECT COUNT(id) == 0\n          |FROM category\n          |WHERE id NOT IN "
            + sn9.a(arguments.size) + "\n          ").trimMargin()
        return (database.a as fl).g(null, sql, mapper, arguments.size, QueryBinder(21, this))
      }
      2 -> {
        val database = this.database  as Database
        return (database.a as fl).g(684547587, "SELECT * FROM issueData WHERE id = ?", mapper, 1, QueryBinder(22, this))
      }
      3 -> {
        val database = this.database  as Database
        return (database.a as fl).g(980493438, "SELECT * FROM issuePage WHERE issueId = ?", mapper, 1, QueryBinder(23, this))
      }
      4 -> {
        val database = this.database  as Database
        val arguments = this.arguments as Collection<*>
        // total() yields 0.0 for an issue with no pages, where sum() would give NULL from the
        // outer join. GROUP BY folds the page rows into one row per issue.
        val sql = ("\n          |SELECT\n          |issue.id,\n          |issue.cover,\n          |issue.release_date,\n          |issue.format_ratio,\n          |issue.is_free,\n          |issue.storeProductId,\n          |issue.periodicity,\n          |issue.title_id,\n          |title.name,\n          |issue.number,\n          |issue.favorite,\n          |issue.wanted_offline,\n          |issue.pages,\n          |total(issuePage.loaded) AS loadedCount,\n          |issue.last_fav,\n          |issue.last_dl\n          |FROM issue\n          |JOIN title ON title.id = issue.title_id\n          |LEFT OUTER JOIN issuePage ON issue.id = issuePage.issueId\n          |WHERE issue.storeProductId IN "
            + sn9.a(arguments.size) + "\n          |GROUP BY issue.id\n          ").trimMargin()
        return (database.a as fl).g(null, sql, mapper, arguments.size, QueryBinder(26, this))
      }
      5 -> {
        val database = this.database  as ReadDatabase
        return (database.a as fl).g(-890591498, "SELECT * FROM issueRights WHERE issueId = ? LIMIT 1", mapper, 1, ParameterBinder(7, this))
      }
      6 -> {
        val database = this.database  as NewsDatabase
        val arguments = this.arguments as Collection<*>
        val sql = "SELECT apiId FROM News WHERE apiId IN " + sn9.a(arguments.size)
        return (database.a as fl).g(null, sql, mapper, arguments.size, ParameterBinder(20, this))
      }
      7 -> {
        val database = this.database  as Database
        // Rows with position -1 are not counted.
        return (database.a as fl).g(1920622950, "SELECT COUNT(newsId)\nFROM NewsToTag\nWHERE tagSlug = ?\nAND position != -1", mapper, 1, ParameterBinder(28, this))
      }
      8 -> {
        val database = this.database  as ReadDatabase
        return (database.a as fl).g(-795869461, "SELECT name, slug FROM Tag\nJOIN NewsToTag\n    ON NewsToTag.tagSlug = Tag.slug\n    WHERE NewsToTag.newsId = ?", mapper, 1, TagMapper(1, this))
      }
      else -> {
        val database = this.database  as Database
        return (database.a as fl).g(715200532, "SELECT provider, providerId, title FROM Video\nWHERE newsId = ?", mapper, 1, TagMapper(3, this))
      }
    }
  }

  /**
   * Each branch's table list matches the tables its query reads, so a change to any joined table
   * reaches the listener. Type 4 watches all three joined tables.
   */
  public override fun e(listener: mm7) {
    when (this.queryType) {
      0 -> {
        val database = this.database  as Database
        (database.a as fl).a(arrayOf("brand"), listener)
      }
      1 -> {
        val database = this.database  as Database
        (database.a as fl).a(arrayOf("category"), listener)
      }
      2 -> {
        val database = this.database  as Database
        (database.a as fl).a(arrayOf("issueData"), listener)
      }
      3 -> {
        val database = this.database  as Database
        (database.a as fl).a(arrayOf("issuePage"), listener)
      }
      4 -> {
        val database = this.database  as Database
        (database.a as fl).a(arrayOf("issue", "title", "issuePage"), listener)
      }
      5 -> {
        val database = this.database  as ReadDatabase
        (database.a as fl).a(arrayOf("issueRights"), listener)
      }
      6 -> {
        val database = this.database  as NewsDatabase
        (database.a as fl).a(arrayOf("News"), listener)
      }
      7 -> {
        val database = this.database  as Database
        (database.a as fl).a(arrayOf("NewsToTag"), listener)
      }
      8 -> {
        val database = this.database  as ReadDatabase
        (database.a as fl).a(arrayOf("Tag", "NewsToTag"), listener)
      }
      else -> {
        val database = this.database  as Database
        (database.a as fl).a(arrayOf("Video"), listener)
      }
    }
  }

  /**
   * This uses the same table lists as e; keep both in step with the SQL in a.
   */
  public override fun f(listener: mm7) {
    when (this.queryType) {
      0 -> {
        val database = this.database  as Database
        (database.a as fl).q(arrayOf("brand"), listener)
      }
      1 -> {
        val database = this.database  as Database
        (database.a as fl).q(arrayOf("category"), listener)
      }
      2 -> {
        val database = this.database  as Database
        (database.a as fl).q(arrayOf("issueData"), listener)
      }
      3 -> {
        val database = this.database  as Database
        (database.a as fl).q(arrayOf("issuePage"), listener)
      }
      4 -> {
        val database = this.database  as Database
        (database.a as fl).q(arrayOf("issue", "title", "issuePage"), listener)
      }
      5 -> {
        val database = this.database  as ReadDatabase
        (database.a as fl).q(arrayOf("issueRights"), listener)
      }
      6 -> {
        val database = this.database  as NewsDatabase
        (database.a as fl).q(arrayOf("News"), listener)
      }
      7 -> {
        val database = this.database  as Database
        (database.a as fl).q(arrayOf("NewsToTag"), listener)
      }
      8 -> {
        val database = this.database  as ReadDatabase
        (database.a as fl).q(arrayOf("Tag", "NewsToTag"), listener)
      }
      else -> {
        val database = this.database  as Database
        (database.a as fl).q(arrayOf("Video"), listener)
      }
    }
  }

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
