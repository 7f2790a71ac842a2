/*
 * Names two NewsItem flags: paid content is isPremium, and favourite is isSaved.
 */
package unnamed

import com.telsanex.data.model.news.NewsItem

/** Paid: only subscribers read the whole article. */
val NewsItem.isPaidContent: Boolean
    get() = isPremium

val NewsItem.favorite: Boolean
    get() = isSaved
