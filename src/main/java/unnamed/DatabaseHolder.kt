package unnamed

import app.cash.sqldelight.db.SqlDriver

/** The kiosk database, on [driver], with each table's adapters. */
class DatabaseHolder(
    val driver: SqlDriver,
    val homeNewsSelectionAdapter: HomeNewsSelectionAdapter,
    val issueOrderAdapter: TableAdapter,
    val recentSearchAdapter: RecentSearchAdapter,
    val topActuAdapter: TableAdapter,
    val articleAdapter: ArticleAdapter,
    val brandAdapter: BrandAdapter,
    val categoryAdapter: TableAdapter,
    val issueAdapter: IssueAdapter,
    val issueDataAdapter: TableAdapter,
    val issuePageAdapter: TableAdapter,
    val selectionsAdapter: SelectionsAdapter,
    val titleAdapter: TableAdapter,
)
