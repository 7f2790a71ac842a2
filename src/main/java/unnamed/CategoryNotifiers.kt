/*
 * Holds subCategoryKeys, a one-element array containing "Category".
 */
package unnamed

object CategoryNotifiers {
    val subCategoryKeys = arrayOf("Category")
}
