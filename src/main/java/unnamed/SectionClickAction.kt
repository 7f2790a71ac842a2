/*
 * Handles a click on one of two section links of a news category fragment, chosen by type. Each
 * branch first logs an analytics event. On the home category it uses home-page labels; otherwise
 * it uses the category title. It then expands the activity's app bar if one is found. Finally it
 * opens a section for the fragment's category, with the matching localized title.
 */
package unnamed

import androidx.core.os.bundleOf
import com.google.android.material.appbar.AppBarLayout
import com.milibris.prisma.hbr.R
import kotlin.jvm.functions.Function0

class SectionClickAction(val fragment: CategoryNewsFragment, val type: Int) : Function0<Unit> {
    override fun invoke() {
        // Type 0 is the recent-news link and sends section mode 0. Every other value, not only 1,
        // takes the most-popular branch and sends mode 2.
        when (type) {
            0 -> {
                if (fragment.isHomeCategory) {
                    fragment.analyticsProvider().trackEvent(
                        AnalyticsEvent(
                            ScreenEvent("Home", "click", "last news", null),
                            action = ActionEvent("more_news_click", bundleOf("screen_type" to "home_page"))
                        )
                    )
                } else {
                    // A null title gives an empty screen_type but appears as "null" in the label,
                    // e.g. "null/last news".
                    val category = fragment.category
                    fragment.analyticsProvider().trackEvent(
                        AnalyticsEvent(
                            ScreenEvent("Category", "click", "${category.title}/last news", null),
                            action = ActionEvent("more_news_click", bundleOf("screen_type" to (category.title ?: "")))
                        )
                    )
                }
                (fragment.activity?.findViewById<AppBarLayout>(R.id.appBarLayout))?.setExpanded(true)
                fragment.openSection(SectionRequest(fragment.category, 0, fragment.getString(R.string.recent_news)))
            }
            else -> {
                // This branch logs the most_read_click action; the recent-news branch logs
                // more_news_click.
                if (fragment.isHomeCategory) {
                    fragment.analyticsProvider().trackEvent(
                        AnalyticsEvent(
                            ScreenEvent("Home", "click", "most popular", null),
                            action = ActionEvent("most_read_click", bundleOf("screen_type" to "home_page"))
                        )
                    )
                } else {
                    val category = fragment.category
                    fragment.analyticsProvider().trackEvent(
                        AnalyticsEvent(
                            ScreenEvent("Category", "click", "${category.title}/most popular", null),
                            action = ActionEvent("most_read_click", bundleOf("screen_type" to (category.title ?:
                            "")))
                        )
                    )
                }

                (fragment.activity?.findViewById<AppBarLayout>(R.id.appBarLayout))?.setExpanded(true)

                fragment.openSection(SectionRequest(fragment.category, 2, fragment.getString(R.string.most_popular_news)))
            }
        }
    }

}
