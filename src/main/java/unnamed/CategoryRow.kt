/*
 * A ListItem constructed with 0 that holds a category, which may be null.
 */
package unnamed

import com.telsanex.data.model.news.Category

class CategoryRow(val category: Category?) : ListItem(0)
