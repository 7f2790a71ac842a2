package unnamed

import com.telsanex.data.model.news.Category

/** The id of the home category, the first tab of the news home (the row NewsDatabaseSchema inserts). */
const val HOME_CATEGORY_ID = "0"

/** A category's name is its title. */
val Category.name: String? get() = title

/** Categories are ordered by their position. */
val Category.order: Int get() = position

/** The home is the root category. */
val Category.isHome: Boolean get() = isRoot || apiId == HOME_CATEGORY_ID
