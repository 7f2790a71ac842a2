package unnamed

import com.telsanex.data.model.news.Category

/** The id of the home category, the first tab of the news home. */
const val HOME_CATEGORY_ID = "home"

/** A category's name is its title. */
val Category.name: String? get() = title

/** Categories are ordered by their id. */
val Category.order: Long get() = id

val Category.isHome: Boolean get() = apiId == HOME_CATEGORY_ID
