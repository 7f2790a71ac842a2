/*
 * A sub-category's id and its optional title.
 */
package unnamed

class SubCategory(val id: String, val title: String?)
